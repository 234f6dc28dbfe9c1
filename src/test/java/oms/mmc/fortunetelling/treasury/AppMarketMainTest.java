/*
 * Runs the plugin market screen against DataServer. The screen loads the paid and free plugin
 * lists on loadAllPluginsThread and shows them in two lists, paged by a ViewFlow with a title
 * indicator. Each item's button follows what the package manager reports as installed. The loaded
 * helper joins that thread and idles the main looper, and each test that reads the lists calls it
 * first. The failure tests stop the server or the network and check the reload path.
 */
package oms.mmc.fortunetelling.treasury;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.appmanage.AppManageAsyncTask;

import dataserver.DataServer;

import oms.mmc.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.taptwo.android.widget.TitleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

@RunWith(RobolectricTestRunner.class)
public class AppMarketMainTest {

	@Before
	public void startDataServer() throws Exception {
		// Each test starts from Phone.online(); the failure tests then depart from that state by
		// stopping DataServer or removing the network.
		Phone.online();
	}

	/** Waits for the market's loading thread and hands its result to the screen. */
	private static AppMarketMain loaded(AppMarketMain market) throws InterruptedException {
		// The 20000 ms limit keeps a hung load from stalling the run, and the list checks then
		// fail. Idling afterwards delivers whatever the thread queued for the views.
		market.loadAllPluginsThread.join(20000);
		shadowOf(Looper.getMainLooper()).idle();
		return market;
	}

