/*
 * Gives each mobile ID dependency its own named factory class. Every definition takes the Koin
 * scope and the parameters holder, resolves its constructor arguments from the scope with get, and
 * never reads the parameters. Each factory resolves its dependencies only when invoked. Every type
 * it asks for must therefore have a definition the scope can reach by the time the object is first
 * requested, or get throws.
 */
package app.mobileid.di

import app.mobileid.usecase.MobileIdAuthApi
import app.mobileid.usecase.MobileIdLoginInteractor
import app.mobileid.usecase.MobileIdModule
import app.mobileid.usecase.MobileIdNetworkDeps
import app.mobileid.usecase.MobileIdServiceHolder
import feature.mobileid.impl.UriCodeExtractor
import kotlin.jvm.internal.Lambda
import my.beeline.hub.feature.mobileid.MobileIdOAuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definitions of the mobile ID module as classes, for the module body that registers them one by
 * one (app.di.ModuleDispatcher, id 5). Each builds what the matching lambda of [mobileIdModule]
 * builds.
 */
object MobileIdModuleDefinitions {

    /**
     * Resolves the auth API by its explicit type and wraps it in the service holder.
     */
    class ServiceHolderDefinition(arity: Int) : Lambda<MobileIdServiceHolder>(arity),
        Function2<Scope, ParametersHolder, MobileIdServiceHolder> {
        override fun invoke(p1: Scope, p2: ParametersHolder): MobileIdServiceHolder =
            MobileIdServiceHolder(p1.get<MobileIdAuthApi>())
    }

    class UriCodeExtractorDefinition(arity: Int) : Lambda<UriCodeExtractor>(arity),
        Function2<Scope, ParametersHolder, UriCodeExtractor> {
        /**
         * Builds an extractor with no dependencies; the scope is not read.
         */
        override fun invoke(p1: Scope, p2: ParametersHolder): UriCodeExtractor = UriCodeExtractor()
    }

    class LoginInteractorDefinition(arity: Int) : Lambda<MobileIdLoginInteractor>(arity),
        Function2<Scope, ParametersHolder, MobileIdLoginInteractor> {
        /**
         * The four arguments are resolved by the types Kotlin infers from the constructor's
         * parameters, with no qualifier. Two parameters of the same type therefore receive the
         * same definition's instance.
         */
        override fun invoke(p1: Scope, p2: ParametersHolder): MobileIdLoginInteractor =
            MobileIdLoginInteractor(p1.get(), p1.get(), p1.get(), p1.get())
    }

    class MobileIdModuleDefinition(arity: Int) : Lambda<MobileIdModule>(arity),
        Function2<Scope, ParametersHolder, MobileIdModule> {
        /**
         * Uses the same inferred-type resolution as the login interactor, here for the module's
         * four dependencies.
         */
        override fun invoke(p1: Scope, p2: ParametersHolder): MobileIdModule =
            MobileIdModule(p1.get(), p1.get(), p1.get(), p1.get())
    }

    class NetworkDepsDefinition(arity: Int) : Lambda<MobileIdNetworkDeps>(arity),
        Function2<Scope, ParametersHolder, MobileIdNetworkDeps> {
        override fun invoke(p1: Scope, p2: ParametersHolder): MobileIdNetworkDeps = MobileIdNetworkDeps(p1.get(), p1.get())
    }

    class ApplicationUrlDefinition(arity: Int) : Lambda<AppUrlProvider>(arity), Function2<Scope, ParametersHolder, AppUrlProvider> {
        override fun invoke(p1: Scope, p2: ParametersHolder): AppUrlProvider = AppUrlProvider(p1.get())
    }

    class AuthUrlBuilderDefinition(arity: Int) : Lambda<AuthUrlBuilder>(arity), Function2<Scope, ParametersHolder, AuthUrlBuilder> {
        override fun invoke(p1: Scope, p2: ParametersHolder): AuthUrlBuilder = AuthUrlBuilder(p1.get(), p1.get(), p1.get())
    }

    class MobileIdViewModelDefinition(arity: Int) : Lambda<MobileIdOAuthViewModel>(arity),
        Function2<Scope, ParametersHolder, MobileIdOAuthViewModel> {
        /**
         * The third argument is resolved as a plain String from the scope, so creating the view
         * model fails unless an unqualified String definition exists.
         */
        override fun invoke(p1: Scope, p2: ParametersHolder): MobileIdOAuthViewModel =
            MobileIdOAuthViewModel(p1.get(), p1.get(), p1.get<String>())
    }
}
