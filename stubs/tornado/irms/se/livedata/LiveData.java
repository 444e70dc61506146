// Stand-in for the engine's tornado.irms.se.livedata.LiveData, written from the SDK's calls.
package tornado.irms.se.livedata;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tornado.irms.util.DataFiles;

/**
 * Typed fields of per-document values, kept in IndexDir/LiveData: "Fields.txt" (field, type) and a
 * "field.txt" (key, value) for each field. A value that was never set reads "0".
 */
public class LiveData {
	private File dir = null;
	private final Map<String, Integer> types = new LinkedHashMap<String, Integer>();
	private final Map<String, Map<String, String>> values = new HashMap<String, Map<String, String>>();
	private String errorMessage = "";

	public boolean InitializeEx(String iniFilePath, String dbName) {
		File indexDir = DataFiles.IndexDir(DataFiles.LoadIni(iniFilePath), dbName);
		if (indexDir != null) {
			new File(indexDir, "LiveData").mkdirs();
		}
		return Initialize(iniFilePath, dbName);
	}

	public boolean Initialize(String iniFilePath, String dbName) {
		File indexDir = DataFiles.IndexDir(DataFiles.LoadIni(iniFilePath), dbName);
		if (indexDir == null || !indexDir.isDirectory()) {
			errorMessage = "IndexDb [" + dbName + "] has no index folder.";
			return false;
		}
		dir = new File(indexDir, "LiveData");
		for (String[] row : DataFiles.Read(new File(dir, "Fields.txt"))) {
			types.put(row[0], Integer.valueOf(row[1]));
		}
		return true;
	}

	public String GetErrorMessage() {
		return errorMessage;
	}

	public boolean CheckFieldExisted(String field) {
		errorMessage = types.containsKey(field) ? "" : "LiveData field [" + field + "] does not exist.";
		return types.containsKey(field);
	}

	public boolean CreateField(String field, int fieldType) {
		types.put(field, fieldType);
		List<String[]> rows = new ArrayList<String[]>();
		for (Map.Entry<String, Integer> type : types.entrySet()) {
			rows.add(new String[] { type.getKey(), String.valueOf(type.getValue()) });
		}
		dir.mkdirs();
		return DataFiles.Write(new File(dir, "Fields.txt"), rows);
	}

	public int GetFieldType(String field) {
		return types.containsKey(field) ? types.get(field) : -1;
	}

	public String GetLiveData(String field, String docKey) {
		String value = values(field).get(docKey);
		return value == null ? "0" : value;
	}

	public LiveDataKeyStore GetKeyStore(String field) {
		return CheckFieldExisted(field) ? new LiveDataKeyStore(new ArrayList<String>(values(field).keySet())) : null;
	}

	public boolean PrepareWriting(String field) {
		return CheckFieldExisted(field);
	}

	public boolean SetLiveData(String field, String docKey, String value) {
		values(field).put(docKey, value);
		return true;
	}

	public boolean Flush(String field) {
		List<String[]> rows = new ArrayList<String[]>();
		for (Map.Entry<String, String> value : values(field).entrySet()) {
			rows.add(new String[] { value.getKey(), value.getValue() });
		}
		dir.mkdirs();
		return DataFiles.Write(new File(dir, field + ".txt"), rows);
	}

	public boolean CommitWrited(String field) {
		return Flush(field);
	}

	public void Close() {
		values.clear();
	}

	/** The values of a field by document key, read once. */
	Map<String, String> values(String field) {
		Map<String, String> fieldValues = values.get(field);
		if (fieldValues == null) {
			values.put(field, fieldValues = new LinkedHashMap<String, String>());
			for (String[] row : dir == null ? new ArrayList<String[]>() : DataFiles.Read(new File(dir, field + ".txt"))) {
				fieldValues.put(row[0], row[1]);
			}
		}
		return fieldValues;
	}
}
