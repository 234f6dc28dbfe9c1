package org.taptwo.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ViewFlow library's title indicator, written from this app's calls: shows the
 * title of each page of its ViewFlow and marks the current one.
 */
public class TitleFlowIndicator extends LinearLayout {

	private TitleProvider titleProvider;
	private ViewFlow viewFlow;

	public TitleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitleProvider(TitleProvider titleProvider) {
		this.titleProvider = titleProvider;
	}

	void setViewFlow(ViewFlow viewFlow) {
		this.viewFlow = viewFlow;
		onSwitched(viewFlow.getSelectedItemPosition());
	}

	public void onSwitched(int position) {
		removeAllViews();
		for (int i = 0; i < viewFlow.getAdapter().getCount(); i++) {
			TextView title = new TextView(getContext());
			title.setText(titleProvider.getTitle(i));
			title.setGravity(Gravity.CENTER);
			title.setSelected(i == position);
			title.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
			title.setTextColor(i == position ? Color.WHITE : Color.GRAY);
			addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}
}
