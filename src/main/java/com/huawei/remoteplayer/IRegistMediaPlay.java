/*
 * Carries a player-control contract across processes: calls keyed by an int player id (URL,
 * surface, prepare, start, pause, seek, parameters), plus download, sqm, log and dmp calls.
 * Stub.asInterface gives callers the local Stub when the binder lives in the same process, and
 * otherwise a Proxy that writes each call into a Parcel tagged with a numeric code.
 * Stub.onTransact maps the code back to a method, reads the arguments in the Proxy's write order,
 * calls the subclass's implementation and writes an exception marker plus any result. When the
 * receiver leaves a code unhandled, Proxy retries on a once-set default, and Default is a no-op
 * implementation that can fill that role.
 */
package com.huawei.remoteplayer;

import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.Surface;

/**
 * Every method may throw RemoteException, which a Proxy call raises when the transaction fails or
 * the receiver's exception is rethrown from the reply. Stub, Proxy and Default are the three
 * implementations here; Stub leaves every contract method abstract for a subclass to supply.
 */
public interface IRegistMediaPlay extends IInterface {
    void setSurfaceSize(int playerId, Surface surface, Rect rect) throws RemoteException;

    void redrawSurface(int playerId, Rect rect) throws RemoteException;

    void setMediaUrl(int playerId, String videoUrl) throws RemoteException;

    int setMultiMediaJsonString(int playerId, String multiMediaStreamJsonStr) throws RemoteException;

    void start(int playerId) throws RemoteException;

    void pause(int paramInt) throws RemoteException;

    void resume(int playerId, int playListIndex) throws RemoteException;

    void stop(int playerId) throws RemoteException;

    void prepare(int playerId) throws RemoteException;

    void release(int playerId) throws RemoteException;

    void seek(int playerId, int playListIndex, int position) throws RemoteException;

    void suspend(int playerId) throws RemoteException;

    long getLastError(int playerId) throws RemoteException;

    int getVideoWidthByBitrate(int playerId, int bitrate) throws RemoteException;

    int getVideoHeightByBitrate(int playerId, int bitrate) throws RemoteException;

    int setParameter(int playerId, int key, RemoteParameter value) throws RemoteException;

    /**
     * setParameter and getParameter pass RemoteParameter as a nullable parcelable, so either
     * direction can carry null through a 0 flag instead of an object.
     */
    RemoteParameter getParameter(int playerId, int key) throws RemoteException;

    String downloadExecute(int key, int param, String path1, String path2) throws RemoteException;

    String sqmExecute(int phoneId, int userId, String clientVersion, String reserved) throws RemoteException;

    String sqmExecuteNew(SQMExecuteParameter param) throws RemoteException;

    void log(int logLevel, String strModule, String strFunc, int lineno, String strMsg) throws RemoteException;

    String dmpExecute(int phoneId, RemoteParameter param) throws RemoteException;

    /**
     * The callback crosses as a binder reference rather than as flattened data, so the receiver
     * gets an object it can call instead of a copy.
     */
    int createMediaPlayer(String vendor, int sessionId, String deviceId,
                          IMediaPlayCallBack callBack) throws RemoteException;

    /**
     * Receiving side of the contract. Subclass it, implement every interface method, and hand the
     * instance out as an IBinder. In-process callers get the same object back through asInterface,
     * and remote callers reach it through onTransact.
     */
    abstract class Stub extends Binder implements IRegistMediaPlay {

