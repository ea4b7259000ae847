package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.strings.StringPool;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SettingsTest {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	private String userHome;

	// the settings file lies under user.home
	@Before
	public void pointHomeAtTempDir() {
		userHome = System.getProperty(StringPool.decode(10745));
		System.setProperty(StringPool.decode(10745), home.getRoot().getPath());
	}

	@After
	public void restoreHome() {
		System.setProperty(StringPool.decode(10745), userHome);
	}

	@Test
	public void savedSettingsComeBackOnLoad() {
		Settings.setFontName(StringPool.decode(12490));
		Settings.setTitleFontSize(18);
		Settings.setFirstCheck(false);
		Settings.selectCode(StringPool.decode(3812));
		Settings.selectMode(null);
		Settings.setRecentFile(home.getRoot().getPath(), 2);
		Settings.save();

		Settings.setFontName(StringPool.decode(12484));
		Settings.setTitleFontSize(14);
		Settings.setFirstCheck(true);
		Settings.selectCode(null);
		Settings.selectMode(StringPool.decode(4948));
		Settings.setRecentFile("", 2);
		Settings.load();

		assertEquals(StringPool.decode(12490), Settings.getFontName());
		assertEquals(18, Settings.getTitleFontSize());
		assertFalse(Settings.isFirstChecked());
		assertEquals(StringPool.decode(3812), Settings.getThirdHeaderOverride());
		assertNull(Settings.getSecondHeaderOverride());
		assertEquals(home.getRoot().getPath(), Settings.getRecentFile(2));
	}

	@Test
	public void fileWrittenByTheProgramReadsBackUnchanged() throws Exception {
		Settings.setPrinterName(StringPool.decode(12490));
		Settings.applyLevel(2);
		Settings.save();
		File file = new File(home.getRoot(), StringPool.decode(41000));
		byte[] written = Files.readAllBytes(file.toPath());

		Settings.load();
		Settings.save();

		assertArrayEquals(written, Files.readAllBytes(file.toPath()));
	}
}
