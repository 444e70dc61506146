// Stand-in for the engine's tornado.irms.cag.ResultSetTreeView, written from the SDK's calls.
package tornado.irms.cag;

import java.util.Comparator;
import java.util.List;

/** The category tree of a result set, built from its hits' $CagXPath$, root "/". */
public class ResultSetTreeView {
	private final TreeNode root = new TreeNode("/", "/");

	public ResultSetTreeView(List<String> xpaths) {
		for (String xpath : xpaths) {
			TreeNode node = root;
			node.count++;
			for (String name : (xpath == null ? "" : xpath).split("/")) {
				if (name.length() > 0) {
					TreeNode child = node.child(name);
					if (child == null) {
						node.children.add(child = new TreeNode(name, (node == root ? "" : node.xpath) + "/" + name));
					}
					(node = child).count++;
				}
			}
		}
	}

	/** sortType 1 by document count, any other by name. */
	public void Sort(int sortType, boolean ascending) {
		Comparator<TreeNode> order = sortType == 1 ? Comparator.comparingLong(node -> node.count) : Comparator.comparing(node -> node.name);
		sort(root, ascending ? order : order.reversed());
	}

	private void sort(TreeNode node, Comparator<TreeNode> order) {
		node.children.sort(order);
		for (TreeNode child : node.children) {
			sort(child, order);
		}
	}

	public TreeNode FindCategory(String xpath) {
		TreeNode node = root;
		for (String name : (xpath == null ? "" : xpath).split("/")) {
			if (node != null && name.length() > 0) {
				node = node.child(name);
			}
		}
		return node;
	}

	public void Close() {
	}
}
