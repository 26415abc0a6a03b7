package com.weldeza.stepcount.project

import android.app.Application
import com.tencent.tinker.entry.ApplicationLike
import com.weldeza.bridge.paster.PasteManager
import core.app.ui.splash.ApplicationHolder

/** The set-up that may only run after the user agreed: now if they already have, else at their yes. */
object AgreeAgreementInit {
    fun start(app: Application, like: ApplicationLike) {
        ApplicationHolder.whenReady {
            PasteManager.INSTANCE.agreeAgreementBusinessInit(app)
            PasteManager.INSTANCE.agreeAgreementWithAllInit(app)
        }
    }
}
