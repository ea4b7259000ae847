/*
 * Shows up to 12 strings from a Vector in text fields, and returns all 12 field texts as a new
 * Vector in field order.
 */
package app.ui;

import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class VectorFieldPanel extends JPanel
{
	private JTextField[] fields;

	public VectorFieldPanel(final Vector strings) {
		super();

		this.fields = new JTextField[12];

		this.setLayout(new GridLayout(12, 2));
		this.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));

		for (int i = 0; i < this.fields.length; ++i) {
			this.fields[i] = new JTextField();
			this.add(this.fields[i]);
		}

        this.setValues(strings);
	}

    public final void setValues(final Vector src) {
		String name;

        // Fills fields from the start. src must hold String elements, at most 12 of them, and
        // fields beyond its size keep their old text.
        for (int i = 0; i < src.size(); ++i) {
            name = (String) (src.elementAt(i));
			this.fields[i].setText(name);
		}
	}

	public final Vector getValues() {
		final Vector dst;
		String name;

		dst = new Vector();

		for (int i = 0; i < this.fields.length; ++i) {
			name = this.fields[i].getText();
			dst.addElement(name);
		}

		return dst;
	}
}
