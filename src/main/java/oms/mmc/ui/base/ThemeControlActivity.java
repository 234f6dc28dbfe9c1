/*
 * Puts an ad banner in a ScrollView at the bottom of the window, raised by the margin the caller's
 * Bundle gives; subclasses turn it off with hasAdView(false).
 */
package oms.mmc.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ScrollView;

import com.admogo.AdMogoLayout;

/**
 * Base of the app's screens: holds the ad at the bottom of the window.
 */
public class ThemeControlActivity extends Activity {
	/**
	 * Lets a later showAdview call find the ScrollView it added before.
	 */
	private static final int adviewId = 50501;

	private boolean hasAdView = true;

	protected void hasAdView(boolean f) {
		this.hasAdView = f;
	}

	/**
	 * 创建广告
	 */
	public void showAdview(Bundle bundle) {
		int api = Integer.valueOf(android.os.Build.VERSION.SDK);
		// Skipped when the ad is turned off or the device reports API level 3.
		if(hasAdView &&api!=3)
		{
			ScrollView adScrollView = (ScrollView) findViewById(adviewId);
			LayoutParams adParams = new LayoutParams(LayoutParams.FILL_PARENT, 50);
			// The views are built only on the first call; later calls just move the existing
			// ScrollView.
			if (adScrollView == null) {
				adScrollView = new ScrollView(this);
				adScrollView.setId(adviewId);
				AdMogoLayout adMogoLayoutCode = new AdMogoLayout(this,"YOUR_ADMOGO_APP_KEY");
				LayoutParams pas = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				pas.bottomMargin = 0;
				pas.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				adScrollView.addView(adMogoLayoutCode, pas);
				this.addContentView(adScrollView, adParams);
			}
			// A Bundle without bottomMargin gives 0, which keeps the ad flush with the bottom.
			adParams.bottomMargin = bundle.getInt("bottomMargin");
			adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			((ViewGroup) adScrollView.getParent()).updateViewLayout(adScrollView,adParams);			
		}
	}
}
