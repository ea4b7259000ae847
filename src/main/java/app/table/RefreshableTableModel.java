package app.table;

/**
 * Interface for refreshable table models.
 *
 */
public interface RefreshableTableModel
{
	/**
	 * Reload the table entries from the data source.
	 */
	public void reload();

	/**
	 * Detach from the data source.
	 */
	public void detach();

	/**
	 * Attach to the data source.
	 */
	public void attach();

	/**
	 * Get the value at the specified table cell.
	 */
	public Object getValueAt(int row, int col);

	/**
	 * Set the value at the specified table cell.
	 */
	public void setValueAt(Object value, int row, int col);
}
