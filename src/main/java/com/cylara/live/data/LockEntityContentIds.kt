package com.cylara.live.data

import com.cylara.live.data.entity.LockEntity

/**
 * Function object that returns a LockEntity's contentIds as is, with no fallback for a missing
 * list.
 */
internal object LockEntityContentIds: ((LockEntity) -> List<String>?) {
    override fun invoke(p1: LockEntity): List<String>? {
        return p1.contentIds
    }

}
