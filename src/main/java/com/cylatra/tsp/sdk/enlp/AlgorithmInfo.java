/*
 * Pairs a name with an AlgorithmModule; both start null and the setters store any value, null
 * included, without checks.
 */
package com.cylatra.tsp.sdk.enlp;

public class AlgorithmInfo {
	private String name;
	private AlgorithmModule module;

	public AlgorithmInfo() {
		name = null;
		module = null;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public AlgorithmModule getModule() {
		return module;
	}

	public void setModule(AlgorithmModule module) {
		this.module = module;
	}
}
