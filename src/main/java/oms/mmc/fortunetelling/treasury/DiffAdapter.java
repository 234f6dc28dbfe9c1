/*
 * Pager adapter for two fixed pages, paid then free, each inflated once in the constructor and
 * handed back unchanged by getView, with titles read from string resources.
 */
package oms.mmc.fortunetelling.treasury;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.taptwo.android.widget.TitleProvider;

/**
 * The market's two pages, paid and free plugins, and their titles.
 */
public class DiffAdapter extends BaseAdapter implements TitleProvider {

	/**
	 * LAYOUTS and TITLES are read at the same position, so they must keep the same length and
	 * order.
	 */
	private static final int[] LAYOUTS = { R.layout.diff_view1, R.layout.diff_view2 };
	private static final int[] TITLES = { R.string.list_title_pay, R.string.list_title_free };

	private Activity activity;
	private View[] views = new View[LAYOUTS.length];

	public DiffAdapter(Activity activity) {
		this.activity = activity;
		for (int i = 0; i < LAYOUTS.length; i++) {
			views[i] = activity.getLayoutInflater().inflate(LAYOUTS[i], null);
		}
	}

	public int getCount() {
		return views.length;
	}

	public Object getItem(int position) {
		return views[position];
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * convertView is ignored because each page is a single kept instance.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		return views[position];
	}

	public String getTitle(int position) {
		return activity.getString(TITLES[position]);
	}
}
