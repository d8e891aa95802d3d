/*
 * Activity lifecycle callbacks tied to an InAppBillingManager. On pause, they record the time in
 * the manager's shared map, keyed by the activity's local class name. On resume, they dispatch
 * billing tasks for two store identifiers, but only when billing is supported and that activity's
 * cooldown has expired. Only the pause and resume hooks do any work.
 */
package ir.syvotra.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.sql.Timestamp;
import java.util.Date;

public final class ActivityTimingCallbacks implements Application.ActivityLifecycleCallbacks{
    public final InAppBillingManager owner;

    public final void onActivityPaused(Activity activity) {
        StringBuilderHelper.newStringBuilder("Activity ").append(activity.getLocalClassName()).append(" paused!");
        // Stores the pause time in epoch milliseconds. A later pause of the same class overwrites
        // the entry, so only the most recent pause is kept.
        this.owner.lastRequestTimes.put(activity.getLocalClassName(), (new Date()).getTime());
        String className = activity.getLocalClassName();
        long pausedAt = (Long)this.owner.lastRequestTimes.get(activity.getLocalClassName());
        (new Timestamp(pausedAt)).toString();
    }

    public final void onActivityResumed(Activity activity) {
        String className = activity.getLocalClassName();
        // Both conditions must hold; when billing is unsupported, the cooldown is not even
        // checked.
        if (this.owner.billingSupported) {
            boolean adCooldown = InAppBillingManager.isCooldownExpired(this.owner, activity.getLocalClassName());
            if (adCooldown) {
                InAppBillingManager.dispatchBillingTask(this.owner, "MYKET");
                InAppBillingManager.dispatchBillingTask(this.owner, "BAZAAR");
            }
        }

    }

    public final void onActivityStopped(Activity activity) {
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public final void onActivityDestroyed(Activity activity) {
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public final void onActivityStarted(Activity activity) {
    }

    public ActivityTimingCallbacks(InAppBillingManager owner) {
        super();
        this.owner = owner;
    }
}
