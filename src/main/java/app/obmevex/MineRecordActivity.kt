/*
 * Shows the records loaded through the AccountApi from ServiceRegistry as a categorized list.
 * onCreate sets the layout and makes the back button finish the activity. A coroutine then loads
 * the map off the main thread and, back on the main thread, gives its keys and the map to a
 * CategoryAdapter on the RecyclerView.
 */
package app.obmevex

import androidx.lifecycle.lifecycleScope
import app.mine.ui.dialog.LayoutIds
import app.mine.ui.dialog.ViewIds
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * MineRecordActivity: displays a RecyclerView of grouped records.
 * The records are loaded on the IO dispatcher.
 */
class MineRecordActivity : app.ui.host.SecureActivity() {

    companion object Launcher {
        /**
         * Builds an explicit intent for this activity with no extras.
         */
        fun newIntent(context: android.content.Context): android.content.Intent {
            return android.content.Intent(context, app.obmevex.MineRecordActivity::class.java)
        }
    }

    private var adapter: app.goods.adapter.CategoryAdapter? = null
    private val keys = ArrayList<String>()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.layoutRes16)
        val backButton = findViewById<android.widget.ImageView>(ViewIds.backButton)
        backButton?.setOnClickListener { finish() }

        // lifecycleScope cancels this coroutine when the activity is destroyed, so the views are
        // not touched after that.
        lifecycleScope.launch {
            val grouped = withContext(kotlinx.coroutines.Dispatchers.IO) {
                // A failed load leaves the list empty
                var records: java.util.HashMap<String, List<String>>? = null
                try {
                    records = app.init.registry.ServiceRegistry.get(
                        app.account.api.AccountApi::class.java
                    ).loadRecords(this@MineRecordActivity)
                } catch (e: Exception) {
                }
                records
            }
            // A null or empty map leaves the RecyclerView with no adapter.
            if (grouped != null && !grouped.isEmpty()) {
                // Rows follow the HashMap's iteration order, which is unspecified, so they are not
                // sorted.
                for (key in grouped.keys) {
                    keys.add(key)
                }
                adapter = app.goods.adapter.CategoryAdapter(grouped)
                adapter?.setList(keys)
                val rv = findViewById<androidx.recyclerview.widget.RecyclerView>(ViewIds.recyclerView)
                rv?.setAdapter(adapter)
            }
        }
    }
}
