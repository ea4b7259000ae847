package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Submit the field values when the button is clicked.
 **/
class SubmitListener implements ActionListener {
   final ProfilePanel owner;

   /**
    * Create listener for the button.
    *
    * @param panel panel holding the fields
    **/
   SubmitListener(ProfilePanel panel) {
      this.owner = panel;
   }

   /**
    * Pass the prefix and suffix field values to the session.
    *
    * @param event object describing the action
    **/
   @Override
   public final void actionPerformed(ActionEvent event) {
      owner.sessionOf(owner).sendRequest(owner.describe(),
                                         owner.prefixFieldOf(owner).getText(), owner.suffixFieldOf(owner).getText(), null, 0, 0, null, 0);
   }
}
