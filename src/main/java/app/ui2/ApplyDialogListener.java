package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.dialog.DisplayOptionsDialog;

public class ApplyDialogListener implements ActionListener {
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
		int w = owner.setDimension(MainWindow.printState.E().QI(), model.E(), model.L());
		int h = owner.setDimension(MainWindow.printState.E().QI(), model.G(), model.M());
		int d = owner.setDimension(MainWindow.printState.E().QI(), model.N(), model.O());

		model.setPrimaryIntA(w);
		model.setPrimaryIntB(h);
		model.setPrimaryIntF(d);

		boolean ovr = model.A();
		int layer = model.H();
		int slot0 = model.P();
		int rawSlot1 = model.Q();
		int rawSlot2 = model.R();
		int rawSlot3 = model.T();

		// slots 1 to 3 are clamped against the current mode before being stored
		int slot1 = owner.clampValue(MainWindow.printState.E().QI(), model.E(), rawSlot1);
		int slot2 = owner.clampValue(MainWindow.printState.E().QI(), model.G(), rawSlot2);
		int slot3 = owner.clampValue(MainWindow.printState.E().QI(), model.N(), rawSlot3);

		model.setPrimaryIntC(slot1);
		model.setPrimaryIntD(slot2);
		model.setPrimaryIntE(slot3);

		MainWindow.printState.E().C(ovr);
		MainWindow.printState.E().C(layer);
		MainWindow.printState.E().I(slot0, 0);
		MainWindow.printState.E().I(slot1, 1);
		MainWindow.printState.E().I(slot2, 2);
		MainWindow.printState.E().I(slot3, 3);
		MainWindow.printState.E().I(model.E());
		MainWindow.printState.E().Z(model.G());
		MainWindow.printState.E().B(model.L());
		MainWindow.printState.E().D(model.M());
		MainWindow.printState.E().C(model.N());
		MainWindow.printState.E().Z(model.O());

		owner.runCommand(name, index);
		model.setVisible(false);
	}
}
