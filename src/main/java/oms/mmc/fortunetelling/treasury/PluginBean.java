/*
 * Immutable record of one plugin parsed from the server list: its display name, its package name,
 * the listed version code that is compared with the installed one, and its price.
 */
package oms.mmc.fortunetelling.treasury;

/**
 * 插件信息: one plugin of the market's lists.
 */
public class PluginBean {

	private String name;
	private String packageName;
	private int versionCode;
	/** 价格, 免费插件为 null */
	private String price;

	public PluginBean(String name, String packageName, int versionCode, String price) {
		this.name = name;
		this.packageName = packageName;
		this.versionCode = versionCode;
		this.price = price;
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getPrice() {
		return price;
	}
}
