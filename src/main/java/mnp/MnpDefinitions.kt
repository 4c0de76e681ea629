/*
 * Koin definition functions for the MNP feature. Each class is a two-argument function object that
 * takes the Koin Scope and the call's ParametersHolder and returns a newly built instance.
 * Scope-based definitions resolve every constructor argument with scope.get(), whose type is
 * inferred from the matching constructor parameter, so each dependency must be registered in the
 * graph or creation fails. Component definitions instead read positional parameters, which the
 * caller must pass in constructor order and number. The auth API definition builds its service
 * from a Retrofit registered under a name.
 */
package mnp

import app.analytics.ProcessEventTracker
import app.analytics.TrackerFactory
import app.esim.portation.AuthApi
import app.esim.portation.PortationRepositoryImpl
import app.feature.otp.OtpComponentImpl
import app.gartadex.OrderComponentImpl
import app.mnp.number.PhoneNumberComponentImpl
import mnp.identification.IdentificationComponentImpl
import app.feature.otp.OtpViewModel
import app.features.ErrorStateViewModel
import app.gartadex.OrderViewModel
import app.mnp.number.PhoneNumberViewModel
import kotlin.jvm.internal.Lambda
import mnp.message.EsimCertificateUseCase
import mnp.message.MnpFaceViewModel
import my.beeline.hub.feature.mnp.root.DefaultMNPComponentFactory
import mnp.identification.IdentificationViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** Koin definitions of the MNP module (`IssuerLambda` kind 4): each builds its type from the scope, in constructor order. */
object MnpDefinitions {
    class TrackerFactoryDefinition(arity: Int) : Lambda<TrackerFactory>(arity), Function2<Scope, ParametersHolder, TrackerFactory> {
        /**
         * Neither the scope nor the parameters are read; each invocation builds a new
         * TrackerFactory with no dependencies.
         */
        override fun invoke(scope: Scope, params: ParametersHolder) = TrackerFactory()
    }

    class PortationRepositoryDefinition(arity: Int) : Lambda<PortationRepositoryImpl>(arity), Function2<Scope, ParametersHolder, PortationRepositoryImpl> {
        /**
         * Three lookups, each resolved by the type of its constructor parameter. An unqualified
         * get returns the default definition of that type, so two parameters of the same type
         * would receive the same definition.
         */
        override fun invoke(scope: Scope, params: ParametersHolder) = PortationRepositoryImpl(scope.get(), scope.get(), scope.get())
    }

    class ContractPresenterDefinition(arity: Int) : Lambda<PhoneNumberViewModel>(arity), Function2<Scope, ParametersHolder, PhoneNumberViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder) = PhoneNumberViewModel(scope.get(), scope.get(), scope.get())
    }

    class MnpStepDefinition(arity: Int) : Lambda<OtpViewModel>(arity), Function2<Scope, ParametersHolder, OtpViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder) = OtpViewModel(scope.get(), scope.get(), scope.get(), scope.get())
    }

    class MnpReviewDefinition(arity: Int) : Lambda<OrderViewModel>(arity), Function2<Scope, ParametersHolder, OrderViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder) = OrderViewModel(scope.get(), scope.get(), scope.get(), scope.get())
    }

    class MnpFaceDefinition(arity: Int) : Lambda<MnpFaceViewModel>(arity), Function2<Scope, ParametersHolder, MnpFaceViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder) = MnpFaceViewModel(scope.get(), scope.get(), scope.get(), scope.get())
    }

    class MnpSummaryDefinition(arity: Int) : Lambda<IdentificationViewModel2>(arity), Function2<Scope, ParametersHolder, IdentificationViewModel2> {
        override fun invoke(scope: Scope, params: ParametersHolder) = IdentificationViewModel2(scope.get(), scope.get())
    }

    class MnpDocumentsDefinition(arity: Int) : Lambda<ErrorStateViewModel>(arity), Function2<Scope, ParametersHolder, ErrorStateViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder) = ErrorStateViewModel(scope.get(), scope.get())
    }

    class EventTrackerDefinition(arity: Int) : Lambda<ProcessEventTracker>(arity), Function2<Scope, ParametersHolder, ProcessEventTracker> {
        override fun invoke(scope: Scope, params: ParametersHolder) = ProcessEventTracker(scope.get())
    }

    internal class MnpRootDefinition(arity: Int) : Lambda<DefaultMNPComponentFactory>(arity), Function2<Scope, ParametersHolder, DefaultMNPComponentFactory> {
        override fun invoke(scope: Scope, params: ParametersHolder) = DefaultMNPComponentFactory()
    }

    // The MNP children: the component context and callbacks come as parameters, in constructor order.
    internal class PortationPresenterDefinition(arity: Int) : Lambda<PhoneNumberComponentImpl>(arity), Function2<Scope, ParametersHolder, PhoneNumberComponentImpl> {
        /**
         * params[i] reads the i-th value passed at resolution, with its type taken from the
         * constructor. Passing fewer than five values, or a value of another type at a position,
         * fails when the component is created.
         */
        override fun invoke(scope: Scope, params: ParametersHolder) = PhoneNumberComponentImpl(params[0], params[1], params[2], params[3], params[4])
    }

    class DeliveryInfoPresenterDefinition(arity: Int) : Lambda<OrderComponentImpl>(arity), Function2<Scope, ParametersHolder, OrderComponentImpl> {
        override fun invoke(scope: Scope, params: ParametersHolder) = OrderComponentImpl(params[0], params[1], params[2], params[3], params[4])
    }

    class PortationDetailsDefinition(arity: Int) : Lambda<OtpComponentImpl>(arity), Function2<Scope, ParametersHolder, OtpComponentImpl> {
        /**
         * Takes four positional values where the other component definitions take five or six, so
         * the caller's parameters must match this count.
         */
        override fun invoke(scope: Scope, params: ParametersHolder) = OtpComponentImpl(params[0], params[1], params[2], params[3])
    }

    class SelectionPresenterDefinition(arity: Int) : Lambda<IdentificationComponentImpl>(arity), Function2<Scope, ParametersHolder, IdentificationComponentImpl> {
        /**
         * Six positional values, the most of any definition here; the order must follow the
         * constructor exactly.
         */
        override fun invoke(scope: Scope, params: ParametersHolder) =
            IdentificationComponentImpl(params[0], params[1], params[2], params[3], params[4], params[5])
    }
}

/** The eSIM certificate use case over the portation repository; the Byte only marks R8's two-argument form. */
class MnpUseCaseDefinition(unused: Byte, arity: Int) : Lambda<EsimCertificateUseCase>(arity), Function2<Scope, ParametersHolder, EsimCertificateUseCase> {
    /**
     * A single lookup, resolved by the type of the use case's one constructor parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = EsimCertificateUseCase(scope.get())
}

/** The MNP auth API (OTP, login, portability check) on the MNP Retrofit that answers `ApiResult`s. */
class MnpServiceDefinition(arity: Int) : Lambda<AuthApi>(arity), Function2<Scope, ParametersHolder, AuthApi> {
    /**
     * Asks for the Retrofit registered under that name rather than an unnamed one. Retrofit then
     * creates the AuthApi implementation from the interface, and a missing named definition fails
     * here at resolution.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AuthApi =
        scope.get<Retrofit>(named("mnp_retrofit_with_api_result")).create(AuthApi::class.java)
}
