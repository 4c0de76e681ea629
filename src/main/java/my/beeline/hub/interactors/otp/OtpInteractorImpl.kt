/*
 * Sends one-time codes through the auth or contact-change repository and records the send time for
 * each key. The times live in an in-memory map mirrored to MainAuthPreferences. The map is loaded
 * once at construction, and each change writes the whole map back.
 */
package my.beeline.hub.interactors.otp

import my.beeline.hub.data.preferences.MainAuthPreferences
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import okhttp3.ResponseBody
import timber.log.Timber

class OtpInteractorImpl(
    private val preferences: MainAuthPreferences,
    private val authRepository: AuthRepository,
    private val changeContactRepository: ChangeContactRepository
) : OtpInteractor {
    /**
     * This is a mutable copy of the stored list, so preferences change only when
     * setDispatchedOtpList is called.
     */
    private val dispatchedOtpTimes = preferences.getDispatchedOtpList().toMutableMap()

    private fun saveDispatchedTime(account: String) {
        Timber.i("save dispatched otp time for $account")
        dispatchedOtpTimes[account] = System.currentTimeMillis()
        preferences.setDispatchedOtpList(dispatchedOtpTimes)
    }

    override fun clear(phone: String) {
        dispatchedOtpTimes.remove(phone)
        preferences.setDispatchedOtpList(dispatchedOtpTimes)
    }

    override suspend fun sendOtpNew(phone: String): ResponseBody {
        // The time is saved only after the repository call returns; if the call throws, no time is
        // recorded.
        return authRepository.sendOtpNew(phone).also {
            saveDispatchedTime(phone)
        }
    }

    override suspend fun sendOtpContactNumChange(account: String, contactNumber: String) {
        // The time is keyed by account, not contactNumber, so getDispatchedTime must be asked with
        // the account.
        changeContactRepository.sendOtpToContactNumber(account, contactNumber).also {
            saveDispatchedTime(account)
        }
    }

    override suspend fun sendOtpContactNumAuth(phone: String): ResponseBody {
        return authRepository.sendOtpContactNum(phone).also {
            saveDispatchedTime(phone)
        }
    }

    override fun getDispatchedTime(phone: String?): Long {
        // A null, empty or unknown phone gives 0, which OtpUtil.canSend treats as long past.
        return (if (!phone.isNullOrEmpty()) dispatchedOtpTimes[phone] ?: 0L else 0L)
            .also {
                Timber.i("get dispatched otp time for $phone : $it")
            }
    }
}
