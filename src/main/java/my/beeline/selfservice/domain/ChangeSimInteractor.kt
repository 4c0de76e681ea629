/*
 * Wraps ChangeSimRepository calls for SIM replacement orders and decides which phone number each
 * request uses, taken from the main preferences or from the self-service preferences. Callers set
 * the mutable fields: reason and region narrow the dictionary lists when selection is disabled,
 * isAuthorized controls whether a successful order stores the number in self-service preferences,
 * and savePhoneNumber copies numberToChangeSim into both stores.
 */
package my.beeline.selfservice.domain

import io.reactivex.Single
import my.beeline.hub.data.models.CheckExistsResponse
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepository
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.OrderInfo
import my.beeline.selfservice.entity.changesim.DeliveryPrice
import my.beeline.selfservice.entity.changesim.DeliverySimOrder

@Deprecated("old methods")
class ChangeSimInteractor(
	val preferences: Preferences,
	val selfServicePreferences: SelfServicePreferences,
	val changeSimRepository: ChangeSimRepository
) {

	var isAuthorized = true
	var reason: String? = null
	var region: String? = null

	var numberToChangeSim: String? = null

	fun checkChangeSimAvailable(): Single<MessageScreen> {
		// With a self-service token present, an empty main number falls back to the self-service
		// number; without a token the main number is used as is.
		val number =
			if (selfServicePreferences.isSelfServiceTokenExist) {
				if (preferences.phoneNumber.isNullOrEmpty()) selfServicePreferences.getPhoneNumber() else preferences.phoneNumber
			} else {
				preferences.phoneNumber
			}
		return changeSimRepository.checkChangeSimAvailable(number)
	}

	fun checkNumber(account: String): Single<CheckExistsResponse> {
		return changeSimRepository.checkExists(account)
	}

	fun createOrder(order: DeliverySimOrder): Single<MessageScreen> {
		return changeSimRepository.createOrder(getPhoneNumber(), order)
			.doOnSuccess {
				// Only unauthorized users who place a successful order have the main number copied
				// into self-service preferences.
				if (!isAuthorized && it.success == true) selfServicePreferences.setPhoneNumber(preferences.phoneNumber)
			}
	}

	fun getDeliveryPrice(): Single<DeliveryPrice> {
		return changeSimRepository.getDeliveryPrice()
	}

	fun getDeliveryRegions(isSelectionEnabled: Boolean = true): Single<ArrayList<Dictionary>> {
		return changeSimRepository.getDeliveryRegions()
			.map {
				if (!isSelectionEnabled) {
					// With selection disabled the list shrinks to the item whose code equals
					// region. For example, region "A" against codes [A, B] gives [A], and a
					// missing match or a null region gives an empty list.
					return@map findItemInDictionaryList(it, region)
				}
				return@map it
			}
	}

	fun getOrderInfo(orderId: String?): Single<OrderInfo> {
		return if (orderId.isNullOrEmpty()) {
			changeSimRepository.getChangeSimOrderInfoUnauthorized(getPhoneNumber())
		} else {
			changeSimRepository.getChangeSimOrderInfo(getPhoneNumber(), orderId)
		}
	}

	fun getPhoneNumber(): String {
		// Unlike checkChangeSimAvailable, this fallback does not depend on whether a token exists.
		return if (preferences.phoneNumber.isNotEmpty()) preferences.phoneNumber else selfServicePreferences.getPhoneNumber()
	}

	fun getReasons(isSelectionEnabled: Boolean = true): Single<ArrayList<Dictionary>> {
		return changeSimRepository.getReasons()
			.map {
				if (!isSelectionEnabled) {
					return@map findItemInDictionaryList(it, reason)
				}
				return@map it
			}
	}

	fun removeAlternativeToken() {
		// The stored self-service number is cleared together with the tokens, so getPhoneNumber
		// then relies on the main preferences only.
		selfServicePreferences.clearSelfServiceTokens()
		selfServicePreferences.setPhoneNumber("")
	}

	fun replaceSim(imsi: String): Single<MessageScreen> {
		val body = HashMap<String, String>().apply { put("simNumber", imsi) }
		return changeSimRepository.replaceSim(getPhoneNumber(), body)
	}

	fun savePhoneNumber() {
		numberToChangeSim?.let {
			preferences.phoneNumber = it
			selfServicePreferences.setPhoneNumber(it)
		}
	}

	// Returns a list holding only the first item with the given code, or an empty list
	private fun findItemInDictionaryList(list: List<Dictionary>?, code: String?): ArrayList<Dictionary> {
		val item = list?.find { it.code == code }
		return arrayListOf<Dictionary>().apply { item?.let(::add) }
	}
}
