package app.di34

import mobileid.login.ChromeTabOpenerFactoryImpl
import mobileid.login.LoginViewModel
import app.mobileid.di.AuthUrlBuilder
import my.beeline.hub.feature.mobileid.api.UrlBuilder
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import app.phone2.GetMyNumberHolder
import app.phone2.PhoneLookup

val featureModule = module {
    factory {
        ChromeTabOpenerFactoryImpl(get(), get())
    }
    factory {
        // Factory scope gives every injection a fresh LoginViewModel; all seventeen constructor
        // arguments must be resolvable from loaded modules.
        LoginViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory {
        PhoneLookup(get())
    }
    factory {
        GetMyNumberHolder(get())
    }
    // Registers AuthUrlBuilder under the UrlBuilder interface, so consumers asking for UrlBuilder
    // get a new AuthUrlBuilder each time.
    factoryOf(::AuthUrlBuilder) bind UrlBuilder::class
}
