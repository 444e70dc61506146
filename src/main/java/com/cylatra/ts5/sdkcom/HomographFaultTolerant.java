/*
 * Holds two tuning numbers, a similarity and a maximum result count, which default to 25 and 10.
 * setLevel applies preset pairs: NORMAL gives 25/10 and ROUGH gives 35/20.
 */
package com.cylatra.ts5.sdkcom;

public class HomographFaultTolerant {
	private int similarity = 25;
	private int maxResult = 10;

	public HomographFaultTolerant() throws Exception {
	}

	public void setSimilarity(int similarity) throws Exception {
		this.similarity = similarity;
	}

	public int getSimilarity() throws Exception {
		return this.similarity;
	}

	public void setMaxResult(int maxResult) throws Exception {
		this.maxResult = maxResult;
	}

	public int getMaxResult() throws Exception {
		return this.maxResult;
	}

	public void setLevel(FaultTolerantLevel level) throws Exception {
		// A null level, or any level other than NORMAL or ROUGH, leaves both values as they were.
		if (level != null)
			if (FaultTolerantLevel.NORMAL.equals(level)) {
				this.similarity = 25;
				this.maxResult = 10;
			} else if (FaultTolerantLevel.ROUGH.equals(level)) {
				this.similarity = 35;
				this.maxResult = 20;
			}
	}
}
