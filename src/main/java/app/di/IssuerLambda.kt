/*
 * Groups unrelated one-argument callbacks under one class: Koin definition edits, a scoped game
 * module registration, a call into MNP registration, Compose semantics test tags, an error logger,
 * simple value mappings and bare type checks. Each call casts `o` to the type its branch expects,
 * so an argument of another type throws. Kinds 4, 6, 11, 14 and 15 return a value taken from or
 * built from the argument. Every other kind returns Unit.
 */
package app.di

import my.beeline.hub.feature.mnp.registerMnpDefinitions
import android.net.Uri
import app.game.play.GamePlayController
import app.game.play.GamePlayScreen
import app.imei.LormeNoContract
import app.lifecycle.ScreenComponent
import auth.AuthManager
import org.koin.core.parameter.ParametersHolder
import my.beeline.hub.game.ui.bottom_sheet.GameBottomSheetDialogViewModel
import component.ComponentHost
import definitions.GameControllerDefinition
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.dsl.ScopeDSL
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import logging.AppLogger
import lottery.LotteryDefinitions
import lotteryresult.GameLotteryViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel
import partners.agreement.PartnersAgreementContract
import app.shop.model.SuperPower

// One class for several small lambdas; `kind` selects which body runs.
@OptIn(KoinInternalApi::class)
internal class IssuerLambda(val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // Any kind outside 0 to 16, such as 17 or -1, falls to the last branch and adds
        // ScreenComponent.ComponentContext.
        when (this.kind) {
            0 -> {
                // Kinds 0, 1 and 13 only check the argument's type and do nothing else, so a null
                // or mismatched argument throws.
                o as String
                return Unit
            }
            1 -> {
                o as String
                return Unit
            }
            2 -> {
                // The cast here is nullable, so null or any SemanticsPropertyReceiver passes and
                // nothing is set on it.
                o as SemanticsPropertyReceiver?
                return Unit
            }
            3 -> {
                val definition = o as BeanDefinition<*>
                // Kinds 3, 5, 8, 12 and the last branch all add a fixed class to the definition's
                // secondary types, keeping the types already there.
                definition.secondaryTypes = definition.secondaryTypes + PartnersAgreementContract::class
                return Unit
            }
            // Hands the module to registerMnpDefinitions and returns whatever that call returns.
            4 -> return registerMnpDefinitions(o as Module)
            5 -> {
                val definition = o as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ComponentHost.Factory::class
                return Unit
            }
            6 -> {
                // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
                return (o as Int) / 2
            }
            7 -> {
                // A null error is accepted, and string concatenation then logs
                // "InvokeOnCompilation null".
                val error = o as Throwable?
                AppLogger.instance.log("InvokeOnCompilation " + error)
                return Unit
            }
            8 -> {
                val definition = o as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + LormeNoContract::class
                return Unit
            }
            9 -> {
                val scope = o as ScopeDSL
                // This local `kind` shadows the class property and is used only for the three
                // scoped registrations.
                val kind = Kind.Scoped
                val module = scope.module
                // Scoped bindings are wrapped with ScopedInstanceFactory.
                module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier, GamePlayScreen::class, null, { _: ParametersHolder -> GamePlayScreen(get()) }, kind)))
                module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier, GamePlayController::class, null, GameControllerDefinition(3), kind)))
                module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier, GameBottomSheetDialogViewModel::class, null, { _: ParametersHolder -> GameBottomSheetDialogViewModel(get(), get()) }, kind)))
                // GameLotteryViewModel is the exception under the same scope qualifier: it gets
                // Kind.Factory and a FactoryInstanceFactory instead of the scoped kind.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier, GameLotteryViewModel::class, null, LotteryDefinitions.GameLotteryViewModelFactory(2), Kind.Factory)))
                return Unit
            }
            10 -> {
                // Kinds 10 and 16 differ only in the container name set as the test tag. Unlike
                // kind 2, this cast rejects null.
                (o as SemanticsPropertyReceiver).testTag = "language_chooser_container"
                return Unit
            }
            11 -> {
                // Maps a SuperPower to its id, and throws on null because the cast is non-null.
                return (o as SuperPower).id
            }
            12 -> {
                val definition = o as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + AuthManager::class
                return Unit
            }
            13 -> {
                o as Uri
                return Unit
            }
            14 -> {
                // DeliveryFormBaseViewModel's zipper: the whole array is passed through as it is.
                return o as Array<Any?>
            }
            15 -> {
                // Returns what MNPPaymentViewModel.onPaymentError gives. The non-null cast throws
                // on a null error before that call is reached.
                return MNPPaymentViewModel.onPaymentError(o as Throwable)
            }
            16 -> {
                (o as SemanticsPropertyReceiver).testTag = "CHATS_LIST_CONTAINER"
                return Unit
            }
            else -> {
                val definition = o as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ScreenComponent.ComponentContext::class
                return Unit
            }
        }
    }
}
