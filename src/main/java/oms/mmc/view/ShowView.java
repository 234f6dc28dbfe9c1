/*
 * Shows popup layouts beside an anchor view inside a full-screen FrameLayout overlay added to the
 * activity, and builds a bottom button bar for result pages. Popups are registered with
 * addContentView, which wraps each in an invisible holder and records its size, margins,
 * background and padding in viewMap. casualShowView later finds a popup by id and turns the anchor
 * position and side into margins plus a rotation angle; infoFrame applies them, rotates the saved
 * background and makes the holder visible. A touch-down on the overlay then hides the popup
 * holders, and getResultButtonGroup builds its "more" popup through the same register-then-show
 * path.
 */
package oms.mmc.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.OnHierarchyChangeListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.LinearLayout;

import java.util.HashMap;

import oms.mmc.fortunetelling.treasury.R;
import oms.mmc.ui.base.ThemeControlActivity;

/**
 * 在指定View旁弹出设定的布局
 */
public class ShowView {

	/**  显示在View的左边 **/
	public static int PLACE_LEFT = 1;
	
	/**  显示在View的上方 **/
	public static int PLACE_UP = 10;

	/**  显示在View的右边 **/
	public static int PLACE_RIGHT = 100;
	
	/**  显示在View的下方 **/
	public static int PLACE_DOWN = 1000;
	
	/** 内置的边框view 的 id */
	public static final int RESULT_FRAME_VIEW_ID = 0x1;
	
	/** 底部按钮栏view 的 id */
	public static final int RESULT_BOTTOM_VIEW_ID = 12000;
	
	private int mWidth = 100;
	
	private int mHeight = 100;
	
	/**
	 * Last side requested through casualShowView, read back by getPlace.
	 */
	private int mPlace = PLACE_UP;
	
	private FrameLayout mainFrame;
	
	/**
	 * Maps each popup to an Object[10]: 0 width, 1 height, 2 top margin, 3 left margin, 4
	 * background as registered, 5 to 8 left, top, right and bottom padding as registered. Only
	 * views passed to addContentView have an entry, so showing any other view fails on the null
	 * lookup.
	 */
	private HashMap<View, Object[]> viewMap;
	
	private Activity mActivity;
	
	View layoutView;
	
	private int[] putLocation;
	
