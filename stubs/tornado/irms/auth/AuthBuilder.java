// Stand-in for the engine's tornado.irms.auth.AuthBuilder, written from the SDK's calls.
package tornado.irms.auth;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import tornado.irms.util.DataFiles;

/**
 * The permissions of a database's documents, kept in its Authority.TND file: a line a document key with
 * its allowed accounts, allowed groups, denied accounts and denied groups (comma lists). A document's id
 * is its DocID in the meta store beside that file. The mode is accepted.
 */
public class AuthBuilder {
	private File file = null;
	private List<DataFiles.Doc> docs = new ArrayList<DataFiles.Doc>();
	private final Map<String, String[]> items = new LinkedHashMap<String, String[]>();

	public boolean Initialize(String authorityDbFile, int mode) {
		file = new File(authorityDbFile);
		DataFiles.Store store = DataFiles.LoadStore(file.getParentFile());
		if (store == null) {
			return false;
		}
		docs = store.Docs;
		for (String[] row : DataFiles.Read(file)) {
			items.put(row[0], Arrays.copyOf(row, 5));
		}
		return true;
	}

	public void Terminate() {
		items.clear();
	}

	public int GetMSItemID(String docKey) {
		for (int id = 0; id < docs.size(); id++) {
			if (docs.get(id).Key.equals(docKey)) {
				return id;
			}
		}
		return -1;
	}

	/** kind 16 allowed accounts, 17 denied accounts, 32 allowed groups, 33 denied groups. */
	public String GetMSItemAuth(int id, int kind) {
		String[] item = id < 0 || id >= docs.size() ? null : items.get(docs.get(id).Key);
		return item == null ? "" : item[(kind & 1) * 2 + (kind >> 5) + 1];
	}

	/** allowDeny 0 allow, 1 deny. */
	public boolean InsertMSItemAuth(int id, int allowDeny, String accounts, String groups) {
		return change(id, allowDeny, accounts, groups, true);
	}

	public boolean DeleteMSItemAuth(int id, int allowDeny, String accounts, String groups) {
		return change(id, allowDeny, accounts, groups, false);
	}

	/** Reads &lt;Authority&gt;&lt;Item key&gt;&lt;Allow accounts groups/&gt;&lt;Deny .../&gt;&lt;/Item&gt;; type 0 replaces, 1 appends. */
	public int ImportXMLFile(String xmlPath, int importType) {
		try {
			NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(xmlPath)).getElementsByTagName("Item");
			for (int i = 0; i < list.getLength(); i++) {
				Element element = (Element) list.item(i);
				String[] item = item(element.getAttribute("key"));
				for (int allowDeny = 0; allowDeny < 2; allowDeny++) {
					NodeList lists = element.getElementsByTagName(allowDeny == 0 ? "Allow" : "Deny");
					Element names = lists.getLength() > 0 ? (Element) lists.item(0) : null;
					if (importType == 0) {
						item[1 + 2 * allowDeny] = item[2 + 2 * allowDeny] = "";
					}
					if (names != null) {
						item[1 + 2 * allowDeny] = join(item[1 + 2 * allowDeny], names.getAttribute("accounts"), true);
						item[2 + 2 * allowDeny] = join(item[2 + 2 * allowDeny], names.getAttribute("groups"), true);
					}
				}
			}
			return save() ? list.getLength() : -1;
		} catch (Exception e) {
			return -1;
		}
	}

	private boolean change(int id, int allowDeny, String accounts, String groups, boolean insert) {
		if (id < 0 || id >= docs.size()) {
			return false;
		}
		String[] item = item(docs.get(id).Key);
		item[1 + 2 * allowDeny] = join(item[1 + 2 * allowDeny], accounts, insert);
		item[2 + 2 * allowDeny] = join(item[2 + 2 * allowDeny], groups, insert);
		return save();
	}

	private String[] item(String key) {
		if (!items.containsKey(key)) {
			items.put(key, new String[] { key, "", "", "", "" });
		}
		return items.get(key);
	}

	/** A comma list with the names added or removed. */
	private static String join(String list, String names, boolean add) {
		Set<String> set = new LinkedHashSet<String>(Arrays.asList((list == null ? "" : list).split(",")));
		List<String> changed = Arrays.asList((names == null ? "" : names).split(","));
		if (add) {
			set.addAll(changed);
		} else {
			set.removeAll(changed);
		}
		set.remove("");
		return String.join(",", set);
	}

	private boolean save() {
		file.getParentFile().mkdirs();
		return DataFiles.Write(file, new ArrayList<String[]>(items.values()));
	}
}
