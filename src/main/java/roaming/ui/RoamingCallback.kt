/*
 * Turns three unrelated one-argument callbacks into a single function type, with `kind` choosing
 * the behaviour and each branch casting the untyped constructor fields to what it needs. Kind 0
 * handles a country picked in the sheet. It writes that country's code and products into the
 * roaming view model's state, launches a coroutine that shows the modal sheet held in `payload`,
 * and then dismisses the handle. Kind 1 forwards a user-type response to the auth repository. Any
 * other kind stores the chosen number when the server-driven page is a request page.
 */
package roaming.ui

import androidx.lifecycle.MutableLiveData
import input.DismissHandle
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.auth.AuthResponse
import my.beeline.hub.data.models.auth.UserTypeResponse
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.NumberToBuy
import app.selfservice.flow.NumberPurchaseUseCase
import app.popup.ModalSheetState

internal class RoamingCallback(
    private val viewModel: Any?,
    private val scope: Any?,
    private val dismissHandle: Any?,
    private val payload: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * The fields are cast without checks, so whoever builds this must pass the types its kind
     * expects, or invoking it throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // A country was picked in the sheet
            val country = arg as String
            (viewModel as DefaultB2BRoamingComponent).viewModel.let {
                val phones = it.countries
                // The match uses exact, case-sensitive equals on the name. If nothing matches or
                // the list is null, the name is still stored but the code and products become
                // null.
                val selectedCountry = phones?.firstOrNull { phone -> phone.countryName.equals(country) }
                it.mutableState.update { state ->
                    state.copy(
                        selectedCountryName = country,
                        selectedCountryCode = selectedCountry?.countryCode,
                        availableProducts = selectedCountry?.products?.toImmutableList()
                    )
                }
            }
            // Launch returns at once, so the dismiss below runs without waiting for the sheet to
            // finish showing.
            val loadSheet = RoamingLoadCoroutine(payload as ModalSheetState)
            (scope as CoroutineScope).launch {
                loadSheet.invoke(this)
            }
            (dismissHandle as DismissHandle?)?.dismiss()
            Unit
        }
        1 -> {
            // Here the fields carry a String, a MutableLiveData and an AuthResponse and are handed on
            // unchanged.
            val userTypeResp = arg as UserTypeResponse
            (viewModel as AuthRepositoryImpl).handleUserType(scope as String, dismissHandle as MutableLiveData<*>, payload as AuthResponse, userTypeResp)
        }
        else -> {
            // On a request page the chosen number is stored, keeping the hash of the stored one
            val uiDto = arg as ServerDrivenDesignDto
            if (uiDto.pageType == "REQUEST") {
                val numberDao = (viewModel as NumberPurchaseUseCase).numberDao
                // The row with id 0 is read only when the table is not empty, and the new row also
                // uses id 0, so its hash carries over from the existing row; with an empty table
                // the hash is null.
                val previousHash = if (numberDao.count() > 0) {
                    numberDao.getById(0).blockingGet()?.hash
                } else null
                val entity = NumberToBuy(0)
                entity.msisdn = scope as String
                entity.numberCategoryId = dismissHandle as String
                // Every non-digit is stripped before parsing, so "1 500" gives 1500. A string with
                // no digits, or one too long for Int, falls back to 0, and a null price stays
                // null.
                entity.price = (payload as String?)?.let {
                    try {
                        "[^\\d]".toPattern().matcher(it).replaceAll("").toInt()
                    } catch (e: Exception) { 0 }
                }
                entity.hash = previousHash
                numberDao.insert(entity)
            }
            Unit
        }
    }
}
