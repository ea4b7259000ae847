/*
 * Keyboard handling for the editor's entry fields: key presses scroll a window over the first data
 * column and commit or look up keys, while key releases copy field text into the table. The owning
 * EntryPanel keeps a scroll offset, and the row being edited is always offset + 10, so offsets -10
 * through size - 11 map to rows 0 through the last row. Every read and write goes through the
 * owner's accessor methods, which take the panel itself as their argument.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import app.strings.StringPool;

/**
 * Keyboard listener for the entry fields of the editor.
 **/
class ListKeyHandler extends KeyAdapter {
   /**
    * Panel whose fields, offset and data this handler reads and updates.
    */
   final EntryPanel owner;

/**
 * Create keyboard controller for entry fields.
 *
 * @param panel editor content panel
 **/
   ListKeyHandler(EntryPanel panel) {
      super();
      this.owner = panel;
   }

   /**
    * Examine keypress to see if it moves list position up or down.
    *
    * @param event object describing key pressed
    **/
   @Override
   public final void keyPressed(KeyEvent event) {
      if (event.getKeyCode() == KeyEvent.VK_ENTER) {
         // The first column holds the keys, and its size bounds every offset clamp below.
         Vector<?> keyList = (Vector<?>) owner.getOwner(owner).getData().getColumns().elementAt(0);
         if (event.getSource().equals(owner.getPrimaryFieldOf(owner))) {
            final String KEY = owner.getPrimaryFieldOf(owner).getText().trim();
            // The code treats an index above zero as a key that exists in the data.
            Integer index = owner.getOwner(owner).getData().findKey((Object) KEY);

            // In mode 1, Enter on a known key appends a separator and the owner's next value for
            // that key, then stores the result in column 0 of the current row.
            if (owner.getMode(owner) == 1) {
               if (index.intValue() > 0) {
                  String value = owner.nextValueOf(owner, KEY);
                  owner.getPrimaryFieldOf(owner).setText(KEY + StringPool.decode(2260)
                                                         + value);
                  owner.storeValueOf(owner, owner.getPrimaryFieldOf(owner).getText(),
                                     owner.getOffset(owner) + 10, 0, false);
                  owner.focusFirstEmptyOf(owner);
               }
               else owner.applyInputOf(owner, KEY, keyList);
            }
            else {
               // In the other modes an unknown key leaves everything unchanged.
               if (index.intValue() == 0) return;
               final int INDEX = owner.indexOf(KEY);
               // Jumping only happens when the key's row is not the current row and indexOf did
               // not return the list size; the field is then cleared and row INDEX is made current
               // by setting the offset to INDEX - 10.
               if ((INDEX != keyList.size()) &&
                   (INDEX != owner.getOffset(owner) + 10)) {
                  owner.getPrimaryFieldOf(owner).setText("");
                  owner.storeValueOf(owner, "",
                                     owner.getOffset(owner) + 10, 0, false);
                  owner.setOffset(owner, INDEX - 10);
                  owner.refreshCellsOf(owner, owner.getOffset(owner));
               }
               if (! owner.isNarrow(owner)) owner.focusFirstEmptyOf(owner);
            }
         }
         else {
            // Enter from any other field jumps to the last row, but first pads the columns when
            // that row already has a key, so editing lands on a blank row.
            if (owner.getValueAtOf(owner, keyList.size() - 1, 0).trim().length() > 0) {
               owner.padColumnsOf(owner);
            }
            owner.setOffset(owner, keyList.size() - 11);
            owner.refreshCellsOf(owner, owner.getOffset(owner));
            owner.getPrimaryFieldOf(owner).requestFocusInWindow();
            if (owner.getListener(owner) != null) owner.getListener(owner).notifyChange(null, 0, StringPool.decode(8369));
         }
      }
      else if (event.getKeyCode() == KeyEvent.VK_DOWN) {
         Vector<?> keyList = (Vector<?>) owner.getOwner(owner).getData().getColumns().elementAt(0);
         // Stops once the last row is current; with 30 keys the offset tops out at 19, which makes
         // row 29 current.
         if (owner.getOffset(owner) < keyList.size() - 11) {
            owner.incrementOffset(owner);
            owner.refreshCellsOf(owner, owner.getOffset(owner));
         }
      }
      else if (event.getKeyCode() == KeyEvent.VK_UP) {
         // Offset -10 makes row 0 current, so scrolling up stops there.
         if (owner.getOffset(owner) > -10) {
            owner.decrementOffset(owner);
            owner.refreshCellsOf(owner, owner.getOffset(owner));
         }
      }
      else if (event.getKeyCode() == KeyEvent.VK_PAGE_UP) {
         // A full page moves 10 plus the extra rows; near the top the offset clamps to -10
         // instead.
         if (owner.getOffset(owner) > 10) {
            owner.setOffset(owner, owner.getOffset(owner) - 10 -
                            owner.getExtraRows(owner));
            owner.refreshCellsOf(owner, owner.getOffset(owner));
         }
         else if (owner.getOffset(owner) > -10) {
            owner.setOffset(owner, -10);
            owner.refreshCellsOf(owner, owner.getOffset(owner));
         }
      }
      else if (event.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
         Vector<?>  keyList = (Vector<?>) owner.getOwner(owner).getData().getColumns().elementAt(0);
         final int ROWS_COUNT = keyList.size();
         // Pages forward only while the new offset stays under size - 11; otherwise the offset
         // clamps to the last row.
         if (owner.getOffset(owner) < keyList.size() - 21 - owner.getExtraRows(owner)) {
            owner.addOffset(owner, owner.getExtraRows(owner) + 10);
            owner.refreshCellsOf(owner, owner.getOffset(owner));
         }
         else if (owner.getOffset(owner) < keyList.size() - 11) {
            owner.setOffset(owner, keyList.size() - 11);
            owner.refreshCellsOf(owner, owner.getOffset(owner));
         }
      }
      else if (event.getKeyCode() == KeyEvent.VK_TAB &&
               event.getSource().equals(owner.getSecondaryField(owner))) {
         owner.getPrimaryFieldOf(owner).requestFocusInWindow();
      }
      else if (owner.isCompact(owner) && event.getKeyCode() == KeyEvent.VK_TAB &&
               event.getSource().equals(owner.getFields(owner)[3])) {
         owner.getPrimaryFieldOf(owner).requestFocusInWindow();
      }
      else if (owner.isWide(owner) && event.getKeyCode() == KeyEvent.VK_TAB &&
               event.getSource().equals(owner.getFields(owner)[0])) {
         owner.getPrimaryFieldOf(owner).requestFocusInWindow();
      }
   }

