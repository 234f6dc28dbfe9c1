package org.taptwo.android.widget;

/**
 * Stand-in for the ViewFlow library's title source, written from this app's calls: the title of
 * each page of a ViewFlow's adapter.
 */
public interface TitleProvider {

	String getTitle(int position);
}
