package app.core.ui.extra.module

import android.content.Context
import app.base.component.launch.LaunchProvider
import app.base.component.service.ServiceProvider
import app.init.registry.Initializable
import app.init.registry.ServiceRegistry
import app.main.service.launch.LaunchTask
import app.account.api.AccountApi
import app.obmevex.SplashActivity
import app.tracker.support.UsageTracker
import app.tracker.support.consent.state.AgreementProvider as ConsentState

/** Registers the start-up services: the launcher, the home, the splash's cloud wait and the consent state (the ad module registers the preload). */
class ExtraModule : Initializable {
    override fun init(context: Context) {
        ServiceRegistry.register(LaunchProvider::class.java.name, object : LaunchProvider {
            override fun init(context: Context) {}
            override fun getActivityClass(): Class<*> = SplashActivity::class.java
        })
        ServiceRegistry.register(ServiceProvider::class.java.name, object : ServiceProvider {
            override fun init(context: Context) {}
            override fun get(): Class<*> = ServiceRegistry.get(AccountApi::class.java).getMainClass()
        })
        // The splash waits for the cloud's answer only when a cloud is configured; none is here.
        ServiceRegistry.register(UsageTracker::class.java.name, object : UsageTracker {
            override fun init(context: Context) {}
            override fun isEnabled() = false
        })
        ServiceRegistry.register(LaunchTask::class.java.name, object : LaunchTask {
            override fun init(context: Context) {}
            override fun start() {}
        })
        ConsentState().init(context)
    }
}
