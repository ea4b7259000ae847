package app.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

import app.strings.StringPool;

public class PairedFieldGridPanel extends JPanel {

	private JTextField[] leftFields = new JTextField[12];
	private JTextField[] rightFields = new JTextField[12];

	public PairedFieldGridPanel(String[] labels, String[] values,
			boolean titled, boolean fullLabels) {

		String[] blankRight = { StringPool.decode(24718),
				StringPool.decode(-29969),
				StringPool.decode(24655),
				StringPool.decode(3494), "",
				StringPool.decode(-29942),
				StringPool.decode(24655),
				StringPool.decode(3494), "",
				StringPool.decode(-29913),
				StringPool.decode(24655),
				StringPool.decode(3494) };

		String[] squareRight = { "", "", "", "", "", "", "", "", "", "", "", "" };

		setLayout(new GridLayout(1, 2));

		String leftTitle = StringPool.decode(-30026);
		String rightTitle = "";
		if (titled) {
			leftTitle = StringPool.decode(-29997);
			rightTitle = StringPool.decode(-29883);
		}
		if (fullLabels && titled) {
			leftTitle = StringPool.decode(-29864);
			rightTitle = StringPool.decode(-29837);
		}

		JPanel leftColumn = new JPanel();
		leftColumn.setLayout(new GridLayout(12, 1));
		leftColumn.setBorder(BorderFactory.createTitledBorder(null, leftTitle));
		JPanel rightColumn = new JPanel();
		rightColumn.setLayout(new GridLayout(12, 1));
		rightColumn
				.setBorder(BorderFactory.createTitledBorder(null, rightTitle));

		for (int nIdx = 0; nIdx < 12; nIdx++) {
			leftFields[nIdx] = new JTextField();
			rightFields[nIdx] = new JTextField();

			if (fullLabels) {
				configureField(leftFields[nIdx], values[nIdx], labels[nIdx], nIdx);
				configureField(rightFields[nIdx], values[nIdx + 12], labels[nIdx + 12], nIdx);
			} else {
				new String();
				String leftLabel = labels[nIdx];
				configureField(leftFields[nIdx], values[nIdx], leftLabel, nIdx);
				if (titled) {
					if (values.length > 12) {
						configureField(rightFields[nIdx], values[nIdx + 12], blankRight[nIdx], nIdx);
					} else {
						configureField(rightFields[nIdx], "", blankRight[nIdx], nIdx);
					}
				} else if (values.length > 12) {
					configureField(rightFields[nIdx], values[nIdx + 12], squareRight[nIdx], nIdx);
				} else {
					configureField(rightFields[nIdx], "", squareRight[nIdx], nIdx);
				}
			}

			leftColumn.add(leftFields[nIdx]);
			rightColumn.add(rightFields[nIdx]);
		}

		add(leftColumn);
		add(rightColumn);
	}

	private void configureField(JTextField field, String value, String label,
			int unused) {

		if (label.length() > 0) {
			field.setText(value);
			field.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createLoweredBevelBorder(), label, 4, 2,
					new Font(null, Font.PLAIN, 10)));
			field.setBackground(new Color(220, 220, 220));
		} else {
			field.setBackground(getBackground());
			field.setBorder(null);
			field.setEditable(false);
		}
	}

	public final String[] getValues() {

		String[] out = new String[24];
		for (int nIdx = 0; nIdx < leftFields.length; nIdx++) {
			out[nIdx] = leftFields[nIdx].getText();
			out[nIdx + 12] = rightFields[nIdx].getText();
		}
		return out;
	}
}
