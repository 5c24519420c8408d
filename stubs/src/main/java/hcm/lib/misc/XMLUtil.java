package hcm.lib.misc;

import hcm.lib.exception.LDException;

import java.io.StringReader;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.InputSource;

/**
 * Stand-in for the hcm library's XMLUtil (the hcm library can't be had): parses XML text into a JDOM document and
 * writes an element back as text. External entities and DTDs are read as empty, never loaded.
 */
public class XMLUtil {

	public static Document buildFromString(String xml) throws LDException {
		if (xml == null)
			throw new LDException("XMLUtil", "no XML to parse", null);
		try {
			SAXBuilder builder = new SAXBuilder();
			builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
			return builder.build(new StringReader(xml));
		} catch (Exception e) {
			throw new LDException("XMLUtil", "can't parse XML: " + e.getMessage(), e);
		}
	}

	/**
	 * pretty: indented output; otherwise the text is kept exactly as it is.
	 */
	public static String outputString(Element element, boolean pretty) throws LDException {
		return new XMLOutputter(pretty ? Format.getPrettyFormat() : Format.getRawFormat()).outputString(element);
	}
}
