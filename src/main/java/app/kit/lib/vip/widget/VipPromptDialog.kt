package app.kit.lib.vip.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.mine.ui.dialog.LayoutIds
import app.mine.ui.dialog.ViewIds
import app.ui.decor.dialog.PopupDialog

/** Offers a reward ad instead of buying: its confirm button runs the callback, its close button just closes. */
class VipPromptDialog(context: Context, private val onConfirm: () -> Unit) : PopupDialog(
    context,
    LayoutInflater.from(context).inflate(LayoutIds.vipPrompt, FrameLayout(context)),
    ViewGroup.LayoutParams.MATCH_PARENT
) {
    init {
        contentView.findViewById<android.view.View>(ViewIds.promptConfirm)?.setOnClickListener {
            dismiss()
            onConfirm()
        }
        contentView.findViewById<android.view.View>(ViewIds.promptClose)?.setOnClickListener { dismiss() }
    }
}
