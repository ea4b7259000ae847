package app.data;

import app.strings.StringPool;
import app.xmlexport.ConfigFile;

import java.awt.Font;
import java.io.File;
import java.util.Properties;

/**
 * The program's settings: fonts, list and page options, column headings, paths, printer,
 * serial matching options and the live server. They last between starts in a '*.cfg' file
 * (see ConfigFile) in the program's data directory: the main window calls load() at start
 * and save() before a session switch and on exit.
 */
public final class Settings
{
	/* fonts (FontChooserPanel, SpinnerPanel) */
	private static String fontName = StringPool.decode(12484);
	private static int fontStyle = Font.PLAIN;
	private static int titleFontSize = 14;
	private static int noteFontSize = 8;
	private static int mainFontSize = 10;
	private static int subFontSize = 9;
	private static int fontSize = 10;

	/* page and printer (SizeOptionPanel, PrinterPanel) */
	private static int sizeSetting = 3;
	private static boolean radioA = true;
	private static String printerName = "";

	/* list options (OptionsPanel) */
	private static boolean firstChecked = true;
	private static boolean secondChecked = true;
	private static boolean thirdChecked = false;
	private static boolean fourthChecked = false;
	private static boolean optionalChecked = false;
	private static boolean listenerChecked = false;
	private static boolean editableChecked = false;
	private static boolean visibleChecked = false;
	private static boolean enabledChecked = false;
	private static boolean sizeChecked = false;
	private static boolean fifthChecked = false;
	private static boolean sixthChecked = false;
	private static boolean headerChecked = false;
	private static boolean enableChecked = false;

	/* column headings chosen in place of the standard ones (OptionsPanel, TableLayout); null keeps the standard heading */
	private static String firstHeaderOverride;
	private static String secondHeaderOverride;
	private static String thirdHeaderOverride;
	private static String fourthHeaderOverride;
	private static String fifthHeaderOverride;
	private static String sixthHeaderOverride;
	private static String seventhHeaderOverride;
	private static String eighthHeaderOverride;

	/* print options (CheckBoxPanel) */
	private static boolean firstSetting = false;
	private static boolean secondSetting = false;
	private static boolean optionalSetting = false;
	private static boolean thirdSetting = false;
	private static boolean fourthSetting = false;
	private static boolean singleSetting = false;

	/* optional columns left out of the lists (TableLayout) */
	private static boolean hidesFirstOptionalColumn = false;
	private static boolean hidesSecondOptionalColumn = false;
	private static boolean hidesThirdOptionalColumn = false;
	private static boolean hidesFourthOptionalColumn = false;

	/* ModePanel */
	private static boolean firstOption = false;
	private static boolean secondOption = false;
	private static boolean extraOption = false;

	/* SpinnerOptionsPanel; matchMode 2 matches a timing event to the records expected within maxSeconds */
	private static boolean modeOne = true;
	private static boolean optionsChanged = false;
	private static int matchMode = 0;
	private static int maxSeconds = 3;
	private static boolean optionR = false;
	private static boolean optionU = false;

	/* ImportExportFoldersPanel, EvaluationSettingsPanel, ProfilePanel */
	private static boolean checkOptionEnabled = false;
	private static boolean alternate = false;

	/* last files opened and saved, recent competition files, main window bounds */
	private static String openPath = "";
	private static String savePath = "";
	private static String[] recentFiles = {"", "", "", "", ""};
	private static int frameX = 0;
	private static int frameY = 0;
	private static int frameWidth = 1024;
	private static int frameHeight = 768;

	/* live server that results are sent to */
	private static String serverHost = StringPool.decode(41014);
	private static String serverPort = "";
	private static String senderId = "";
	private static String senderKey = "";
	private static boolean liveUpdateEnabled = false;
	private static boolean debugEnabled = false;

	/* entry of timing data (TableEditorController, ContentPanel, SerialProtocolHandler) */
	private static boolean slotCheckEnabled = false;
	private static boolean slotMatched = false;
	private static boolean fixedSlotOrder = false;
	private static boolean reloadEnabled = false;
	private static boolean plainRefresh = false;
	private static int numberingMode = 0;
	private static boolean printEnabled = false;
	private static boolean flaggedEvents = false;
	private static boolean queryIgnored = false;
	private static boolean addressIgnored = false;
	private static boolean stopped = false;

