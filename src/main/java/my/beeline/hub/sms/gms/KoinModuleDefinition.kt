/*
 * Registers three factory bindings: a GMS-backed SmsRetrieverService built with the Application
 * from Koin, an SmsCodeParser, and an SmsCodeRetrieverService composed from those two. Each lookup
 * creates a new instance.
 */
package my.beeline.hub.sms.gms

import my.beeline.hub.sms.SmsCodeParser
import my.beeline.hub.sms.SmsCodeRetrieverService
import my.beeline.hub.sms.SmsRetrieverService
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.onOptions

internal object KoinModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory {
            // get() resolves the Application instance, which must be provided by another Koin
            // module.
            GmsSmsRetrieverService(get())
        }.onOptions { bind<SmsRetrieverService>() }

        module.factory {
            SmsCodeParser()
        }

        module.factory {
            SmsCodeRetrieverService(
                smsRetriever = get<SmsRetrieverService>(),
                smsCodeParser = get<SmsCodeParser>(),
            )
        }
    }
}
