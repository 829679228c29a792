/*
 * Pairs an int color state with a RectF area, and toString renders both fields.
 */
package com.elmedor.logistics.bean;

import android.graphics.RectF;

public class TmcBarSegment {
	public int colorStates;
	public RectF rect;
	
	@Override
	public String toString() {
		return "TmcBarSegment{" +
				"colorStates=" + colorStates +
				", rect=" + rect +
				'}';
	}
}
