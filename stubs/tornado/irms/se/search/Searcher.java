// Stand-in for the engine's tornado.irms.se.search.Searcher, written from the SDK's calls.
package tornado.irms.se.search;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import tornado.irms.auth.AuthBuilder;
import tornado.irms.se.livedata.LiveData;
import tornado.irms.se.ms.MetaStore;
import tornado.irms.util.DataFiles;
import tornado.irms.util.conf.ConfigIterator;
import tornado.irms.util.conf.ConfigNode;
import tornado.irms.util.conf.ConfigTree;
import tornado.irms.util.thesaurus.ThesRecordSet;
import tornado.irms.util.thesaurus.Thesaurus;

/**
 * Searches the meta stores of the databases named in the settings file. Honoured options: 0 keyword
 * ('&', '|', '!', parentheses, a blank is '&', "pre*" a prefix) and field filter, 1 databases (99: an
 * existing folder is an index folder), 4 = 2 synonyms, 5/15 sort, 7/8 principal, 9 maximum, 10 group by,
 * 11 category, 14 = 1 hide remarked. The other options are accepted and have no effect.
 */
public class Searcher {
	private String iniPath = null;
	private ConfigTree ini = null;
	private String errorMessage = "";

	public boolean Initialize(String iniFilePath) {
		iniPath = iniFilePath;
		ini = DataFiles.LoadIni(iniFilePath);
		errorMessage = ini == null ? "Can't load " + iniFilePath : "";
		return ini != null;
	}

	public String GetErrorMessage() {
		return errorMessage;
	}

	public Command CreateCmdObject() {
		return new Command();
	}

	public MetaStore OpenMetaStore(String dbName) {
		File indexDir = DataFiles.IndexDir(ini, dbName);
		DataFiles.Store store = indexDir == null ? null : DataFiles.LoadStore(DataFiles.SearchDir(indexDir));
		errorMessage = store == null ? "IndexDb [" + dbName + "] has no index." : "";
		return store == null ? null : new MetaStore(store);
	}

	public Result Search(Command cmd) {
		long start = System.nanoTime();
		Query query = cmd.text(0).length() == 0 ? null : new Query(cmd.text(0));
		List<String> terms = new ArrayList<String>();
		if (query != null) {
			query.terms(terms, false);
		}
		Thesaurus thesaurus = new Thesaurus();
		boolean synonyms = cmd.number(4, 0) == 2 && ini.GetData("ThesaurusDB", "Default") != null
				&& thesaurus.Open(ini.GetData("ThesaurusDB", "Default"), 2);
		Map<String, List<String>> alternatives = new HashMap<String, List<String>>();
		Function<String, List<String>> alternative = term -> alternatives.computeIfAbsent(term, key -> {
			List<String> words = new ArrayList<String>(Collections.singletonList(key));
			ThesRecordSet rs = synonyms ? thesaurus.Get(key) : null;
			for (int i = 0; rs != null && i < rs.Size(); i++) {
				words.add(rs.Get(i));
			}
			return words;
		});

		Query filter = cmd.filter == null ? null : new Query(cmd.filter.expression);
		List<ResultItem> hits = new ArrayList<ResultItem>();
		List<ResultDBItem> dbItems = new ArrayList<ResultDBItem>();
		for (String dbName : databases(cmd)) {
			ResultDBItem dbItem = new ResultDBItem(dbName);
			dbItems.add(dbItem);
			File indexDir = cmd.number(99, 0) == 1 && new File(dbName).isDirectory() ? new File(dbName) : DataFiles.IndexDir(ini, dbName);
			DataFiles.Store store = indexDir == null ? null : DataFiles.LoadStore(DataFiles.SearchDir(indexDir));
			if (store == null) {
				continue;
			}
			LiveData liveData = new LiveData();
			if (!liveData.Initialize(iniPath, dbName)) {
				liveData = null;
			}
			AuthBuilder auth = new AuthBuilder();
			boolean principal = (cmd.options.containsKey(7) || cmd.options.containsKey(8))
					&& auth.Initialize(new File(DataFiles.SearchDir(indexDir), "Authority.TND").getPath(), 2);
			String category = cmd.text(11).replaceAll("/+$", "");
			for (int id = 0; id < store.Docs.size(); id++) {
				DataFiles.Doc doc = store.Docs.get(id);
				String xpath = doc.Fields.get("$CagXPath$") == null ? "" : doc.Fields.get("$CagXPath$");
				if ((cmd.number(14, 0) == 1 && liveData != null && "1".equals(liveData.GetLiveData("Remark", doc.Key)))
						|| (principal && !permitted(auth, id, cmd)) || !(xpath + "/").startsWith(category + "/")) {
					continue;
				}
				List<String> paragraphs = store.Paragraphs(doc);
				boolean match = query == null || query.matches(term -> count(paragraphs, alternative.apply(term), null) > 0);
				if (filter != null) {
					boolean filtered = filter.matches(id2 -> {
						FieldDesc desc = cmd.filter.fields.get(id2);
						return desc != null && desc.Matches(doc.Fields.get(desc.fieldName));
					});
					match = "|".equals(cmd.filter.op) ? match || filtered : "!".equals(cmd.filter.op) ? match && !filtered : match && filtered;
				}
				if (match) {
					ResultItem item = new ResultItem(doc, id, dbName, liveData);
					List<String> hitKeywords = new ArrayList<String>();
					for (String term : terms) {
						item.KeywordCount += count(paragraphs, alternative.apply(term), hitKeywords);
					}
					item.HitKeywords = String.join(",", hitKeywords);
					for (String paragraph : doc.Body) {
						if (count(Collections.singletonList(paragraph), hitKeywords, null) > 0) {
							item.HitField = paragraph;
							break;
						}
					}
					if (item.HitField.length() == 0 && !doc.Body.isEmpty()) {
						item.HitField = doc.Body.get(0);
					}
					hits.add(item);
					dbItem.RecNum++;
				}
			}
			auth.Terminate();
		}
		thesaurus.Close();

		sort(hits, cmd.text(5).split(","), cmd.text(15).split(","));
		List<String> categories = new ArrayList<String>();
		for (ResultItem hit : hits) {
			categories.add(hit.doc.Fields.get("$CagXPath$"));
		}
		List<ResultItem> items = group(hits, cmd.text(10));
		for (int i = 0; i < items.size(); i++) {
			items.get(i).HitNumber = i + 1;
		}
		Result result = new Result(items, hits.size(), Math.min(items.size(), cmd.number(9, Integer.MAX_VALUE)), terms, dbItems, categories);
		result.QueryTime = (System.nanoTime() - start) / 1e9;
		return result;
	}

