// Stand-in for the engine's tornado.irms.util.conf.SimpleConfig, written from the SDK's calls.
package tornado.irms.util.conf;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads and writes INI files (UTF-8, a BOM is tolerated): "[a/b]" headers nest sections,
 * a line is split at its first '=', and only whole lines starting with ';' or '#' are comments.
 * The format argument is accepted; "INI" is the only one.
 */
public class SimpleConfig {

	public ConfigTree LoadFile(String format, String path) {
		try {
			ConfigTree tree = new ConfigTree();
			String section = "";
			for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
				line = line.replace("\uFEFF", "").trim();
				int equals = line.indexOf('=');
				if (line.startsWith("[") && line.endsWith("]")) {
					tree.section(section = line.substring(1, line.length() - 1), true);
				} else if (!line.startsWith(";") && !line.startsWith("#") && equals > 0) {
					tree.PutData(section, line.substring(0, equals), line.substring(equals + 1).trim());
				}
			}
			return tree;
		} catch (IOException e) {
			return null;
		}
	}

	public boolean SaveFile(String format, String path, ConfigTree tree) {
		StringBuilder text = new StringBuilder();
		write(tree.root, "", text);
		try {
			Files.write(new File(path).toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	private void write(ConfigNode node, String path, StringBuilder text) {
		if (path.length() > 0) {
			text.append('[').append(path).append("]\n");
		}
		for (ConfigNode child : node.children) {
			if (child.data != null) {
				text.append(child.name).append('=').append(child.data).append('\n');
			}
		}
		for (ConfigNode child : node.children) {
			if (child.data == null) {
				write(child, path.length() > 0 ? path + "/" + child.name : child.name, text);
			}
		}
	}
}
