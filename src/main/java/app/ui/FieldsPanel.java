/*
 * Shows twelve text fields in a two-column grid and copies string values into and out of them in
 * order.
 */
package app.ui;

import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FieldsPanel extends JPanel {

	private JTextField[] fields = new JTextField[12];

	public FieldsPanel(Vector vector) {
		setLayout(new GridLayout(12, 2));
		setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		for (int i = 0; i < fields.length; i++) {
			fields[i] = new JTextField();
			add(fields[i]);
		}
		setValues(vector);
	}

	/**
	 * Copies elements by index; fewer than twelve leave the later fields untouched, more than
	 * twelve throw ArrayIndexOutOfBoundsException, and non-String elements fail the cast.
	 */
	public final void setValues(Vector vector) {
		for (int i = 0; i < vector.size(); i++) {
			String s = (String) vector.elementAt(i);
			fields[i].setText(s);
		}
	}

	public final Vector getValues() {
		Vector vector = new Vector();
		for (int i = 0; i < fields.length; i++) {
			vector.addElement(fields[i].getText());
		}
		return vector;
	}
}
