/*
 * Packs many small lambdas into one Function1 whose integer kind picks the body at call time. Some
 * bodies serve Koin setup, either adding secondary types to bean definitions or registering
 * notification-permission definitions in a module. Others are UI helpers that build a
 * link-clickable TextView, tag a Compose semantics node or script a rotation keyframe animation. A
 * few delegate to DAO or view-model helpers or return simple values. The argument is untyped, so
 * each branch casts it and throws ClassCastException if the caller passes an object of the wrong
 * type, and branches that only change their argument return Unit.
 */
package app.callbacks5

import org.koin.core.module.Module
import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import animation.Keyframes
import org.koin.core.definition.BeanDefinition
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import org.koin.core.definition.Kind
import confirmation.ConfirmationComponent
import app.result.Fetcher
import app.imei.LormeNoContract
import my.beeline.hub.identification.selfservice.register.UserRegisterComponent
import my.beeline.selfservice.data.CSADataDao_Impl
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import app.dashboard3.NotificationPermissionStore
import app.dashboard3.PermissionDecisionState
import scopes.RootScope
import storage.RoomDatabase
import stories.StoryPlayerComponent
import streams.MnpPaymentRequest
import utils.DrawUtils
import wiring.NotificationModule
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.SingleInstanceFactory

/**
 * Shared single-argument function; [kind] selects what [invoke] does with its argument.
 */
@OptIn(KoinInternalApi::class)
class MultiFunction(
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Kinds 3, 5, 6, 8 and 14 share one pattern: the bean definition keeps its existing secondary
     * types and gains one more, so the bean can also be resolved as that type. For example, a
     * definition with [A] under kind 8 ends with [A, Fetcher].
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            3 -> {
                val bean = p0 as BeanDefinition<*>
                bean.secondaryTypes = bean.secondaryTypes + StoryPlayerComponent::class
                Unit
            }
            5 -> {
                val bean = p0 as BeanDefinition<*>
                bean.secondaryTypes = bean.secondaryTypes + ConfirmationComponent.Factory::class
                Unit
            }
            7 -> {
                val ctx = p0 as Context
                val tv = TextView(ctx)
                // LinkMovementMethod lets links in the TextView's text respond to taps; the new
                // view itself is the result.
                tv.movementMethod = LinkMovementMethod.getInstance()
                tv
            }
            9 -> {
                // Registers two definitions under the root qualifier: PermissionDecisionState as a
                // singleton indexed by its primary type, and NotificationPermissionStore as a
                // factory handed to DrawUtils.registerFactory.
                val module = p0 as Module
                val singletonDefinition = NotificationModule.NotificationPermissionSingleton(2)
                val qualifier = RootScope.rootQualifier
                val definition = BeanDefinition(
                    qualifier,
                    PermissionDecisionState::class,
                    null,
                    singletonDefinition,
                    Kind.Singleton
                )
                module.indexPrimaryType(SingleInstanceFactory(definition))
                val factoryDefinition = NotificationModule.NotificationSettingsFactory(2)
                val definition2 = BeanDefinition(
                    qualifier,
                    NotificationPermissionStore::class,
                    null,
                    factoryDefinition,
                    Kind.Factory
                )
                DrawUtils.registerFactory(definition2, module)
                Unit
            }
            // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
            4 -> (p0 as Int) / 2
            0 -> {
                val throwable = p0 as Throwable
                Unit
            }
            1 -> {
                val scope = p0 as SemanticsPropertyReceiver
                // Sets the Compose test tag "services_container" so UI tests can find this node by
                // that tag.
                scope.testTag = "services_container"
                Unit
            }
            2 -> {
                val keyframesBuilder = p0 as Keyframes.Config
                // Scripts a 6-second rotation as four quarter turns, each move taking 300 ms and
                // then held for 1200 ms. For example, 90 is reached at 300 ms and held until 1500
                // ms, and 180 is reached at 1800 ms. The animation ends at 360 at 6000 ms.
                keyframesBuilder.durationMillis = 6000
                keyframesBuilder.at(300, 90.0f)
                keyframesBuilder.at(1500, 90.0f)
                keyframesBuilder.at(1800, 180.0f)
                keyframesBuilder.at(3000, 180.0f)
                keyframesBuilder.at(3300, 270.0f)
                keyframesBuilder.at(4500, 270.0f)
                keyframesBuilder.at(4800, 360.0f)
                keyframesBuilder.at(6000, 360.0f)
                Unit
            }
            8 -> {
                val fetchers = p0 as BeanDefinition<*>
                fetchers.secondaryTypes = fetchers.secondaryTypes + Fetcher::class
                Unit
            }
            6 -> {
                val presenters = p0 as BeanDefinition<*>
                presenters.secondaryTypes = presenters.secondaryTypes + LormeNoContract.PresenterFactory::class
                Unit
            }
            // Kinds 10 and 11 delegate to static helpers and return whatever those helpers return.
            10 -> CSADataDao_Impl.deleteAllAction(p0 as RoomDatabase)
            11 -> MNPLoaderViewModel.delayPaymentTimeout(p0 as MnpPaymentRequest)
            12 -> {
                p0 as String
                Unit
            }
            // Returns the argument unchanged as an Int; anything else throws from the cast.
            13 -> p0 as Int
            14 -> {
                val factories = p0 as BeanDefinition<*>
                factories.secondaryTypes = factories.secondaryTypes + UserRegisterComponent.Factory::class
                Unit
            }
            else -> androidx.compose.foundation.layout.e_2.h(p0 as androidx.compose.ui.e_2, 0.0f, 7, 1)
        }
    }
}
