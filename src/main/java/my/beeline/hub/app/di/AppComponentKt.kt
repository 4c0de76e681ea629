/*
 * Starts the app's Koin dependency graph. startAppComponent opens the global Koin context and
 * hands it to appComponentModules, which registers the Application as the Android context and then
 * loads the listed feature and infrastructure modules in a fixed order. Some of them, such as
 * analyticsModule, chuckerModule and crashModule, are package-level aliases that pick a concrete
 * implementation module.
 */
@file:JvmName("AppComponentKt")

package my.beeline.hub.app.di

import android.app.Application
import app.mobileid.di.mobileIdModule
import app.payments.placeholder.placeholderModule
import my.beeline.hub.beta.di.betaModule
import my.beeline.hub.di.DorteDorNetworkModule
import my.beeline.hub.di.appModule
import my.beeline.hub.di.appSelfServiceModule
import my.beeline.hub.di.bannerModule
import my.beeline.hub.di.dorteDorRepositoryModule
import my.beeline.hub.di.interactorModule
import my.beeline.hub.di.mainFeatureAnalyticsModule
import my.beeline.hub.di.myNumberClientModule
import my.beeline.hub.di.navigationModule
import my.beeline.hub.di.networkModule
import my.beeline.hub.di.preferencesModule
import my.beeline.hub.di.authPreferencesModule
import my.beeline.hub.di.repositoryModule
import my.beeline.hub.feature.torlanix.di.torlaNixModule
import my.beeline.hub.feature.messenger.di.messengerModule
import my.beeline.hub.feature.rating.di.ratingModule
import my.beeline.hub.feature.root.di.rootModule
import my.beeline.hub.feature.stub.impl.di.stubModule
import my.beeline.hub.feature.subscription.di.subscriptionModule
import my.beeline.hub.feature.superpower.di.SuperPowerModule
import my.beeline.hub.features.ls_router.di.ObteTecModule
import my.beeline.hub.localization.di.localizationModule
import my.beeline.hub.menu.chat.di.oldMessengerModule
import my.beeline.hub.time.di.timeModule
import my.beeline.hub.ui.beeline_pay_services.categories.simply.simplyModule
import my.beeline.hub.bellefen.di.belleFenModule
import my.beeline.hub.contacts.di.contactModule
import mnp.di.MnpModule
import app.di.modules3.flowModule
import my.beeline.hub.core_identification.di.CoreIdentificationModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

/**
 * GlobalContext holds one Koin application per process, so a second call without stopping Koin
 * first throws; the returned KoinApplication is the one this block configured.
 */
fun startAppComponent(application: Application): KoinApplication = GlobalContext.startKoin {
    appComponentModules(application)
}

/**
 * The body of the startKoin block above; the merged lambda app.callbacks2.ResultLambda (case 21)
 * runs it too.
 */
fun KoinApplication.appComponentModules(application: Application) {
    // This comes before any module, so definitions that ask for androidContext() or the
    // Application can resolve, including instances Koin creates at start.
    androidContext(application)
    // Modules load in call order, and Koin resolves most definitions lazily on first injection.
    // Order therefore matters mainly when two modules declare the same type, and Koin's override
    // setting then decides whether the later one replaces the earlier or startup fails.
    modules(devModule)
    modules(betaModule)
    modules(crashModule)
    modules(performanceModule)
    modules(pushModule)
    modules(smsModule)
    modules(preferencesModule)
    modules(authPreferencesModule)
    modules(chuckerModule)
    modules(networkConfigModule)
    modules(networkModule)
    modules(timeModule)
    modules(myNumberClientModule)
    modules(appSelfServiceModule)
    modules(repositoryModule)
    modules(bannerModule)
    modules(securityModule)
    modules(appModule)
    modules(navigationModule)
    modules(dorteDorRepositoryModule)
    modules(DorteDorNetworkModule.instance)
    // This is the alias declared in this package, so the analytics implementation is switched in
    // AnalyticsModuleKt, not here.
    modules(analyticsModule)
    modules(updaterModule)
    modules(reviewModule)
    modules(mainFeatureAnalyticsModule)
    modules(interactorModule)
    modules(mobileIdModule)
    // This is a second mobile-id module from a different package, and both load, so their
    // definitions must not clash unless overriding is allowed.
    modules(hub.mobileid.di.MobileIdModule.module)
    modules(app.di34.featureModule)
    modules(deeplinkModule)
    modules(localizationModule)
    modules(contactModule)
    modules(di4.componentsModule)
    modules(CoreIdentificationModule.module)
    modules(ObteTecModule.module)
    modules(SuperPowerModule.instance)
    modules(stubModule)
    modules(subscriptionModule)
    modules(belleFenModule)
    modules(headerModule)
    modules(buyNumberModule)
    modules(Jn.BuyNumberModule)
    modules(di12.FactoryModule)
    modules(forte.card.forteCardModule)
    modules(rootModule)
    // The root's CheckPin child gets its RootComponentFactory (DefaultCheckPinComponentFactory) here.
    modules(MnpModule.module)
    modules(app.di.modules2.CoreModule.coreModule)
    modules(flowModule)
    modules(app.di25.AppModules.module)
    modules(app.di4.AppModules.appModule)
    modules(app.di44.serviceModule)
    modules(ratingModule)
    modules(simplyModule)
    modules(di3.AppModule)
    modules(placeholderModule)
    modules(torlaNixModule)
    modules(oldMessengerModule)
    modules(messengerModule)
    modules(startupModule)
}
