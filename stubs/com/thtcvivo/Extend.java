/*
 * Stand-in for the channel SDK's extras. The stand-in's channel number is 12.
 */
package com.thtcvivo;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return 12;
	}
}
