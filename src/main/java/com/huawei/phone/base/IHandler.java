/*
 * A Binder interface with two calls, getName and remoteMessage. Stub is the receiving side: an
 * implementation extends it, and onTransact decodes each incoming call by its transaction code and
 * runs the matching method. asInterface gives a caller either the local object, when it lives in
 * the same process, or a Proxy that writes the arguments into a Parcel and transacts. Both sides
 * must agree on DESCRIPTOR, the transaction codes and the order of the arguments.
 */
package com.huawei.phone.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface of a view handler (as AIDL generates it from
 * {@code interface IHandler { String getName(); void remoteMessage(int what, int arg1, int arg2); }}):
 * a service hands the handler's binder out, and a client sends it messages across processes.
 */
public interface IHandler extends IInterface {

    String getName() throws RemoteException;

    void remoteMessage(int what, int arg1, int arg2) throws RemoteException;

    abstract class Stub extends Binder implements IHandler {
        /**
         * Proxy writes this token into each call and onTransact checks it with enforceInterface,
         * which throws a SecurityException when the two differ.
         */
        private static final String DESCRIPTOR = "com.huawei.phone.base.IHandler";
        /**
         * The codes start at FIRST_CALL_TRANSACTION and count up, so both ends must assign the
         * same number to each method.
         */
        static final int TRANSACTION_getName = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_remoteMessage = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface on its binder
            // inside the same process returns it directly.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process gives the real object, with no
         * marshalling. Any other binder gets a Proxy.
         */
        public static IHandler asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IHandler) {
                return (IHandler) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the framework's descriptor query, which lets a caller check which
                    // interface the binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getName:
                    data.enforceInterface(DESCRIPTOR);
                    String name = getName();
                    // The no-exception marker must come before the result, because the proxy reads
                    // it first with readException.
                    reply.writeNoException();
                    reply.writeString(name);
                    return true;
                case TRANSACTION_remoteMessage:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments from left to right, so the three ints are read as
                    // what, arg1, arg2, in the order Proxy wrote them.
                    remoteMessage(data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not handled here go to Binder's default handling, which returns false
                    // for codes it does not know.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IHandler {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this, so asInterface on it builds a new
                // Proxy again.
                return remote;
            }

            @Override
            public String getName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call: the thread blocks until the other side
                    // has replied.
                    remote.transact(TRANSACTION_getName, data, reply, 0);
                    // Rethrows an exception the other side wrote into the reply, instead of
                    // returning a result.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool in the finally block, even when the
                    // transact or the read throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void remoteMessage(int what, int arg1, int arg2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(what);
                    data.writeInt(arg1);
                    data.writeInt(arg2);
                    // Also a blocking two-way call, so the caller waits for remoteMessage to
                    // finish on the other side and sees any exception it raised.
                    remote.transact(TRANSACTION_remoteMessage, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
