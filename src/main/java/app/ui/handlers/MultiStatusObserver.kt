/*
 * Routes each emission to one of four handlers, chosen by the kind fixed at construction. Each
 * branch casts both the emitted value and the owner to the types it expects, so a mismatched kind
 * and owner fail with a ClassCastException on the first emission. Kind 0 removes a favorite after
 * a delete request. Kind 1 applies a loaded service to a transfer screen. Kind 2 toggles a
 * password-restore progress overlay. Any other kind passes a help message into a biometric
 * fragment through reflection. All state lives in the owner fragments and their view models.
 */
package app.ui.handlers

import app.screens3.PaymentsEvent
import android.text.InputType
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.velviVia.service.UiFields
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.ui.auth.forgot_password.restore.RestorePasswordFragment
import androidx.biometric.BiometricFragment
import app.transfer.ui.TransferFragment
import my.beeline.hub.utils.Event
import app.phone.showTitledDialog

/**
 * Both properties are fixed for the observer's lifetime, so one instance always runs the same
 * branch.
 */
class MultiStatusObserver(@JvmField val kind: Int, @JvmField val owner: Fragment) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val res = value as Resource<*>
                // This local shadows the property with the narrowed type, so the rest of the
                // branch sees the fragment's own members.
                val owner = owner as FavoritesFragment
                when (res.status) {
                    Status.LOADING -> {
                        owner.favoritesViewModel.handleLoading()
                        owner.viewModel.handleLoading()
                    }
                    Status.SUCCESS -> {
                        val list = owner.favorites
                        // indexOf compares with equals and yields -1 when the pending selection is
                        // null or absent from the list.
                        val i = list.indexOf(owner.favoritesViewModel.pendingSelection)
                        if (i >= 0) {
                            // Only service entries log the delete event, and a missing name is
                            // sent as an empty string.
                            if (list[i] is FavoriteServiceModel) {
                                owner.logger.logEvent(
                                    PaymentsEvent.MY_PAYMENTS_DELETE.id,
                                    mapOf(
                                        "service" to
                                            ((list[i] as FavoriteServiceModel).name ?: "")
                                    ))
                            }
                            // The list is changed before the adapter is notified, so the
                            // notification and the list agree on size.
                            list.removeAt(i)
                            val adapter: RecyclerView.Adapter<*>? = owner.binding.favoritesRecycler.getAdapter()
                            // Notifying only index i lets the recycler animate that single row.
                            // When no adapter is attached, the removal is silent.
                            adapter?.notifyItemRemoved(i)
                        } else {
                            // With no matching entry, an accounts event is posted instead of
                            // removing a row.
                            owner.favoritesViewModel.accountsEvent.postValue(Event(Unit))
                        }
                        // Clearing the selection stops a later success from removing the same
                        // entry again.
                        owner.favoritesViewModel.pendingSelection = null
                        owner.favoritesViewModel.handleSuccess()
                        owner.viewModel.handleSuccess()
                        // Runs after removal, so deleting the last entry can switch the screen to
                        // its empty state.
                        owner.updateEmptyState()
                    }
                    Status.ERROR -> {
                        owner.favoritesViewModel.handleError()
                        owner.viewModel.handleError()
                        showTitledDialog(
                            owner.requireContext(),
                            owner.getString(2132017344),
                            owner.getString(2132017374))
                    }
                }
            }
            1 -> {
                val res = value as Resource<*>
                val owner = owner as TransferFragment
                when (res.status) {
                    Status.LOADING -> owner.viewModel.showLoading()
                    Status.SUCCESS -> {
                        // The service is stored before applyService runs, because applyService
                        // works on the service set here.
                        owner.viewModel.setService(res.data as ServiceById?)
                        owner.viewModel.applyService()
                        (res.data as ServiceById?)?.let { service ->
                            owner.uiFields = service.uiFields as ArrayList<UiFields>
                            // This returns only from let, so an empty field list leaves the
                            // keyboard type unchanged.
                            if (owner.uiFields.isEmpty()) return@let
                            // Recipient IDs restricted to digits get a numeric keyboard
                            for (field: UiFields in owner.uiFields) {
                                // Both checks are null-safe. For example, a field named
                                // inputRecipientID with regex ^[\p{N}]*$ switches to the numeric
                                // keyboard, and break stops at the first match.
                                if (field.internalName?.contains("inputRecipientID") == true
                                    && field.inputRegex?.contains("^[\\p{N}]*$") == true) {
                                    owner.binding.recipientInput.inputType = InputType.TYPE_CLASS_NUMBER
                                    break
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        owner.viewModel.dismissLoading()
                        // A SERVICE_INACTIVE error with a user message shows that message with
                        // false. Every other error shows the generic string with true.
                        if (res.exception is DorteDorApiException) {
                            if (((res.exception
                                    as DorteDorApiException).error
                                    ?.exceptionCode) == "SERVICE_INACTIVE"
                                && ((res.exception
                                    as DorteDorApiException).error)!!.userMessage != null) {
                                (res.exception
                                    as DorteDorApiException).error
                                    ?.userMessage
                                    ?.let { owner.showAlert(it, false) }
                            } else {
                                owner.showAlert(owner.getString(2132018000), true)
                            }
                        } else {
                            owner.showAlert(owner.getString(2132018000), true)
                        }
                    }
                }
            }
            2 -> {
                // peekContent reads without marking the event handled. A null status leaves the UI
                // untouched.
                val status = (value as Event<*>).peekContent() as Status? ?: return
                (owner as RestorePasswordFragment).binding?.let {
                    when (status) {
                        Status.LOADING -> {
                            it.flProgress.setVisibility(View.VISIBLE)
                            it.btnSave.setEnabled(false)
                        }
                        // Success and error both end loading, so either one hides the overlay and
                        // re-enables saving.
                        Status.SUCCESS, Status.ERROR -> {
                            it.flProgress.setVisibility(View.GONE)
                            it.btnSave.setEnabled(true)
                        }
                    }
                }
            }
            else -> {
                // A null message does nothing at all.
                val message = value as CharSequence?
                val biometricFragment = owner as BiometricFragment
                if (message != null) {
                    // Library package-private members: the fragment's onAuthenticationHelp(message),
                    // then the view model's setAuthenticationHelpMessage(null).
                    val cls = BiometricFragment::class.java
                    // The help callback runs first, and the view model's help message is reset
                    // only afterwards.
                    cls.getDeclaredMethod("onAuthenticationHelp", CharSequence::class.java)
                        .apply { isAccessible = true }.invoke(biometricFragment, message)
                    // The !! throws if the view model field holds null.
                    val viewModel = cls.getDeclaredField("mViewModel").apply { isAccessible = true }.get(biometricFragment)!!
                    viewModel.javaClass.getDeclaredMethod("setAuthenticationHelpMessage", CharSequence::class.java)
                        .apply { isAccessible = true }.invoke(viewModel, null)
                }
            }
        }
    }
}
