/*
 * Acts as a Swing listener that ignores the event's details and passes its stored handler to
 * ButtonHandler.handleClick on every action.
 */
package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonAction implements ActionListener {
    final ButtonHandler handler;

    ButtonAction(ButtonHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        ButtonHandler.handleClick(handler);
    }
}
