/*
 * Stateless singleton function that, given a fragment, restarts playback of the current channel
 * when it is a LiveHomeView and otherwise does nothing.
 */
package com.cylara

import androidx.fragment.app.Fragment
import com.cylara.live.presentation.home.LiveHomeView

public class LiveHomeRefresher private constructor() : Function1<Fragment?, Unit> {
  public fun refreshLiveHome(fragment: Fragment?) {
    (fragment as? LiveHomeView)?.playCurrentChannel()
  }

  public override operator fun invoke(fragment: Fragment?) {
    refreshLiveHome(fragment)
  }

  /**
   * Single shared instance, since the constructor is private.
   */
  public companion object {
    public val INSTANCE: com.cylara.LiveHomeRefresher = LiveHomeRefresher()
  }
}
