/*
 * Runs an app-wide event pipeline through one shared instance, reached by shared(), that owns the
 * worker objects (providers, sender, fourType, adapter, adLoader, batchWorker, thresholdChecker).
 * init parses the configuration on the calling thread, then posts the real setup to providers.
 * That setup registers a broadcast receiver, gathers string keys by reflection, updates stored
 * flags and prefs, and schedules every worker with one shared delay. sendEvent and sendToProviders
 * both build their payload through buildEvent, then hand it to sender or providers. Several entry
 * points return early when AlexThreshold.ENABLE_ALEX is off.
 */
package app.metrics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.Display;

import j.g.z.L;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.alex.analytics.Alex;
import org.alex.analytics.AlexThreshold;
import org.json.JSONException;
import org.json.JSONObject;

import app.batch.AdLoader;
import app.batch.ApplicationHolder;
import app.batch.Adapter;
import app.batch.EventBatchWorker;
import app.batch.FourType;
import app.batch.OneType;
import app.batch.ThresholdChecker;

import app.tracker.support.util.StringDecoder;

import app.config.ConfigStrings;
import app.core.AppSdk;
import app.core.params.ParamRegistry;
import app.lifecycle.PreloadRegistrar;
import app.cache.settings.AnalyticsHolder;
import app.event.config.SettingsModel;
import app.event.config.TestMode;
import app.event.storage.BundleUtil;
import app.event.storage.EventStore;
import app.event.storage.FeatureGate;
import app.event.storage.FlagStore;
import app.event.storage.PackageHelper;
import app.event.storage.PrefsStore;
import app.event.storage.SystemInfo;
import app.event.storage.TokenFactory;
import app.cache4.CarrierInfo;
import app.cache4.DeflateUtils;
import app.util.ErrorReporter;
import app.task.TaskManager;

public class ActivityRouter {
  /**
   * Filled by addCollector and walked by index in collectBundle, in insertion order.
   */
  public List<Alex.ParamsCollector> collectors = new ArrayList<Alex.ParamsCollector>();
  /**
   * Holds the latest count per key from trackCount, so a repeated key replaces its value rather
   * than adding to it: put(1,3) then put(1,5) leaves 5, not 8.
   */
  public SparseIntArray counts = new SparseIntArray();
  /**
   * Filled during the posted setup by collectStrings; being a set, repeated values collapse to one
   * entry.
   */
  public Set<String> stringKeys = Collections.synchronizedSet(new HashSet<String>());
  /**
   * Set to elapsedRealtime during setup only when a screen is on; otherwise it stays 0.
   */
  public AtomicLong lastElapsed = new AtomicLong(0);
  /**
   * Volatile so callers of init and isStarted on other threads see the value written by the posted
   * setup.
   */
  public volatile boolean started;
  public ApplicationHolder providers = ApplicationHolder.create();
  public OneType sender = OneType.create();
  public FourType fourType = FourType.create();
  public Adapter adapter = Adapter.create();
  public AdLoader adLoader = AdLoader.create();
  public EventBatchWorker batchWorker = EventBatchWorker.create();
  public ThresholdChecker thresholdChecker = ThresholdChecker.create();
  public AgreementProvider agreementProvider = new AgreementProvider();
  /**
   * Null until init parses the configuration; initAll and the receiver read it, so both rely on
   * init having run first.
   */
  public SettingsModel settingsModel;

  /**
   * INSTANCE is created when this holder class is first initialized. The public constructor still
   * lets other instances exist beside it.
   */
  public static class SingletonHolder {
    public static final ActivityRouter INSTANCE = new ActivityRouter();

    public static ActivityRouter get() {
      return INSTANCE;
    }
  }

  public static ActivityRouter shared() {
    return ActivityRouter.SingletonHolder.get();
  }

  public ActivityRouter() {
  }

  public AdLoader getAdLoader() {
    return adLoader;
  }

  public Adapter getAdapter() {
    return adapter;
  }

  public SettingsModel getSettingsModel() {
    return settingsModel;
  }

  /**
   * Goes through shared() rather than this, so the code always lands in the shared instance and
   * passes record's threshold check.
   */
  public void setCode(int code) {
    Bundle bundle = new Bundle();
    bundle.putInt(StringDecoder.decode(""), code);
    shared().record(bundle);
  }

