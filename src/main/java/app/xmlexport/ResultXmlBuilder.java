package app.xmlexport;

import app.data.GlobalState;
import app.data.Game;
import app.data.Record;
import app.data.TextCase;
import app.strings.StringPool;
import app.table.TableEditorController;

import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import springen.sprmodel.TeilnehmerSpr;
import springen.sprmodel.WettkampfSpr;

public class ResultXmlBuilder {

	/**
	 * Builds a result XML document from the given result lists
	 * 
	 * @param results result lists, the first one holds the records to export
	 * @param tableEditorController controller providing the data session
	 * @return new XML document, or null if there is nothing to export
	 */
	public static final Document buildResultDocument(Vector results, TableEditorController tableEditorController) {
		
		Document retVal = null;

		DocumentBuilderFactory dbf;
		DocumentBuilder db;
		boolean teamMode = false;
		try {
			dbf = DocumentBuilderFactory.newInstance();
			db = dbf.newDocumentBuilder();
			retVal = db.newDocument();
		} catch (ParserConfigurationException e) {}

		// A parser configuration failure leaves retVal null, so the caller gets null instead of an
		// exception.
		if (null == retVal) return retVal;	// Unable to get document, quit

		// No result lists, or an empty first list, also yields null; only the first list becomes
		// entries.
		if (results.size() == 0) return null;
		Vector resultsA = (Vector)results.elementAt(0);
		if (resultsA.size() == 0) return null;		// nothing to export

		// the first record is added to the data session and its game is looked up
		Record rec = (Record)resultsA.elementAt(0);
		
		tableEditorController.getDataSession().addRecord(rec);
		// The game is captured right after the record is added and is re-applied after the entry
		// loop, before the group lists are read.
		Game gameCp = tableEditorController.getDataSession().getGame(rec);
		// Label names are read at fixed positions 0 to 11, so this array must hold at least 12
		// entries.
		String[] bezeichnung = tableEditorController.getDataSession().getLabelNames();
		String[] bezeichnungIntern = tableEditorController.getDataSession().getTagNames();
		// Value names are read at positions 0 to 4 and 12 to 23, but only when extra tag names
		// exist.
		String[] extraBezeichnung = tableEditorController.getDataSession().getValueNames();
		String[] extraBezeichnungIntern = tableEditorController.getDataSession().getExtraTagNames();

		//Prefix for the element names
		String suffix = StringPool.decode(7039);
		//For these type codes the prefix depends on the configured name...
		if (tableEditorController.getDataSession().getTypeCode().equals(StringPool.decode(24490)) || tableEditorController.getDataSession().getTypeCode().equals(StringPool.decode(24502)) || tableEditorController.getDataSession().getTypeCode().startsWith(StringPool.decode(24510))) {
			// The name is checked only for these type codes; for any other name the default prefix
			// stays.
			String sprName = GlobalState.getNameA();		    		
			if (sprName.equals(StringPool.decode(4269))) {
				suffix = StringPool.decode(24523);
			} else
			if (sprName.equals(StringPool.decode(24526))) {
				suffix = StringPool.decode(5063);		
			}
		}

		//Set the participant identifier
		String participantIdentifier = StringPool.decode(24553);
		// Team mode changes the participant element name and reduces the participant and result
		// fields written below.
		if (tableEditorController.getDataSession().isTeamMode()) {
			participantIdentifier = StringPool.decode(5090);
			teamMode = true;
		}
			
		//Create the root node...
		Element rootNode = retVal.createElement(StringPool.decode(24564));
		retVal.appendChild(rootNode);
		
		//Create the header node from the label names...
		Element headerNode = retVal.createElement(StringPool.decode(24575));
		// Labels 0 and 1 become header attributes, 2 to 6 child elements, 7 to 9 go into a group
		// node, and 10 and 11 follow it. Empty labels are skipped, but the group node is always
		// added, even if empty.
		for (int t = 0; t < 2; t++)
			if (bezeichnung[t].length() > 0) headerNode.setAttribute(bezeichnungIntern[t], bezeichnung[t]);
		for (int t = 2; t < 7; t++)
			if (bezeichnung[t].length() > 0) append(retVal, bezeichnungIntern[t], bezeichnung[t], headerNode);
		Element headerGroupNode = retVal.createElement(StringPool.decode(24586));
		for (int t = 7; t < 10; t++)
			if (bezeichnung[t].length() > 0) append(retVal, bezeichnungIntern[t], bezeichnung[t], headerGroupNode);
		headerNode.appendChild(headerGroupNode);
		for (int t = 10; t < 12; t++)
			if (bezeichnung[t].length() > 0) append(retVal, bezeichnungIntern[t], bezeichnung[t], headerNode);
		rootNode.appendChild(headerNode);
		
		//Create the data node...
		Element dataNode = retVal.createElement(suffix + StringPool.decode(24595));
		rootNode.appendChild(dataNode);

		
		//Extra name part of the detail node
		String tempString = new String();
		// The extra name part stays empty unless this prefix is in use, so the detail element name
		// changes only for it.
		if (suffix.equals(StringPool.decode(5063))) {
			tempString = StringPool.decode(24601);
		}
		
	//Detail data from the extra values...
	if (extraBezeichnungIntern != null) {
		// The detail section exists only when extra tag names exist. Values 0 to 4 are skipped
		// when empty, while the three person nodes and the extra node are always written, even
		// with empty text.
		Element detailNode = retVal.createElement(suffix + StringPool.decode(24605) + tempString);
		for (int s = 0; s < 5; s++)
			if (extraBezeichnung[s].length() > 0) append(retVal, extraBezeichnungIntern[s], extraBezeichnung[s], detailNode);

		//Create the first person node...
		Element personNode = retVal.createElement(StringPool.decode(24615));
		personNode.setAttribute(StringPool.decode(24620), StringPool.decode(24629));
		append(retVal, StringPool.decode(24646), extraBezeichnung[13], personNode);
		append(retVal, StringPool.decode(24655), extraBezeichnung[14], personNode);
		append(retVal, StringPool.decode(3494), extraBezeichnung[15], personNode);
		detailNode.appendChild(personNode);		

		//Create the second person node...
		personNode = retVal.createElement(StringPool.decode(24615));
		personNode.setAttribute(StringPool.decode(24620), StringPool.decode(24665));
		append(retVal, StringPool.decode(24646), extraBezeichnung[17], personNode);
		append(retVal, StringPool.decode(24655), extraBezeichnung[18], personNode);
		append(retVal, StringPool.decode(3494), extraBezeichnung[19], personNode);
		detailNode.appendChild(personNode);		

		//Create the third person node...
		personNode = retVal.createElement(StringPool.decode(24615));
		personNode.setAttribute(StringPool.decode(24620), StringPool.decode(24683));
		append(retVal, StringPool.decode(24646), extraBezeichnung[21], personNode);
		append(retVal, StringPool.decode(24655), extraBezeichnung[22], personNode);
		append(retVal, StringPool.decode(3494), extraBezeichnung[23], personNode);
		detailNode.appendChild(personNode);		

		//Create the extra node...
		Element extraNode = retVal.createElement(StringPool.decode(24710));
		append(retVal, StringPool.decode(24718), extraBezeichnung[12], extraNode);
		detailNode.appendChild(extraNode);		
		
		dataNode.appendChild(detailNode);
	}		
		
		//Create the list node...
		Element listNode = retVal.createElement(suffix + StringPool.decode(24728));
		dataNode.appendChild(listNode);

		//Create one entry node per record
		Record record;
		Element entryNode;
		Element participantNode;
		Element resultNode;
		
		// One entry per record of the first list, in list order.
		for (int r = 0; r < resultsA.size(); r++) {
			
			record = (Record)resultsA.elementAt(r);

			//Create the entry node and append it
			entryNode = retVal.createElement(suffix + StringPool.decode(24740));
			entryNode.setAttribute(StringPool.decode(24748), StringPool.decode(24755));
			listNode.appendChild(entryNode);

			//Place and start number
			append(retVal, StringPool.decode(24759), record.getRank() + "", entryNode);
			append(retVal, StringPool.decode(24764), record.getStartNumber() + "", entryNode);
	
			//Create the participant node and append it
			participantNode = retVal.createElement(participantIdentifier);
			entryNode.appendChild(participantNode);
			appendParticipant(retVal, record, participantNode, teamMode);
		
			//Create the result node and append it
			resultNode = retVal.createElement(suffix + StringPool.decode(24768));
			entryNode.appendChild(resultNode);

			//The result data depends on the type code, the prefix and the mode
			if (tableEditorController.getDataSession().getTypeCode().equals(StringPool.decode(24490)) || tableEditorController.getDataSession().getTypeCode().equals(StringPool.decode(24502)) || tableEditorController.getDataSession().getTypeCode().startsWith(StringPool.decode(24510))) {
				if (suffix.equals(StringPool.decode(5063))) {
					// The casts assume the session and records are of these types for these codes.
					// The cast through Object defers the record check to run time, so any other
					// record type throws ClassCastException.
					if (((WettkampfSpr)tableEditorController.getDataSession()).getReihenfolge() ) {
						append(retVal, StringPool.decode(24776), ((TeilnehmerSpr)(Object)record).getLaufzeitPlusRstd(), resultNode);		
						if (!teamMode) {
							append(retVal, StringPool.decode(24786), ((TeilnehmerSpr)(Object)record).getNoteAusSpr() + "", resultNode);
						}
					} else {
						append(retVal, StringPool.decode(24786), ((TeilnehmerSpr)(Object)record).getGesamtnoteNK() + "", resultNode);
					}
				} else
				if (suffix.equals(StringPool.decode(24523))) {
					append(retVal, StringPool.decode(24786), ((TeilnehmerSpr)(Object)record).getGesamtnote() + "", resultNode);
				} else {
					append(retVal, StringPool.decode(24776), record.getTimeByRank(), resultNode);
				}
			} else
			if (tableEditorController.getDataSession().isRanked()) {
				if (tableEditorController.getDataSession().isSplitTime()) {
					append(retVal, StringPool.decode(24776), record.getSortTime(), resultNode);
				} else {
					append(retVal, StringPool.decode(24776), record.getTimeByPlace(), resultNode);
				}
				if (teamMode) {
					append(retVal, StringPool.decode(24800), record.getNoteByPlace(), resultNode);
				} else {
					append(retVal, StringPool.decode(24805), record.getPoints() + "", resultNode);
				}
			}
			else {
				if (tableEditorController.getDataSession().isSplitTime()) {
					append(retVal, StringPool.decode(24776), record.getSortTime(), resultNode);
				} else {
					append(retVal, StringPool.decode(24776), record.getTimeByRank(), resultNode);
				}
				if (teamMode) {
					append(retVal, StringPool.decode(24800), record.getNoteByRank(), resultNode);
				} else
				{
					append(retVal, StringPool.decode(24805), record.getPoints() + "", resultNode);
				}
			}
			
		//Add two sub-entries for this prefix...
		if (suffix.equals(StringPool.decode(24523)) && !teamMode) {
			int oRev = 0;
			// Reversed sessions shift both interval indexes by one, so 0 and 1 become 1 and 2.
			if (tableEditorController.getDataSession().isReversed()) oRev = 1;
			Element subEntriesNode = retVal.createElement(suffix + StringPool.decode(24816));
			entryNode.appendChild(subEntriesNode);
			Element subEntry1 = retVal.createElement(StringPool.decode(24830));
			subEntry1.setAttribute(StringPool.decode(24835), StringPool.decode(9486));
			subEntriesNode.appendChild(subEntry1);
			append(retVal, StringPool.decode(7102), record.getIntervalAt(StringPool.decode(24838), 0 + oRev) + "", subEntry1);
			append(retVal, StringPool.decode(24786), record.getIntervalAt(StringPool.decode(23504), 0 + oRev) + "", subEntry1);
			Element subEntry2 = retVal.createElement(StringPool.decode(24830));
			subEntry2.setAttribute(StringPool.decode(24835), StringPool.decode(2549));
			subEntriesNode.appendChild(subEntry2);
			append(retVal, StringPool.decode(7102), record.getIntervalAt(StringPool.decode(24838), 1 + oRev) + "", subEntry2);
			append(retVal, StringPool.decode(24786), record.getIntervalAt(StringPool.decode(23504), 1 + oRev) + "", subEntry2);
		}
			
		}
		
		//Restore the game and fetch the three group lists...
		tableEditorController.getDataSession().applyGame (gameCp, tableEditorController.getDataSession().getIndexes());
		// Each group list must hold at least one element, a Vector of records. Otherwise
		// elementAt(0) throws.
		Vector listen[] = new Vector[3];
		listen[0] = (Vector)tableEditorController.getDataSession().getGroupListA().elementAt(0);
		listen[1] = (Vector)tableEditorController.getDataSession().getGroupListB().elementAt(0);
		listen[2] = (Vector)tableEditorController.getDataSession().getGroupListC().elementAt(0);
		
		//if any group list has entries, add a section for them:
		if (listen[0].size() + listen[1].size() + listen[2].size() > 0) {
			Element groupNode = retVal.createElement(suffix + StringPool.decode(24844));		
			dataNode.appendChild(groupNode);
		
			//Create the corresponding entries...
			for (int g = 0; g < 3; g++) {	//the three lists
				Vector liste = listen[g];
				for (int actEntry = 0; actEntry < liste.size(); actEntry++) {
					record = (Record)liste.elementAt(actEntry);	
					entryNode = retVal.createElement(suffix + StringPool.decode(24859));
					// The entry type attribute follows the list index. Group entries carry only a
					// start number and participant, with no rank or result.
					if (g == 0)
						entryNode.setAttribute(StringPool.decode(24748), StringPool.decode(24870));
					else
						if (g == 1)
							entryNode.setAttribute(StringPool.decode(24748), StringPool.decode(24874));
						else
							if (g == 2)
								entryNode.setAttribute(StringPool.decode(24748), StringPool.decode(24878));
					groupNode.appendChild(entryNode);
					append(retVal, StringPool.decode(24764), record.getStartNumber() + "", entryNode);
					//Create the participant node and append it
					participantNode = retVal.createElement(participantIdentifier);
					entryNode.appendChild(participantNode);
					appendParticipant(retVal, record, participantNode,teamMode);
				}
			}
		}
		return retVal;
	}

