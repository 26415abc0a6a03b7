/*
 * Defines a Binder IPC contract for a key-value cache partitioned by database name. It covers
 * typed reads and writes, bulk writes of a map or Bundle, removal, clearing and registration of
 * listener callbacks. Stub is the receiving side: onTransact maps each numeric transaction code to
 * one interface method, unmarshals its arguments from the incoming Parcel and writes a reply.
 * Proxy is the sending side: each method writes the interface token and its arguments in a fixed
 * order, calls transact with the matching code and reads the reply. Codes, argument order and
 * value encodings must change together on both sides, or calls silently decode the wrong fields.
 */
package app.cache.ipc2;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.tracker.support.util.StringDecoder;

import java.util.List;
import java.util.Map;

/**
 * Every method declares RemoteException because, when reached through Proxy, each call crosses a
 * process boundary and can fail in transport.
 */
public interface CacheService extends IInterface {
    void addListener(String dbName, String key, CacheListener listener) throws RemoteException;

    void addListener(String dbName, CacheListener listener) throws RemoteException;

    void clear(String dbName) throws RemoteException;

    boolean getBoolean(String dbName, String key, boolean value) throws RemoteException;

    boolean contains(String dbName, String key) throws RemoteException;

    float getFloat(String dbName, String key, float defaultValue) throws RemoteException;

    int getInt(String dbName, String key, int defaultValue) throws RemoteException;

    long getLong(String dbName, String key, long defaultValue) throws RemoteException;

    /**
     * Through the Binder path a null result survives the trip: a presence flag is sent ahead of
     * the window, so the caller receives null rather than an empty window.
     */
    CursorWindow getCursorWindow(String dbName) throws RemoteException;

    String getString(String dbName, String key, String defaultValue) throws RemoteException;

    List<String> getStringList(String dbName, String key) throws RemoteException;

    void putBoolean(String dbName, String key, boolean value) throws RemoteException;

    void putBundle(String dbName, Bundle bundle) throws RemoteException;

    /**
     * Listener-taking methods send the listener as a binder, so the implementation receives a
     * handle it can call back into the caller's process with.
     */
    void putCallback(String dbName, String key, CacheListener listener) throws RemoteException;

    void putFloat(String dbName, String key, float value) throws RemoteException;

    void putInt(String dbName, String key, int value) throws RemoteException;

    void putLong(String dbName, String key, long value) throws RemoteException;

    void putString(String dbName, String key, String value) throws RemoteException;

    void putStringList(String dbName, String key, List<String> list) throws RemoteException;

    /**
     * Map values travel via Parcel.writeMap, so they must be types the Parcel can marshal.
     */
    void putMap(String dbName, Map map) throws RemoteException;

    void remove(String dbName, String key) throws RemoteException;

    void setCallback(String dbName, CacheListener listener) throws RemoteException;

    /**
     * Abstract: a subclass supplies the cache methods, while this class supplies the Binder
     * plumbing that dispatches incoming transactions to them.
     */
    public static abstract class Stub extends Binder implements CacheService {
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface, called with
            // the same descriptor in the same process, return it directly, which is how
            // asInterface avoids a Proxy for in-process callers.
            attachInterface(this, StringDecoder.decode(""));
        }

