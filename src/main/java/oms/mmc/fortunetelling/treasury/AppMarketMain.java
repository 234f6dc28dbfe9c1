/*
 * Shows two plugin lists, one paid and one free, on swipeable pages with a title indicator,
 * loading both off the main thread. onCreate hides the list headers, then a worker thread fills
 * pluginBeans_p and pluginBeans_f through km_p and km_f and posts a result code to the callback
 * Handler. On the main thread, code 1 fills both ListViews and reveals them, while code 0 shows a
 * failure message and a reload button that reruns the same Runnable. A separate AppManageAsyncTask
 * refreshes whichever list adapters exist when it finishes.
 */
package oms.mmc.fortunetelling.treasury;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mm.appmanage.AppManageAsyncTask;

import java.util.ArrayList;

import oms.mmc.baoku.service.RemindReceiver;
import oms.mmc.ui.base.ThemeControlActivity;

import org.taptwo.android.widget.TitleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class AppMarketMain extends ThemeControlActivity {
	LinearLayout layout2;
	TitleFlowIndicator indicator;
	private ViewFlow viewFlow;
	LinearLayout layout1;
	private ProgressBar progressBar;
	public MarketHelp_pay km_p;
	public MarketHelp_free km_f;
	Thread loadAllPluginsThread;
	private Runnable loadAllPlugins;
	private ListView ListView1;
	private ListView ListView2 ;
	private TextView tv;

	private ImageView iv;

	private ArrayList<PluginBean> pluginBeans_p;
	private ArrayList<PluginBean> pluginBeans_f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		String packageName = getPackageName();
		
		// Only package names containing this substring turn the ad view off, and the call is made
		// before super.onCreate runs.
		if(packageName.contains("independent_pay")){
			hasAdView(false);
		}
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.gmbaoku_new_plugins_layout);
		initAppState(this);

		// The tip toast appears while the stored count is 0 to 4, so the first five launches show
		// it. The count still grows on every launch: the fifth launch reads 4 and stores 5, and
		// the sixth reads 5 and shows nothing.
		SharedPreferences sp = getSharedPreferences("tips", MODE_PRIVATE);
		int num = sp.getInt("num", 0);
		if (num < 5) {
			Toast.makeText(this, R.string.baoku_tips, Toast.LENGTH_LONG).show();
		}
		Editor editor = sp.edit();
		num++;
		editor.putInt("num", num);
		editor.commit();

		viewFlow = (ViewFlow) findViewById(R.id.viewflow);

		DiffAdapter adapter = new DiffAdapter(AppMarketMain.this);
		viewFlow.setAdapter(adapter);

		indicator = (TitleFlowIndicator) findViewById(R.id.viewflowindic);
		indicator.setTitleProvider(adapter);
		viewFlow.setFlowIndicator(indicator);

		layout1 = (LinearLayout) findViewById(R.id.header_layout);
		layout2 = (LinearLayout) findViewById(R.id.layout2);
		// 隐藏
		layout1.setVisibility(View.GONE);
		layout2.setVisibility(View.GONE);
		// 开始加载
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		ListView1 = (ListView) findViewById(R.id.ListView1);
		ListView2 = (ListView) findViewById(R.id.ListView2);
		km_p = new MarketHelp_pay(AppMarketMain.this);
		km_f = new MarketHelp_free(AppMarketMain.this);

		// Success needs both loads to return non-null. A null from either, or any exception,
		// becomes code 0. The message comes from callback, so sendToTarget delivers it to
		// handleMessage on the main thread, which then reads the two fields this thread has just
		// written.
		loadAllPlugins = new Runnable() {
			public void run() {
				Message message = callback.obtainMessage();
				try {
					pluginBeans_p = km_p.loadAllPlugins();
					pluginBeans_f = km_f.loadAllPlugins();
					if (pluginBeans_p == null || pluginBeans_f == null) {
						message.what = 0;
					} else {
						message.what = 1;
					}
				} catch (Exception e) {
					message.what = 0;
				}
				message.sendToTarget();
			}
		};
		// callback is a field initialised when the activity is constructed, so it already exists
		// when the worker posts its result.
		loadAllPluginsThread = new Thread(loadAllPlugins);
		loadAllPluginsThread.start();
		// 标题
		iv = (ImageView) findViewById(R.id.right_bt);
		iv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Bundle bundle = new Bundle();
		bundle.putInt("bottomMargin", 0);
		showAdview(bundle);
		
		RemindReceiver.remind(AppMarketMain.this, 1);

	}

	/**
	 * Starts the app-state task with this activity as its argument; its onPostExecute refreshes
	 * both lists.
	 */
	private void initAppState(Context c) {
		appMAsync as = new appMAsync();
		as.execute(c);
	}

	public class appMAsync extends AppManageAsyncTask {
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// The null checks skip any list whose adapter hasn't been set yet, for example when
			// this task finishes before the plugin lists are shown.
			if(km_p.myAdapter!=null)
				km_p.myAdapter.notifyDataSetChanged();
			if(km_f.myAdapter!=null)
				km_f.myAdapter.notifyDataSetChanged();
		}
	}

	private Handler callback = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				km_p.showPlugins(pluginBeans_p, ListView1);
				km_f.showPlugins(pluginBeans_f, ListView2);
				progressBar.cancelLongPress();

				progressBar.setVisibility(View.GONE);
				layout1.setVisibility(View.VISIBLE);
				layout2.setVisibility(View.VISIBLE);
				// Also hides the failure text and reload button left over from an earlier failed
				// attempt.
				findViewById(R.id.failureText).setVisibility(View.GONE);
				findViewById(R.id.reload).setVisibility(View.GONE);
				break;
			case 0:
				{
				progressBar.cancelLongPress();
				progressBar.setVisibility(View.GONE);
				// When checkNetState returns true, the failure is shown with the no_safety_app
				// text; otherwise it is shown with the network-unavailable text.
				if (km_p.checkNetState()) {
					tv = (TextView) findViewById(R.id.failureText);
					tv.setVisibility(View.VISIBLE);
					tv.setText(R.string.no_safety_app);
				} else {
					tv = (TextView) findViewById(R.id.failureText);
					tv.setVisibility(View.VISIBLE);
					tv.setText(R.string.text_network_unavailable);
				}
				Button reload = (Button) findViewById(R.id.reload);
				reload.setVisibility(View.VISIBLE);
				// The listener is set again on each failure. A click neither hides this button nor
				// shows the progress bar; the retry's result arrives through this same handler.
				reload.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// a finished thread cannot be started again, so run the same task on a new one
						loadAllPluginsThread = new Thread(loadAllPlugins);
						loadAllPluginsThread.start();
					}
				});
				break;
			}
			}
		}
	};

	/**
	 * An openCount of -1 marks that the rate button was pressed, and then no prompt is ever shown
	 * again. Otherwise the count goes up by one per call, and the dialog appears once it passes
	 * 10. For example, a stored 10 becomes 11, the dialog shows and 0 is saved, so the next prompt
	 * comes after another eleven calls.
	 */
	private void showRate() {
		SharedPreferences sp_open = getSharedPreferences("baoku", MODE_PRIVATE);
		int openCount = sp_open.getInt("openCount", 0);
		if (openCount > -1) {
			openCount++;
			if (openCount > 10) {
				final AlertDialog rateDialog = new AlertDialog.Builder(
						AppMarketMain.this).create();
				rateDialog.setMessage(this.getString(R.string.content_rate));
				rateDialog.setButton(getResources().getString(
						R.string.go_to_rate),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								SharedPreferences sp_open = getSharedPreferences(
										"baoku", MODE_PRIVATE);
								SharedPreferences.Editor editor = sp_open
										.edit();
								editor.putInt("openCount", -1);
								editor.commit();
								// First tries the store app's own handler activity directly. If
								// starting it throws, it falls back to viewing the web details
								// page for this package.
								try {
									Intent installIntent = new Intent(
											Intent.ACTION_VIEW);
									installIntent
											.setClassName(
													"com.android.vending",
													"com.google.android.finsky.activities.AppsUrlHandlerActivity");
									installIntent.setData(Uri
											.parse("market://details?id="
													+ getPackageName()));
									startActivity(installIntent);
								} catch (Exception e) {
									Intent it = new Intent(
											Intent.ACTION_VIEW,
											Uri
													.parse("https://market.android.com/details?id="
															+ getPackageName()));
									startActivity(it);
								}
							}
						});
				// Cancel only closes the dialog; the count was already reset to 0 when the dialog
				// was shown.
				rateDialog.setButton2(getResources().getString(
						R.string.text_cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								rateDialog.cancel();
							}
						});
				rateDialog.show();
				// show() doesn't block, so 0 is saved at once. A later tap on the rate button then
				// overwrites it with -1.
				openCount = 0;
			}
			SharedPreferences.Editor editor = sp_open.edit();
			editor.putInt("openCount", openCount);
			editor.commit();
		}
	}
}