	/**
	 * Adds a distinct participant to the XML document
	 * 
	 * @param xmlDocument XML document
	 * @param record participant record
	 * @param parentNode XML node to append the participant
	 * @param teamMode reduced output for team mode
	 */
	private static void appendParticipant(Document xmlDocument, Record record, Element parentNode, boolean teamMode) {
		// The code is always written first. Team mode adds name and country, individual mode adds
		// last name, first name, country and age.
		append(xmlDocument, StringPool.decode(24882), record.getCode(), parentNode);
		if (teamMode) {
			append(xmlDocument, StringPool.decode(24890), record.getName(), parentNode);
			append(xmlDocument, StringPool.decode(3494), record.getCountry(), parentNode);
		} else {
			append(xmlDocument, StringPool.decode(24646), record.getLastName(), parentNode);
			append(xmlDocument, StringPool.decode(24655), record.getFirstName(), parentNode);
			append(xmlDocument, StringPool.decode(3494), record.getCountry(), parentNode);
			append(xmlDocument, StringPool.decode(24899), record.getAge() + "", parentNode);
		}
	}

	/**
	 * New XML element with content
	 * 
	 * @param repository XML document
	 * @param name element name
	 * @param content element content
	 * @param parentNode XML node to append to
	 */
	private static void append(Document repository, String name, String content, Element parentNode) {
		Element buffer = repository.createElement(name);
		// When the global flag is set, umlauts are replaced before the text is stored. The same
		// flag picks an output property in XmlWriter, so both follow one setting.
		if (GlobalState.isEnabledFlag())
			buffer.setTextContent(TextCase.replaceUmlauts(content));
		else
			buffer.setTextContent(content);
		parentNode.appendChild(buffer);
		return;
	}

}
