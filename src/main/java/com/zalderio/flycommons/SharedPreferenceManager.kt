package com.zalderio.flycommons

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Holds app settings in an encrypted preference file. Every accessor needs init() to have run
 * first, or the lateinit fields throw on first use.
 */
class SharedPreferenceManager {
    private lateinit var mPreferences: SharedPreferences
    private lateinit var mEditor: SharedPreferences.Editor
    private var versionName: String? = null
    private var token: String? = null
    private var baseURL: String? = null
    private var folderName: String? = null
    private var licenseKey: String? = null
    private var isProfileName = false
    private var isTrialLicense = false
    /**
     * Opens the encrypted store named after the app title plus " Encrypted" and moves any
     * plain-file entries into it. Calling it again rebuilds the store and editor, but the
     * migration check keeps entries from being copied twice.
     */
    fun init(context: Context) {
        val prefName = context.getString(R.string.title_app_name)
        val encryptedPrefName = "$prefName Encrypted"

        // The old plain file keeps the bare app title as its name, so it must be opened before
        // migration.
        val oldPrefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        // The master key protects both key and value encryption below. AES256_GCM is the only
        // scheme the builder offers here.
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // Keys use deterministic AES256_SIV so lookups by name still work. Values use AES256_GCM.
        mPreferences = EncryptedSharedPreferences.create(
            context,
            encryptedPrefName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ).also {
            // Migrate the plain preferences into the encrypted store once
            if (oldPrefs.all.isNotEmpty() && it.all.isEmpty()) {
                // Each entry is written with its own apply(). Types the copy does not handle are
                // logged and left behind.
                oldPrefs.copyTo(it)
                // The plain file is emptied, not deleted. This stops a second migration even if
                // the encrypted store is later cleared.
                oldPrefs.clear()
            }
        }
        // One shared editor is kept for every write. Each store call applies it, so nothing stays
        // pending between calls.
        mEditor = mPreferences.edit()
        mEditor.apply()
    }

    /**
     * Gets the boolean value when the custom key is passed
     *
     * @param key the preference key
     * @return Boolean type of the key value
     */
    fun getBoolean(key: String?): Boolean {
        return mPreferences.getBoolean(key, false)
    }

    /**
     * Use this for flags that should read as enabled until something stores false.
     */
    fun getBooleanAsDefaultTrueValue(key: String?): Boolean {
        return mPreferences.getBoolean(key, true)
    }

    fun hasKey(key: String?): Boolean {
        return mPreferences.contains(key)
    }

    fun getInt(key: String?): Int {
        return mPreferences.getInt(key, 0)
    }

    /**
     * Never returns null: a missing key or a stored null both come back as "".
     */
    fun getString(key: String?): String {
        return mPreferences.getString(key, "") ?: ""
    }

    /**
     * Wipes every preference except the version, push token, base URL, folder name, license key
     * and the two flags read below. These are cached in fields, cleared, then written back.
     */
    fun clearAllPreference() {
        // Missing entries come back as "" and false, so after the rewrite they exist as "" and
        // false instead of being absent.
        versionName = getString(APP_VERSION)
        token = getString(FIRE_BASE_TOKEN)
        baseURL = getString("com.zalderio.flycommons.base_url")
        folderName = getString("folder_name")
        licenseKey = getString("licenseKey")
        isProfileName = getBoolean("use_profile_name")
        isTrialLicense = getBoolean("is_trial_licence_key")

        // commit() is synchronous, so the clear finishes before the kept values are re-stored.
        // Otherwise a pending clear could drop them.
        mEditor.clear()
        mEditor.commit()

        LogMessage.d("SharedPreferenceManager", baseURL)

        // Every kept key is re-stored, including FIRE_BASE_TOKEN, not FIREBASE_TOKEN, which is
        // cleared with the rest.
        storeString(APP_VERSION, versionName)
        storeString(FIRE_BASE_TOKEN, token)
        storeString("com.zalderio.flycommons.base_url", baseURL)
        storeString("folder_name", folderName)
        storeString("licenseKey", licenseKey)
        storeBoolean("use_profile_name", isProfileName)
        storeBoolean("is_trial_licence_key", isTrialLicense)
    }

