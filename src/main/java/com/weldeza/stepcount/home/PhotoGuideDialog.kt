/*
 * Shows a popup that the user cannot cancel, with the image resource passed to the constructor and
 * a close button. onCreate binds the image and wires the button to dismiss. onDismiss removes any
 * delayed dismissCallback that is still pending.
 */
package com.weldeza.stepcount.home

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.decor.dialog.PopupDialog
import app.lib.ui.home.R
import com.weldeza.stepcount.tools.cancelDelayed
import app.obmevex.RoundedImageView

class PhotoGuideDialog(context: Context, private val imageRes: Int) : PopupDialog(
    context,
    LayoutInflater.from(context).inflate(R.layout.dialog_photo_guide, FrameLayout(context)),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0,
    0.3f
), DialogInterface.OnDismissListener {

    /**
     * Checks isShowing so that a late delayed call is harmless once the dialog is closed.
     */
    private val dismissCallback: () -> Unit = {
        if (this.isShowing) {
            this.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setCanceledOnTouchOutside(false)
        // The back key and outside taps cannot close it, so the close button is the user's way
        // out.
        this.setCancelable(false)
        this.setOnDismissListener(this)

        // The !! makes onCreate throw if the inflated layout lacks iv_photo or close_button.
        findViewById<RoundedImageView>(R.id.iv_photo)!!.setImageResource(imageRes)

        findViewById<TextView>(R.id.close_button)!!.setOnClickListener { _ ->
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        cancelDelayed(dismissCallback)
    }
}
