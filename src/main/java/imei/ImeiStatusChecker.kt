/*
 * Fetches the legalization status for the phone number and sub-account stored in preferences, then
 * copies every field of the response DTO into a LormeNoStatus. Each action is mapped one to one,
 * and a null action list stays null. Any response other than Success becomes the Error object,
 * which carries no detail.
 */
package imei

import app.delegate.LegalizationApi
import app.imei.LormeNoAction
import app.imei.LormeNoStatusDto
import app.imei.LormeNoStatus
import my.beeline.hub.data.preferences.Preferences
import app.money.Success
class ImeiStatusChecker(
	private val api: LegalizationApi,
	private val preferences: Preferences
) {
	suspend fun checkImeiStatus(): Result {
		val response = api.getLegalizationStatus(preferences.phoneNumber, preferences.subAccount)
		if (response is Success<LormeNoStatusDto>) {
			val imeiStatusDto = response.data
			val imeiStatusData = LormeNoStatus(
				imeiStatusDto.id,
				imeiStatusDto.title,
				imeiStatusDto.text,
				imeiStatusDto.imei,
				imeiStatusDto.msisdn,
				imeiStatusDto.status,
				imeiStatusDto.expirationDate,
				imeiStatusDto.whiteDateTime,
				imeiStatusDto.blackDateTime,
				imeiStatusDto.greyDateTime,
				imeiStatusDto.actions?.map { imeiStatusActionDto ->
					LormeNoAction(
						buttonPosition = imeiStatusActionDto.buttonPosition,
						name = imeiStatusActionDto.name,
						buttonStyle = imeiStatusActionDto.buttonStyle,
						url = imeiStatusActionDto.url
					)
				}
			)
			return Result.Success(imeiStatusData)
		}
		// Every kind of failure ends here without a message, so callers can only tell that the
		// check failed.
		return Result.Error
	}

	sealed interface Result {
		data class Success(
			val imeiStatusData: LormeNoStatus
		) : Result

		data object Error : Result
	}

}