	/* display of the other panels */
	private static boolean tableLocation = false;
	private static boolean venueLocation = false;
	private static boolean simpleMode = false;
	private static boolean defaultLabel = false;
	private static boolean skipsFirstExtraColumn = false;
	private static boolean skipsSecondExtraColumn = false;
	private static boolean compactGroup = false;
	private static boolean flatData = false;
	private static boolean extended = false;
	private static boolean advanced = false;
	private static boolean firstLocked = false;
	private static boolean secondLocked = false;
	private static boolean countEnabled = false;
	private static boolean titleLabelShown = false;

	/* fonts */

	public static final String getFontName() { return fontName; }
	public static final void setFontName(String name) { fontName = name; }
	public static final int getFontStyle() { return fontStyle; }
	public static final void setFontStyle(int style) { fontStyle = style; }
	public static final int getTitleFontSize() { return titleFontSize; }
	public static final void setTitleFontSize(int size) { titleFontSize = size; }
	public static final int getWidthValue() { return noteFontSize; }
	public static final void setWidthValue(int size) { noteFontSize = size; }
	public static final int getMainFontSize() { return mainFontSize; }
	public static final void setColumnCount(int size) { mainFontSize = size; }
	public static final int getSubFontSize() { return subFontSize; }
	public static final void setRowCount(int size) { subFontSize = size; }
	public static final int getFontSize() { return fontSize; }

	/* page and printer */

	public static final int getSizeSetting() { return sizeSetting; }
	public static final void setCountValue(int value) { sizeSetting = value; }
	public static final boolean isRadioA() { return radioA; }
	public static final void setRadioA(boolean on) { radioA = on; }
	public static final String getPrinterName() { return printerName; }
	public static final void setPrinterName(String name) { printerName = name; }

	/* list options */

	public static final boolean isFirstChecked() { return firstChecked; }
	public static final void setFirstCheck(boolean on) { firstChecked = on; }
	public static final boolean isSecondChecked() { return secondChecked; }
	public static final void setSecondCheck(boolean on) { secondChecked = on; }
	public static final boolean isThirdChecked() { return thirdChecked; }
	public static final void setThirdCheck(boolean on) { thirdChecked = on; }
	public static final boolean isFourthChecked() { return fourthChecked; }
	public static final void setFourthCheck(boolean on) { fourthChecked = on; }
	public static final boolean isOptionalChecked() { return optionalChecked; }
	public static final void setOptionalSetting(boolean on) { optionalChecked = on; }
	public static final boolean isListenerChecked() { return listenerChecked; }
	public static final void setListenerEnabled(boolean on) { listenerChecked = on; }
	public static final boolean isEditableChecked() { return editableChecked; }
	public static final void setEditable(boolean on) { editableChecked = on; }
	public static final boolean isVisibleChecked() { return visibleChecked; }
	public static final void setCheckedFlag(boolean on) { visibleChecked = on; }
	public static final boolean isEnabledChecked() { return enabledChecked; }
	public static final void setEnabledChecked(boolean on) { enabledChecked = on; }
	public static final boolean isSizeChecked() { return sizeChecked; }
	public static final void setSizeEnabled(boolean on) { sizeChecked = on; }
	public static final boolean isFifthChecked() { return fifthChecked; }
	public static final void setFifthEnabled(boolean on) { fifthChecked = on; }
	public static final boolean isSixthChecked() { return sixthChecked; }
	public static final void setSixthOption(boolean on) { sixthChecked = on; }
	public static final boolean isHeaderChecked() { return headerChecked; }
	public static final void setHeaderOption(boolean on) { headerChecked = on; }
	public static final boolean isEnableChecked() { return enableChecked; }
	public static final void setEnableOption(boolean on) { enableChecked = on; }

	/* column headings */

