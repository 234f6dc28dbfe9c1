/*
 * Decides on each alarm or boot broadcast whether to fetch reminder text and whether to show a
 * single notification in the evening. State lives in a serialized NotificationData file on
 * external storage holding the last notification time, last fetch time and fetched text; it is
 * read, updated and rewritten on each check. remind schedules an hourly repeating broadcast back
 * to this receiver or cancels it. Checks run through TrendsService.post on a new thread that waits
 * sleeptime milliseconds, then calls remindNewPlugin while holding the lock of the given service
 * object.
 */
package oms.mmc.baoku.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Time;
import android.widget.RemoteViews;

import jason.baoku.application.component.TrendsService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;

import oms.mmc.fortunetelling.treasury.AppMarketMain;
import oms.mmc.fortunetelling.treasury.R;
import oms.mmc.gmbaoku.database.NotificationData;
import oms.mmc.gmbaoku.util.FontConversion;
import oms.mmc.gmbaoku.util.GetData;

/**
 * 提醒消息接收器，接收闹钟或者系统时间改变的广播
 */
public class RemindReceiver extends BroadcastReceiver
{
	/**
	 * Delay in milliseconds before a check; static, so shared by all instances. Boot sets it to
	 * 8000 and each finished check sets it back to 5.
	 */
	private static int sleeptime = 5;
	
	private static File sddir = Environment.getExternalStorageDirectory();
	private static boolean noExecute = false;
	
	private String fileName = "notification.txt";
	/**
	 * Resolved once per instance from the external storage root.
	 */
	private String filedir = sddir.getAbsolutePath() + "/bkNotification_GM";
	
