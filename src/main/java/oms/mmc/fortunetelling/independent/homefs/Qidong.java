/*
 * Splash screen: shows its layout, sleeps about one second on a background thread, then starts
 * HomeFSActivity and finishes itself. The finally block does this even if the sleep is
 * interrupted.
 */
package oms.mmc.fortunetelling.independent.homefs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Qidong extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qidongjiemian);
		new Thread(){
			public void run() {
				try {
					sleep(1*1000);
				} catch (Exception e) {
					e.printStackTrace();
				}finally{
					Intent it = new Intent();
					it.setClass(Qidong.this, HomeFSActivity.class);
					startActivity(it);
					finish();
				}
			};
		}.start();
	}

}