	public static final String getFirstHeaderOverride() { return firstHeaderOverride; }
	public static final void setSelectedValue(String heading) { firstHeaderOverride = heading; }
	public static final String getSecondHeaderOverride() { return secondHeaderOverride; }
	public static final void selectMode(String heading) { secondHeaderOverride = heading; }
	public static final String getThirdHeaderOverride() { return thirdHeaderOverride; }
	public static final void selectCode(String heading) { thirdHeaderOverride = heading; }
	public static final String getFourthHeaderOverride() { return fourthHeaderOverride; }
	public static final void selectEncoding(String heading) { fourthHeaderOverride = heading; }
	public static final String getFifthHeaderOverride() { return fifthHeaderOverride; }
	public static final void setComboSelection(String heading) { fifthHeaderOverride = heading; }
	public static final String getSixthHeaderOverride() { return sixthHeaderOverride; }
	public static final void setSelectedOption(String heading) { sixthHeaderOverride = heading; }
	public static final String getSeventhHeaderOverride() { return seventhHeaderOverride; }
	public static final void selectFormat(String heading) { seventhHeaderOverride = heading; }
	public static final String getEighthHeaderOverride() { return eighthHeaderOverride; }

	/* print options */

	public static final boolean getFirstSetting() { return firstSetting; }
	public static final void setFirstCheckEnabled(boolean on) { firstSetting = on; }
	public static final boolean getSecondSetting() { return secondSetting; }
	public static final void setThirdCheckEnabled(boolean on) { secondSetting = on; }
	public static final boolean getOptionalSetting() { return optionalSetting; }
	public static final void setOptionalEnabled(boolean on) { optionalSetting = on; }
	public static final boolean getThirdSetting() { return thirdSetting; }
	public static final void setSecondCheckEnabled(boolean on) { thirdSetting = on; }
	public static final boolean getFourthSetting() { return fourthSetting; }
	public static final void setFourthOption(boolean on) { fourthSetting = on; }
	public static final boolean getSingleSetting() { return singleSetting; }
	public static final void setFifthOption(boolean on) { singleSetting = on; }

	public static final boolean hidesFirstOptionalColumn() { return hidesFirstOptionalColumn; }
	public static final boolean hidesSecondOptionalColumn() { return hidesSecondOptionalColumn; }
	public static final boolean hidesThirdOptionalColumn() { return hidesThirdOptionalColumn; }
	public static final boolean hidesFourthOptionalColumn() { return hidesFourthOptionalColumn; }

	/* ModePanel */

	public static final boolean isFirstOption() { return firstOption; }
	public static final void setModeFirstChecked(boolean on) { firstOption = on; }
	public static final boolean isSecondOption() { return secondOption; }
	public static final void setSecondEnabled(boolean on) { secondOption = on; }
	public static final boolean isExtraOption() { return extraOption; }
	public static final void setExtraEnabled(boolean on) { extraOption = on; }

	/* SpinnerOptionsPanel */

	public static final boolean isModeOne() { return modeOne; }
	public static final void setCompactMode(boolean on) { modeOne = on; }
	public static final void setOptionsChanged(boolean changed) { optionsChanged = changed; }
	public static final int getModeIndex() { return matchMode; }
	public static final void applyLevel(int mode) { matchMode = mode; }
	public static final int getSpinnerValue() { return maxSeconds; }
	public static final void setSpinnerValue(int seconds) { maxSeconds = seconds; }
	public static final boolean isOptionR() { return optionR; }
	public static final void setFirstOption(boolean on) { optionR = on; }
	public static final boolean isOptionU() { return optionU; }
	public static final void setSecondOption(boolean on) { optionU = on; }

	/* ImportExportFoldersPanel, EvaluationSettingsPanel, ProfilePanel */

	public static final boolean isCheckOptionEnabled() { return checkOptionEnabled; }
	public static final void setToggle(boolean on) { checkOptionEnabled = on; }
	public static final boolean isAlternate() { return alternate; }
	public static final void setOptionEnabled(boolean on) { alternate = on; }
	public static final String getFirstText() { return serverHost; }
	public static final String getSecondText() { return serverPort; }
	public static final String getThirdText() { return senderId; }
	public static final String getFourthText() { return senderKey; }

	/* last files */

	public static final void setOpenPath(String path) { openPath = path; }
	public static final void setSavePath(String path) { savePath = path; }
	public static final String getRecentFile(int index) { return recentFiles[index]; }
	public static final void setRecentFile(String path, int index) { recentFiles[index] = path; }
	public static final int getFrameX() { return frameX; }
	public static final int getFrameY() { return frameY; }
	public static final int getFrameWidth() { return frameWidth; }
	public static final int getFrameHeight() { return frameHeight; }

