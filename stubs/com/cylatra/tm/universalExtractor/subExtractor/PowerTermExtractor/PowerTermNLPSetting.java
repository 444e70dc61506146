// Stand-in for the text-mining library's PowerTermNLPSetting, written from the SDK's calls.
package com.cylatra.tm.universalExtractor.subExtractor.PowerTermExtractor;

/** Keeps the [ENLP] SysTable path; the stand-in extractor needs no tables of its own, so loading them does nothing. */
public class PowerTermNLPSetting {
	private final String sysTablePath;

	public PowerTermNLPSetting(String sysTablePath) {
		this.sysTablePath = sysTablePath;
	}

	public void loadNLPTables() {
	}
}
