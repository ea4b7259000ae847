/*
 * Applies the options chosen in a DisplayOptionsDialog to the editor's data session when its apply
 * action fires. The owning MainWindow first derives three dimension values for the last board
 * index, and these are written back into the dialog. The secondary slot values are then clamped
 * and every setting is copied into the session. Last, the listener sends result pages, runs the
 * named command and hides the dialog. The dialog is read and written in turn as the shared model,
 * so the order of its setters and getters matters.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.dialog.DisplayOptionsDialog;

public class ApplyDialogListener implements ActionListener {
	/**
	 * name and index are only passed on to runCommand, after every setting has been stored.
	 */
	private int index;
	private String name;
	private DisplayOptionsDialog model;
	final MainWindow owner;

	public ApplyDialogListener(MainWindow owner, String name, int index, DisplayOptionsDialog model) {
		this.owner = owner;
		this.name = name;
		this.index = index;
		this.model = model;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Each dimension comes from its own pair of dialog values: mode flags with C, alternate
		// flags with D, and the array with the count, all for the same last board index.
		int w = owner.setDimension(MainWindow.editor.getDataSession().getLastBoardIndex(), model.getPrimaryFlags(), model.getPrimaryIntC());
		int h = owner.setDimension(MainWindow.editor.getDataSession().getLastBoardIndex(), model.getPrimaryFlagsAlt(), model.getPrimaryIntD());
		int d = owner.setDimension(MainWindow.editor.getDataSession().getLastBoardIndex(), model.getPrimaryArray(), model.getPrimaryCount());

		model.setPrimaryIntA(w);
		model.setPrimaryIntB(h);
		model.setPrimaryIntF(d);

		boolean ovr = model.isPrimaryFlagTwo();
		// This read comes after setPrimaryIntA(w), so it takes the dialog state after that write.
		int layer = model.getPrimaryIntA();
		int slot0 = model.getSecondaryIntA();
		int rawSlot1 = model.getSecondaryIntB();
		int rawSlot2 = model.getSecondaryIntC();
		int rawSlot3 = model.getSecondaryIntD();

		// slots 1 to 3 are clamped against the current mode before being stored
		int slot1 = owner.clampValue(MainWindow.editor.getDataSession().getLastBoardIndex(), model.getPrimaryFlags(), rawSlot1);
		int slot2 = owner.clampValue(MainWindow.editor.getDataSession().getLastBoardIndex(), model.getPrimaryFlagsAlt(), rawSlot2);
		int slot3 = owner.clampValue(MainWindow.editor.getDataSession().getLastBoardIndex(), model.getPrimaryArray(), rawSlot3);

		model.setPrimaryIntC(slot1);
		model.setPrimaryIntD(slot2);
		model.setPrimaryIntE(slot3);

		MainWindow.editor.getDataSession().setSecondLimitSetting(ovr);
		MainWindow.editor.getDataSession().setThirdLimitSetting(layer);
		// The second argument is the slot position: 0 for the unclamped slot0 and 1 to 3 for the
		// clamped values.
		MainWindow.editor.getDataSession().setFourthLimitSetting(slot0, 0);
		MainWindow.editor.getDataSession().setFourthLimitSetting(slot1, 1);
		MainWindow.editor.getDataSession().setFourthLimitSetting(slot2, 2);
		MainWindow.editor.getDataSession().setFourthLimitSetting(slot3, 3);
		MainWindow.editor.getDataSession().setFirstModeSetting(model.getPrimaryFlags());
		MainWindow.editor.getDataSession().setSecondModeSetting(model.getPrimaryFlagsAlt());
		MainWindow.editor.getDataSession().setSecondGridSetting(model.getPrimaryIntC());
		MainWindow.editor.getDataSession().setThirdGridSetting(model.getPrimaryIntD());
		MainWindow.editor.getDataSession().setFirstGridSetting(model.getPrimaryArray());
		MainWindow.editor.getDataSession().setFirstLimitSetting(model.getPrimaryCount());

		// Runs only after every session setting above has been written.
		owner.sendResultPages();
		owner.runCommand(name, index);
		model.setVisible(false);
	}
}
