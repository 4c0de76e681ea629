/*
 * Fetches the registration config, decrypts it, parses it into ConfigDecodedData and copies its
 * settings into Prefs under fixed keys. The decryption key comes from TextUtils2.repeatThrice
 * applied to the stored username. Every step after the fetch depends on the previous one, and an
 * early return skips all writes.
 */
package messenger3

import app.money.Failure
import app.money.Failure2
import app.money.Success
import com.zalderio.flycommons.g_2
import com.zalderio.flycommons.Prefs
import com.zalderio.flynetwork.model.ConfigDecodedData
import logging.AppLogger
import messenger.data.RegistrationApi
import util.TextUtils2

internal class ChatStorage internal constructor(
    private val configService: RegistrationApi
) {

    /**
     * Failure results are only logged and nothing is written. Only a decoded Success writes keys
     * through Prefs.save.
     */
    internal suspend fun syncConfig(){
        when (val result = configService.getRegistrationConfig()) {
            is Failure -> AppLogger.d(
                "ConfigurationError: code = ${result.code}, messege = ${result.message}"
            )
            is Failure2 -> AppLogger.d(
                "ConfigurationError: messege = ${result.message}"
            )
            is Success -> {
                // A Success whose data is null ends the sync and stores nothing.
                val encryptedConfig = result.value.data ?: return
                val username = Prefs.getString("username")
                // A null decrypt result returns early. Bytes that fail UTF-8 decoding become an
                // empty string, which is still passed on for parsing.
                val configJson = TextUtils2.decrypt(
                    encryptedString = encryptedConfig,
                    encryptionKey = TextUtils2.repeatThrice(username)
                )?.let { bytes ->
                    TextUtils2.decodeUtf8(bytes) ?: ""
                } ?: return
                val configDecodedData = g_2.d()
                    .b(ConfigDecodedData::class.java, configJson)

                AppLogger.log("ConfigLog: configuration decoded")

                val xmppDomain = configDecodedData.xmppDomain.orEmpty()

                // Read before the domain is known to be non-empty, so a missing xmppDomain turns
                // "admin" into "admin@".
                var adminUser = configDecodedData.adminUser.orEmpty()
                // Makes adminUser a full address: "admin" with domain "d" becomes "admin@d". A
                // missing adminUser stays empty.
                if (adminUser.isNotEmpty() && !adminUser.contains("@")) {
                    adminUser = "$adminUser@$xmppDomain"
                }

                // Absent numbers default to 0 and absent strings to empty. A config that lacks a
                // field therefore overwrites any previously stored value for that key with the
                // default.
                val videoLimit = configDecodedData.videoLimit ?: 0
                val audioLimit = configDecodedData.audioLimit ?: 0
                val xmppPort = configDecodedData.xmppPort ?: 0
                val baseUrl = configDecodedData.xmppHost.orEmpty()
                val signalServerDomain = configDecodedData.signalServerDomain.orEmpty()
                // stuns and turns are stored in their toString() form, or empty when absent.
                val stunServers = configDecodedData.stuns?.toString().orEmpty()
                val turnServers = configDecodedData.turns?.toString().orEmpty()
                val googleTranslate = configDecodedData.googleTranslate.orEmpty()
                val pinExpireDays = configDecodedData.pinExpireDays ?: 0
                val pinTimeOut = configDecodedData.pinTimeOut ?: 0
                val chatBackupType = configDecodedData.chatBackupType.orEmpty()
                // Falls back to "weekly" when absent. The value is only stored for an "on-prem"
                // backup type.
                val chatBackupFrequency = configDecodedData.chatBackupFrequency ?: "weekly"
                Prefs.save(
                    "liveStreamingSignalServer",
                    configDecodedData.liveStreamingSignalServer.orEmpty()
                )
                Prefs.save(
                    "isLiveStreamingEnabled",
                    configDecodedData.isLiveStreamingEnabled ?: false
                )
                Prefs.save("google_translate", googleTranslate)
                Prefs.save("videoLimit", videoLimit)
                Prefs.save("audioLimit", audioLimit)
                Prefs.save("xmppDomain", xmppDomain)
                Prefs.save("xmppPort", xmppPort)
                Prefs.save("xmppHost", baseUrl)
                Prefs.save("pinExpireDays", pinExpireDays)
                Prefs.save("pinTimeOut", pinTimeOut)
                Prefs.save(
                    "signalServerDomain",
                    signalServerDomain
                )
                Prefs.save("stuns", stunServers)
                Prefs.save("turns", turnServers)
                // Reads username from Prefs again, the same source used for the decryption key,
                // and stores it after processing by g_2.f.
                Prefs.save(
                    "sender_user_jid",
                    g_2.f(Prefs.getString("username"))
                )
                Prefs.save("adminUser", adminUser)
                // recallTime and privateTime are written only when present, so a value stored
                // earlier survives a config that omits them.
                if (configDecodedData.recallTime != null) {
                    Prefs.save(
                        "recallTime",
                        configDecodedData.recallTime.toString()
                    )
                }
                if (configDecodedData.privateTime != null) {
                    Prefs.save(
                        "privateTime",
                        configDecodedData.privateTime.toString()
                    )
                }
                // On-prem turns auto_backup on and keeps the configured frequency. Any other type,
                // including empty, forces "daily" and leaves auto_backup untouched. For example,
                // type "cloud" with frequency "monthly" stores backup_frequency "daily".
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
