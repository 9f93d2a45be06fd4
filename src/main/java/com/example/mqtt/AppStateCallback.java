/*
 * Declares a two-method Binder callback interface with its Stub and Proxy pair. The Stub is
 * extended by the receiving side: it unpacks incoming transactions and calls the matching method.
 * The Proxy packs each call into a Parcel and sends it to a remote binder. Both sides must agree
 * on DESCRIPTOR, the transaction codes and the order in which arguments are written and read.
 */
package com.example.mqtt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AppStateCallback extends IInterface {

    void onChannelTimeOut(String result) throws RemoteException;

    void loadStateByHttp(boolean result) throws RemoteException;

    abstract class Stub extends Binder implements AppStateCallback {
        private static final String DESCRIPTOR = "com.example.mqtt.AppStateCallback";
        /**
         * Codes are fixed offsets from FIRST_CALL_TRANSACTION, so sender and receiver must be
         * built with the same numbering or calls reach the wrong method.
         */
        static final int TRANSACTION_onChannelTimeOut = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_loadStateByHttp = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            // attachInterface registers this object so that queryLocalInterface on it returns the
            // stub itself for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static AppStateCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A same-process binder yields the implementation directly, with no marshalling. Any
            // other binder is wrapped in a Proxy, and a null binder gives null.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof AppStateCallback) {
                return ((AppStateCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onChannelTimeOut: {
                    // enforceInterface checks the token written by writeInterfaceToken and throws
                    // if it names another interface.
                    data.enforceInterface(DESCRIPTOR);
                    onChannelTimeOut(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_loadStateByHttp: {
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean travels as an int: the proxy writes 1 or 0, and any non-zero
                    // value reads as true.
                    loadStateByHttp(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements AppStateCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onChannelTimeOut(String result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(result);
                    // Flags 0 makes the call synchronous, blocking until the remote method
                    // returns. readException rethrows any exception the remote side wrote into the
                    // reply.
                    mRemote.transact(TRANSACTION_onChannelTimeOut, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool and are recycled in finally, even when the
                    // transaction throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void loadStateByHttp(boolean result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(result ? 1 : 0);
                    mRemote.transact(TRANSACTION_loadStateByHttp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