	public static final void setFrameBounds(int x, int y, int width, int height)
	{
		frameX = x;
		frameY = y;
		frameWidth = width;
		frameHeight = height;
	}

	/* live server */

	public static final String getServerHost() { return serverHost; }
	public static final String getServerPort() { return serverPort; }
	public static final String getSenderId() { return senderId; }
	public static final String getSenderKey() { return senderKey; }
	public static final boolean isLiveUpdateEnabled() { return liveUpdateEnabled; }
	public static final boolean isDebugEnabled() { return debugEnabled; }

	/* entry of timing data */

	public static final boolean isSlotCheckEnabled() { return slotCheckEnabled; }
	public static final void setSlotMatched(boolean matched) { slotMatched = matched; }
	public static final boolean isFixedSlotOrder() { return fixedSlotOrder; }
	public static final boolean isReloadEnabled() { return reloadEnabled; }
	public static final boolean isPlainRefresh() { return plainRefresh; }
	public static final int getNumberingMode() { return numberingMode; }
	public static final boolean isPrintEnabled() { return printEnabled; }
	public static final boolean useFlaggedEvents() { return flaggedEvents; }
	public static final boolean isQueryIgnored() { return queryIgnored; }
	public static final boolean isAddressIgnored() { return addressIgnored; }
	public static final boolean isStopped() { return stopped; }

	/* display of the other panels */

	public static final boolean isTableLocation() { return tableLocation; }
	public static final boolean isVenueLocation() { return venueLocation; }
	public static final boolean isSimpleMode() { return simpleMode; }
	public static final boolean usesDefaultLabel() { return defaultLabel; }
	public static final boolean skipsFirstExtraColumn() { return skipsFirstExtraColumn; }
	public static final boolean skipsSecondExtraColumn() { return skipsSecondExtraColumn; }
	public static final boolean isCompactGroup() { return compactGroup; }
	public static final boolean isFlatData() { return flatData; }
	public static final boolean isExtended() { return extended; }
	public static final boolean isAdvanced() { return advanced; }
	public static final boolean isFirstLocked() { return firstLocked; }
	public static final boolean isSecondLocked() { return secondLocked; }
	public static final boolean isCountEnabled() { return countEnabled; }
	public static final boolean isTitleLabelShown() { return titleLabelShown; }

	/* settings file */

	/**
	 * Reads the settings from the settings file; settings the file lacks keep their values.
	 */
	public static final void load()
	{
		exchange(new ConfigFile().loadProperties(getConfigPath()), false);
	}

	/**
	 * Writes the settings to the settings file.
	 */
	public static final void save()
	{
		Properties props = new Properties();
		exchange(props, true);
		new ConfigFile().saveProperties(props, getConfigPath(), "");
	}

	/**
	 * The settings file lies in the program's data directory under the user's home,
	 * or in the home itself while that directory does not exist.
	 */
	public static final String getConfigPath()
	{
		String home = System.getProperty(StringPool.decode(10745));
		File dir = new File(home, StringPool.decode(10763));
		if (!dir.exists())
			dir = new File(home);
		return new File(dir, StringPool.decode(41000)).getPath();
	}

