package app.di

import android.net.Uri
import app.analytics.ProcessEventTracker
import app.analytics.TrackerFactory
import app.di.modules.AppDefinitions
import app.di.modules.ConfigRepositoryDefinition
import app.di.modules.FactoryFunction1
import app.di.modules.ModuleBindingP1
import app.di.modules.ModuleBindingT2
import app.gartadex.EsimSupportUseCase
import app.gartadex.OrderComponentImpl
import app.gartadex.OrderStatusUseCase
import app.gartadex.OrderViewModel
import app.feature.otp.MnpStepRepository
import app.otp.OtpComponentImpl
import app.feature.otp.OtpViewModel
import app.features.ErrorStateMapper
import app.features.ErrorStateViewModel
import app.game.play.GamePlayController
import app.game.play.GamePlayScreen
import app.imei.LormeNoContract
import app.lifecycle.ScreenComponent
import app.mnp.number.PhoneNumberComponentImpl
import app.mnp.number.PhoneNumberViewModel
import auth.AuthManager
import authentication.AuthApiImpl
import app.auth.api.AuthService
import authentication.AuthTokenStorage
import game.lottery2.GameBottomSheetViewModel
import com.google.android.gms.internal.measurement.M2_2
import component.ComponentHost
import definitions.BottomSheetDefinition
import definitions.GameControllerDefinition
import definitions.OrderStatusDefinition
import factories.FactoryRegistration
import identification.IdentificationOptions
import kotlin.reflect.KClass
import logging.AppLogger
import lottery.LotteryDefinitions
import lotteryresult.GameLotteryViewModel
import message.ProcessStatusDefinition
import mnp.MnpDefinitions.ContractPresenterDefinition
import mnp.MnpDefinitions.DeliveryInfoPresenterDefinition
import mnp.MnpDefinitions.EventTrackerDefinition
import mnp.MnpDefinitions.MnpDocumentsDefinition
import mnp.MnpDefinitions.MnpFaceDefinition
import mnp.MnpDefinitions.MnpReviewDefinition
import mnp.MnpDefinitions.MnpRootDefinition
import mnp.MnpDefinitions.MnpStepDefinition
import mnp.MnpDefinitions.MnpSummaryDefinition
import mnp.MnpDefinitions.PortationDetailsDefinition
import mnp.MnpDefinitions.PortationPresenterDefinition
import mnp.MnpDefinitions.PortationRepositoryDefinition
import mnp.MnpDefinitions.SelectionPresenterDefinition
import mnp.MnpDefinitions.TrackerFactoryDefinition
import mnp.MnpRepositoryDefinition
import mnp.MnpServiceDefinition
import app.di18.MnpTokenAuthenticator
import mnp.MnpUseCaseDefinition
import mnp.identification.IdentificationComponentImpl
import my.beeline.selfservice.ui.identification.IdentificationViewModel
import mnp.identification.MnpStartUseCase
import mnp.message.EsimCertificateUseCase
import mnp.message.MnpFaceViewModel
import mnp.message.ProcessStatusUseCase
import my.beeline.hub.feature.mnp.root.DefaultMNPComponentFactory
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.PortationDao
import my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel
import network.AuthenticatorDefinition
import network.DatabaseDefinition
import network.RetrofitClientDefinition
import number.NumberOptions
import order.OrderOptions
import order.StartUseCaseDefinition
import otp.OtpOptions
import outlines.Outlines
import partners.agreement.PartnersAgreementContract
import qualifiers.QualifiedRegistration
import root.RetrofitDefinition
import root.RootOptions
import singles.SingleRegistration
import storage.PortationDaoDefinition
import storage.StepRepositoryDefinition
import app.shop.model.SuperPower
import tracker.TrackerOptions

