/*
 * Runs one of several unrelated zero-argument actions, choosing the branch by kind and casting
 * target to the type that branch expects. Kinds 0 and 3 build and return an object (a payments
 * client, a counter-offer component). Kinds 5, 6, 7 and 9 to 12 forward to another call and return
 * its result. The remaining kinds perform a side effect and return Unit. A target of the wrong
 * type throws ClassCastException at the cast, and any kind outside 0 to 12 falls to the last
 * branch, which expects a WarningB2BActivity.
 */
package app.data.holder

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.room.C_2
import app.dorleren.ui.DefaultDorleRenComponent
import app.chat.StatusListener
import app.di5.ActionDispatcher
import my.beeline.hub.feature.rating.api.RatingComponent
import app.shop.model.WeldeTecBlockModel
import app.shop.model.SuperPower2
import app.shop.model.SuperPowerBlock
import app.shop.model.TariffCardModel
import app.ui.actions.ActionRunner
import app.ui.permission.PermissionDialog
import app.ui.permission.PermissionDialogEvent
import com.google.android.gms.wallet.Wallet
import com.arkivanov.decompose.defaultComponentContext
import consumption.ConsumptionContract
import my.beeline.hub.core.biometry.ui.BiometryFragment
import my.beeline.hub.core.biometry.ui.ConfirmExitDialog
import my.beeline.hub.ui.b2b.warning.WarningB2BActivity
import my.beeline.hub.ui.dialog.implementation.CounterOfferBottomSheetDialog
import my.beeline.hub.ui.main.ShowcaseScreenFactory
import my.beeline.selfservice.ui.buynumber.face.NPBiometryFragment
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimWebFragment
import my.beeline.selfservice.ui.buynumber.priceplan.CatalogFragment
import my.beeline.selfservice.ui.mnp.mnploader.MNPTokenTransformLoaderFragment
import kotlinx.collections.immutable.toPersistentList
import kotlin.reflect.KType
import text.formatDescription

