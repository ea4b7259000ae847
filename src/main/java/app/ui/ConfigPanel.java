/*
 * Shows an editing grid for the games in the controller's data session. The grid has five columns
 * of 16, 8, 5, 2 and 2 text fields, then a preset combo, then a name combo with a checkbox.
 * reloadSelected fills the fields from the game whose label matches the selected name. applyOption
 * then shades the fields from that game's handler, or grays them all when the blank preset is
 * chosen. Listener classes given this panel reach its private state through the static accessors
 * at the end.
 */
package app.ui;

import static app.strings.StringPool.decode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import app.data.Game;
import app.device.PositionCalculator;
import app.table.TableEditorController;

public class ConfigPanel extends JPanel
{
	// column 0
	private JTextField[] sixteen = new JTextField[16];
	// column 1
	private JTextField[] eight = new JTextField[8];
	// column 2
	private JTextField[] five = new JTextField[5];
	// column 3
	private JTextField[] twoA = new JTextField[2];
	// column 4
	private JTextField[] twoB = new JTextField[2];
	// column 5
	private JComboBox presetCombo = new JComboBox();
	// column 6
	private JComboBox nameCombo = new JComboBox();
	/**
	 * Created in the constructor rather than here; reloadSelected sets it from the matching game's
	 * flag.
	 */
	private JCheckBox flagCheck;
	/**
	 * Source of the data session that every load, lookup and dirty mark goes through.
	 */
	private TableEditorController controller;

