package app.di33

import android.content.Context
import my.beeline.hub.crash.CrashLogger
import my.beeline.hub.data.repository.core.contact.ContactPhoneRepositoryImpl
import my.beeline.hub.data.repository.core.contact.ContactRepositoryImpl
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Contact repositories are singles, so each holds the Context and CrashLogger it resolved on
 * first use for the container's lifetime.
 */
object RepositoryModule {
    @JvmField
    val repositoryModule: Module = module {
        single(definition = ContactPhoneRepositoryProvider())
        single(definition = ContactRepositoryProvider())
    }

    class ContactPhoneRepositoryProvider : Function2<Scope, ParametersHolder, ContactPhoneRepositoryImpl> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): ContactPhoneRepositoryImpl {
            // Both dependencies are resolved by type with no qualifier. A missing Context or
            // CrashLogger definition fails when this is first requested, not when the module
            // loads.
            return ContactPhoneRepositoryImpl(
                scope.get<Context>(Context::class, null, null),
                scope.get<CrashLogger>(CrashLogger::class, null, null)
            )
        }
    }

    class ContactRepositoryProvider : Function2<Scope, ParametersHolder, ContactRepositoryImpl> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): ContactRepositoryImpl {
            // Shares the same CrashLogger instance as ContactPhoneRepositoryImpl only if
            // CrashLogger itself is registered as a single.
            return ContactRepositoryImpl(
                scope.get<Context>(Context::class, null, null),
                scope.get<CrashLogger>(CrashLogger::class, null, null)
            )
        }
    }
}
