package oms.mmc.gmbaoku.util;

import android.util.Base64;

/**
 * 数据编码: the data server's protocol carries requests and answers as URL-safe Base64.
 */
public class UtilsTools {

	private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, FLAGS);
	}

	public static byte[] decode(String data) {
		return Base64.decode(data, FLAGS);
	}
}
