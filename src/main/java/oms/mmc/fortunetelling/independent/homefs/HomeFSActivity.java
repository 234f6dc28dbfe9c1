/*
 * Collects gender, birth-year and door choices from three spinners and opens the result screen
 * with them. It also links to a more-apps screen and a paid store listing, and shows a periodic
 * rating prompt. onCreate inflates the layout, initViews wires the spinners and buttons, then
 * showRate updates the launch counter kept in the "baoku" preferences. On submit, getS and getD
 * turn spinner positions into the codes the result screen queries with.
 */
package oms.mmc.fortunetelling.independent.homefs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import oms.mmc.fortunetelling.treasury.AppMarketMain;
import oms.mmc.ui.base.ThemeControlActivity;

public class HomeFSActivity extends ThemeControlActivity {
	
	private Button cs_bt;
	private ArrayAdapter sexAdapter;
	private ArrayAdapter bornAdapter;
	private ArrayAdapter doorAdapter;
	private Result results = null;

	private Spinner sexy_sp, born_sp, door_sp;
	
	private String [] sexys, borns, doors;
	
	private String sexyStr, bornStr, doorStr;
	/**
	 * Each of these is overwritten only for a known spinner position, so an unmatched position
	 * returns the previous value, which is null before the first match.
	 */
	private String sexy, born, door;
	private Button gd_bt;
	private Button pay_bt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		initViews();
		showRate();	
	}
	
	public void initViews(){
		cs_bt = (Button) findViewById(R.id.submitBt);
		gd_bt = (Button) findViewById(R.id.gengduo);
		pay_bt = (Button) findViewById(R.id.pay);
		sexy_sp = (Spinner) findViewById(R.id.sexy_sp);
		born_sp = (Spinner) findViewById(R.id.born_sp);
		door_sp = (Spinner) findViewById(R.id.door_sp);
		borns = getResources().getStringArray(R.array.year_option);
		sexys = getResources().getStringArray(R.array.sexy_option);
		doors = getResources().getStringArray(R.array.door_option);              
		
		// Each adapter reads the same resource array as the matching String array above, so a
		// spinner position indexes the right entry in that array.
		sexAdapter = ArrayAdapter.createFromResource(this,
				R.array.sexy_option,R.layout.my_normal_spinner_item_style);
		sexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sexy_sp.setAdapter(sexAdapter);
		
		bornAdapter = ArrayAdapter.createFromResource(this,
				R.array.year_option,R.layout.my_normal_spinner_item_style);
		bornAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		born_sp.setAdapter(bornAdapter);
		
		doorAdapter = ArrayAdapter.createFromResource(this,
				R.array.door_option,R.layout.my_normal_spinner_item_style);
		doorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		door_sp.setAdapter(doorAdapter);
		
		cs_bt.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Display text is forwarded alongside the codes: the result screen shows sexyStr
				// and doorStr but queries with sexyint and doorint.
				sexyStr = sexy_sp.getSelectedItem().toString();
				bornStr = born_sp.getSelectedItem().toString();
				doorStr = door_sp.getSelectedItem().toString();
				String sexyint = getS();
				String doorint = getD();
				// The year code is the first four characters of the selected entry; an entry
				// shorter than four characters would throw StringIndexOutOfBoundsException.
				String bornint = bornStr.substring(0, 4);
				Intent intent = new Intent(HomeFSActivity.this, HomeFSResult.class);
				intent.putExtra("bornint", bornint);
				intent.putExtra("sexyStr", sexyStr);
				intent.putExtra("doorStr", doorStr);
				intent.putExtra("sexyint", sexyint);
				intent.putExtra("doorint", doorint);
				startActivity(intent);	
			}
		});
		
		gd_bt.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(HomeFSActivity.this , AppMarketMain.class);
				startActivity(intent);
			}
		});
		
		pay_bt.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				try {
					// Targets the store app's URL-handler activity by explicit class name; if that
					// launch throws, for example because the activity is absent, the catch opens
					// the listing through a generic view intent instead.
					Intent installIntent = new Intent(Intent.ACTION_VIEW);
					installIntent
							.setClassName("com.android.vending",
									"com.google.android.finsky.activities.AppsUrlHandlerActivity");
					installIntent.setData(Uri
							.parse("market://details?id=oms.mmc.fortunetelling.independent_pay.homefs"));
					startActivity(installIntent);
				} catch (Exception e) {
					Intent it = new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://market.android.com/details?id=oms.mmc.fortunetelling.independent_pay.homefs"));
					startActivity(it);
				}
			}
		});
		
	}
	
	//选取性别信息
	public  String  getS()
	{	
		// Position 0 gives "f_Boy" and 1 gives "f_Girl"; these fixed strings, not the localized
		// spinner text, become sexyint.
		int  i = sexy_sp.getSelectedItemPosition();		
		switch (i) {
		case 0:
			sexy = "f_Boy";
			break;
		case 1:
			sexy = "f_Girl";
			break;
		default:			
			break;
		}
		return sexy;
	
	}
	
	
	public void getB()
	{	
		// Keeps the selected year entry minus its last character; an empty entry would make the
		// length negative and throw.
		int  i = born_sp.getSelectedItemPosition();
		String bornStr = borns[i];
		char [] temp = bornStr.toCharArray();
        born = new String(temp, 0, temp.length -1);

	}
	
	
		
	public String getD()
	{	
		// Positions map to codes out of order, e.g. position 0 gives "4" and position 7 gives "1",
		// so reordering the door_option array means changing this table too.
		int  i = door_sp.getSelectedItemPosition();		
		switch (i) {
		case 0:
			door = "4";
			break;
		case 1:
			door = "3";
			break;
		case 2:
			door = "2";
			break;
		case 3:
			door = "6";
			break;
		case 4:
			door = "5";
			break;
		case 5:
			door = "7";
			break;
		case 6:
			door = "8";
			break;
		case 7:
			door = "1";
			break;
		
		default:			
			break;
		}
		
		return door;
	
	}
	
	private void showRate(){
		SharedPreferences preferences = getSharedPreferences("baoku", MODE_PRIVATE);
		// A count of -1 means the user chose to rate, which skips this block on every later
		// launch.
		int openCount = preferences.getInt("openCount", 0);
		if (openCount > -1) {
//			 提示应用评价
			openCount++;
			// Stored 10 becomes 11 here, so the dialog shows and 0 is saved; starting from 0 it
			// fires again on the eleventh launch after.
			if (openCount > 10) {
				final AlertDialog rateDialog = new AlertDialog.Builder(this).create();
				rateDialog.setMessage(getString(R.string.content_rate));
				rateDialog.setButton(getResources().getString(R.string.go_to_rate), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						final SharedPreferences preferences = getSharedPreferences("baoku", MODE_PRIVATE);
						SharedPreferences.Editor editor = preferences.edit();
						// This click runs after onCreate has already committed 0 below, so -1
						// overwrites it and permanently disables the prompt.
						editor.putInt("openCount", -1);
						editor.commit();
						
						try {
							Intent installIntent = new Intent(Intent.ACTION_VIEW);
							installIntent
									.setClassName("com.android.vending",
											"com.google.android.finsky.activities.AppsUrlHandlerActivity");
							installIntent.setData(Uri.parse("market://details?id="
									+ getPackageName()));
							startActivity(installIntent);
						} catch (Exception e) {
							Intent it = new Intent(Intent.ACTION_VIEW, Uri
									.parse("https://market.android.com/details?id="
											+ getPackageName()));
							startActivity(it);
						}

					}
				});

				rateDialog.setButton2(getResources().getString(R.string.text_cancel), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						rateDialog.cancel();
					}
				});
				rateDialog.show();
				openCount = 0;
			}
			// Saves the incremented count, or 0 when the dialog was just shown; commit writes
			// synchronously.
			SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("openCount", openCount);  
            editor.commit();  
		}
		
	}
}
