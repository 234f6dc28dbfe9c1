package com.mm.appmanage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用管理: learns which packages are installed, and at what version, for the market's item
 * buttons (download, update or installed).
 */
public class AppManageAsyncTask extends AsyncTask<Context, Void, Boolean> {

	private static volatile Map<String, Integer> installedVersions = new HashMap<String, Integer>();

	/** 已安装的版本号, 未安装为 -1 */
	public static int getVersionCode(String packageName) {
		Integer versionCode = installedVersions.get(packageName);
		return versionCode == null ? -1 : versionCode;
	}

	@Override
	protected Boolean doInBackground(Context... params) {
		Map<String, Integer> versions = new HashMap<String, Integer>();
		for (PackageInfo info : params[0].getPackageManager().getInstalledPackages(0)) {
			versions.put(info.packageName, info.versionCode);
		}
		installedVersions = versions;
		return true;
	}
}
