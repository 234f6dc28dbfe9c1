package com.admogo;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the AdMogo ad service's banner: ad services are not rebuilt here, so this is an
 * empty view that takes the banner's place and shows no ad.
 */
public class AdMogoLayout extends FrameLayout {

	public AdMogoLayout(Activity activity, String appKey) {
		super(activity);
	}
}
