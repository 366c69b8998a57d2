/* Stand-in for Scoreloop, a game score server that no registry serves: a score with its level and mode. */
package com.scoreloop.client.android.core.model;

import java.util.Map;

public class Score {
	private final Double result;
	private Integer level;
	private Integer mode;

	public Score(Double result, Map<String, Object> context) {
		// The context map is dropped here, unlike Scoreloop's Score, which keeps it.
		this.result = result;
	}

	public Double getResult() {
		return result;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Integer getMode() {
		return mode;
	}

	public void setMode(Integer mode) {
		this.mode = mode;
	}
}