        /**
         * Interface token written first by every Proxy call and checked by enforceInterface in
         * each onTransact case. It is also the key under which the constructor registers the local
         * interface, so both sides must use the identical string.
         */
        private static final String DESCRIPTOR = "com.huawei.remoteplayer.IRegistMediaPlay";
        /**
         * Transaction codes shared by Proxy and onTransact, all in the user range starting at
         * IBinder.FIRST_CALL_TRANSACTION (1). onTransact matches them as the literals 1 to 23, and
         * Proxy uses the literals 1 and 23 in two methods, so renumbering a constant without
         * changing those literals routes calls to a different method.
         */
        static final int TRANSACTION_createMediaPlayer = 1;
        static final int TRANSACTION_setMediaUrl = 2;
        static final int TRANSACTION_setMultiMediaJsonString = 3;
        static final int TRANSACTION_setSurfaceSize = 4;
        static final int TRANSACTION_release = 5;
        static final int TRANSACTION_prepare = 6;
        static final int TRANSACTION_start = 7;
        static final int TRANSACTION_pause = 8;
        static final int TRANSACTION_stop = 9;
        static final int TRANSACTION_getLastError = 10;
        static final int TRANSACTION_seek = 11;
        static final int TRANSACTION_suspend = 12;
        static final int TRANSACTION_resume = 13;
        static final int TRANSACTION_redrawSurface = 14;
        static final int TRANSACTION_getVideoHeightByBitrate = 15;
        static final int TRANSACTION_getVideoWidthByBitrate = 16;
        static final int TRANSACTION_setParameter = 17;
        static final int TRANSACTION_getParameter = 18;
        static final int TRANSACTION_downloadExecute = 19;
        static final int TRANSACTION_sqmExecute = 20;
        static final int TRANSACTION_sqmExecuteNew = 21;
        static final int TRANSACTION_log = 22;
        static final int TRANSACTION_dmpExecute = 23;

        /**
         * attachInterface stores this object under DESCRIPTOR, which is what lets
         * queryLocalInterface in asInterface return this instance when caller and stub share a
         * process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder with an IRegistMediaPlay attached under DESCRIPTOR is
         * returned as that local object, so calls skip parceling entirely. A new Proxy is built on
         * every other call, so a caller that needs one stable instance should keep the result.
         */
        public static IRegistMediaPlay asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if ((iInterface != null) && (iInterface instanceof IRegistMediaPlay)) {
                return (IRegistMediaPlay) iInterface;
            }
            // Reached for a binder from another process, or for a local one whose attached
            // interface is not an IRegistMediaPlay.
            return new Proxy(obj);
        }

