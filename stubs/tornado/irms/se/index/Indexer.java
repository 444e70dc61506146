// Stand-in for the engine's tornado.irms.se.index.Indexer, written from the SDK's calls.
package tornado.irms.se.index;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import tornado.irms.dvl.modifylist.DSModifiedList;
import tornado.irms.util.DataFiles;
import tornado.irms.util.conf.ConfigIterator;
import tornado.irms.util.conf.ConfigNode;
import tornado.irms.util.conf.ConfigTree;

/**
 * Builds a LocalFiles database in full: every regular file under each [DB-x/Target-*] Source is a
 * document keyed by its path, written to the meta store in IndexDir/FTSearch. Other composers fail.
 * The modification list and the options (6, category index) are accepted and have no effect.
 */
public class Indexer {
	private ConfigTree ini = null;
	private String dbName = null;
	private IIndexerEvent event = null;
	private String errorMessage = "";

	public void SetEventObject(IIndexerEvent ev) {
		event = ev;
	}

	public boolean Initialize(String iniFilePath, String dbName) {
		ini = DataFiles.LoadIni(iniFilePath);
		this.dbName = dbName;
		if (DataFiles.IndexDir(ini, dbName) == null) {
			errorMessage = "IndexDb [" + dbName + "] has no IndexDir in " + iniFilePath;
			return false;
		}
		return true;
	}

	public void SetOption(int option, int value) {
	}

	public boolean MakeIndex(DSModifiedList modList) {
		String section = "DB-" + dbName;
		String composer = ini.GetData(section, "Composers");
		if (!"LocalFiles".equalsIgnoreCase(composer == null ? "" : composer.trim())) {
			errorMessage = "The " + composer + " composer is not supported.";
			return false;
		}
		DataFiles.Store store = new DataFiles.Store(new File(DataFiles.SearchDir(DataFiles.IndexDir(ini, dbName)), "MetaStore.txt"));
		String[] lists = { "TextFields", "StringFields", "IntegerFields", "DataFields" };
		for (int type = 0; type < lists.length; type++) {
			String names = ini.GetData(section, lists[type]);
			for (String name : names == null ? new String[0] : names.split(",")) {
				if (name.trim().length() > 0) {
					store.FieldTypes.put(name.trim(), type);
				}
			}
		}
		List<File[]> files = new ArrayList<File[]>();
		ConfigIterator targets = ini.BrowseNode(section);
		while (targets != null && !targets.IsDone()) {
			ConfigNode target = targets.GetNextNode();
			String source = ini.GetData(section + "/" + target.GetName(), "Source");
			if ("Node".equals(target.GetTypeName()) && target.GetName().startsWith("Target-") && source != null) {
				collect(new File(source), new File(target.GetName().substring(7)), files);
			}
		}
		try {
			for (File[] file : files) {
				store.Docs.add(document(file[0], file[1], store));
				if (event != null) {
					event.OnRecordProcessed(store.Docs.size(), file[0].getPath());
					event.OnChangeProgress(store.Docs.size() * 100 / files.size());
				}
			}
		} catch (IOException e) {
			errorMessage = e.toString();
			return false;
		}
		return finish(store);
	}

	public boolean MergeIndex(String dbNames) {
		DataFiles.Store store = DataFiles.LoadStore(DataFiles.SearchDir(DataFiles.IndexDir(ini, dbName)));
		for (String name : dbNames.split(",")) {
			File indexDir = DataFiles.IndexDir(ini, name);
			DataFiles.Store other = indexDir == null ? null : DataFiles.LoadStore(DataFiles.SearchDir(indexDir));
			if (store == null || other == null) {
				errorMessage = "IndexDb [" + (store == null ? dbName : name) + "] has no index.";
				return false;
			}
			for (String field : other.FieldTypes.keySet()) {
				store.FieldTypes.putIfAbsent(field, other.FieldTypes.get(field));
			}
			store.Docs.addAll(other.Docs);
		}
		return finish(store);
	}

	public String GetErrorMessage() {
		return errorMessage;
	}

	public void Terminate() {
		ini = null;
	}

	private boolean finish(DataFiles.Store store) {
		if (!store.Save()) {
			errorMessage = "Failed to write " + store.Path;
			return false;
		}
		if (event != null) {
			event.OnFinish();
		}
		return true;
	}

	/** The regular files under a folder, each with the category folder it sits in. */
	private void collect(File file, File category, List<File[]> files) {
		File[] children = file.listFiles();
		if (children == null) {
			if (file.isFile()) {
				files.add(new File[] { file, category.getParentFile() == null ? category : category.getParentFile() });
			}
			return;
		}
		Arrays.sort(children);
		for (File child : children) {
			collect(child, new File(category, child.getName()), files);
		}
	}

	private DataFiles.Doc document(File file, File category, DataFiles.Store store) throws IOException {
		DataFiles.Doc doc = new DataFiles.Doc(file.getPath());
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		Date modified = new Date(file.lastModified());
		doc.Fields.put("FILENAME", name);
		doc.Fields.put("FILEPATH", file.getPath());
		doc.Fields.put("FILETYPE", dot < 0 ? "" : name.substring(dot + 1));
		doc.Fields.put("FILESIZE", String.valueOf(file.length()));
		doc.Fields.put("FILEDATE", new SimpleDateFormat("yyyy/MM/dd").format(modified));
		doc.Fields.put("FILETIME", new SimpleDateFormat("HH:mm:ss").format(modified));
		doc.Fields.put("TITLE", dot < 0 ? name : name.substring(0, dot));
		doc.Fields.put("AUTHOR", "");
		String categoryPath = category.getPath().replace(File.separatorChar, '/');
		doc.Fields.put("$TargetName$", categoryPath.split("/")[0]);
		doc.Fields.put("$CagXPath$", "/" + categoryPath);
		for (String field : store.FieldTypes.keySet()) {
			String value = field.startsWith("$") ? doc.Fields.get(field.substring(1)) : null;
			if (value != null && !doc.Fields.containsKey(field)) {
				doc.Fields.put(field, value);
			}
		}
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		if (name.toLowerCase().endsWith(".htm") || name.toLowerCase().endsWith(".html")) {
			text = text.replaceAll("<[^>]*>", "");
		}
		for (String line : text.split("\\r?\\n")) {
			if (line.trim().length() > 0) {
				doc.Body.add(line.trim());
			}
		}
		return doc;
	}
}