  /**
   * A failed configuration parse is rethrown unchecked before anything is posted, so the caller
   * sees it and no setup is queued. The started check here only skips repeat work, because started
   * is set later on the posted runnable.
   */
  public void init(String config) {
    if (!AlexThreshold.ENABLE_ALEX.isEnable()) {
      return;
    }

    if (started) {
      return;
    }
    try {
      settingsModel = new SettingsModel(config);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }

    providers.post(new Runnable() {
      @Override
      public void run() {
        // Checked again because several init calls can each post a runnable before the first one
        // runs.
        if (started) return;

        // started is set only after initAll returns, so if initAll throws, started stays false.
        initAll();
        started = true;
        // Debug mode merges stored events first and uses 500 ms; otherwise the delay is 3500 ms.
        // Every worker below is then scheduled with that same delay.
        long delay;
        if (AppSdk.isDebugMode()) {
          EventStore.mergeEventsL();
          EventStore.mergeEventsA();
          EventStore.mergeEventsLAlt();
          EventStore.mergeEventsLAlt2();
          delay = 500L;
          providers.sendDelayed(StringDecoder.decode(""), delay);
        } else {
          delay = 3500L;
          providers.sendDelayed(StringDecoder.decode(""), delay);
        }
        sender.sendDelayed(StringDecoder.decode(""), delay);
        fourType.scheduleDelayed(StringDecoder.decode(""), delay);
        adapter.scheduleDelayed(StringDecoder.decode(""), delay);
        adLoader.scheduleDelayed(StringDecoder.decode(""), delay);
        batchWorker.scheduleDelayed(StringDecoder.decode(""), delay);
        // Startup passes check code 0; the receiver passes 1 and 3 for its two actions.
        thresholdChecker.sendCheck(0);
      }

      private void initAll() {
        AlexThreshold.init();
        Context context = AppSdk.getContext();

        // One receiver serves all three actions. Only the third registration is guarded, so if it
        // throws, the first two stay registered.
        AgreementCallback callback = new AgreementCallback();
        context.registerReceiver(callback, new IntentFilter(ConfigStrings.NAME));
        context.registerReceiver(callback, new IntentFilter(ConfigStrings.KEY));
        try {
          context.registerReceiver(callback, new IntentFilter(ConfigStrings.TAG));
        } catch (Exception e) {
        }

        collectAll();

        // The stored count is only ever raised. With a stored 5 and version 7 it becomes 7; with a
        // stored 9 it stays 9.
        FlagStore.setEnabled(PackageHelper.isFreshInstall(context));
        int currentVersionCode = settingsModel.getVersionCode();
        if (FlagStore.getCount() < currentVersionCode) {
          FlagStore.setCount(currentVersionCode);
        }

        if (isScreenOn(context)) {
          lastElapsed.set(SystemClock.elapsedRealtime());
        }

        initPrefs();

        if (AppSdk.isDebugMode()) {
          providers.scheduleReport();
        }
      }

      private void collectAll() {
        collectStrings(PreloadRegistrar.class);
        collectStrings(ConfigStrings.class);
      }

      // Adds the values of public String fields whose names start with the decoded prefix.
      private void collectStrings(Class<?> clazz) {
        // getFields returns public fields, inherited ones included. field.get(null) fails on a
        // non-static field; the exception is caught and that field is skipped.
        for (Field field : clazz.getFields()) {
          if (field.getType() != String.class) continue;
          try {
            String value = (String) field.get(null);
            String name = field.getName();
            if (name.startsWith(StringDecoder.decode(""))) {
              stringKeys.add(value);
            }
          } catch (Exception ignored) {
          }
        }
      }
    });
  }

  /**
   * Forwards the bundle to agreementProvider only when the threshold flag is on.
   */
  public void record(Bundle extra) {
    if (!AlexThreshold.ENABLE_ALEX.isEnable()) {
      return;
    }

    if (agreementProvider != null) {
      agreementProvider.record(extra);
    }
  }

  /**
   * Cancels the timeout that pause schedules on providers.
   */
  public void stop() {
    if (providers != null) {
      providers.cancelTimeout();
    }
  }

  public void pause() {
    if (providers != null) {
      providers.scheduleTimeout();
    }
  }

  /**
   * Unlike sendEvent, this never changes the name in test mode, and the event goes to providers
   * instead of sender.
   */
  public void sendToProviders(String name, int kind, Bundle params, int priority,
      int type, long timestamp, boolean transform, boolean milestone,
      String screen, String method) {
    L event = buildEvent(
        kind, name, params, priority, type, timestamp, transform, milestone, screen, method);
    providers.sendItem(event, type);
  }

  public FourType getFourType() {
    return fourType;
  }

  public ThresholdChecker getThresholdChecker() {
    return thresholdChecker;
  }

  /**
   * Null collectors and calls made while the threshold flag is off are ignored.
   */
  public void addCollector(Alex.ParamsCollector collector) {
    if (!AlexThreshold.ENABLE_ALEX.isEnable()) {
      return;
    }

    if (collector != null) {
      collectors.add(collector);
    }
  }

