package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.Settings;
import java.io.File;
import java.io.FileWriter;
import live.LiveTimingServer;
import org.junit.Test;

public class LiveTimingUploadTest {

	@Test
	public void postsMessageToServerOfSettings() throws Exception {
		LiveTimingServer live = new LiveTimingServer(0);
		String home = System.getProperty("user.home");
		File dir = new File(System.getProperty("java.io.tmpdir"), "live-" + System.nanoTime());
		dir.mkdirs();
		try {
			FileWriter cfg = new FileWriter(new File(dir, "WinLaufen.cfg"));
			cfg.write("Host=127.0.0.1\nHost_Port=" + live.getPort() + "\nBenutzr=4711\nPasswort_FTP=geheim\n");
			cfg.close();
			System.setProperty("user.home", dir.getPath());
			Settings.load();
			new TableEditorController(180, true).sendRequest(null, null, null, null, 1, 0, null, 0);
			assertEquals(1, live.bodies.size());
			String body = live.bodies.get(0);
			assertTrue(body, body.contains("<livetiming codex=\"geheim\" passwd=\"4711\""));
			assertTrue(body, body.contains("<message><text>Live Timing gestartet</text></message></livetiming>"));
		} finally {
			System.setProperty("user.home", home);
			live.stop();
		}
	}

	/** the host, port, password and codex of the live tab of the setup dialog are those the upload posts with */
	@Test
	public void postsWithTheValuesOfTheLiveTab() throws Exception {
		LiveTimingServer live = new LiveTimingServer(0);
		try {
			Settings.setFirstText("127.0.0.1");
			Settings.setSecondText("" + live.getPort());
			Settings.setThirdText("4711");
			Settings.setFourthText("1234");
			new TableEditorController(180, true).sendRequest(null, null, null, null, 1, 0, null, 0);
			assertEquals(1, live.bodies.size());
			assertTrue(live.bodies.get(0), live.bodies.get(0).contains("<livetiming codex=\"1234\" passwd=\"4711\""));
		} finally {
			live.stop();
		}
	}
}
