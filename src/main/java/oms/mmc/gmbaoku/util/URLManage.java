/*
 * Builds request URLs for a remote data service from integer request codes. getURL maps each code
 * to an action name and joins the shared base from getRealmName, that action, a channel parameter
 * and the empty data parameter from getEnd. Any payload must therefore be appended after the
 * returned string. The class keeps no per-instance state: every helper and constant is static and
 * the constructor ignores its argument, so any instance gives the same results. A code with no
 * matching case returns null.
 */
package oms.mmc.gmbaoku.util;

import android.content.Context;
import android.util.Log;

public class URLManage {
	
	/**
	 * Host part of every service URL; getRealmName places it between the scheme and the fixed
	 * wallpaper/newwap path.
	 */
	static final String REALM_NAME = "wap.almanac.example";
	private static final String MODE = "newwap";
	private static final String LINGHIT_NAME = "m.fortune.example/";
	/**
	 * Sent as the channel query value on every service URL, and also returned unchanged by
	 * getChannel.
	 */
	private static final String CHANNEL = "lingjimiaosuan_liuding";
	/**
	 * This constant and FORTUNE_SHOP are complete URLs written out in full rather than built
	 * through getScheme. Changing the scheme there does not affect them.
	 */
	public static final String FEED_BACK_URL = "http://m.fortune.example/Index/message";
	public static final String FORTUNE_SHOP = "http://m.fortune.example/Shop/index";
	
	/**
	 * The Context is not stored or used, so the object carries no state.
	 */
	public URLManage(Context context) {
	}

	/**
	 * Single source of the scheme for each URL that getURL builds, including the case 22 site
	 * link.
	 */
	private static String getScheme() {
		return "https://";
	}

	private static String getRealmName() {
		return getScheme() + REALM_NAME + "/wallpaper/" + MODE + "/data.php?softid=";
	}

	private static String getEnd() {
		
		// Ends every service URL with a data parameter that has no value. Whatever is concatenated
		// after getURL's result becomes that value.
		return "&data=";
	}

