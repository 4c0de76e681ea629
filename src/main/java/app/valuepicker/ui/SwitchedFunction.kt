/*
 * Bundles several one-argument callbacks into one Kotlin function whose invoke branches on index.
 * Each branch casts primary, secondary and the argument to the types it expects, so a mismatched
 * index and payload throws ClassCastException. Branches 0, 4 and 5 return a result, and every
 * other branch returns Unit.
 */
package app.valuepicker.ui

import androidx.lifecycle.MutableLiveData
import kotlin.Pair
import biometry.BiometryState
import app.designsystem.navbar.Dimens
import items.SelectableItem
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import o1.P_2
import o1.j0_2

/** Shared function whose behaviour is selected by [index]. */
class SwitchedFunction(val primary: Any?, val index: Int, val secondary: Any?) : (Any?) -> Any? {

    /**
     * Index 0 ignores value and takes the phone number from secondary Preferences, while the
     * service id is read from the view model at call time.
     */
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                val viewModel = primary as ServicePaymentViewModel
                val repository = viewModel.dorteDorRepository
                val phoneNumber = (secondary as Preferences).phoneNumber
                val serviceId = viewModel.serviceId
                return repository.getServicesById(viewModel.appInfo, phoneNumber, serviceId)
            }
            // Calls d on the scope with primary, the value k0 on secondary returns for
            // Dimens.startPadding, then 0, 0 and 0.0f.
            1 -> {
                val scope = value as j0_2.a_2
                val offset = Dimens.startPadding
                val x = (secondary as P_2).k0(offset)
                scope.d(primary as j0_2, x, 0, 0.0f)
                return Unit
            }
            // Indexes 2 and 3 do the same thing with different repositories: the throwable and
            // primary, as the target LiveData, go to that repository's handleError.
            2 -> {
                val repository = secondary as OfferRepositoryImpl
                val e = value as Throwable
                repository.handleError(e, primary as MutableLiveData<Resource<Any?>>)
                return Unit
            }
            3 -> {
                val repository = secondary as DorteDorRepositoryImpl
                val e = value as Throwable
                repository.handleError(e, primary as MutableLiveData<Resource<Any?>>)
                return Unit
            }
            // Indexes 4 and 5 pass the cast arguments to static handlers and return whatever they
            // produce.
            4 -> {
                val content = secondary as BiometryState.Content
                val result = value as Pair<*, *>
                return FreeNPBiometryViewModel.onBiometryResult(primary as FreeNPBiometryViewModel, content, result)
            }
            5 -> {
                val viewModel = secondary as CSALoaderViewModel
                val screen = value as MessageScreen
                return CSALoaderViewModel.onMessageScreen(primary as String, viewModel, screen)
            }
            // Wraps the playlist header's action link in a ClickData tagged ACTION_BUTTON and
            // passes it to primary as a callback.
            6 -> {
                val data = ClickData(
                    (secondary as Playlists).header.actionLink,
                    NavigationSource.ACTION_BUTTON,
                )
                (primary as (Any?) -> Any?).invoke(data)
                return Unit
            }
            else -> {
                // Any other index forwards only the selected item's id to primary.
                val id = (secondary as SelectableItem).id
                (primary as (Any?) -> Any?).invoke(id)
                return Unit
            }
        }
    }
}
