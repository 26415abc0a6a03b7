/*
 * Hands out named service binders, cached per name. They come from a central ServiceInterface or,
 * when useLocalResolver is set, straight from BinderResolver. getService finds that central
 * interface: a cached or bound one first, otherwise it starts binding to the host service once and
 * meanwhile asks a content provider call for the binder. getBinder looks names up through it, and
 * getInterface wraps the result with a caller-supplied caster. Shared fields are guarded by lock,
 * and death recipients clear the caches so later calls fetch fresh binders.
 */
package app.cache.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import app.tracker.support.util.StringDecoder;
import host.BinderHostService;
import host.ProviderAuthority;

public class ServiceManager {

    public static final ArrayMap<String, IBinder> binderMap = new ArrayMap<>(4);
    /**
     * Volatile because getBinder reads it outside lock.
     */
    public static volatile boolean useLocalResolver = false;
    public static Object lock = new Object();
    /**
     * Set once a bindService attempt is under way or connected, so getService calls bindService at
     * most once until a failure or a disconnect resets it.
     */
    public static boolean bindRequested = false;
    public static ServiceInterface cachedService;
    public static ServiceInterface boundService;

    public static ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (getLock()) {
                setBindRequested(true);
            }

            if (service != null) {
                ServiceInterface service1 = ServiceInterface.ServiceStub.asInterface(service);

                synchronized (getLock()) {
                    ServiceManager.boundService = service1;
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            synchronized (getLock()) {
                ServiceManager.boundService = null;
                // Clearing the flag lets the next getService call bind again.
                setBindRequested(false);
            }
        }
    };

