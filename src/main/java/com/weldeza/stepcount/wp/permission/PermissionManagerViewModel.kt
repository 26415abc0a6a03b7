/*
 * Builds the rows for the permission screen on viewModelScope and publishes them through liveList,
 * which the activity observes. Each row pairs a title and a description string id, and the rows
 * depend on hasPermission checks.
 */
package com.weldeza.stepcount.wp.permission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.battery.bridge.AppUtils as BarcodeResult2
import app.setup.main.ui.StringIds
import app.ui.adapter.ServiceRequest
import app.tracker.support.util.StringDecoder
import com.weldeza.common_data.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import app.core.AppSdk

class PermissionManagerViewModel : BaseViewModel() {
    val liveList = MutableLiveData<List<ServiceRequest>>()

    fun loadPermissions() {
        viewModelScope.launch {
            val list = mutableListOf<ServiceRequest>()
            // Added unconditionally, so the list is never empty.
            list.add(ServiceRequest(StringIds.activityRecognitionTitle, StringIds.activityRecognitionDesc))
            if (BarcodeResult2.hasPermission(AppSdk.context, StringDecoder.decode("")))
                list.add(ServiceRequest(StringIds.notificationTitle, StringIds.notificationDesc))
            // Location row is added at most once: the else-if check runs only when this one fails.
            if (BarcodeResult2.hasPermission(AppSdk.context, StringDecoder.decode("")))
                list.add(ServiceRequest(StringIds.locationTitle, StringIds.locationDesc))
            else if (BarcodeResult2.hasPermission(AppSdk.context, StringDecoder.decode("")))
                list.add(ServiceRequest(StringIds.locationTitle, StringIds.locationDesc))
            // A fresh list replaces the previous value on each load.
            liveList.value = list
        }
    }
}
