/*
 * Drives RemindReceiver with broadcasts on a faked clock against the stub data server, checking
 * the NotificationData it serializes and the notifications and alarms it leaves. A morning alarm
 * fetches and stores the notice, in traditional characters under a Taiwan locale; a 17:45 alarm
 * posts the stored notice and clears it, but posts nothing within 12 hours of the last;
 * time-change and boot broadcasts set an hourly alarm that remind can cancel.
 */
package oms.mmc.baoku.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import jason.baoku.application.component.TrendsService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

import oms.mmc.Phone;
import oms.mmc.fortunetelling.treasury.AppMarketMain;
import oms.mmc.fortunetelling.treasury.R;
import oms.mmc.gmbaoku.database.NotificationData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RemindReceiverTest {

	private static final long HOUR = 60 * 60 * 1000L;

	private Context context = RuntimeEnvironment.getApplication();
	/** RemindReceiver keeps the storage directory of its first run. */
	private File file = new File((File) ReflectionHelpers.getStaticField(RemindReceiver.class, "sddir"), "bkNotification_GM/notification.txt");
	private ServiceController<TrendsService> service;

	@Before
	public void setUp() throws Exception {
		Phone.online();
		// A created TrendsService makes tasks posted through TrendsService.post run at once
		// instead of waiting for a service start.
		service = Robolectric.buildService(TrendsService.class).create();
		// Deleting the file starts each test without stored state.
		file.delete();
	}

	@After
	public void tearDown() {
		// Destroying the service clears TrendsService's running instance, so the next test creates
		// it anew.
		service.destroy();
	}

	/** Sets the phone's clock to the given time of a day ahead. */
	private static void clock(int hour, int minute) {
		// Example: clock(17, 45) sets tomorrow at 17:45, with seconds kept from the current time.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 1);
		day.set(Calendar.HOUR_OF_DAY, hour);
		day.set(Calendar.MINUTE, minute);
		SystemClock.setCurrentTimeMillis(day.getTimeInMillis());
	}

	/** Delivers the broadcast and waits until the reminder has stored its state. */
	private NotificationData receive(String action) throws Exception {
		// Zeroing the modification time marks the file as not yet written; a missing file also
		// reads 0, so either way the loop waits for a fresh write.
		file.setLastModified(0);
		new RemindReceiver().onReceive(context, new Intent(action));
		long start = System.currentTimeMillis();
		while (file.lastModified() == 0 || file.length() == 0) {
			// The reminder's write may land after onReceive returns, so the loop polls every 20 ms
			// and fails after 20 seconds.
			assertTrue("no reminder run", System.currentTimeMillis() - start < 20000);
			Thread.sleep(20);
		}
		// The short pause gives a write still in progress time to finish before reading.
		Thread.sleep(50);
		return read();
	}

	private NotificationData read() throws Exception {
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
		try {
			return (NotificationData) in.readObject();
		} finally {
			in.close();
		}
	}

	private void write(NotificationData data) throws Exception {
		file.getParentFile().mkdirs();
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
		out.writeObject(data);
		out.close();
	}

	private static String notice() throws Exception {
		// The expected notice is the stub server's data file, trimmed of surrounding whitespace.
		return new String(Files.readAllBytes(Paths.get("stubs/server/data/remind.txt")), StandardCharsets.UTF_8).trim();
	}

	@Test
	public void alarmBeforeFivePmFetchesTheNotice() throws Exception {
		clock(10, 0);
		NotificationData data = receive(null);
		assertEquals(notice(), data.getNotificationContent());
		assertTrue(System.currentTimeMillis() - data.getLastGetDataTime() < 60000);
	}

	@Test
	@Config(qualifiers = "zh-rTW")
	public void noticeComesInTraditionalCharactersUnderTaiwan() throws Exception {
		clock(10, 0);
		String content = receive(null).getNotificationContent();
		// Under the zh-rTW qualifier the notice must begin in traditional characters.
		assertTrue(content, content.startsWith("今晚風水提醒：大門"));
	}

	@Test
	public void eveningAlarmPostsTheStoredNoticeOnceIn12Hours() throws Exception {
		NotificationData stored = new NotificationData();
		// 13 hours ago is past the 12-hour window, so this stored notice is due.
		stored.setLastNotificationTime(System.currentTimeMillis() - 13 * HOUR);
		stored.setLastGetDataTime(System.currentTimeMillis());
		stored.setNotificationContent("今晚宜开窗通风");
		write(stored);
		clock(17, 45);
		NotificationData data = receive(null);
		assertNull(data.getNotificationContent());

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notice is posted under id 101, with the title and the stored text in a custom
		// content view that opens AppMarketMain.
		Notification notification = shadowOf(manager).getNotification(101);
		assertEquals(R.drawable.tixing_cjshengji, notification.icon);
		View shown = notification.contentView.apply(context, new FrameLayout(context));
		assertEquals("今日风水提醒", ((TextView) shown.findViewById(R.id.remindText1)).getText().toString());
		assertEquals("今晚宜开窗通风", ((TextView) shown.findViewById(R.id.remindText2)).getText().toString());
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(AppMarketMain.class.getName(), open.getComponent().getClassName());

		manager.cancelAll();
		// lastNotificationTime now holds the time just posted, so writing new content back tests
		// the 12-hour limit: nothing may be posted.
		data.setNotificationContent("再次提醒");
		write(data);
		receive(null);
		assertEquals(0, shadowOf(manager).size());
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void timeSetAndBootSetTheHourlyAlarmWhichRemindCancels() throws Exception {
		new RemindReceiver().onReceive(context, new Intent(Intent.ACTION_TIME_CHANGED));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
		assertEquals(RemindReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// remind with 2 cancels the hourly alarm just set.
		RemindReceiver.remind(context, 2);
		assertNull(alarms().getNextScheduledAlarm());

		clock(20, 0);
		// A boot broadcast at 20:00 also writes the file that receive waits for, and sets the
		// alarm again.
		receive(Intent.ACTION_BOOT_COMPLETED);
		assertNotNull(alarms().getNextScheduledAlarm());

		// With openAlarm stored as 0, remind with 0 leaves no alarm scheduled.
		context.getSharedPreferences("remind", Context.MODE_PRIVATE).edit().putInt("openAlarm", 0).commit();
		RemindReceiver.remind(context, 0);
		assertNull(alarms().getNextScheduledAlarm());
	}
}
