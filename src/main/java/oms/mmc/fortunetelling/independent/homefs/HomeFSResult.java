/*
 * Shows the result for the choices passed in by HomeFSActivity, along with sharing and ad views.
 * initViews reads the extras and looks up two text passages through DBOperator. It fills the text
 * views, then builds a share message from those views. It hands that message to the ad view and
 * the result-button helper.
 */
package oms.mmc.fortunetelling.independent.homefs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.fortunetelling.treasury.AppMarketMain;
import oms.mmc.independent.ad.dbutil.DBOperator;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.view.ShowView;

public class HomeFSResult extends ThemeControlActivity {
	
	
	
	private TextView sexy_tv, door_tv, born_tv,content1_tv ,content2_tv;
	private Button share;
	private ViewGroup reViewGroup;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fs_result);
		initViews();		
	}
	public void initViews(){
		sexy_tv = (TextView) findViewById(R.id.sexy_result);
		born_tv = (TextView) findViewById(R.id.born_result);
		door_tv = (TextView) findViewById(R.id.door_result);
		content1_tv = (TextView) findViewById(R.id.content1_tv);
		content2_tv = (TextView) findViewById(R.id.content2_tv);
		
		// Needs the five string extras put by HomeFSActivity; if the activity is started without
		// extras, getExtras returns null and the next line throws.
		Bundle bundle =  getIntent().getExtras();
		String sexyStr = bundle.getString("sexyStr");
		String doorStr = bundle.getString("doorStr");
		String sexyint = bundle.getString("sexyint");
		String doorint = bundle.getString("doorint");
		String bornint = bundle.getString("bornint");
		
		DBOperator db = new DBOperator(this);
		// Both lookups take the codes (sexyint, bornint, doorint), not the display strings shown
		// above.
		String content1Str = db.getHomeFs1( sexyint, bornint, doorint);
		String content2Str = db.getHomeFs2(  sexyint, bornint, doorint);
		sexy_tv.setText(sexyStr);
		born_tv.setText(bornint);
		door_tv.setText(doorStr);
		content1_tv.setText(content1Str);
		content2_tv.setText(content2Str);
		
		// The share text is read back from the text views after they are set, so it matches the
		// screen. It holds a header line followed by one labelled, newline-ended line per field.
		StringBuffer sb = new StringBuffer();
		sb.append(getResources().getString(R.string.app_name));
		sb.append(getResources().getString(R.string.r_title)).append("\n");
		
		sb.append(getResources().getString(R.string.sexy));
		sb.append(sexy_tv.getText().toString()).append("\n");
		
		sb.append(getResources().getString(R.string.born));
		sb.append(born_tv.getText().toString()).append("\n");
		
		sb.append(getResources().getString(R.string.door));
		sb.append(door_tv.getText().toString()).append("\n");
		
		sb.append(getResources().getString(R.string.gaisu));
		sb.append(content1_tv.getText().toString()).append("\n");
		
		sb.append(getResources().getString(R.string.fsxj));
		sb.append(content2_tv.getText().toString()).append("\n");		
		
		new ShowView(this); 
		Bundle param = new Bundle();
		// One bundle feeds both showAdview and getResultButtonGroup, carrying the package name,
		// share text and share title.
		param.putInt("bottomMargin", 50);
		String strEmailSubject = getTitle().toString();
		param.putString("packageName", getPackageName());
		param.putString("weiboText", sb.toString());
		param.putString("shareTitle", strEmailSubject);
		param.putString("goinfo", "5");
		param.putString("gotoweb", "1");
		showAdview(param);
		
		final ShowView sw = new ShowView(this);
		// The callback turns the third function button of the result group into a link to the
		// more-apps screen.
		reViewGroup = sw.getResultButtonGroup(param, new Runnable() {
			public void run() {
				// Assumes the frame holds the popup (RESULT_FRAME_VIEW_ID) containing bt_function3;
				// otherwise this throws NullPointerException.
				Button bt = (Button) sw.getMainFrame().findViewById(ShowView.RESULT_FRAME_VIEW_ID).findViewById(R.id.bt_function3);

				bt.setText(R.string.gengduo);
				bt.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.moreapp_bt), null, null);
				bt.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(HomeFSResult.this, AppMarketMain.class);
						startActivity(intent);
						
					}
				});	
			}
		});	
	}
}
