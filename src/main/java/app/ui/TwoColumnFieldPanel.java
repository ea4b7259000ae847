/*
 * Shows two aligned columns of twelve text fields, the left ones grey, and moves lists of strings
 * into and out of them. Setters fill fields from the start of a list, leave later fields as they
 * were and ignore items past twelve. Getters always return all twelve texts, so a short list read
 * back is padded with the untouched fields' text.
 */
package app.ui;

import java.awt.Color;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TwoColumnFieldPanel extends JPanel
{
	private JTextField[] leftFields = new JTextField[12];
	private JTextField[] rightFields = new JTextField[12];

	public TwoColumnFieldPanel(Vector left, Vector right)
	{
		setLayout(new GridLayout(12, 2));
		setBorder(BorderFactory.createEmptyBorder(30, 8, 30, 8));

		// Adding the left field and then the right field in each pass puts them side by side in
		// the 12-by-2 grid, which fills row by row.
		for (int i = 0; i < rightFields.length; i++)
		{
			leftFields[i] = new JTextField();
			leftFields[i].setBackground(Color.lightGray);

			add(leftFields[i]);

			rightFields[i] = new JTextField();

			add(rightFields[i]);
		}

		setLeftValues(left);
		setRightValues(right);
	}

	public final void setLeftValues(Vector data)
	{
		String value = null;

		// Items must be strings; a list of 14 sets fields 0 to 11 and skips the last two.
		for (int i = 0; i < data.size(); i++)
		{
			value = (String)data.elementAt(i);

			if (leftFields.length > i)
			{
				leftFields[i].setText(value);
			}
		}
	}

	/**
	 * Builds a new Vector on each call, so changing the returned list does not change the fields.
	 */
	public final Vector getLeftValues()
	{
		Vector values = new Vector();

		for (int i = 0; i < leftFields.length; i++)
		{
			values.addElement(leftFields[i].getText());
		}

		return values;
	}

	public final void setRightValues(Vector data)
	{
		String value = null;

		for (int i = 0; i < data.size(); i++)
		{
			value = (String)data.elementAt(i);

			if (rightFields.length > i)
			{
				rightFields[i].setText(value);
			}
		}
	}

	public final Vector getRightValues()
	{
		Vector values = new Vector();

		for (int i = 0; i < rightFields.length; i++)
		{
			values.addElement(rightFields[i].getText());
		}

		return values;
	}
}
