/*
 * Callback for an ad becoming visible and being closed.
 */
package ir.syvotra.app;

public interface AdLifecycleListener {

	public void onAdShown();
	
	public void onAdClosed();
	
}
