package app.kit.core.factory

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The factory of the VIP screen's view models: each is made with its no-argument constructor. */
object ViewModelFactoryProvider {
    fun provideFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
}
