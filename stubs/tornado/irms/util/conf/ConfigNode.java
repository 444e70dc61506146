// Stand-in for the engine's tornado.irms.util.conf.ConfigNode, written from the SDK's calls.
package tornado.irms.util.conf;

import java.util.ArrayList;
import java.util.List;

/** A section ("Node", with children) or a key=value entry ("Leaf") of an INI tree. */
public class ConfigNode {
	final String name;
	String data;
	final List<ConfigNode> children = new ArrayList<ConfigNode>();

	ConfigNode(String name, String data) {
		this.name = name;
		this.data = data;
	}

	public String GetTypeName() {
		return data == null ? "Node" : "Leaf";
	}

	public String GetName() {
		return name;
	}

	public String GetData() {
		return data;
	}

	/** The child of that type and name, matched case-insensitively, or null. */
	ConfigNode child(String childName, boolean leaf) {
		for (ConfigNode node : children) {
			if ((node.data != null) == leaf && node.name.equalsIgnoreCase(childName)) {
				return node;
			}
		}
		return null;
	}
}
