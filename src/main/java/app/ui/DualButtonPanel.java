package app.ui;

import ui.LayoutPanel;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import app.strings.StringPool;

/**
 * Panel with two titled groups, each holding one button.
 **/
public final class DualButtonPanel extends LayoutPanel {
   /**
    * First button.
    **/
   private JButton firstButton;

   /**
    * Second button.
    **/
   private JButton secondButton;

   /**
    * Panel holding the first button.
    **/
   protected JPanel firstPanel = new JPanel();

   /**
    * Panel holding the second button.
    **/
   protected JPanel secondPanel = new JPanel();

   /**
    * Create panel with both buttons.
    **/
   public DualButtonPanel() {
      buildFirstButton();
      buildSecondButton();
      layoutPanels();

      final int FIRST_HEIGHT = firstPanel.getPreferredSize().height;
      final int SECOND_HEIGHT = secondPanel.getPreferredSize().height;
      setComponentBounds(firstPanel, getHugeWidth(), FIRST_HEIGHT);
      setComponentBounds(secondPanel, getHugeWidth(), SECOND_HEIGHT);
   }

   /**
    * Create first button.
    **/
   protected final void buildFirstButton() {
      firstButton = new JButton(StringPool.decode(11081));
      setComponentBounds(firstButton, getMediumWidth(), 25);
      layoutSingleGaps(firstPanel, firstButton, true);
   }

   /**
    * Create second button.
    **/
   protected final void buildSecondButton() {
      secondButton = new JButton(StringPool.decode(11064));
      setComponentBounds(secondButton, getMediumWidth(), 25);
      layoutSingleGaps(secondPanel, secondButton, true);
   }

   /**
    * Add both panels with titled borders.
    **/
   protected final void layoutPanels() {
      layoutTitledPair(this, firstPanel, StringPool.decode(10985),
                       secondPanel, StringPool.decode(11025));
   }

   /**
    * Register listener for first button.
    *
    * @param listener callback for first button
    **/
   public final void addFirstListener(ActionListener listener) {
      firstButton.addActionListener(listener);
   }

   /**
    * Register listener for second button.
    *
    * @param listener callback for second button
    **/
   public final void addSecondListener(ActionListener listener) {
      secondButton.addActionListener(listener);
   }
}
