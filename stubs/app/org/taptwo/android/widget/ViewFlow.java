package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Stand-in for the ViewFlow library's paging view, written from this app's calls: it holds every
 * page of its adapter at once, shows one, turns the page on a horizontal swipe and tells its
 * TitleFlowIndicator.
 */
public class ViewFlow extends FrameLayout {

	private Adapter adapter;
	private TitleFlowIndicator indicator;
	private int current;
	private float downX;
	private int touchSlop;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
		setSelection(0);
	}

	public Adapter getAdapter() {
		return adapter;
	}

	public void setFlowIndicator(TitleFlowIndicator indicator) {
		this.indicator = indicator;
		indicator.setViewFlow(this);
	}

	public int getSelectedItemPosition() {
		return current;
	}

	public void setSelection(int position) {
		current = position;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
		}
		if (indicator != null) {
			indicator.onSwitched(position);
		}
	}

	/** A horizontal move takes the gesture from the page's own views. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			int next = dx < 0 ? current + 1 : current - 1;
			if (Math.abs(dx) > touchSlop && next >= 0 && next < getChildCount()) {
				setSelection(next);
			}
		}
		return true;
	}
}
