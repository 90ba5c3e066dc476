// Stand-in for AndEngine's ConfigChooserOptions: keeps whether multisampling is asked for.
package org.andengine.engine.options;

public class ConfigChooserOptions {
	private boolean mRequestedMultiSampling;

	public void setRequestedMultiSampling(final boolean pRequestedMultiSampling) {
		this.mRequestedMultiSampling = pRequestedMultiSampling;
	}
}
