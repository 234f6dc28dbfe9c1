/*
 * Fetches one plugin list from the data server, parses it into PluginBeans and binds them to a
 * ListView, labelling each row's button from the version AppManageAsyncTask last recorded for that
 * package. The list type and item layout come from the constructor, which the pay and free
 * subclasses fix. loadAllPlugins only returns the list; showPlugins must then be called with it to
 * build the adapter.
 */
package oms.mmc.fortunetelling.treasury;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.appmanage.AppManageAsyncTask;

import java.util.ArrayList;

import oms.mmc.gmbaoku.util.GetData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件市场: loads one plugin list from the data server and shows it in a ListView, each item with
 * a button by its install state. MarketHelp_pay and MarketHelp_free are its two lists.
 */
public class MarketHelp {

	/** 插件列表的链接编号 */
	private static final int PLUGIN_LIST_URL = 45;

	private Activity activity;
	private String listType;
	private int itemLayout;
	public BaseAdapter myAdapter;

	public MarketHelp(Activity activity, String listType, int itemLayout) {
		this.activity = activity;
		this.listType = listType;
		this.itemLayout = itemLayout;
	}

	/**
	 * 读取插件列表; null when the server gives no answer.
	 */
	public ArrayList<PluginBean> loadAllPlugins() throws JSONException {
		// The request key joins the list type and link number: for listType "pay" it reads
		// "#1#45#pay#".
		String answer = new GetData(activity).doGetData("#1#" + PLUGIN_LIST_URL + "#" + listType + "#", PLUGIN_LIST_URL, 1);
		if (answer == null) {
			return null;
		}
		// An answer that is not a JSON array, or an entry lacking name, packageName or
		// versionCode, throws JSONException; a missing price becomes null.
		JSONArray plugins = new JSONArray(answer);
		ArrayList<PluginBean> pluginBeans = new ArrayList<PluginBean>();
		for (int i = 0; i < plugins.length(); i++) {
			JSONObject plugin = plugins.getJSONObject(i);
			pluginBeans.add(new PluginBean(plugin.getString("name"), plugin.getString("packageName"),
					plugin.getInt("versionCode"), plugin.optString("price", null)));
		}
		return pluginBeans;
	}

	public void showPlugins(final ArrayList<PluginBean> pluginBeans, ListView listView) {
		// Each call builds a new adapter over the given list and replaces myAdapter.
		myAdapter = new BaseAdapter() {

			public int getCount() {
				return pluginBeans.size();
			}

			public Object getItem(int position) {
				return pluginBeans.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// Recycled rows are refilled in full, so every view set below must be set on every
				// call.
				View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(itemLayout, parent, false);
				final PluginBean bean = pluginBeans.get(position);
				((TextView) view.findViewById(R.id.plugsName)).setText(bean.getName());
				TextView price = (TextView) view.findViewById(R.id.pay_num);
				// Layouts without a pay_num view skip the price.
				if (price != null) {
					price.setText(bean.getPrice());
				}
				// 未安装: 下载; 旧版本: 更新; 已安装: 打开
				final int installed = AppManageAsyncTask.getVersionCode(bean.getPackageName());
				Button operation = (Button) view.findViewById(R.id.operationBtn);
				// Example: installed -1 shows download; installed 3 against a listed 5 shows
				// update; installed 5 or higher shows installed.
				operation.setText(installed < 0 ? R.string.btn_app_xiazai
						: installed < bean.getVersionCode() ? R.string.btn_app_gengxin : R.string.btn_app_yianzhuan);
				// installed is read when the row is bound, so the click follows the same state as
				// the label.
				operation.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						if (installed >= bean.getVersionCode()) {
							Intent launch = activity.getPackageManager().getLaunchIntentForPackage(bean.getPackageName());
							// A package without a launcher activity gets no response to the click.
							if (launch != null) {
								activity.startActivity(launch);
							}
						} else {
							openMarket(bean.getPackageName());
						}
					}
				});
				return view;
			}
		};
		listView.setAdapter(myAdapter);
	}

	private void openMarket(String packageName) {
		try {
			// Tries the store app's details screen for the package; if starting it throws, the web
			// details page is opened instead.
			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			installIntent.setClassName("com.android.vending",
					"com.google.android.finsky.activities.AppsUrlHandlerActivity");
			installIntent.setData(Uri.parse("market://details?id=" + packageName));
			activity.startActivity(installIntent);
		} catch (Exception e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://market.android.com/details?id=" + packageName)));
		}
	}

	/** 网络是否可用 */
	public boolean checkNetState() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// False when there is no active network as well as when the active one is unavailable.
		return info != null && info.isAvailable();
	}
}
