/*
 * Acts as a client-side bridge from player listeners to a player service running in another
 * process. A process-wide singleton binds to RemoteService in the app's own package. It keeps the
 * service's interface while connected and raises a RemoteException with a manifest hint when it is
 * not. createDmpPlayer records each integer handle the service returns against its DmpListener.
 * Callbacks for those handles arrive on binder threads, are reposted to a main-looper Handler, and
 * are dispatched there to the listener. When the service disconnects, the binder rebinds and posts
 * error 100 to every registered handle. The execute methods turn any failure into a fixed result
 * string.
 */
package com.huawei.clientplayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.huawei.dmpbase.DmpLog;
import com.huawei.remoteplayer.IMediaPlayCallBack;
import com.huawei.remoteplayer.IRegistMediaPlay;
import com.huawei.remoteplayer.Pair;
import com.huawei.remoteplayer.RemoteParameter;
import com.huawei.remoteplayer.RemoteService;
import com.huawei.remoteplayer.SQMExecuteParameter;
import com.huawei.sqm.SQMManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ClientBinder {
    public static final String ACTION_BIND_MEDIASERVICE = "com.huawei.remoteplayer.startservice";
    /**
     * Chosen outside the 1006–1013 range of playback callback codes, because handleMessage uses
     * msg.what both for these two kinds and for the raw callback code.
     */
    private static final int MSG_CALLBACK_ERROR = 2011;
    private static final int MSG_CALLBACK_INFO = 2012;
    /**
     * These three values are the states of serviceStatus, although the connection callbacks assign
     * the literals 1 and 2 directly.
     */
    private static final int SERVICE_STATUS_CONNECTED = 1;
    private static final int SERVICE_STATUS_DISCONNECTED = 2;
    private static final int SERVICE_STATUS_UN_INITED = 0;
    private static final String TAG = "ClientBinder";
    /**
     * Guarded by the ClientBinder class lock in getInstance.
     */
    private static ClientBinder g_Instance;
    private static final String Line_Break = System.lineSeparator();
    /**
     * Used as the RemoteException message and as the log text when the service interface is
     * absent, with manifestXML appended as the required service entry.
     */
    private static final String mediaServerError =
            " mediaServer is null: please add remoteService in AndroidManifest.xml"
                    + " and invoke DmpBase.open() in Application.onCreate()"
                    + Line_Break;
    private static String manifestXML = "        " +
            "<service android:name=\"com.huawei.remoteplayer.RemoteService\" "
                    + Line_Break
                    + " android:process=\":player\""
                    + Line_Break
                    + "android:enabled=\"true\"> "
                    + Line_Break + "</service>";
    private static final String mediaServerException = mediaServerError + manifestXML;
    /**
     * Bound to the main looper, so every listener method it calls runs on the main thread,
     * whichever binder thread posted the message.
     */
    Handler clientHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // arg1 always carries the player handle. A handle with no listener is dropped here,
            // before any branch, so later containsKey checks only repeat this guard.
            DmpListener dmpListener = (DmpListener) handlerMap.get(msg.arg1);
            if (dmpListener == null) {
                DmpLog.eLogcat(TAG, "mediaPlayCallBack():null");
                return;
            }
            RemoteParameter remoteParameter;
            // For error and info messages, arg2 is the what code and obj is a Pair whose first
            // value is the Integer extra and whose second value is the RemoteParameter payload.
            if (msg.what == MSG_CALLBACK_ERROR) {
                int handler = msg.arg1;
                int what = msg.arg2;
                Pair para = (Pair) msg.obj;
                int extra = ((Integer) para.first).intValue();
                if (handlerMap.containsKey(handler)) {
                    DmpListener listener = (DmpListener) handlerMap.get(handler);
                    listener.onError(listener.getDmpPlayer(), what, extra, ((RemoteParameter) para.second).getInnerData());
                    return;
                }
            } else if (msg.what == MSG_CALLBACK_INFO) {
                int handler = msg.arg1;
                int what = msg.arg2;
                Pair para = (Pair) msg.obj;

                int extra = (Integer) para.first;
                DmpLog.dLogcat(TAG, "handleMessage onInfo what:" + what
                        + " extra:" + extra);
                if (handlerMap.containsKey(handler)) {
                    DmpListener listener = (DmpListener) handlerMap.get(handler);
                    listener.onInfo(listener.getDmpPlayer(), what, extra, ((RemoteParameter) para.second).getInnerData());
                    return;
                }
            } else {
                // Here msg.what is the raw callback code, because callBack posts
                // obtainMessage(arg, handler, arg, data). Codes it does not handle fall through to
                // default and are ignored.
                remoteParameter = (RemoteParameter) msg.obj;
                switch (msg.what) {
                    case 1011: // seek start
                        SQMManager.notifySeek();
                        dmpListener.onSeekStart(dmpListener.getDmpPlayer());
                        return;
                    case 1010: // seek complete
                        dmpListener.onSeekComplete(dmpListener.getDmpPlayer());
                        return;
                    case 1006: // prepared
                        dmpListener.onPrepared(dmpListener.getDmpPlayer());
                        return;
                    case 1009: // start playing
                        dmpListener.onStartPlaying(dmpListener.getDmpPlayer());
                        return;
                    case 1013: // preparing
                        dmpListener.onPreparing(dmpListener.getDmpPlayer());
                        return;
                    case 1007: // completed
                        dmpListener.onCompletion(dmpListener.getDmpPlayer());
                        return;
                    case 1008: // buffering update
                        // The buffering callback must carry an Integer payload. The video-size
                        // callback must carry a Rect, from which only the width and height are
                        // passed on.
                        dmpListener.onBufferingUpdate(dmpListener.getDmpPlayer(), (Integer) remoteParameter.getInnerData());
                        return;
                    case 1012: // video size changed
                        Rect rect = (Rect) remoteParameter.getInnerData();
                        dmpListener.onVideoSizeChanged(dmpListener.getDmpPlayer(), rect.width(), rect.height());
                        return;
                    default:
                        return;
                }
            }
        }
    };
    /**
     * Passed to the service in createMediaPlayer, and its methods run on binder threads. Every
     * callback is tagged with the handle it concerns.
     */
    private IMediaPlayCallBack.Stub callback = new IMediaPlayCallBack.Stub() {
        @Override
        public boolean isClientAlive() throws RemoteException {
            DmpLog.iLogcat(TAG, "isClientAlive():");
            return true;
        }

        @Override
        public void callBack(int handler, int arg, RemoteParameter data) throws RemoteException {
            DmpLog.dLogcat(TAG, "mediaPlayCallBack() key:" + arg + " value:" + data.getInnerData());
            // A handle unknown at arrival is dropped here, and handleMessage checks again because
            // the handle may be released before the message runs.
            DmpListener listener = (DmpListener) handlerMap.get(handler);
            if (listener == null) {
                DmpLog.eLogcat(TAG, "mediaPlayCallBack():null");
                return;
            }

            // Arguments are (what=arg, arg1=handler, arg2=arg, obj=data). For code 1008 the SQM
            // update runs right away on the binder thread, and the listener must then be a
            // DmpClient because of the cast.
            clientHandler.sendMessage(clientHandler.obtainMessage(arg, handler, arg, data));
            // buffering update
            if (arg == 1008) {
                ((DmpClient) listener).onSQMBufferUpdate(((Integer) data.getInnerData()).intValue());
            }
        }

        @Override
        public boolean onError(int handler, int what, int param, RemoteParameter data) throws RemoteException {
            DmpLog.iLogcat(TAG, "onError what:" + what + " extra:" + param);
            clientHandler.sendMessage(
                    clientHandler.obtainMessage(
                            MSG_CALLBACK_ERROR, handler, what, new Pair(param, data)));
            return true;
        }

        @Override
        public boolean onInfo(int handler, int what, int param, RemoteParameter data) throws RemoteException {
            DmpLog.iLogcat(TAG, "onInfo what:" + what + " extra:" + param);

            // 1101: bitrate update, 1102: buffering may start; both go to SQM only
            if (what == 1101) {
                SQMManager.notifyBitrateUpdate(param);
            } else if (what == 1102) {
                SQMManager.notifyActionMayBuffer();
            } else {
                // Every info code except 1101 and 1102 reaches the listener through the
                // main-thread handler.
                clientHandler.sendMessage(
                        clientHandler.obtainMessage(
                                MSG_CALLBACK_INFO, handler, what, new Pair(param, data)));
            }
            return true;
        }
    };
    private Context context = null;
    /**
     * Keyed by the handle from createMediaPlayer. Single calls are synchronized by the wrapper,
     * but iteration still needs an explicit lock on the map.
     */
    private Map<Integer, DmpListener> handlerMap = Collections.synchronizedMap(new HashMap(20));
    private IRegistMediaPlay mediaServer = null;
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only a connection whose class name matches RemoteService sets the connected state
            // and the interface. Any other component is logged and leaves both unchanged.
            String className = name.getClassName();
            DmpLog.iLogcat(TAG, "onServiceConnected.");
            if (className.equals("com.huawei.remoteplayer.RemoteService")) {
                serviceStatus = 1;
                mediaServer = IRegistMediaPlay.Stub.asInterface(service);
                return;
            }
            DmpLog.eLogcat(TAG, "onServiceConnected:" + name + ", but it is invalid.");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears the interface first, so calls fail fast with RemoteException until the rebind
            // started here reconnects. Entries stay in handlerMap, so each listener still receives
            // the posted error.
            DmpLog.iLogcat(TAG, "onServiceDisconnected:" + name);
            serviceStatus = 2;
            mediaServer = null;
            bindServce(context);
            // Iterating a Collections.synchronizedMap view requires holding the map's lock,
            // because otherwise a concurrent put or remove during the loop can throw
            // ConcurrentModificationException.
            synchronized (handlerMap) {
            Iterator iterator = handlerMap.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = (Integer) iterator.next();
                RemoteParameter value = new RemoteParameter(Integer.valueOf(0));
                // 100: media server died
                clientHandler
                        .sendMessage(
                                clientHandler
                                        .obtainMessage(MSG_CALLBACK_ERROR, key.intValue(),
                                                100,
                                                new Pair(Integer.valueOf(0), value)));
            }
            }
        }
    };
    /**
     * Read only in the releaseDmpPlayer log.
     */
    private int serviceStatus = 0;

    private ClientBinder(Context context) {
        DmpLog.iLogcat(TAG, "new ClientBinder:" + context);
        this.context = context;
        bindServce(context);
    }

    /**
     * The explicit component and package keep the bind inside this app. BIND_AUTO_CREATE starts
     * the service if needed, and the bind completes asynchronously, so mediaServer stays null
     * until onServiceConnected runs.
     */
    private void bindServce(Context context) {
        DmpLog.iLogcat(TAG, "bindServce");
        Intent service = new Intent(context, RemoteService.class);
        service.setPackage(context.getPackageName());
        context.bindService(service,
                this.mServiceConnection,
                Context.BIND_AUTO_CREATE
                        | Context.BIND_IMPORTANT);
    }

    /**
     * Returns null while no instance exists and context is null. Once created, later context
     * arguments are ignored.
     */
    public static ClientBinder getInstance(Context context) {
        ClientBinder clientBinder;
        synchronized (ClientBinder.class) {
            if (g_Instance == null) {
                if (context != null) {
                    g_Instance = new ClientBinder(context);
                }
            }
            clientBinder = g_Instance;
        }
        return clientBinder;
    }

    /**
     * Returns 0 and registers nothing if the service is unbound or the remote call throws.
     * Otherwise the returned handle is stored with l, so callbacks for it can be routed.
     */
    public int createDmpPlayer(DmpListener l, int type, String dirPath) {
        int handler = 0;
        try {
            handler = getMediaServer().createMediaPlayer(
                    this.context.getApplicationInfo().dataDir + "/lib/", type, dirPath, this.callback);
            this.handlerMap.put(Integer.valueOf(handler), l);
        } catch (RemoteException e) {
            DmpLog.eLogcat(TAG, "createDmpPlayer", e);
        }
        return handler;
    }

    /**
     * Makes the same remote call as sqmExecute(SQMExecuteParameter), and any exception, including
     * an unbound service, gives "-1000".
     */
    public String dmpExecute(SQMExecuteParameter parm) {
        DmpLog.dLogcat(TAG, "dmpExecuteNew: action :" + parm.toString());
        try {
            return getMediaServer().sqmExecuteNew(parm);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "dmpExecuteNew", e);
            return "-1000";
        }
    }

    /**
     * Any exception, including an unbound service, returns the text "Library is crashed" instead
     * of "-1000".
     */
    public String downloadExecute(int actionId, int handler, String param1, String param2) {
        try {
            return getMediaServer().downloadExecute(actionId, handler, param1, param2);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "downloadExecute", e);
            return "Library is crashed";
        }
    }

    /**
     * Reads the field once for the check and once for the return, so a disconnect between the two
     * reads can still return null.
     */
    public IRegistMediaPlay getMediaServer() throws RemoteException {
        if (this.mediaServer == null) {
            throw new RemoteException(mediaServerException);
        }
        return this.mediaServer;
    }

    /**
     * When unbound, the message is written locally at info level whatever priority is given,
     * followed by the manifest hint.
     */
    public void log(int priority, String tag, String file, int line, String msg) {
        if (this.mediaServer == null) {
            DmpLog.iLogcat(tag, msg);
            DmpLog.eLogcat(TAG, mediaServerException);
            return;
        }
        try {
            this.mediaServer.log(priority, tag, file, line, msg);
        } catch (RemoteException e) {
            DmpLog.eLogcat(TAG, "log", e);
        }
    }

    public void releaseDmpPlayer(int handler) {
        try {
            // The map entry is removed after the remote release, whether or not release throws.
            getMediaServer().release(handler);
            // The removal happens inside the log expression, so the logged value is the removed
            // listener, or null when the handle was not registered.
            DmpLog.iLogcat(TAG,
                    "releaseDmpPlayer: " + ((DmpListener) this.handlerMap.remove(Integer.valueOf(handler))) + " serviceStatus:" + this.serviceStatus);
        } catch (Exception e) {
            this.handlerMap.remove(Integer.valueOf(handler));
            DmpLog.eLogcat(TAG, "releaseDmpPlayer", e);
        }
    }

    public String sqmExecute(SQMExecuteParameter parm) {
        DmpLog.dLogcat(TAG, "sqmExecuteNew: action :" + parm.toString());
        try {
            return getMediaServer().sqmExecuteNew(parm);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "sqmExecute", e);
            return "-1000";
        }
    }

    /**
     * Any failure, including an unbound service, is reported as the string "-1000".
     */
    public String dmpExecute(int action, RemoteParameter parm) {
        try {
            return getMediaServer().dmpExecute(action, parm);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "dmpExecute", e);
            return "-1000";
        }
    }

    /**
     * Shares the "-1000" failure string with the other execute methods, so callers must treat that
     * value as an error, not as a result.
     */
    public String sqmExecute(int actionId, int handler, String param1, String param2) {
        try {
            return getMediaServer().sqmExecute(actionId, handler, param1, param2);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "sqmExecute", e);
            return "-1000";
        }
    }
}
