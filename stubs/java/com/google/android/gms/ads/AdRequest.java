package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad service's request and its builder. The request is the list of test devices
 * that were added.
 */
public final class AdRequest {
	/** Test-device id of the emulator. */
	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	final List<String> testDevices;

	private AdRequest(List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static final class Builder {
		private final ArrayList<String> testDevices = new ArrayList<>();

		public Builder addTestDevice(String testDevice) {
			testDevices.add(testDevice);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(Collections.unmodifiableList(new ArrayList<>(testDevices)));
		}
	}
}
