/*
 * Checks the per-document settings on the Docs index (on-top, remarks, hit rates,
 * keyword-on-document ranking and permissions) by how each changes search results. setUp copies
 * the sample settings, builds the index with the engine's Indexer, since makeIndex needs a
 * licence, and only then opens the core. Results are reduced to file names in order, and a plain
 * search for "search" gives install.txt, tornado.txt, release.html, the baseline the tests compare
 * against.
 */
package com.cylatra.ts5.sdkcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** On-top, remarks, hit rates, keyword-on-document ranking and permissions, on the sample database. */
public class LiveDataTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Ts5Core core;
	private IndexDb docs;
	private String install, tornado, release;

	@Before
	public void setUp() throws Exception {
		String ini = Sample.copy(folder.getRoot());
		Sample.buildIndex(ini, "Docs");
		core = new Ts5Core(ini);
		docs = core.getIndexDbManager().getDb("Docs");
		String docsDir = new File(folder.getRoot(), "example/docs").getPath();
		// Document keys are full paths in the copied docs folder.
		install = docsDir + "/guide/install.txt";
		tornado = docsDir + "/guide/tornado.txt";
		release = docsDir + "/news/release.html";
	}

	private static String names(ResultList result) throws Exception {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < result.getSize(); i++) {
			// Only the file name of each key is kept, so orders compare as short strings.
			names.append(names.length() > 0 ? "," : "").append(new File(result.getItem(i).getDocumentKey()).getName());
		}
		return names.toString();
	}

	private String search(String keyword) throws Exception {
		return names(core.getSearchService().search(keyword, 0, 10));
	}

	private String search(SimpleCriteria criteria) throws Exception {
		return names(core.getSearchService().searchBySimpleCriteria(criteria, 0));
	}

	@Test
	public void onTopLeadsTheSearch() throws Exception {
		assertEquals("install.txt,tornado.txt,release.html", search("search"));
		assertTrue(docs.setOnTop(release));
		// On-top moves release.html first and leaves the other two in their order.
		assertEquals("release.html,install.txt,tornado.txt", search("search"));
		assertTrue(docs.isOnTop(release));
		assertFalse(docs.isOnTop(install));
		assertEquals(release, docs.getOnTopList().toString(","));
		SimpleCriteria onTop = new SimpleCriteria();
		onTop.add(SearchCriteria.CRITERIA_KEYWORD, "search");
		// Asking for on-top in the criteria gives the same order as the plain search.
		onTop.add(SearchCriteria.CRITERIA_ON_TOP, Boolean.TRUE);
		assertEquals("release.html,install.txt,tornado.txt", search(onTop));
		assertTrue(docs.cancelOnTop(release));
		assertEquals("install.txt,tornado.txt,release.html", search("search"));
		assertEquals(0, docs.getOnTopList().getSize());

		assertFalse(docs.setOnTop(""));
		assertEquals("Invalid docKey.", docs.getErrorMessage());
		// A second copy that was never indexed has no index folder, so on-top cannot be stored
		// there.
		IndexDb unbuilt = new Ts5Core(Sample.copy(folder.newFolder())).getIndexDbManager().getDb("Docs");
		assertFalse(unbuilt.setOnTop(release));
		assertEquals("LiveData.Initialize, Error: IndexDb [Docs] has no index folder.", unbuilt.getErrorMessage());
	}

	@Test
	public void remarkedDocumentsLeaveTheSearch() throws Exception {
		assertTrue(docs.remarkDocument(install));
		// A remarked document drops out of a plain search.
		assertEquals("tornado.txt,release.html", search("search"));
		assertTrue(docs.isRemark(install));
		assertEquals(install, docs.getRemarkList().toString(","));

		SimpleCriteria all = new SimpleCriteria();
		all.add(SearchCriteria.CRITERIA_KEYWORD, "search");
		// With CRITERIA_REMARK set to false, the remarked document is returned again, in its usual
		// place.
		all.add(SearchCriteria.CRITERIA_REMARK, Boolean.FALSE);
		assertEquals("install.txt,tornado.txt,release.html", search(all));

		assertTrue(docs.recoverDocument(install));
		assertFalse(docs.isRemark(install));
		assertEquals(0, docs.getRemarkList().getSize());
		assertEquals("install.txt,tornado.txt,release.html", search("search"));
	}

	@Test
	public void hitRatesAddUpAndSort() throws Exception {
		assertTrue(docs.setDocumentHitsRate(tornado, 2));
		// Adding 3 to the 2 set gives 5.
		assertTrue(docs.addDocumentHitsRate(tornado, 3));
		assertEquals(5, docs.getDocumentHitsRate(tornado));
		// Descending hit rate then ranks tornado (5), release (1), install (none); the criteria
		// has no keyword, so all three documents are returned.
		assertTrue(docs.addDocumentHitsRate(release, 1));

		Order order = new Order();
		order.setOrderType(IntegerFields.HITSRATE.toString(), OrderType.ORDER_TYPE_DES);
		SimpleCriteria criteria = new SimpleCriteria();
		criteria.add(SearchCriteria.CRITERIA_ORDER, order);
		assertEquals("tornado.txt,release.html,install.txt", search(criteria));

		// A null key gives 0 and an error message rather than throwing.
		assertEquals(0, docs.getDocumentHitsRate(null));
		assertEquals("Invalid Parameter.", docs.getErrorMessage());
	}

	@Test
	public void keywordOnDocumentRanksForItsKeyword() throws Exception {
		// The ranking applies only to its keyword: "search" puts release.html first, while "the"
		// keeps the usual order.
		assertTrue(docs.setKeywordOnDocument(KeywordOnDocumentType.ONTOP, release, "search"));
		assertEquals("release.html,install.txt,tornado.txt", search("search"));
		assertEquals("install.txt,release.html", search("the"));

		SimpleCriteria criteria = new SimpleCriteria();
		criteria.add(SearchCriteria.CRITERIA_KEYWORD, "search");
		// Keyword-on-document ranking in criteria is asked for with the database named as data
		// source.
		criteria.add(SearchCriteria.CRITERIA_KEYWORD_ON_DOCUMENT, Boolean.TRUE);
		criteria.add(SearchCriteria.CRITERIA_DATA_SOURCE, "Docs");
		assertEquals("release.html,install.txt,tornado.txt", search(criteria));

		// BOTTOM pushes install.txt to the end, while release.html stays on top.
		assertTrue(docs.setKeywordOnDocument(KeywordOnDocumentType.BOTTOM, install, "search"));
		assertEquals("release.html,tornado.txt,install.txt", search("search"));
		// Cancelling both brings back the baseline order.
		assertTrue(docs.cancelKeywordOnDocument(release, "search"));
		assertTrue(docs.cancelKeywordOnDocument(install, "search"));
		assertEquals("install.txt,tornado.txt,release.html", search("search"));

		assertFalse(docs.setKeywordOnDocument(KeywordOnDocumentType.ONTOP, release, null));
		assertEquals("Invalid keyword.", docs.getErrorMessage());
	}

	@Test
	public void permissionsFilterPrincipals() throws Exception {
		Permission deny = new Permission();
		deny.setAccount(Sample.list("bob"), PermissionType.PERMISSION_DENY);
		assertTrue(docs.attachPermission(tornado, deny));
		assertEquals("bob", docs.getPermission(tornado).listAccount(PermissionType.PERMISSION_DENY).toString(","));

		ClientPrincipal bob = new ClientPrincipal();
		bob.setAccountList(Sample.list("bob"));
		ClientPrincipal ann = new ClientPrincipal();
		ann.setAccountList(Sample.list("ann"));
		SimpleCriteria asBob = new SimpleCriteria();
		asBob.add(SearchCriteria.CRITERIA_KEYWORD, "search");
		asBob.add(SearchCriteria.CRITERIA_PRINCIPAL, bob);
		SimpleCriteria asAnn = new SimpleCriteria();
		asAnn.add(SearchCriteria.CRITERIA_KEYWORD, "search");
		asAnn.add(SearchCriteria.CRITERIA_PRINCIPAL, ann);
		// Only bob loses tornado.txt, the document that denies him.
		assertEquals("install.txt,release.html", search(asBob));
		assertEquals("install.txt,tornado.txt,release.html", search(asAnn));

		// Removing the same permission gives bob every document again.
		assertTrue(docs.removePermission(tornado, deny));
		assertEquals("install.txt,tornado.txt,release.html", search(asBob));

		Permission staff = new Permission();
		staff.setGroup(Sample.list("staff"), PermissionType.PERMISSION_ALLOW);
		// Allowing only the staff group on install.txt and release.html hides them from ann until
		// she joins that group; tornado.txt has no permission left and stays visible.
		assertTrue(docs.batchAttachPermission(Sample.list(install, release), staff));
		assertEquals("tornado.txt", search(asAnn));
		ann.setGroupList(Sample.list("staff"));
		assertEquals("install.txt,tornado.txt,release.html", search(asAnn));

		File xml = folder.newFile("authority.xml");
		Files.write(xml.toPath(), ("<Authority><Item key=\"" + release + "\"><Allow accounts=\"carol\" groups=\"\"/>"
				+ "<Deny accounts=\"dave\" groups=\"\"/></Item></Authority>").getBytes(StandardCharsets.UTF_8));
		// The UPDATE import sets release.html's accounts from the XML, and the empty groups
		// attribute leaves no allowed group, so staff is no longer listed.
		assertTrue(docs.importPermission(xml.getPath(), XmlImportType.UPDATE));
		Permission imported = docs.getPermission(release);
		assertEquals("carol", imported.listAccount(PermissionType.PERMISSION_ALLOW).toString(","));
		assertEquals("dave", imported.listAccount(PermissionType.PERMISSION_DENY).toString(","));
		assertEquals(0, imported.listGroup(PermissionType.PERMISSION_ALLOW).getSize());

		// A key not in the index gives an error message naming the key.
		docs.getPermission(folder.getRoot() + "/missing.txt");
		assertEquals("IndexDb.getPermission, Error : DocKey [ " + folder.getRoot() + "/missing.txt ] does not exist.", docs.getErrorMessage());
	}
}
