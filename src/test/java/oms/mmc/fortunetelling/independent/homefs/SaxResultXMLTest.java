/*
 * Feeds a small result document to SaxResultXML through a namespace-aware SAX reader and reads
 * content1 and content2 back. The escaped &lt; and &gt; must come out as < and > in the text. The
 * newlines between the elements must not leak into either field.
 */
package oms.mmc.fortunetelling.independent.homefs;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

@RunWith(RobolectricTestRunner.class)
public class SaxResultXMLTest {

	@Test
	public void readsBothContentsAndNothingBetweenThem() throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XMLReader reader = factory.newSAXParser().getXMLReader();
		SaxResultXML handler = new SaxResultXML();
		reader.setContentHandler(handler);
		reader.parse(new InputSource(new StringReader("<result>\n<content1>乾卦&lt;西四命&gt;</content1>\n<content2>五鬼</content2>\n</result>")));
		assertEquals("乾卦<西四命>", handler.getResult().getContent1());
		assertEquals("五鬼", handler.getResult().getContent2());
	}
}