        /**
         * Returns the fallback that every Proxy uses when transact returns false. It is null until
         * setDefaultImpl succeeds.
         */
        public static IRegistMediaPlay getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * One-shot setter. A null impl returns false and leaves the fallback unset. A non-null
         * impl is stored and returns true. Any call after a successful one throws
         * IllegalStateException, even with null.
         */
        public static boolean setDefaultImpl(IRegistMediaPlay impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returning this makes the Stub its own transport object, unlike Proxy, which returns the
         * remote binder it wraps.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each handled case checks the token, reads the arguments in exactly the order the
         * matching Proxy method writes them, calls the implementation, writes writeNoException and
         * then any result, and returns true. An exception thrown by the implementation leaves this
         * method before anything is written to the reply.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the Binder query for the interface name. It is answered
            // with DESCRIPTOR alone, without a token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Scratch holder for the leading int argument. In cases 19, 20, 22 and 23 that int is
            // passed to a parameter with a different name (key, phoneId, logLevel, phoneId). Cases
            // 1 and 21 never set it.
            int playerId = 0;
            switch (code) {
                case 1:
                    // enforceInterface consumes the token the Proxy wrote first and throws if it
                    // is not DESCRIPTOR, so a parcel meant for another interface is rejected
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String vendor = data.readString();
                    int sessionId = data.readInt();
                    String deviceId = data.readString();
                    // The raw binder is turned back into an IMediaPlayCallBack through that
                    // interface's own asInterface. Proxy.createMediaPlayer writes a null binder
                    // when no callback was given.
                    int createResult = createMediaPlayer(vendor, sessionId, deviceId, IMediaPlayCallBack.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(createResult);
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    String videoUrl = data.readString();
                    setMediaUrl(playerId, videoUrl);
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    String jsonStr = data.readString();
                    int jsonResult = setMultiMediaJsonString(playerId, jsonStr);
                    reply.writeNoException();
                    reply.writeInt(jsonResult);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    Surface surface = null;
                    // Nullable parcelables travel as an int flag, followed by the object only when
                    // the flag is nonzero. For setSurfaceSize(3, null, r) the data after the token
                    // is 3, 0, 1 and then r's fields, so surface stays null and rect is rebuilt
                    // from the parcel.
                    if (data.readInt() != 0) {
                        surface = Surface.CREATOR.createFromParcel(data);
                    }
                    Rect rect = null;
                    // This flag is only read after any Surface data, because both objects share
                    // one sequential parcel and skipping a step would misread every later value.
                    if (data.readInt() != 0) {
                        rect = Rect.CREATOR.createFromParcel(data);
                    }
                    setSurfaceSize(playerId, surface, rect);
                    reply.writeNoException();
                    return true;
                case 5:
                    // Cases 5 to 9 and 12 each carry only the player id, and reply with nothing
                    // but the exception marker.
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    release(playerId);
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    prepare(playerId);
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    start(playerId);
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    pause(playerId);
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    stop(playerId);
                    reply.writeNoException();
                    return true;
                case 10:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    long lastError = getLastError(playerId);
                    reply.writeNoException();
                    // The error code is written as a 64-bit long to match readLong in
                    // Proxy.getLastError. Writing it as an int would leave the reader short of
                    // data.
                    reply.writeLong(lastError);
                    return true;
                case 11:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    // Read order is player id, play-list index, then position. Proxy.seek writes
                    // its index and time arguments in that same order.
                    int playListIndex = data.readInt();
                    int position = data.readInt();
                    seek(playerId, playListIndex, position);
                    reply.writeNoException();
                    return true;
                case 12:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    suspend(playerId);
                    reply.writeNoException();
                    return true;
                case 13:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    // The second int is the play-list index, which Proxy.resume writes after the
                    // player id.
                    int playListIndex2 = data.readInt();
                    resume(playerId, playListIndex2);
                    reply.writeNoException();
                    return true;
                case 14:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    Rect rect2 = null;
                    if (data.readInt() != 0) {
                        rect2 = Rect.CREATOR.createFromParcel(data);
                    }
                    redrawSurface(playerId, rect2);
                    reply.writeNoException();
                    return true;
                // Code 15 is the height query and 16 the width query. The constants fix this
                // mapping, not the order in which the methods are declared.
                case 15:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    int bitrate = data.readInt();
                    int videoHeight = getVideoHeightByBitrate(playerId, bitrate);
                    reply.writeNoException();
                    reply.writeInt(videoHeight);
                    return true;
                case 16:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    int bitrate2 = data.readInt();
                    int videoWidth = getVideoWidthByBitrate(playerId, bitrate2);
                    reply.writeNoException();
                    reply.writeInt(videoWidth);
                    return true;
                case 17:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    int key = data.readInt();
                    RemoteParameter remoteParameter = null;
                    // A 0 flag passes null to setParameter. The int result is still written back
                    // either way.
                    if (data.readInt() != 0) {
                        remoteParameter = RemoteParameter.CREATOR.createFromParcel(data);
                    }
                    int setResult = setParameter(playerId, key, remoteParameter);
                    reply.writeNoException();
                    reply.writeInt(setResult);
                    return true;
                case 18:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    int key2 = data.readInt();
                    RemoteParameter remoteParameter2 = getParameter(playerId, key2);
                    reply.writeNoException();
                    // A null result is sent as flag 0 with no object after it, which
                    // Proxy.getParameter turns back into null.
                    if (remoteParameter2 != null) {
                        reply.writeInt(1);
                        // The return-value write flag tells the parcelable it is being written
                        // as a result rather than as an argument.
                        remoteParameter2.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 19:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    int actionType = data.readInt();
                    String taskId = data.readString();
                    String filePath = data.readString();
                    // Arguments are forwarded by position: the first int goes to downloadExecute's
                    // first parameter and the two strings follow in read order, matching the int,
                    // int, String, String sequence that Proxy.downloadExecute writes.
                    String downloadResult = downloadExecute(playerId, actionType, taskId, filePath);
                    reply.writeNoException();
                    reply.writeString(downloadResult);
                    return true;
                case 20:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    int deviceId2 = data.readInt();
                    String clientVersion = data.readString();
                    String reserved = data.readString();
                    // The read sequence int, int, String, String matches Proxy.sqmExecute, and the
                    // result string is written even when it is null.
                    String sqmResult = sqmExecute(playerId, deviceId2, clientVersion, reserved);
                    reply.writeNoException();
                    reply.writeString(sqmResult);
                    return true;
                case 21:
                    data.enforceInterface(DESCRIPTOR);
                    // This call has no leading int, so the data after the token starts directly
                    // with the nullable-object flag.
                    SQMExecuteParameter sqmParameter = null;
                    if (data.readInt() != 0) {
                        sqmParameter = SQMExecuteParameter.CREATOR.createFromParcel(data);
                    }
                    String sqmNewResult = sqmExecuteNew(sqmParameter);
                    reply.writeNoException();
                    reply.writeString(sqmNewResult);
                    return true;
                case 22:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    String tag = data.readString();
                    String file = data.readString();
                    int line = data.readInt();
                    String msg = data.readString();
                    // Reads int, String, String, int, String, the order Proxy.log writes them, and
                    // forwards them to log by position, not by name.
                    log(playerId, tag, file, line, msg);
                    reply.writeNoException();
                    return true;
                case 23:
                    data.enforceInterface(DESCRIPTOR);
                    playerId = data.readInt();
                    RemoteParameter dmpParameter = null;
                    if (data.readInt() != 0) {
                        dmpParameter = RemoteParameter.CREATOR.createFromParcel(data);
                    }
                    // dmpExecute receives the leading int and an optional RemoteParameter, and its
                    // string result is written even when null.
                    String dmpResult = dmpExecute(playerId, dmpParameter);
                    reply.writeNoException();
                    reply.writeString(dmpResult);
                    return true;
                // Codes this switch does not match go to Binder.onTransact, which serves the
                // framework's own codes and returns false for the rest.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Caller side for a binder in another process. Each method writes the token and its
         * arguments into a pooled Parcel, sends a blocking transaction with flags 0, then reads
         * the exception marker and any result from the reply.
         */
        public static class Proxy implements IRegistMediaPlay {

            /**
             * Process-wide fallback shared by every Proxy. It is normally set once through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static IRegistMediaPlay sDefaultImpl;
            /**
             * Binder that every call is sent through, and the object that asBinder returns.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Reports DESCRIPTOR without making a remote call.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setSurfaceSize(int playerId, Surface surface, Rect rect) throws RemoteException {
                // Both parcels come from the Parcel pool and are returned in the finally block,
                // including when transact or readException throws. Neither may be touched after
                // recycle.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must come first because onTransact calls enforceInterface before
                    // reading any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    // Same flag-then-object encoding that onTransact case 4 reads. Flags 0 in
                    // writeToParcel marks the object as an argument rather than a return value.
                    if (surface != null) {
                        _data.writeInt(1);
                        surface.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (rect != null) {
                        _data.writeInt(1);
                        rect.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // If transact returns false, meaning the receiver did not handle the code, and
                    // a default implementation is set, the call is repeated on that default and
                    // this method returns. In every other case the reply is parsed.
                    if (!mRemote.transact(TRANSACTION_setSurfaceSize, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setSurfaceSize(playerId, surface, rect);
                        return;
                    }
                    // readException rethrows an exception the receiver recorded in the reply.
                    // Otherwise it consumes the no-exception marker, so that any result after it
                    // is read from the right place.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void redrawSurface(int playerId, Rect rect) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    if (rect != null) {
                        _data.writeInt(1);
                        rect.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!mRemote.transact(TRANSACTION_redrawSurface, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().redrawSurface(playerId, rect);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setMediaUrl(int playerId, String videoUrl) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    _data.writeString(videoUrl);
                    if (!mRemote.transact(TRANSACTION_setMediaUrl, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setMediaUrl(playerId, videoUrl);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setMultiMediaJsonString(int playerId, String multiMediaStreamJsonStr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    _data.writeString(multiMediaStreamJsonStr);
                    // Methods with a result test the inverted condition: the reply is read when
                    // transact succeeded or no default is set. By De Morgan's law this is the same
                    // decision the void methods make. The marker must be consumed before readInt,
                    // or the int read would be the marker itself.
                    if (mRemote.transact(TRANSACTION_setMultiMediaJsonString, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return Stub.getDefaultImpl().setMultiMediaJsonString(playerId, multiMediaStreamJsonStr);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void start(int playerId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    if (!mRemote.transact(TRANSACTION_start, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().start(playerId);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pause(int playerId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    if (!mRemote.transact(TRANSACTION_pause, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().pause(playerId);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resume(int playerId, int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    // The index follows the player id, which is the order onTransact case 13
                    // reads.
                    _data.writeInt(index);
                    if (!mRemote.transact(TRANSACTION_resume, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().resume(playerId, index);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stop(int playerId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    if (!mRemote.transact(TRANSACTION_stop, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().stop(playerId);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void prepare(int playerId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    if (!mRemote.transact(TRANSACTION_prepare, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().prepare(playerId);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void release(int playerId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    if (!mRemote.transact(TRANSACTION_release, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().release(playerId);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void seek(int playerId, int index, int time) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    _data.writeInt(index);
                    // For seek(5, 2, 30000) the data is the token, then 5, 2 and 30000, read back
                    // in case 11 as playerId 5, playListIndex 2 and position 30000.
                    _data.writeInt(time);
                    if (!mRemote.transact(TRANSACTION_seek, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().seek(playerId, index, time);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void suspend(int playerId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    if (!mRemote.transact(TRANSACTION_suspend, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().suspend(playerId);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getLastError(int playerId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    // The result is read as a long to match writeLong in case 10.
                    if (mRemote.transact(TRANSACTION_getLastError, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readLong();
                    }
                    return Stub.getDefaultImpl().getLastError(playerId);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getVideoWidthByBitrate(int playerId, int bitrate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    _data.writeInt(bitrate);
                    // Uses code 16. The height query below uses 15, so swapping the constants
                    // would swap the two answers.
                    if (mRemote.transact(TRANSACTION_getVideoWidthByBitrate, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return Stub.getDefaultImpl().getVideoWidthByBitrate(playerId, bitrate);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getVideoHeightByBitrate(int playerId, int bitrate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    _data.writeInt(bitrate);
                    if (mRemote.transact(TRANSACTION_getVideoHeightByBitrate, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return Stub.getDefaultImpl().getVideoHeightByBitrate(playerId, bitrate);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setParameter(int playerId, int key, RemoteParameter parameter) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    _data.writeInt(key);
                    // A null parameter is sent as flag 0, and the receiver then passes null to
                    // setParameter.
                    if (parameter != null) {
                        _data.writeInt(1);
                        parameter.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (mRemote.transact(TRANSACTION_setParameter, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return Stub.getDefaultImpl().setParameter(playerId, key, parameter);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public RemoteParameter getParameter(int playerId, int key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerId);
                    _data.writeInt(key);
                    if (mRemote.transact(TRANSACTION_getParameter, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        RemoteParameter result = null;
                        // A zero flag means the receiver returned null, so result stays null and
                        // nothing more is read.
                        if (_reply.readInt() != 0) {
                            result = RemoteParameter.CREATOR.createFromParcel(_reply);
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().getParameter(playerId, key);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String downloadExecute(int taskId, int action, String param1, String param2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(taskId);
                    _data.writeInt(action);
                    _data.writeString(param1);
                    _data.writeString(param2);
                    // The reply string is read after the marker and can be null.
                    if (mRemote.transact(TRANSACTION_downloadExecute, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    return Stub.getDefaultImpl().downloadExecute(taskId, action, param1, param2);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String sqmExecute(int func, int param, String data2, String data3) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(func);
                    _data.writeInt(param);
                    _data.writeString(data2);
                    _data.writeString(data3);
                    if (mRemote.transact(TRANSACTION_sqmExecute, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    return Stub.getDefaultImpl().sqmExecute(func, param, data2, data3);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String sqmExecuteNew(SQMExecuteParameter parameter) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // There is no int before the parameter, so the flag is the first value after
                    // the token, as case 21 expects.
                    if (parameter != null) {
                        _data.writeInt(1);
                        parameter.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (mRemote.transact(TRANSACTION_sqmExecuteNew, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    return Stub.getDefaultImpl().sqmExecuteNew(parameter);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void log(int index, String fileName, String tag, int line, String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    _data.writeString(fileName);
                    _data.writeString(tag);
                    _data.writeInt(line);
                    _data.writeString(message);
                    if (!mRemote.transact(TRANSACTION_log, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().log(index, fileName, tag, line, message);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String dmpExecute(int command, RemoteParameter parameter) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(command);
                    if (parameter != null) {
                        _data.writeInt(1);
                        parameter.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The literal 23 equals TRANSACTION_dmpExecute and has to change together with
                    // that constant and with case 23.
                    if (mRemote.transact(23, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    return Stub.getDefaultImpl().dmpExecute(command, parameter);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int createMediaPlayer(String vendor, int playerId, String deviceIP, IMediaPlayCallBack callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(vendor);
                    _data.writeInt(playerId);
                    _data.writeString(deviceIP);
                    // The vendor, id and address are written first, in the order case 1 reads
                    // them. The callback goes as its binder, or as null when absent, so the
                    // receiver gets an object to call rather than a copy.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // The literal 1 equals TRANSACTION_createMediaPlayer.
                    if (mRemote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return Stub.getDefaultImpl().createMediaPlayer(vendor, playerId, deviceIP, callback);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Every method does nothing and returns 0, 0L or null, and asBinder returns null. Registering
     * an instance through Stub.setDefaultImpl makes any Proxy call the receiver does not handle
     * return these values.
     */
    class Default implements IRegistMediaPlay {
        @Override
        public IBinder asBinder() {
            // There is no transport object behind this implementation, so asBinder gives null.
            return null;
        }

        @Override
        public int createMediaPlayer(String vendor, int sessionId, String deviceId,
                                     IMediaPlayCallBack callBack) throws RemoteException {
            // Returns 0 without doing any work, as the other int and long methods here do.
            return 0;
        }

        @Override
        public String dmpExecute(int phoneId, RemoteParameter param) throws RemoteException {
            // Each String and RemoteParameter method here returns null, so callers served by this
            // fallback must handle null results.
            return null;
        }

        @Override
        public String downloadExecute(int key, int param, String path1, String path2) throws RemoteException {
            return null;
        }

        @Override
        public long getLastError(int playerId) throws RemoteException {
            return 0L;
        }

        @Override
        public RemoteParameter getParameter(int playerId, int key) throws RemoteException {
            return null;
        }

        @Override
        public int getVideoHeightByBitrate(int playerId, int bitrate) throws RemoteException {
            return 0;
        }

        @Override
        public int getVideoWidthByBitrate(int playerId, int bitrate) throws RemoteException {
            return 0;
        }

        /**
         * The void methods, such as this one, have empty bodies, so calls routed here have no
         * effect.
         */
        @Override
        public void log(int logLevel, String strModule, String strFunc, int lineno, String strMsg) throws RemoteException {
        }

        @Override
        public void pause(int playerId) throws RemoteException {
        }

        @Override
        public void prepare(int playerId) throws RemoteException {
        }

        @Override
        public void redrawSurface(int playerId, Rect rect) throws RemoteException {
        }

        @Override
        public void release(int playerId) throws RemoteException {
        }

        @Override
        public void resume(int playerId, int playListIndex) throws RemoteException {
        }

        @Override
        public void seek(int playerId, int playListIndex, int position) throws RemoteException {
        }

        @Override
        public void setMediaUrl(int playerId, String videoUrl) throws RemoteException {
        }

        @Override
        public int setMultiMediaJsonString(int playerId, String multiMediaStreamJsonStr) throws RemoteException {
            return 0;
        }

        @Override
        public int setParameter(int playerId, int key, RemoteParameter value) throws RemoteException {
            return 0;
        }

        @Override
        public void setSurfaceSize(int playerId, Surface surface, Rect rect) throws RemoteException {
        }

        @Override
        public String sqmExecute(int phoneId, int userId, String clientVersion, String reserved) throws RemoteException {
            return null;
        }

        @Override
        public String sqmExecuteNew(SQMExecuteParameter param) throws RemoteException {
            return null;
        }

        @Override
        public void start(int playerId) throws RemoteException {
        }

        @Override
        public void stop(int playerId) throws RemoteException {
        }

        @Override
        public void suspend(int playerId) throws RemoteException {
        }
    }
}
