/*
 * Holds one shared LiveData list of download states that starts empty, and lets code replace the
 * list through a synchronized setter.
 */
package com.cylara.player.download;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import collections.EmptyList;

public final class DownloadServiceKt {
    @NotNull
    static final MutableLiveData<List<ContentStateDownload>> downloadStateLiveData = new MutableLiveData<>(
            EmptyList.INSTANCE
    );

    @SuppressWarnings("unchecked")
    static final synchronized void setNewState(List<? extends ContentStateDownload> state) {
        // postValue may be called from any thread, and if several posts arrive before the main
        // thread runs, observers see only the last list.
        downloadStateLiveData.postValue((List<ContentStateDownload>) state);
    }
}
