/*
 * Collects the text of the content1 and content2 elements of a SAX-parsed XML document into a
 * Result object. startDocument creates a fresh Result, startElement records the current element
 * name, characters appends text to the matching field, and endElement clears the name. getResult
 * is read once parsing is finished.
 */
package oms.mmc.fortunetelling.independent.homefs;

import android.util.Log;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxResultXML extends DefaultHandler {
    /**
     * Name of the element whose text is being read; empty once that element closes.
     */
    private String lastEl = "";
    private Result result;

    public Result getResult() {
        Log.i("a", this.result.getContent1() + "==" + this.result.getContent2());
        return this.result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // The parser may hand an element's text over in several chunks, so each one is appended.
        String text = new String(ch, start, length);
        if ("content1".equals(this.lastEl)) {
            this.result.setContent1(this.result.getContent1() == null ? text : this.result.getContent1() + text);
        } else if ("content2".equals(this.lastEl)) {
            this.result.setContent2(this.result.getContent2() == null ? text : this.result.getContent2() + text);
        }
        Log.i("a", "characters");
    }

    @Override
    public void endDocument() throws SAXException {
    }

    @Override
    public void startDocument() throws SAXException {
        // Replaces any Result handed to setResult before parsing.
        this.result = new Result();
        Log.i("a", "startDocument");
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        this.lastEl = localName;
        Log.i("a", "startElement");
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Without this reset, whitespace after a closing tag would be appended to that field.
        this.lastEl = "";
    }
}
