/*
 * Lets a screen join one live comment channel and post comments to it. connectToChannel must run
 * first, because it sets channelId and builds the SocketLiveData the UI observes; calling
 * sendComment earlier makes the lateinit access throw. sendComment shows the comment locally with
 * isMe set, then hands it to CommentingUseCase. SocketLiveData drops socket comments whose
 * device_id matches this ViewModel's deviceId, so the user's own comment appears once, not twice.
 */
package app.commenting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.PreferenceStore.PreferenceStoreOps
import ac.J_2
import com.cylara.core.helper.network.AppPreferences
import com.cylara.live.data.entity.LiveCommentBody
import com.cylara.live.domain.model.SocketResponseModel
import com.cylara.live.domain.model.SocketType
import com.cylara.live.domain.useCase.CommentingUseCase
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommentingViewModel @Inject constructor(
    private val commentingUseCase: CommentingUseCase
) : ViewModel() {
    private lateinit var channelId: String
    private val token: String by lazy {
        AppPreferences.instance?.let { PreferenceStoreOps.getString(it, "TOKEN", "") }.orEmpty()
    }
    /**
     * A new UUID is made for each ViewModel instance, so comments sent from an earlier instance do
     * not match it and are not filtered out.
     */
    private val deviceId: String by lazy {
        UUID.randomUUID().toString()
    }
    private val phoneNumber: String by lazy {
        AppPreferences.instance?.let { PreferenceStoreOps.getString(it, "user_phone_number", "") }.orEmpty()
    }
    lateinit var socketLiveData: SocketLiveData


    fun connectToChannel(channelId: String) {
        this.channelId = channelId
        socketLiveData = SocketLiveData(
            contentId = channelId,
            token = token,
            deviceId = deviceId,
            socketType = SocketType.MESSAGE
        )
    }

    /**
     * When text is null the Job is still returned, but the coroutine ends without showing or
     * sending anything.
     */
    fun sendComment(text: String?): Job {
        return viewModelScope.launch {
            if (text == null) return@launch
            val commentBody = LiveCommentBody(text, channelId, deviceId)
            socketLiveData.value = SocketResponseModel.Comment(
                nickName = J_2.X8(phoneNumber, 2),
                text = text,
                device_id = deviceId,
                isMe = true
            )

            commentingUseCase.sendComment(commentBody)
        }
    }
}
