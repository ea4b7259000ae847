/*
 * Builds a non-modal summary dialog from up to six item vectors and a table of rows, each in its
 * own panel under a bold header that gives the count or marks the null or empty case. A vector
 * that has items gets one fixed-width line of its first seven entries from fillLabel and, past
 * seven, a second line of up to seven more from fillOverflow. The limited and minimal flags cut
 * the view down to vector0, vector2 and the table, while showExtra adds vector4 to the full view.
 * After layout, every panel that was built is stretched to the widest preferred width, and the
 * panels and one OK button go into the content pane.
 */
package app.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import app.strings.StringPool;
import ui.LayoutPanel;
import app.ui.MainFrame;

/** SummaryDialog extends JDialog.
 *
 */
public final class SummaryDialog extends JDialog
{

	// JButtons
	private JButton							okButton		= new JButton();

	// headers
	private JLabel							vector0Header, vector1Header, vector2Header, vector3Header, vector4Header,
	vector5Header, tableHeader;
	// bodies
	private JLabel							vector0Body, vector1Body, vector2Body, vector3Body, vector4Body, vector5Body;
	// overflows
	private JLabel							vector0Overflow, vector1Overflow, vector2Overflow, vector3Overflow,
	vector4Overflow, vector5Overflow;
	// panels
	private JPanel							vector5Panel, vector3Panel, vector4Panel, vector1Panel, vector0Panel,
	vector2Panel, tablePanel;
	// extra items shown per line beyond five
	private int								previewCount	= 2;

