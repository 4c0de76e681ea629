/*
 * Routes the values of one LiveData stream to the action chosen by kind. Kind 0 opens a
 * favourite's options menu, 1 launches the payment screen for a tapped catalog item, 2 forwards a
 * commission value to the phone payment screen, and any other kind handles an eSIM status result.
 * Each branch casts the fragment to the screen it needs, so an instance must be paired with the
 * matching fragment and value type, or it throws ClassCastException. Event values are read with
 * getContentIfNotHandled, so content already consumed by another observer is ignored.
 */
package app.ui.handlers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import app.lifecycle3.ErrorReporter
import app.phone.createPaymentIntent
import my.beeline.hub.analytics.PaymentServicesMetricEnums as PaymentsEvent
import app.ui.adapterdelegates.CloseViewHolder
import app.ui.adapterdelegates.FavoriteRemoveViewHolder
import app.ui.adapterdelegates.PlaceholderViewHolder
import app.ui.adapterdelegates.RenameViewHolder
import app.ui.dialogs.ListDialogArgs
import dortedor.services.CategoriesFragment
import dialog.ListDialogFragment
import dialogs.MenuSetupAction
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.esim.EsimActivateFragment
import payment.transfer.PhonePaymentFragment
import app.display.DisplayItem

class CategoriesResultObserver(private val kind: Int, private val fragment: Fragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val favoriteServiceModel = (value as Event<*>).getContentIfNotHandled() as FavoriteServiceModel?
                if (favoriteServiceModel == null) return
                val categoriesFragment = fragment as FavoritesFragment
                // The rename callback and the delete row both capture this same dialog instance,
                // so either one can close it.
                val dialog = ListDialogFragment.Factory.create(
                    ListDialogArgs(
                        positiveText = 25,
                    ),
                )
                val items = ArrayList<DisplayItem>()
                // Rows appear in the order they are added: rename, delete, close.
                items.add(RenameViewHolder.RenameModel(
                    favorite = favoriteServiceModel,
                    onClick = DispatchingCallback(
                        target = categoriesFragment,
                        value = favoriteServiceModel,
                        case = 0,
                        src = dialog,
                    ) as (FavoriteServiceModel) -> Unit,
                ))
                // Delete does not act at once. It opens a second menu through
                // showFavoriteDeleteMenu, which also dismisses this dialog.
                items.add(FavoriteRemoveViewHolder.DeleteModel(
                    favorite = favoriteServiceModel,
                    onClick = { showFavoriteDeleteMenu(categoriesFragment, favoriteServiceModel, dialog) },
                ))
                items.add(CloseViewHolder.CloseModel(
                    onClick = dialog::dismiss,
                ))
                dialog.setItems(items)
                dialog.show(categoriesFragment.parentFragmentManager, "FavoriteMenu")
            }
            1 -> {
                val c = (value as Event<*>).getContentIfNotHandled() as CatalogItem?
                if (c == null) return
                val servicesFragment = fragment as CategoriesFragment
                val intent = createPaymentIntent(servicesFragment.context, c)
                // A null intent means no payment screen could be built for this item. The user
                // sees a generic error instead, and no analytics event is sent.
                if (intent == null) {
                    val reporter = servicesFragment.repositoryLazy.value
                    val context = servicesFragment.requireContext()
                    ErrorReporter.ErrorReporterDefaults.reportGenericError(reporter, context)
                } else {
                    servicesFragment.startActivity(intent)
                    val tracker = servicesFragment.analyticsLazy.value
                    val eventName = PaymentsEvent.TOP_CLICK.id
                    // A missing display name is sent as an empty string, so the params map always
                    // has the service key.
                    val name: String = c.displayName ?: ""
                    val params = mapOf("service" to name)
                    tracker.track(eventName, params)
                }
            }
            // The value is passed on as it is, without Event unwrapping, so every change reaches
            // the screen.
            2 -> (fragment as PhonePaymentFragment).showCommissionTotal(value)
            else -> {
                // A null payload, or any status other than MESSAGE_SCREEN, is ignored.
                val payload = value as Result<*>?
                // The silent eSIM status poll: a message screen replaces the activation screen.
                if (payload?.status == my.beeline.selfservice.entity.Status.MESSAGE_SCREEN) {
                    val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment as EsimActivateFragment)
                    // Popping first and then navigating puts the message screen on the back stack
                    // in the activation screen's place.
                    navController.navigateUp()
                    navController.navigate(
                        my.beeline.selfservice.R.id.messageScreenFragment,
                        androidx.core.os.bundleOf("screenContent" to payload.messageScreen)
                    )
                }
            }
        }
    }
}

/**
 * Builds the second favourite menu with three rows: a placeholder, a delete row whose action is
 * FavoriteMenuAction, and a close row. The new menu is shown with the same fragment manager and
 * tag before the first dialog is dismissed.
 */
internal fun showFavoriteDeleteMenu(fragment: FavoritesFragment, model: FavoriteServiceModel, dialog: ListDialogFragment) {
    val menuDialog = ListDialogFragment.Factory.create(MenuSetupAction(25))
    val items = ArrayList<DisplayItem>()
    items.add(PlaceholderViewHolder.PlaceholderModel())
    val favoriteAction = FavoriteMenuAction(fragment, model, menuDialog)
    items.add(FavoriteRemoveViewHolder.DeleteModel(model, favoriteAction))
    items.add(CloseViewHolder.CloseModel(menuDialog::dismiss))
    menuDialog.setItems(items)
    menuDialog.show(fragment.parentFragmentManager, "FavoriteMenu")
    dialog.dismiss()
}
