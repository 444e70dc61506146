// Stand-in for the engine's tornado.irms.cag.TreeNode, written from the SDK's calls.
package tornado.irms.cag;

import java.util.ArrayList;
import java.util.List;

/** A category of a result set with the number of its hits at or under it. */
public class TreeNode {
	final String name;
	final String xpath;
	long count = 0;
	final List<TreeNode> children = new ArrayList<TreeNode>();

	TreeNode(String name, String xpath) {
		this.name = name;
		this.xpath = xpath;
	}

	public String GetXPath(boolean flag) {
		return xpath;
	}

	public String GetName() {
		return name;
	}

	public long ValidDocIDSize() {
		return count;
	}

	public int GetChildCount() {
		return children.size();
	}

	public TreeNode GetChild(int index) {
		return index >= 0 && index < children.size() ? children.get(index) : null;
	}

	TreeNode child(String childName) {
		for (TreeNode child : children) {
			if (child.name.equals(childName)) {
				return child;
			}
		}
		return null;
	}
}
