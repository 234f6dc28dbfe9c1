/*
 * Checks the result screen and the DBOperator readings behind it. open builds HomeFSResult from
 * the intent that HomeFSActivityTest.submit produces, so each screen test also goes through the
 * input screen's label-to-code mapping. getHomeFs1 gives the life-gua text from sex and year, and
 * getHomeFs2 gives the door's star for that gua and a door code. The last two tests cover the
 * ShowView bottom bar and popup on the result screen, found by ShowView's fixed view ids.
 */
package oms.mmc.fortunetelling.independent.homefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import oms.mmc.fortunetelling.treasury.AppMarketMain;
import oms.mmc.independent.ad.dbutil.DBOperator;
import oms.mmc.view.ShowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeFSResultTest {

	private static HomeFSResult open(String sex, String year, String door) {
		// The submit intent becomes the activity's launch intent, so it gets the same extras a
		// real tap on the input screen sends.
		HomeFSResult result = Robolectric.buildActivity(HomeFSResult.class, HomeFSActivityTest.submit(sex, year, door)).setup().get();
		// Runs any work queued on the main looper during setup before the views are read.
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	private static String text(HomeFSResult result, int id) {
		return ((TextView) result.findViewById(id)).getText().toString();
	}

	@Test
	public void resultScreenShowsTheReadingOfTheChoices() {
		HomeFSResult result = open("男", "1985年", "东");
		// The result views show the labels from sexyStr and doorStr and the bare year from
		// bornint.
		assertEquals("男", text(result, R.id.sexy_result));
		assertEquals("1985", text(result, R.id.born_result));
		assertEquals("东", text(result, R.id.door_result));
		assertTrue(text(result, R.id.content1_tv).startsWith("命卦为乾卦，属西四命"));
		assertTrue(text(result, R.id.content2_tv).startsWith("大门得五鬼"));

		// The three cases give three different guas; the second and third get the same door star,
		// 生气, from different doors.
		result = open("女", "1990年", "西南");
		assertTrue(text(result, R.id.content1_tv).startsWith("命卦为艮卦"));
		assertTrue(text(result, R.id.content2_tv).startsWith("大门得生气"));

		result = open("男", "2020年", "西北");
		assertTrue(text(result, R.id.content1_tv).startsWith("命卦为兑卦"));
		assertTrue(text(result, R.id.content2_tv).startsWith("大门得生气"));
	}

	@Test
	public void lifeGuaFollowsSexAndYear() {
		DBOperator db = new DBOperator(RuntimeEnvironment.getApplication());
		// male 1985: 6 乾; female 1985: 0 is 9 离; female 1990: 5 is 8 艮; male 2004: 5 is 2 坤
		assertTrue(db.getHomeFs1("f_Boy", "1985", "1").startsWith("命卦为乾卦"));
		assertTrue(db.getHomeFs1("f_Girl", "1985", "1").startsWith("命卦为离卦"));
		assertTrue(db.getHomeFs1("f_Girl", "1990", "1").startsWith("命卦为艮卦"));
		assertTrue(db.getHomeFs1("f_Boy", "2004", "1").startsWith("命卦为坤卦"));
		// Door code "1" is fixed in these calls and only the gua part is checked; male 1990 gives
		// 坎 with the 东四命 group, where 乾 above belongs to 西四命.
		assertTrue(db.getHomeFs1("f_Boy", "1990", "1").startsWith("命卦为坎卦，属东四命"));
	}

	@Test
	public void eachDoorGivesItsStarForTheGua() {
		DBOperator db = new DBOperator(RuntimeEnvironment.getApplication());
		// a male of 1990 is 坎; doors by early-heaven number: 乾1 兑2 离3 震4 巽5 坎6 艮7 坤8
		String[] stars = { "六煞", "祸害", "延年", "天医", "生气", "伏位", "五鬼", "绝命" };
		for (int door = 1; door <= 8; door++) {
			// The door number is the assertion message, so a failure names the door.
			assertTrue(door + "", db.getHomeFs2("f_Boy", "1990", "" + door).startsWith("大门得" + stars[door - 1]));
		}
	}

	@Test
	public void everyChoiceOfTheInputScreenGivesBothTexts() {
		DBOperator db = new DBOperator(RuntimeEnvironment.getApplication());
		Resources res = RuntimeEnvironment.getApplication().getResources();
		Set<String> texts = new HashSet<String>();
		for (String sex : new String[] { "f_Boy", "f_Girl" }) {
			for (String year : res.getStringArray(R.array.year_option)) {
				// Door codes run from 1 to the length of door_option, the 8 entries of the door
				// spinner.
				for (int door = 1; door <= res.getStringArray(R.array.door_option).length; door++) {
					// Each year_option entry carries a suffix after four digits, as in "1990年", so
					// its first four characters are the year code the input screen sends.
					String born = year.substring(0, 4);
					texts.add(db.getHomeFs1(sex, born, "" + door));
					texts.add(db.getHomeFs2(sex, born, "" + door));
				}
			}
		}
		// Across all 2 × 91 × 8 inputs the two methods return 16 distinct texts in total, so every
		// reading comes from a small fixed set rather than varying by year.
		assertEquals(16, texts.size());
	}

	private static Button bar(HomeFSResult result, int id) {
		// Buttons are looked up inside the bottom view because the popup reuses the same
		// bt_function ids.
		return (Button) result.findViewById(ShowView.RESULT_BOTTOM_VIEW_ID).findViewById(id);
	}

	@Test
	public void resultBarRatesShopsAndShares() {
		HomeFSResult result = open("男", "1985年", "东");
		// View 50501 has a bottom margin of 50; AppMarketMainTest checks for the same id on the
		// market screen.
		assertEquals(50, ((ViewGroup.MarginLayoutParams) result.findViewById(50501).getLayoutParams()).bottomMargin);

		// In order, bar button 1 rates this app in the market, 2 opens the shop page, and 3 shares
		// through a chooser whose EXTRA_INTENT carries the text.
		bar(result, R.id.bt_function1).performClick();
		assertEquals("market://details?id=" + result.getPackageName(), shadowOf(result).getNextStartedActivity().getDataString());
		bar(result, R.id.bt_function2).performClick();
		assertEquals("http://m.vendor.example/Shop/index", shadowOf(result).getNextStartedActivity().getDataString());
		bar(result, R.id.bt_function3).performClick();
		Intent share = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		// The share text is labelled lines built from the displayed sex, year and door, followed
		// by both readings.
		assertTrue(text, text.contains("性别：男\n出生年份：1985\n大门朝向：东\n命卦概述：命卦为乾卦"));
		assertTrue(text.contains("大门风水：大门得五鬼"));
	}

	@Test
	public void morePopupOpensTheSiteAndTheMarketAndHidesOnATouchOutside() {
		HomeFSResult result = open("男", "1985年", "东");
		// The popup is already showing when the screen opens, with its middle row ll_function2
		// hidden, which leaves two buttons.
		ViewGroup popup = (ViewGroup) result.findViewById(ShowView.RESULT_FRAME_VIEW_ID);
		View wrapper = (View) popup.getParent();
		assertEquals(View.VISIBLE, wrapper.getVisibility());
		assertEquals(View.GONE, popup.findViewById(R.id.ll_function2).getVisibility());

		Button site = (Button) popup.findViewById(R.id.bt_function1);
		assertEquals("官方网站", site.getText().toString());
		site.performClick();
		assertEquals("http://m.vendor.example", shadowOf(result).getNextStartedActivity().getDataString());
		Button moreApps = (Button) popup.findViewById(R.id.bt_function3);
		assertEquals("更多应用", moreApps.getText().toString());
		moreApps.performClick();
		assertEquals(AppMarketMain.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

		long now = SystemClock.uptimeMillis();
		((View) wrapper.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, wrapper.getVisibility());
		// Bar button 4 brings the popup back once the looper has run, and the bar is still there
		// afterwards.
		bar(result, R.id.bt_function4).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, wrapper.getVisibility());
		assertNotNull(result.findViewById(ShowView.RESULT_BOTTOM_VIEW_ID));
	}
}
