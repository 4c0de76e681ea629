/*
 * Declares a Koin module for the Simply payment category that pulls in the OTP, balance,
 * payment-services and my-payments modules and registers this screen's components, repository,
 * analytics and stories preference. Every definition is a factory, so each injection builds a new
 * instance and none is shared.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply

import my.beeline.hub.analytics.SimplyScreenAnalytics
import my.beeline.hub.data.repository.beeline_pay.SimplyActionsRepository
import my.beeline.hub.data.repository.beeline_pay.SimplyActionsRepositoryImpl
import my.beeline.hub.ui.beeline_pay_services.categories.otp.otpModule
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.DefaultElvaTorComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.ElvaTorComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.ElvaTorViewModel
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.balanceModule
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.myPaymentsModule
import my.beeline.hub.ui.beeline_pay_services.categories.simply.opencard.DefaultOpenJalleVioComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.opencard.OpenJalleVioComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.services.paymentServicesModule
import my.beeline.hub.ui.beeline_pay_services.categories.simply.stories.SimplyOnboardingAnalytics
import my.beeline.hub.ui.beeline_pay_services.categories.simply.stories.SimplyStoriesPreference
import my.beeline.hub.ui.beeline_pay_services.categories.simply.stories.SimplyStoriesPreferenceImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val simplyModule = module {
    // Included modules load with this one, so their definitions can fill constructor parameters of
    // the classes registered below.
    includes(otpModule)
    includes(balanceModule)
    includes(paymentServicesModule)
    includes(myPaymentsModule)

    // factoryOf takes a constructor reference and resolves each parameter by type from the Koin
    // graph when an instance is created.
    factoryOf(::SimplyScreenAnalytics)
    // bind also registers the instance under the interface, so callers can request SimplyComponent
    // instead of the concrete class.
    factoryOf(::DefaultSimplyComponent) { bind<SimplyComponent>() }
    factoryOf(::DefaultOpenJalleVioComponent) { bind<OpenJalleVioComponent>() }
    factoryOf(::SimplyActionsRepositoryImpl) { bind<SimplyActionsRepository>() }
    // With no bound interface, this can only be resolved by its own class.
    factoryOf(::ElvaTorViewModel)
    factoryOf(::DefaultElvaTorComponent) { bind<ElvaTorComponent>() }
    factoryOf(::SimplyStoriesPreferenceImpl) { bind<SimplyStoriesPreference>() }
    factoryOf(::SimplyOnboardingAnalytics)
}
