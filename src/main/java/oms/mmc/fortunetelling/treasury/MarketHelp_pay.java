/*
 * Paid plugin list: requests list type "pay" and binds rows with the pay item layout.
 */
package oms.mmc.fortunetelling.treasury;

import android.app.Activity;

/**
 * 付费插件列表
 */
public class MarketHelp_pay extends MarketHelp {

	public MarketHelp_pay(Activity activity) {
		super(activity, "pay", R.layout.gmbaoku_new_plugs_listview_item_pay);
	}
}
