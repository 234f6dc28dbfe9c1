package oms.mmc.gmbaoku.util;

import android.content.Context;

/**
 * 备用链接: the same URL list as URLManage on the backup host, which GetData turns to after an
 * "error" answer.
 */
public class URLManage_2 extends URLManage {

	private static final String BACKUP_REALM_NAME = "wap2.almanac.example";

	public URLManage_2(Context context) {
		super(context);
	}

	@Override
	public String getURL(int RequestNumber) {
		String RequestURL = super.getURL(RequestNumber);
		return RequestURL == null ? null : RequestURL.replace(REALM_NAME, BACKUP_REALM_NAME);
	}
}
