/*
 * Builds one Koin module from the test Application that base activities can resolve without a
 * network or a signed-in backend. A single Router is created once, and the NavigatorHolder binding
 * reuses that same instance. One SessionTimeHolder feeds both the expiration checker and the
 * background-duration calculator. Every clock in the session chain returns 0, and the AuthManager
 * reports a signed-in, authorized user.
 */
package my.beeline.hub

import android.app.Application
import com.google.gson.Gson
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.stub.StubResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import my.beeline.hub.data.repository.core.auth.FixedBackgroundDurationLimitProvider
import my.beeline.hub.data.repository.core.stub.TechStubRepository
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.NavigatorHolder
import my.beeline.hub.navigation.Router
import my.beeline.hub.session.LastBackgroundDurationCalculator
import my.beeline.hub.session.PinSessionTimeHolder
import my.beeline.hub.session.SessionTimeHolder
import my.beeline.hub.ui.stub.TechStubViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** What the app's base activities inject: no tech stub, real preferences, one router, keys as texts, a signed-in session. */
fun activityBasics(app: Application): Module = module {
    viewModel {
        TechStubViewModel(object : TechStubRepository {
            // Every call returns an error Resource whose three arguments are null. No success
            // state is ever produced.
            override suspend fun getTechStubState() = Resource.error<StubResponse>(null, null, null)
        })
    }
    single<Preferences> { PreferencesImpl(app, Gson()) }
    single { Router() }
    // Resolved from the single Router, so both bindings share that Router's commandBuffer rather
    // than building a second one.
    single<NavigatorHolder> { get<Router>().commandBuffer }
    single<navigation4.ChatSession> { navigation4.NavigatorHolder() }
    single<LocalizationManager> { object : LocalizationManager { override fun getString(key: String) = key } }
    single {
        // The same holder instance is passed to the checker and to
        // LastBackgroundDurationCalculator below, so both read one set of session times, and its
        // clock always returns 0.
        val sessions = SessionTimeHolder { 0L }
        AuthExpirationChecker(
            sessions,
            object : AuthManager {
                // Reports the user as logged in and authorized; every action below does nothing.
                override fun isLogined() = true
                override fun isAuthorized() = true
                override fun auth() {}
                override fun logout() {}
                override fun expireAuth() {}
                override fun expireAuthLogin() {}
            },
            PinSessionTimeHolder { 0L },
            LastBackgroundDurationCalculator({ 0L }, sessions),
            FixedBackgroundDurationLimitProvider(),
        )
    }
}