   /**
    * Listen for changes to editor table fields.
    *
    * @param event object describing change to table widget
    **/
   @Override
   public final void keyReleased(KeyEvent event) {
      // Enter is already handled in keyPressed, and releases without a character, such as modifier
      // keys, do not change any text.
      if (event.getKeyCode() == KeyEvent.VK_ENTER) return;
      if (event.getKeyChar() == KeyEvent.CHAR_UNDEFINED) return;
      if (event.getSource().equals(owner.getPrimaryFieldOf(owner))) {
         owner.storeValueOf(owner, owner.getPrimaryFieldOf(owner).getText(),
                            owner.getOffset(owner) + 10, 0, false);
      }
      else if (event.getSource().equals(owner.getSecondaryField(owner))) {
         // The secondary field's column shifts with the mode: column 6 plus the mode value.
         owner.storeValueOf(owner, owner.getSecondaryField(owner).getText(),
                            owner.getOffset(owner) + 10, 6 + owner.getMode(owner),
                            false);
      }
      else {
         // Other fields map to column INDEX + 1 + mode, so field 0 in mode 0 writes column 1.
         final int INDEX = owner.indexOfSourceOf(owner, event);
         int offset = 53, width = 101;
         if (owner.isCompact(owner)) {
            offset = 57;
            width = 105;
         }
         final String DATA = owner.getFields(owner)[INDEX].getText();
         owner.storeValueOf(owner, DATA, owner.getOffset(owner) + 10,
                            INDEX + 1 + owner.getMode(owner), false);
         owner.focusFirstEmptyOf(owner);
         // In compact layout an edit to an existing key's record is also written back, after
         // refreshing the data. The listener is notified only when the data is writable and the
         // update reports a change.
         if (owner.isCompact(owner)) {
            String primary = owner.getPrimaryFieldOf(owner).getText();
            Integer columnNumber = new Integer(INDEX);
            Integer primaryCount = owner.getOwner(owner).getData().findKey((Object) primary);
            if (primaryCount.intValue() > 0) {
               owner.getOwner(owner).getData().refresh();
               if (! owner.getOwner(owner).getData().isReadOnly()) {
                  boolean changed = owner.getOwner(owner).updateRecordField(primaryCount, null,
                                                                     columnNumber);
                  if (changed && owner.getListener(owner) != null) {
                     owner.getListener(owner).notifyChange(owner.getOwner(owner).getData().getSelection(), columnNumber.intValue(),
                                                StringPool.decode(8369));
                  }
               }
            }
         }
      }
   }
}
