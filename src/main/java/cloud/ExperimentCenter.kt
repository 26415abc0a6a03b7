/*
 * Keeps a set of experiment records in memory and coordinates their start and finish across the
 * app's processes through broadcasts scoped to the app package. initialize must run first: it
 * registers the receiver for the three actions, registers the payload supplier with ConfigManager
 * and loads the stored records in the background. beginMatchingExperiments sends a begin broadcast
 * for each matching record. Each process's receiver then calls startExperiment, which locks the
 * record; only the main process saves it and reports the event. updateExperiments merges a fresh
 * list into the set, saves it, tells other processes to reload and finishes locked records that
 * disappeared.
 */
package cloud

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.core.AppSdk
import app.prefs.store.ConfigManager
import app.download.CacheQueue
import app.download.BarcodeData
import app.download.CloudExecutors
import app.download.ConfigStore
import app.download.Notifier
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Centralized experiment lifecycle management.
 */
object ExperimentCenter {

    /**
     * Shared between receiver callbacks and background coroutines. Every reader copies it under
     * synchronized(experiments) and iterates the copy. The copy holds the same record objects, so
     * flag changes made through a copy also reach this set.
     */
    private val experiments = HashSet<BarcodeData>()

    // Only processes other than the main one reload the experiments from the local store.
    fun reloadExperimentDataFromLocal() {
        if (!AppSdk.isMainProcess()) {
            GlobalScope.launch(CloudExecutors.dispatcher()) {
                // Clearing and refilling under one lock means no reader ever copies a half-loaded
                // set.
                synchronized(experiments) {
                    experiments.clear()
                    experiments.addAll(CacheQueue.load())
                }
            }
        }
    }

    fun hasActiveExperiment(trigger: String): Boolean {
        val snapshot = HashSet<BarcodeData>().apply {
            synchronized(experiments) {
                addAll(experiments)
            }
        }
        // Only the tag and expiry are checked, so an unlocked record still counts as active here.
        return snapshot.any { trigger in it.tags && !it.isExpired() }
    }

