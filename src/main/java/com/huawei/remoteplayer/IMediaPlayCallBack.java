/*
 * Defines the binder interface a client process implements to receive player events, in the usual
 * Android AIDL shape: Stub is the receiving side and Proxy the sending side. Proxy marshals each
 * call into a Parcel headed by the interface descriptor and sends it under a transaction code;
 * Stub.onTransact checks the descriptor, unpacks the arguments in the same order and calls the
 * local implementation. Each RemoteParameter argument is preceded by an int flag, nonzero when an
 * object follows and 0 for null, and boolean results come back as an int that is nonzero for true.
 * asInterface returns the local object when the binder lives in this process and a Proxy
 * otherwise, and a process-wide default implementation takes over when a transaction is not
 * handled.
 */
package com.huawei.remoteplayer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMediaPlayCallBack extends IInterface {
    void callBack(int id, int msg, RemoteParameter mediaInfo) throws RemoteException;

    boolean isClientAlive() throws RemoteException;

    boolean onError(int id, int what, int extra, RemoteParameter message) throws RemoteException;

    boolean onInfo(int id, int what, int extra, RemoteParameter message) throws RemoteException;

    /**
     * Subclasses implement the four calls; constructing one attaches it under DESCRIPTOR so
     * queryLocalInterface returns it to callers in the same process.
     */
    abstract class Stub extends Binder implements IMediaPlayCallBack {
        /**
         * Must be identical on both sides: Proxy writes it as the interface token, and
         * enforceInterface in onTransact rejects a parcel carrying a different token.
         */
        private static final String DESCRIPTOR = "com.huawei.remoteplayer.IMediaPlayCallBack";
        /**
         * Transaction codes are part of the wire contract, so Proxy and onTransact must agree on
         * each; they do not follow declaration order, as isClientAlive is 4.
         */
        static final int TRANSACTION_callBack = 1;
        static final int TRANSACTION_isClientAlive = 4;
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onInfo = 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMediaPlayCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface yields an object only for a binder created in this process; the
            // instanceof check also turns away a local interface of another type attached under
            // the same descriptor.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IMediaPlayCallBack)) {
                return new Proxy(obj);
            }
            return (IMediaPlayCallBack) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Stays null when the sender's flag int is 0, so implementations must accept a null
            // parameter.
            RemoteParameter parameter = null;
            if (code == TRANSACTION_callBack) {
                data.enforceInterface(DESCRIPTOR);
                int id = data.readInt();
                int msg = data.readInt();
                // Reads the presence flag Proxy writes ahead of the optional RemoteParameter.
                if (data.readInt() != 0) {
                    parameter = RemoteParameter.CREATOR.createFromParcel(data);
                }
                callBack(id, msg, parameter);
                // Writes the success header that Proxy's readException consumes before it reads
                // any result.
                reply.writeNoException();
                return true;
            } else if (code == TRANSACTION_onError) {
                data.enforceInterface(DESCRIPTOR);
                int errorId = data.readInt();
                int errorWhat = data.readInt();
                int errorExtra = data.readInt();
                if (data.readInt() != 0) {
                    parameter = RemoteParameter.CREATOR.createFromParcel(data);
                }
                boolean _result = onError(errorId, errorWhat, errorExtra, parameter);
                reply.writeNoException();
                // TRANSACTION_callBack equals 1, so the result goes out as 1 for true and 0 for
                // false, which Proxy reads back as nonzero versus zero.
                reply.writeInt(_result ? TRANSACTION_callBack : 0);
                return true;
            } else if (code == TRANSACTION_onInfo) {
                data.enforceInterface(DESCRIPTOR);
                int infoId = data.readInt();
                int infoWhat = data.readInt();
                int infoExtra = data.readInt();
                if (data.readInt() != 0) {
                    parameter = RemoteParameter.CREATOR.createFromParcel(data);
                }
                boolean infoResult = onInfo(infoId, infoWhat, infoExtra, parameter);
                reply.writeNoException();
                reply.writeInt(infoResult ? TRANSACTION_callBack : 0);
                return true;
            } else if (code == TRANSACTION_isClientAlive) {
                data.enforceInterface(DESCRIPTOR);
                boolean aliveResult = isClientAlive();
                reply.writeNoException();
                reply.writeInt(aliveResult ? TRANSACTION_callBack : 0);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static class Proxy implements IMediaPlayCallBack {
            /**
             * Shared by every Proxy in the process and set at most once through setDefaultImpl.
             */
            public static IMediaPlayCallBack sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void callBack(int id, int msg, RemoteParameter mediaInfo) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block on every
                // path, including when transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(msg);
                    if (mediaInfo != null) {
                        // Writes flag 1, the value of TRANSACTION_callBack, before the object,
                        // matching the nonzero check in onTransact.
                        _data.writeInt(Stub.TRANSACTION_callBack);
                        mediaInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // If transact reports the code unhandled and a default implementation exists,
                    // the call is rerouted to it; otherwise readException rethrows any exception
                    // the remote side recorded in the reply.
                    if (this.mRemote.transact(Stub.TRANSACTION_callBack, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().callBack(id, msg, mediaInfo);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onError(int id, int what, int extra, RemoteParameter message) throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(what);
                    _data.writeInt(extra);
                    if (message != null) {
                        _data.writeInt(Stub.TRANSACTION_callBack);
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // Any nonzero reply int counts as true, e.g. the 1 written by onTransact
                        // yields true and 0 yields false.
                        if (_reply.readInt() == 0) {
                            return false;
                        }
                        _result = true;
                    } else {
                        return Stub.getDefaultImpl().onError(id, what, extra, message);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onInfo(int id, int what, int extra, RemoteParameter message) throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(what);
                    _data.writeInt(extra);
                    if (message != null) {
                        _data.writeInt(Stub.TRANSACTION_callBack);
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onInfo, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() == 0) {
                            return false;
                        }
                        _result = true;
                    } else {
                        return Stub.getDefaultImpl().onInfo(id, what, extra, message);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isClientAlive() throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Only the interface token is sent, since isClientAlive takes no arguments.
                    if (this.mRemote.transact(Stub.TRANSACTION_isClientAlive, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() == 0) {
                            return false;
                        }
                        _result = true;
                    } else {
                        return Stub.getDefaultImpl().isClientAlive();
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Allows one default per process: once one is set, any further call throws, even with
         * null, while passing null before any is set just returns false.
         */
        public static boolean setDefaultImpl(IMediaPlayCallBack impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static IMediaPlayCallBack getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation: every query answers false and asBinder returns null, so it has no
     * binder to hand to another process.
     */
    class Default implements IMediaPlayCallBack {
        @Override // com.huawei.remoteplayer.IMediaPlayCallBack
        public void callBack(int id, int msg, RemoteParameter mediaInfo) throws RemoteException {
        }

        @Override // com.huawei.remoteplayer.IMediaPlayCallBack
        public boolean onError(int id, int what, int extra, RemoteParameter message) throws RemoteException {
            return false;
        }

        @Override // com.huawei.remoteplayer.IMediaPlayCallBack
        public boolean onInfo(int id, int what, int extra, RemoteParameter message) throws RemoteException {
            return false;
        }

        @Override // com.huawei.remoteplayer.IMediaPlayCallBack
        public boolean isClientAlive() throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
