/*
 * Carries one clip as a Parcelable value whose program info, channel info and share link may be
 * null, and @Keep stops code shrinking from removing it.
 */
package com.cylara.live.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.cylara.live.data.entity.ChannelInfoEntity
import com.cylara.live.data.entity.ProgramEntity
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ClipModel(
    val id: Int,
    val name: String,
    val image: String,
    val type: String,
    val channelName: String,
    val program: String,
    val programInfo: ProgramEntity?,
    val channelInfo: ChannelInfoEntity?,
    val sharedUrl: String?
):Parcelable
