// Stand-in for the engine's tornado.irms.util.conf.ConfigTree, written from the SDK's calls.
package tornado.irms.util.conf;

/** An INI file as a tree: sections nest by '/', names match case-insensitively and keep their case. */
public class ConfigTree {
	final ConfigNode root = new ConfigNode("", null);

	/** The section node at a '/' path ("" is the root), created with its parents when asked, else null. */
	ConfigNode section(String path, boolean create) {
		ConfigNode node = root;
		for (String name : path.split("/")) {
			if ((name = name.trim()).length() == 0) {
				continue;
			}
			ConfigNode child = node.child(name, false);
			if (child == null) {
				if (!create) {
					return null;
				}
				child = new ConfigNode(name, null);
				node.children.add(child);
			}
			node = child;
		}
		return node;
	}

	public String GetData(String section, String key) {
		ConfigNode node = section(section, false);
		ConfigNode leaf = node == null ? null : node.child(key.trim(), true);
		return leaf == null ? null : leaf.data;
	}

	public boolean PutData(String section, String key, String value) {
		ConfigNode node = section(section, true);
		ConfigNode leaf = node.child(key.trim(), true);
		if (leaf == null) {
			node.children.add(new ConfigNode(key.trim(), value));
		} else {
			leaf.data = value;
		}
		return true;
	}

	public boolean DeleteIdentity(String section, String key) {
		ConfigNode node = section(section, false);
		return node != null && node.children.remove(node.child(key.trim(), true));
	}

	public boolean Delete(String section) {
		int slash = section.lastIndexOf('/');
		ConfigNode parent = slash < 0 ? root : section(section.substring(0, slash), false);
		return parent != null && parent.children.remove(parent.child(section.substring(slash + 1).trim(), false));
	}

	public ConfigIterator BrowseNode(String path) {
		ConfigNode node = section(path, false);
		return node == null ? null : new ConfigIterator(node.children);
	}
}
