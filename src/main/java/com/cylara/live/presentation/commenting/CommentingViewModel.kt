/*
 * Feeds one channel's live comments to the UI and sends the user's own comments. initArgs must run
 * before sendComment or any read of socketLiveData, since it sets both lateinit fields. token,
 * deviceId and phoneNumber are read lazily, once per view model, and deviceId is a new random UUID
 * each time.
 */
package com.cylara.live.presentation.commenting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.live.data.entity.LiveCommentBody
import com.cylara.live.domain.model.SocketResponseModel
import com.cylara.live.domain.model.SocketType
import com.cylara.live.domain.useCase.CommentingUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch


class CommentingViewModel @Inject constructor(
    private val commentingUseCase: CommentingUseCase
) : ViewModel() {

    private val token: String by lazy(TokenSupplier)
    internal val deviceId: String by lazy(UuidSupplier)
    internal val phoneNumber: String by lazy(PhoneNumberSupplier)


    lateinit var socketLiveData: SocketLiveData
    private lateinit var channelId: String

    fun initArgs(channelId: String) {
        this.channelId = channelId
        socketLiveData = SocketLiveData(
            channelId,
            token,
            deviceId,
            listenTopic = SocketType.MESSAGE
        )
    }

    /**
     * A null comment is ignored. Otherwise the comment is shown locally first and sent afterwards.
     */
    fun sendComment(comment: String?) = viewModelScope.launch {
        if (comment == null) return@launch
        val body = LiveCommentBody(comment, channelId, deviceId)
        // show the own comment right away, before it is sent
        socketLiveData.value =
            SocketResponseModel.Comment(phoneNumber.takeLast(2), comment, deviceId, true)
        // SocketLiveData.emit drops any incoming comment whose device_id equals deviceId, so the
        // server's copy doesn't duplicate the local entry.
        commentingUseCase.sendComment(body)
    }

}