	// one line per stored setting and its key: on saving the value is put into props, on loading it is read from them
	private static void exchange(Properties props, boolean saving)
	{
		ConfigFile config = new ConfigFile();
		firstHeaderOverride = heading(props, saving, StringPool.decode(5228), firstHeaderOverride);
		secondHeaderOverride = heading(props, saving, StringPool.decode(5240), secondHeaderOverride);
		thirdHeaderOverride = heading(props, saving, StringPool.decode(5252), thirdHeaderOverride);
		fourthHeaderOverride = heading(props, saving, StringPool.decode(5264), fourthHeaderOverride);
		fifthHeaderOverride = heading(props, saving, StringPool.decode(-26418), fifthHeaderOverride);
		sixthHeaderOverride = heading(props, saving, StringPool.decode(-26406), sixthHeaderOverride);
		seventhHeaderOverride = heading(props, saving, StringPool.decode(-26394), seventhHeaderOverride);
		eighthHeaderOverride = heading(props, saving, StringPool.decode(-26382), eighthHeaderOverride);
		checkOptionEnabled = flag(props, saving, StringPool.decode(-26370), checkOptionEnabled);
		numberingMode = number(props, saving, StringPool.decode(-26302), numberingMode);
		frameX = number(props, saving, StringPool.decode(389), frameX);
		frameY = number(props, saving, StringPool.decode(394), frameY);
		frameWidth = number(props, saving, StringPool.decode(399), frameWidth);
		frameHeight = number(props, saving, StringPool.decode(404), frameHeight);
		printerName = text(props, saving, StringPool.decode(409), printerName);
		fontName = text(props, saving, StringPool.decode(417), fontName);
		fontStyle = number(props, saving, StringPool.decode(425), fontStyle);
		fontSize = number(props, saving, StringPool.decode(433), fontSize);
		openPath = text(props, saving, StringPool.decode(498), openPath);
		savePath = text(props, saving, StringPool.decode(505), savePath);
		sizeSetting = number(props, saving, StringPool.decode(514), sizeSetting);
		radioA = flag(props, saving, config.getExtraKey0(), radioA);
		hidesFirstOptionalColumn = flag(props, saving, StringPool.decode(541), hidesFirstOptionalColumn);
		hidesSecondOptionalColumn = flag(props, saving, StringPool.decode(553), hidesSecondOptionalColumn);
		hidesThirdOptionalColumn = flag(props, saving, StringPool.decode(565), hidesThirdOptionalColumn);
		hidesFourthOptionalColumn = flag(props, saving, StringPool.decode(578), hidesFourthOptionalColumn);
		alternate = flag(props, saving, StringPool.decode(587), alternate);
		recentFiles[0] = text(props, saving, StringPool.decode(597), recentFiles[0]);
		firstSetting = flag(props, saving, StringPool.decode(441), firstSetting);
		secondSetting = flag(props, saving, StringPool.decode(453), secondSetting);
		optionalSetting = flag(props, saving, StringPool.decode(466), optionalSetting);
		thirdSetting = flag(props, saving, StringPool.decode(482), thirdSetting);
		fourthSetting = flag(props, saving, StringPool.decode(618), fourthSetting);
		singleSetting = flag(props, saving, StringPool.decode(627), singleSetting);
		firstOption = flag(props, saving, StringPool.decode(641), firstOption);
		secondOption = flag(props, saving, StringPool.decode(655), secondOption);
		titleFontSize = number(props, saving, StringPool.decode(665), titleFontSize);
		mainFontSize = number(props, saving, StringPool.decode(695), mainFontSize);
		subFontSize = number(props, saving, StringPool.decode(680), subFontSize);
		noteFontSize = number(props, saving, StringPool.decode(709), noteFontSize);
		extraOption = flag(props, saving, StringPool.decode(719), extraOption);
		modeOne = flag(props, saving, StringPool.decode(729), modeOne);
		matchMode = number(props, saving, StringPool.decode(739), matchMode);
		maxSeconds = number(props, saving, StringPool.decode(751), maxSeconds);
		optionR = flag(props, saving, StringPool.decode(759), optionR);
		optionU = flag(props, saving, StringPool.decode(773), optionU);
		firstChecked = flag(props, saving, StringPool.decode(782), firstChecked);
		secondChecked = flag(props, saving, StringPool.decode(799), secondChecked);
		thirdChecked = flag(props, saving, StringPool.decode(809), thirdChecked);
		fourthChecked = flag(props, saving, StringPool.decode(821), fourthChecked);
		optionalChecked = flag(props, saving, StringPool.decode(846), optionalChecked);
		listenerChecked = flag(props, saving, StringPool.decode(862), listenerChecked);
		editableChecked = flag(props, saving, StringPool.decode(876), editableChecked);
		visibleChecked = flag(props, saving, config.getGeneralKey0(), visibleChecked);
		enabledChecked = flag(props, saving, config.getGeneralKey1(), enabledChecked);
		headerChecked = flag(props, saving, config.getHeaderKey(), headerChecked);
		sizeChecked = flag(props, saving, config.getJoinKey(), sizeChecked);
		fifthChecked = flag(props, saving, config.getSeparatorKey(), fifthChecked);
		sixthChecked = flag(props, saving, StringPool.decode(965), sixthChecked);
		enableChecked = flag(props, saving, config.getFooterKey(), enableChecked);
		advanced = flag(props, saving, config.getDetailKey(), advanced);
		skipsFirstExtraColumn = flag(props, saving, config.getColumnKey(), skipsFirstExtraColumn);
		skipsSecondExtraColumn = flag(props, saving, config.getBlockKey(), skipsSecondExtraColumn);
		compactGroup = flag(props, saving, config.getSectionKey(), compactGroup);
		flatData = flag(props, saving, config.getConfigKey0(), flatData);
		extended = flag(props, saving, config.getConfigKey1(), extended);
		defaultLabel = flag(props, saving, config.getConfigKey2(), defaultLabel);
		simpleMode = flag(props, saving, StringPool.decode(1146), simpleMode);
		serverHost = text(props, saving, StringPool.decode(1183), serverHost);
		serverPort = text(props, saving, StringPool.decode(1188), serverPort);
		senderId = text(props, saving, StringPool.decode(1198), senderId);
		senderKey = text(props, saving, StringPool.decode(1206), senderKey);
		liveUpdateEnabled = flag(props, saving, StringPool.decode(1219), liveUpdateEnabled);
		debugEnabled = flag(props, saving, StringPool.decode(1230), debugEnabled);
		slotCheckEnabled = flag(props, saving, StringPool.decode(1245), slotCheckEnabled);
		fixedSlotOrder = flag(props, saving, StringPool.decode(1260), fixedSlotOrder);
		tableLocation = flag(props, saving, StringPool.decode(1275), tableLocation);
		venueLocation = flag(props, saving, StringPool.decode(1290), venueLocation);
		reloadEnabled = flag(props, saving, StringPool.decode(1313), reloadEnabled);
		plainRefresh = flag(props, saving, StringPool.decode(1326), plainRefresh);
		printEnabled = flag(props, saving, StringPool.decode(1337), printEnabled);
		flaggedEvents = flag(props, saving, StringPool.decode(1351), flaggedEvents);
		queryIgnored = flag(props, saving, StringPool.decode(1363), queryIgnored);
		addressIgnored = flag(props, saving, StringPool.decode(1376), addressIgnored);
		recentFiles[1] = text(props, saving, StringPool.decode(1401), recentFiles[1]);
		recentFiles[2] = text(props, saving, StringPool.decode(1387), recentFiles[2]);
		recentFiles[3] = text(props, saving, StringPool.decode(1412), recentFiles[3]);
		recentFiles[4] = text(props, saving, StringPool.decode(1427), recentFiles[4]);
		countEnabled = flag(props, saving, StringPool.decode(1422), countEnabled);
		exchangeSetup(props, saving);
	}

