package com.cylara.live.presentation.commenting

import C4.Q_2
import C4.S_2
import C4.V_2
import C4.X_2
import C4.Y_2
import android.os.Looper
import android.util.Log
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.helper.JsonHelper
import com.cylara.live.domain.model.LiveCommentModel
import com.cylara.live.domain.model.SocketResponseModel
import com.cylara.live.domain.model.SocketType
import com.cylara.live.domain.model.toSocketResponseModel
import java.io.IOException

/**
 * Keeps a socket open only while observed and emits parsed messages of listenTopic, or of every
 * type when it is null.
 */
class SocketLiveData(
    private val contentId: String,
    private val token: String,
    private val deviceId: String,
    private val listenTopic: SocketType? = null
) : SingleLiveEvent<SocketResponseModel>() {

    /**
     * Assigned in subscribe; unSubscribe checks it is initialized before use.
     */
    private lateinit var ws: Q_2
    private var factory: X_2
    private var listener: LiveCommentListener

    init {
        factory = X_2()
        listener = LiveCommentListener()
    }

    inner class LiveCommentListener : S_2(0) {
        @Throws(IOException::class)
        override fun A(
            websocket: Q_2?,
            serverCloseFrame: Y_2?,
            clientCloseFrame: Y_2?,
            closedByServer: Boolean
        ) {
            Log.i("SocketLiveComment", "disconnected")
            // reconnect with a fresh socket
            ws = ws.k0().p()
        }

        override fun B(websocket: Q_2?, headers: Map<String, MutableList<String>>?) {
            Log.i("SocketLiveComment", "connected")
            ws = ws.U0(7000)
        }

        override fun j(websocket: Q_2?, text: String?) {
            text?.let {
                // The quote swap only affects the log line; parsing uses the unmodified text.
                Log.i("SocketLiveComment", it.replace("'", "\""))
                try {
                    // A message that fails to parse is logged and dropped, so the listener keeps
                    // receiving later messages.
                    val rsp = JsonHelper.gson.fromJson(it, LiveCommentModel::class.java).toSocketResponseModel()
                    Log.i("SocketLiveComment", "emit    $rsp  ${rsp.type}")
                    emit(rsp)
                } catch (e: java.lang.Exception) {
                    Log.i("SocketLiveComment", e.toString())
                }
            }
        }

        override fun l(websocket: Q_2?, binary: ByteArray?) {
            Log.i("SocketLiveComment", "onMessage")
        }

        override fun o(websocket: Q_2?, cause: V_2?) {
            Log.i("SocketLiveComment", cause?.message ?: "")
        }

        override fun v(websocket: Q_2?, cause: V_2?) {
            Log.i("SocketLiveComment", cause?.message ?: "")
        }

        override fun z(websocket: Q_2?, cause: V_2?, payload: ByteArray?) {
            Log.i("SocketLiveComment", cause.toString())
        }
    }

    private fun emit(data: SocketResponseModel) {
        // skip the echo of comments sent from this device
        if (data is SocketResponseModel.Comment && data.device_id == deviceId) {
            Log.i("SocketLiveComment", "go for return")
            return
        }
        if (listenTopic != null && listenTopic != data.type) {
            Log.i("SocketLiveComment", "go for return 2 ${data.type}  $listenTopic")
            return
        }
        // Socket callbacks may run off the main thread, where setting value directly is not
        // allowed, so postValue is used there.
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = data
        else this.postValue(data)
    }

    private fun subscribe(conentId: String, token: String) {
        // Closes any previous socket so a repeated activation never leaves two open.
        unSubscribe()
        try {
            // Spaces in the token are escaped for the URL path, e.g. "Bearer abc" becomes
            // "Bearer%20abc".
            ws = factory.d("wss://api.tvapp.example/api/v3/live_ws/ws/$conentId/${token.replace(" ","%20")}")

            ws.d(listener)
            Log.i("SocketLiveComment", "try to connect... to $conentId")
            ws.p()
        } catch (e: Exception) {
            Log.i("SocketLiveComment", e.toString())
        }
    }

    private fun unSubscribe() {
        if (::ws.isInitialized) ws.apply {
            p0(listener)
            // stop pinging before disconnecting
            ws = ws.U0(0)
            ws.r()
        }
    }

    /**
     * The socket lives only while the LiveData has active observers.
     */
    override fun onActive() {
        super.onActive()
        subscribe(contentId, token)
    }

    override fun onInactive() {
        unSubscribe()
        super.onInactive()
    }

}
