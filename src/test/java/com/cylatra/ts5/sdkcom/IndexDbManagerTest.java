/*
 * Runs each kind of index database through create, duplicate create, listing by type, update and
 * delete, then checks the saved values. setUp copies the sample settings into a temporary folder
 * and opens a manager on the copy; reads after a change go through a new Ts5Core or Configuration
 * so they come from the saved settings file. Each test builds its info object, passes it to
 * lifecycle for the shared checks and then asserts the fields of its own type. The last test
 * covers ENLP settings, which are also written to a separate ENLP settings file.
 */
package com.cylatra.ts5.sdkcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.cylatra.tsp.sdk.enlp.AlgorithmInfo;
import com.cylatra.tsp.sdk.enlp.AlgorithmInfoFactory;
import com.cylatra.tsp.sdk.enlp.AlgorithmType;
import com.cylatra.tsp.sdk.enlp.EnlpInfo;

/** Defining, updating, listing and deleting index databases, and their ENLP settings. */
public class IndexDbManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String ini;
	private IndexDbManager manager;

	@Before
	public void setUp() throws Exception {
		ini = Sample.copy(folder.getRoot());
		manager = new Ts5Core(ini).getIndexDbManager();
	}

	/**
	 * Wraps one target, keyed by name, in a target map; the per-target setters below take the same
	 * name.
	 */
	private static IndexDbTargetMap target(String name, String source) throws Exception {
		IndexDbTarget target = new IndexDbTarget();
		target.initialize(name);
		target.setSource(source);
		IndexDbTargetMap targets = new IndexDbTargetMap();
		targets.add(target);
		return targets;
	}

	/**
	 * Loads the settings file afresh, to check what the manager saved.
	 */
	private Configuration settings() throws Exception {
		Configuration config = new Configuration();
		config.load(ini);
		return config;
	}

	/** Creates the database, checks it is usable and listed under its type, updates, deletes it. */
	private IndexDb lifecycle(IndexDbInfo info, IndexDbType type) throws Exception {
		IndexDb created = manager.create(info);
		assertNotNull(manager.getErrorMessage(), created);
		// With no valid licence in the sample, indexing a new database is expected to fail with
		// this message.
		assertFalse(created.makeIndex(false));
		assertEquals("Please check license.", created.getErrorMessage());
		// A second create with the same name gives null instead of replacing the database.
		assertNull(manager.create(info));
		assertEquals("IndexDb " + info.getName() + " already existed.", manager.getErrorMessage());
		assertTrue(manager.list(type).contains(info.getName()));
		// Checks the database is absent from some other type's list: the database type for notes,
		// the notes type for every other kind.
		assertFalse(manager.list(IndexDbType.INDEX_DB_TYPE_NOTES.equals(type) ? IndexDbType.INDEX_DB_TYPE_DATABASE : IndexDbType.INDEX_DB_TYPE_NOTES).contains(info.getName()));

		info.setDescription("updated");
		IndexDb updated = manager.update(info);
		assertNotNull(manager.getErrorMessage(), updated);
		// A database that was never indexed reports the default status after update.
		assertEquals(IndexDbStatus.INDEXDB_STATUS_DEFAULT, updated.getStatus());
		// A new core rereads the settings file, so the description proves the update was saved.
		IndexDb read = new Ts5Core(ini).getIndexDbManager().getDb(info.getName());
		assertEquals("updated", read.getInfo().getDescription());
		return read;
	}

	private void delete(String name) throws Exception {
		assertTrue(manager.delete(name));
		assertNull(manager.getDb(name));
		assertEquals("IndexDb does not exist.", manager.getErrorMessage());
	}

	@Test
	public void localFilesDatabase() throws Exception {
		LocalFileIndexDbInfo info = new LocalFileIndexDbInfo();
		info.initialize("Local");
		info.setFileExtractorList(Sample.list("TXT"));
		// A local-file database with no target is refused.
		assertNull(manager.create(info));
		assertEquals("There Is No Target In LocalFileIndexDbInfo", manager.getErrorMessage());

		info.setTargetList(target("share", folder.getRoot().getPath()));
		// Content length is set per target, under the target's name.
		info.setMaxContentLength("share", 4096);
		info.setReserveTextFieldParaNum(3);
		info.setMaxResult(200);
		info.setInfo("WildcardIndex", "No");
		info.setOptions(new Options());

		LocalFileIndexDbInfo read = (LocalFileIndexDbInfo) lifecycle(info, IndexDbType.INDEX_DB_TYPE_LOCALFILE).getInfo();
		assertEquals(folder.getRoot().getPath(), read.getSource("share"));
		assertEquals(4096, read.getMaxContentLength("share"));
		assertEquals(3, read.getReserveTextFieldParaNum());
		assertEquals(200, read.getMaxResult());
		assertEquals("No", read.getInfo("WildcardIndex"));
		// Neither value is set above, so these are the defaults the database gets when created.
		assertEquals("Yes", read.getInfo("CategoryIndex"));
		assertEquals("Unicode", read.getInfo("StrSortBy"));

		Configuration config = settings();
		// Without its own CacheDir, the cache directory is expected to fall back to the index path
		// plus "Cache$".
		config.removeValue("DB-Local", "CacheDir");
		config.save();
		assertEquals(read.getIndexPath() + File.separator + "Cache$", new Ts5Core(ini).getIndexDbManager().getDb("Local").getInfo().getCacheDir());
		delete("Local");

		// Saving the sample Docs database unchanged must keep its TextFields value as written.
		assertNotNull(manager.update(manager.getDb("Docs").getInfo()));
		assertEquals("TITLE,FILENAME,AUTHOR", settings().getValue("DB-Docs", "TextFields"));
	}

	@Test
	public void remoteFilesDatabase() throws Exception {
		RemoteFileIndexDbInfo info = new RemoteFileIndexDbInfo();
		info.initialize("Remote");
		info.setFileExtractorList(Sample.list("HTML"));
		info.setTargetList(target("site", "http://localhost/"));
		info.setMaxContentLength("site", 2048);
		info.setMaxDirectoryLevel("site", 4);

		RemoteFileIndexDbInfo read = (RemoteFileIndexDbInfo) lifecycle(info, IndexDbType.INDEX_DB_TYPE_REMOTEFILE).getInfo();
		assertEquals("http://localhost/", read.getSource("site"));
		assertEquals(2048, read.getMaxContentLength("site"));
		assertEquals(4, read.getMaxDirectoryLevel("site"));
		delete("Remote");
	}

	@Test
	public void databaseDatabase() throws Exception {
		DatabaseIndexDbInfo info = new DatabaseIndexDbInfo();
		info.initialize("Orders");
		info.setConnectionString("Driver=sqlite;Database=orders.db");
		info.setFetchTable("orders");
		info.setFetchFieldList(Sample.list("TITLE", "CONTENT"));
		StringMap keys = new StringMap();
		// A key with an empty type is kept and read back as an empty string.
		keys.add("REGION", "");
		keys.add("ID", "INTEGER");
		info.setPrimaryKeyList(keys);
		info.setColumnAlias(ColumnAlias.COLUMN_ALIAS_FILEPATH, "URL");

		DatabaseIndexDbInfo read = (DatabaseIndexDbInfo) lifecycle(info, IndexDbType.INDEX_DB_TYPE_DATABASE).getInfo();
		assertEquals("Driver=sqlite;Database=orders.db", read.getConnectionString());
		assertEquals("orders", read.getFetchTable());
		assertEquals("", read.listPrimaryKey().getValue("REGION"));
		assertEquals("INTEGER", read.listPrimaryKey().getValue("ID"));
		assertEquals("URL", read.getColumnAlias(ColumnAlias.COLUMN_ALIAS_FILEPATH));
		delete("Orders");
	}

	@Test
	public void notesDatabase() throws Exception {
		NotesIndexDbInfo info = new NotesIndexDbInfo();
		info.initialize("Mail");
		info.setServer("notes.local");
		info.setDatabase("mail.nsf");
		info.setFormula("SELECT @All");
		info.addDvlFieldMap("Region", "{Topic}");
		// Without a password the create call is expected to leave no error message, and the DVL
		// field map adds both Region and Topic to the string fields.
		manager.create(info);
		assertEquals("", manager.getErrorMessage());
		assertTrue(settings().getValue("DB-Mail", "StringFields").endsWith("$TargetName$,Region,Topic"));
		delete("Mail");

		// Once a password is set, create is refused until fetch fields are given.
		info.setPassword("p");
		assertNull(manager.create(info));
		assertEquals("FetchField Of NotesIndexDbInfo Is Empty", manager.getErrorMessage());

		info.setFetchFieldList(Sample.list("Subject"));
		NotesIndexDbInfo read = (NotesIndexDbInfo) lifecycle(info, IndexDbType.INDEX_DB_TYPE_NOTES).getInfo();
		assertEquals("notes.local", read.getServer());
		assertEquals("p", read.getPassword());
		assertEquals("mail.nsf", read.getDatabase());
		delete("Mail");
	}

	@Test
	public void enlpSettingsAreWrittenAndReadBack() throws Exception {
		File enlpIni = folder.newFile("enlp.ini");
		LocalFileIndexDbInfo info = new LocalFileIndexDbInfo();
		info.initialize("Enlp-Docs");
		info.setFileExtractorList(Sample.list("TXT"));
		info.setTargetList(target("docs", folder.getRoot().getPath()));
		EnlpInfo enlp = new EnlpInfo();
		enlp.setFilterKernel("default");
		enlp.setRawDataFields(Arrays.asList("PARAGRAPH", "TITLE"));
		enlp.addAlgorithm(AlgorithmInfoFactory.create(AlgorithmType.TERM_EXTRACTION));
		enlp.addAlgorithm(AlgorithmInfoFactory.create(AlgorithmType.RELATED_TERM));
		info.setEnlp(enlp);
		// The manager from setUp is expected to throw while the Enlp section has no IniFile.
		try {
			manager.create(info);
			fail();
		} catch (Exception e) {
			assertEquals("IniFile of Enlp section does not exist.", e.getMessage());
		}

		Configuration config = settings();
		config.setValue("Enlp", "IniFile", enlpIni.getPath());
		config.setValue("Enlp", "DefaultIndexDir", folder.getRoot().getPath());
		config.save();
		// A new core is used so the manager reads the saved Enlp keys.
		assertNotNull(new Ts5Core(ini).getIndexDbManager().create(info));

		EnlpInfo read = new Ts5Core(ini).getIndexDbManager().getDb("Enlp-Docs").getInfo().getEnlp();
		assertEquals(Arrays.asList("PARAGRAPH", "TITLE"), read.getRawDataFields());
		assertEquals("default", read.getFilterKernel());
		AlgorithmInfo related = (AlgorithmInfo) read.listAlgorithms().get(1);
		assertEquals("RelatedTermAlgorithm", related.getName());
		assertEquals("Algorithm-RelatedTerm", related.getModule().getName());
		// The related-term algorithm's module is versioned by the database name, while the first
		// algorithm's module has version "A".
		assertEquals("Enlp-Docs", related.getModule().getVersion());
		assertEquals("FIELDS_INDEX_DB_RELATED_TERM", related.getModule().getProperty("IndexField"));
		assertTrue(related.getModule().getProperty("StopwordPath").endsWith("stopword.txt"));
		assertEquals("A", ((AlgorithmInfo) read.listAlgorithms().get(0)).getModule().getVersion());

		// Deleting the database is expected to drop its sections from the ENLP settings file,
		// whose names join the "DB" prefix or the module name with the database name.
		assertTrue(new Ts5Core(ini).getIndexDbManager().delete("Enlp-Docs"));
		Configuration enlpConfig = new Configuration();
		enlpConfig.load(enlpIni.getPath());
		assertNull(enlpConfig.listValue("DB-Enlp-Docs"));
		assertNull(enlpConfig.listValue("Algorithm-RelatedTerm-Enlp-Docs"));
	}
}
