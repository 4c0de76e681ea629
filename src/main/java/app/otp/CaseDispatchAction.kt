/*
 * Packs fifteen small actions into one no-argument function object, plus a fallback. The
 * constructor stores a case number and a receiver. invoke casts the receiver to the type that case
 * expects, runs that case's work and returns its result. The work ranges from building Koin
 * parameters and loading orders to closing a permission dialog, reading dialog arguments, and
 * loading or creating a keystore key. Any number outside 0 to 14 falls through to wrapping a sheet
 * state. A receiver of the wrong type for its case fails with ClassCastException at the cast.
 */
package app.otp

import Bf.o_2
import android.os.Build
import android.os.Parcelable
import android.util.TypedValue
import androidx.compose.runtime.MutableState
import analytics5.HitterAnalytics
import app.crypto.CryptoKeyHolder
import com.talvotra.api.ChatManager
import app.chat.StatusListener
import app.content.ContentHolder
import app.content.resolve.ContentResolvers
import app.keystore.SecureKeyStore
import app.dashboard.DashboardMobileReportFragment
import extrapackage.ExtraPackageView
import app.fullscreen.dialog.CounterOfferArgsReader
import app.navigation.BackNavigation
import app.permission.PermissionCheckTask
import app.sheet.SheetState
import bottomsheet.SheetStateAdapter
import my.beeline.hub.core.permission.PermissionDialog
import app.ui.permission.PermissionDialogEvent
import my.beeline.android.syritro.features.orders.ui.SyriTroOrdersViewModel
import java.security.Key
import my.beeline.hub.R
import my.beeline.hub.feature.mobileid.MobileIdOAuthActivity
import my.beeline.hub.ui.velviViaServices.categories.otp.SimplyOtpActivity
import my.beeline.hub.ui.dialog.implementation.CounterOfferBottomSheetDialog
import my.beeline.hub.ui.main.MainActivity
import my.beeline.selfservice.ui.buynumber.face.NPBiometryFragment
import my.beeline.selfservice.ui.buynumber.priceplan.CatalogFragment
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoFragment
import org.koin.core.parameter.parametersOf

/**
 * obj is untyped, so the caller must pair each caseIndex with the matching receiver; nothing
 * checks the pairing before the cast.
 */
class CaseDispatchAction(private val caseIndex: Int, private val obj: Any?) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val self = obj as SimplyOtpActivity
                // Wraps the activity's current screenParams value as Koin injection parameters.
                parametersOf(self.screenParams.value)
            }
            1 -> {
                val self = obj as SyriTroOrdersViewModel
                self.loadOrders()
            }
            2 -> {
                val dialog = obj as PermissionDialog
                // The close event is logged only for the Contacts permission type; other types go
                // straight to the listener.
                if (dialog.permissionType == PermissionDialogEvent.Contacts) {
                    val tracker = dialog.tracker.value as PermissionCheckTask
                    tracker.logWithPrefix("SEB_contact_close", emptyMap())
                }
                // The listener runs before dismiss, so onConfirm and the optional back press
                // happen while the dialog is still showing; with no listener only dismiss runs.
                dialog.listener?.apply {
                    onConfirm?.invoke()
                    if (dismissable) {
                        activity.onBackPressed()
                    }
                }
                dialog.dismiss()
            }
            3 -> {
                (obj as CounterOfferBottomSheetDialog).arguments?.run {
                    // From API 33 the read goes through CounterOfferArgsReader; older versions use
                    // the untyped getParcelable under the key ARGS with a safe cast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)  CounterOfferArgsReader.getArgs(this)
                    else getParcelable<Parcelable>("ARGS") as? CounterOfferBottomSheetDialog.Args
                } ?: throw IllegalArgumentException(CounterOfferBottomSheetDialog::class.simpleName.toString() + " аргументы не должны быть пустыми")
            }
            4 -> (obj as StatusListener).onStatusChanged(ChatManager.applicationContext.getString(R.string.status_active), true)
            5 -> parametersOf("${(obj as MobileIdOAuthActivity).intent.data}")
            6 -> {
                // Returns the key or null. After an earlier failure this reuses the holder's
                // storage and never builds a new one, so with storage null the result stays null.
                val holder = obj as CryptoKeyHolder
                var key: Key? = null
                if (holder.loadFailed) {
                    val storage = holder.storage
                    if (storage != null) {
                        val keyStore = storage.keyStore
                        if (keyStore.containsAlias("hcdkey")) {
                            // The key password is combined from part two then part one, the same
                            // order the else branch uses, so both reads ask for the same password.
                            key = keyStore.getKey("hcdkey", SecureKeyStore.combinePasswords(storage.passwordPartTwo, storage.passwordPartOne))
                        }
                        // An absent alias and a null getKey result both lead to generating and
                        // storing a fresh key.
                        if (key == null) {
                            key = storage.generateAndStoreKey()
                        }
                    }
                } else {
                    // Any Throwable here, including one from the SecureKeyStore constructor, is
                    // printed, reported and marks the holder as failed, so this call returns null
                    // and later calls take the branch above.
                    try {
                        val storage = SecureKeyStore(holder.context)
                        val keyStore = storage.keyStore
                        val storedKey = if (keyStore.containsAlias("hcdkey")) {
                            keyStore.getKey("hcdkey", SecureKeyStore.combinePasswords(storage.passwordPartTwo, storage.passwordPartOne))
                        } else {
                            null
                        }
                        val resolvedKey = storedKey ?: storage.generateAndStoreKey()
                        // storage is set on the holder only after a key is resolved, so a failure
                        // leaves the previous storage in place.
                        holder.storage = storage
                        key = resolvedKey
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        HitterAnalytics.reportError(Exception("failed to load bksstorage", e))
                        holder.loadFailed = true
                    }
                }
                key
            }
            7 -> {
                (obj as MutableState<Boolean>).value = false
            }
            // Only the first element is used; an empty list throws IndexOutOfBoundsException.
            8 -> (obj as List<o_2>)[0].a()
            9 -> {
                val holder = obj as ContentHolder
                ContentResolvers.resolve(holder, holder.content)
            }
            10 -> (obj as NPBiometryFragment).retryCapture()
            11 -> (obj as CatalogFragment).onErrorDismiss()
            12 -> (obj as CSAUserDataInfoFragment).retryReadRegData()
            13 -> { // true when the theme asks for a light status bar
                val self = obj as MainActivity
                val tv = TypedValue()
                // Below API 23 the attribute is not resolved, tv.data keeps its default 0 and the
                // result is false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    self.theme.resolveAttribute(android.R.attr.windowLightStatusBar, tv, true)
                }
                tv.data != 0
            }
            14 -> {
                val frag = obj as DashboardMobileReportFragment
                val tag = frag.mapper.value as ExtraPackageView.ExtraInternetPackageMapper
                // The back navigation is built from this fragment and its activity's back
                // dispatcher, so requireActivity throws if the fragment is detached.
                tag.map(BackNavigation.create(frag, frag.requireActivity().onBackPressedDispatcher))
            }
            else -> SheetStateAdapter((obj as SheetState).source.value)
        }
    }
}