	/** Constructor creates the SummaryDialog object.
	 *
	 */
	public SummaryDialog(MainFrame frame, Vector vector0, Vector vector1, Vector vector2, Vector vector3, Vector vector4,
		Vector vector5, Object[][] data, boolean showExtra, boolean limited, boolean minimal)
	{
		// This two-argument JDialog constructor leaves the dialog non-modal, so the caller keeps
		// control after showing it.
		super(frame, StringPool.decode(-29070));

		// BorderLayout
		getContentPane().setLayout(new BorderLayout());

		// layout manager
		LayoutPanel layout = new LayoutPanel();

		// The header is picked case by case: one pooled message for a null vector, another for an
		// empty one, otherwise the size followed by a singular suffix for exactly one item or a
		// plural suffix for more. Only the non-empty branch creates a body label, and that label
		// decides the layout below.
		if (vector0 == null) {
vector0Header = new JLabel(StringPool.decode(-29045));
		} else if (vector0.size() == 0) {
vector0Header = new JLabel(StringPool.decode(-29004));
		} else {
			// vector0 has elements
			if (vector0.size() == 1) {
vector0Header = new JLabel(vector0.size() + StringPool.decode(-28960));
			} else {
vector0Header = new JLabel(vector0.size() + StringPool.decode(-28933));
			}

			vector0Body = new JLabel();
			fillLabel(vector0, vector0Body);

			// more items than the first line shows
			if (vector0.size() > 5 + previewCount) {

				// With previewCount at 2 the first line holds seven items, so an overflow label
				// exists only from eight items up; for example, ten items put indices 0 to 6 in
				// the body and 7 to 9 in the overflow.
				vector0Overflow = new JLabel();
				fillOverflow(vector0, vector0Overflow);
			}}

		// first panel
		vector0Panel = new JPanel();

		// header bold
		vector0Header.setFont(new Font(null, Font.BOLD, 12));

		// The layout helper follows from which labels exist: the header alone, the header plus the
		// body, or the header, body and overflow.
		if (vector0Body == null) {
layout.layoutSingleGaps(vector0Panel, vector0Header, true);
		} else if (vector0Overflow == null) {
layout.layoutPairRowsGaps(vector0Panel, vector0Header, vector0Body, true);
		} else {
			// if got aditional list
layout.layoutTripleGaps(vector0Panel, vector0Header, vector0Body, vector0Overflow, true);
		}

		// When limited or minimal is set, vector1 is skipped and its panel stays null; the later
		// size and bounds steps repeat this same test before touching it, so those checks must
		// stay in step.
		if (limited || minimal) {
		} else {
			if (vector1 == null) {
vector1Header = new JLabel(StringPool.decode(-28905));
			} else if (vector1.size() == 0) {
vector1Header = new JLabel(StringPool.decode(-28864));
			} else {
				// vector1 has elements
				if (vector1.size() == 1) {
vector1Header = new JLabel(vector1.size() + StringPool.decode(-28820));
				} else {
vector1Header = new JLabel(vector1.size() + StringPool.decode(-28793));
				}

				vector1Body = new JLabel();
				fillLabel(vector1, vector1Body);

				// more items than the first line shows
				if (vector1.size() > 5 + previewCount) {

					vector1Overflow = new JLabel();
					fillOverflow(vector1, vector1Overflow);
				}}

			vector1Panel = new JPanel();

			// header bold
			vector1Header.setFont(new Font(null, Font.BOLD, 12));

			if (vector1Body == null) {
layout.layoutSingleGaps(vector1Panel, vector1Header, true);
			} else if (vector1Overflow == null) {
layout.layoutPairRowsGaps(vector1Panel, vector1Header, vector1Body, true);
			} else {
				// if got aditional list
layout.layoutTripleGaps(vector1Panel, vector1Header, vector1Body, vector1Overflow, true);
			}
		}

		// vector2 is built under every flag combination, like vector0, because all three layout
		// calls below take both panels.
		if (vector2 == null) {
vector2Header = new JLabel(StringPool.decode(-28765));
		} else if (vector2.size() == 0) {
vector2Header = new JLabel(StringPool.decode(-28728));
		} else {
			// vector2 has elements
			if (vector2.size() == 1) {
vector2Header = new JLabel(vector2.size() + StringPool.decode(-28688));
			} else {
vector2Header = new JLabel(vector2.size() + StringPool.decode(-28665));
			}

			vector2Body = new JLabel();
			fillLabel(vector2, vector2Body);

			// more items than the first line shows
			if (vector2.size() > 5 + previewCount) {

				vector2Overflow = new JLabel();
				fillOverflow(vector2, vector2Overflow);
			}}

		vector2Panel = new JPanel();

		// header bold
		vector2Header.setFont(new Font(null, Font.BOLD, 12));

		if (vector2Body == null) {
layout.layoutSingleGaps(vector2Panel, vector2Header, true);
		} else if (vector2Overflow == null) {
layout.layoutPairRowsGaps(vector2Panel, vector2Header, vector2Body, true);
		} else {
			// if got aditional list
layout.layoutTripleGaps(vector2Panel, vector2Header, vector2Body, vector2Overflow, true);
		}

		if (limited || minimal) {
		} else {
			if (vector3 == null) {
vector3Header = new JLabel(StringPool.decode(-28641));
			} else if (vector3.size() == 0) {
vector3Header = new JLabel(StringPool.decode(-28599));
			} else {
				// vector3 has elements
				if (vector3.size() == 1) {
vector3Header = new JLabel(vector3.size() + StringPool.decode(-28554));
				} else {
vector3Header = new JLabel(vector3.size() + StringPool.decode(-28526));
				}

				vector3Body = new JLabel();
				fillLabel(vector3, vector3Body);

				// more items than the first line shows
				if (vector3.size() > 5 + previewCount) {

					vector3Overflow = new JLabel();
					fillOverflow(vector3, vector3Overflow);
				}}

			vector3Panel = new JPanel();

			// header bold
			vector3Header.setFont(new Font(null, Font.BOLD, 12));

			if (vector3Body == null) {
layout.layoutSingleGaps(vector3Panel, vector3Header, true);
			} else if (vector3Overflow == null) {
layout.layoutPairRowsGaps(vector3Panel, vector3Header, vector3Body, true);
			} else {
				// if got aditional list
layout.layoutTripleGaps(vector3Panel, vector3Header, vector3Body, vector3Overflow, true);
			}
		}

		// vector4 needs showExtra and also neither limited nor minimal; otherwise its panel stays
		// null and its width counts as zero in the size search.
		if (showExtra) {
			if (limited || minimal) {
			} else {
				if (vector4 == null) {
vector4Header = new JLabel(StringPool.decode(-28497));
				} else if (vector4.size() == 0) {
vector4Header = new JLabel(StringPool.decode(-28458));
				} else {
					// vector4 has elements
					if (vector4.size() == 1) {
vector4Header = new JLabel(vector4.size() + StringPool.decode(-28416));
					} else {
vector4Header = new JLabel(vector4.size() + StringPool.decode(-28391));
					}

					vector4Body = new JLabel();
					fillLabel(vector4, vector4Body);

					// more items than the first line shows
					if (vector4.size() > 5 + previewCount) {

						vector4Overflow = new JLabel();
						fillOverflow(vector4, vector4Overflow);
					}}

				vector4Panel = new JPanel();

				// header bold
				vector4Header.setFont(new Font(null, Font.BOLD, 12));

				if (vector4Body == null) {
layout.layoutSingleGaps(vector4Panel, vector4Header, true);
				} else if (vector4Overflow == null) {
layout.layoutPairRowsGaps(vector4Panel, vector4Header, vector4Body, true);
				} else {
					// if got aditional list
layout.layoutTripleGaps(vector4Panel, vector4Header, vector4Body, vector4Overflow, true);
				}
			}
		}

		if (limited || minimal) {
		} else {
			if (vector5 == null) {
vector5Header = new JLabel(StringPool.decode(-28365));
			} else if (vector5.size() == 0) {
vector5Header = new JLabel(StringPool.decode(-28321));
			} else {
				// vector5 has elements
				if (vector5.size() == 1) {
vector5Header = new JLabel(vector5.size() + StringPool.decode(-28274));
				} else {
vector5Header = new JLabel(vector5.size() + StringPool.decode(-28244));
				}

				vector5Body = new JLabel();
				fillLabel(vector5, vector5Body);

				// more items than the first line shows
				if (vector5.size() > 5 + previewCount) {

					vector5Overflow = new JLabel();
					fillOverflow(vector5, vector5Overflow);
				}}

			vector5Panel = new JPanel();

			// header bold
			vector5Header.setFont(new Font(null, Font.BOLD, 12));

			if (vector5Body == null) {
layout.layoutSingleGaps(vector5Panel, vector5Header, true);
			} else if (vector5Overflow == null) {
layout.layoutPairRowsGaps(vector5Panel, vector5Header, vector5Body, true);
			} else {
				// if got aditional list
layout.layoutTripleGaps(vector5Panel, vector5Header, vector5Body, vector5Overflow, true);
			}
		}

		// table
		if (data == null) {
// The number shown is data.length / 3 in integer arithmetic, so 9 rows give 3 and 10 rows also
// give 3.
tableHeader = new JLabel(StringPool.decode(-28213));
		} else if (data.length == 0) {
tableHeader = new JLabel(StringPool.decode(-28171));
		} else if (data.length == 1) {
tableHeader = new JLabel((data.length / 3) + StringPool.decode(-28135));
		} else {
tableHeader = new JLabel((data.length / 3) + StringPool.decode(-28103));
		}

		// column headers
		String[] columnNames = new String[]
			{
				StringPool.decode(4048), StringPool.decode(3489), StringPool.decode(303), StringPool.decode(4056), StringPool.decode(4194)
			};

		// use no editing Table
		JTable table = new ReadOnlyTable(this, data, columnNames);

		TableColumn to = null;
		// The loop sets exactly five columns to match the five names above: indices 0 to 2 get 140
		// and indices 3 and 4 get 50, so 3 × 140 + 2 × 50 = 520, the width the scroll pane is
		// fixed to.
		for (int i = 0; i < 5; i++) {
			to = table.getColumnModel().getColumn(i);
			if (i > 2) {
			to.setPreferredWidth(50);
			} else {
				to.setPreferredWidth(140);
			}
		}

		// width, height
		JScrollPane scrollPane = new JScrollPane(table);
		// Preferred, minimum and maximum are all 520 by 250, so the layout can neither stretch nor
		// shrink the table view; rows past that height scroll.
		scrollPane.setPreferredSize(new Dimension(520, 250));
		scrollPane.setMinimumSize(new Dimension(520, 250));
		scrollPane.setMaximumSize(new Dimension(520, 250));

		tablePanel = new JPanel();

		// header bold
		tableHeader.setFont(new Font(null, Font.BOLD, 12));

		// With no rows the header stands alone, and the scroll pane built above is never added.
		if (data == null) {
layout.layoutSingleGaps(tablePanel, tableHeader, true);
		} else if (data.length == 0) {
layout.layoutSingleGaps(tablePanel, tableHeader, true);
		} else {
			// regular table
layout.layoutPairRowsGaps(tablePanel, tableHeader, scrollPane, true);
		}

		// Panels are passed in the order vector2, vector0, then, in the full view, vector1,
		// vector3, vector5, vector4 only with showExtra, and the table last; every title argument
		// is an empty string.
		if (limited || minimal) {
			layout.layoutTitledTriple(layout, vector2Panel, "", vector0Panel, "", tablePanel, "");

		} else {
			if (showExtra) {
				layout.layoutTitledSeven(layout, vector2Panel, "", vector0Panel, "", vector1Panel, "", vector3Panel, "",
					vector5Panel, "", vector4Panel, "", tablePanel, "");
			} else {
				layout.layoutTitledSix(layout, vector2Panel, "", vector0Panel, "", vector1Panel, "", vector3Panel, "",
					vector5Panel, "", tablePanel, "");
			}
		}

		int size = 0;

		// map sizes
		int firstSize = vector0Panel.getPreferredSize().width;
		int secondSize = vector2Panel.getPreferredSize().width;
		int tableSize = tablePanel.getPreferredSize().width;

		// Panels that were not built keep a width of 0 here, so they can never win the
		// widest-width search below.
		int vector1Size = 0;
		int vector3Size = 0;
		int vector5Size = 0;
		int vector4Size = 0;

		// all sizes
		if (limited || minimal) {
		} else {
			// These reads sit under the same flag test that created the panels, so no null panel
			// is read.
			vector1Size = vector1Panel.getPreferredSize().width;
			vector3Size = vector3Panel.getPreferredSize().width;
			vector5Size = vector5Panel.getPreferredSize().width;
			if (showExtra) {
				vector4Size = vector4Panel.getPreferredSize().width;
			}}

		// find widest size
		size = firstSize;
		// The running maximum starts at vector0's width and is compared with each other panel in
		// turn; the result is the widest preferred width.
		if (secondSize > size) {
			size = secondSize;
		}
		if (tableSize > size) {
			size = tableSize;
		}
		if (vector1Size > size) {
			size = vector1Size;
		}
		if (vector3Size > size) {
			size = vector3Size;
		}
		if (vector4Size > size) {
			size = vector4Size;
		}
		if (vector5Size > size) {
			size = vector5Size;
		}

		// Each panel gets the shared width but keeps its own preferred height, so the panels line
		// up on the same width while their heights still follow their content.
		layout.setComponentBounds(vector0Panel, size, vector0Panel.getPreferredSize().height);
		layout.setComponentBounds(vector2Panel, size, vector2Panel.getPreferredSize().height);
		layout.setComponentBounds(tablePanel, size, tablePanel.getPreferredSize().height);

		// set all bounds
		if (limited || minimal) {
		} else {
			layout.setComponentBounds(vector1Panel, size, vector1Panel.getPreferredSize().height);
			layout.setComponentBounds(vector3Panel, size, vector3Panel.getPreferredSize().height);
			layout.setComponentBounds(vector5Panel, size, vector5Panel.getPreferredSize().height);

			if (showExtra) {
				layout.setComponentBounds(vector4Panel, size, vector4Panel.getPreferredSize().height);

			}}

		// main panel
		JPanel mainPanel = new JPanel();
		// The bottom inset is zero here; the button panel below supplies its own 10-pixel bottom
		// border.
		mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
		mainPanel.add(layout);

		getContentPane().add(mainPanel, StringPool.decode(1998));

		// dialog button
		okButton.setText(StringPool.decode(7989));
		// button size
		okButton.setPreferredSize(new Dimension(110, 25));

		JPanel okCancelPanel = new JPanel();
		okCancelPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		okCancelPanel.add(okButton);

		getContentPane().add(okCancelPanel, StringPool.decode(2004));

	}
	/** addOkListener adds a listener to the ok button.
	 *
	 */

