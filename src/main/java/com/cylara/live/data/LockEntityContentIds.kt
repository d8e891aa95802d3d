/*
 * Exposes a lock entity's content id list as a function, passing nulls through.
 */
package com.cylara.live.data

import com.cylara.live.data.entity.LockEntity

internal object LockEntityContentIds: ((LockEntity) -> List<String>?) {
    override fun invoke(lock: LockEntity): List<String>? {
        return lock.contentIds
    }

}