    public static IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public final void binderDied() {
            synchronized (getLock()) {
                // Dropping the cached service and every cached binder forces getService and
                // getBinder to fetch anew.
                ServiceManager.cachedService = null;
                getBinderMap().clear();
            }
        }
    };

    public static IBinder getBinder(Context context, String name) {
        IBinder binder = null;
        synchronized (lock) {
            binder = binderMap.get(name);
        }
        // A dead cached binder counts as a miss and is fetched again.
        if (binder != null && binder.isBinderAlive()) {
            return binder;
        } else {
            if (useLocalResolver) {
                binder = BinderResolver.resolve(context, name);
                synchronized (lock) {
                    // The resolver result is cached even when null; a null entry fails the check
                    // above, so it is resolved again next time.
                    binderMap.put(name, binder);
                }
            } else {
                ServiceInterface service = ServiceManager.getService(context);

                if (service == null) {
                    return null;
                } else {
                    try {
                        binder = service.lookup(name);
                        // On a miss, sends unbind for the name and, only if that call succeeds,
                        // looks it up a second time.
                        if (binder == null && unbindBinder(service, name)) {
                            binder = service.lookup(name);
                        }

                        if (binder != null) {
                            // Per-name recipient, so only this entry is dropped when its binder
                            // dies; if linking throws, nothing is cached but the binder is still
                            // returned.
                            binder.linkToDeath(new ServiceDeathRecipient(name), 0);
                            synchronized (lock) {
                                binderMap.put(name, binder);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            return binder;
        }
    }

    public static <TS extends IInterface> TS getInterface(Context context, String name, ServiceManager.InterfaceCaster caster) {
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }

        // Up to three attempts: a second when the first returns null, and a third when the binder
        // no longer answers a ping.
        IBinder binder = getBinder(context, name);
        if (binder == null) {
            binder = getBinder(context, name);
        }
        if (binder != null && !binder.pingBinder()) {
            binder = getBinder(context, name);
        }

        if (binder == null) {
            return null;
        } else {
            // With the local resolver, a binder that already implements IInterface is cast
            // directly; every other binder goes through the caster.
            return (useLocalResolver && binder instanceof IInterface) ? (TS) binder : caster.asInterface(binder);
        }
    }

    // Uses the cached or bound service; otherwise starts binding and asks the content provider for the binder.
    public static ServiceInterface getService(Context context) {
        ServiceInterface service;
        synchronized (lock) {
            service = cachedService;
            if (service == null) {
                service = boundService;
                cachedService = service;
            }
        }

        ServiceInterface result = null;
        if (service == null) {
            boolean nextBind;
            synchronized (lock) {
                // Only the caller that turns bindRequested from false to true calls bindService;
                // the rest go straight to the provider query.
                if (bindRequested) {
                    nextBind = false;
                } else {
                    bindRequested = true;
                    nextBind = true;
                }
            }

            if (nextBind) {
                try {
                    context.bindService(new Intent(context, BinderHostService.class), serviceConnection, Context.BIND_AUTO_CREATE);
                } catch (Exception e) {
                    synchronized (lock) {
                        // Resetting the flag lets a later call try binding again.
                        bindRequested = false;
                    }
                }
            }

            IBinder binder;
            try {
                Uri uri = Uri.parse(StringDecoder.decode("") + ProviderAuthority.getSuffix(context));
                Bundle bundle = context.getContentResolver().call(uri, StringDecoder.decode(""), (String)null, (Bundle)null);
                if (bundle != null) {
                    // Bundles without binder support carry the binder inside a BinderHolder, whose
                    // class loader must be set before it is unparceled.
                    if (supportsBinderBundle()) {
                        binder = bundle.getBinder(StringDecoder.decode(""));
                    } else {
                        bundle.setClassLoader(BinderHolder.class.getClassLoader());
                        BinderHolder binderHolder = bundle.getParcelable(StringDecoder.decode(""));
                        binder = binderHolder.binder;
                    }
                } else {
                    binder = null;
                }
            } catch (Exception e) {
                binder = null;
            }

            if (binder != null) {
                service = ServiceInterface.ServiceStub.asInterface(binder);
            }

            synchronized (lock) {
                // If the provider gave nothing, a service bound meanwhile through the connection
                // callback is used instead.
                if (service == null) {
                    service = boundService;
                }
                cachedService = service;
            }
        }

        if (service != null) {
            try {
                // linkToDeath throws when the binder is already dead, which turns the result into
                // null.
                service.asBinder().linkToDeath(deathRecipient, 0);
            } catch (Exception e) {
                service = null;
            }
        }

        synchronized (lock) {
            if (service == null) {
                cachedService = null;
            }
            // Returns the service only while the cache holds one, so a failed link both clears the
            // cache and yields null.
            if (cachedService != null) {
                result = service;
            }
            return result;
        }
    }

    public static void addResolver(@NonNull Resolver resolver) {
        BinderResolver.add(resolver);
    }

    public static boolean supportsBinderBundle() {
        try {
            // Bundle.putBinder is missing on older platforms, where this call throws an Error;
            // that is why Throwable is caught rather than Exception.
            new Bundle().putBinder("", null);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Returns true only when the remote unbind call succeeds, and then also drops the local cache
     * entry; an empty name or a null service returns false.
     */
    public static boolean unbindBinder(ServiceInterface service, String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        } else if (service == null) {
            return false;
        } else {
            try {
                service.unbind(name);
                synchronized (lock) {
                    binderMap.remove(name);
                    return true;
                }
            } catch (Exception ignored) {
                return false;
            }
        }
    }

    public static Object getLock() {
        return lock;
    }

    public static boolean setBindRequested(boolean request) {
        bindRequested = request;
        return request;
    }

    public static ArrayMap getBinderMap() {
        return binderMap;
    }

    public interface Resolver {
        IBinder resolve(Context context, String name);
    }

    public interface InterfaceCaster {
        <TI extends IInterface> TI asInterface(IBinder binder);
    }

    public static final class ServiceDeathRecipient implements IBinder.DeathRecipient {
        public String name = null;

        public ServiceDeathRecipient(String name) {
            this.name = name;
        }

        @Override
        public final void binderDied() {
            synchronized (getLock()) {
                // Only this name's entry is dropped; other cached binders stay.
                getBinderMap().remove(name);
            }
        }
    }
}
