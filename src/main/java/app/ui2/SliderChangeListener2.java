/*
 * On every change of the page bar, passes the value from pageBar.B() to setPageCount.
 */
package app.ui2;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener2 implements ChangeListener {
	final MainWindow owner;

	SliderChangeListener2(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void stateChanged(ChangeEvent evt) {
		int pages = owner.pageBar.B();
		owner.setPageCount(pages);
	}
}
