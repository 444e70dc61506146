/*
 * Tests the TermManager and search features of a Ts5Core built on the sample settings that
 * Sample.copy puts into a fresh temporary folder before each test. Synonyms are set, listed and
 * removed, and then used in synonym-mode search. Hot keywords are turned into a suggestion index
 * that answers wildcard, typo and homophone lookups. Power terms and redundant-document search are
 * checked. Chinese-script and character-form keyword conversion are compared with the option on
 * and off. Tests that search call Sample.buildIndex on "Docs" first.
 */
package com.cylatra.ts5.sdkcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Synonyms, homophones, suggestions, power terms and keyword conversions. */
public class TermTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String ini;
	private Ts5Core core;
	private TermManager terms;

	@Before
	public void setUp() throws Exception {
		ini = Sample.copy(folder.getRoot());
		core = new Ts5Core(ini);
		terms = core.getTermManager();
	}

	/**
	 * Pairs the keyword with one option under test, so each test runs the same keyword with the
	 * option off and then on.
	 */
	private ResultList search(SearchCriteria criteria, Object value, String keyword) throws Exception {
		SimpleCriteria simple = new SimpleCriteria();
		simple.add(SearchCriteria.CRITERIA_KEYWORD, keyword);
		simple.add(criteria, value);
		return core.getSearchService().searchBySimpleCriteria(simple, 0);
	}

	@Test
	public void synonymsAreKeptAndSearched() throws Exception {
		assertTrue(terms.setSynonym("twister", "tornado"));
		assertTrue(terms.setSynonym("twister", "cyclone"));
		// Setting a pair that already exists still returns true and adds no duplicate, as the next
		// line shows.
		assertTrue(terms.setSynonym("twister", "tornado"));
		assertEquals("tornado,cyclone", terms.listSynonym("twister").toString(","));

		Sample.buildIndex(ini, "Docs");
		// The keyword itself finds nothing in normal mode; only synonym expansion to tornado and
		// cyclone gives hits.
		assertEquals(0, search(SearchCriteria.CRITERIA_SEARCH_MODE, SearchMode.NORMAL, "twister").getSize());
		assertEquals(2, search(SearchCriteria.CRITERIA_SEARCH_MODE, SearchMode.SYNONYM, "twister").getSize());

		assertTrue(terms.removeSynonym("twister", "tornado"));
		assertEquals("cyclone", terms.listSynonym("twister").toString(","));
		// The one-argument form drops every synonym of the term.
		assertTrue(terms.removeSynonym("twister"));
		assertEquals(0, terms.listSynonym("twister").getSize());

		// A blank term is refused with false and leaves the error message checked below.
		assertFalse(terms.setSynonym(" ", "cyclone"));
		assertEquals("TermManager.SetSynonym, Error: term is empty.", terms.getErrorMessage());
	}

	@Test
	public void suggestionsComeFromTodaysHotKeywords() throws Exception {
		Sample.createHotItems(new File(folder.getRoot(), "example/work/hotitem.db").getPath());
		terms.setHotKeyword("tornado", 5);
		terms.setHotKeyword("torch", 3);
		terms.setHotKeyword("search", 2);
		terms.setHotKeyword("時間", 2);
		terms.setHotKeyword("實踐", 1);
		// The error message is the assertion's message, so a failed build shows why.
		assertTrue(terms.getErrorMessage(), terms.makeSuggestionIndex());

		// Prefix "tor" matches tornado and torch but not search.
		assertEquals("tornado,torch", terms.listByWildcard("tor").toString(","));
		// "tornadp" is one edit from "tornado", while torch and search are further away.
		assertEquals("tornado", terms.listEnglishTypoSuggestion("tornadp").toString(","));
		// The term itself is left out of its own homophones.
		assertEquals("實踐", terms.listHomophone("時間").toString(","));
		assertEquals("实践", terms.listHomophoneWithLang("時間", "zh_CN").toString(","));
		// A single character reads differently from the two-character terms, so it gets no match.
		assertEquals(0, terms.listHomophone("時").getSize());
	}

	@Test
	public void powerTermsFindRedundantDocuments() throws Exception {
		StringMap powerTerms = terms.listPowerTerm("搜索引擎为文件建立索引。用户通过搜索引擎查找文件，搜索引擎返回结果。");
		assertTrue(powerTerms.listKey().toString(","), powerTerms.contains("搜索引擎"));
		// parseFloat throws on a non-numeric weight, which fails the test without an assert.
		Float.parseFloat(powerTerms.getValue("搜索引擎"));

		Sample.buildIndex(ini, "Docs");
		IndexDb docs = core.getIndexDbManager().getDb("Docs");
		String key = new File(folder.getRoot(), "example/docs/guide/tornado.txt").getPath();
		SearchService service = core.getSearchService();
		ResultList redundant = service.searchForRedundant(docs.getDocument(key), 0, null, false, false);
		// A document is most redundant with itself, so its own key comes first.
		assertEquals(key, redundant.getItem(0).getDocumentKey());

		assertNull(service.searchForRedundant(null, 0, null, false, false));
		assertEquals("SearchService.SearchForRedundant, Error: Document is null.", service.getErrorMessage());
	}

	@Test
	public void keywordsAreConverted() throws Exception {
		File notice = new File(folder.getRoot(), "example/docs/news/notice.txt");
		// The file is overwritten with Traditional Chinese before indexing, so the Simplified
		// keyword can only match after conversion.
		Files.write(notice.toPath(), "龍捲風搜尋引擎發佈新版本".getBytes(StandardCharsets.UTF_8));
		Sample.buildIndex(ini, "Docs");

		assertEquals(0, search(SearchCriteria.CRITERIA_CHINESE_CONVERT, Boolean.FALSE, "龙卷风").getSize());
		ResultList converted = search(SearchCriteria.CRITERIA_CHINESE_CONVERT, Boolean.TRUE, "龙卷风");
		assertEquals(notice.getPath(), converted.getItem(0).getDocumentKey());
		assertEquals(1, converted.getSize());

		// Full-width letters match only when form conversion maps them to ordinary width.
		assertEquals(0, search(SearchCriteria.CRITERIA_FORM_CONVERT, Boolean.FALSE, "ｒｅｌｅａｓｅ").getSize());
		assertEquals(1, search(SearchCriteria.CRITERIA_FORM_CONVERT, Boolean.TRUE, "ｒｅｌｅａｓｅ").getSize());
	}
}
