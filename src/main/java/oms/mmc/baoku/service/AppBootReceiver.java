/*
 * Counts calls to startBaoKuContent in the "baoku" preferences and shows a rating dialog on every
 * eleventh one, then turns on the reminder alarm through RemindReceiver.remind. The Runnable in
 * obs[0] runs once per call on every path: at once when no dialog is shown, otherwise when either
 * dialog button is pressed. A stored count of -1 means the user chose to rate, after which the
 * dialog never appears again. onReceive does nothing.
 */
package oms.mmc.baoku.service;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import oms.mmc.fortunetelling.treasury.R;

/**
 * 开机启动器
 */
public class AppBootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) 
	{
	}
	/** 开启宝库内容 */
	public static void startBaoKuContent(Context mContext, Object[] obs) 
	{
		
		// The dialog is non-blocking, so the alarm is switched on straight away even while the
		// rating dialog is still open.
		showRate(mContext, obs);
		// 开启提醒
		
		RemindReceiver.remind(mContext, 1);
	}
	
	/**
	 * 打开次数超过10次时弹出评分对话框，否则直接执行obs[0]中的Runnable
	 */
	private static void showRate(final Context mContext, final Object[] obs) {
		SharedPreferences sp = mContext.getSharedPreferences("baoku", Context.MODE_PRIVATE);
		int openCount = sp.getInt("openCount", 0);
		// Only -1 stops counting; every non-negative count keeps being incremented.
		if (openCount > -1) 
		{
			openCount++;
			// Example: a stored 10 becomes 11, which is over 10, so the dialog is shown and 0 is
			// stored, restarting the cycle.
			if (openCount > 10) {
				openCount = 0;
				final AlertDialog rateDialog = new AlertDialog.Builder(mContext).create();
				rateDialog.setMessage(mContext.getString(R.string.content_rate));
				rateDialog.setButton(mContext.getResources().getString(R.string.go_to_rate), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SharedPreferences sp = mContext.getSharedPreferences("baoku", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putInt("openCount", -1);
						editor.commit();
						// Targets the Play Store component directly; if startActivity throws, the
						// catch opens the web store address instead.
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setClassName("com.android.vending", "com.google.android.finsky.activities.AppsUrlHandlerActivity");
							Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
							intent.setData(uri);
							mContext.startActivity(intent);
						} catch (Exception e) {
							Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=" + mContext.getPackageName()));
							mContext.startActivity(it);
						}
						if (obs != null && obs[0] != null) {
							((Runnable) obs[0]).run();
						}
					}
				});
				rateDialog.setButton2(mContext.getResources().getString(R.string.text_cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						rateDialog.cancel();
						if (obs != null && obs[0] != null) {
							((Runnable) obs[0]).run();
						}
					}
				});

				rateDialog.show();

			} else {
				if (obs != null && obs[0] != null) {
					((Runnable) obs[0]).run();
				}
			}
			// On the dialog path this stores 0 before any button is pressed.
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("openCount", openCount);
			editor.commit();
		}else{
			if (obs != null && obs[0] != null) {
				((Runnable) obs[0]).run();
			}
		}
	}
}