	public ConfigPanel(TableEditorController controller_)
	{
		controller = controller_;

		// Outer black line plus 10 px padding, then a centered top title on a second line border
		// with another 10 px of padding inside it.
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black), BorderFactory.createEmptyBorder(10, 10, 10, 10)), BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), decode(28349), TitledBorder.CENTER, TitledBorder.TOP), BorderFactory.createEmptyBorder(10, 10, 10, 10))));
		setPreferredSize(new Dimension(840, 600));
		setMinimumSize(new Dimension(840, 600));
		setLayout(new BorderLayout());

		JPanel left = new JPanel();
		// One row holding columns 0 to 5 side by side with 4 px gaps; column 6 goes to the right
		// panel.
		left.setLayout(new GridLayout(1, 6, 4, 4));

		JPanel right = new JPanel();
		right.setLayout(new GridLayout(1, 1));
		right.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));

		// Must run before the column loop, because addCell adds the array elements, which stay
		// null until here.
		createInputs();

		flagCheck = new JCheckBox(decode(28383));

		presetCombo.setPreferredSize(new Dimension(100, 25));
		nameCombo.setPreferredSize(new Dimension(150, 25));

		for (int i = 0; i < 7; i++)
		{
			// 17 rows give a header plus 16 cells, the height of the tallest column, so shorter
			// columns are padded rather than stretched.
			JPanel col = new JPanel(new GridLayout(17, 1, 2, 2));

			addColumnHeader(col, i);

			for (int j = 0; j < 16; j++)
			{
				addCell(col, i, j);
			}

			if (i == 6)
			{
				right.add(col);
			}
			else
			{
				left.add(col);
			}
		}

		add(left, decode(2004));
		add(right, decode(28397));

		// Names are loaded before reloadSelected, which finds the game by the selected name.
		loadNames();
		loadPresets();

		// Bound only after both combos are filled, so the item events raised while adding items
		// during construction reach no listener.
		bindListeners();

		reloadSelected();
		// Passes false so that the first shading does not mark the session dirty.
		applyOption(false);
	}

	public final void loadNames()
	{
		// Kept so the same position can be reselected after the rebuild below.
		int selected = nameCombo.getSelectedIndex();

		if (nameCombo.getItemCount() > 0)
		{
			nameCombo.removeAllItems();
		}

		Vector games = controller.getDataSession().getGames();
		Game game = null;

		for (int i = 0; i < games.size(); i++)
		{
			game = (Game)games.elementAt(i);

			nameCombo.addItem(game.getLabelB());
		}

		// Restored only while still in range; with index 3 and two games left, the combo keeps the
		// first item it selected on the first addItem.
		if (selected >= 0 && selected < nameCombo.getItemCount())
		{
			nameCombo.setSelectedIndex(selected);
		}
	}

	private void loadPresets()
	{
		Vector positions = controller.getDataSession().getPositions();
		PositionCalculator pos = null;

		// The blank first entry means no preset; applyOption grays every field while it is
		// selected.
		presetCombo.addItem("");

		for (int i = 0; i < positions.size(); i++)
		{
			pos = (PositionCalculator)positions.elementAt(i);

			presetCombo.addItem(pos.getLabel());
		}

		Vector games = controller.getDataSession().getGames();
		Game game = null;

		if (games.size() > 0)
		{
			game = (Game)games.elementAt(0);

			// Preselects the first game's NoteA; on this non-editable combo a value not in the
			// list leaves the selection unchanged.
			presetCombo.setSelectedItem(game.getNoteA());
		}
	}

	private void bindListeners()
	{
		nameCombo.addItemListener(new NameSelectListener(this));
		presetCombo.addItemListener(new ItemSelectListener(this));
		flagCheck.addActionListener(new FinalAOnlyToggleListener(this));
	}

	private void applyOption(boolean commit)
	{
		Vector games = controller.getDataSession().getGames();
		Game game = null;
		String selected = selectedName();

		for (int i = 0; i < games.size(); i++)
		{
			game = (Game)games.elementAt(i);

			// Only the first game whose label equals the selected name is used. With no match, or
			// with no selection, backgrounds and the dirty flag stay as they were.
			if (game.getLabelB().equals(selected))
			{
				// A blank preset grays everything even when a handler exists; a non-blank preset
				// with no handler leaves the colors unchanged.
				if (selectedPreset().length() == 0)
				{
					clearBackgrounds();
				}
				else if (game.getHandler() != null)
				{
					applyPositionBackgrounds(game.getHandler(), game.isFlagA());
				}

				if (commit)
				{
					controller.getDataSession().setDirty(true);
				}

				break;
			}
		}
	}

	private String selectedName()
	{
		return (String)nameCombo.getSelectedItem();
	}

	private String selectedPreset()
	{
		return (String)presetCombo.getSelectedItem();
	}

	private void reloadSelected()
	{
		Vector games = controller.getDataSession().getGames();
		Game game = null;
		String selected = selectedName();

		for (int i = 0; i < games.size(); i++)
		{
			game = (Game)games.elementAt(i);

			if (game.getLabelB().equals(selected))
			{
				// Texts are filled first, then the preset and flag are synced; the backgrounds are
				// not touched here.
				fillInputs(game);

				presetCombo.setSelectedItem(game.getNoteA());
				flagCheck.setSelected(game.isFlagA());

				break;
			}
		}
	}

	/**
	 * Column k (0 to 4) shows a field white when its index is below position.getLimit(k, ...),
	 * otherwise gray. With a limit of 5 on column 0, fields 0 to 4 are white and 5 to 15 gray; a
	 * limit at or above the array length whitens the whole column. Only column 4 passes colFlag.
	 */
	private void applyPositionBackgrounds(PositionCalculator position, boolean colFlag)
	{
		for (int i = 0; i < sixteen.length; i++)
		{
			if (i < position.getLimit(0, false))
			{
				sixteen[i].setBackground(Color.white);
			}
			else
			{
				sixteen[i].setBackground(Color.lightGray);
			}
		}

		for (int i = 0; i < eight.length; i++)
		{
			if (i < position.getLimit(1, false))
			{
				eight[i].setBackground(Color.white);
			}
			else
			{
				eight[i].setBackground(Color.lightGray);
			}
		}

		for (int i = 0; i < five.length; i++)
		{
			if (i < position.getLimit(2, false))
			{
				five[i].setBackground(Color.white);
			}
			else
			{
				five[i].setBackground(Color.lightGray);
			}
		}

		for (int i = 0; i < twoA.length; i++)
		{
			if (i < position.getLimit(3, false))
			{
				twoA[i].setBackground(Color.white);
			}
			else
			{
				twoA[i].setBackground(Color.lightGray);
			}
		}

		for (int i = 0; i < twoB.length; i++)
		{
			if (i < position.getLimit(4, colFlag))
			{
				twoB[i].setBackground(Color.white);
			}
			else
			{
				twoB[i].setBackground(Color.lightGray);
			}
		}
	}

	private void clearBackgrounds()
	{
		for (int i = 0; i < sixteen.length; i++)
		{
			sixteen[i].setBackground(Color.lightGray);
		}

		for (int i = 0; i < eight.length; i++)
		{
			eight[i].setBackground(Color.lightGray);
		}

		for (int i = 0; i < five.length; i++)
		{
			five[i].setBackground(Color.lightGray);
		}

		for (int i = 0; i < twoA.length; i++)
		{
			twoA[i].setBackground(Color.lightGray);
		}

		for (int i = 0; i < twoB.length; i++)
		{
			twoB[i].setBackground(Color.lightGray);
		}
	}

	private void fillInputs(Game game)
	{
		// Column k is filled from the matching getItems accessor, A for column 0 through E for
		// column 4, index for index.
		for (int i = 0; i < sixteen.length; i++)
		{
			sixteen[i].setText(game.getItemsA(i));
		}

		for (int i = 0; i < eight.length; i++)
		{
			eight[i].setText(game.getItemsB(i));
		}

		for (int i = 0; i < five.length; i++)
		{
			five[i].setText(game.getItemsC(i));
		}

		for (int i = 0; i < twoA.length; i++)
		{
			twoA[i].setText(game.getItemsD(i));
		}

		for (int i = 0; i < twoB.length; i++)
		{
			twoB[i].setText(game.getItemsE(i));
		}
	}

	/**
	 * Every column gets exactly 16 cells, padded with empty labels so rows line up. For example,
	 * column 2 holds fields in rows 0 to 4 and labels in rows 5 to 15. Column 6 puts the name
	 * combo in row 0, leaves row 1 as a spacer and puts the checkbox in row 2.
	 */
	private void addCell(JPanel col, int colIdx, int rowIdx)
	{
		switch (colIdx)
		{
		case 0:
			col.add(sixteen[rowIdx]);
			break;
		case 1:
			if (rowIdx < eight.length)
			{
				col.add(eight[rowIdx]);
			}
			else
			{
				col.add(new JLabel());
			}
			break;
		case 2:
			if (rowIdx < five.length)
			{
				col.add(five[rowIdx]);
			}
			else
			{
				col.add(new JLabel());
			}
			break;
		case 3:
			if (rowIdx < twoA.length)
			{
				col.add(twoA[rowIdx]);
			}
			else
			{
				col.add(new JLabel());
			}
			break;
		case 4:
			if (rowIdx < twoB.length)
			{
				col.add(twoB[rowIdx]);
			}
			else
			{
				col.add(new JLabel());
			}
			break;
		case 5:
			if (rowIdx == 0)
			{
				col.add(presetCombo);
			}
			else
			{
				col.add(new JLabel());
			}
			break;
		case 6:
			if (rowIdx == 0)
			{
				col.add(nameCombo);
			}
			else if (rowIdx == 2)
			{
				// Wrapping the checkbox in its own panel lets it carry a black line border like
				// the other cells.
				JPanel flagPanel = new JPanel(new GridLayout(1, 1));
				flagPanel.setBorder(BorderFactory.createLineBorder(Color.black));

				flagPanel.add(flagCheck);
				col.add(flagPanel);
			}
			else
			{
				col.add(new JLabel());
			}
			break;
		}
	}

	private void addColumnHeader(JPanel col, int colIdx)
	{
		JLabel header = new JLabel();

		header.setHorizontalAlignment(JLabel.CENTER);

		switch (colIdx)
		{
		case 0:
			header.setText(decode(28402));
			break;
		case 1:
			header.setText(decode(28414));
			break;
		case 2:
			header.setText(decode(28425));
			break;
		case 3:
			header.setText(decode(28436));
			break;
		case 4:
			header.setText(decode(28447));
			break;
		case 5:
			header.setText(decode(28458));
			break;
		case 6:
			header.setText(decode(28467));
			break;
		}

		// The 2 px empty strip below the header's line border separates it from the first cell.
		header.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 0, 2, 0), BorderFactory.createLineBorder(Color.black)));
		col.add(header);
	}

	private void configureInput(JTextField field, int colIdx, int rowIdx)
	{
		field.setPreferredSize(new Dimension(100, 25));
		// Each field's key listener is told its column and row, so it can tell which game value
		// the field holds.
		field.addKeyListener(new CellKeyAdapter(this, field, colIdx, rowIdx));
	}

	private void createInputs()
	{
		for (int i = 0; i < sixteen.length; i++)
		{
			sixteen[i] = new JTextField();

			configureInput(sixteen[i], 0, i);
		}

		for (int i = 0; i < eight.length; i++)
		{
			eight[i] = new JTextField();

			configureInput(eight[i], 1, i);
		}

		for (int i = 0; i < five.length; i++)
		{
			five[i] = new JTextField();

			configureInput(five[i], 2, i);
		}

		for (int i = 0; i < twoA.length; i++)
		{
			twoA[i] = new JTextField();

			configureInput(twoA[i], 3, i);
		}

		for (int i = 0; i < twoB.length; i++)
		{
			twoB[i] = new JTextField();

			configureInput(twoB[i], 4, i);
		}
	}

	// accessors
	public final JComboBox getPresetCombo()
	{
		return presetCombo;
	}

	// static accessors used by the listener classes
	static final void reloadSelected(ConfigPanel cp)
	{
		cp.reloadSelected();
	}

	static final void applyOption(ConfigPanel cp, boolean commit)
	{
		cp.applyOption(commit);
	}

	static final TableEditorController getModel(ConfigPanel cp)
	{
		// Lets the package's listener classes reach the private controller.
		return cp.controller;
	}

	static final String getSelectedName(ConfigPanel cp)
	{
		return cp.selectedName();
	}

	static final String getSelectedPreset(ConfigPanel cp)
	{
		return cp.selectedPreset();
	}

	static final JCheckBox getFlagCheck(ConfigPanel cp)
	{
		return cp.flagCheck;
	}
}