	private static boolean flag(Properties props, boolean saving, String key, boolean value)
	{
		if (saving) {
			props.setProperty(key, String.valueOf(value));
			return value;
		}
		String stored = props.getProperty(key);
		if (stored == null || stored.length() == 0)
			return value;
		return Boolean.valueOf(stored).booleanValue();
	}

	private static int number(Properties props, boolean saving, String key, int value)
	{
		if (saving) {
			props.setProperty(key, String.valueOf(value));
			return value;
		}
		try {
			return Integer.parseInt(props.getProperty(key));
		} catch (NumberFormatException e) {
			return value;
		}
	}

	private static String text(Properties props, boolean saving, String key, String value)
	{
		if (saving) {
			if (value != null)
				props.setProperty(key, value);
			return value;
		}
		return props.getProperty(key, value);
	}

	// a heading left at the standard one (null) is stored as an empty value
	private static String heading(Properties props, boolean saving, String key, String value)
	{
		if (saving) {
			if (value != null)
				props.setProperty(key, value);
			return value;
		}
		String stored = props.getProperty(key);
		if (stored == null)
			return value;
		if (stored.length() == 0)
			return null;
		return stored;
	}

	/* live results server access of the setup dialog (ProfilePanel): host, port, codex number, password */
	public static final void setFirstText(String text) { serverHost = text; }
	public static final void setSecondText(String text) { serverPort = text; }
	public static final void setThirdText(String text) { senderId = text; }
	public static final void setFourthText(String text) { senderKey = text; }

