/*
 * Checks hot keywords through TermManager and hot documents through IndexDb and IndexDbManager
 * against SQLite tables made fresh for each test. setUp copies the sample settings into a
 * temporary folder, opens the SDK on the copy and builds the tables from the hotitem.sql resource,
 * so every test starts with no hot items. Listings use a window from a day ago to now, which holds
 * all counts made during the test.
 */
package com.cylatra.ts5.sdkcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Hot keywords and hot documents on the SQLite database made from the shipped schema. */
public class HotItemTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Ts5Core core;
	private Date yesterday;

	@Before
	public void setUp() throws Exception {
		String ini = Sample.copy(folder.getRoot());
		core = new Ts5Core(ini);
		Sample.createHotItems(new File(folder.getRoot(), "example/work/hotitem.db").getPath());
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, -1);
		yesterday = calendar.getTime();
	}

	@Test
	public void hotKeywordsAreListedByHits() throws Exception {
		TermManager terms = core.getTermManager();
		assertTrue(terms.setHotKeyword("tornado", 3));
		assertTrue(terms.setHotKeyword("search", 5));
		// Three increments on top of the 3 set above give tornado 6 hits, which outranks search at
		// 5, so it is listed first.
		terms.increaseHotKeywordByOne("tornado");
		terms.increaseHotKeywordByOne("tornado");
		terms.increaseHotKeywordByOne("tornado");
		HotItemList list = terms.listHotKeyword(yesterday, new Date());
		assertEquals(2, list.getSize());
		assertEquals("tornado", list.getHotKeyword((short) 0).getTerm());
		assertEquals(6, list.getHotKeyword((short) 0).getHits());
		// A window in the year 2000 holds none of today's counts, so the list is empty.
		assertEquals(0, terms.listHotKeyword(terms.setDate(2000, 1, 1, 0, 0, 0), terms.setDate(2000, 1, 2, 0, 0, 0)).getSize());

		assertTrue(terms.removeHotKeyword("tornado"));
		assertEquals("search", terms.listHotKeyword(yesterday, new Date()).getHotKeyword((short) 0).getTerm());
		assertEquals(1, terms.listHotKeyword(yesterday, new Date()).getSize());

		// A keyword of only whitespace is refused.
		assertFalse(terms.setHotKeyword(" ", 1));
		assertEquals("TermManager.setHotKeyword, Error: Invalid Parameter.", terms.getErrorMessage());
	}

	@Test
	public void hotDocumentsAreListedByHits() throws Exception {
		IndexDb docs = core.getIndexDbManager().getDb("Docs");
		assertTrue(docs.setHotDocument(new HotDocument("Docs", null, "a.txt", "A", 2)));
		HotDocument b = new HotDocument("Docs", null, "b.txt", "B", 0);
		// b starts at 0 hits, so three increments give 3 and put it ahead of a.txt with 2, which
		// leaves A second in the database's own list.
		docs.increaseHotDocumentByOne(b);
		docs.increaseHotDocumentByOne(b);
		docs.increaseHotDocumentByOne(b);
		HotItemList list = core.getIndexDbManager().listHotDocument(yesterday, new Date());
		assertEquals(2, list.getSize());
		assertEquals("b.txt", list.getHotDocument((short) 0).getDocumentKey());
		assertEquals(3, list.getHotDocument((short) 0).getHits());
		assertEquals("A", docs.listHotDocument(yesterday, new Date()).getHotDocument((short) 1).getDocumentTitle());

		assertTrue(docs.removeHotDocument(b));
		assertEquals(1, docs.listHotDocument(yesterday, new Date()).getSize());

		// A null document key is refused; unlike TermManager's, this message carries no method
		// prefix.
		assertFalse(docs.setHotDocument(new HotDocument("Docs", null, null, "C", 1)));
		assertEquals("Invalid Parameter.", docs.getErrorMessage());
	}
}
