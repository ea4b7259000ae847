package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import live.DisplayClient;
import org.junit.Test;

public class BroadcastServerTest {

	/** the server's message dialog (it blocks accepting until it is closed) */
	private static void closeDialog() throws Exception {
		for (int i = 0; i < 100; i++) {
			for (final Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					SwingUtilities.invokeAndWait(new Runnable() { public void run() { w.dispose(); } });
					return;
				}
			}
			Thread.sleep(50);
		}
		fail("no dialog");
	}

	@Test
	public void sendsHeaderAndRowsToLoopbackClient() throws Exception {
		BroadcastServer server = new BroadcastServer(null);
		closeDialog();
		DisplayClient client = new DisplayClient(4444);
		try {
			Thread.sleep(200);
			Vector data = new Vector();
			for (int i = 0; i < 9; i++) {
				data.addElement("h" + i);
			}
			data.addElement(new Object[][] { { new Integer(1), "12", "Muster" } });
			GlobalState.setVectorA(data);
			server.send(true, 0);
			for (int i = 0; i < 9; i++) {
				assertEquals("h" + i, client.readObject());
			}
			assertArrayEquals(new Object[] { "1", "12", "Muster" }, (Object[]) client.readObject());
			assertEquals("END_TAB", client.readObject());
			assertEquals("#END", client.readObject());
		} finally {
			client.close();
			server.shutdown(false);
		}
	}
}
