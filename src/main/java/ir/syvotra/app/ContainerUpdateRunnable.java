/*
 * Refreshes the preroll ad's container and reposts itself on the ad's timer handler every 500 ms,
 * repeating until it is removed from that handler.
 */
package ir.syvotra.app;

import androidx.annotation.NonNull;

import ir.syvotra.app.preroll.SyvotraPrerollAd;

/**
 * Used to handle measure update of prerollAd view container
 */
public final class ContainerUpdateRunnable implements Runnable {

  public final SyvotraPrerollAd prerollAd;

  public ContainerUpdateRunnable(@NonNull final SyvotraPrerollAd prerollAd) {
    this.prerollAd = prerollAd;
  }

  @Override
  public void run() {
    this.prerollAd.updateSyvotraContainer();
    // Reposting after the update keeps the loop going; removing this runnable from timerHandler
    // stops it.
    this.prerollAd.timerHandler.postDelayed(this, 500L);
  }
}
