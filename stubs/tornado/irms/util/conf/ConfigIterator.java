// Stand-in for the engine's tornado.irms.util.conf.ConfigIterator, written from the SDK's calls.
package tornado.irms.util.conf;

import java.util.ArrayList;
import java.util.List;

/** Iterates the direct children of one node, in file order. */
public class ConfigIterator {
	private final List<ConfigNode> nodes;
	private int next = 0;

	ConfigIterator(List<ConfigNode> nodes) {
		this.nodes = new ArrayList<ConfigNode>(nodes);
	}

	public boolean IsDone() {
		return next >= nodes.size();
	}

	public ConfigNode GetNextNode() {
		return nodes.get(next++);
	}
}
