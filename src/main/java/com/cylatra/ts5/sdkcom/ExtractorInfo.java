package com.cylatra.ts5.sdkcom;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 *
 * <p>Title: ExtractorInfo</p>
 * 
 */
public class ExtractorInfo 
{
    private String name;    
    /**
     * A HashMap, so listPropertyKey returns keys in no fixed order, and null keys and values are
     * accepted.
     */
    private Map properties = new HashMap();
    
	/**
	 * Get the name of extractor.
	 * @return name of extractor.
	 * @throws Exception
	 */
	public String getName() throws Exception {
		return name;
	}

	/**
	 * Set the name of extractor.
	 * @param name name of extractor.
	 * @throws Exception
	 */
	public void setName(String name) throws Exception {
		this.name = name;
	}

	/**
	 * Get the value corresponding to key. If key does not exist return null.
	 * @param key 
	 * @return 
	 * @throws Exception
	 */
	public String getProperty(String key) throws Exception {
		// Null means either that the key is missing or that null was stored for it.
		return (String) properties.get(key);
	}

	/**
	 * Set the value corresponding to key.
	 * @param key
	 * @param value
	 * @return 
	 * @throws Exception
	 */
	public boolean setProperty(String key, String value) throws Exception {
		boolean is_success = false;
		   
	    try
	    {	        
	        // The catch only rethrows, so the method either returns true or throws.
	        properties.put(key, value);
	        is_success = true;
	    }
	    catch(Exception e)
	    {
	        throw e;
	    }
	    
	    return is_success;
	}

	/**
	 * Remove the configuration item for key.
	 * @throws Exception
	 */
	public void removeProperty(String key) throws Exception {
		properties.remove(key);
	}

	/**
	 * Clear all configuration items.
	 * @throws Exception
	 */
	public void clearProperty() throws Exception {
		properties.clear();
	}

	/**
	 * Lists all keys.
	 * @return StringList
	 * @throws Exception
	 */
	public StringList listPropertyKey() throws Exception {
		StringList keys = new StringList();
		Iterator i = properties.keySet().iterator();

		while (i.hasNext()) {
			keys.add(i.next());
		}

		return keys;
	}
    
}
