/*
 * Keeps a process-wide singleton that maps ad suggestion ids to show listeners, plus one static
 * reward listener. Each notification checks that a listener is registered for the suggestion id
 * before posting the matching notifier through SessionCallback.post instead of calling the
 * listener directly. Listeners stay registered until removeAdShowListener is called.
 */
package ir.syvotra.app.advertiser;

import cb.SessionCallback;

import ir.syvotra.app.AdClickNotifier;
import ir.syvotra.app.AdClosedRunnable;
import ir.syvotra.app.NoProguard;
import ir.syvotra.app.Logger;
import ir.syvotra.app.ShowErrorRunnable;
import ir.syvotra.app.SyvotraAd;
import ir.syvotra.app.SyvotraAdShowListener;
import ir.syvotra.app.SyvotraRewardListener;
import ir.syvotra.app.ShowListenerNotifier;
import ir.syvotra.app.RewardNotifier;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class SyvotraShowListenerManager implements NoProguard {

    private static final String TAG = "SyvotraShowListenerManager";
    /**
     * Static, so one reward listener is shared by all instances; setAdRewardCallback replaces it.
     */
    public static SyvotraRewardListener listener;
    private static SyvotraShowListenerManager instance = null;

    /**
     * Synchronized so listeners can be added, removed and looked up from different threads; keys
     * are suggestion ids as text.
     */
    public final Map<String, SyvotraAdShowListener> showListeners;
    private static final Semaphore instantiation_lock = new Semaphore(1);

    public SyvotraShowListenerManager() {
        this.showListeners = Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * The null check and the creation both run under the class lock, so only one instance is
     * created; the semaphore is acquired and released around it, and a failed acquire is only
     * logged.
     */
    public static SyvotraShowListenerManager getInstance() {
        Class<SyvotraShowListenerManager> managerClass = SyvotraShowListenerManager.class;
        synchronized (managerClass) {
            if (instance == null) {
                try {
                    instantiation_lock.acquire();
                } catch (Exception e) {
                    Logger.logThrowable(TAG, e);
                }

                SyvotraShowListenerManager current = instance;
                if (current == null) {
                    current = instance = new SyvotraShowListenerManager();
                }

                Semaphore lock = instantiation_lock;
                lock.release();
                return current;
            } else {
                return instance;
            }
        }
    }

    /**
     * Null ads or missing suggestion ids are ignored; only rewarded ads with a registered listener
     * post a RewardNotifier carrying the completed flag.
     */
    public void adShowFinished(SyvotraAd ad, boolean completed) {
        if (ad != null && ad.getAdSuggestion() != null && ad.getAdSuggestion().getSuggestionId() != null) {
            String suggestionId = ad.getAdSuggestion().getSuggestionId().toString();
            if (ad.isRewardedAd() && this.showListeners.containsKey(suggestionId)) {
                SessionCallback.post(new RewardNotifier(this, suggestionId, completed, ad));
            }

        }
    }


    /**
     * Unlike adShowFinished, this and the other ad-taking notifiers need a non-null ad, suggestion
     * and id, or they throw.
     */
    public void notifyAdClicked(SyvotraAd ad) {
        String suggestionId = ad.getAdSuggestion().getSuggestionId().toString();
        if (this.showListeners.containsKey(suggestionId)) {
            SessionCallback.post(new AdClickNotifier(this, suggestionId));
        }

    }

    public void notifyAdClosed(SyvotraAd ad) {
        String suggestionId = ad.getAdSuggestion().getSuggestionId().toString();
        if (this.showListeners.containsKey(suggestionId)) {
            SessionCallback.post(new AdClosedRunnable(this, suggestionId, ad));
        }

    }

    /**
     * Takes the id directly, so no ad is needed to report an error.
     */
    public void notifyAdError(String suggestionId) {
        if (this.showListeners.containsKey(suggestionId)) {
            SessionCallback.post(new ShowErrorRunnable(this, suggestionId));
        }

    }

    public void notifyAdOpened(SyvotraAd ad) {
        String suggestionId = ad.getAdSuggestion().getSuggestionId().toString();
        if (this.showListeners.containsKey(suggestionId)) {
            SessionCallback.post(new ShowListenerNotifier(this, suggestionId, ad));
        }

    }

    public void removeAdShowListener(String suggestionId) {
        this.showListeners.remove(suggestionId);
    }

    public void setAdRewardCallback(SyvotraRewardListener rewardListener) {
        listener = rewardListener;
    }

    /**
     * A null listener is ignored; a second listener for the same id replaces the first.
     */
    public void subscribeAdShowCallbacks(String suggestionId, SyvotraAdShowListener showListener) {
        if (showListener != null) {
            Map listeners = this.showListeners;
            listeners.put(suggestionId, showListener);
        }

    }
}
