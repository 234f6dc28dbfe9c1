/*
 * Reports the device model from Build and the device ID from the TelephonyManager reached through
 * the context kept at construction.
 */
package oms.mmc.gmbaoku.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 手机信息: the model and the IMEI that requests carry.
 */
public class GetMobileInfo {

	private Context context;

	public GetMobileInfo(Context context) {
		this.context = context;
	}

	public String GetMODEL() {
		return Build.MODEL;
	}

	public String GetIMEI() {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
}
