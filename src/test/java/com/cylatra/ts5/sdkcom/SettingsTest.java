/*
 * Checks opening the SDK and the settings kept by SearchConfigManager and Configuration. setUp
 * copies the sample settings into a temporary folder; after each change the tests open a new
 * Ts5Core or Configuration on the copy, so the asserts read what was saved to the file. Stopwords
 * are checked in their own UTF-16LE file, extractors under their type name, the licence against a
 * file that is not valid, and raw settings through nested section paths.
 */
package com.cylatra.ts5.sdkcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Opening the SDK, system settings, stopwords, file extractors, licence and raw settings. */
public class SettingsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String ini;

	@Before
	public void setUp() throws Exception {
		ini = Sample.copy(folder.getRoot());
	}

	@Test
	public void opensFromSettingsFile() throws Exception {
		Ts5Core core = new Ts5Core(ini);
		assertNotNull(core.getSearchService());
		assertNotNull(core.getTermManager());
		assertEquals("Docs", core.getIndexDbManager().list().listKey().toString(","));
		// The change is seen right away through the Docs database's configuration in the same
		// core.
		assertTrue(core.getSearchConfigManager().setWorkingDirectory("work2"));
		assertEquals("work2", core.getIndexDbManager().getDb("Docs").getInfo().getConfiguration().getValue("System", "WorkingDir"));

		try {
			// A missing settings file fails at construction, with the path in the message.
			new Ts5Core(new File(folder.getRoot(), "missing.ini").getPath());
			fail();
		} catch (FileNotFoundException e) {
			assertTrue(e.getMessage().endsWith("missing.ini doesn't exist."));
		}
		try {
			// A core made without settings throws on use until initialize is called.
			new Ts5Core().getTermManager();
			fail();
		} catch (Exception e) {
			assertEquals("Tornado Search 5 SDK Core isn't initialize.", e.getMessage());
		}
		Ts5Core late = new Ts5Core();
		assertTrue(late.initialize(ini));
		assertNotNull(late.getIndexDbManager());
	}

	@Test
	public void systemSettingsAreSavedAndReadBack() throws Exception {
		SearchConfigManager manager = new Ts5Core(ini).getSearchConfigManager();
		assertTrue(manager.setNotesWork("notes"));
		assertTrue(manager.setNovellPathPrefix("nw:"));
		assertTrue(manager.setWorkingDirectory("work"));
		assertTrue(manager.setIndexDbPath("index"));
		assertTrue(manager.setIndexDbConnectionTimeout(36000));
		assertTrue(manager.setIndexDbCountLimit(40000));
		assertTrue(manager.setCategoryIndexPath("category"));
		// A directory of only whitespace is refused, so "work" set above is what is read back.
		assertFalse(manager.setWorkingDirectory(" "));

		// A new core rereads the file, so each value below proves it was saved.
		SearchConfigManager again = new Ts5Core(ini).getSearchConfigManager();
		assertEquals("notes", again.getNotesWork());
		assertEquals("nw:", again.getNovellPathPrefix());
		assertEquals("work", again.getWorkingDirectory());
		assertEquals("index", again.getIndexDbPath());
		assertEquals(36000, again.getIndexDbConnectionTimeout());
		assertEquals(40000, again.getIndexDbCountLimit());
		assertEquals("category", again.getCategoryIndexPath());
	}

	@Test
	public void stopwordsAreKeptInUtf16() throws Exception {
		SearchConfigManager manager = new Ts5Core(ini).getSearchConfigManager();
		assertEquals("the,and,of", manager.listStopword().toString(","));
		StringList words = new StringList();
		words.add("的");
		words.add("and");
		assertTrue(manager.setStopwordList(words));
		// The stopword file's path is taken from the System StopwordFile setting.
		File file = new File(new Ts5Core(ini).getIndexDbManager().getDb("Docs").getInfo().getConfiguration().getValue("System", "StopwordFile"));
		// The file holds one word per line, each ending in a newline, in UTF-16LE.
		assertEquals("的\nand\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_16LE));
		assertEquals("的,and", manager.listStopword().toString(","));
	}

	@Test
	public void extractorSettingsAreSavedUnderTheirName() throws Exception {
		SearchConfigManager manager = new Ts5Core(ini).getSearchConfigManager();
		// The sample has no OCR extractor, so the lookup gives null and an error message.
		assertNull(manager.getExtractor(ExtractorType.OCR));
		assertEquals("SearchConfigManager.getExtractor, Error: invalid type.", manager.getErrorMessage());

		OcrExtractorInfo ocr = new OcrExtractorInfo();
		// The name is set to the type's string, the key under which the settings are saved and
		// looked up by name.
		ocr.setName(ExtractorType.OCR.toString());
		ocr.setProperty(OcrExtractorInfo.PROPERTY_TEXT_LANGUAGE, OcrExtractorInfo.LANG_CHT);
		ocr.setProperty(OcrExtractorInfo.PROPERTY_TIMEOUT, "60");
		assertTrue(manager.setExtractor(ocr));

		SearchConfigManager again = new Ts5Core(ini).getSearchConfigManager();
		ExtractorInfo read = again.getExtractor(ExtractorType.OCR);
		// Reading back gives the OCR subclass, not a plain ExtractorInfo.
		assertTrue(read instanceof OcrExtractorInfo);
		assertEquals(OcrExtractorInfo.LANG_CHT, read.getProperty(OcrExtractorInfo.PROPERTY_TEXT_LANGUAGE));
		ExtractorInfo byName = again.getExtractor(ExtractorType.OCR.toString());
		assertEquals("60", byName.getProperty(OcrExtractorInfo.PROPERTY_TIMEOUT));
		byName.setProperty(OcrExtractorInfo.PROPERTY_TIMEOUT, "90");
		// Saving again overwrites the timeout, as a new core shows.
		assertTrue(again.setExtractor(byName));
		assertEquals("90", new Ts5Core(ini).getSearchConfigManager().getExtractor(ExtractorType.OCR).getProperty(OcrExtractorInfo.PROPERTY_TIMEOUT));
	}

	@Test
	public void licenceIsRefused() throws Exception {
		SearchConfigManager manager = new Ts5Core(ini).getSearchConfigManager();
		// Under the sample settings the licence cannot be opened.
		assertEquals(LicenseStatus.LICENSE_OPEN_FAILED, manager.getLicenseStatus());

		File licence = folder.newFile("ts5sdk.lic");
		// A file that opens but is not a valid licence gives LICENSE_INVAILD_FILE, and the licence
		// details are null.
		Files.write(licence.toPath(), "ProductInfo/Version=Tornado Search 5.1 SDK".getBytes(StandardCharsets.UTF_8));
		assertTrue(manager.setLicenseFilePath(licence.getPath()));
		assertEquals(licence.getPath(), new Ts5Core(ini).getSearchConfigManager().getLicenseFilePath());
		assertEquals(LicenseStatus.LICENSE_INVAILD_FILE, manager.getLicenseStatus());
		assertNull(manager.getDBLimitLicense());
		assertNull(manager.getLicenseExpireTime());
		assertNull(manager.getLicenseMacAddress());

		Configuration config = new Configuration();
		config.load(ini);
		// With no System LicenseFile key, asking for the expiry throws instead of returning null.
		config.removeValue("System", "LicenseFile");
		config.save();
		try {
			new Ts5Core(ini).getSearchConfigManager().getLicenseExpireTime();
			fail();
		} catch (Exception e) {
			assertEquals("Failed to get license path.", e.getMessage());
		}
	}

	@Test
	public void rawSettingsNestSections() throws Exception {
		Configuration config = new Configuration();
		assertTrue(config.load(ini));
		// A section path with '/' nests sections, and a value holding '=' and ';' is stored whole.
		assertTrue(config.setValue("A/B/C", "Key", "x=1;y"));
		assertTrue(config.setValue("A", "Top", ""));
		assertTrue(config.save());

		Configuration again = new Configuration();
		again.load(ini);
		// Section and key lookups ignore case.
		assertEquals("x=1;y", again.getValue("a/b/c", "key"));
		// An empty value is kept and differs from a missing one, which reads as null.
		assertEquals("", again.getValue("A", "Top"));
		assertEquals("B", again.listSection("A", "B").getElement(0));
		assertEquals("Top", again.listParameter("A").toString(","));
		assertEquals("x=1;y", again.listValue("A/B/C").getValue("Key"));
		assertTrue(again.removeValue("A/B/C", "Key"));
		assertNull(again.getValue("A/B/C", "Key"));
		// Removing a section also drops its nested sections and values.
		assertTrue(again.removeSection("A"));
		assertNull(again.listSection("A"));
		assertNull(again.getValue("A", "Top"));

		try {
			// A blank path is refused by throwing.
			again.load(" ");
			fail();
		} catch (Exception e) {
			assertEquals("Invalid Paramer.", e.getMessage());
		}
	}
}
