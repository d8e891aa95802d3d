/*
 * Reschedules the activity's heartbeat task after a delay in milliseconds, clearing the handler's
 * queue first.
 */
package com.cylara

public class HeartBeatScheduler(private val activity: MainActivity) : Function1<Long, Unit> {
  public fun postHeartBeat(interval: Long) {
    // Passing null removes all pending callbacks and messages from the handler returned for this
    // activity.
    com.cylara.MainActivity.Companion.getHandler(activity)?.removeCallbacksAndMessages(null)
    activity.heartBeatHandler?.postDelayed(activity.heartBeatTask, interval)
  }

  public override operator fun invoke(interval: Long) {
    postHeartBeat(interval)
  }
}
