/*
 * Holds the application's Koin module, built once when the object is first accessed. It also holds
 * the two factory functions that module uses to create ConfigHolder and GooglePayManager from
 * dependencies resolved out of the calling scope.
 */
package app.data.holder

import org.koin.core.module.Module
import tracking.AnalyticsTracker
import android.content.Context
import app.core.callback.ResultCallback
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

object DiModules {
    @JvmField
    val appModule: Module

    init {
        val moduleBuilder = DiModuleBuilder(0)
        val module = Module()
        // Case 0 registers all definitions into the empty module before it is published through
        // appModule.
        moduleBuilder.invoke(module)
        appModule = module
    }

    class RepositoryFactory(arity: Int) : Lambda<ConfigHolder>(arity), (Scope, ParametersHolder) -> ConfigHolder {
        override fun invoke(p1: Scope, p2: ParametersHolder): ConfigHolder {
            // Resolves the tracker by class with no qualifier, and Koin throws if no definition
            // exists.
            val analyticsTracker = p1.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            return ConfigHolder(analyticsTracker)
        }
    }

    class ManagerFactory(arity: Int) : Lambda<GooglePayManager>(arity), (Scope, ParametersHolder) -> GooglePayManager {
        override fun invoke(p1: Scope, p2: ParametersHolder): GooglePayManager {
            val context = p1.get<Context>(Context::class, null, null)
            val gson = p1.get<Gson>(Gson::class, null, null)
            // ConfigHolder is a factory definition, so this call creates a fresh instance for the
            // manager.
            val configHolder = p1.get<ConfigHolder>(ConfigHolder::class, null, null)
            val analyticsTracker = p1.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
            val resultCallback = p1.get(ResultCallback::class, null, null) as ResultCallback

            return GooglePayManager(
                context as Context,
                gson as Gson,
                configHolder as ConfigHolder,
                analyticsTracker as AnalyticsTracker,
                resultCallback,
            )
        }
    }
}
