/*
 * Exposes a socket connection for one content id as a LiveData of parsed events. The connection
 * follows observation: onActive calls connect, and onInactive calls disconnect. Both methods are
 * synchronized on this object and set the active flag. The inner listener parses each text message
 * from JSON into a SocketResponseModel and passes it to dispatchResponse. That method drops this
 * device's own comments and other socket types, then emits the rest.
 */
package app.commenting

import android.os.Looper
import android.util.Log
import app.core.util.JsonHelper
import c9.Q_2
import c9.S_2
import c9.V_2
import c9.X_2
import c9.Y_2
import com.cylara.core.base.SingleLiveEvent
import com.cylara.live.domain.model.LiveCommentModel
import com.cylara.live.domain.model.SocketResponseModel
import com.cylara.live.domain.model.SocketType
import com.cylara.live.domain.model.toSocketResponseModel

class SocketLiveData(
    private val contentId: String,
    private val token: String,
    private val deviceId: String,
    private val socketType: SocketType? = null
) : SingleLiveEvent<SocketResponseModel>() {

    /**
     * disconnect checks isInitialized, so it can safely run before the first connect.
     */
    private lateinit var ws: Q_2

    internal var listener: LiveCommentListener = LiveCommentListener()
    private val webSocketFactory = X_2()
    /**
     * Set by connect, cleared by disconnect, and read under the same lock by the close handler.
     */
    private var active = false

    @Synchronized
    private fun connect(contentId: String, userToken: String) {
        // disconnect clears active, so active must be set after this call, not before it.
        disconnect()
        active = true
        try {
            ws =
                webSocketFactory.d("wss://api-v3.live-comments.example/api/v3/live_ws/ws/$contentId/${userToken.replace(" ", "%20")}")
            ws.run {
                d(listener)

                // the token is kept out of the log
                Log.i("SocketLiveComment", "try to connect... to $contentId")
                p()
            }
        } catch (ex: Exception) {
            Log.i("SocketLiveComment", ex.toString())
        }
    }

    @Synchronized
    private fun disconnect() {
        active = false
        if (::ws.isInitialized) {
            ws.p0(listener)
            ws = ws.U0(0)
            ws.r()
        }
    }

    override fun onActive() {
        super.onActive()
        connect(contentId, token)
    }

    override fun onInactive() {
        disconnect()
        super.onInactive()
    }

    private fun dispatchResponse(response: SocketResponseModel) {
        // is this device's own message
        if (response is SocketResponseModel.Comment) {
            if (response.device_id == deviceId) {
                // dont show my message current comment
                Log.i("SocketLiveComment", "go for return")
                return
            }
        }
        // filter on socket type when one is set
        if (socketType != null && socketType != response.type) {
            Log.i("SocketLiveComment", "go for return 2 ${response.type}  $socketType")
            return
        }

        // LiveData may only be set directly on the main thread. Listener callbacks arriving on
        // other threads go through postValue instead.
        if (Looper.myLooper() == Looper.getMainLooper())
            value = response
        else
            postValue(response)
    }

    inner class LiveCommentListener : S_2() {
        override fun m(ws: Q_2?, message: String?) {
            message?.let {
                // Single quotes are swapped for double quotes only in this log line; parsing still
                // uses the unchanged message.
                Log.i("SocketLiveComment", it.replace("'", "\""))
                try {
                    // A message that fails to parse or map throws here. It is logged in the catch
                    // and skipped, so one bad frame does not stop later ones.
                    val responseModel = JsonHelper.gson.fromJson(
                        it,
                        LiveCommentModel::class.java
                    ).toSocketResponseModel()
                    Log.i("SocketLiveComment", "emit    $responseModel  ${responseModel.type}")
                    dispatchResponse(responseModel)
                } catch (e: Exception) {
                    Log.i("SocketLiveComment", e.toString())
                }
            }
        }

        override fun a(ws: Q_2?, cause: V_2?) {
            val msg = cause?.message
            if (msg == null)
                Log.i("SocketLiveComment", "")
            else
                Log.i("SocketLiveComment", msg)
        }

        override fun l(ws: Q_2?, cause: V_2?) {
            val msg = cause?.message
            if (msg == null)
                Log.i("SocketLiveComment", "")
            else
                Log.i("SocketLiveComment", msg)
        }

        override fun j(websocket: Q_2?, headers: Map<String, List<String>>?) {
            Log.i("SocketLiveComment", "connected")
            ws = ws.U0(7 * 1000L)
        }

        override fun z(
            websocket: Q_2?,
            serverCloseFrame: Y_2?, clientCloseFrame: Y_2?,
            closedByServer: Boolean
        ) {
            Log.i("SocketLiveComment", "disconnected")
            // reconnects only while this socket is still the observed one
            synchronized(this@SocketLiveData) {
                // The check runs under the same lock as connect and disconnect. If active is
                // cleared, or ws has already been replaced, a late close event leaves ws
                // unchanged.
                if (active && websocket === ws) ws = ws.k0().p()
            }
        }

        override fun q(
            websocket: Q_2?, cause: V_2?,
            data: ByteArray?
        ) {
            Log.i("SocketLiveComment", cause.toString())
        }

        override fun b(wss: Q_2?, data: ByteArray?) {
            Log.i("SocketLiveComment", "onMessage")
        }
    }
}
