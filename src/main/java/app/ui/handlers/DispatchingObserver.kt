/*
 * Applies each value from an observed source to a fragment, with case choosing how. Case 0
 * replaces the favorites list of FavoritesFragment and may refresh both of its view models. Case 1
 * writes a balance line into TransferFragment. Any other case forwards an error to
 * BiometricFragment through reflection. Cases 0 and 1 act only when getContentIfNotHandled gives
 * non-null content.
 */
package app.ui.handlers

import androidx.biometric.BiometricFragment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import app.transfer.ui.TransferFragment

class DispatchingObserver(val case: Int, val fragment: Fragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (case) {
            0 -> {
                val list = (value as Event<*>).getContentIfNotHandled() as ArrayList<FavoriteServiceModel>?
                if (list != null) {
                    val favoritesFragment = fragment as FavoritesFragment
                    // Clearing and refilling keeps the same list object, so anything holding
                    // favorites sees the new items.
                    favoritesFragment.favorites.clear()
                    favoritesFragment.favorites.addAll(list)
                    favoritesFragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                    favoritesFragment.binding.contentLayout.visibility = View.VISIBLE
                    favoritesFragment.refreshViews()
                    // Returns early unless the status view is VISIBLE or GONE, so an INVISIBLE
                    // status view skips the refresh.
                    if (favoritesFragment.binding.statusView.visibility != View.VISIBLE) {
                        if (favoritesFragment.binding.statusView.visibility != View.GONE) {
                            return
                        }
                    }
                    // Both view models refresh only while the favorites layout is visible.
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
                    transferFragment.binding.balanceText.text = String.format(
                        "%s: %s \u20b8",
                        transferFragment.getString(R.string.transfer_user_balance),
                        balance
                    )
                }
            }
            else -> {
                val errorData = value
                val biometricFragment = fragment as BiometricFragment
                // A null value means no error to report. Library package-private members: the
                // fragment's onAuthenticationError(code, message), then the view model's
                // setAuthenticationError(null) so the same value is not handled twice.
                if (errorData != null) {
                    val dataClass = errorData.javaClass
                    // The error code and message come from the error object's own getters, made
                    // accessible first.
                    val code = dataClass.getDeclaredMethod("getErrorCode").apply { isAccessible = true }.invoke(errorData) as Int
                    val message = dataClass.getDeclaredMethod("getErrorMessage").apply { isAccessible = true }.invoke(errorData) as CharSequence?
                    val cls = BiometricFragment::class.java
                    cls.getDeclaredMethod("onAuthenticationError", Int::class.javaPrimitiveType, CharSequence::class.java)
                        .apply { isAccessible = true }.invoke(biometricFragment, code, message)
                    // Reads the private mViewModel field; the !! operator throws
                    // NullPointerException if it is unset.
                    val viewModel = cls.getDeclaredField("mViewModel").apply { isAccessible = true }.get(biometricFragment)!!
                    viewModel.javaClass.getDeclaredMethod("setAuthenticationError", dataClass)
                        .apply { isAccessible = true }.invoke(viewModel, null)
                }
            }
        }
    }
}
