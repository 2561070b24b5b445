package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad service's request builder. The request it builds is the list of test
 * devices that were added.
 */
public final class c_2 {
	private final ArrayList<String> testDevices = new ArrayList<>();

	/** Adds a test device. */
	public c_2 a(String testDevice) {
		testDevices.add(testDevice);
		return this;
	}

	/** Builds the request. */
	public List<String> a() {
		return Collections.unmodifiableList(new ArrayList<>(testDevices));
	}
}