	@Override
	public void onReceive(final Context context, Intent intent) {
		// A clock change only re-applies the alarm setting and does not run a check.
		if(intent.getAction() != null && intent.getAction().equals("android.intent.action.TIME_SET")){
			remind(context, 0);
		}else{
			TrendsService.post(context, new TrendsService.TaskOperate<Service>() {
				@Override
				public <F> F frOperate(final Service ob) {
					new Thread(new Runnable() {
						public void run() {
							try {
								Thread.sleep(sleeptime);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							// Locking on the service object keeps two checks on the same service
							// from reading and rewriting the file at the same time.
							synchronized (ob) {
								remindNewPlugin(ob);
								sleeptime = 5;
							}
						}
					}).start();
					return null;
				}
			});

				// Repeating alarms do not survive a reboot, so boot registers it again.
				if(intent.getAction() != null && intent.getAction().equals("android.intent.action.BOOT_COMPLETED")){
					sleeptime = 8*1000;
					remind(context, 0);
				}	
		}
	}
	
	
	/**
	 * 启动提醒
	 * 
	 * @param mContext
	 */
	private void remindNewPlugin(Context mContext) {
		long lastNotificationTime = 0l ;
			
			File fdir = new File(filedir);
			fdir.mkdirs();
			File file = new File(fdir, fileName);
			FileInputStream fis = null;
			ObjectInputStream obis = null;
			NotificationData nfd = null;
			try {
				// Makes sure the file exists; on first use it is empty, readObject throws, the
				// exception is caught and nfd stays null.
				file.createNewFile();
				fis = new FileInputStream(file);
				obis = new ObjectInputStream(fis) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						Class<?> cls = super.resolveClass(desc);
						if (!cls.isAssignableFrom(NotificationData.class)) {
							throw new InvalidClassException(desc.getName(), "unexpected class");
						}
						return cls;
					}
				};
				nfd = (NotificationData) obis.readObject();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				try {
					if(obis != null){
						obis.close();
					}
					if(fis != null){
						fis.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A missing or unreadable state starts as if the last notification was five hours ago,
			// with no text.
			if(nfd == null){ 
				nfd = new NotificationData();
				nfd.setLastNotificationTime(System.currentTimeMillis()-5*60*60*1000);
				nfd.setNotificationContent(null);
			}
			lastNotificationTime = nfd.getLastNotificationTime();
		// A stored time of 0 skips both the check and the rewrite.
		if (lastNotificationTime != 0l) 
		{
			long nowTime = System.currentTimeMillis();

			// 当前时间和lastCheckTime时间进行比对，看是否需要检测
			long differ = nowTime - lastNotificationTime;

			Time t = new Time(); 
			t.setToNow();
			int hour = t.hour; 
			int minute = t.minute;
			
			// Taken before any fetch below, so text fetched in this run is shown only by a later
			// check.
			String strnew = nfd.getNotificationContent();
			
			long getDataTime = nfd.getLastGetDataTime();
			// Negative when the clock was set back after the last fetch.
			getDataTime = nowTime - getDataTime;
			
			// Fetches before 17:00 when there is no text, the last fetch is over a day old, or it
			// lies over half a day in the future; e.g. fetched yesterday at 09:00 and now 10:00
			// gives 25 hours, so it fetches again. From 19:00 the text is dropped; during hours 17
			// and 18 it is kept for the window below.
			if(hour<17 && (strnew==null || getDataTime>AlarmManager.INTERVAL_DAY || getDataTime<-AlarmManager.INTERVAL_HALF_DAY)){
				try {
					GetData gd = new GetData(mContext);
					String result_str = gd.doGetData("", 64, 1);
						// When the language resource is "2" the text goes through
						// FontConversion.simpleToCompl.
						if ("2".equals(mContext.getString(R.string.baoku_language))) {
							result_str = FontConversion.simpleToCompl(result_str);
						}
					System.out.println("gm " + result_str);
					nfd.setLastGetDataTime(nowTime);
					nfd.setNotificationContent(result_str);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(hour>18){
				nfd.setNotificationContent(null);
			}
			
			// Notifies at most once per 12 hours and only between 17:30 and 18:30, e.g. last shown
			// yesterday at 17:40 and now 17:45 gives 24 h 5 min, so it is shown.
			if (differ > AlarmManager.INTERVAL_HALF_DAY) 
			{
				if(((hour == 17 && minute > 29) || (hour == 18 && minute < 31)) && strnew != null){
					// The literal text "null" counts as no text; either way the text is cleared,
					// so each fetched text yields at most one notification.
					if(!strnew.equals("null")){
						nfd.setLastNotificationTime(nowTime);
						getNotification(mContext, new int[]
						{
						R.string.remindText_newPlugin, R.drawable.tixing_cjshengji, 101
						}, AppMarketMain.class,new String[]{mContext.getResources().getString(R.string.remindText5), strnew});
					}
					nfd.setNotificationContent(null);
				}				
			} else if (differ < -AlarmManager.INTERVAL_HALF_DAY) {
				// A last time more than 12 hours ahead, from a clock set back, is moved to five
				// hours ago, so the next notification waits at least seven more hours.
				nfd.setLastNotificationTime(nowTime - 5 * 60 * 60 * 1000);
			}
			
			
			try 
			{
				ObjectOutputStream obos = new ObjectOutputStream(new FileOutputStream(file));
				obos.writeObject(nfd);
				obos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * remindInfo holds the ticker string resource, the icon drawable and the notification id;
	 * strnew holds the two text lines. Reusing id 101 replaces the earlier notification.
	 */
	private static void getNotification(Context mContext, int[] remindInfo, PendingIntent go2apppath, String[] strnew)
	{
		NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		
		// 点击后自动取消提醒
		StringBuffer s = new StringBuffer(mContext.getResources().getString(remindInfo[0]));
		long when = System.currentTimeMillis();
		Notification notification = new Notification(remindInfo[1], s.toString(), when);
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.contentIntent = go2apppath;
		
		RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.gmbaoku_remind_info);
		contentView.setTextViewText(R.id.remindText1, strnew[0]);
		contentView.setTextViewText(R.id.remindText2, strnew[1]);
		contentView.setImageViewResource(R.id.remindImage, remindInfo[1]);
		notification.contentView = contentView;
		mNotificationManager.notify(remindInfo[2], notification);
	
	
	}
	
	private static void getNotification(Context mContext, int[] remindInfo, Class<AppMarketMain> activityClass,
			String[] strnew) {
		Intent notificationIntent = new Intent(mContext,activityClass);
		notificationIntent.setAction(Intent.ACTION_MAIN);
		notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
				);
		// Intent matching includes the data URI, so different ids give different PendingIntents
		// even with request code 0.
		notificationIntent.setData(Uri.parse("" +  remindInfo[2]));
		PendingIntent go2apppath = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 添加flag
		getNotification(mContext, remindInfo, go2apppath, strnew);
		
	}

	/**
	 * 设置或取消每小时执行一次的提醒闹钟
	 * 
	 * @param isOpen
	 *            0表示根据设置决定，1表示开启，其他表示关闭
	 */
	public static void remind(Context context, int isOpen) {
		// Mode 0 reads "openAlarm"; only a stored 0 turns the alarm off, and a missing value
		// (default 6) turns it on.
		if (isOpen == 0) {
			SharedPreferences sp = context.getSharedPreferences("remind", Context.MODE_PRIVATE);
			int openAlarm = sp.getInt("openAlarm", 6);
			
			if (openAlarm == 0) {
				isOpen = -1;
			} else {
				isOpen = 1;
			}
		}
		
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		
		Intent intent = new Intent(context, RemindReceiver.class);
		// The same request code and intent always give the same PendingIntent, so setRepeating
		// replaces the earlier alarm and cancel finds it. A start time of 0 is already past, so
		// the first broadcast comes at once.
		PendingIntent pi = PendingIntent.getBroadcast(context, 50, intent, PendingIntent.FLAG_UPDATE_CURRENT);	
		
		if (isOpen == 1) {
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, 0,
						AlarmManager.INTERVAL_HOUR, pi);
		} else {
				alarmManager.cancel(pi);
			}
		}
	}