	public final void addOkListener(ActionListener actionListener)
	{
		if (okButton != null) {
			okButton.addActionListener(actionListener);
		}

	}
	/** fillLabel fills JLabel.
	 *
	 */

	private void fillLabel(Vector vector, JLabel label)
	{

		// Ten-character slots line up as columns only if every glyph in this pooled font has the
		// same width.
		label.setFont(new Font(StringPool.decode(-28072), Font.PLAIN, 12));

		StringBuffer horizontalLines = new StringBuffer();
		for (int i = 0; i < vector.size(); i++) {

			horizontalLines.append((vector.elementAt(i)));
			// pad each item to ten characters
			while (horizontalLines.length() < (i + 1) * 10) {
				// Padding goes in at the slot start i * 10 until the buffer is at least (i + 1) *
				// 10 long, so it sits in front of the item; for i = 1 and a three-character item,
				// inserts happen at offset 10 until the length reaches 20. An item longer than ten
				// characters gets no padding and shifts later slots right.
				horizontalLines.insert(i * 10, StringPool.decode(3501));
			}
			// stop after the items of the first line
			if (i == 4 + previewCount || i == vector.size() - 1) {
				// The loop stops at index 4 + previewCount (6) or at the last item, whichever
				// comes first, so at most seven items land here, and a one-item vector stops on
				// the first pass.
				break;
			}
		}
		label.setText(horizontalLines.toString());
	}
	/** fillOverflow fills JLabel.
	 *
	 */

	/* same as fillLabel, but fills the overflow list */
	private void fillOverflow(Vector vector, JLabel label)
	{

		label.setFont(new Font(StringPool.decode(-28072), Font.PLAIN, 12));

		StringBuffer horizontalLines = new StringBuffer();
		// Slots restart at zero from index 5 + previewCount (7): item i goes in slot i - 7, so
		// index 9 is padded at offset 20 up to length 30.
		for (int i = 5 + previewCount; i < vector.size(); i++) {
			horizontalLines.append(vector.elementAt(i));
			while (horizontalLines.length() < (i - 5 - previewCount + 1) * 10) {
				horizontalLines.insert((i - 5 - previewCount) * 10, StringPool.decode(3501));
			}
			// The break at 9 + 2 * previewCount (13) caps this line at seven items, indices 7 to
			// 13; items from index 14 on appear in neither label.
			if (i == 9 + 2 * previewCount || i == vector.size() - 1) //only go as far as overflow size
			{
				break;
			}
		}
		label.setText(horizontalLines.toString());
	}

}
