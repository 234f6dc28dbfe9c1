/*
 * Converts simplified Chinese text to traditional characters through opencc4j's ZhConverterUtil.
 */
package oms.mmc.gmbaoku.util;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * 简繁转换
 */
public class FontConversion {

	/** 简体转繁体 */
	public static String simpleToCompl(String str) {
		return ZhConverterUtil.toTraditional(str);
	}
}
