// Stand-in for the engine's tornado.irms.recommendterm.HomoTermIndexer, written from the SDK's calls.
package tornado.irms.recommendterm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import tornado.irms.util.DataFiles;

/** Stores each term with its toneless pinyin (pinyin4j) in the homophone file ([name] Path). The flag is accepted. */
public class HomoTermIndexer {
	private File file = null;

	public boolean Initialize(String iniPath, String name, boolean flag) {
		file = TermProvider.Path(iniPath, name);
		return file != null;
	}

	public void MakeIndex(TermSet terms) {
		List<String[]> rows = new ArrayList<String[]>();
		for (TermItem item : terms.items) {
			rows.add(new String[] { item.GetField("Term"), Reading(item.GetField("Term")) });
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DataFiles.Write(file, rows);
	}

	public void Terminate() {
		file = null;
	}

	/** The toneless pinyin of a term, a syllable a character (the first reading); other characters as they are. */
	static String Reading(String term) {
		StringBuilder reading = new StringBuilder();
		for (char c : term.toCharArray()) {
			String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
			reading.append(pinyin == null || pinyin.length == 0 ? String.valueOf(Character.toLowerCase(c)) : pinyin[0].replaceAll("[0-9]", "")).append(' ');
		}
		return reading.toString().trim();
	}
}
