/*
 * Empty abstract class marked as a LifecycleObserver, with no members of its own.
 */
package com.cylara.common.view.common

import android.arch.lifecycle.LifecycleObserver

abstract class TDownloadManager : LifecycleObserver {

}