// One class for several small lambdas; `kind` selects which body runs.
internal class IssuerLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * The value of kind picks the branch. Any kind not listed from 0 to 16 falls through to the
     * last branch. If the argument is not of the type that branch expects, the cast throws a
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Kinds 0 and 1 only check that the argument is a String and then return Unit.
                // This makes them no-op String callbacks, and TariffDetailContentLambda uses kind
                // 0 as the bottom sheet's click handler.
                o as String
                return Unit
            }
            1 -> {
                o as String
                return Unit
            }
            2 -> {
                // This cast is nullable, so a null argument passes and the branch returns Unit.
                o as y1.A_2?
                return Unit
            }
            3 -> {
                val definition = o as VI.a_2<*>
                // Kinds 3, 5, 8, 12 and the last branch all replace definition.f with J0 of a
                // fixed class and the current f. The current f must already be a Collection, or
                // the cast throws.
                definition.f = hf.u_2.J0(PartnersAgreementContract::class, definition.f as Collection<*>)
                return Unit
            }
            4 -> {
                // Registers the MNP module definitions
                val module = o as YI.a_2
                // The options run only after registration, so they act on a definition the module
                // already holds.
                val trackerOptions = TrackerOptions(3)
                val rootQualifier = cJ.b_2.e
                val singleton = VI.c_2.Singleton
                val trackerFactory = SingleRegistration.register(VI.a_2(rootQualifier, TrackerFactory::class, null, TrackerFactoryDefinition(2), singleton), module)
                val trackerDefinition = trackerFactory.a
                val trackerQualifier = trackerDefinition.c
                // The qualifier c is saved before the options run. If the options change it, the
                // factory is passed to module.b again so it is also held under the new qualifier.
                // The same steps repeat for every block that has options.
                trackerOptions.invoke(trackerDefinition)
                if (trackerDefinition.c != trackerQualifier) {
                    module.b(trackerFactory)
                }
                // An empty f skips indexing. A non-empty f must contain only KClass values, or the
                // cast inside the loop throws.
                val noTrackerTypes = (trackerDefinition.f as Collection<*>).isEmpty()
                val mappings = module.c
                // Index each bound secondary type under the same factory
                if (!noTrackerTypes) {
                    val iterator = (trackerDefinition.f as Iterable<*>).iterator()
                    while (iterator.hasNext()) {
                        // The key combines the listed type with this definition's c and a_5, so
                        // the same type under another qualifier gets a separate key.
                        val mapping = kotlin.jvm.internal.k_2.o(iterator.next() as KClass<*>, trackerDefinition.c, trackerDefinition.a_5)
                        mappings.put(mapping, trackerFactory)
                    }
                }
                val tokenStorageOptions = BindingOptionsLambda(5)
                val tokenStorageFactory = SingleRegistration.register(VI.a_2(rootQualifier, AuthTokenStorage::class, null, PortationRepositoryDefinition(2), singleton), module)
                val tokenStorageDefinition = tokenStorageFactory.a
                val tokenStorageQualifier = tokenStorageDefinition.c
                tokenStorageOptions.invoke(tokenStorageDefinition)
                if (tokenStorageDefinition.c != tokenStorageQualifier) {
                    module.b(tokenStorageFactory)
                }
                if (!(tokenStorageDefinition.f as Collection<*>).isEmpty()) {
                    val iterator = (tokenStorageDefinition.f as Iterable<*>).iterator()
                    while (iterator.hasNext()) {
                        val mapping = kotlin.jvm.internal.k_2.o(iterator.next() as KClass<*>, tokenStorageDefinition.c, tokenStorageDefinition.a_5)
                        mappings.put(mapping, tokenStorageFactory)
                    }
                }
                // These singletons go straight to module.b with no options step, so their
                // qualifier stays null.
                module.b(WI.e_2(VI.a_2(rootQualifier, AuthApiImpl::class, null, FactoryFunction1(3), singleton), 0))
                module.b(WI.e_2(VI.a_2(rootQualifier, AuthService::class, null, MnpServiceDefinition(0), singleton), 0))
                module.b(WI.e_2(VI.a_2(rootQualifier, AuthDao::class, null, ModuleBindingP1(3), singleton), 0))
                module.b(WI.e_2(VI.a_2(rootQualifier, MnpTokenAuthenticator::class, null, AppDefinitions(4), singleton), 0))
                val phoneNumberOptions = NumberOptions(4)
                // Components, view models and use cases below use the Factory kind, while the
                // tracker, token storage, auth classes, database and DAO use Singleton.
                val factory = VI.c_2.Factory
                val phoneNumberFactory = FactoryRegistration.register(VI.a_2(rootQualifier, PhoneNumberComponentImpl::class, null, PortationPresenterDefinition(2), factory), module)
                val phoneNumberDefinition = phoneNumberFactory.a
                val phoneNumberQualifier = phoneNumberDefinition.c
                phoneNumberOptions.invoke(phoneNumberDefinition)
                if (phoneNumberDefinition.c != phoneNumberQualifier) {
                    module.b(phoneNumberFactory)
                }
                if (!(phoneNumberDefinition.f as Collection<*>).isEmpty()) {
                    val iterator = (phoneNumberDefinition.f as Iterable<*>).iterator()
                    while (iterator.hasNext()) {
                        val mapping = kotlin.jvm.internal.k_2.o(iterator.next() as KClass<*>, phoneNumberDefinition.c, phoneNumberDefinition.a_5)
                        mappings.put(mapping, phoneNumberFactory)
                    }
                }
                val orderOptions = OrderOptions(1)
                val orderFactory = FactoryRegistration.register(VI.a_2(rootQualifier, OrderComponentImpl::class, null, DeliveryInfoPresenterDefinition(2), factory), module)
                val orderDefinition = orderFactory.a
                val orderQualifier = orderDefinition.c
                orderOptions.invoke(orderDefinition)
                if (orderDefinition.c != orderQualifier) {
                    module.b(orderFactory)
                }
                if (!(orderDefinition.f as Collection<*>).isEmpty()) {
                    val iterator = (orderDefinition.f as Iterable<*>).iterator()
                    while (iterator.hasNext()) {
                        val mapping = kotlin.jvm.internal.k_2.o(iterator.next() as KClass<*>, orderDefinition.c, orderDefinition.a_5)
                        mappings.put(mapping, orderFactory)
                    }
                }
                val otpOptions = OtpOptions(5)
                val otpFactory = FactoryRegistration.register(VI.a_2(rootQualifier, OtpComponentImpl::class, null, PortationDetailsDefinition(2), factory), module)
                val otpDefinition = otpFactory.a
                val otpQualifier = otpDefinition.c
                otpOptions.invoke(otpDefinition)
                if (otpDefinition.c != otpQualifier) {
                    module.b(otpFactory)
                }
                if (!(otpDefinition.f as Collection<*>).isEmpty()) {
                    val iterator = (otpDefinition.f as Iterable<*>).iterator()
                    while (iterator.hasNext()) {
                        val mapping = kotlin.jvm.internal.k_2.o(iterator.next() as KClass<*>, otpDefinition.c, otpDefinition.a_5)
                        mappings.put(mapping, otpFactory)
                    }
                }
                val identificationOptions = IdentificationOptions(4)
                val identificationFactory = FactoryRegistration.register(VI.a_2(rootQualifier, IdentificationComponentImpl::class, null, SelectionPresenterDefinition(2), factory), module)
                val identificationDefinition = identificationFactory.a
                val identificationQualifier = identificationDefinition.c
                identificationOptions.invoke(identificationDefinition)
                if (identificationDefinition.c != identificationQualifier) {
                    module.b(identificationFactory)
                }
                if (!(identificationDefinition.f as Collection<*>).isEmpty()) {
                    val iterator = (identificationDefinition.f as Iterable<*>).iterator()
                    while (iterator.hasNext()) {
                        val mapping = kotlin.jvm.internal.k_2.o(iterator.next() as KClass<*>, identificationDefinition.c, identificationDefinition.a_5)
                        mappings.put(mapping, identificationFactory)
                    }
                }
                // Factory-kind bindings are wrapped with WI.a_2 and singleton-kind bindings with
                // WI.e_2. The wrapper has to match the kind passed to VI.a_2.
                module.b(WI.a_2(VI.a_2(rootQualifier, PhoneNumberViewModel::class, null, ContractPresenterDefinition(2), factory), 0))
                module.b(WI.a_2(VI.a_2(rootQualifier, OtpViewModel::class, null, MnpStepDefinition(2), factory), 0))
                module.b(WI.a_2(VI.a_2(rootQualifier, OrderViewModel::class, null, MnpReviewDefinition(2), factory), 0))
                module.b(WI.a_2(VI.a_2(rootQualifier, MnpFaceViewModel::class, null, MnpFaceDefinition(2), factory), 0))
                module.b(WI.a_2(VI.a_2(rootQualifier, IdentificationViewModel::class, null, MnpSummaryDefinition(2), factory), 0))
                module.b(WI.a_2(VI.a_2(rootQualifier, ErrorStateViewModel::class, null, MnpDocumentsDefinition(2), factory), 0))
                module.b(WI.e_2(VI.a_2(rootQualifier, ProcessEventTracker::class, null, EventTrackerDefinition(2), singleton), 0))
                val rootOptions = RootOptions(3)
                val rootFactory = FactoryRegistration.register(VI.a_2(rootQualifier, DefaultMNPComponentFactory::class, null, MnpRootDefinition(2), factory), module)
                val rootDefinition = rootFactory.a
                val rootDefinitionQualifier = rootDefinition.c
                rootOptions.invoke(rootDefinition)
                if (rootDefinition.c != rootDefinitionQualifier) {
                    module.b(rootFactory)
                }
                if (!(rootDefinition.f as Collection<*>).isEmpty()) {
                    val iterator = (rootDefinition.f as Iterable<*>).iterator()
                    while (iterator.hasNext()) {
                        val mapping = kotlin.jvm.internal.k_2.o(iterator.next() as KClass<*>, rootDefinition.c, rootDefinition.a_5)
                        mappings.put(mapping, rootFactory)
                    }
                }
                // This named qualifier keeps this OJ.G_2 binding apart from the OJ.G_2 bound under
                // withoutTokenQualifier just below.
                val apiResultQualifier = M2_2.F("mnp_retrofit_with_api_result")
                module.b(WI.a_2(VI.a_2(rootQualifier, OJ.G_2::class, apiResultQualifier, RetrofitDefinition(2), factory), 0))
                // Each registerAndNamed result becomes the qualifier of the next binding. The
                // authenticator feeds the OJ.G_2 client, and that feeds DataBase, so these three
                // lines must keep this order.
                val withoutTokenQualifier = QualifiedRegistration.registerAndNamed(VI.a_2(rootQualifier, MnpTokenAuthenticator::class, null, AuthenticatorDefinition(2), factory), module, "mnp_retrofit_without_token")
                val databaseQualifier = QualifiedRegistration.registerAndNamed(VI.a_2(rootQualifier, OJ.G_2::class, withoutTokenQualifier, RetrofitClientDefinition(2), factory), module, "selfServiceDB")
                module.b(WI.e_2(VI.a_2(rootQualifier, DataBase::class, databaseQualifier, DatabaseDefinition(2), singleton), 0))
                // The DAO binding takes no qualifier, unlike DataBase above, which is bound under
                // databaseQualifier.
                module.b(WI.e_2(VI.a_2(rootQualifier, PortationDao::class, null, PortationDaoDefinition(1), singleton), 0))
                module.b(WI.a_2(VI.a_2(rootQualifier, MnpStepRepository::class, null, StepRepositoryDefinition(0.toByte(), 1), factory), 0))
                module.b(WI.a_2(VI.a_2(rootQualifier, EsimSupportUseCase::class, null, MnpRepositoryDefinition(0.toByte(), 0), factory), 0))
                module.b(WI.a_2(VI.a_2(rootQualifier, OrderStatusUseCase::class, null, OrderStatusDefinition(1), factory), 0))
                module.b(WI.a_2(VI.a_2(rootQualifier, ProcessStatusUseCase::class, null, ProcessStatusDefinition(2), factory), 0))
                // These two use cases are registered through Outlines.registerFactory rather than
                // module.b with a WI wrapper.
                Outlines.registerFactory(VI.a_2(rootQualifier, EsimCertificateUseCase::class, null, MnpUseCaseDefinition(0.toByte(), 0), factory), module)
                module.b(WI.a_2(VI.a_2(rootQualifier, MnpStartUseCase::class, null, StartUseCaseDefinition(1), factory), 0))
                Outlines.registerFactory(VI.a_2(rootQualifier, ErrorStateMapper::class, null, ConfigRepositoryDefinition(2), factory), module)
                return Unit
            }
            5 -> {
                val definition = o as VI.a_2<*>
                definition.f = hf.u_2.J0(ComponentHost.Factory::class, definition.f as Collection<*>)
                return Unit
            }
            6 -> {
                // This is integer division, which truncates toward zero: 7 gives 3, -7 gives -3,
                // and 1 gives 0. A non-Int argument throws.
                return (o as Int) / 2
            }
            7 -> {
                val error = o as Throwable?
                AppLogger.instance.log(Outlines.concat("InvokeOnCompilation ", error))
                return Unit
            }
            8 -> {
                val definition = o as VI.a_2<*>
                definition.f = hf.u_2.J0(LormeNoContract::class, definition.f as Collection<*>)
                return Unit
            }
            9 -> {
                val scope = o as eJ.a_2
                // Kind 9 binds into scope.a with the Scoped kind, so these instances live as long
                // as that scope. GameLotteryViewModel alone is registered with the Factory kind.
                val kind = VI.c_2.Scoped
                val module = scope.b
                // Scoped bindings go through WI.d_2 without the second argument that the
                // module-level wrappers take.
                module.b(WI.d_2(VI.a_2(scope.a, GamePlayScreen::class, null, ModuleBindingT2(3), kind)))
                module.b(WI.d_2(VI.a_2(scope.a, GamePlayController::class, null, GameControllerDefinition(3), kind)))
                module.b(WI.d_2(VI.a_2(scope.a, GameBottomSheetViewModel::class, null, BottomSheetDefinition(2), kind)))
                Outlines.registerFactory(VI.a_2(scope.a, GameLotteryViewModel::class, null, LotteryDefinitions.GameLotteryViewModelFactory(2), VI.c_2.Factory), module)
                return Unit
            }
            10 -> {
                // Kinds 10 and 16 differ only in the container name handed to y1.x_2.i. Unlike
                // kind 2, this cast rejects null.
                y1.x_2.i(o as y1.A_2, "language_chooser_container")
                return Unit
            }
            11 -> {
                // A null argument or one that is not a SuperPower throws here, so the caller must
                // pass a real instance.
                return (o as SuperPower).id
            }
            12 -> {
                val definition = o as VI.a_2<*>
                definition.f = hf.u_2.J0(AuthManager::class, definition.f as Collection<*>)
                return Unit
            }
            13 -> {
                o as Uri
                return Unit
            }
            14 -> {
                // The whole array is passed through without being unpacked, so combineFields
                // receives every field in order.
                return DeliveryFormBaseViewModel.combineFields(o as Array<Any?>)
            }
            15 -> {
                // Whatever onPaymentError returns becomes this lambda's result, rather than Unit.
                return MNPPaymentViewModel.onPaymentError(o as Throwable)
            }
            16 -> {
                y1.x_2.i(o as y1.A_2, "CHATS_LIST_CONTAINER")
                return Unit
            }
            else -> {
                val definition = o as VI.a_2<*>
                definition.f = hf.u_2.J0(ScreenComponent.ComponentContext::class, definition.f as Collection<*>)
                return Unit
            }
        }
    }
}
