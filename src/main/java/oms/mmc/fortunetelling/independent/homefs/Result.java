package oms.mmc.fortunetelling.independent.homefs;

/**
 * 测算结果: the two texts that SaxResultXML reads from content1 and content2.
 */
public class Result {

	private String content1;
	private String content2;

	public String getContent1() {
		return content1;
	}

	public void setContent1(String content1) {
		this.content1 = content1;
	}

	public String getContent2() {
		return content2;
	}

	public void setContent2(String content2) {
		this.content2 = content2;
	}
}
