package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the ad service's banner view. It keeps the request it is given as its tag, shows
 * nothing and calls no network.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads an ad for the request built by c_2. */
	public void a(List<String> request) {
		setTag(request);
	}

	/** Pauses the ad. */
	public void b() {
		setEnabled(false);
	}

	/** Resumes the ad. */
	public void c() {
		setEnabled(true);
	}

	/** Destroys the ad. */
	public void a() {
		setTag(null);
	}
}
