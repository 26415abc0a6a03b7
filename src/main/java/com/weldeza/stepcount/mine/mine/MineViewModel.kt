/*
 * A view model that wraps the AccountApi login and bind calls and publishes their outcomes as
 * LiveData. The login outcome is read through loadData().
 */
package com.weldeza.stepcount.mine.mine

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.api.AccountApi
import app.init.registry.ServiceLocator
import com.weldeza.common_data.viewmodel.BaseViewModel
import account.store.DbMigrator

class MineViewModel : BaseViewModel() {

    val bindResult = MutableLiveData<Boolean>()
    private val loginResult = MutableLiveData<Boolean>()

    // 登录: the result reaches the page through loadData()
    fun login(activity: Activity) {
        // Both outcomes, true and false, are forwarded to observers.
        ServiceLocator.get(AccountApi::class.java).login(activity) { success -> loginResult.value = success }
    }

    fun loadData(): LiveData<Boolean> = loginResult

    // 绑定微信
    fun bindWechat(activity: Activity) {
        // A failed bind emits nothing, so bindResult only ever carries true, and that value is set
        // after migrate is called.
        ServiceLocator.get(AccountApi::class.java).bind(activity) { success ->
            if (success) {
                DbMigrator.migrate(activity)
                bindResult.value = true
            }
        }
    }
}
