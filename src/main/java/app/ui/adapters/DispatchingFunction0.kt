/*
 * Bundles many unrelated zero-argument actions behind one function type. The integer kind picks a
 * branch, which casts the held target to the type it expects and either returns a value or does
 * its work and returns Unit. Each branch assumes the right target type, so a mismatch throws
 * ClassCastException at invoke time. Kinds without their own branch treat the target as a function
 * and call it.
 */
package app.ui.adapters

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.g0_2
import app.analytics6.FirebaseAnalyticsTracker
import app.dorleren.DorleRenScreen
import app.components.ComponentContexts
import my.beeline.hub.sdd.Element
import app.di8.ContentType
import app.models.ElementGroup
import app.network.CachedResponse
import app.partners.otp.OtpPresenter
import app.gartadex.CallbackRouter
import app.partners.otp.OtpViewModel
import app.payment2.PaymentApi
import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.decompose.router.stack.pop
import localization.Translator
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.DefaultTimerComponent
import org.koin.android.ext.android.get
import otp.OtpRepository
import app.utils.ElementFunctions
import camera.IssuerLambda
import com.google.firebase.analytics.FirebaseAnalytics
import dialog.ListDialogFragment
import game.ui.flip.MainGameFragment
import kotlin.jvm.internal.Ref
import org.koin.core.parameter.parametersOf
import my.beeline.hub.feature.dorleren.ui.DorleRenActivity
import my.beeline.hub.feature.partners.impl.otp.PartnersOtpActivity
import my.beeline.hub.feature.seb.screen.root.component.DefaultSebRootComponent
import my.beeline.hub.game.ui.custom.EasyFlipView
import my.beeline.selfservice.ui.buynumber.priceplan.ready.PricePlanDetailsFragment
import my.beeline.selfservice.ui.changesim.authorized.loader.CSAStatusLoaderFragment

/**
 * Runs one of several small actions on [target], selected by [kind].
 */
class DispatchingFunction0(
    val kind: Int,
    val target: Any
) : () -> Any?
{

    override fun invoke(): Any?
    {
        return when (kind)
        {
            // Returns the error container of an EmptyDataViewHolder's binding.
            0 ->
                (target as EmptyDataViewHolder).binding.llError

            // Pops the component's stack; a failed pop exits through its navigator. Returns Unit.
            1 ->
            {
                val component = target as DefaultSebRootComponent
                component.stackNavigator.pop { isSuccess -> if (!isSuccess) component.navigator.exit() }
                Unit
            }

            2 ->
            {
                (target as g0_2).r(0L)
                Unit
            }

            // Returns the parsed Content-Type header of the cached response, or null when that
            // header is absent.
            3 ->
                (target as CachedResponse).headers.get("Content-Type")?.let { ContentType.parse(it) }

            4 ->
            {
                // Resolves the activity's lazy screen factory and creates its screen with a
                // default component context built from the activity.
                val activity = target as DorleRenActivity
                (activity.screenFactoryLazy.value as DorleRenScreen.Factory).create(ComponentContexts.defaultContext(activity))
            }

            5 ->
            {
                (target as ListDialogFragment).dismiss()
                Unit
            }

            6 ->
            {
                val fragment = target as MainGameFragment
                // Resets the round: the limit is set to 3, the hearts counter shows the current
                // attempts value, and the state becomes WAITING.
                fragment.maxAttempts = 3
                fragment.binding.heartsCount.setText(fragment.attempts.toString())
                fragment.state = MainGameFragment.LoadState.WAITING
                val binding = fragment.binding
                // Each of the nine cards still showing its front is flipped, so all end on their
                // back side. Cards already on their back are left alone.
                if (fragment.binding.card1.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE)
                {
                    fragment.binding.card1.flip()
                }
                if (binding.card2.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE)
                {
                    binding.card2.flip()
                }
                if (binding.card3.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE)
                {
                    binding.card3.flip()
                }
                if (binding.card4.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE)
                {
                    binding.card4.flip()
                }
                if (binding.card5.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE)
                {
                    binding.card5.flip()
                }
                if (binding.card6.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE)
                {
                    binding.card6.flip()
                }
                if (binding.card7.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE)
                {
                    binding.card7.flip()
                }
                if (binding.card8.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE)
                {
                    binding.card8.flip()
                }
                if (binding.card9.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE)
                {
                    binding.card9.flip()
                }
                // The next step is posted to the main looper and runs 600 ms later, after this
                // call has returned.
                Handler(Looper.getMainLooper()).postDelayed(IssuerLambda(4, fragment), 600L)
                Unit
            }

            7 ->
            {
                val group = target as ElementGroup
                // Combines the group with its lazily loaded element array. The lazy value is cast,
                // so it must hold an Array<Element>.
                ElementFunctions.combine(group, group.elementsLazy.value as Array<Element>)
            }

            // Returns the current contents of the shared reference cell.
            8 ->
                (target as Ref.ObjectRef<*>).element

            // Wraps the fragment's arguments, which may be null, as Koin injection parameters.
            9 ->
                parametersOf((target as PricePlanDetailsFragment).arguments)

            10 ->
                CSAStatusLoaderFragment.navigateBack(target as CSAStatusLoaderFragment)

            // Returns the Firebase Analytics instance for the tracker's application.
            11 ->
                FirebaseAnalytics.getInstance((target as FirebaseAnalyticsTracker).application)

            12 ->
            {
                val activity = target as PartnersOtpActivity
                val context = activity.defaultComponentContext()
                // The view model is built later by this factory, not here. Missing intent extras
                // become empty strings, and Translator and PaymentApi are resolved through Koin
                // from the activity.
                val otpStoreFactory = {
                    OtpViewModel(
                        activity.intent.getStringExtra("param:PARTNER_CODE").orEmpty(),
                        activity.intent.getStringExtra("param:PARTNER_ORDER_ID").orEmpty(),
                        activity.get<Translator>(),
                        OtpRepository(activity.get<PaymentApi>()),
                    )
                }
                // On a result code the activity returns RESULT_OK with the code under "key:result"
                // and finishes.
                @Suppress("UNCHECKED_CAST")
                OtpPresenter(DefaultTimerComponent(context), context, otpStoreFactory, CallbackRouter(9, activity) as () -> Unit,
                    { code: Int -> activity.setResult(android.app.Activity.RESULT_OK, android.content.Intent().putExtra("key:result", code)); activity.finish() })
            }

            else ->
            {
                (target as () -> Any?).invoke()
                // The fallback calls the target as a function and discards what it returns.
                Unit
            }
        }
    }

}
