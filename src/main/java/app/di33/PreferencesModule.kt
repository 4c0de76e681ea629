/*
 * Supplies Koin definitions for preference stores: coreModule registers four singles built by
 * Function2 provider classes, and selfServicePreferencesModule binds SelfServicePreferences to its
 * implementation. Each provider pulls an Android Application or Context from the scope by type
 * with no qualifier, so the container must already define those. Resolution happens on the first
 * request, not when the module loads.
 */
package app.di33

import android.app.Application
import android.content.Context
import my.beeline.hub.data.preferences.NotificationPermissionPreferencesImpl
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.data.preferences.SelfServicePreferencesImpl
import my.beeline.hub.data.preferences.TelcoPreferencesImpl
import my.beeline.hub.data.preferences.service.ServiceAgreementPreferencesImpl
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import preferences.ApplicationPreferences

object PreferencesModule {
    @JvmField
    val coreModule: Module = module {
        // Each single is created once per container on its first lookup and reused after that, so
        // every consumer shares one preferences object per type.
        single(definition = ApplicationProvider())
        single(definition = TelcoPreferencesProvider())
        single(definition = NotificationPermissionPreferencesProvider())
        single(definition = ServiceAgreementPreferencesProvider())
    }

    @JvmField
    val selfServicePreferencesModule: Module = module {
        // Registered under the interface type, so callers must ask for SelfServicePreferences;
        // get() resolves whatever type the SelfServicePreferencesImpl constructor expects.
        single<SelfServicePreferences> { SelfServicePreferencesImpl(get()) }
    }

    /**
     * Asks for Application rather than Context, so the container needs an Application definition
     * in particular.
     */
    class ApplicationProvider : Function2<Scope, ParametersHolder, ApplicationPreferences> {
    override fun invoke(scope: Scope, params: ParametersHolder): ApplicationPreferences {
        val application = scope.get<Application>(Application::class, null, null)
        return ApplicationPreferences(application)
    }
    }

    class NotificationPermissionPreferencesProvider : Function2<Scope, ParametersHolder, NotificationPermissionPreferencesImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationPermissionPreferencesImpl {
        val context = scope.get<Context>(Context::class, null, null)
        return NotificationPermissionPreferencesImpl(context)
    }
    }

    class ServiceAgreementPreferencesProvider : Function2<Scope, ParametersHolder, ServiceAgreementPreferencesImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ServiceAgreementPreferencesImpl {
        val context = scope.get<Context>(Context::class, null, null)
        return ServiceAgreementPreferencesImpl(context)
    }
    }

    class TelcoPreferencesProvider : Function2<Scope, ParametersHolder, TelcoPreferencesImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): TelcoPreferencesImpl {
        val context = scope.get<Context>(Context::class, null, null)
        return TelcoPreferencesImpl(context)
    }
    }
}
