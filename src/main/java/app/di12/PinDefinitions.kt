package app.di12

import app.esim.di.EsimDependencies
import app.pin2.OldPinComponentFactory
import app.pin2.PinViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definitions of [ServiceModule] as classes, for the module body that registers them one by
 * one (app.di.SwitchingLambda). Each builds what the matching lambda there builds.
 */
internal object PinDefinitions {

    class ServiceFactory(arity: Int) : Lambda<EsimDependencies>(arity), Function2<Scope, ParametersHolder, EsimDependencies> {
        override fun invoke(p1: Scope, p2: ParametersHolder): EsimDependencies =
            EsimDependencies(p1.get(), p1.get(), p1.get(), p1.get())
    }

    class CompositeServiceFactory(arity: Int) : Lambda<PinViewModel.Arguments>(arity),
        Function2<Scope, ParametersHolder, PinViewModel.Arguments> {
        override fun invoke(p1: Scope, p2: ParametersHolder): PinViewModel.Arguments =
            PinViewModel.Arguments(p1.get(), p1.get(), p1.get())
    }

    class AccountServiceFactory(arity: Int) : Lambda<OldPinComponentFactory>(arity),
        Function2<Scope, ParametersHolder, OldPinComponentFactory> {
        override fun invoke(p1: Scope, p2: ParametersHolder): OldPinComponentFactory = OldPinComponentFactory(p1.get())
    }
}
