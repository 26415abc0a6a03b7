/*
 * Combines activity routing and agreement provisioning into the single delegate type PasteManager
 * stores.
 */
package com.weldeza.bridge.paster.itf;

import androidx.annotation.Keep;

import core.base.paste.api.paste.ActivityRouter;
import core.base.paste.api.paste.AgreementProvider;

@Keep
public interface IPaste extends ActivityRouter, AgreementProvider {


}