        /**
         * Returns null for a null binder, the local object for a same-process Stub, and otherwise
         * a new Proxy that marshals every call.
         */
        public static CacheService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode(""));
            // A binder from another process has no local interface, and a local object that does
            // not implement CacheService also fails the check; both cases are wrapped in a Proxy.
            if (localInterface == null || !(localInterface instanceof CacheService)) {
                return new Proxy(binder);
            }
            return (CacheService) localInterface;
        }

        @Override
        public IBinder asBinder() {
            // Returning this means that passing a local Stub to writeStrongBinder hands over the
            // Binder object itself.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is computed once per transaction and checked against the caller's
            // token in each case below.
            String descriptor =  StringDecoder.decode("");
            // Holds the decoded boolean argument for the getBoolean and putBoolean cases; it
            // starts false on every call, so only a nonzero int read from the Parcel makes it
            // true.
            boolean value = false;
            switch (code) {
                case 1: {
                    // enforceInterface consumes the token that Proxy wrote with
                    // writeInterfaceToken and throws SecurityException if it does not match; it
                    // must run first because the token precedes the arguments in the Parcel.
                    data.enforceInterface(descriptor);
                    String dbName= data.readString();
                    CursorWindow window = getCursorWindow(dbName);
                    // The no-exception header has to come before any result, because Proxy calls
                    // readException before it reads the payload.
                    reply.writeNoException();
                    // A 1 or 0 presence flag precedes the window so Proxy.getCursorWindow knows
                    // whether to build one or return null.
                    if ( window!= null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the window
                        // as a return value being written into a reply.
                        window.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    // Java evaluates arguments left to right, so the three reads take dbName, key
                    // and defaultValue in the order Proxy.getString wrote them. Because all three
                    // are Strings, a reordering on either side would swap values without any
                    // error.
                    String stringResult = getString(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(stringResult);
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    // A null list from the implementation is written by writeStringList as a -1
                    // length, which createStringArrayList on the Proxy side turns back into null.
                    List<String> listResult = getStringList(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeStringList(listResult);
                    return true;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    // The int after the two strings is the default the caller passed; it is handed
                    // straight to the implementation.
                    int intResult = getInt(data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(intResult);
                    return true;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    long longResult = getLong(data.readString(), data.readString(), data.readLong());
                    reply.writeNoException();
                    reply.writeLong(longResult);
                    return true;
                }
                case 6: {
                    data.enforceInterface(descriptor);
                    float floatResult = getFloat(data.readString(), data.readString(), data.readFloat());
                    reply.writeNoException();
                    reply.writeFloat(floatResult);
                    return true;
                }
                case 7: {
                    data.enforceInterface(descriptor);
                    String dbName = data.readString();
                    String key = data.readString();
                    // Proxy writes 1 for true and 0 for false; here any nonzero int decodes as
                    // true, so a sender writing 2 would also mean true.
                    if (data.readInt() != 0) {
                        value = true;
                    }
                    boolean booleanResult = getBoolean(dbName, key, value);
                    reply.writeNoException();
                    // Booleans travel as ints, and Proxy.getBoolean decodes them with the same
                    // nonzero rule.
                    reply.writeInt(booleanResult ? 1 : 0);
                    return true;
                }
                case 8: {
                    data.enforceInterface(descriptor);
                    // Write operations reply with only the exception header, but because Proxy
                    // sends with flags 0 the caller still blocks until this reply arrives.
                    putString(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface(descriptor);
                    putInt(data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 10: {
                    data.enforceInterface(descriptor);
                    putLong(data.readString(), data.readString(), data.readLong());
                    reply.writeNoException();
                    return true;
                }
                case 11: {
                    data.enforceInterface(descriptor);
                    putFloat(data.readString(), data.readString(), data.readFloat());
                    reply.writeNoException();
                    return true;
                }
                case 12: {
                    data.enforceInterface(descriptor);
                    String dbName = data.readString();
                    String key = data.readString();
                    // Same decoding as the getBoolean case: the local starts false and only a
                    // nonzero int sets it.
                    if (data.readInt() != 0) {
                        value = true;
                    }
                    putBoolean(dbName, key, value);
                    reply.writeNoException();
                    return true;
                }
                case 13: {
                    data.enforceInterface(descriptor);
                    // createStringArrayList is the counterpart of writeStringList in
                    // Proxy.putStringList, and yields null when a null list was sent.
                    putStringList(data.readString(), data.readString(), data.createStringArrayList());
                    reply.writeNoException();
                    return true;
                }
                case 14: {
                    data.enforceInterface(descriptor);
                    remove(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 15: {
                    data.enforceInterface(descriptor);
                    // The class loader of the concrete Stub subclass is used to resolve any
                    // Parcelable or Serializable classes among the map values. A null map sent by
                    // writeMap arrives as null.
                    putMap(data.readString(), data.readHashMap(getClass().getClassLoader()));
                    reply.writeNoException();
                    return true;
                }
                case 16: {
                    data.enforceInterface(descriptor);
                    String dbName = data.readString();
                    // Reads the 1 or 0 presence flag written by Proxy.putBundle; with 0 nothing
                    // further is read and the implementation receives a null Bundle.
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    putBundle(dbName, bundle);
                    reply.writeNoException();
                    return true;
                }
                case 17: {
                    data.enforceInterface(descriptor);
                    clear(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 18: {
                    data.enforceInterface(descriptor);
                    boolean found = contains(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(found ? 1 : 0);
                    return true;
                }
                case 19: {
                    data.enforceInterface(descriptor);
                    // readStrongBinder yields the caller's listener binder, or null if Proxy sent
                    // none, and CacheListener.Stub.asInterface turns it into a CacheListener the
                    // implementation can call.
                    addListener(data.readString(), data.readString(), CacheListener.Stub.asInterface( data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 20: {
                    data.enforceInterface(descriptor);
                    // The two addListener overloads are told apart only by transaction code, 19
                    // with a key and 20 without, so each Proxy overload must send its own code.
                    addListener(data.readString(),  CacheListener.Stub.asInterface( data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 21: {
                    data.enforceInterface(descriptor);
                    putCallback(data.readString(), data.readString(), CacheListener.Stub.asInterface( data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 22: {
                    data.enforceInterface(descriptor);
                    setCallback(data.readString(),  CacheListener.Stub.asInterface( data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // This case skips enforceInterface, so a caller can ask for the descriptor without
                // first sending a token.
                case 1598968902: {
                    // Interface transaction: answer with the descriptor
                    reply.writeString(descriptor);
                    return true;
                }
                default:
                    // Codes not handled above go to Binder.onTransact, which handles the
                    // framework's own transaction codes and returns false for unknown ones.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation: each method obtains a data and a reply Parcel, writes the
         * token and arguments, transacts with a fixed code and decodes the reply in the same order
         * the Stub wrote it.
         */
        public static final class Proxy implements CacheService {
            /**
             * Every method sends through this binder, and asBinder returns it, so passing a Proxy
             * across Binder hands on the underlying remote binder rather than the wrapper.
             */
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void clear(String dbName) throws RemoteException {
                // Parcels come from a pool; the finally block returns both even when transact or
                // readException throws, for example with DeadObjectException when the remote
                // process has died.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    // Flags 0 makes this a two-way synchronous call: the thread blocks until the
                    // Stub's reply is written.
                    this.remote.transact(17, data, reply, 0);
                    // Rethrows an exception the server wrote into the reply; otherwise it consumes
                    // the no-exception header so that any later reads start at the payload.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putFloat(String dbName, String key, float defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    data.writeFloat(defaultValue);
                    // Code 11 must match the Stub case that reads a string, a string and then a
                    // float.
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putInt(String dbName, String key, int defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    data.writeInt(defaultValue);
                    // Code 9 pairs with the Stub case that reads the third field with readInt, so
                    // the writeInt above must stay an int.
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putLong(String dbName, String key, long defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    data.writeLong(defaultValue);
                    // Code 10 pairs with a readLong on the Stub side; writing an int here would
                    // make the Stub read past the end of the data.
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putString(String dbName, String key, String defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    data.writeString(defaultValue);
                    // Code 8 dispatches to putString; the third string is read on the Stub side as
                    // the value argument.
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putCallback(String dbName, String key, CacheListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    // A null listener sends a null binder; otherwise the listener's binder is
                    // sent, which is the Stub itself for a local listener or the underlying remote
                    // binder for a proxied one.
                    IBinder callbackBinder = null;
                    if (listener != null) {
                        callbackBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    this.remote.transact(21, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setCallback(String dbName, CacheListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    IBinder callbackBinder = null;
                    if (listener != null) {
                        callbackBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    // Code 22 maps to setCallback, which is distinct from putCallback's code 21
                    // even though both carry a listener binder.
                    this.remote.transact(22, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean getBoolean(String dbName, String key, boolean value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The result starts true and flips only when the reply int is exactly 0: a
                    // reply of 1 gives true and 0 gives false, which matches the Stub's nonzero
                    // rule.
                    boolean result = true;
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    data.writeInt(value ? 1 : 0);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final float getFloat(String dbName, String key, float defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    data.writeFloat(defaultValue);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    // The value is read inside try so it is taken before the finally block
                    // recycles the reply.
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int getInt(String dbName, String key, int defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    data.writeInt(defaultValue);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final long getLong(String dbName, String key, long defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    data.writeLong(defaultValue);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final CursorWindow getCursorWindow(String dbName) throws RemoteException {
                CursorWindow cursorWindow;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // The presence flag written by the Stub decides the result: with 1 the window
                    // is rebuilt from the rest of the reply, and with 0 null is returned and
                    // nothing more is read.
                    if (reply.readInt() != 0) {
                        cursorWindow = android.database.CursorWindow.CREATOR.createFromParcel(reply);
                    } else {
                        cursorWindow = null;
                    }
                    return cursorWindow;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getString(String dbName, String key, String defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    data.writeString(defaultValue);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putBundle(String dbName, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    // The 1 or 0 flag tells the Stub whether a Bundle follows; a null Bundle is
                    // sent as the 0 flag alone.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(16, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void remove(String dbName, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    this.remote.transact(14, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putStringList(String dbName, String key, List<String> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    // A null list is written as length -1, and the Stub's createStringArrayList
                    // hands the implementation null.
                    data.writeStringList(list);
                    this.remote.transact(13, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void addListener(String dbName, String key, CacheListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    IBinder callbackBinder = null;
                    if (listener != null) {
                        callbackBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    // Code 19 is the keyed addListener; the two-argument overload below uses 20.
                    this.remote.transact(19, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putBoolean(String dbName, String key, boolean value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    // Encoded as 1 or 0, which the Stub's putBoolean case decodes with its nonzero
                    // check.
                    data.writeInt(value ? 1 : 0);
                    this.remote.transact(12, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putMap(String dbName, Map map) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    // writeMap marshals every entry through Parcel.writeValue and throws a
                    // RuntimeException before transact if a value has an unsupported type.
                    data.writeMap(map);
                    this.remote.transact(15, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void addListener(String dbName, CacheListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    IBinder callbackBinder = null;
                    if (listener != null) {
                        callbackBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    // The binder is written after dbName, and the Stub reads the two fields in
                    // that same order.
                    this.remote.transact(20, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean contains(String dbName, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean found = false;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    this.remote.transact(18, data, reply, 0);
                    reply.readException();
                    // found stays false unless the reply int is nonzero, mirroring the 1 or 0
                    // encoding the Stub uses for contains.
                    if (reply.readInt() != 0) {
                        found = true;
                    }
                    return found;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List<String> getStringList(String dbName, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(dbName);
                    data.writeString(key);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // Returns null if the Stub wrote a null list, and otherwise a new ArrayList
                    // decoded from the reply.
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