	/* setup dialog: default folder per file type (competition, import, export, XML, backup) and the folder
	   the file dialogs start in, the backup interval in seconds, automatic backup, places of equal times
	   counted on, entries without result at the end of the lists */
	private static String[] folders = {"", "", "", "", ""};
	private static String folderMode = "";
	private static int backupInterval = 180;
	private static boolean backupEnabled = true;
	private static boolean placesCounted = false;
	private static boolean unrankedLast = false;

	public static final String getFolder(int index) { return folders[index]; }
	public static final void setFolder(String path, int index) { folders[index] = path; }
	public static final String getFolderMode() { return folderMode; }
	public static final void setFolderMode(String mode) { folderMode = mode; }
	public static final int getBackupInterval() { return backupInterval; }
	public static final void setBackupInterval(int seconds) { backupInterval = seconds; }
	public static final boolean isBackupEnabled() { return backupEnabled; }
	public static final void setBackupEnabled(boolean on) { backupEnabled = on; }
	public static final boolean isPlacesCounted() { return placesCounted; }
	public static final void setPlacesCounted(boolean on) { placesCounted = on; }
	public static final boolean isUnrankedLast() { return unrankedLast; }
	public static final void setUnrankedLast(boolean on) { unrankedLast = on; }

	/* logos of the lists and where the header and footer texts of the lists appear only on the first
	   page (ResultsSettingsDialog) */
	private static String leftLogo = "";
	private static String rightLogo = "";
	private static boolean[] firstPageOnly = new boolean[4];

	public static final String getLeftLogo() { return leftLogo; }
	public static final void setLeftLogo(String path) { leftLogo = path; }
	public static final String getRightLogo() { return rightLogo; }
	public static final void setRightLogo(String path) { rightLogo = path; }
	/** 0 = header left, 1 = header right, 2 = footer left, 3 = footer right */
	public static final boolean isFirstPageOnly(int index) { return firstPageOnly[index]; }
	public static final void setFirstPageOnly(boolean on, int index) { firstPageOnly[index] = on; }

	/* Extras > Einstellungen: the print width, whether it is set by hand, and the page margins in
	   portrait (0) and landscape (1), left, right, top, bottom (-1: the standard) */
	private static int printWidth = 224;
	private static boolean printWidthSet = true;
	private static int[][] margins = { {-1, -1, -1, -1}, {-1, -1, -1, -1} };

	public static final int getPrintWidth() { return printWidth; }
	public static final boolean isPrintWidthSet() { return printWidthSet; }
	public static final void setPrintWidth(int width, boolean set) { printWidth = width; printWidthSet = set; }
	public static final int[] getMargins(int orientation) { return margins[orientation]; }

	/* the settings above in the settings file; exchange(props, saving) calls this last */
	private static void exchangeSetup(Properties props, boolean saving)
	{
		leftLogo = text(props, saving, StringPool.decode(47084), leftLogo);
		rightLogo = text(props, saving, StringPool.decode(47095), rightLogo);
		for (int i = 0; i < firstPageOnly.length; i++)
			firstPageOnly[i] = flag(props, saving, StringPool.decode(47107) + i, firstPageOnly[i]);
		for (int i = 0; i < folders.length; i++)
			folders[i] = text(props, saving, StringPool.decode(47124) + i, folders[i]);
		folderMode = text(props, saving, StringPool.decode(47132), folderMode);
		backupInterval = number(props, saving, StringPool.decode(47147), backupInterval);
		backupEnabled = flag(props, saving, StringPool.decode(47167), backupEnabled);
		placesCounted = flag(props, saving, StringPool.decode(47180), placesCounted);
		unrankedLast = flag(props, saving, StringPool.decode(47198), unrankedLast);
		printWidth = number(props, saving, StringPool.decode(47430), printWidth);
		printWidthSet = flag(props, saving, StringPool.decode(47442), printWidthSet);
		for (int i = 0; i < 8; i++)
			margins[i / 4][i % 4] = number(props, saving, StringPool.decode(47462) + i, margins[i / 4][i % 4]);
		GlobalState.setReady(flag(props, saving, StringPool.decode(47474), GlobalState.isReady()));
	}

	/* the import and export folders of the settings window (SettingsWindow) */
	public static final String getOpenPath() { return openPath; }
	public static final String getSavePath() { return savePath; }
}
