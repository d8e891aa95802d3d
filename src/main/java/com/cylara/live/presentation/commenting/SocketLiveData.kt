/*
 * A single-event LiveData that keeps a WebSocket open to the live-comment endpoint of one content
 * id while it has active observers. onActive subscribes and onInactive unsubscribes. Each text
 * frame is parsed into a SocketResponseModel, filtered by emit and then published. subscribe,
 * unSubscribe and the reconnect in onDisconnected all lock this instance. The active flag and the
 * socket identity check keep a socket closed by unSubscribe from being reopened.
 */
package com.cylara.live.presentation.commenting

import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import android.os.Looper
import android.util.Log
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.helper.JsonHelper
import com.cylara.live.domain.model.LiveCommentModel
import com.cylara.live.domain.model.SocketResponseModel
import com.cylara.live.domain.model.SocketType
import com.cylara.live.domain.model.toSocketResponseModel
import java.io.IOException

/** System property that points the live-comment socket at another server (runs and tests); unset, the given URL is used. */
const val LIVE_WS_URL_PROPERTY = "cylara.liveWs.baseUrl"

class SocketLiveData(
    private val contentId: String,
    private val token: String,
    private val deviceId: String,
    private val listenTopic: SocketType? = null
) : SingleLiveEvent<SocketResponseModel>() {

    /**
     * Replaced on every subscribe and reconnect. onDisconnected compares the calling socket
     * against it.
     */
    private lateinit var ws: WebSocket
    private var factory: WebSocketFactory
    private var listener: LiveCommentListener
    /**
     * True between subscribe and unSubscribe, and only then is a dropped connection reopened.
     */
    private var active = false

    init {
        factory = WebSocketFactory()
        listener = LiveCommentListener()
    }

    inner class LiveCommentListener : WebSocketAdapter() {
        @Throws(IOException::class)
        override fun onDisconnected(
            websocket: WebSocket?,
            serverCloseFrame: WebSocketFrame?,
            clientCloseFrame: WebSocketFrame?,
            closedByServer: Boolean
        ) {
            Log.i("SocketLiveComment", "disconnected")
            // reconnect with a fresh socket while this socket is still the observed one
            synchronized(this@SocketLiveData) {
                // The identity check stops a late disconnect from an older socket from opening a
                // second connection beside the current one.
                if (active && websocket === ws) ws = ws.recreate().connectAsynchronously()
            }
        }

        override fun onConnected(websocket: WebSocket?, headers: Map<String, MutableList<String>>?) {
            Log.i("SocketLiveComment", "connected")
            // Pings every 7000 ms, the library's interval being in milliseconds.
            ws = ws.setPingInterval(7000)
        }

        override fun onTextMessage(websocket: WebSocket?, text: String?) {
            text?.let {
                Log.i("SocketLiveComment", it.replace("'", "\""))
                try {
                    // A malformed frame or failed mapping is logged and dropped, so one bad
                    // message doesn't stop the listener.
                    val rsp = JsonHelper.gson.fromJson(it, LiveCommentModel::class.java).toSocketResponseModel()
                    Log.i("SocketLiveComment", "emit    $rsp  ${rsp.type}")
                    emit(rsp)
                } catch (e: java.lang.Exception) {
                    Log.i("SocketLiveComment", e.toString())
                }
            }
        }

        override fun onBinaryMessage(websocket: WebSocket?, binary: ByteArray?) {
            Log.i("SocketLiveComment", "onMessage")
        }

        override fun onConnectError(websocket: WebSocket?, cause: WebSocketException?) {
            Log.i("SocketLiveComment", cause?.message ?: "")
        }

        override fun onError(websocket: WebSocket?, cause: WebSocketException?) {
            Log.i("SocketLiveComment", cause?.message ?: "")
        }

        override fun onTextMessageError(websocket: WebSocket?, cause: WebSocketException?, payload: ByteArray?) {
            Log.i("SocketLiveComment", cause.toString())
        }
    }

    private fun emit(data: SocketResponseModel) {
        // skip the echo of comments sent from this device
        if (data is SocketResponseModel.Comment && data.device_id == deviceId) {
            Log.i("SocketLiveComment", "go for return")
            return
        }
        // A null listenTopic lets every type through. CommentingViewModel passes MESSAGE, so only
        // that type reaches its observers.
        if (listenTopic != null && listenTopic != data.type) {
            Log.i("SocketLiveComment", "go for return 2 ${data.type}  $listenTopic")
            return
        }
        // Listener callbacks normally run off the main thread, so those go through postValue.
        // value is set directly only on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = data
        else this.postValue(data)
    }

    @Synchronized
    private fun subscribe(conentId: String, token: String) {
        // Closes any previous socket first, so a repeated subscribe never leaves two connections
        // open.
        unSubscribe()
        active = true
        try {
            // The URL is the system property or the default base, then v3/live_ws/ws/<id>/<token>.
            // Spaces in the token are encoded, so a token "a b" becomes "a%20b".
            ws = factory.createSocket(System.getProperty(LIVE_WS_URL_PROPERTY, "wss://api.tvapp.example/api/") + "v3/live_ws/ws/$conentId/${token.replace(" ","%20")}")

            ws.addListener(listener)
            Log.i("SocketLiveComment", "try to connect... to $conentId")
            ws.connectAsynchronously()
        } catch (e: Exception) {
            Log.i("SocketLiveComment", e.toString())
        }
    }

    @Synchronized
    private fun unSubscribe() {
        active = false
        // ws is still uninitialized if subscribe never ran or createSocket failed on the first
        // try.
        if (::ws.isInitialized) ws.apply {
            // The listener is removed before disconnecting, so this intended close never reaches
            // onDisconnected's reconnect.
            removeListener(listener)
            // stop pinging before disconnecting
            ws = ws.setPingInterval(0)
            ws.disconnect()
        }
    }

    override fun onActive() {
        super.onActive()
        subscribe(contentId, token)
    }

    override fun onInactive() {
        // Unsubscribes before calling super so the socket is torn down while the instance is still
        // marked active.
        unSubscribe()
        super.onInactive()
    }

}
