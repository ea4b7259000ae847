/*
 * Runnable that selects all text of its component, which must be a JTextComponent or run throws
 * ClassCastException.
 */
package app.table;

import java.awt.Component;

import javax.swing.text.JTextComponent;

class SelectAllAction implements Runnable {
	final Component component;
	final SelectionEditTable editTable;
	
	SelectAllAction(SelectionEditTable t, Component c){
		editTable = t;
		component = c;
	}
	
	@Override
	public final void run(){
		((JTextComponent)component).selectAll();
	}
}
