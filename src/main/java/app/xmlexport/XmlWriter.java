/*
 * Serializes a DOM document, such as the one ResultXmlBuilder returns, to a file through a JAXP
 * Transformer. Output properties come from StringPool, and one of them takes one of two values
 * depending on GlobalState.isEnabledFlag().
 */
package app.xmlexport;

import app.data.GlobalState;
import app.strings.StringPool;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public class XmlWriter {

	//Writes a DOM document to disk
	public static final void writeDocumentToFile(Document xmlDoc, String filePath) {

		TransformerFactory transformerFactory = TransformerFactory.newInstance();

		// This factory attribute is set outside the try, so a factory that rejects it throws
		// IllegalArgumentException straight to the caller.
		transformerFactory.setAttribute(StringPool.decode(24408),new Integer(3));	
		Transformer transformer=null;
		
		try {
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(StringPool.decode(24422), StringPool.decode(24429));
			transformer.setOutputProperty(StringPool.decode(24433), StringPool.decode(24440));
			transformer.setOutputProperty(StringPool.decode(24444), StringPool.decode(24455));
			// The same flag that makes ResultXmlBuilder.append replace umlauts selects which of
			// the two values this property gets.
			if (GlobalState.isEnabledFlag())
				transformer.setOutputProperty(StringPool.decode(24464), StringPool.decode(24473));
			else
				transformer.setOutputProperty(StringPool.decode(24464), StringPool.decode(24479));
			FileOutputStream fw = new FileOutputStream(filePath);
			transformer.transform(new DOMSource(xmlDoc), new StreamResult( fw ));
			fw.close();
		} catch (TransformerConfigurationException e) {	
			// Every checked failure is rethrown unchecked, so callers see errors without declaring
			// them.
			throw new RuntimeException(e);
		} catch (TransformerException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		
		return;
		
	}

}
