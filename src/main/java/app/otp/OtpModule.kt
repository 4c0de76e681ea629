/*
 * Binds the OTP flow's objects in Koin as factories, so each lookup builds a new instance. The
 * repository wraps SimplyCardsService and feeds OtpViewModel along with a Translator and an
 * OtpType. The final-step component factory is built from the activity passed as a parameter, and
 * it reads that activity's intent.
 */
package app.otp

import androidx.activity.ComponentActivity
import app.network4.SimplyCardsService
import localization.Translator
import my.beeline.hub.data.repository.velviVia.SimplyOtpRepository
import my.beeline.hub.data.repository.velviVia.SimplyOtpRepositoryImpl
import my.beeline.hub.ui.beeline_pay_services.categories.otp.SimplyOtpType
import my.beeline.hub.ui.beeline_pay_services.categories.otp.finish.SimplyFinalOtpComponentFactory
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.TimerViewModel
import org.koin.dsl.module

internal val otpModule = module {
    factory<SimplyOtpRepository> { SimplyOtpRepositoryImpl(get<SimplyCardsService>()) }
    factory {
        OtpViewModel(
            get<Translator>(),
            get<OtpType>(),
            get<SimplyOtpRepository>(),
        )
    }
    factory { TimerViewModel() }
    factory { (activity: ComponentActivity) ->
        val type = activity.intent.getSerializableExtra("PARAM_OTP_TYPE") as OtpType
        // The mapping goes by constant name, so SimplyOtpType.valueOf throws unless it declares
        // ATTACH and DETACH; the activity's finish is handed over as a callback.
        SimplyFinalOtpComponentFactory(SimplyOtpType.valueOf(type.name), get(), activity::finish)
    }
}
