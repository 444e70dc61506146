// Stand-in for the text-mining library's PowerTermExtractor, written from the SDK's calls.
package com.cylatra.tm.universalExtractor.subExtractor.PowerTermExtractor;

import java.util.Map;
import java.util.Vector;

import com.cylatra.tm.document.SemanticEntity;
import com.hankcs.hanlp.summary.TextRankKeyword;

/** Extracts the ten best terms of a text with HanLP's TextRankKeyword, best first. */
public class PowerTermExtractor {
	private String content = "";
	private final Vector<SemanticEntity> weightList = new Vector<SemanticEntity>();

	public PowerTermExtractor(PowerTermNLPSetting setting) {
	}

	public void inputDocument(String content) {
		this.content = content == null ? "" : content;
	}

	public void extract() {
		weightList.clear();
		for (Map.Entry<String, Float> term : new TextRankKeyword().getTermAndRank(content, 10).entrySet()) {
			weightList.add(new SemanticEntity(term.getKey(), term.getValue()));
		}
		weightList.sort((a, b) -> Float.compare(b.score, a.score));
	}

	public Vector<SemanticEntity> getWeightList() {
		return weightList;
	}
}
