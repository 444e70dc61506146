// Stand-in for the engine's tornado.irms.recommendterm.TermProvider, written from the SDK's calls.
package tornado.irms.recommendterm;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tornado.irms.util.DataFiles;
import tornado.irms.util.conf.ConfigTree;

/** Keeps terms with their weights in the file [TermProvider] Path, a line "term TAB weight" each. The flag is accepted. */
public class TermProvider {
	private File file = null;
	private final Map<String, String> terms = new LinkedHashMap<String, String>();
	private String errorMessage = "";

	public boolean Initialize(String iniPath, String name, boolean flag) {
		file = Path(iniPath, name);
		errorMessage = file == null ? "No [" + name + "] Path in " + iniPath : "";
		for (String[] row : file == null ? new ArrayList<String[]>() : DataFiles.Read(file)) {
			terms.put(row[0], row.length > 1 ? row[1] : "0");
		}
		return file != null;
	}

	public void Insert(TermItem item) {
		terms.put(item.GetField("Term"), item.GetField("Weight"));
		List<String[]> rows = new ArrayList<String[]>();
		for (Map.Entry<String, String> term : terms.entrySet()) {
			rows.add(new String[] { term.getKey(), term.getValue() });
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DataFiles.Write(file, rows);
	}

	public void GetAllTerms(TermSet into) {
		for (Map.Entry<String, String> term : terms.entrySet()) {
			into.items.add(new TermItem(term.getKey(), term.getValue()));
		}
	}

	public String GetErrorMessage() {
		return errorMessage;
	}

	public void Terminate() {
		terms.clear();
	}

	/** The file named by [name] Path of the settings file, or null. */
	static File Path(String iniPath, String name) {
		ConfigTree ini = DataFiles.LoadIni(iniPath);
		String path = ini == null ? null : ini.GetData(name, "Path");
		return path == null || path.trim().length() == 0 ? null : new File(path.trim());
	}
}
