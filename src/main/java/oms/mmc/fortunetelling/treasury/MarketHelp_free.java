/*
 * Free plugin list: requests list type "free" and binds rows with the free item layout.
 */
package oms.mmc.fortunetelling.treasury;

import android.app.Activity;

/**
 * 免费插件列表
 */
public class MarketHelp_free extends MarketHelp {

	public MarketHelp_free(Activity activity) {
		super(activity, "free", R.layout.gmbaoku_new_plugs_listview_item);
	}
}