	public ShowView(Activity activity){
		this.mActivity = activity;
		mainFrame = new FrameLayout(mActivity);
		// The overlay fills the window on top of the existing content, so every popup and the
		// bottom bar are positioned in its coordinates.
		mActivity.addContentView(mainFrame, new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		putLocation = new int[2];
		viewMap = new HashMap<View, Object[]> ();
	}
	
	/**
	 * Detaches the whole overlay along with every popup and the bottom bar; a second call fails
	 * because the overlay no longer has a parent.
	 */
	public void release(){
		((ViewGroup)mainFrame.getParent()).removeView(mainFrame);
	}
	
	public void setShowSize(int width, int height){
		this.mWidth = width;
		this.mHeight = height;
	}
	
	/**
	 * 在一个View的旁边显示通过addContentView加入的布局, id 在 getMainFrame() 中查找
	 * 
	 * @param view 要显示在哪一View的旁边 
	 * @param id 弹出框的id
	 * @param place  要显示View的位置
	 */
	public void casualShowView(View view, int id, int place){
		// The id is searched only inside the overlay, so it must belong to a view registered with
		// addContentView; an unknown id does nothing.
		ViewGroup viewGroup = (ViewGroup) mainFrame.findViewById(id);
		if(viewGroup != null){
			
			int[] location = new int[2];
			// Example for PLACE_UP: an anchor at (100, 200), 80 wide and 40 high, gives the point
			// (140, 180). PLACE_LEFT keeps the top-left corner and PLACE_RIGHT uses the top-right
			// corner; getPlaceToAngle then offsets the popup from this point.
			view.getLocationInWindow(location);
			
			if(place == PLACE_LEFT){
				location[0] = location[0];
				location[1] = location[1];
			}else if(place == PLACE_UP){
				location[0] += view.getWidth() / 2;
				location[1] -= view.getHeight() / 2;
			}else if(place == PLACE_RIGHT){
				location[0] += view.getWidth();
				location[1] = location[1];
			}else if(place == PLACE_DOWN){
				location[0] += view.getWidth() / 2;
				location[1] += view.getHeight() / 2;
			}
			
			casualShowView(viewGroup, location[0], location[1], place);
		}
	}
	
	/**
	 * The holder and the view share the same w by h params pinned top-left with zero margins, and
	 * the holder stays INVISIBLE until infoFrame shows it.
	 */
	public void addContentView(View view, int w, int h){
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
		params.topMargin = 0;
		params.leftMargin = 0;
		params.gravity = Gravity.LEFT | Gravity.TOP;
		
		Object[] ob = new Object[10];
		viewMap.put(view, ob);
		ob[0] = w;
		ob[1] = h;
		ob[2] = 0;
		ob[3] = 0;
		// The background and paddings are saved as first registered, so each show rotates and pads
		// from these originals rather than from an earlier show's wrapper.
		ob[4] = view.getBackground();
		ob[5] = view.getPaddingLeft();
		ob[6] = view.getPaddingTop();
		ob[7] = view.getPaddingRight();
		ob[8] = view.getPaddingBottom();
		
		FrameLayout mf = new FrameLayout(mActivity);
		mainFrame.addView(mf, params);
		mf.addView(view, params);
		mf.setVisibility(View.INVISIBLE);
	}
	

	/** 对应到角度 */
	public int getPlaceToAngle(ViewGroup view, int x, int y, int mPlace){
		
		
		int[] putLocation = new int[2];
		
		// The popup's measured size is used, so this must run after layout. Example: point (140,
		// 180) with a 200 by 100 popup and PLACE_UP gives top-left (40, 80) and angle 180;
		// PLACE_DOWN keeps angle 0, and any other place value leaves top-left (0, 0).
		int mWidth = view.getWidth();
		int mHeight = view.getHeight();
		
		int angle = 0;
		
		if(mPlace == PLACE_LEFT){
			
			putLocation[0] = x - mWidth;
			putLocation[1] = y - mHeight / 2;
			
			angle = 90;
		}else if(mPlace == PLACE_UP){
			
			putLocation[0] = x - mWidth / 2;
			putLocation[1] = y - mHeight;
			
			angle = 180;
		}else if(mPlace == PLACE_RIGHT){
			
			putLocation[0] = x;
			putLocation[1] = y - mHeight / 2;
			
			angle = -90;
		}else if(mPlace == PLACE_DOWN){
			
			putLocation[0] = x - mWidth / 2;
			putLocation[1] = y;
			
		}
		
		int[] location1 = new int[2];
		// The decor view's window position is subtracted so the stored margins are relative to it;
		// with the decor at (0, 0) the example gives top margin 80 and left margin 40.
		mActivity.getWindow().getDecorView().getLocationInWindow(location1);
		
		
		// Overwrites the registered size, so a WRAP_CONTENT height (-2) becomes the measured pixel
		// height used by infoFrame's layout params.
		this.viewMap.get(view)[0] = mWidth;
		this.viewMap.get(view)[1] = mHeight;
		this.viewMap.get(view)[2] = putLocation[1] - location1[1];
		this.viewMap.get(view)[3] = putLocation[0] - location1[0];
		
		return angle;
		
	}
	
	/** 在某一个位置上显示View, 但是这个位置需要根据四个 方向来算到真正要显示的位置 */
	public void casualShowView(final ViewGroup view, final int x, final int y, final int place){
		mPlace = place;
		
		// Posting defers placement until the popup has been laid out and has a real width and
		// height.
		view.post(new Runnable() {
			
			@Override
			public void run() {
				final int angle = getPlaceToAngle(view, x, y, place);
				infoFrame(view, angle);
			}
		});
	}
	
	/** 点击除了显示的view 来取消 */
	public void cancelView(){
		// The holders from addContentView have no id (View.NO_ID, -1) and are hidden; the bottom
		// bar's id 12000 keeps it visible. infoFrame makes a holder VISIBLE again on the next
		// show.
		for(int i = 0 ; i < mainFrame.getChildCount(); i++){
			ViewGroup view = (ViewGroup) mainFrame.getChildAt(i);
			
			if(view.getId() < 8000){
				view.setVisibility(View.GONE);
			}
		}
		
	}
	
	/** 如果点击不是弹出框的View取消显示 */
	private void clickCancelView(){
		// Each show replaces the earlier listener; returning false leaves the touch unconsumed.
		mainFrame.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					cancelView();
				}
				
				return false;
			}
		});
	}
	
	public void moveXY(int x , int y){
		putLocation[0] += x;
		putLocation[1] += y;
	}
	
	/** 通过HashMap 中的值来  动态给View 从新布局 并且显示 */
	private void infoFrame(final View view, final int angle){
		
		// The registered top padding moves to the side where the background's top edge lands after
		// rotation: 180 puts it at the bottom, 90 (clockwise) at the right, -90 at the left, and
		// the other sides become 0.
		if(angle == 0){
			view.setPadding(0, (Integer)viewMap.get(view)[6], 0, 0);
		}else if(angle == 90){
			view.setPadding(0, 0, (Integer)viewMap.get(view)[6], 0);
		}else if(angle == -90){
			view.setPadding((Integer)viewMap.get(view)[6], 0, 0, 0);
		}else if(angle == 180){
			view.setPadding(0, 0, 0, (Integer)viewMap.get(view)[6]);
		}
		
		
		// These params go to the holder, not the popup, using the size and margins stored by
		// getPlaceToAngle.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((Integer)viewMap.get(view)[0], (Integer)viewMap.get(view)[1]);
		params.topMargin = (Integer)viewMap.get(view)[2];
		params.leftMargin = (Integer)viewMap.get(view)[3];
		params.gravity = Gravity.LEFT | Gravity.TOP;
		
		
		((ViewGroup)view.getParent()).setVisibility(View.VISIBLE);
		mainFrame.updateViewLayout((ViewGroup)view.getParent(), params);
		
		// Wraps the background saved for this popup; it must not have been null, since every
		// override calls it directly.
		Drawable backgroudDrawable = new Drawable(){

			Drawable backgroud = (Drawable)viewMap.get(view)[4]; 
			
			@Override
			public void draw(Canvas canvas) {
				// Rotates about the wrapped background's centre, draws it, then rotates back so
				// later drawing on the same canvas is unaffected.
				canvas.rotate(angle, backgroud.getBounds().centerX(), backgroud.getBounds().centerY());
				backgroud.draw(canvas);
				canvas.rotate(-angle, backgroud.getBounds().centerX(), backgroud.getBounds().centerY());
			}
			
			@Override
			public void setAlpha(int alpha) {
				this.backgroud.setAlpha(alpha);
			}
			
			@Override
			public void setColorFilter(ColorFilter cf) {
				this.backgroud.setColorFilter(cf);
			}
			
			@Override
			public int getOpacity() {
				return backgroud.getOpacity();
			}
			
			@Override
			public Drawable getCurrent() {
				return backgroud.getCurrent();
			}
			
			@Override
			public int getIntrinsicHeight() {
				return backgroud.getIntrinsicHeight();
			}

			@Override
			public int getIntrinsicWidth() {
				return backgroud.getIntrinsicWidth();
			}
			
			@Override
			public boolean setState(int[] stateSet) {
				return backgroud.setState(stateSet);
				
			}
			
			@Override
			public void setBounds(int left, int top, int right, int bottom) {
				// Bounds go to the wrapped drawable, whose centre draw uses, and to this wrapper,
				// so both report the same bounds.
				backgroud.setBounds(left, top, right, bottom);
				super.setBounds(left, top, right, bottom);
			}
			
		};
		
		view.setBackgroundDrawable(backgroudDrawable);
		clickCancelView();
	}
	
	/**
	 * 在底部添加结果页的按钮栏
	 * @param reBundle  分享用的标题和内容
	 * @param run  更多弹出框加入后执行, 可为 null
	 * @return 按钮栏
	 */
	public ViewGroup getResultButtonGroup(final Bundle reBundle, final Runnable run){
		// Inflated without a parent and attached to the overlay at the end of this method.
		// reBundle must be non-null, as the share button reads shareTitle and weiboText from it.
		ViewGroup vg = (ViewGroup) mActivity.getLayoutInflater().inflate(R.layout.function_view, null);
		vg.setId(RESULT_BOTTOM_VIEW_ID);
		
		Button rateBt = (Button) vg.findViewById(R.id.bt_function1);
		//取得满分按钮
		rateBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try 
			    { 
					Intent intent = new Intent(Intent.ACTION_VIEW); 
				    // Targets the store app's URL handler directly; if starting it throws, the
				    // catch opens the same package page over https instead.
				    intent.setClassName("com.android.vending", "com.google.android.finsky.activities.AppsUrlHandlerActivity"); 
				    intent.setData(Uri.parse("market://details?id=" + mActivity.getPackageName()));
				    mActivity.startActivity(intent); 
			    } 
			    catch (Exception e) 
			    {
			    	Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=" + mActivity.getPackageName()));
			    	mActivity.startActivity(it);
			    }
			}
		});
		
		final Button moreBt = (Button) vg.findViewById(R.id.bt_function4);
		//更多按钮
		moreBt.setOnClickListener(new View.OnClickListener() {
			
			// 创建监听时就准备好更多弹出框并显示一次
			{
				// The initializer runs when the listener is created, before vg is attached;
				// posting waits until this method has added vg, so vg.getParent() is then the
				// overlay.
				moreBt.post(new Runnable() {

					@Override
					public void run() {
						
						if(vg.getParent() != null){
							((ViewGroup)vg.getParent()).setOnHierarchyChangeListener(new OnHierarchyChangeListener(){

								@Override
								public void onChildViewAdded(View parent, View child) {
									
								}

								@Override
								public void onChildViewRemoved(View parent, View child) {
									// When the bar leaves the overlay, showAdview gets
									// bottomMargin 0, the whole overlay is released and this
									// listener unregisters itself.
									if(child == vg){
										Bundle bundle = new Bundle();
										bundle.putInt("bottomMargin", 0);
										((ThemeControlActivity)mActivity).showAdview(bundle);
										release();
										((ViewGroup)parent).setOnHierarchyChangeListener(null);
									}
								}
								
							});
						}
						
						// The popup reuses the bar's layout laid out vertically, with two entries
						// hidden and id RESULT_FRAME_VIEW_ID so casualShowView finds it.
						ViewGroup vgp = (ViewGroup) mActivity.getLayoutInflater().inflate(R.layout.function_view, null);
						vgp.setBackgroundResource(R.drawable.more_window_bg);
						((LinearLayout)vgp.getChildAt(0)).setOrientation(LinearLayout.VERTICAL);
						vgp.setId(RESULT_FRAME_VIEW_ID);
						vgp.setPadding(0, 15, 0, 0);
						
						vgp.findViewById(R.id.ll_function2).setVisibility(View.GONE);
						vgp.findViewById(R.id.ll_function4).setVisibility(View.GONE);
						
						// Registered as wide as the more button's row, with a height that is
						// measured at show time.
						addContentView(vgp, ((ViewGroup)moreBt.getParent()).getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
						// run fires after registration, so it can already find the popup by id in
						// getMainFrame().
						if(run != null){
							run.run();
						}

						Button btf1 = (Button) vgp.findViewById(R.id.bt_function1);
						// 官网
						btf1.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.vendor.example"));
								mActivity.startActivity(intent);

							}
						});
						btf1.setText(R.string.goweb);
						btf1.setCompoundDrawablesWithIntrinsicBounds(null, mActivity.getResources().getDrawable(R.drawable.zixun_bt), null, null);
						
						casualShowView(moreBt, RESULT_FRAME_VIEW_ID, PLACE_UP);
					}
				});
			}
			
			@Override
			public void onClick(View arg0) {
				// Re-shows the popup built by the posted runnable; before that runnable has run,
				// the id lookup fails and nothing happens.
				casualShowView(moreBt, RESULT_FRAME_VIEW_ID, PLACE_UP);
			}
		});
		
		Button shopBt = (Button) vg.findViewById(R.id.bt_function2);
		//取得消费按钮
		shopBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("http://m.vendor.example/Shop/index");  
				Intent intent = new Intent(Intent.ACTION_VIEW,uri);
				mActivity.startActivity(intent); 
			}
		});
		
		Button shareBt = (Button) vg.findViewById(R.id.bt_function3);
		shareBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
					// The subject is shareTitle and the body is weiboText plus the download
					// string; the recipient and CC arrays each hold one empty address.
					final Intent mEmailIntent = new Intent(android.content.Intent.ACTION_SEND);
	    			String[] strEmailReciver = {""};
	    			String[] strEmailCc = {""};
	    			mEmailIntent.setType("text/plain"); 
	    			mEmailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, strEmailReciver);
	    			mEmailIntent.putExtra(android.content.Intent.EXTRA_CC, strEmailCc);
	    			mEmailIntent.putExtra(Intent.EXTRA_SUBJECT, reBundle.getString("shareTitle"));
	    			mEmailIntent.putExtra(Intent.EXTRA_TEXT, reBundle.getString("weiboText") +  "\n" + mActivity.getResources().getString(R.string.lingjimiaosuan_downLoad));
	    			mActivity.startActivity(Intent.createChooser(mEmailIntent, mActivity.getString(R.string.share)));
			}
		});
		
		Bundle bundle = new Bundle();
		// bottomMargin 50 is sent while the bar occupies the bottom; the removal listener sends 0
		// afterwards.
		bundle.putInt("bottomMargin", 50);
		((ThemeControlActivity)mActivity).showAdview(bundle);
		
		// Full width, wrapped height, pinned to the bottom centre of the overlay.
		FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params.bottomMargin = 0;
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		getMainFrame().addView(vg, params);
		return vg;
	}

	public int getPlace() {
		return mPlace;
	}

	public void setPlace(int mPlace) {
		this.mPlace = mPlace;
	}

	public int getWidth() {
		return mWidth;
	}

	public void setWidth(int mWidth) {
		this.mWidth = mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void setHeight(int mHeight) {
		this.mHeight = mHeight;
	}

	public FrameLayout getMainFrame() {
		return mainFrame;
	}
}
