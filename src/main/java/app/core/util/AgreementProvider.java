/*
 * Runs a runtime permission request for a target object, reports the outcome back to it, and opens
 * permission settings screens. request() validates and records state, then reports acceptance at
 * once, hands the target a PendingRequest for a rationale, or calls dispatchRequest.
 * dispatchRequest either starts an activity in this process with the target parked in
 * ThreadSafeStore under a requestId, or uses a bound PermissionService. All instances share that
 * service's binder, bind counter, pending queue and callback map as statics, and requests made
 * while a bind is in flight wait in the queue until the connection arrives. Results return through
 * resultCallback, which routes them to BaseContextHolder methods or to annotated methods and then
 * calls unbind. requestByManufacturer picks a settings launcher from Build.MANUFACTURER, and each
 * launcher falls back to openAppDetails.
 */
package app.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.didiglobal.booster.instrument.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionService;

import app.annotation.LayoutRes2;
import app.annotation.StringRes2;
import app.annotation.StyleRes2;
import app.annotation.ViewIdRes;
import app.tracker.support.util.StringDecoder;

public class AgreementProvider {

    public Context context;
    /**
     * Either a BaseContextHolder, which gets direct calls, or any other object whose annotated
     * methods AnnotationInvoker calls with requestCode.
     */
    public Object target;
    public String[] permissions;
    /**
     * When true, validate rejects more than one permission, and request may show the
     * single-permission rationale.
     */
    public boolean singleRequest = false;
    /**
     * When true and a permission is missing, request hands the target a PendingRequest instead of
     * dispatching, and this takes precedence over singleRequest.
     */
    public boolean rationale = false;
    public int requestCode = 0;

    /**
     * Filled by recordGranted before each request with permissions whose status is 0, and never
     * cleared here, so entries pile up across request() calls.
     */
    public HashMap<String, Boolean> grantedPermissions = new HashMap<>();

    public AgreementProvider(Context context) {
        this.context = context;
    }

    public static AgreementProvider newInstance(Context context) {
        return new AgreementProvider(context);
    }

    // Opens the system's permission settings of this app (the maker's own page where there is one).
    public static void launch(Activity activity) {
        newInstance(activity).requestByManufacturer(activity);
    }

    public AgreementProvider setTarget(Object target) {
        this.target = target;
        return this;
    }

