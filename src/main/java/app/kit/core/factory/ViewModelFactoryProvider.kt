package app.kit.core.factory

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.data.cache.viewmodel.ViewModelFactory

/** The factory of the VIP screens' view models: the app's factory, which hands each its repository. */
object ViewModelFactoryProvider {
    fun provideFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory = ViewModelFactory.create(owner as Context)
}