  /**
   * Each collector gets a fresh bundle, added to the list before collect runs, so data written
   * before a checked exception still gets merged. Unchecked exceptions propagate to the caller.
   * Later bundles overwrite earlier keys: if A puts x=1 and B puts x=2, the result has x=2. Next,
   * each initializer fills old, which is merged into t. Because t is never cleared, b receives the
   * accumulated result. An exception stops the remaining initializers but keeps what was already
   * merged.
   */
  public Bundle collectBundle() {
    int size = collectors.size();
    List<Bundle> collected = new ArrayList<Bundle>(size);
    for (int i = 0; i < size; i++) {
      try {
        Bundle data = new Bundle(20);
        collected.add(data);
        collectors.get(i).collect(data);
      } catch (Exception e) {
        if (e instanceof RuntimeException) {
          throw (RuntimeException) e;
        }
      }
    }

    Bundle b = new Bundle();
    int collectedSize = collected.size();
    for (int i = 0; i < collectedSize; i++) {
      b.putAll(collected.get(i));
    }
    Bundle old = new Bundle();
    Bundle t = new Bundle();
    try {
      for (ParamRegistry.Initializer j : ParamRegistry.getInitializers()) {
        j.apply(old, AppSdk.getContext());
        BundleUtil.mergeBundles(t, old);
        b.putAll(t);
        old.clear();
      }
    } catch (Exception ignored) {
    }
    return b;
  }

  /**
   * Passes the key straight to providers without a threshold check.
   */
  public void setKey(String key) {
    providers.sendPayload(key);
  }

  /**
   * In test mode a decoded suffix is appended to the name; the built event then goes to sender.
   */
  public void sendEvent(String name, int kind, Bundle params, int priority,
      int type, long timestamp, boolean transform, boolean milestone,
      String screen, String method) {
    L event = buildEvent(
        kind,
        TestMode.isEnabled(AppSdk.getContext()) ? name + StringDecoder.decode("") : name,
        params,
        priority,
        type,
        timestamp,
        transform,
        milestone,
        screen,
        method);
    sender.sendItem(event, type);
  }

  /**
   * The header fields come from AppSdk and the network type. A null params is replaced with a new
   * bundle; a bundle the caller passes in is changed in place by the puts below.
   */
  public final L buildEvent(int kind, String name, Bundle params, int priority,
      int type, long timestamp, boolean transform, boolean milestone,
      String screen, String method) {
    L event = new L();
    event.setEN(kind);
    event.setMN(name);
    event.setET(timestamp);
    event.setNT(TokenFactory.getNetworkType(AppSdk.getContext()));
    event.setVC(AppSdk.getSdkVersion());
    event.setVN(AppSdk.getVersionName());
    event.setCI(AppSdk.getChannelId());
    if (params == null) {
      params = new Bundle();
    }
    params.putBoolean(StringDecoder.decode(""), FlagStore.isEnabled());
    params.putBoolean(StringDecoder.decode(""), CarrierInfo.hasSim(AppSdk.getContext()));
    ParamRegistry.IdSource idSource = ParamRegistry.getIdSource();
    if (idSource != null) {
      String id = idSource.getId();
      if (!TextUtils.isEmpty(id)) {
        params.putString(StringDecoder.decode(""), id);
      }
    }
    if (TestMode.isEnabled(AppSdk.getContext())) {
      params.putString(StringDecoder.decode(""),
          PackageHelper.getAppLabel(AppSdk.getContext()));
      params.putString(StringDecoder.decode(""), PackageHelper.getModel());
      params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
    }
    params.putString(StringDecoder.decode(""), screen);
    params.putString(StringDecoder.decode(""), method);
    JSONObject json = new JSONObject();
    for (String key : params.keySet()) {
      try {
        // org.json drops a key put with a null value, so nulls are replaced to keep the key
        // present. A key whose value JSONObject rejects is skipped.
        json.put(key, params.get(key) == null ? StringDecoder.decode("") : params.get(key));
      } catch (JSONException e) {
      }
    }
    // The parameters travel compressed and Base64-encoded.
    try {
      event.setEV(Base64.encodeToString(
          DeflateUtils.compress(json.toString().getBytes(StringDecoder.decode(""))),
          Base64.NO_WRAP));
    } catch (UnsupportedEncodingException e) {
      // If the charset is unsupported, EV stays unset but the event is still returned.
      e.printStackTrace();
    }
    return event;
  }

  /**
   * Returns 0 when the threshold flag is off; otherwise stores the count and returns the new sum.
   * For counts {1:2, 4:3}, trackCount(1,5) returns 8.
   */
  public int trackCount(int key, int count) {
    if (!AlexThreshold.ENABLE_ALEX.isEnable()) {
      return 0;
    }

    if (counts != null) {
      counts.put(key, count);
    }
    return totalCount();
  }

