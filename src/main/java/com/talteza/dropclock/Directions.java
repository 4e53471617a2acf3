/*
 * Holds one shared constant: the ad unit id string for the banner.
 */
package com.talteza.dropclock;

public class Directions {
	/** The banner's ad unit id; the app's own id is not among these files, so this one stands in. */
	public static final String AdMobCode = "dropclock-banner";
}
