/*
 * Shows a list of permission rows and reloads it each time the screen resumes. onCreate wires the
 * back button and a RecyclerView adapter, then observes the view model's liveList so each
 * published list replaces the adapter contents. onResume triggers loadPermissions, which fills
 * that LiveData. Clicks are routed through static companion helpers that receive the activity
 * explicitly.
 */
package com.weldeza.stepcount.wp.permission

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.data.cache.viewmodel.ViewModelFactory as AppViewModelFactory
import app.data.cache.live.LiveDataUtils
import app.ui.host.SecureActivity
import app.setup.main.ui.LayoutIds
import app.setup.main.ui.ViewIds
import app.ui.adapter.AgreementCallback
import app.core.util.AgreementProvider
import com.chad.library.adapter.base.BaseQuickAdapter

open class BasePermissionManagerActivity : SecureActivity() {

    /**
     * Created lazily through the app factory; first touched when onCreate registers the observer.
     */
    private val viewModel: PermissionManagerViewModel by viewModels { AppViewModelFactory.create(this) }
    private var adapter: AgreementCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityPermissionManager)

        val btnBack: ImageView? = findViewById(ViewIds.backButton)
        btnBack?.setOnClickListener { onBackClick(this, it) }

        val recyclerView: RecyclerView? = findViewById(ViewIds.recyclerView)
        // Without a RecyclerView the adapter stays null, and the observer below then drops every
        // list.
        recyclerView?.let { rv ->
            adapter = AgreementCallback().apply {
                setOnItemClickListener { a, v, pos ->
                    onItemClick(this@BasePermissionManagerActivity, a, v, pos)
                }
            }
            rv.adapter = adapter
        }

        // Each posted list fully replaces the adapter's rows.
        LiveDataUtils.observe(this, viewModel.liveList) { list ->
            adapter?.setList(list)
        }
    }

    // Looks a view up by id; subclasses may cache the lookups.
    open fun findView(id: Int): View? = findViewById(id)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after onCreate's observer exists, so the rows are rebuilt when the
        // user returns to the screen.
        viewModel.loadPermissions()
    }

    private companion object {
        fun onBackClick(
            activity: BasePermissionManagerActivity,
            view: View,
        ) {
            activity.onBackPressed()
        }
        fun onItemClick(
            activity: BasePermissionManagerActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // Every row, whatever its position, makes the same launch call with the activity.
            AgreementProvider.launch(activity)
        }
    }
}
