package app.ui.handlers

import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import app.transfer.ui.TransferFragment

/**
 * Observer whose case picks which fragment type it updates; fragment must match, or the cast
 * throws.
 */
class DispatchingObserver(val case: Int, val fragment: Fragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (case) {
            0 -> {
                // getContentIfNotHandled makes each event apply once; a repeated delivery yields
                // null and does nothing.
                val list = (value as Event<*>).getContentIfNotHandled() as ArrayList<FavoriteServiceModel>?
                if (list != null) {
                    val favoritesFragment = fragment as FavoritesFragment
                    favoritesFragment.favorites.clear()
                    favoritesFragment.favorites.addAll(list)
                    favoritesFragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                    favoritesFragment.binding.contentLayout.visibility = View.VISIBLE
                    favoritesFragment.refreshViews()
                    // Refresh runs only when the status view is visible or gone; an invisible
                    // status view stops here.
                    if (favoritesFragment.binding.statusView.visibility != View.VISIBLE) {
                        if (favoritesFragment.binding.statusView.visibility != View.GONE) {
                            return
                        }
                    }
                    if (favoritesFragment.binding.favoritesLayout.visibility == View.VISIBLE) {
                        favoritesFragment.favoritesViewModel.refresh()
                        favoritesFragment.servicesViewModel.refresh()
                    }
                }
            }
            1 -> {
                val balance = (value as Event<*>).getContentIfNotHandled() as String?
                if (balance != null) {
                    val transferFragment = fragment as TransferFragment
                    // Shows the balance after the label with the tenge sign.
                    transferFragment.binding.balanceText.text = String.format(
                        "%s: %s \u20b8",
                        transferFragment.getString(R.string.transfer_user_balance),
                        balance
                    )
                }
            }
            else -> {
                val errorData = value as t.d_2?
                val biometricFragment = fragment as t.e_2
                // A null value means no error to report, so nothing runs, including the final
                // reset.
                if (errorData != null) {
                    // Codes outside the known set are reported as 8
                    var errorCode = 8
                    val reportedCode = errorData.a
                    when (reportedCode) {
                        1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> errorCode = reportedCode
                    }
                    val context = biometricFragment.context
                    val sdkInt = Build.VERSION.SDK_INT
                    // Below API 29, error codes 7 and 9 take the w() path when both checks on the
                    // context and the fragment state pass; every other case shows or reports the
                    // error.
                    if (sdkInt < 29 && (errorCode == 7 || errorCode == 9) && context != null &&
                        t.o_2.b(context) && t.c_2.a(biometricFragment.a.C())
                    ) {
                        biometricFragment.w()
                    } else {
                        val usingDialog = biometricFragment.v()
                        var message: CharSequence? = errorData.b
                        if (usingDialog) {
                            if (message == null) {
                                // With no message from the error, a text is looked up for the
                                // code.
                                message = AH.a_2.i(biometricFragment.context, errorCode)
                            }
                            // Code 5 reports the error only when the recorded source is 0 or 3,
                            // yet always dismisses.
                            if (errorCode == 5) {
                                val canceledFrom = biometricFragment.a.i
                                if (canceledFrom == 0 || canceledFrom == 3) {
                                    biometricFragment.y(errorCode, message)
                                }
                                biometricFragment.dismiss()
                            } else {
                                if (biometricFragment.a.u) {
                                    biometricFragment.x(errorCode, message)
                                } else {
                                    biometricFragment.A(message)
                                    val handler = biometricFragment.b
                                    val runnable = D4.b_2(biometricFragment, errorCode, message, 1)
                                    val dialogContext = biometricFragment.context
                                    val model = Build.MODEL
                                    // Listed models on API 28 get no delay, all others wait 2 seconds
                                    val skipDelay = dialogContext != null && sdkInt == 28 && model != null &&
                                        dialogContext.resources.getStringArray(2130903049)
                                            .any { model.startsWith(it) }
                                    handler.postDelayed(runnable, if (skipDelay) 0L else 2000L)
                                }
                                // Set after the first non-5 error, so later errors go straight to
                                // x() without the delayed path.
                                biometricFragment.a.u = true
                            }
                        } else {
                            biometricFragment.x(
                                errorCode,
                                message ?: (biometricFragment.getString(2132017514) + " " + errorCode)
                            )
                        }
                    }
                    // Clears the stored error so the same value is not handled twice.
                    biometricFragment.a.D(null)
                }
            }
        }
    }
}
