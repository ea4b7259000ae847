/*
 * On every key release in a text field, writes the field's text into the cell at this adapter's
 * column and row of the selected game, then marks the data session dirty.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JTextField;

import app.data.Game;

class CellKeyAdapter extends KeyAdapter
{
	private JTextField field;
	private int colIdx;
	private int rowIdx;
	final ConfigPanel hostPanel;

	CellKeyAdapter(ConfigPanel hostPanel_, JTextField field_, int colIdx_, int rowIdx_)
	{
		hostPanel = hostPanel_;
		field = field_;
		colIdx = colIdx_;
		rowIdx = rowIdx_;
	}

	@Override
	public final void keyReleased(KeyEvent evt)
	{
		Vector games = ConfigPanel.getModel(hostPanel).getDataSession().getGames();
		Game game = null;
		String selected = ConfigPanel.getSelectedName(hostPanel);

		// With an empty selection nothing is written; otherwise only the first game whose
		// getLabelB() equals the selected name is updated, and later matches are ignored.
		if (selected.length() > 0)
		{
			for (int i = 0; i < games.size(); i++)
			{
				game = (Game)games.elementAt(i);

				if (game.getLabelB().equals(selected))
				{
					game.setItem(field.getText(), colIdx, rowIdx);

					ConfigPanel.getModel(hostPanel).getDataSession().setDirty(true);

					return;
				}
			}
		}
	}
}
