package com.cylara.player.download

import androidx.lifecycle.MutableLiveData

// File-level members of the download service (their decompiled Java form is DownloadServiceKt.java).

/**
 * Observers see an empty list until the first state is posted.
 */
internal val downloadStateLiveData = MutableLiveData<List<ContentStateDownload>>(emptyList())

/**
 * postValue works from any thread; when posts come close together, observers may see only the last one.
 */
@Synchronized
internal fun setNewState(state: List<ContentStateDownload>) {
    downloadStateLiveData.postValue(state)
}
