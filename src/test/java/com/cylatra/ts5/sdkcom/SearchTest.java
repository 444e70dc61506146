/*
 * Checks indexing, keyword and criteria searches, category trees and stored documents on the
 * sample Docs database of three files. setUp copies the sample settings into a temporary folder
 * and opens the core and the Docs database; the tests that search first build the index with the
 * engine's Indexer, since makeIndex and mergeIndex need a licence. keys reduces results to the
 * text after the last '/', and search runs one criterion on the first page.
 */
package com.cylatra.ts5.sdkcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Indexing, keyword and criteria search, category trees and stored documents, on the sample database. */
public class SearchTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String ini;
	private Ts5Core core;
	private IndexDb docs;

	@Before
	public void setUp() throws Exception {
		ini = Sample.copy(folder.getRoot());
		core = new Ts5Core(ini);
		docs = core.getIndexDbManager().getDb("Docs");
	}

	private static String keys(ResultList result) throws Exception {
		StringBuilder keys = new StringBuilder();
		for (int i = 0; i < result.getSize(); i++) {
			String key = result.getItem(i).getDocumentKey();
			keys.append(keys.length() > 0 ? "," : "").append(key.substring(key.lastIndexOf('/') + 1));
		}
		return keys.toString();
	}

	private ResultList search(SearchCriteria criteria, Object value) throws Exception {
		SimpleCriteria simple = new SimpleCriteria();
		simple.add(criteria, value);
		return core.getSearchService().searchBySimpleCriteria(simple, 0);
	}

	@Test
	public void indexingIsLicenceGated() throws Exception {
		assertFalse(docs.makeIndex(false));
		assertEquals("Please check license.", docs.getErrorMessage());
		// A single database is refused on its count, with an IllegalArgumentException.
		try {
			core.getIndexDbManager().mergeIndex(Arrays.asList("Docs"), null);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("MergeIndex needs two or more index databases", e.getMessage());
		}
		Sample.buildIndex(ini, "Docs");
		// Even on a built index, merging is refused for the licence, with an IOException and the
		// reason in the error message.
		try {
			docs.mergeIndex(Arrays.asList(core.getIndexDbManager().getDb("Docs")), null);
			fail();
		} catch (IOException e) {
			assertEquals("Invalid license. Please check license.", docs.getErrorMessage());
		}
	}

	@Test
	public void statusAndDocumentCountFollowTheBuild() throws Exception {
		assertEquals(IndexDbStatus.INDEXDB_STATUS_DEFAULT, docs.getStatus());
		assertEquals(0, docs.getDocumentNum());
		Sample.buildIndex(ini, "Docs");
		// The docs object fetched before the build is expected to report the new status and the
		// three documents.
		assertEquals(IndexDbStatus.INDEXDB_STATUS_NORMAL, docs.getStatus());
		assertEquals(3, docs.getDocumentNum());
	}

	@Test
	public void keywordSearchIsMarkedAndPaged() throws Exception {
		Sample.buildIndex(ini, "Docs");
		SearchService service = core.getSearchService();
		// The marks wrap each hit in the returned content, as the asserts below show.
		service.setResultMark("<b>", "</b>");
		ResultList result = service.search("tornado", 0, 10);
		assertEquals("tornado.txt,install.txt", keys(result));
		assertEquals(2, result.getTotalSize());
		ResultItem first = result.getItem(0);
		assertEquals("tornado", first.getTitle());
		assertEquals("<b>Tornado</b> Search indexes local files.", first.getContent());
		// Hit numbers are strings counting from 1 across the whole result.
		assertEquals("1", first.getHitNumber());
		assertEquals("Docs", result.getResultDBInfo(0).Name);
		assertEquals(2, result.getResultDBInfo(0).DocumentNumber);
		assertEquals("A search finds each document that holds the keyword; <b>Tornado</b> marks the hits.", result.getItem(1).getContent());

		// Starting at 1 with a count of 1 gives only the second hit, numbered "2", so numbering
		// follows the start, not the page.
		ResultList second = service.search("tornado", 1, 1);
		assertEquals("install.txt", keys(second));
		assertEquals("2", second.getItem(0).getHitNumber());

		// & requires both terms and ! excludes one; | joins alternatives and * matches a prefix.
		assertEquals("tornado.txt", keys(service.search("tornado & !install", 0, 10)));
		assertEquals("release.html,install.txt,tornado.txt", keys(service.search("(sdk | index*) | release", 0, 10)));
		// A query of only whitespace gives no results.
		assertEquals(0, service.search(" ", 0, 10).getSize());
	}

	@Test
	public void criteriaChangeTheHits() throws Exception {
		Sample.buildIndex(ini, "Docs");
		FieldFilter type = new FieldFilter();
		type.setCondition("$FILETYPE", "html");
		assertEquals("release.html", keys(search(SearchCriteria.CRITERIA_FILTER, type)));
		FieldFilter notType = new FieldFilter();
		notType.setCondition("$FILETYPE", "html");
		// With the expression "!F1" the same condition excludes html, so the wildcard keyword
		// search keeps only the two txt files.
		notType.setExpression("!F1");
		SimpleCriteria keyword = new SimpleCriteria();
		keyword.add(SearchCriteria.CRITERIA_KEYWORD, "search*");
		keyword.add(SearchCriteria.CRITERIA_FILTER, notType);
		assertEquals("install.txt,tornado.txt", keys(core.getSearchService().searchBySimpleCriteria(keyword, 0)));
		FieldFilter size = new FieldFilter();
		// A size range of "0~100" leaves out install.txt, which the orders below show to be the
		// largest.
		size.setCondition("$FILESIZE", "0~100");
		assertEquals("tornado.txt,release.html", keys(search(SearchCriteria.CRITERIA_FILTER, size)));

		Order ascending = new Order();
		ascending.setOrderType("$FILESIZE", OrderType.ORDER_TYPE_ASC);
		assertEquals("release.html,tornado.txt,install.txt", keys(search(SearchCriteria.CRITERIA_ORDER, ascending)));
		Order descending = new Order();
		descending.setOrderType("$FILESIZE", OrderType.ORDER_TYPE_DES);
		assertEquals("install.txt,tornado.txt,release.html", keys(search(SearchCriteria.CRITERIA_ORDER, descending)));

		assertEquals(3, search(SearchCriteria.CRITERIA_DATA_SOURCE, "Docs").getSize());
		// Naming a database that does not exist gives no results rather than an error.
		assertEquals(0, search(SearchCriteria.CRITERIA_DATA_SOURCE, "Other").getSize());
		assertEquals("release.html", keys(search(SearchCriteria.CRITERIA_CATEGORY, "/docs/news")));

		// Grouping by file type gives one item per type: the txt group counts 2, while the total
		// size still counts all 3 documents.
		ResultList grouped = search(SearchCriteria.CRITERIA_GROUP_BY, "$FILETYPE");
		assertEquals("install.txt,release.html", keys(grouped));
		assertEquals(2, grouped.getItem(0).getGroupCount());
		assertEquals(3, grouped.getTotalSize());

		SearchService service = core.getSearchService();
		// A null criteria gives an empty list and an error message rather than throwing.
		assertEquals(0, service.searchBySimpleCriteria(null, 0).getSize());
		assertEquals("Invalid Parameter.", service.getErrorMessage());
	}

	@Test
	public void categoryTreeCountsTheHits() throws Exception {
		Sample.buildIndex(ini, "Docs");
		CategoryTree tree = search(SearchCriteria.CRITERIA_DATA_SOURCE, "Docs").getCategoryTree();
		CategoryNode root = tree.getRoot();
		assertTrue(root.isRoot());
		assertEquals(3, root.getDocumentNum());
		CategoryNode target = root.getChild(0);
		assertEquals("docs", target.getName());
		assertEquals("guide", target.getChild(0).getName());
		// Ascending count puts news (1 document) ahead of guide (2).
		tree.sort(SortType.COUNT, OrderType.ORDER_TYPE_ASC);
		assertEquals("news", target.getChild(0).getName());
		assertEquals(1, target.getChild(0).getDocumentNum());
		assertEquals("/docs/news", target.getChild(0).getPath());
		// Descending by name keeps news first, since n sorts after g.
		tree.sort(SortType.NAME_UNICODE, OrderType.ORDER_TYPE_DES);
		assertEquals("news", target.getChild(0).getName());
		assertEquals(2, tree.getNodeByPath("/docs/guide").getDocumentNum());
		// An unknown path gives null.
		assertNull(tree.getNodeByPath("/docs/none"));
	}

	@Test
	public void documentsAreReadAndUpdated() throws Exception {
		Sample.buildIndex(ini, "Docs");
		String key = core.getSearchService().search("tornado", 0, 1).getItem(0).getDocumentKey();
		Document document = docs.getDocument(key);
		assertEquals("tornado", document.getTitle());
		assertEquals("", document.getAuthor());
		assertTrue(document.getContent().startsWith("Tornado Search indexes local files."));
		assertEquals("txt", document.getFieldByName("FILETYPE"));
		// The updated field is saved, as a fresh read of the same key shows.
		assertTrue(document.updateFieldByName("AUTHOR", "Ann"));
		assertEquals("Ann", docs.getDocument(key).getAuthor());
		try {
			// A key not in the index throws instead of returning null.
			docs.getDocument("missing.txt");
			fail();
		} catch (Exception e) {
			assertEquals("Fail to init Document.", e.getMessage());
		}
	}
}
