/*
 * Fetches the messenger configuration, decrypts and decodes it, and writes its settings into
 * shared preferences. The payload is decrypted with a key made from the stored username and turned
 * into text, then parsed as JSON into the decoded config. Most missing fields fall back to an
 * empty string, zero or false before they are saved. On an API error or exception the call only
 * logs and saves nothing. The username must already be in preferences before execute runs.
 */
package my.beeline.hub.feature.messenger.domain

import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.Prefs
import com.zalderio.flynetwork.model.ConfigDecodedData
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.feature.messenger.EncriptionUtils
import my.beeline.hub.feature.messenger.data.MessengerApi
import timber.log.Timber

class LoadMessengerConfigurationUseCase(
    private val api: MessengerApi,
) {
    suspend fun execute() {
        when (val configResult = api.getConfig()) {
            is ApiError -> {
                Timber.e("ConfigurationError: code = ${configResult.code}, messege = ${configResult.message}")
            }

            is ApiException -> {
                Timber.e("ConfigurationError: messege = ${configResult.e}")
            }

            is ApiSuccess -> {
                val registrationEncryptedConfig = configResult.data
                // A missing payload ends the call quietly, and no preference is written.
                val configData = registrationEncryptedConfig.data ?: return
                // The key is derived from the username already saved in preferences. A null
                // decryption result returns before any save.
                val decryptedConfig = EncriptionUtils.decryptString(
                    configData,
                    EncriptionUtils.makeShaKey(Prefs.getString("username")),
                ) ?: return
                // A null decode returns before anything is saved.
                val configString = EncriptionUtils.decodeUtfText(decryptedConfig) ?: return
                // Malformed JSON is not caught here, so any parse exception reaches the caller.
                val configDecodedData =
                    FlyUtils.getGSONInstance().fromJson(configString, ConfigDecodedData::class.java)
                Timber.d("ConfigLog: $configDecodedData")

                val openFireDomain = configDecodedData.xmppDomain.orEmpty()
                var adminUser = configDecodedData.adminUser.orEmpty()
                // The admin user is stored as a full jid
                if (adminUser.isNotEmpty() && !adminUser.contains("@")) {
                    // A bare name gets the config's XMPP domain appended. For example, "admin"
                    // with domain "d" becomes "admin@d". A name that already contains "@" is kept
                    // as is.
                    adminUser = "$adminUser@$openFireDomain"
                }
                val videoLimit = configDecodedData.videoLimit ?: 0
                val audioLimit = configDecodedData.audioLimit ?: 0
                val xmppPort = configDecodedData.xmppPort ?: 0
                val xmppHost = configDecodedData.xmppHost.orEmpty()
                val mediaUploadEndpoint = configDecodedData.signalServerDomain.orEmpty()
                // The STUN and TURN entries are stored as the toString text of whatever the config
                // holds. A null entry becomes an empty string.
                val stuns = configDecodedData.stuns?.toString().orEmpty()
                val turns = configDecodedData.turns?.toString().orEmpty()
                val googleTranslate = configDecodedData.googleTranslate.orEmpty()
                val pinExpireDay = configDecodedData.pinExpireDays ?: 0
                val pinTimeOut = configDecodedData.pinTimeOut ?: 0
                val chatBackupType = configDecodedData.chatBackupType.orEmpty()
                // This default only matters in the on-prem branch below.
                val chatBackupFrequency =
                    configDecodedData.chatBackupFrequency ?: "weekly"
                val isLiveStreamingEnabled = configDecodedData.isLiveStreamingEnabled ?: false
                val liveStreamingSignalServer = configDecodedData.liveStreamingSignalServer.orEmpty()
                Prefs.save(
                    "liveStreamingSignalServer",
                    liveStreamingSignalServer,
                )
                Prefs.save(
                    "isLiveStreamingEnabled",
                    isLiveStreamingEnabled,
                )
                Prefs.save("google_translate", googleTranslate)
                Prefs.save("videoLimit", videoLimit)
                Prefs.save("audioLimit", audioLimit)
                Prefs.save("xmppDomain", openFireDomain)
                Prefs.save("xmppPort", xmppPort)
                Prefs.save("xmppHost", xmppHost)
                Prefs.save("pinExpireDays", pinExpireDay)
                Prefs.save("pinTimeOut", pinTimeOut)
                Prefs.save("signalServerDomain", mediaUploadEndpoint)
                Prefs.save("stuns", stuns)
                Prefs.save("turns", turns)
                // The sender jid comes from the stored username, not from the config.
                Prefs.save(
                    "sender_user_jid",
                    FlyUtils.getJid(Prefs.getString("username")),
                )
                Prefs.save("adminUser", adminUser)
                // The recall and private times are written only when present. Otherwise the values
                // saved earlier stay in place.
                configDecodedData.recallTime?.let {
                    Prefs.save("recallTime", it.toString())
                }
                configDecodedData.privateTime?.let {
                    Prefs.save("privateTime", it.toString())
                }
                // On-prem backup turns on auto backup and uses the config frequency. Any other
                // type, including an empty one, forces "daily" and leaves auto_backup unchanged.
                if (chatBackupType == "on-prem") {
                    Prefs.save("auto_backup", true)
                    Prefs.save("backup_frequency", chatBackupFrequency)
                } else {
                    Prefs.save("backup_frequency", "daily")
                }
                Prefs.save("backup_type", chatBackupType)
            }
        }
    }
}