	public void Terminate() {
		ini = null;
	}

	/** Option 1, or every [DB-x] of the settings file. */
	private List<String> databases(Command cmd) {
		List<String> names = new ArrayList<String>();
		if (cmd.text(1).length() > 0) {
			for (String name : cmd.text(1).split(",")) {
				names.add(name.trim());
			}
		} else {
			ConfigIterator iterator = ini.BrowseNode("");
			while (iterator != null && !iterator.IsDone()) {
				ConfigNode node = iterator.GetNextNode();
				if ("Node".equals(node.GetTypeName()) && node.GetName().toUpperCase().startsWith("DB-")) {
					names.add(node.GetName().substring(3));
				}
			}
		}
		return names;
	}

	/** Denied when a deny list names one of the principals, or when allow lists name none of them. */
	private static boolean permitted(AuthBuilder auth, int id, Command cmd) {
		List<String> accounts = Arrays.asList(cmd.text(7).split(","));
		List<String> groups = Arrays.asList(cmd.text(8).split(","));
		String allowAccounts = auth.GetMSItemAuth(id, 16);
		String allowGroups = auth.GetMSItemAuth(id, 32);
		if (names(auth.GetMSItemAuth(id, 17), accounts) || names(auth.GetMSItemAuth(id, 33), groups)) {
			return false;
		}
		return allowAccounts.length() + allowGroups.length() == 0 || names(allowAccounts, accounts) || names(allowGroups, groups);
	}

	private static boolean names(String list, List<String> principals) {
		for (String name : list.split(",")) {
			if (name.length() > 0 && principals.contains(name)) {
				return true;
			}
		}
		return false;
	}

	/** Occurrences of the terms in the paragraphs, ignoring case ("pre*": at a word start); the terms found go to found. */
	private static int count(List<String> paragraphs, List<String> terms, List<String> found) {
		int total = 0;
		for (String term : terms) {
			boolean prefix = term.endsWith("*");
			String word = (prefix ? term.substring(0, term.length() - 1) : term).toLowerCase(Locale.ROOT);
			int occurrences = 0;
			for (String paragraph : word.length() == 0 ? Collections.<String>emptyList() : paragraphs) {
				String text = paragraph.toLowerCase(Locale.ROOT);
				for (int at = text.indexOf(word); at >= 0; at = text.indexOf(word, at + word.length())) {
					if (!prefix || at == 0 || !Character.isLetterOrDigit(text.charAt(at - 1))) {
						occurrences++;
					}
				}
			}
			if (occurrences > 0 && found != null && !found.contains(term)) {
				found.add(term);
			}
			total += occurrences;
		}
		return total;
	}