    /**
     * These two overloads send the system request directly and are not part of the request() path.
     */
    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }


    public AgreementProvider setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }


    /**
     * Assigned in dispatchRequest, and it keys this request's callback on the service and in
     * ThreadSafeStore.
     */
    public long requestId = 0L;

    /**
     * The service calls back through this binder stub, and each method ends with unbind to balance
     * the bindCount increment made when the request was registered.
     */
    public IResultCallback resultCallback = new IResultCallback.Stub() {

        @Override
        public void accept(String[] accept) {
            try {
                // A BaseContextHolder only gets onAccepted while getMode() returns 0, and any
                // other mode drops the result silently.
                if (target instanceof BaseContextHolder) {
                    if (((BaseContextHolder) target).getMode() == 0) {
                        ((BaseContextHolder) target).onAccepted(accept);
                    }
                } else {
                    // Calls the target's methods annotated with LayoutRes2 for this requestCode,
                    // and any exception they throw is swallowed so unbind still runs.
                    AnnotationInvoker.invokeAnnotated(target, requestCode, LayoutRes2.class, accept);
                }

            } catch (Exception e) {
                // 回调异常忽略
            }
            unbind();
        }

        @Override
        public void deny(String[] deny) {
            List<String> grantedList = new ArrayList<>();
            List<String> deniedList = new ArrayList<>();
            // Permissions whose status is 1 go to grantedList and the rest to deniedList, and
            // these two groups get different callbacks below.
            for (String permission : deny) {
                if (AnnotationInvoker.getPermissionStatus(context, permission) == 1) {
                    grantedList.add(permission);
                } else {
                    deniedList.add(permission);
                }
            }
            // Holds the mode the holder reports after onDenied. Any nonzero value suppresses
            // onDeniedForever: if getMode() returns 1, a permission in deniedList gets no callback
            // at all, while an empty grantedList leaves this at 0.
            int accepted = 0;
            if (grantedList.size() != 0) {
                if (target instanceof BaseContextHolder) {
                    ((BaseContextHolder) target).onDenied(grantedList.toArray(new String[grantedList.size()]));
                    accepted = ((BaseContextHolder) target).getMode();
                } else {
                    AnnotationInvoker.invokeAnnotated(target, requestCode, StyleRes2.class,
                            grantedList.toArray(new String[grantedList.size()]));
                }
            }
            if (deniedList.size() != 0) {
                if (target instanceof BaseContextHolder) {
                    if (accepted == 0) {
                        ((BaseContextHolder) target).onDeniedForever(deniedList.toArray(new String[deniedList.size()]));
                    }
                } else {
                    AnnotationInvoker.invokeAnnotated(target, requestCode, ViewIdRes.class,
                            deniedList.toArray(new String[deniedList.size()]));
                }
            }
            unbind();
        }

    };


    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The shared static binder becomes usable by every instance from here on.
            serverBinder = IServerBinder.Stub.asInterface(service);
            try {
                // Clearing the flag means later dispatches go straight to the binder instead of
                // queueing.
                binding = false;
                // This request's id and permissions travelled in the bind intent's extras, so only
                // the callback is registered here and counted once.
                bindCount.incrementAndGet();
                serverBinder.registerCallback(requestId, resultCallback);
                // Runs after this instance's own callback is registered, sending every request
                // queued while the bind was pending.
                flushPending();
            } catch (RemoteException e) {
                // 忽略
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the binder gone and binding false, the next dispatch binds again.
            serverBinder = null;

        }
    };
    // 最后一个请求结束时解绑服务
    public final void unbind() {
        // The service is unbound only when the count of outstanding requests reaches zero. It uses
        // the connection stored at bind time and the application context that bindService was
        // called on.
        if (bindCount.decrementAndGet() == 0) {
            context.getApplicationContext().unbindService(boundConnection);
            serverBinder = null;
        }
    }

    public void request() {
        // Validation runs first so null permissions throw before recordGranted or hasPermissions
        // touch them.
        validate();
        recordGranted();
        // Below API 23 permissions come with installation, so the request is reported as accepted
        // without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                if (target instanceof BaseContextHolder) {
                    ((BaseContextHolder) target).onAccepted(permissions);
                } else {
                    AnnotationInvoker.invokeAnnotated(target, requestCode, LayoutRes2.class, permissions);
                }
            } catch (Exception e) {
                // 回调异常忽略
            }
            return;
        }

        // When every permission is already held, acceptance is reported without any UI, and
        // nothing is bound, so unbind is not called.
        if (hasPermissions(permissions)) {
            try {
                if (target instanceof BaseContextHolder) {
                    ((BaseContextHolder) target).onAccepted(permissions);
                } else {
                    AnnotationInvoker.invokeAnnotated(target, requestCode, LayoutRes2.class, permissions);
                }
            } catch (Exception e) {
                // 回调异常忽略
            }
        } else {
            if (rationale) {
                if (target instanceof BaseContextHolder) {
                    ((BaseContextHolder) target).onShowRationale(
                            new PendingRequest() {
                            }
                    );
                } else {
                    AnnotationInvoker.invokeAnnotatedRequest(target, requestCode, StringRes2.class,
                            new PendingRequest() {
                            });
                }
            } else if (singleRequest &&
                    AnnotationInvoker.getPermissionStatus(context, permissions[0]) == 0) {
                // permissions[0] cannot overflow here: an empty array passes hasPermissions, so it
                // never reaches this branch, and validate caps singleRequest at one entry.
                Object holder = target;
                if (holder instanceof BaseContextHolder) {
                    ((BaseContextHolder) holder).onShowSingleRationale(
                            new PendingRequest() {
                            }
                    );
                } else {
                    AnnotationInvoker.invokeAnnotatedRequest(holder, requestCode, StringRes2.class,
                            new PendingRequest() {
                            })
                    ;
                }
            } else {
                // Taken when no rationale applies, including singleRequest with a status other
                // than 0.
                dispatchRequest();
            }
        }
    }

    /**
     * Number of requests registered on the shared binder and not yet answered. Each registration
     * adds one and each unbind call subtracts one.
     */
    public static AtomicInteger bindCount = new AtomicInteger(0);

    public static IServerBinder serverBinder;
    // The connection that bound the shared binder: the one to unbind, whichever instance finishes last.
    public static ServiceConnection boundConnection;

    /**
     * True from bindService until onServiceConnected, and the window in which dispatches are
     * queued.
     */
    public static volatile boolean binding = false;
    /**
     * Requests made while binding, which flushPending drains. Their callbacks sit in callbacks
     * under the same id.
     */
    public static ArrayList<ActivityPool> pendingRequests = new ArrayList<>();
    public static HashMap<Long, IResultCallback> callbacks = new HashMap<>();

    /**
     * Throws IllegalArgumentException for null permissions, or for singleRequest with two or more
     * permissions, for example {A, B}.
     */
    public final void validate() {
        if (permissions == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (singleRequest && permissions.length > 1) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public final void dispatchRequest() {
        // elapsedRealtimeNanos is only available from API 17, so older devices fall back to
        // wall-clock milliseconds as the id.
        requestId = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                SystemClock.elapsedRealtimeNanos() : System.currentTimeMillis();

        if (isOwnPackage()) {
            // 同一进程内直接启动权限页面
            ThreadSafeStore.getInstance().put(requestId, target);
            Intent intent = new Intent();
            intent.setClass(context, ActivityClassProvider.getActivityClass());
            intent.setPackage(context.getPackageName());
            intent.putExtra(ThreadSafeStore.requestIdKey, requestId);
            intent.putExtra(ThreadSafeStore.permissionsKey, permissions);
            // NEW_TASK lets this start from a non-activity context such as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            if (serverBinder == null) {
                if (binding) {
                    // Another instance's bind is in flight, so this request waits with its
                    // callback until onServiceConnected flushes the queue.
                    callbacks.put(requestId, resultCallback);
                    addPending(requestId, permissions);
                    return;
                }
                // Set before bindService so any dispatch made before the connection arrives queues
                // instead of binding a second time.
                binding = true;
                // 绑定 PermissionService 执行请求
                Intent intent = new Intent();
                intent.setClass(context, PermissionService.class);
                Bundle bundle = new Bundle();
                bundle.putLong(ThreadSafeStore.requestIdKey, requestId);
                bundle.putStringArray(ThreadSafeStore.permissionsKey, permissions);
                intent.putExtras(bundle);

                // Records which connection did the bind, so unbind releases it whichever instance
                // ends last.
                boundConnection = serviceConnection;
                context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                try {
                    // Already bound: the request is counted, its callback registered, and then it
                    // is sent over the shared binder.
                    bindCount.incrementAndGet();
                    serverBinder.registerCallback(requestId, resultCallback);
                    serverBinder.requestpermission(requestId, permissions);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * One queued request, made of its requestId and its permissions.
     */
    public class ActivityPool {
        public long timestamp;
        public String[] permissions;

        public ActivityPool(long timestamp, String[] permissions) {
            this.timestamp = timestamp;
            this.permissions = permissions;
        }
    }

    public final void addPending(final long timestamp, String[] permissions) {
        pendingRequests.add(new ActivityPool(timestamp, permissions));
    }

    /**
     * Each queued request is counted, paired with its stored callback and sent. Both collections
     * are then cleared, so a request that hits a RemoteException is dropped and not retried.
     */
    public final void flushPending() {
        for (ActivityPool activityPool : pendingRequests) {
            try {
                bindCount.incrementAndGet();
                serverBinder.registerCallback(activityPool.timestamp, callbacks.get(activityPool.timestamp));
                serverBinder.requestpermission(activityPool.timestamp, activityPool.permissions);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.clear();
        pendingRequests.clear();
    }

    /**
     * True when the running process name equals the package name. A process named differently,
     * such as one with a suffix, takes the service path.
     */
    public final boolean isOwnPackage() {
        if (context.getPackageName().equals(AnnotationInvoker.getProcessName())) {
            return true;
        }
        return false;
    }

    public final boolean hasPermissions(String[] permissions) {
        // Null counts as all granted. Otherwise the method returns false at the first permission
        // reported as PERMISSION_DENIED.
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public final void recordGranted() {
        // Null or empty arrays record nothing.
        if (permissions == null || permissions.length <= 0) return;
        for (String permission : permissions) {
            if (AnnotationInvoker.getPermissionStatus(context, permission) == 0) {
                grantedPermissions.put(permission, true);
            }
        }
    }


    /**
     * Uses the package name string as the intent action and targets a fixed component. Any
     * exception, including no matching activity, falls back to openAppDetails.
     */
    public final void startComponent(final Context context, final int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            ComponentName comp = new ComponentName(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            intent.setComponent(comp);
            // A result is only requested when the context is an Activity and exactly one request
            // code was passed. Otherwise the launch is fire-and-forget.
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(context, requestCode);
        }
    }

    /**
     * Same launch as startComponent, but the fallback happens without printing the exception.
     */
    public final void startComponentOrDetails(final Context context, final int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            ComponentName comp = new ComponentName(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            intent.setComponent(comp);
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            openAppDetails(context, requestCode);
        }
    }

    public final void startActionWithToast(final Context context, final int[] requestCode, String packageName) {
        // The first output line of a shell command picks one of two intent setups, and an
        // unmatched or null line goes straight to openAppDetails.
        String commandOutput = readCommandOutput();
        Intent intent = new Intent();
        if (StringDecoder.decode("").equals(commandOutput)
                || StringDecoder.decode("").equals(commandOutput)) {
            intent.setAction(StringDecoder.decode(""));
            intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), packageName);
        } else if (StringDecoder.decode("").equals(commandOutput)
                || StringDecoder.decode("").equals(commandOutput)
                || StringDecoder.decode("").equals(commandOutput)) {
            intent.setAction(StringDecoder.decode(""));
            intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), packageName);
        } else {
            openAppDetails(context, requestCode);
            return;
        }
        try {
            // The toast uses this instance's context and message resource, not the context passed
            // in, and it shows before the launch is tried.
            ShadowToast.show(Toast.makeText(this.context, this.context.getString(ThemeId.toastMessage), Toast.LENGTH_SHORT));
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            openAppDetails(context, requestCode);
        }
    }

    /**
     * Only ActivityNotFoundException falls back to openAppDetails, and any other exception
     * propagates to the caller.
     */
    public final void startWithCategory(final Context context, final int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addCategory(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), packageName);
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            openAppDetails(context, requestCode);
        }
    }

    public final void startComponentNewTask(final Context context, final int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            // NEW_TASK is set on the intent before it is started, whether or not
            // startActivityForResult is used.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            intent.setComponent(comp);
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(context, requestCode);
        }
    }

    /**
     * This method and the three after it all delegate to openAppDetails, so every brand routed to
     * them gets the standard app details screen.
     */
    public final void openSettingsForResult(Context context, final int[] requestCode) {
        openAppDetails(context, requestCode);
    }

    public final void openDetailsNewTask(Context context, final int[] requestCode) {
        openAppDetails(context, requestCode);
    }

    public final void openDetailsForResult(Context context, final int[] requestCode) {
        openAppDetails(context, requestCode);
    }

    public final void openDetailsFallback(Context context, final int[] requestCode) {
        openAppDetails(context, requestCode);
    }

    // 按厂商跳转到对应的权限设置页
    public void requestByManufacturer(Context context, final int... requestCode) {
        // Switching on hashCode finds a case quickly, and equals then confirms the exact string. A
        // manufacturer whose hash matches but whose text differs gets brand -1, and so does any
        // unmatched one.
        String manufacturer = Build.MANUFACTURER;
        String packageName = context.getApplicationInfo().packageName;
        int brand;
        switch (manufacturer.hashCode()) {
            case -1678088054:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    brand = 3;
                    break;
                }
                brand = -1;
                break;
            case -1675632421:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    brand = 5;
                    break;
                }
                brand = -1;
                break;
            case 2427:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    brand = 8;
                    break;
                }
                brand = -1;
                break;
            case 2432928:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    brand = 2;
                    break;
                }
                brand = -1;
                break;
            case 2582855:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    brand = 7;
                    break;
                }
                brand = -1;
                break;
            case 3620012:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    brand = 1;
                    break;
                }
                brand = -1;
                break;
            case 74224812:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    brand = 4;
                    break;
                }
                brand = -1;
                break;
            case 1864941562:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    brand = 6;
                    break;
                }
                brand = -1;
                break;
            case 2141820391:
                if (manufacturer.equals(StringDecoder.decode(""))) {
                    brand = 0;
                    break;
                }
                brand = -1;
                break;
            default:
                brand = -1;
                break;
        }
        // Each brand number selects a launcher, and -1 goes straight to openAppDetails.
        switch (brand) {
            case 0:
                startComponentNewTask(context, requestCode, packageName);
                break;
            case 1:
                openSettingsForResult(context, requestCode);
                break;
            case 2:
                openDetailsNewTask(context, requestCode);
                break;
            case 3:
                openDetailsFallback(context, requestCode);
                break;
            case 4:
                startWithCategory(context, requestCode, packageName);
                break;
            case 5:
                startActionWithToast(context, requestCode, packageName);
                break;
            case 6:
                // This brand writes a log line before opening the details screen.
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                openDetailsForResult(context, requestCode);
                break;
            case 7:
                startComponent(context, requestCode, packageName);
                break;
            case 8:
                startComponentOrDetails(context, requestCode, packageName);
                break;
            default:
                openAppDetails(context, requestCode);
                break;
        }
    }

    public final boolean isActivity(Context context) {
        return context instanceof Activity;
    }


    /**
     * Builds the details intent from a scheme and this context's package name, and ignores any
     * package passed to the brand launchers.
     */
    public final void openAppDetails(Context context, final int... requestCode) {
        Intent intent = new Intent(StringDecoder.decode(""));
        String pkg = context.getPackageName();
        Uri uri = Uri.fromParts(StringDecoder.decode(""), pkg, null);
        intent.setData(uri);
        if (context instanceof Activity) {
            // Exactly one code is used as given. None or several fall back to 152, for example
            // launch(activity), which passes no code.
            int code = requestCode.length == 1 ? requestCode[0] : 152;
            ((Activity) context).startActivityForResult(intent, code);
        } else {
            // A non-activity context needs NEW_TASK to start an activity, and no result can be
            // returned.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Returns the first line the command prints. The result is null when the output is empty,
     * since readLine then returns null, or when exec or reading throws IOException.
     */
    public final String readCommandOutput() {
        String output = null;
        BufferedReader bufferedReader = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode("") + StringDecoder.decode(""));
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            output = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block closes the reader again on every path, including when readLine
            // threw before the close in the try block.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return output;
    }
}