  public final int totalCount() {
    int total = 0;
    if (counts != null) {
      for (int i = 0; i < counts.size(); i++) {
        total += counts.valueAt(i);
      }
    }
    return total;
  }

  // Any display that is not off counts as a screen that is on.
  public final boolean isScreenOn(Context context) {
    // Below KITKAT_WATCH it asks PowerManager instead. If the service lookup fails it returns
    // false, and with no displays it also returns false. A failure reading one display's state
    // stops the loop but keeps any true already found. Doze and other non-off states count as on.
    boolean on = false;
    Display[] displays;
    try {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
        PowerManager p = (PowerManager) context
            .getSystemService(StringDecoder.decode(""));
        return p.isScreenOn();
      }
      DisplayManager manager = (DisplayManager) context
          .getSystemService(StringDecoder.decode(""));
      displays = manager.getDisplays();
    } catch (Exception e) {
      return false;
    }
    for (Display display : displays) {
      try {
        if (display.getState() != Display.STATE_OFF) {
          on = true;
        }
      } catch (Exception e) {
        break;
      }
    }
    return on;
  }

  public final void initPrefs() {
    // Guarded by a stored flag, so this block runs once per prefs store. In debug mode on a
    // non-fresh install, it first resets the saved time to 0.
    if (!PrefsStore.getBoolean(StringDecoder.decode(""), false)) {
      if (!PackageHelper.isFreshInstall(AppSdk.getContext())
          && AppSdk.isDebugMode()) {
        FlagStore.saveTime(0L);
      }

      PrefsStore.putBoolean(StringDecoder.decode(""), true);
    }

    // This part is not guarded by the stored flag, so the event is logged on every initPrefs call
    // while the gate is enabled.
    if (FeatureGate.isEnabled()) {
      Bundle bundle = new Bundle();
      bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
      bundle.putString(StringDecoder.decode(""), SystemInfo.getName());
      bundle.putInt(StringDecoder.decode(""), TaskManager.getTaskCount());

      AnalyticsHolder.getTracker().logEvent(67301493, bundle);
    }
  }

  public ApplicationHolder getProviders() {
    return providers;
  }

  public OneType getSender() {
    return sender;
  }

  public EventBatchWorker getBatchWorker() {
    return batchWorker;
  }

  public boolean isStarted() {
    return started;
  }

  /**
   * An inner class so it can reach this router's workers. The NAME action reschedules every worker
   * at 500 ms, records a bundle carrying 128, and reports. TAG does similar work, but only when an
   * active network is available. Any other action returns without work.
   */
  public class AgreementCallback extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent == null) {
        return;
      }
      String action = intent.getAction();
      if (action == null) {
        return;
      }
      if (action.equals(ConfigStrings.NAME)) {
        if (AppSdk.isDebugMode()) {
          AnalyticsHolder.logTexts(StringDecoder.decode(""), null, null, null, null);
        }
        providers.sendDelayed(StringDecoder.decode(""), 500);
        sender.sendDelayed(StringDecoder.decode(""), 500);
        thresholdChecker.sendCheck(1);
        providers.scheduleBatch(null);
        fourType.scheduleDelayed(StringDecoder.decode(""), 500);
        adapter.scheduleDelayed(StringDecoder.decode(""), 500);
        adLoader.scheduleDelayed(StringDecoder.decode(""), 500);
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(""), 128);
        agreementProvider.record(bundle);
        ErrorReporter.reportEvent(context, settingsModel,
            StringDecoder.decode(""));
      } else {
        if (!action.equals(ConfigStrings.TAG) || context == null) {
          return;
        }
        ConnectivityManager cm;
        try {
          cm = (ConnectivityManager) context
              .getSystemService(StringDecoder.decode(""));
          if (cm == null) {
            return;
          }
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
        NetworkInfo info = null;
        try {
          // An exception here leaves info null, which leads to the early return below.
          info = cm.getActiveNetworkInfo();
        } catch (Exception e) {
        }
        if (info == null || !info.isAvailable()) {
          return;
        }
        // Unlike the NAME branch, this branch records no bundle and logs nothing in debug mode.
        thresholdChecker.sendCheck(3);
        providers.scheduleBatch(null);
        providers.sendDelayed(StringDecoder.decode(""), 500);
        sender.sendDelayed(StringDecoder.decode(""), 500);
        fourType.scheduleDelayed(StringDecoder.decode(""), 500);
        adapter.scheduleDelayed(StringDecoder.decode(""), 500);
        adLoader.scheduleDelayed(StringDecoder.decode(""), 500);
        ErrorReporter.reportEvent(context, settingsModel,
            StringDecoder.decode(""));
      }
    }
  }
}