	public String getURL(int RequestNumber) {
		// Stays null unless a case assigns it, which is how unmatched codes return null.
		String RequestURL = null;
		switch (RequestNumber) {

		case 1:
			RequestURL = getRealmName() + "check1" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "CHECK_UPDATE_URL");
			break;
		case 2:
			RequestURL = getRealmName() + "download" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "DOWNLOAD_URL");
			break;
		case 3:
			RequestURL = getRealmName() + "dayalmanac" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "HUANGLI_UPDATE_URL");
			break;
		case 4:
			RequestURL = getRealmName() + "dayfortune" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "XINGZUO_UPDATE_URL");
			break;
		// Codes 5 to 11, 14, 17 to 21, 27 to 29, 35 and 43 all build the identical "appfile" URL.
		// Only their log text differs, so the returned string alone cannot tell these requests
		// apart.
		case 5:
			RequestURL = getRealmName() + "appfile" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "LINGXIAN_REQUEST_URL");
			break;
		case 6:
			RequestURL = getRealmName() + "appfile" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "XINGMING_REQUEST_URL");
			break;
		case 7:
			RequestURL = getRealmName() + "appfile" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "SHENGRIMIMA_REQUEST_URL");
			break;
		case 8:
			RequestURL = getRealmName() + "appfile" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "QIANSHI_REQUEST_URL");
			break;
		case 9:
			RequestURL = getRealmName() + "appfile" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "BAZI_REQUEST_URL");
			break;
		case 10:
			RequestURL = getRealmName() + "appfile" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "QHAO_REQUEST_URL");
			break;
		case 11:
			RequestURL = getRealmName() + "appfile" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "SHOUJI_REQUEST_URL");
			break;
		case 12:
			RequestURL = getRealmName() + "dayalmanacdesktop" + "&channel="
					+ CHANNEL + getEnd();
			Log.i("RequestURL", "WIDGET_YI_JI");
			break;
		case 13:
			RequestURL = getRealmName() + "feedback" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "SAND_SUGGEST");
			break;
		case 14:
			RequestURL = getRealmName() + "appfile" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "CHOUQIAN_SHENGCHEN_ADD");
			break;
		case 15:
			RequestURL = getRealmName() + "userinfo" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "SEND_USERINFO");
			break;
		case 16:
			RequestURL = getRealmName() + "info" + "&channel=" + CHANNEL
					+ getEnd();
			// From here through case 21 the log tag is the label itself rather than "RequestURL",
			// so filtering logs by that tag misses these codes.
			Log.i("GET_DOWNLOAD_INFO", "GET_DOWNLOAD_INFO");
			break;
		case 17:
			RequestURL = getRealmName() + "appfile" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("GET_XINGZUOPEIDUI_URL", "GET_XINGZUOPEIDUI_URL");
			break;
		case 18:
			RequestURL = getRealmName() + "appfile" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("GET_SHENGXIAOPEIDUI_URL", "GET_SHENGXIAOPEIDUI_URL");
			break;
		case 19:
			RequestURL = getRealmName() + "appfile" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("GET_XUEXINGPEIDUI_URL", "GET_XUEXINGPEIDUI_URL");
			break;
		case 20:
			RequestURL = getRealmName() + "appfile" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("SHENFENZHENG_REQUEST_URL", "SHENFENZHENG_REQUEST_URL");
			break;
		case 21:
			RequestURL = getRealmName() + "appfile" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("GET_XINNIANYUNCHENG_URL", "GET_XINNIANYUNCHENG_URL");
			break;
		case 22:
			// The only case that skips getRealmName and getEnd, giving a bare site address with no
			// softid, channel or data parameter. Appending a payload to it does not form a data
			// parameter.
			RequestURL = getScheme() + LINGHIT_NAME;
			Log.i("GO_WAP_URL", "GO_WAP_URL");
			break;
		case 23:
			RequestURL = getRealmName() + "weekfortune" + "&channel=" + CHANNEL
					+ getEnd();
			Log.i("RequestURL", "GET_XINGZUO_ZHOUYUE");
			break;
		case 24:
			RequestURL = getRealmName() + "join" + "&channel=" + CHANNEL
			+ getEnd();
			Log.i("RequestURL", "USER_REGISTER");
			break;
		case 25:
			RequestURL = getRealmName() + "login2" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "USER_LOGIN");
			break;
		case 26:
			RequestURL = getRealmName() + "boxLink" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GET_NOTICE_URL");
			break;
		case 27:
			RequestURL = getRealmName() + "appfile" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GET_TIANHOUQIAN_URL");
			break;
		case 28:
			RequestURL = getRealmName() + "appfile" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GET_GUANYINQIAN_URL");
			break;
		case 29:
			RequestURL = getRealmName() + "appfile" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GET_CHEGONGQIAN_URL");
			break;
		case 30:
			RequestURL = getRealmName() + "changePW" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "ALTER_PASSWORD");
			break;
		case 31:
			RequestURL = getRealmName() + "fortuneZS" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GET_ZHISHU_URL");
			break;
		case 32:
			RequestURL = getRealmName() + "userNew1" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "USERNAME_SEND_INFO");
			break;
		case 33:
			RequestURL = getRealmName() + "userPost" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GET_USER_INFO");
			break;
		case 34:
			RequestURL = getRealmName() + "saveUserTags" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "YAOQIAN_JIEGUO_SEND");
			break;
		case 35:
			RequestURL = getRealmName() + "appfile" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GET_HUANGDAXIANQIAN_URL");
			break;
		case 36:
			RequestURL = getRealmName() + "postUserTags" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GET_MY_YAOQIAN_URL");
			break;
		case 37:
			RequestURL = getRealmName() + "fortuneZS2" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GET_ZHISHU_NEWURL");
			break;
		case 38:
			RequestURL = getRealmName() + "dayLead" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GET_MEIRI_TIXING");
			break;
		case 39:
			RequestURL = getRealmName() + "downTarot" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "TAROT_DOWNLOAD");
			break;
		case 40:
			RequestURL = getRealmName() + "checkPlugin" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "CHECK_PLUGIN_URL");
			break;					
		case 41:
			RequestURL = getRealmName() + "pluginList" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GO_MARKET_XML");
			break;	
		case 42:
			RequestURL = getRealmName() + "scoreManage" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "RequestUserPoint");
			break;	
		case 43:
			RequestURL = getRealmName() + "appfile" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GET_JIEXI_QIANWEN");
			break;
		case 44:
			RequestURL = getRealmName() + "newTagsList" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GET_QIANWEN_LIST");
			break;
			
		// Cases 45 and 46 log the same "NewAppMarket" message although their actions differ
		// (pluginList2 and downPlugin). The log cannot distinguish them, but the URLs can.
		case 45:
			RequestURL = getRealmName() + "pluginList2" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "NewAppMarket");
			break;		
			
		case 46:
			RequestURL = getRealmName() + "downPlugin" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "NewAppMarket");
			break;		
			
		case 47:
			RequestURL = getRealmName() + "specialcheck" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "specialcheck");
			break;		
		case 48:
			RequestURL = getRealmName() + "emailInsert" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "RequestEmailSend");
			break;			
		case 49:
			RequestURL = getRealmName() + "backPW" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "RequestPWBack");
			break;			
		
		// Actions are case-sensitive parts of the query string, so names such as "newplugin" here
		// and "checkPlugin" above must be kept exactly as written.
		case 50:
			RequestURL = getRealmName() + "newplugin" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "RequestNewplugin");
			break;			
			
		case 51:
			RequestURL = getRealmName() + "userPost1" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GetUserJSONData");
			break;			
			
		case 52:
			RequestURL = getRealmName() + "updateTips" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "updateTips");
			break;			
			
		case 53:
			RequestURL = getRealmName() + "search" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "AppMarketSearch");
			break;			
					
		case 54:
			RequestURL = getRealmName() + "scoreTop" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GETJFTOP");
			break;			
			
		case 55:
			RequestURL = getRealmName() + "updateManage" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "updateManage");
			break;			

		case 56:
			RequestURL = getRealmName() + "mailCheck" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "EMAILCHECK");
			break;			
			
		case 57:
			RequestURL = getRealmName() + "accessRecord" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "DoLoginStatistics");
			break;			
			
		case 58:
			RequestURL = getRealmName() + "userMessage" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "userMessage");
			break;			
			
		case 59:
			RequestURL = getRealmName() + "dayDate" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "dayDate");
			break;	
			
		case 60:
			RequestURL = getRealmName() + "deletags" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "DELETE QIANWEN");
			break;
			
		case 61:
			RequestURL = getRealmName() + "newTips" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GET App Updata Info");
			break;
			
		case 62:
			RequestURL = getRealmName() + "getScore" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "ping fen");
			break;

		// There is no case 63, so 63 falls through to default and returns null like any other
		// unmatched code.
		case 64:
			RequestURL = getRealmName() + "remindInfo" + "&channel="+ CHANNEL  + getEnd();
			Log.i("RequestURL", "GET_REMIND_INFO");
			break;

		// Reached for 0, negative numbers, 63 and anything above 64. The method returns null
		// without logging, so callers must check before using the result.
		default:
			break;
		}
		return RequestURL;
	}
	/**
	 * Returns the same constant that getURL embeds as the channel parameter. A caller comparing or
	 * reusing it therefore sees exactly what the URLs send.
	 */
	public String getChannel() {
		return CHANNEL;
	}
}
