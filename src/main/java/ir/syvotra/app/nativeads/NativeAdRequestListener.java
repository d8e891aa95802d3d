/*
 * Callback for native ad requests: ad data on success, error text on failure.
 */
package ir.syvotra.app.nativeads;

import ir.syvotra.app.NoProguard;

public interface NativeAdRequestListener extends NoProguard {
	public void onResponse(String[] result);
	public void onFailed(String error);
}
