package app.kit.lib.core

import app.cloud.config.CloudFacade

/** The VIP page's texts from the cloud config: the title's size, the title, the pay button's text (empty: the layout's). */
object ConfigHolder {
    fun getTextSize(): String = CloudFacade.instance.getString("vip_title_size", "") ?: ""

    fun getTitle(): String = CloudFacade.instance.getString("vip_title", "") ?: ""

    fun getIntro(): String = CloudFacade.instance.getString("vip_intro", "") ?: ""
}