    /**
     * Used to store key with its value as String
     *
     * @param key the preference key
     * @param value store the values in preferences with its corresponding key
     */
    fun storeString(key: String?, value: String?) {
        mEditor.putString(key, value)
        mEditor.apply()
    }

    /**
     * Used to store key with its value as Integer
     *
     * @param key the preference key
     * @param value the values passed if its type is integer will be stored in
     * preferences with its corresponding key
     */
    fun storeInt(key: String?, value: Int) {
        mEditor.putInt(key, value)
        mEditor.apply()
    }

    /**
     * Used to store key with its value as Boolean
     *
     * @param key the preference key
     * @param value the values passed if its type is boolean will be stored in
     * preferences with its corresponding key
     */
    fun storeBoolean(key: String?, value: Boolean) {
        mEditor.putBoolean(key, value)
        mEditor.apply()
    }

    /**
     * If no username is stored, this yields "@" followed by the domain.
     */
    fun getCurrentUserJid() = getString(SharedPreferenceManager.USERNAME) + "@" + Constants.getDomain()

    companion object {
        /**
         * Shared instance for Java callers as a plain static field. It still needs init(context)
         * before use.
         */
        @JvmField
        val instance = SharedPreferenceManager()

        /** Constant for Shared Preference Key */
        private const val PACKAGE_NAME = "com.zalderio.flycommons."

        const val SHOW_PIN = "show_pin"
        const val SHOW_LABEL = "label"

        const val IS_FIRST = "is_first"

        const val GROUP_CREATING_ID = "group_creating"
        /**
         * Private, yet still read and kept by clearAllPreference.
         */
        private const val APP_VERSION = "app_version"
        /**
         * A separate key from FIRE_BASE_TOKEN. Only FIRE_BASE_TOKEN survives clearAllPreference.
         */
        const val FIREBASE_TOKEN = "firebase_token_key"
        const val FIRE_BASE_TOKEN = "firebase_token"
        const val IS_FIRST_LOGIN = "is_first_login"

        const val CHANGE_PIN_NEXT = "ChangePinNext"
        const val IS_SET_PIN = "isSetPin"
        const val RESET_PIN = "reset_pin"
        const val SET_PIN_BEFORE_BIOMETRIC = "setPinBeforeBiometric"
        const val WRONG_CODE = "Wrong_password_count"

        const val IS_LOGGED_IN = "is_logged_in"
        const val USER_IMAGE_PRIVACY_FLAG = "image_privacy_flag"
        const val USER_JID = "sender_user_jid"
        const val USER_MOBILE_NUMBER = "mobile_number"
        const val USER_MOBILE_NUMBER_PRIVACY_FLAG = "mobile_number_privacy_flag"
        const val USER_LAST_SEEN_PRIVACY_FLAG = "last_seen_privacy_flag"
        const val USER_STATUS_PRIVACY_FLAG = "status_privacy_flag"

        const val CONTACTS_COUNT = "contacts_count"
        const val IS_GET_ROSTER_DONE = "is_get_roster_done"
        const val WIFI_BACKUP_ONLY = "wifi_backup_only"

        const val IS_WEBCHAT_LOGGED_IN = "web_chat_login"
        const val USERNAME = "username"
        const val WEB_SECRET_KEY = "web_password"

        const val IS_PROFILE_LOGGED = "is_profile_logged"
        const val ALERT_DATE = "alertDate"
        const val EXPIRY_DATE = "expiryDate"
        const val IS_FCM_TOKEN_SYNC_NEEDED = "is_fcm_token_sync_needed"
        const val TIMESTAMP = "timestamp"

        const val IS_LOGOUT = "is_logout"

        const val PROFILE_I_VECTOR = "profile_i_vector"
        const val USER_PROFILE_IMAGE = "profile_image"
        const val USER_PROFILE_NAME = "profile_name"

        const val USER_STATUS = "user_status"
        const val USER_EMAIL = "email"

        const val LOGIN_MODE = "mailLogin"

        const val COUNTRY_CODE = "countryCode"
        const val DIAL_CODE = "dialCode"

        const val IS_MESSAGE_MIGRATION_DONE = "is_message_detail_migration_done"

        /**
         * Preference for app session.
         */
        const val APP_SESSION = "app_session"

        /**
         * SharedPreference on backpress
         */
        const val BACKPRESS = "backpress"

        /**
         * Preference for dialog close session.
         */
        const val CLOSE_DIALOG = "close_dialog"

        /**
         * Preference for key change flag message.
         */
        const val KEY_CHANGE_FLAG = "com.zalderio.flycommons.change.flag"

        /**
         * Preference for key to check the channel single i d.
         */
        const val KEY_CHANNEL_SINGLE_ID = "com.zalderio.flycommons.channel.id"

        /**
         * Boolean Preference to hide Last Seen.
         */
        const val HIDE_LAST_SEEN = "com.zalderio.flycommons.hide_last_seen"

        /**
         * Boolean Preference to Quick Share.
         */
        const val QUICK_SHARE = "quick_share"

        /**
         * SharedPreference key for Notification URI
         */
        const val NOTIFICATION_URI = "notification_uri"

        /**
         * SharedPreference key for Offline Message id
         */
        const val OFFLINE_MESSAGE_ID = "com.zalderio.flycommons.offline_message_id"

        /**
         * Preference for Notification Popup.
         */
        const val NOTIFICATION_POPUP = "com.zalderio.flycommons.notification_popup"

        /**
         * Boolean Preference to Set The Vibration.
         */
        const val VIBRATION = "com.zalderio.flycommons.vibration"

        /**
         * Integer Preference to Set The Vibration Type Options.
         */
        const val VIBRATION_TYPE = "vibration_type"

        /**
         * Integer Preference to store the missed call count
         */
        const val MISSED_CALL_COUNT = "missed_call_count"

        /**
         * Boolean Preference to Mute The Notification.
         */
        const val MUTE_NOTIFICATION = "com.zalderio.flycommons.mute_notification"

        /**
         * Boolean Preference to check the image is taken from camera.
         */
        const val IMAGE_TAKEN_FROM_CAMERA = "imagefromcamera"

        /**
         * String Preference to Set The Notification Sound.
         */
        const val NOTIFICATION_SOUND = "com.zalderio.flycommons.notification_sound"

        /**
         * SharedPreference to check whether a dialog is showing.
         */
        const val IS_DIALOG_SHOWING = "is_dialog_showing"

        /**
         * SharedPreference name for handling the auto media download options.
         */
        const val MEDIA_AUTO_DOWNLOAD = "com.zalderio.flycommons.media_auto_download"

        /**
         * SharedPreference key which holds the boolean value to indicate whether to
         * mute all conversation or not.
         */
        const val MUTE_ALL_CONVERSATION = "mute_all"

        /**
         * SharedPreference name for storing the mobile connection type
         */
        const val CONNECTION_TYPE_MOBILE = "com.zalderio.flycommons.connection_type_mobile"

        /**
         * SharedPreference name for storing the wifi connection type
         */
        const val CONNECTION_TYPE_WIFI = "com.zalderio.flycommons.connection_type_wifi"

        /**
         * SharedPreference to store the video upload limit
         */
        const val VIDEO_LIMIT = "videoLimit"

        /**
         * SharedPreference to store the audio upload limit
         */
        const val AUDIO_LIMIT = "audioLimit"

        /**
         * SharedPreference to store the file size upload limit
         */
        const val FILE_SIZE_LIMIT = "fileSizeLimit"

        /**
         * SharedPreference to store the live stream id
         */
        const val LIVE_STREAM_ID = "livestreamid"

        /**
         * SharedPreference to store the max limit of live stream registration 
         */
        const val LIVE_STREAM_ID_LIMIT = "livestreamidlimit"

        /**
         * SharedPreference to check if User Registered Last time
         */
        const val NOT_A_NEW_USER = "not_a_new_user"

        /**
         * SharedPreference for the admin user flag
         */
        const val ADMIN_USER = "adminUser"

        /**
         * SharedPreference to check if User Blocked by admin
         */
        const val ADMIN_BLOCKED = "adminBlocked"

        /**
         * SharedPreference to get the turn servers list
         */
        const val TURNS = "turns"

        /**
         * SharedPreference to get the stuns servers list
         */
        const val STUNS = "stuns"

        /**
         * SharedPreference for enabling notification
         */
        const val IS_NOTIFY = "is_notify"

        /**
         * SharedPreference for the google account
         */
        const val GOOGLE_ACCOUNT = "google_account"

        /**
         * SharedPreference for adding google_translate
         */
        const val GOOGLE_TRANSLATE_KEY = "google_translate"

        /**
         * SharedPreference for adding translator checked or not
         */
        const val GOOGLE_TRANSLATION_CHECKED = "TranslateLanguageChecked"
        const val GOOGLE_TRANSLATION_CHECKED_IN_FIRST_TIME = "TranslatedLanguageCheckedInFirstTime"

        /**
         * SharedPreference for adding translation language code
         */
        const val GOOGLE_TRANSLATION_LANGUAGE_CODE = "LanguageCode"
        const val GOOGLE_LANGUAGE_NAME = "LanguageName"

        /**
         * SharedPreference for auto backup
         */
        const val AUTO_BACKUP = "auto_backup"

        /**
         * SharedPreference for backup type
         */
        const val BACKUP_TYPE = "backup_type"

        /**
         * SharedPreference for drive email
         */
        const val DRIVE_EMAIL = "backup_drive_email"

        /**
         * SharedPreference for backup frequency
         */
        const val BACKUP_FREQUENCY = "backup_frequency"

        /**
         * SharedPreference for next backup time
         */
        const val NEXT_BACKUP_TIME = "next_backup_time"

        /**
         * SharedPreference for last launch
         */
        const val LAST_LAUNCH_DATE = "last_launch_date"

        /**
         * SharedPreference for backup Info
         */
        const val BACKUP_INFO = "backup_info"
        /**
         * Constants for required User Details
         */
        const val SECRET_KEY = "password"

        /*
     * User Timeout key in local preference
     * */
        const val PIN_TIMEOUT = "pinTimeOut"

        /**
         * Timeout days key in local preference
         */
        const val PIN_EXPIRE_DAYS = "pinExpireDays"

        /**
         * Recall time key in local preference
         */
        const val RECALL_TIME = "recallTime"
        const val PRIVATE_TIME = "privateTime"
        const val SAVE_MEDIA_TO_GALLERY = "save_media"
        const val DELETE_MEDIA_FROM_PHONE = "delete_media_from_phone"

        /**
         * Preference to store the device screen width
         */
        const val DEVICE_WIDTH = "DEVICE_WIDTH"

        /**
         * Preference to store for config file
         */
        const val XMPP_HOST = "xmppHost"

        /**
         * Preference to store for config file
         */
        const val XMPP_DOMAIN = "xmppDomain"

        /**
         * Preference to store for config file
         */
        const val XMPP_PORT = "xmppPort"

        /**
         * Preference to store for config file
         */
        const val XMPP_RESOURCE = "resource"

        /**
         * Preference to store for config file
         */
        const val XMPP_RESOURCE_OLD = "resource_old"

        /**
         * Preference to store for config file
         */
        const val CALL_ROUTING_SERVER = "callRoutingServer"

        /**
         * Preference to store for config file
         */
        const val LIVE_STREAM_SIGNAL_SERVER = "liveStreamingSignalServer"

        /**
         * Preference to store for config file
         */
        const val SIGNAL_SERVER_DOMAIN = "signalServerDomain"

        /**
         * Preference to store Biometric
         */
        const val BIOMETRIC = "Biometric"

        /**
         * Preference for back press
         */
        const val BACK_PRESS = "back_press"

        const val I_VECTOR = "i_vector"

        const val CALL_DISCONNECTION_RECEIVER = "call_disconnection_receiver"
        const val UPTIME = "Uptime"
        const val TIME_OFFSET_REQUEST_START = "time_offset_request_start"
        const val TIME_OFFSET_VALUE = "time_offset_value"
        const val IS_TIME_OFFEST_SET = "time_offset_set"
        const val TIME_OFFEST = "time_offset"
        const val IS_LIVE_STREAM_ENABLED = "isLiveStreamingEnabled"

        /**
         * Preference to should show restore
         */
        const val SHOULD_SHOW_RESTORE = "should_show_restore"
        const val IS_CALL_NOTIFICATION_MUTED = "IS_CALL_NOTIFICATION_MUTED"
        const val CONVERSATION_SOUND = "conv_sound"
        const val MY_PIN = "my_pin"
        const val AUTH_TOKEN = "authToken"
        const val CALL_JID = "CALL_JID"
    }
}
