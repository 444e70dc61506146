// Stand-in for the text-mining library's com.cylatra.tm.document.SemanticEntity, written from the SDK's calls.
package com.cylatra.tm.document;

/** A term with its weight. */
public class SemanticEntity {
	public String content;
	public float score;

	public SemanticEntity(String content, float score) {
		this.content = content;
		this.score = score;
	}
}
