package ir.syvotra.app;

/** Told when a shown ad finished, and whether the user earned its reward. */
public interface SyvotraRewardListener extends NoProguard {
    void onAdShowFinished(SyvotraAd ad, boolean completed);
}
