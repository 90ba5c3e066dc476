// Stand-in for the mobile ads AdView: a plain, empty view that keeps its size and unit id and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize mAdSize;
	private String mAdUnitId;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdSize(final AdSize pAdSize) {
		this.mAdSize = pAdSize;
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	/** No ad service here: the request is dropped and the view stays empty. */
	public void loadAd(final AdRequest pAdRequest) {
	}
}