// Each kind is a separate callback that shares this class.
class ActionThunk(
    val kind: Int,
    val target: Any,
) : () -> Any? {
    /**
     * The branch is chosen again on every call, and the class itself holds nothing but kind and
     * target, so one instance can be invoked repeatedly.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val manager = target as GooglePayManager
                // Production environment (1); a new payments client is built on every call rather
                // than returning a cached one.
                val options = Wallet.WalletOptions.Builder().setEnvironment(1).build()
                return Wallet.getPaymentsClient(manager.context, options)
            }

            1 -> {
                val dialog = target as PermissionDialog
                // Only the contacts permission type is tracked; any other type skips the analytics
                // event but still follows the confirm path below.
                if (dialog.permissionType == PermissionDialogEvent.Contacts) {
                    val tracker = dialog.tracker.value
                    tracker.trackEvent("SEB_contact_continue", emptyMap())
                }
                val callback = dialog.listener
                // With no listener attached, nothing is launched and the dialog is only dismissed.
                if (callback != null) {
                    // onConfirm is optional and runs before either the settings screen or the
                    // permission request is opened.
                    callback.onConfirm?.invoke()
                    // showDialog chooses between opening the system settings page (true) and
                    // asking the launcher for the permission again (false).
                    if (callback.showDialog) {
                        val intent2 = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // The settings action expects a package URI, so the listener context's
                        // package name makes the screen open on this app's own details page.
                        intent2.setData(
                            Uri.fromParts(
                                "package",
                                callback.context.getPackageName(), null
                            )
                        )
                        callback.context.startActivity(intent2)
                    } else {
                        callback.permissionLauncher.launch(callback.permission)
                    }
                }
                // Dismissal happens on every path, after the listener has been served.
                dialog.dismiss()
                return Unit
            }

            // Switches the component's period bottom sheet state and produces no value.
            2 -> {
                (target as DefaultDorleRenComponent).updateState(ConsumptionContract.SelectPeriodBottomSheetState.SHOW_AVAILABLE_PERIODS)
                return Unit
            }

            3 -> {
                val dialog2 = target as CounterOfferBottomSheetDialog
                val factory = dialog2.viewModel.value
                // The component context is tied to the host activity's back-press dispatcher, and
                // the bound onBackPressed reference lets the component trigger the activity's back
                // handling later.
                val componentContext = dialog2.defaultComponentContext(
                    dialog2.requireActivity().getOnBackPressedDispatcher()
                )
                val onBackPressed = dialog2.requireActivity().onBackPressedDispatcher::onBackPressed
                val offer = dialog2.args.value.offer
                val superPowerGroup = offer.product?.superPowerConnectedGroup
                // Without a connected superpower group there is no superpower block; with one,
                // missing titles, names and icon URLs become empty strings, and a null superpower
                // list becomes an empty one.
                val superPowerBlock = if (superPowerGroup == null) null else SuperPowerBlock(
                    superPowerGroup.title ?: "",
                    null,
                    (superPowerGroup.superpowers?.map { it ->
                        SuperPower2(
                            it.name ?: "",
                            it.iconUrl ?: ""
                        )
                    } ?: emptyList()).toPersistentList()
                )
                // A product with no bundle groups, or no product at all, yields an empty
                // persistent list rather than null.
                val bundleGroups = (offer.product?.bundleGroups ?: emptyList()).toPersistentList()
                val product = offer.product
                // Family bundles and fixed internet decide which bonus block is shown.
                val bonusBlock = if (product == null) {
                    null
                } else {
                    // The first group whose bundleType, lowercased, starts with family_ counts as
                    // the family group; for example FAMILY_SHARE matches, and a null bundleType
                    // does not.
                    val familyGroup = product.bundleGroups?.firstOrNull {
                        it.bundleType?.lowercase()?.startsWith("family_") == true
                    }
                    // Family group plus weldeTecBlock gives SEB_FIX with the family bundle's text
                    // and a two-item list of empty strings. weldeTecBlock alone gives FIX with the
                    // translated fixed-internet text. A family group alone gives SEB. Neither
                    // gives null.
                    if (familyGroup != null && product.weldeTecBlock != null) {
                        // Only the first bundle of the family group is read; a group with no
                        // bundles gives a null description input and an empty name.
                        val bundle = familyGroup.bundles?.firstOrNull()
                        TariffCardModel.ShortSebFixBlock(
                            formatDescription(bundle?.shortDescription),
                            bundle?.name ?: "",
                            listOf("", ""),
                            TariffCardModel.TariffBonusType.SEB_FIX
                        )
                    } else if (product.weldeTecBlock != null) {
                        TariffCardModel.ShortSebFixBlock(
                            null,
                            dialog2.translator.value.translate("telco.fix_internet.text"),
                            emptyList(),
                            TariffCardModel.TariffBonusType.FIX
                        )
                    } else if (familyGroup != null) {
                        val bundle = familyGroup.bundles?.firstOrNull()
                        TariffCardModel.ShortSebFixBlock(
                            formatDescription(bundle?.shortDescription),
                            bundle?.name ?: "",
                            emptyList(),
                            TariffCardModel.TariffBonusType.SEB
                        )
                    } else {
                        null
                    }
                }
                val weldeTecBlock = offer.product?.weldeTecBlock
                // The model copies the block's fields, and its button exists only when the block
                // has a deeplink, labelled with the translated check-button text.
                val weldeTecModel = if (weldeTecBlock == null) {
                    null
                } else {
                    val deeplink = weldeTecBlock.deeplink
                    WeldeTecBlockModel(
                        weldeTecBlock.title,
                        weldeTecBlock.subTitle,
                        weldeTecBlock.titleIconUrl,
                        weldeTecBlock.description,
                        weldeTecBlock.subDescription,
                        weldeTecBlock.hint,
                        if (deeplink != null) WeldeTecBlockModel.Button(
                            dialog2.translator.value.translate("telco.fix-connectivity-check.sheet.check-button"),
                            deeplink
                        ) else null
                    )
                }
                // Missing id, name, price and old price text become empty strings in the card. The
                // ActionRunner and ActionDispatcher passed alongside it both wrap this same
                // dialog.
                return factory
                    .create(
                        componentContext,
                        onBackPressed,
                        TariffCardModel(
                            offer.id ?: "",
                            offer.product?.name ?: "",
                            superPowerBlock,
                            bundleGroups,
                            offer.product?.price?.text ?: "",
                            offer.product?.price?.oldValue?.text
                                ?: "",
                            offer.bonusShortDescription,
                            offer.product?.priorityService,
                            offer.product?.miniHeader,
                            weldeTecModel,
                            bonusBlock,
                        ),
                        ActionRunner(2, dialog2),
                        ActionDispatcher(3, dialog2))
            }

            4 -> {
                (target as StatusListener).onStatusChanged("success", true)
                return Unit
            }

            5 -> {
                return C_2.c(target as Runnable)
            }

            6 -> {
                // Expects a non-empty list whose first element is a KType; an empty list throws.
                // Kotlin reflection returns a null classifier for types that are not denotable in
                // Kotlin.
                return ((target as List<*>).get(0) as KType).classifier
            }

            7 -> {
                // The built rating component sends through its view model's onSendClicked.
                return (target as RatingComponent).onSendClicked()
            }

            8 -> {
                // A fresh dialog is shown on the activity's fragment manager with no tag each time
                // this runs.
                ConfirmExitDialog().show(
                    (target as BiometryFragment).requireActivity()
                        .getSupportFragmentManager(),
                    (null as String?)
                )
                return Unit
            }

            9 -> {
                // Kinds 9 to 12 each forward to a static helper on the target's fragment class and
                // return whatever it returns.
                return NPBiometryFragment.navigateBack2(target as NPBiometryFragment)
            }

            10 -> {
                return PaymentSmartSimWebFragment.checkPaymentStatusOnViewCreated(target as PaymentSmartSimWebFragment)
            }

            11 -> {
                return CatalogFragment.createViewModelArguments(target as CatalogFragment)
            }

            12 -> {
                return MNPTokenTransformLoaderFragment.transformToken(target as MNPTokenTransformLoaderFragment)
            }

            else -> {
                (target as WarningB2BActivity).secondDependency.value
                    .navigate(ShowcaseScreenFactory())
                // Reached for any kind not listed above, after navigating through the activity's
                // second dependency to a new ShowcaseScreenFactory.
                return Unit
            }
        }
    }
}