	/** Numbers compare as numbers, other values as text ignoring case; a missing value is "". */
	static int compare(String a, String b) {
		a = a == null ? "" : a.trim();
		b = b == null ? "" : b.trim();
		try {
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		} catch (NumberFormatException e) {
			return a.compareToIgnoreCase(b);
		}
	}

	/** By the sort fields ("0" ascending, else descending), then more keyword hits, then index order. */
	private static void sort(List<ResultItem> hits, String[] fields, String[] directions) {
		hits.sort((a, b) -> {
			for (int i = 0; i < fields.length; i++) {
				String field = fields[i].trim();
				int order = compare((String) a.GetFieldByName(field), (String) b.GetFieldByName(field));
				if (order != 0) {
					return i < directions.length && "0".equals(directions[i].trim()) ? order : -order;
				}
			}
			return b.KeywordCount - a.KeywordCount;
		});
	}

	/** One item per value of the group-by fields, with the size of its group. */
	private static List<ResultItem> group(List<ResultItem> hits, String fields) {
		if (fields.length() == 0) {
			return hits;
		}
		Map<String, ResultItem> groups = new LinkedHashMap<String, ResultItem>();
		for (ResultItem hit : hits) {
			StringBuilder value = new StringBuilder();
			for (String field : fields.split(",")) {
				value.append(hit.GetFieldByName(field.trim())).append('\t');
			}
			ResultItem first = groups.putIfAbsent(value.toString(), hit);
			if (first != null) {
				first.CountGroupBy++;
			}
		}
		return new ArrayList<ResultItem>(groups.values());
	}

	/** A parsed Boolean expression: a term, or '&', '|', '!' (and-not, or not alone) on its parts. */
	static class Query {
		private char op = 0;
		private String term = null;
		private Query left = null, right = null;
		private List<String> tokens;
		private int next = 0;

		Query(String text) {
			tokens = new ArrayList<String>();
			for (String token : text.replaceAll("([&|!()])", " $1 ").trim().split("\\s+")) {
				if (token.length() > 0) {
					tokens.add(token);
				}
			}
			Query parsed = tokens.isEmpty() ? new Query('&', null, null) : or();
			op = parsed.op;
			term = parsed.term;
			left = parsed.left;
			right = parsed.right;
		}

		private Query(char op, Query left, Query right) {
			this.op = op;
			this.left = left;
			this.right = right;
		}

		private String peek() {
			return next < tokens.size() ? tokens.get(next) : ")";
		}

		private Query or() {
			Query query = and();
			while ("|".equals(peek())) {
				next++;
				query = new Query('|', query, and());
			}
			return query;
		}

		private Query and() {
			Query query = unary();
			while (!"|".equals(peek()) && !")".equals(peek())) {
				char op = '&';
				if ("&".equals(peek()) || "!".equals(peek())) {
					op = peek().charAt(0);
					next++;
				}
				query = new Query(op, query, unary());
			}
			return query;
		}

		private Query unary() {
			String token = peek();
			next++;
			if ("!".equals(token)) {
				return new Query('!', null, unary());
			} else if ("(".equals(token)) {
				Query query = or();
				next++;
				return query;
			}
			Query leaf = new Query((char) 0, null, null);
			leaf.term = token;
			return leaf;
		}

		boolean matches(Predicate<String> test) {
			if (op == 0) {
				return test.test(term);
			} else if (op == '|') {
				return left.matches(test) || right.matches(test);
			} else if (op == '!') {
				return (left == null || left.matches(test)) && !right.matches(test);
			}
			return (left == null || left.matches(test)) && (right == null || right.matches(test));
		}

		/** The terms that count for a match (not those under a '!'). */
		void terms(List<String> terms, boolean negated) {
			if (op == 0 && !negated && !terms.contains(term)) {
				terms.add(term);
			}
			if (left != null) {
				left.terms(terms, negated);
			}
			if (right != null) {
				right.terms(terms, negated || op == '!');
			}
		}
	}
}
