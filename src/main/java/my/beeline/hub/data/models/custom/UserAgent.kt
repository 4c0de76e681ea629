/*
 * Gathers app, device, account and screen-context values into a `Params` snapshot that Gson turns
 * into a JSON string. The setters store dynamic values (session, page, one-time charge, created
 * order, top-up amount, item id) in private fields of the outer class. Each `Params` construction
 * copies those fields at that moment, so a value set after `jsonString` is read shows up only in
 * the next read. `unsetDynamicFields` clears every dynamic value except the session.
 */
package my.beeline.hub.data.models.custom

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.Gson
import java.util.Locale
import java.util.UUID
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.utils.DeviceUtils

class UserAgent(
    private val context: Context,
    private val preferences: Preferences,
    private val packageInfoService: PackageInfoService
) {
    /**
     * Set only by `setFreshSession` and not cleared by `unsetDynamicFields`, so one session id
     * outlives page and order resets; it is null until the first call.
     */
    private var currentSession: String? = null
    private var selectedPage: String? = null
    private var selectedOneTimeCharge: Double? = null
    private var createdOrder: HashMap<String, String>? = null
    private var selectedTopUpAmount: Long? = null
    private var selectedItemId: String? = null

    /**
     * As an inner class it reads the outer fields in its initializers, and Gson serializes these
     * private fields under their own names, so renaming a field changes the JSON key.
     */
    inner class Params {

        private val platform = "Android"
        private val customerType = "Mobile"
        private val language = lang
        private val date = System.currentTimeMillis()
        private val appId = preferences.appId
        private var email = preferences.settings?.userProfile?.email
        private val deviceId =
            DeviceUtils.getDeviceId(context)
        private val account = preferences.subAccount
        /**
         * Joins device id and sub-account with a slash, for example "abc" and "123" give
         * "abc/123".
         */
        private val userId = "${deviceId}/${account}"
        private val appVersion = packageInfoService.versionName
        private val osVersion = Build.VERSION.SDK_INT.toString()
        private val region = preferences.settings?.userProfile?.region
        private val dateInstalled = getInstallTime(context)
        private val appAge = getAppAge(dateInstalled)
        private val lastActivityDate = System.currentTimeMillis()
        private val deviceModel = getDeviceName()

        //dynamic parameteres
        private val sessionId: String? = currentSession
        private var page: String? = selectedPage
        private val oneTimeCharge: Double? = selectedOneTimeCharge
        /**
         * A missing map key, or no order at all, leaves the field null, and Gson's default
         * configuration omits null fields from the JSON.
         */
        private val orderType: String? = createdOrder?.get("action")
        private val serviceId: String? = createdOrder?.get("offerId")
        private val changedRatePlan: String? = createdOrder?.get("name")
        /**
         * Matches by substring, so "mobile_priceplan" gives "priceplan"; with no order, `orEmpty`
         * yields "" and the result is "service".
         */
        private val productType: String =
            if (createdOrder?.get("productType").orEmpty()
                    .contains("priceplan")
            ) "priceplan" else "service"
        private val topUpAmount: Long? = selectedTopUpAmount
        private val itemId: String? = selectedItemId

        fun getDeviceId() = deviceId

    }

    /**
     * Returns the first-install time in epoch milliseconds, or 0 when the package lookup fails, in
     * which case `getAppAge` counts days since the epoch.
     */
    private fun getInstallTime(context: Context): Long {
        return try {
            return context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    /**
     * Whole days by integer division, for example a difference of 277,200,000 ms gives 277,200 s,
     * then 77 h, then 3 days; a clock behind the install time yields 0.
     */
    private fun getAppAge(dateInstalled: Long): Int {
        val current = System.currentTimeMillis()
        if (current < dateInstalled) return 0
        return ((((current - dateInstalled) / 1000) / 3600) / 24).toInt()
    }

    /**
     * Avoids repeating the brand, for example manufacturer "samsung" with model "Samsung SM-G991B"
     * gives "Samsung SM-G991B", while "google" with "Pixel 7" gives "Google Pixel 7".
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val lowercaseModel = model.lowercase()
        val lowercaseManufacturer = manufacturer.lowercase()
        return if (lowercaseModel.contains(lowercaseManufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Only the first character is upper-cased; null or empty input gives "".
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.length == 0) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }

    /**
     * A new `Params` is built on every read, so `date`, `lastActivityDate` and `appAge` reflect
     * the time of the read.
     */
    val jsonString: String get() = Gson().toJson(Params())
    /**
     * Builds a whole `Params`, running every initializer including the package lookup, just to
     * read the device id.
     */
    val deviceId get() = Params().getDeviceId()
    fun getDeviceModelName() = getDeviceName()
    fun setFreshSession() {
        currentSession = UUID.randomUUID().toString()
    }

    fun unsetDynamicFields() {
        unsetPage()
        unsetOneTimeCharge()
        unsetTopUpAmount()
        unsetItemId()
        unsetChangedRatePlan()
    }

    /**
     * Keeps the caller's map reference, so later changes to that map appear in subsequent
     * snapshots.
     */
    fun setCreatedOrder(data: HashMap<String, String>) {
        createdOrder = data
    }

    fun setTopUpAmount(topUpAmount: Long) {
        selectedTopUpAmount = topUpAmount
    }

    fun setItemId(itemId: String) {
        selectedItemId = itemId
    }

    fun setOneTimeCharge(oneTimeCharge: Double?) {
        selectedOneTimeCharge = oneTimeCharge
    }

    fun setPage(page: String) {
        selectedPage = page
    }

    /**
     * Gives "kk" only when the default locale's language is Kazakh; every other language maps to
     * "ru".
     */
    val lang: String
        get() = if (Locale.getDefault().language == "kk") "kk" else "ru"

    private fun unsetPage() {
        selectedPage = null
    }

    private fun unsetOneTimeCharge() {
        selectedOneTimeCharge = null
    }

    private fun unsetChangedRatePlan() {
        createdOrder = null
    }

    private fun unsetTopUpAmount() {
        selectedTopUpAmount = null
    }

    private fun unsetItemId() {
        selectedItemId = null
    }
}
