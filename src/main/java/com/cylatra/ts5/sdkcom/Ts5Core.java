package com.cylatra.ts5.sdkcom;

/**
 * Entry Point of TS5 SDK.
 * Before using Ts5Core, load Ts5Core with an initialize file.
 * Then you can use other class such as SearchService, SearchConfigManager, TermManager, IndexDbManager
 *
 */
public class Ts5Core {
	/**
	 * Stays null until a constructor or initialize loads a file; every getter throws while it is
	 * null.
	 */
	private Configuration config;
	
	/**
	 * Leaves the core uninitialized; initialize must succeed before any getter is used.
	 */
	public Ts5Core() throws Exception {
		config = null;
	}
	
	/**
	 * Initialize Ts5Core with an initialize file
	 * 
	 * @param iniFile
	 * @throws Exception
	 */
	public Ts5Core(String iniFile) throws Exception {
		// Loads into a local so that a failed load never leaves a partial configuration in this
		// object; a failed load throws instead.
		Configuration config = new Configuration();
		if (config.load(iniFile, false)) {
			this.config = config;
		} else {
			throw new Exception("Tornado Search 5 SDK Core configuration doesn't exist.[" + iniFile + "]");
		}
	}

	/**
	 * Delay initializing for Ts5Core
	 * 
	 * @param iniFilePath
	 * @return
	 * @throws Exception
	 */
	public synchronized boolean initialize(final String iniFilePath) throws Exception {	
		boolean returnVal = false;
		// On failure the earlier configuration, if any, is kept and false is returned instead of
		// an exception.
		Configuration config = new Configuration();
		returnVal = config.load(iniFilePath, false);
		
		if (returnVal) {
			this.config = config;
		}
		
		return returnVal;
	}

	/**
	 * Get a SearchService
	 * 
	 * @return
	 * @throws Exception
	 */
	public synchronized SearchService getSearchService() throws Exception {
		if (config != null) {
			SearchService svc = new SearchService(config);
			
			// Construction errors come back as a message rather than an exception; a non-empty
			// message is turned into one here. Each call builds a new service.
			if (svc.getErrorMessage() != null && svc.getErrorMessage().length() > 0) {
				throw new Exception(svc.getErrorMessage());
			}

			return svc;
		} else {
			throw new Exception("Tornado Search 5 SDK Core isn't initialize.");
		}		
	}

	/**
	 * Get a SearchConfigManager
	 * 
	 * @return
	 * @throws Exception
	 */
	public synchronized SearchConfigManager getSearchConfigManager() throws Exception {
		SearchConfigManager manager = null;
		if (config != null) {
			manager = new SearchConfigManager(config);
			
			if (manager.getErrorMessage() != null && manager.getErrorMessage().length() > 0) {
				throw new Exception(manager.getErrorMessage());
			}

			return manager;
		} else {
			throw new Exception("Tornado Search 5 SDK Core isn't initialize.");
		}		
		
	}

	/**
	 * Get a TermManager
	 * 
	 * @return
	 * @throws Exception
	 */
	public synchronized TermManager getTermManager() throws Exception {
		TermManager manager = null;
		if (config != null) {
			manager = new TermManager();
			// A failed initialize becomes an exception carrying the manager's own error message.
			if (!manager.initialize(config)) {
				throw new Exception(manager.getErrorMessage());
			}

			return manager;
		} else {
			throw new Exception("Tornado Search 5 SDK Core isn't initialize.");
		}
	}

	/**
	 * Get a IndexDbManager
	 * 
	 * @return
	 * @throws Exception
	 */
	public synchronized IndexDbManager getIndexDbManager() throws Exception {
		if (config != null) {			
			IndexDbManager manager = new IndexDbManager();
			if (!manager.initialize(config)) {
				throw new Exception(manager.getErrorMessage());
			}

			return manager;
		} else {
			throw new Exception("Tornado Search 5 SDK Core isn't initialize.");
		}
	}
}
