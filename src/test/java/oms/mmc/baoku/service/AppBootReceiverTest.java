/*
 * Checks startBaoKuContent's counting: its first ten calls run the given Runnable at once, show no
 * dialog and leave an alarm scheduled; the eleventh shows a dialog instead, whose negative button
 * runs the task and resets the stored openCount to 0.
 */
package oms.mmc.baoku.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppBootReceiverTest {

	@Test
	public void startBaoKuContentRunsTheTaskAndPromptsOnTheEleventhCall() {
		Context context = RuntimeEnvironment.getApplication();
		final AtomicInteger runs = new AtomicInteger();
		Object[] obs = { new Runnable() {
			public void run() {
				runs.incrementAndGet();
			}
		} };
		for (int call = 1; call <= 10; call++) {
			AppBootReceiver.startBaoKuContent(context, obs);
		}
		assertEquals(10, runs.get());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNotNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

		AppBootReceiver.startBaoKuContent(context, obs);
		assertEquals(10, runs.get());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The task behind the button click runs through the main looper, so the looper is idled
		// before counting.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(11, runs.get());
		// The default 99 makes a missing key fail the check rather than read as 0.
		assertEquals(0, context.getSharedPreferences("baoku", Context.MODE_PRIVATE).getInt("openCount", 99));
	}
}
