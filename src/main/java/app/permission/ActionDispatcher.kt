/*
 * Runs one of fifteen actions chosen by kind against target. Each branch casts target to the type
 * it expects, so a kind paired with the wrong target fails with a ClassCastException. Branches 0,
 * 3, 4, 5 and 8 act only for their side effects and yield Unit. The rest build and return a value,
 * such as a Koin parameter holder, payment arguments, a DAO, a lazy value or a SharedPreferences
 * instance. Any kind outside 0 to 13 falls to the device-id preferences branch.
 */
package app.permission

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import org.koin.core.parameter.ParametersHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import app.chat2.ChatDaoImpl
import app.device3.PrefsDeviceIdStore
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import my.beeline.hub.payment.web.PaymentWebFragment
import my.beeline.hub.room.AppDatabase_Impl
import my.beeline.selfservice.data.DataBase_Impl
import my.beeline.selfservice.ui.buynumber.numbers.NumbersFragment
import my.beeline.selfservice.ui.buynumber.usercontact.UserContactFragment
import my.beeline.selfservice.ui.changesim.authorized.valvono.CSAValvoNoFragment
import my.beeline.selfservice.ui.changesim.old.ChangeSimActivity
import my.beeline.hub.ui.main.offers.priceplan.own.page.PricePlanPageViewModel
import screen.ScreenController

// Shared Function0 that runs one of several small actions, selected by kind, on target.
class ActionDispatcher(val kind: Int, val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val dialog = target as PermissionDialog
                // The activity is asked first, and the parent fragment only when the activity does
                // not implement PermissionCallback. With neither, no cancel is reported but the
                // dialog is still dismissed.
                val fragmentCallback =
                    (dialog.activity as? PermissionCallback) ?: (dialog.parentFragment as? PermissionCallback)
                fragmentCallback?.onDialogCancel()
                dialog.dismiss()
                Unit
            }
            // Each call creates a child context under this fixed key and hands it to Koin as the
            // single injection parameter.
            1 -> ParametersHolder(
                mutableListOf<Any?>((target as ComponentContext).childContext("DefaultMyPaymentsComponent"))
            )
            2 -> {
                val arguments = (target as PaymentWebFragment).arguments
                var args: PaymentWebFragment.Args? = null
                if (arguments != null) {
                    // API 33 added the typed getParcelable overload. Older releases use the
                    // untyped one with a safe cast, so a stored value of another type becomes
                    // null.
                    args = if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable("ARGS_PAYMENT_CREATION", PaymentWebFragment.Args::class.java)
                    } else {
                        arguments.getParcelable<Parcelable>("ARGS_PAYMENT_CREATION") as? PaymentWebFragment.Args
                    }
                }
                // Fails with IllegalArgumentException when the fragment has no arguments or no
                // Args under that key.
                requireNotNull(args) { "Args must not be null" }
            }
            3 -> {
                (target as ScreenController).close()
                Unit
            }
            4 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val context = target as Context
                // A package URI naming this app points the settings screen at this app's own
                // details page.
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
                Unit
            }
            5 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            6 -> ChatDaoImpl(target as AppDatabase_Impl)
            // Returns whether the pay button shows (the tariff page view model's lazy value).
            7 -> (target as PricePlanPageViewModel).isShowPayButton
            8 -> {
                (target as ObbeFenComponent).close()
                Unit
            }
            9 -> DataBase_Impl.createDao(target as DataBase_Impl)
            10 -> NumbersFragment.createLazyValue(target as NumbersFragment)
            11 -> UserContactFragment.createLazyValue(target as UserContactFragment)
            12 -> CSAValvoNoFragment.createLazyValue(target as CSAValvoNoFragment)
            13 -> ChangeSimActivity.createLazyValue(target as ChangeSimActivity)
            else -> (target as PrefsDeviceIdStore).context.getSharedPreferences("PREF_UNIQUE_ID", 0)
        }
    }
}
