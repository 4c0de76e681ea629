/*
 * Registers the OTP dependencies as factories, so each injection builds a new instance.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp

import my.beeline.hub.data.repository.beeline_pay.SimplyOtpRepository
import my.beeline.hub.data.repository.beeline_pay.SimplyOtpRepositoryImpl
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.TimerViewModel
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val otpModule = module {
    // The binding lets requests for SimplyOtpRepository resolve to this implementation.
    factoryOf(::SimplyOtpRepositoryImpl) { bind<SimplyOtpRepository>() }
    // Each of the three arguments is resolved from the graph by its parameter type.
    factory { SimplyOtpViewModel(get(), get(), get()) }
    factory {
        TimerViewModel()
    }
}
