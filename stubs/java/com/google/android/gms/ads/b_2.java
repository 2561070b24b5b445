package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request constants.
 */
public final class b_2 {
	/** Test-device id of the emulator. */
	public static final String a = "EMULATOR";
}
