package app.dialog;

import javax.swing.JTable;

/** ReadOnlyTable extends JTable.
 *
 */
class ReadOnlyTable extends JTable
{

	// owning dialog
	final SummaryDialog dialog;

	/** Constructor creates the ReadOnlyTable object.
	 *
	 */

	ReadOnlyTable(SummaryDialog dialog, Object[][] data, Object[] headers)
	{
		super(data, headers);
		this.dialog = dialog;
	}
	/** isCellEditable returns boolean.
	 *
	 */

	@Override
	public final boolean isCellEditable(int row, int col)
	{
		return false;
	}

}
