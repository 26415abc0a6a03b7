package com.weldeza.stepcount.mine.mine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.analytics.EventLog as EventLogger2
import app.camera.config.CameraLauncher
import app.init.registry.ServiceRegistry
import app.mine.ui.dialog.ItemIds
import app.mine.ui.dialog.LayoutIds
import app.mine.ui.dialog.ViewIds
import app.timer.CountdownHelper
import app.tracker.support.util.StringDecoder
import app.ui.decor.dialog.PopupDialog

class MineNewUserDialog(
    context: Context,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) : PopupDialog(
    context,
    LayoutInflater.from(context)
        .inflate(LayoutIds.dialogLayout, FrameLayout(context)),
    -1,
    -1, 0, 0.5f
) {
    private var countdown: CountdownHelper? = null

    override fun dismiss() {
        super.dismiss()
        countdown?.cancel()
        countdown = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        EventLogger2.logEvent(StringDecoder.decode(""), null)

        val cameraLauncher = ServiceRegistry.get(CameraLauncher::class.java)
        if (cameraLauncher.isEnabled()) {
            findViewById<ImageView>(ViewIds.cameraIcon)?.setImageResource(ItemIds.iconCamera)
        }

        findViewById<ImageView>(ViewIds.confirmImage)?.setOnClickListener {
            onConfirm.invoke()
            dismiss()
            EventLogger2.logEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
            )
        }

        findViewById<TextView>(ViewIds.countText)?.setOnClickListener {
            onCancel.invoke()
            dismiss()
            EventLogger2.logEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
            )
        }

        findViewById<TextView>(ViewIds.confirmText)?.setOnClickListener {
            onConfirm.invoke()
            dismiss()
        }

        initFiveCountDownTimer()
    }

    // 6秒倒计时
    fun initFiveCountDownTimer() {
        countdown = CountdownHelper(
            6000,
            1000,
            { remaining ->
                findViewById<TextView>(ViewIds.countText)?.text =
                    StringDecoder.decode("") + remaining + ""
            },
            {
                EventLogger2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                onCancel.invoke()
                dismiss()
            }
        ).also { it.start() }
    }
}
