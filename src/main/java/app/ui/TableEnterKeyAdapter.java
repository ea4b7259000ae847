/*
 * Fills the next table row when Enter is pressed in certain columns. In two named integer columns
 * the value is copied down, raised by one in one of them. In three named boolean columns the flag
 * is copied down. Other keys and other columns do nothing.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

import app.strings.StringPool;

class TableEnterKeyAdapter extends KeyAdapter
{
	final JTable table;
	final MainFrame frame;

	TableEnterKeyAdapter(MainFrame frame_, JTable table_)
	{
		frame = frame_;
		table = table_;
	}

	@Override
	public final void keyPressed(KeyEvent evt)
	{
		if (evt.getKeyCode() == KeyEvent.VK_ENTER)
		{
			int row = table.getSelectedRow();
			int col = table.getSelectedColumn();

			if (table.getColumnName(col).equals(StringPool.decode(4841)) || table.getColumnName(col).equals(StringPool.decode(3806)))
			{
				// Needs a selected row with a row below it, so Enter on the last row changes
				// nothing.
				if (row >= 0 && row + 1 < table.getRowCount())
				{
					Object value = table.getValueAt(row, col);

					if (value instanceof Integer)
					{
						int intValue = (Integer)value;

						// Example: a 3 in the column named by decode(4841) puts 4 in the next row,
						// while in the column named by decode(3806) it stays 3.
						if (!table.getColumnName(col).equals(StringPool.decode(3806)))
						{
							intValue++;
						}

						// Results of 1 or less are not written, so a 1 in the column that is not
						// incremented leaves the next row untouched.
						if (intValue > 1)
						{
							table.setValueAt(new Integer(intValue), row + 1, col);
						}
					}
				}
			}

			if (table.getColumnName(col).equals(StringPool.decode(5082)) || table.getColumnName(col).equals(StringPool.decode(4939)) || table.getColumnName(col).equals(StringPool.decode(5063)))
			{
				if (row >= 0 && row + 1 < table.getRowCount())
				{
					Object value = table.getValueAt(row, col);

					if (value instanceof Boolean)
					{
						boolean boolValue = (Boolean)value;

						table.setValueAt(boolValue, row + 1, col);
					}
				}
			}
		}
	}
}
