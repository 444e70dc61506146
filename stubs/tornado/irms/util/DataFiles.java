// Shared helper of the engine stand-ins (not an engine class): the plain UTF-8 files they keep their data in.
package tornado.irms.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import tornado.irms.util.conf.ConfigTree;
import tornado.irms.util.conf.SimpleConfig;

/**
 * Files of rows: a line a row, its cells split by tabs ('\\', tab and line breaks escaped).
 * A database's meta store is such a file, "MetaStore.txt" in its active FTSearch folder, with the rows
 * "F name type" (a field), "D key" (a document), "V name value" (a field value), "P text" (a body paragraph).
 */
public class DataFiles {

	/** One stored document. */
	public static class Doc {
		public final String Key;
		public final Map<String, String> Fields = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		public final List<String> Body = new ArrayList<String>();

		public Doc(String key) {
			Key = key;
		}
	}

	/** One database's meta store: its fields with their types (0 text, 1 string, 2 integer, 3 data) and documents. */
	public static class Store {
		public final File Path;
		public final Map<String, Integer> FieldTypes = new LinkedHashMap<String, Integer>();
		public final List<Doc> Docs = new ArrayList<Doc>();

		public Store(File path) {
			Path = path;
		}

		/** The text-field values in field order, then the body paragraphs. */
		public List<String> Paragraphs(Doc doc) {
			List<String> paragraphs = new ArrayList<String>();
			for (Map.Entry<String, Integer> field : FieldTypes.entrySet()) {
				if (field.getValue() == 0) {
					String value = doc.Fields.get(field.getKey());
					paragraphs.add(value == null ? "" : value);
				}
			}
			paragraphs.addAll(doc.Body);
			return paragraphs;
		}

		public boolean Save() {
			List<String[]> rows = new ArrayList<String[]>();
			for (Map.Entry<String, Integer> field : FieldTypes.entrySet()) {
				rows.add(new String[] { "F", field.getKey(), String.valueOf(field.getValue()) });
			}
			for (Doc doc : Docs) {
				rows.add(new String[] { "D", doc.Key });
				for (Map.Entry<String, String> value : doc.Fields.entrySet()) {
					rows.add(new String[] { "V", value.getKey(), value.getValue() });
				}
				for (String paragraph : doc.Body) {
					rows.add(new String[] { "P", paragraph });
				}
			}
			Path.getParentFile().mkdirs();
			return Write(Path, rows);
		}
	}

	/** The settings file as a tree, or null. */
	public static ConfigTree LoadIni(String iniPath) {
		return iniPath == null || !new File(iniPath).isFile() ? null : new SimpleConfig().LoadFile("INI", iniPath);
	}

	/** The index folder of database db ([DB-db] IndexDir), or null. */
	public static File IndexDir(ConfigTree ini, String db) {
		String dir = ini == null || db == null ? null : ini.GetData("DB-" + db, "IndexDir");
		return dir == null || dir.trim().length() == 0 ? null : new File(dir.trim());
	}

	/** The active FTSearch folder of an index folder: FTSearch1 or FTSearch2 by their marker files, else FTSearch. */
	public static File SearchDir(File indexDir) {
		for (String name : new String[] { "FTSearch1", "FTSearch2" }) {
			if (new File(indexDir, "_." + name).exists()) {
				return new File(indexDir, name);
			}
		}
		return new File(indexDir, "FTSearch");
	}

	/** The meta store in a FTSearch folder; null when it was never built. */
	public static Store LoadStore(File searchDir) {
		File path = new File(searchDir, "MetaStore.txt");
		if (!path.isFile()) {
			return null;
		}
		Store store = new Store(path);
		Doc doc = null;
		for (String[] row : Read(path)) {
			if ("F".equals(row[0])) {
				store.FieldTypes.put(row[1], Integer.valueOf(row[2]));
			} else if ("D".equals(row[0])) {
				store.Docs.add(doc = new Doc(row[1]));
			} else if ("V".equals(row[0])) {
				doc.Fields.put(row[1], row[2]);
			} else if ("P".equals(row[0])) {
				doc.Body.add(row[1]);
			}
		}
		return store;
	}

	/** The rows of a file; none when it is missing. */
	public static List<String[]> Read(File file) {
		List<String[]> rows = new ArrayList<String[]>();
		try {
			if (file.isFile()) {
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
					String[] cells = line.split("\t", -1);
					for (int i = 0; i < cells.length; i++) {
						StringBuilder cell = new StringBuilder();
						for (int c = 0; c < cells[i].length(); c++) {
							char ch = cells[i].charAt(c);
							if (ch == '\\' && ++c < cells[i].length()) {
								ch = cells[i].charAt(c);
								ch = ch == 'n' ? '\n' : ch == 'r' ? '\r' : ch == 't' ? '\t' : ch;
							}
							cell.append(ch);
						}
						cells[i] = cell.toString();
					}
					rows.add(cells);
				}
			}
		} catch (IOException e) {
			rows.clear();
		}
		return rows;
	}

	public static boolean Write(File file, List<String[]> rows) {
		StringBuilder text = new StringBuilder();
		for (String[] row : rows) {
			for (int i = 0; i < row.length; i++) {
				String cell = row[i] == null ? "" : row[i];
				text.append(i > 0 ? "\t" : "").append(cell.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r"));
			}
			text.append('\n');
		}
		try {
			Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