	private static View item(AppMarketMain market, int list, int position) {
		ListView listView = (ListView) market.findViewById(list);
		// Builds the row straight from the adapter, so a row can be checked even when its list is
		// hidden.
		return listView.getAdapter().getView(position, null, listView);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void marketListsThePaidAndFreePluginsOfTheServer() throws Exception {
		AppMarketMain market = loaded(Robolectric.buildActivity(AppMarketMain.class).setup().get());
		// The swipe hint toast appears at launch; tipsShowOnTheFirstFiveLaunchesOnly covers when
		// it stops.
		assertEquals("左右滑动可切换付费插件与免费插件", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, market.findViewById(R.id.progressBar).getVisibility());
		assertEquals(View.VISIBLE, market.findViewById(R.id.layout2).getVisibility());
		// Each list holds three entries. Paid row 0 shows its name, price and 下载, since nothing is
		// installed in this test.
		assertEquals(3, ((ListView) market.findViewById(R.id.ListView1)).getCount());
		assertEquals(3, ((ListView) market.findViewById(R.id.ListView2)).getCount());
		View paid = item(market, R.id.ListView1, 0);
		assertEquals("八字精批", text(paid, R.id.plugsName));
		assertEquals("¥6.00", text(paid, R.id.pay_num));
		assertEquals("下载", text(paid, R.id.operationBtn));
		assertEquals("每日黄历", text(item(market, R.id.ListView2, 0), R.id.plugsName));
		assertNotNull(market.findViewById(50501));
		// Opening the market also schedules an alarm with AlarmManager.
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager.class)).getNextScheduledAlarm());

		market.findViewById(R.id.right_bt).performClick();
		assertTrue(market.isFinishing());
	}

	@Test
	public void tipsShowOnTheFirstFiveLaunchesOnly() {
		// The launch count persists across builds within one test, so launches 1 to 5 show the
		// toast and the sixth does not.
		for (int launch = 1; launch <= 6; launch++) {
			// Reset before each launch so only that launch's toast is seen.
			ShadowToast.reset();
			Robolectric.buildActivity(AppMarketMain.class).setup();
			assertEquals(launch <= 5, ShadowToast.getLatestToast() != null);
		}
	}

	@Test
	public void swipeTurnsThePageAndTheIndicatorFollows() throws Exception {
		AppMarketMain market = loaded(Robolectric.buildActivity(AppMarketMain.class).setup().get());
		ViewFlow flow = (ViewFlow) market.findViewById(R.id.viewflow);
		ViewGroup indicator = (TitleFlowIndicator) market.findViewById(R.id.viewflowindic);
		assertEquals("付费插件", ((TextView) indicator.getChildAt(0)).getText().toString());
		assertEquals("免费插件", ((TextView) indicator.getChildAt(1)).getText().toString());
		assertTrue(indicator.getChildAt(0).isSelected());

		// 300 to 20 is a leftward swipe, which advances to page 1. A second one on the last page
		// stays at 1, and the reverse swipe goes back to 0.
		swipe(flow, 300, 20);
		assertEquals(1, flow.getSelectedItemPosition());
		// Pages other than the current one are set GONE.
		assertEquals(View.GONE, market.findViewById(R.id.ListView1).getVisibility());
		assertEquals(View.VISIBLE, market.findViewById(R.id.ListView2).getVisibility());
		assertTrue(indicator.getChildAt(1).isSelected());
		assertFalse(indicator.getChildAt(0).isSelected());
		swipe(flow, 300, 20);
		assertEquals(1, flow.getSelectedItemPosition());
		swipe(flow, 20, 300);
		assertEquals(0, flow.getSelectedItemPosition());
	}

	private static void swipe(View view, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		// The three events share one downTime. The MOVE at the midpoint exceeds the touch slop, so
		// ViewFlow takes the gesture from the list. The UP picks the page by the sign of toX −
		// fromX.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	/**
	 * Registers a package with the given versionCode and a launcher activity named package +
	 * ".Main", so the market can read the installed version and find an activity to start.
	 */
	private static void install(String packageName, int versionCode) {
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = versionCode;
		packages.installPackage(info);
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		packages.addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(main, launcher);
	}

	@Test
	public void itemButtonFollowsTheInstallState() throws Exception {
		// bazi is installed at version 3 and ziwei at 1. Below, the first row expects 已安装 and the
		// second 更新, and the third row, xingming, is not installed.
		install("com.example.plugin.bazi", 3);
		install("com.example.plugin.ziwei", 1);
		AppMarketMain market = loaded(Robolectric.buildActivity(AppMarketMain.class).setup().get());
		long start = System.currentTimeMillis();
		// Install state arrives asynchronously. Poll for up to 5000 ms until AppManageAsyncTask
		// reports version 3 for bazi, idling the looper so the result reaches the views.
		while (AppManageAsyncTask.getVersionCode("com.example.plugin.bazi") != 3 && System.currentTimeMillis() - start < 5000) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View installed = item(market, R.id.ListView1, 0);
		assertEquals("已安装", text(installed, R.id.operationBtn));
		// An installed plugin's button launches its launcher activity, while the update and
		// download buttons open the market page for that package.
		installed.findViewById(R.id.operationBtn).performClick();
		assertEquals("com.example.plugin.bazi.Main", shadowOf(market).getNextStartedActivity().getComponent().getClassName());

		View older = item(market, R.id.ListView1, 1);
		assertEquals("更新", text(older, R.id.operationBtn));
		older.findViewById(R.id.operationBtn).performClick();
		assertEquals("market://details?id=com.example.plugin.ziwei", shadowOf(market).getNextStartedActivity().getDataString());
		item(market, R.id.ListView1, 2).findViewById(R.id.operationBtn).performClick();
		assertEquals("market://details?id=com.example.plugin.xingming", shadowOf(market).getNextStartedActivity().getDataString());
	}

	@Test
	public void failedLoadOffersReloadWhichLoadsOnceTheServerIsBack() throws Exception {
		DataServer.stop();
		AppMarketMain market = loaded(Robolectric.buildActivity(AppMarketMain.class).setup().get());
		// With the server stopped the load fails, and the failure text and reload button replace
		// the lists in layout2.
		assertEquals("暂时没有可用的插件", ((TextView) market.findViewById(R.id.failureText)).getText().toString());
		Button reload = (Button) market.findViewById(R.id.reload);
		assertEquals(View.VISIBLE, reload.getVisibility());
		assertEquals(View.GONE, market.findViewById(R.id.layout2).getVisibility());

		// Reloading while the server is still down fails again and keeps the lists hidden.
		reload.performClick();
		loaded(market);
		assertEquals(View.GONE, market.findViewById(R.id.layout2).getVisibility());

		// Restarting on the same port 443 lets the next reload fill the lists.
		DataServer.start(443);
		reload.performClick();
		loaded(market);
		assertEquals(View.VISIBLE, market.findViewById(R.id.layout2).getVisibility());
		assertEquals(3, ((ListView) market.findViewById(R.id.ListView2)).getCount());
	}

	@Test
	public void failedLoadWithoutNetworkSaysSo() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		DataServer.stop();
		AppMarketMain market = loaded(Robolectric.buildActivity(AppMarketMain.class).setup().get());
		// With no active network the failure text differs from the server-down text above, so the
		// screen checks connectivity before it reports.
		assertEquals("网络不可用，请检查网络设置", ((TextView) market.findViewById(R.id.failureText)).getText().toString());
	}
}
