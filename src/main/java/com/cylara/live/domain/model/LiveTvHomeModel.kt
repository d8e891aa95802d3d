/*
 * Describes one section of the live TV home screen, which may carry contents, channels or a
 * banner. Equality and hashing look only at title, type and view, so sections that differ only in
 * hide, extendable or their payloads compare equal.
 */
package com.cylara.live.domain.model

import com.cylara.live.data.entity.Banner
import com.cylara.live.data.entity.Channel
import com.cylara.live.data.entity.Content

class LiveTvHomeModel(
    val hide: Boolean,
    val title: String,
    val type: String,
    val view: LiveTvHomeViewType,
    val extendable: Boolean,
    val contents: Content?,
    val channels: Channel?,
    val banner: Banner?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing exact classes means an instance of a subclass never equals a LiveTvHomeModel.
        if (other?.javaClass != LiveTvHomeModel::class.java) {
            return false
        }

        other as LiveTvHomeModel
        if (title != other.title) {
            return false
        }

        if (type != other.type) {
            return false
        }

        return view == other.view
    }

    /**
     * Uses the same three fields as equals, so equal models always share a hash code.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + view.hashCode()
        return result
    }
}