    fun initialize() {
        val appContext = AppSdk.getContext()
        val receiver = ExperimentReceiver()
        // These are the actions sent by beginMatchingExperiments, updateExperiments and
        // finishExperiment. Each sender also sets the package, and the receiver is registered not
        // exported.
        val filter = IntentFilter("action_experiment_begin").apply {
            addAction("act_exper_data_reload")
            addAction("action_experiment_finish")
        }
        ContextCompat.registerReceiver(appContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        ConfigManager.registerPayloadSupplier(PayloadSupplier)
        // This load adds without clearing and runs asynchronously, so calls made right after
        // initialize may still see an empty set.
        GlobalScope.launch(CloudExecutors.dispatcher()) {
            synchronized(experiments) {
                experiments.addAll(CacheQueue.load())
            }
        }
    }

    fun beginMatchingExperiments(trigger: String) {
        val snapshot = HashSet<BarcodeData>().apply {
            synchronized(experiments) {
                addAll(experiments)
            }
        }
        val candidates = ArrayList<BarcodeData>()
        for (record in snapshot) {
            // A record that is already locked is skipped, so repeating the same trigger does not
            // begin it twice.
            if (!record.locked && trigger in record.tags && !record.isExpired()) {
                candidates.add(record)
            }
        }
        for (record in candidates) {
            // Candidates are marked unsaved before any broadcast goes out. The records are shared
            // objects, so this process's startExperiment sees them as unsaved.
            record.persistent = false
        }
        for (record in candidates) {
            val intent = Intent("action_experiment_begin").apply {
                `package` = AppSdk.getContext().packageName
                putExtra("ext_fid", record.name)
                putExtra("ext_lid", record.path)
                putExtra("ext_vid", record.key)
            }
            // A failing sendBroadcast is swallowed, so the remaining candidates are still sent.
            runCatching {
                AppSdk.getContext().sendBroadcast(intent)
            }
        }
    }

    fun startExperiment(fid: String?, lid: String?, vid: String?) {
        // If any of the three ids is null, the call does nothing at all.
        if (fid == null || lid == null || vid == null) return
        val snapshot = HashSet<BarcodeData>().apply {
            synchronized(experiments) {
                addAll(experiments)
            }
        }
        val matched = snapshot.firstOrNull {
            !it.locked &&
                it.name == fid &&
                it.path == lid &&
                it.key == vid
        }
        // If no unlocked record matches, nothing is changed here. The main process still saves
        // pending records and reports "begin" for the given ids.
        if (matched != null) {
            matched.persistent = false
            matched.locked = true
        }
        if (AppSdk.isMainProcess()) {
            // Collects every locked record not yet saved, not only the one matched above.
            val starters = snapshot.filterTo(ArrayList()) { it.locked && !it.persistent }
            GlobalScope.launch(CloudExecutors.dispatcher()) {
                val saved = CacheQueue.persistAll(starters, true)
                // persistent is set to true only after a successful save. A failed save leaves the
                // records to be picked up by the next startExperiment call.
                if (saved) {
                    for (record in starters) {
                        record.persistent = true
                    }
                }
            }
            // The event is reported right away, without waiting for the background save.
            reportExperimentEvent(fid, lid, vid, "begin")
        }
    }

    fun reportExperimentEvent(fid: String?, lid: String?, vid: String?, action: String) {
        val payload = Bundle().apply {
            putString("action_s", action)
            putString("fid_s", fid)
            putString("lid_s", lid)
            putString("vid_s", vid)
        }
        AppSdk.sendMessage(Notifier.getKey(), 84017269, payload)
    }

    /**
     * latest is changed in place; on return it holds the whole merged set.
     */
    fun updateExperiments(latest: ArrayList<BarcodeData>) {
        val previous = HashSet<BarcodeData>()
        val merged = HashSet<BarcodeData>()
        synchronized(experiments) {
            previous.addAll(experiments)
            merged.addAll(experiments)
        }

        // A size difference alone marks the update as changed, for example 3 held records against
        // 4 incoming.
        var dirty = merged.size != latest.size
        // Records are matched by BarcodeData equality. removed holds the records that are kept in
        // memory but absent from latest.
        val removed = merged.subtract(latest)
        val removedStarted = ArrayList<BarcodeData>()
        for (record in removed) {
            if (record.locked) {
                removedStarted.add(record)
            }
        }
        if (merged.removeAll(removed) || dirty) {
            dirty = true
        }

        for (item in merged) {
            // Every record left in merged is equal to some element of latest, so indexOf finds it.
            // Only expiresAt and tags are copied over, so the existing object keeps its locked and
            // persistent state.
            val source = latest[latest.indexOf(item)]
            if (item.expiresAt != source.expiresAt) {
                item.expiresAt = source.expiresAt
                dirty = true
            }
            if (item.tags != source.tags) {
                item.tags = source.tags
                dirty = true
            }
        }

        // After this step latest holds only new records. For example, held {A,B,C} and incoming
        // [B,C,D] leave merged {B,C} and latest [D].
        latest.removeAll(merged)
        for (fresh in latest) {
            // A new record whose flags equal 1 is started directly in the calling process, with no
            // begin broadcast.
            if (fresh.flags.toInt() == 1) {
                fresh.locked = true
                reportExperimentEvent(fresh.name, fresh.path, fresh.key, "begin")
            }
        }

        if (merged.addAll(latest) || dirty) {
            dirty = true
        }

        latest.clear()
        latest.addAll(merged)
        // The whole merged set is written, and every record is marked saved only if saveAll
        // succeeds.
        val saved = CacheQueue.saveAll(latest)
        if (saved) {
            for (record in latest) {
                record.persistent = true
            }
        }

        if (dirty) {
            // Other processes react to this broadcast by reloading from the store; the main
            // process ignores it.
            val reload = Intent("act_exper_data_reload").apply {
                `package` = AppSdk.getContext().packageName
            }
            runCatching {
                AppSdk.getContext().sendBroadcast(reload)
            }

            // Previously held records that are no longer present. Only those that were locked are
            // finished; in the example above, A is finished only if it was locked.
            val finished = previous.subtract(merged)
            val finishedStarted = ArrayList<BarcodeData>()
            for (record in finished) {
                if (record.locked) {
                    finishedStarted.add(record)
                }
            }
            for (record in finishedStarted) {
                finishExperiment(record)
            }
        }

        // The shared set is replaced only at the end, so readers see the old set until the whole
        // update is done.
        synchronized(experiments) {
            experiments.clear()
            experiments.addAll(merged)
        }
    }

    /**
     * Clears the flags on this object and reports "finish". The broadcast then lets every process
     * clear its own matching record.
     */
    fun finishExperiment(record: BarcodeData) {
        record.locked = false
        record.persistent = false
        reportExperimentEvent(record.name, record.path, record.key, "finish")
        val intent = Intent("action_experiment_finish").apply {
            `package` = AppSdk.getContext().packageName
            putExtra("ext_fid", record.name)
            putExtra("ext_lid", record.path)
            putExtra("ext_vid", record.key)
        }
        runCatching {
            AppSdk.getContext().sendBroadcast(intent)
        }
    }

    fun buildPayload(): String? {
        val snapshot = HashSet<BarcodeData>().apply {
            synchronized(experiments) {
                addAll(experiments)
            }
        }

        val expired = ArrayList<BarcodeData>()
        for (record in snapshot) {
            // Building the payload has a side effect: locked records that have expired are
            // finished here.
            if (record.locked && record.isExpired()) {
                expired.add(record)
            }
        }
        for (record in expired) {
            finishExperiment(record)
        }

        val active = ArrayList<BarcodeData>()
        for (record in snapshot) {
            if (record.locked && !record.isExpired()) {
                active.add(record)
            }
        }
        // Returns null rather than an empty array when no locked, unexpired record remains.
        if (active.isEmpty()) return null

        // The result has the form [{"fid":…,"lid":…,"vid":…}, …], with one object per active
        // record.
        val array = JSONArray()
        for (record in active) {
            val item = JSONObject()
            item.put("fid", record.name)
            item.put("lid", record.path)
            item.put("vid", record.key)
            array.put(item)
        }
        return array.toString()
    }

    /**
     * Lets ConfigManager fetch the payload on demand through buildPayload.
     */
    private object PayloadSupplier : ConfigManager.StringSupplier {
        override fun get(): String? = buildPayload()
    }

    class ExperimentReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            if ("action_experiment_begin" == intent.action) {
                val fid = intent.getStringExtra("ext_fid")
                val lid = intent.getStringExtra("ext_lid")
                val vid = intent.getStringExtra("ext_vid")
                startExperiment(fid, lid, vid)
                return
            }
            // The main process receives this broadcast too, but reloadExperimentDataFromLocal
            // ignores it there.
            if ("act_exper_data_reload" == intent.action) {
                reloadExperimentDataFromLocal()
                return
            }
            if ("action_experiment_finish" == intent.action) {
                val fid = intent.getStringExtra("ext_fid")
                val lid = intent.getStringExtra("ext_lid")
                val vid = intent.getStringExtra("ext_vid")
                val snapshot = HashSet<BarcodeData>().apply {
                    synchronized(experiments) {
                        addAll(experiments)
                    }
                }
                // Unlike startExperiment, the match here ignores locked, so an already unlocked
                // record is also cleared.
                val matched = snapshot.firstOrNull {
                    it.name == fid && it.path == lid && it.key == vid
                }
                val finished = matched?.also {
                    it.persistent = false
                    it.locked = false
                    // Every process removes the record's tags from ConfigStore. Only the main
                    // process saves the record and removes its tags from CacheQueue.
                    ConfigStore.removeKeys(it.tags)
                }
                if (finished != null && AppSdk.isMainProcess()) {
                    GlobalScope.launch(CloudExecutors.dispatcher()) {
                        CacheQueue.persistAll(listOf(finished), false)
                        CacheQueue.remove(finished.tags)
                    }
                }
            }
        }
    }
}
