/*
 * Exercises GetData against DataServer under HttpClientTestRunner, reading DataServer.requests to
 * see what reached the server. doGetData sends the request encoded by UtilsTools.encode in a GET's
 * data parameter, or sends it raw in a POST after setHttpType(2). It returns the decoded answer,
 * or null. An error answer is asked once more of a second host, and the cmwap preference sends the
 * call through the system proxy.
 */
package oms.mmc.gmbaoku.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import dataserver.DataServer;

import oms.mmc.HttpClientTestRunner;
import oms.mmc.Phone;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HttpClientTestRunner.class)
public class GetDataTest {

	private Context context = RuntimeEnvironment.getApplication();

	@Before
	public void startDataServer() throws Exception {
		Phone.online();
		// Cleared so that index 0 is this test's first request.
		DataServer.requests.clear();
	}

	@Test
	public void getSendsTheEncodedRequestAndDecodesTheAnswer() {
		String answer = new GetData(context).doGetData("#1#45#free#", 45, 1);
		assertTrue(answer, answer.startsWith("[") && answer.contains("每日黄历"));
		// The data parameter is the request encoded with UtilsTools.encode, after a fixed softid
		// and channel.
		assertEquals("GET wap.almanac.example /wallpaper/newwap/data.php?softid=pluginList2&channel=lingjimiaosuan_liuding&data="
				+ UtilsTools.encode("#1#45#free#".getBytes()), DataServer.requests.get(0));
	}

	@Test
	public void postSendsTheRawRequest() {
		GetData gd = new GetData(context);
		gd.setHttpType(2);
		String answer = gd.doGetData("#1#45#pay#", 45, 1);
		assertTrue(answer, answer.contains("八字精批") && answer.contains("¥6.00"));
		assertTrue(DataServer.requests.get(0).startsWith("POST wap.almanac.example /wallpaper/newwap/data.php?softid=pluginList2&"));

		DataServer.stop();
		// With no server the call returns null rather than throwing.
		assertNull(gd.doGetData("#1#45#pay#", 45, 1));
	}

	@Test
	public void anErrorAnswerIsAskedOnceMoreOfTheBackupHost() {
		GetData gd = new GetData(context);
		// The server has no answer for "#1#" and returns error, so GetData asks the second host
		// once and then returns null.
		assertNull(gd.doGetData("#1#", 1, 1));
		List<String> requests = DataServer.requests;
		assertEquals(2, requests.size());
		assertTrue(requests.get(0).startsWith("GET wap.almanac.example /wallpaper/newwap/data.php?softid=check1&"));
		assertTrue(requests.get(1).startsWith("GET wap2.almanac.example /wallpaper/newwap/data.php?softid=check1&"));

		assertTrue(gd.doGetData("#1#45#free#", 45, 1).contains("每日黄历"));
		// The next call starts again at the first host.
		assertTrue(requests.get(2).startsWith("GET wap.almanac.example "));
		assertNull(gd.doGetData("#1#", 1, 1));
	}

	@Test
	public void cmwapGoesThroughTheSystemProxy() throws Exception {
		// isCmwap = 1 in UserInfo2 makes GetData use the proxy. The system properties point at the
		// local proxy and are cleared in finally, so later tests connect directly.
		context.getSharedPreferences("UserInfo2", Context.MODE_PRIVATE).edit().putInt("isCmwap", 1).commit();
		DataServer.startProxy(8080);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "8080");
		try {
			assertTrue(new GetData(context).doGetData("#1#45#free#", 45, 1).contains("每日黄历"));
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
		// An HTTPS call through a proxy opens a CONNECT tunnel to host:443.
		assertEquals("CONNECT wap.almanac.example:443", DataServer.requests.get(0));
	}

	@Test
	public void tarotAsksForTheCardsDrawn() {
		// The drawn card numbers index tarot.txt, and the reading lists each card's line in draw
		// order.
		String reading = new GetData(context).doGetData_Tarot(new int[] { 0, 1, 2, 3, 4, 21 });
		assertTrue(reading, reading.startsWith("0 愚者") && reading.contains("\n21 世界"));
		assertTrue(DataServer.requests.get(0).contains("softid=appfile&"));
	}
}
