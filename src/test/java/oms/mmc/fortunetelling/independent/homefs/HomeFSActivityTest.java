/*
 * Drives the splash and input screens under Robolectric. The splash must hand over to
 * HomeFSActivity no sooner than a second after it starts. The input screen's three spinners turn
 * the chosen labels into code extras for HomeFSResult, and its two buttons open the market
 * activity and a store page. A rate prompt is counted through the "openCount" key of the "baoku"
 * preferences. The static submit helper is shared with HomeFSResultTest, which builds its result
 * screen from the intent it returns.
 */
package oms.mmc.fortunetelling.independent.homefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import oms.mmc.fortunetelling.treasury.AppMarketMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFSActivityTest {

	@Test
	public void splashOpensTheInputScreenAfterASecond() throws Exception {
		// start is taken before the activity is built, so the elapsed time includes setup. The
		// loop polls every 50 ms and gives up after 5000 ms; a null next then fails at the
		// class-name check.
		long start = System.currentTimeMillis();
		Qidong splash = Robolectric.buildActivity(Qidong.class).setup().get();
		// The splash shows its title as the first child of the content frame, not under a resource
		// id.
		TextView title = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("家居风水", title.getText().toString());
		Intent next = null;
		while (next == null && System.currentTimeMillis() - start < 5000) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		// The hand-over must not come early: at least 1000 ms after start.
		assertTrue(System.currentTimeMillis() - start >= 1000);
		assertEquals(HomeFSActivity.class.getName(), next.getComponent().getClassName());
		// The splash closes itself once it has started the next screen.
		assertTrue(splash.isFinishing());
	}

	/** Picks the choices by their labels and submits them; returns the intent for the result screen. */
	static Intent submit(String sex, String year, String door) {
		// Each call builds a fresh input activity, so choices from an earlier call don't carry
		// over.
		HomeFSActivity input = Robolectric.buildActivity(HomeFSActivity.class).setup().get();
		select((Spinner) input.findViewById(R.id.sexy_sp), sex);
		select((Spinner) input.findViewById(R.id.born_sp), year);
		select((Spinner) input.findViewById(R.id.door_sp), door);
		input.findViewById(R.id.submitBt).performClick();
		// getNextStartedActivity takes the latest started intent off the shadow's queue, and gives
		// null if the click started nothing.
		return shadowOf(input).getNextStartedActivity();
	}

	/**
	 * Matches against each adapter item's toString, so label must be the displayed text, such as
	 * "1990年" with its suffix, not the bare year.
	 */
	private static void select(Spinner spinner, String label) {
		for (int i = 0; i < spinner.getCount(); i++) {
			if (label.equals(spinner.getItemAtPosition(i).toString())) {
				spinner.setSelection(i);
				return;
			}
		}
		// A label that isn't offered fails the test at once rather than leaving the default
		// selection in place.
		throw new AssertionError(label + " is not offered");
	}

	@Test
	public void inputScreenSendsTheCodesOfTheChoices() {
		HomeFSActivity input = Robolectric.buildActivity(HomeFSActivity.class).setup().get();
		assertEquals(2, ((Spinner) input.findViewById(R.id.sexy_sp)).getCount());
		// The counts pin the adapters at 2 sexes, 91 years and 8 doors; HomeFSResultTest walks the
		// same year_option and door_option arrays.
		assertEquals(91, ((Spinner) input.findViewById(R.id.born_sp)).getCount());
		assertEquals(8, ((Spinner) input.findViewById(R.id.door_sp)).getCount());

		// Codes and labels travel separately: "女" is sent as "f_Girl", "1990年" as "1990" without
		// its suffix, and "西南" as door code "8", while sexyStr and doorStr keep the labels for
		// display.
		Intent result = submit("女", "1990年", "西南");
		assertEquals(HomeFSResult.class.getName(), result.getComponent().getClassName());
		assertEquals("f_Girl", result.getStringExtra("sexyint"));
		assertEquals("1990", result.getStringExtra("bornint"));
		assertEquals("8", result.getStringExtra("doorint"));
		assertEquals("女", result.getStringExtra("sexyStr"));
		assertEquals("西南", result.getStringExtra("doorStr"));
	}

	@Test
	public void moreOpensTheMarketAndPayTheStorePage() {
		HomeFSActivity input = Robolectric.buildActivity(HomeFSActivity.class).setup().get();
		// Each click is checked right after it, because getNextStartedActivity consumes the intent
		// it returns.
		input.findViewById(R.id.gengduo).performClick();
		assertEquals(AppMarketMain.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
		input.findViewById(R.id.pay).performClick();
		// The pay button opens the market page of a fixed package, not this app's own package.
		assertEquals("market://details?id=oms.mmc.fortunetelling.independent_pay.homefs",
				shadowOf(input).getNextStartedActivity().getDataString());
	}

	/**
	 * The preferences file where the input screen keeps its open counter; each test starts with no
	 * openCount in it.
	 */
	private static SharedPreferences baoku() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("baoku", Context.MODE_PRIVATE);
	}

	@Test
	public void rateIsAskedOnTheEleventhOpenAndRatingEndsIt() {
		// Opens one to ten show no prompt. The eleventh does, and openCount then reads 0, so the
		// counter is reset when the prompt appears.
		for (int open = 1; open <= 10; open++) {
			Robolectric.buildActivity(HomeFSActivity.class).setup();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		HomeFSActivity input = Robolectric.buildActivity(HomeFSActivity.class).setup().get();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(rate.isShowing());
		// 99 is the default, so a missing key can't pass as 0 or -1.
		assertEquals(0, baoku().getInt("openCount", 99));
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's effects, the -1 marker and the market intent, are only visible
		// after the main looper runs its pending work.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(-1, baoku().getInt("openCount", 99));
		assertEquals("market://details?id=" + input.getPackageName(), shadowOf(input).getNextStartedActivity().getDataString());

		// Clearing the latest dialog lets the null check below tell whether this open shows a new
		// prompt.
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(HomeFSActivity.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Once openCount is -1, later opens neither prompt nor count.
		assertEquals(-1, baoku().getInt("openCount", 99));
	}

	@Test
	public void cancellingTheRatePromptKeepsCounting() {
		// Seeds the counter as if ten opens had happened, so the next open is the eleventh and
		// prompts.
		baoku().edit().putInt("openCount", 10).commit();
		Robolectric.buildActivity(HomeFSActivity.class).setup();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Robolectric.buildActivity(HomeFSActivity.class).setup();
		// Cancel leaves the 0 set at the prompt, and the following open counts it up to 1, so the
		// cycle starts over rather than ending.
		assertEquals(1, baoku().getInt("openCount", 99));
	}
}
