/*
 * Records the wall-clock time at which an OTP was last sent to each phone number. It keeps an
 * in-memory map, loaded once from preferences at construction, and writes the whole map back after
 * every change. Each send method calls its repository first and only then stamps the time, so a
 * send that throws records nothing. getCooldownSeconds reads a stored timestamp and clearOtp drops
 * one entry.
 */
package auth.otp

import app.money.ApiResult
import logging.AppLogger
import my.beeline.hub.data.preferences.MainAuthPreferences
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import okhttp3.ResponseBody

internal class OtpDispatcher(
    private val preferences: MainAuthPreferences,
    private val authRepository: AuthRepository,
    private val changeContactRepository: ChangeContactRepository
) : OtpInteractor {

    /**
     * toMutableMap makes a separate copy, so edits here reach preferences only when
     * setDispatchedOtpList is called.
     */
    private val dispatchedOtpList: MutableMap<String, Long> = preferences.getDispatchedOtpList().toMutableMap()

    override suspend fun sendOtpNew(number: String): ResponseBody {
        val response = authRepository.sendOtpNew(number)
        saveDispatchedOtpTime(number)
        return response
    }

    override suspend fun sendOtpContactNumAuth(phoneNumber: String): ResponseBody {
        return authRepository.sendOtpContactNum(phoneNumber).also {
            saveDispatchedOtpTime(phoneNumber)
        }
    }

    // Returns the time in milliseconds at which an OTP was last dispatched to the number, or 0.
    override fun getCooldownSeconds(number: String?): Long {
        // Despite the name, the value is epoch millis, not seconds. A null or empty number skips
        // the lookup.
        return (if (number.isNullOrEmpty()) 0L
        else dispatchedOtpList[number] ?: 0L).also { timeSinceLastOtpSent ->
            AppLogger.log("get dispatched otp time for $number : $timeSinceLastOtpSent")
        }
    }

    override fun clearOtp(phone: String) {
        dispatchedOtpList.remove(phone)
        // Persists the entire map, not just the removed key.
        preferences.setDispatchedOtpList(dispatchedOtpList)
    }

    private fun saveDispatchedOtpTime(number: String) {
        AppLogger.log("save dispatched otp time for $number")
        val currentTimeMillis = System.currentTimeMillis()
        dispatchedOtpList[number] = currentTimeMillis
        preferences.setDispatchedOtpList(dispatchedOtpList)
    }

    override suspend fun sendOtpContactNumChange(number: String, msisdn: String): ApiResult<Unit> {
        return changeContactRepository.sendOtpToContactNumber(number, msisdn).also {
            // The time is stamped even when the ApiResult is a failure, because also runs on any
            // returned value.
            saveDispatchedOtpTime(number)
        }
    }
}
