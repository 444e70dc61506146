/*
 * Holds a name, a version and string properties keyed by string; properties keep insertion order,
 * and setting an existing key replaces its value without moving it.
 */
package com.cylatra.tsp.sdk.enlp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlgorithmModule {
	private String name;
	private String version;
	private Map properties;

	public AlgorithmModule() {
		name = null;
		version = null;
		properties = new LinkedHashMap();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setProperty(String key, String value) {
		properties.put(key, value);
	}

	public String getProperty(String key) {
		return (String) properties.get(key);
	}

	/**
	 * Returns a new list, so changing it leaves the stored properties untouched.
	 */
	public List listPropertyKey() {
		return new ArrayList(properties.keySet());
	}
}
