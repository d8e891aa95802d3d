package com.cylara.player.download

import android.os.storage.StorageManager
import java.io.File
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStorageManager

/** The host device's storage: the app's folders are on the one internal volume, whose free space is the disk's. */
@Implements(StorageManager::class)
class DeviceStorageShadow : ShadowStorageManager() {
    @Implementation
    protected fun getUuidForPath(path: File): UUID = StorageManager.UUID_DEFAULT

    @Implementation
    protected fun getAllocatableBytes(storageUuid: UUID): Long = RuntimeEnvironment.getApplication().filesDir.usableSpace
}
