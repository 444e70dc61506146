// Stand-in for the engine's tornado.irms.recommendterm.WildCardIndexer, written from the SDK's calls.
package tornado.irms.recommendterm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tornado.irms.util.DataFiles;

/** Copies the TermProvider's terms into the wildcard file ([name] Path), a term a line. The flag is accepted. */
public class WildCardIndexer {
	private String iniPath = null;
	private File file = null;
	private String errorMessage = "";

	public boolean Initialize(String iniPath, String name) {
		this.iniPath = iniPath;
		file = TermProvider.Path(iniPath, name);
		errorMessage = file == null ? "No [" + name + "] Path in " + iniPath : "";
		return file != null;
	}

	public boolean MakeIndexFromTermProvider(boolean flag) {
		File provider = TermProvider.Path(iniPath, "TermProvider");
		if (provider == null) {
			errorMessage = "No [TermProvider] Path in " + iniPath;
			return false;
		}
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : DataFiles.Read(provider)) {
			rows.add(new String[] { row[0] });
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		return DataFiles.Write(file, rows);
	}

	public String GetErrorMessage() {
		return errorMessage;
	}

	public void Terminate() {
		file = null;
	}
}
