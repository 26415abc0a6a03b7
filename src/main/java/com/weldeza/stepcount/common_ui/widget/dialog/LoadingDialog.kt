/*
 * Shows a loading popup that the user cannot cancel, with an optional message, and can close
 * itself after a delay. show ignores repeat calls and, when autoDismiss is set, schedules
 * closeCallback. onDismiss cancels that pending close and then runs the caller's dismissCallback.
 * To change the text later, set message and call updateMessage.
 */
package com.weldeza.stepcount.common_ui.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.lib.ui.common.R
import app.ui.decor.dialog.PopupDialog
import com.weldeza.stepcount.tools.cancelDelayed
import com.weldeza.stepcount.tools.postDelayed

class LoadingDialog @JvmOverloads constructor(
    context: Context,
    var message: String? = null,
    private val dismissCallback: (() -> Unit)? = null,
    private val autoDismiss: Boolean = false
) : PopupDialog(
    context,
    LayoutInflater.from(context)
        .inflate(R.layout.dialog_loading, FrameLayout(context)),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0,
    0.3f
), DialogInterface.OnDismissListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        this.setOnDismissListener(this)
        this.updateMessage()
    }
    /**
     * Checks isShowing so that a delayed run does nothing if the dialog is already closed.
     */
    private val closeCallback: () -> Unit = {
        if (this.isShowing) {
            this.dismiss()
        }
    }
    override fun onDismiss(dialog: DialogInterface?) {
        // Cancels first, so a pending auto-close cannot outlive this dismissal.
        cancelDelayed(closeCallback)
        dismissCallback?.invoke()
    }

    override fun show() {
        // Returning early keeps a second show from posting another delayed close.
        if (this.isShowing) return
        super.show()
        // Closes the dialog by itself after five seconds
        if (autoDismiss) {
            postDelayed(5000L, closeCallback)
        }
    }

    fun updateMessage() {
        // A null or empty message leaves the TextView unchanged.
        if (!TextUtils.isEmpty(message)) {
            findViewById<TextView>(R.id.text)?.text = message
        }
    }

    companion object
}
