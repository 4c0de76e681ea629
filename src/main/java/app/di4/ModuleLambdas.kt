/*
 * A single function object takes one untyped receiver and switches on a fixed caseId to act on it.
 * Most cases treat the receiver as a Koin BeanDefinition and append one extra class to its
 * secondaryTypes, so the same definition can also be resolved by that type. Cases 1 and 8 set
 * Compose semantics on a node, and case 12 unwraps an Optional. Case 13 answers a pending web
 * permission request from a map of permission results, while case 6 and the else branch only cast
 * the receiver to String. Every branch returns Unit except case 12.
 */
package app.di4

import agnostic.AgnosticFeature
import android.webkit.PermissionRequest
import cookies.CookiePreferencesStore
import datasource.SimDataSourceProvider
import org.koin.core.definition.BeanDefinition
import app.di5.DetailsView
import featureflags.FeatureFlagProviderImpl
import elmetix.AlnoRenSource
import invite.InviteContactFeature
import messenger.root2.MessengerComponent
import mobileid.UrlProviderImpl
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import onboarding.DefaultOnboardingNavigator
import semantics.AxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import validation.CacheValidatorImpl
import values.ValueLambdas
import webview2.PendingRequests

/**
 * Any caseId outside 0–15 reaches the else branch, which throws ClassCastException unless the
 * receiver is a String.
 */
class ModuleLambdas(
    val caseId: Int
) : (Any?) -> Any {
    /**
     * The suppression covers the Map<String, Boolean> cast in case 13; generic arguments are not
     * checked at runtime, so a map holding other types passes the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(`$this$ScopeDSL`: Any?): Any = when (caseId) {
        0 -> {
            val definition = `$this$ScopeDSL` as BeanDefinition<*>
            // plus builds a new list that keeps the earlier entries and is then reassigned; if the
            // same class is appended twice, the list holds it twice.
            definition.secondaryTypes = definition.secondaryTypes + InviteContactFeature.InviteContactComponent::class
            // The explicit Unit gives the branch a non-null value of type Any; every branch but
            // case 12 ends this way.
            Unit
        }
        1 -> {
            // Both bounds of the range come from the same ValueLambdas case, and the receiver must
            // be a Compose semantics receiver or the cast throws.
            SemanticsUtils.setAxisRange(
                `$this$ScopeDSL` as SemanticsPropertyReceiver,
                AxisRange(ValueLambdas(1), ValueLambdas(1), false)
            )
            Unit
        }
        2 -> {
            val definition = `$this$ScopeDSL` as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + DetailsView::class
            Unit
        }
        3 -> {
            val definition = `$this$ScopeDSL` as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + AgnosticFeature.AgnosticComponent::class
            Unit
        }
        4 -> {
            val definition = `$this$ScopeDSL` as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + MessengerComponent.MessengerComponentFactory::class
            Unit
        }
        5 -> {
            val definition = `$this$ScopeDSL` as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + DefaultOnboardingNavigator::class
            Unit
        }
        6 -> {
            // The cast's result is discarded, so this branch only checks that the receiver is a
            // String.
            `$this$ScopeDSL` as String
            Unit
        }
        7 -> {
            val definition = `$this$ScopeDSL` as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + UrlProviderImpl::class
            Unit
        }
        8 -> {
            (`$this$ScopeDSL` as SemanticsPropertyReceiver).testTag = "Favorite_container"
            Unit
        }
        9 -> {
            val definition = `$this$ScopeDSL` as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + AlnoRenSource::class
            Unit
        }
        10 -> {
            val definition = `$this$ScopeDSL` as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + SimDataSourceProvider::class
            Unit
        }
        11 -> {
            val definition = `$this$ScopeDSL` as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + CacheValidatorImpl::class
            Unit
        }
        // This is the only branch whose return value comes from the receiver rather than being
        // Unit.
        12 -> CSALoaderViewModel.unwrapOptional(`$this$ScopeDSL` as Optional<*>)
        13 -> {
            val entries = `$this$ScopeDSL` as Map<String, Boolean>
            // The pending web permission request is granted only if no permission was refused.
            val holder = PendingRequests.pending
            // When nothing is pending, the results map is ignored and nothing is granted or
            // denied.
            if (holder != null) {
                // A single false decides the outcome; for example, camera→true and
                // microphone→false denies the request, while an empty map contains no false and so
                // grants it.
                val containsValue = entries.containsValue(false)
                val request: PermissionRequest = holder.request
                if (!containsValue) {
                    // The grant covers exactly the resources the web page asked for, with none
                    // added or removed.
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }
            Unit
        }
        14 -> {
            val definition = `$this$ScopeDSL` as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + CookiePreferencesStore::class
            Unit
        }
        15 -> {
            val definition = `$this$ScopeDSL` as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + FeatureFlagProviderImpl::class
            Unit
        }
        else -> {
            `$this$ScopeDSL` as String
            Unit
        }
    }
}
