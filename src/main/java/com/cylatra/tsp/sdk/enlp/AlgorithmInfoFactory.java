/*
 * Builds a new AlgorithmInfo, with its own AlgorithmModule, preset for one of the three
 * AlgorithmType values.
 */
package com.cylatra.tsp.sdk.enlp;

public class AlgorithmInfoFactory {
	public static AlgorithmInfo create(AlgorithmType algorithmType) {
		AlgorithmInfo algorithmInfo = null;
		AlgorithmModule module = null;
		
		// Matching uses AlgorithmType's value-based equals, so any AlgorithmType holding 0, 1 or 2
		// selects a branch. Null or another code skips every branch, and the method then returns
		// null.
		if (AlgorithmType.TERM_EXTRACTION.equals(algorithmType)) {
			algorithmInfo = new AlgorithmInfo();
			algorithmInfo.setName("TermExtractionAlgorithm");
			module = new AlgorithmModule();
			module.setName("Algorithm-TermExtractor");
			module.setVersion("A");
			algorithmInfo.setModule(module);
		} else if (AlgorithmType.RELATED_TERM.equals(algorithmType)) {
			algorithmInfo = new AlgorithmInfo();
			algorithmInfo.setName("RelatedTermAlgorithm");
			module = new AlgorithmModule();
			module.setName("Algorithm-RelatedTerm");
			// The related-term module gets empty lexicon and stopword paths and an index field key
			// instead of a version.
			module.setProperty("LexiconPath", "");
			module.setProperty("StopwordPath", "");
			module.setProperty("IndexField", "FIELDS_INDEX_DB_RELATED_TERM");
			algorithmInfo.setModule(module);
		} else if (AlgorithmType.SIMILAR_TERM.equals(algorithmType)) {
			algorithmInfo = new AlgorithmInfo();
			algorithmInfo.setName("SimilarTermAlgorithm");
			module = new AlgorithmModule();
			module.setName("Algorithm-SimilarTerm");
			module.setVersion("A");
			algorithmInfo.setModule(module);
		}
		
		return algorithmInfo;
	}
}
