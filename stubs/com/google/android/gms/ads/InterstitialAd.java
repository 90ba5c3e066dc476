// Stand-in for the mobile ads InterstitialAd: keeps its unit id and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private final Context mContext;
	private String mAdUnitId;

	public InterstitialAd(final Context pContext) {
		this.mContext = pContext;
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}
}
