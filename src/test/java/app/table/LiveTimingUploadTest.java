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
}
