/*
 * Serializable state RemindReceiver keeps between alarms: when a notice was last posted, the
 * notice waiting to be posted, and when it was fetched. RemindReceiverTest shows a posted notice
 * cleared to null and a further one held back within 12 hours of the last.
 */
package oms.mmc.gmbaoku.database;

import java.io.Serializable;

/**
 * 提醒记录: what RemindReceiver keeps in bkNotification_GM/notification.txt between alarms.
 */
public class NotificationData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 上次提醒的时间 */
	private long lastNotificationTime;
	/** 待提醒的内容 */
	private String notificationContent;
	/** 上次取得内容的时间 */
	private long lastGetDataTime;

	public long getLastNotificationTime() {
		return lastNotificationTime;
	}

	public void setLastNotificationTime(long lastNotificationTime) {
		this.lastNotificationTime = lastNotificationTime;
	}

	public String getNotificationContent() {
		return notificationContent;
	}

	public void setNotificationContent(String notificationContent) {
		this.notificationContent = notificationContent;
	}

	public long getLastGetDataTime() {
		return lastGetDataTime;
	}

	public void setLastGetDataTime(long lastGetDataTime) {
		this.lastGetDataTime = lastGetDataTime;
	}
}
