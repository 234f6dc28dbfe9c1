/*
 * A walkthrough run as a test: with the stub server and Wi-Fi up, it builds the app's launcher
 * activity, follows each activity started after it, presses submit on HomeFSActivity and returns
 * once HomeFSResult opens, printing each screen's visible text along the way. It has no time limit
 * of its own.
 */
package oms.mmc.fortunetelling.independent.homefs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import oms.mmc.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): brings up the stub data server, starts the app as the phone's
 * launcher does, follows the splash to the input screen and on to a reading, and prints what each
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Phone.online();
		Context context = RuntimeEnvironment.getApplication();
		// The launcher activity is found from the manifest through the package manager, as the
		// phone's launcher would find it.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch)
				.setup().get();
		print(screen);
		while (true) {
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null) {
				screen = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next)
						.setup().get();
				print(screen);
				if (screen instanceof HomeFSActivity) {
					screen.findViewById(R.id.submitBt).performClick();
				} else if (screen instanceof HomeFSResult) {
					return;
				}
			}
			// Sleeping and then idling the main looper lets timed or background work post back and
			// run on the main thread before the next check.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static void print(Activity screen) {
		System.out.println("== " + screen.getTitle() + " (" + screen.getClass().getSimpleName() + ")");
		print(screen.findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		// A hidden view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof Spinner) {
			Spinner spinner = (Spinner) view;
			// Example: a spinner on item "A" of 12 prints "[A v] of 12".
			System.out.println(indent + "[" + spinner.getSelectedItem() + " v] of " + spinner.getCount());
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String text = ((TextView) view).getText().toString();
			System.out.println(indent + (view instanceof Button ? "[" + text + "]" : text));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
