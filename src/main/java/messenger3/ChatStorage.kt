package messenger3

import app.money.Failure
import app.money.Failure2
import app.money.Success
import com.zalderio.flycommons.g_2
import com.zalderio.flycommons.h_2
import com.zalderio.flynetwork.model.ConfigDecodedData
import logging.AppLogger
import messenger.data.RegistrationApi
import util.TextUtils2

internal class ChatStorage internal constructor(
    private val configService: RegistrationApi
) {

    /**
     * Failure results are only logged and nothing is written. Only a decoded Success writes keys
     * through h_2.a.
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
                // With no payload, the sync ends without writing anything.
                val encryptedConfig = result.value.data ?: return
                val username = h_2.a.e("username")
                // The key is the stored username passed through repeatThrice. A failed decrypt
                // returns early, but bytes that fail UTF-8 decoding become an empty string that
                // still reaches the parser.
                val configJson = TextUtils2.decrypt(
                    encrypted = encryptedConfig,
                    key = TextUtils2.repeatThrice(username)
                )?.let { bytes ->
                    TextUtils2.decodeUtf8(bytes) ?: ""
                } ?: return
                val configDecodedData = g_2.d()
                    .b(ConfigDecodedData::class.java, configJson)

                AppLogger.log("ConfigLog: configuration decoded")

                val xmppDomain = configDecodedData.xmppDomain.orEmpty()

                var adminUser = configDecodedData.adminUser
                // Makes adminUser a full address: "admin" with domain "d" becomes "admin@d". A
                // null adminUser becomes "null@" followed by the domain.
                if (adminUser == null || !adminUser.contains("@")) {
                    adminUser = "$adminUser@$xmppDomain"
                }

                // Missing numbers default to 0 and missing strings to empty, so each key below is
                // written on every successful sync.
                val videoLimit = configDecodedData.videoLimit ?: 0
                val audioLimit = configDecodedData.audioLimit ?: 0
                val xmppPort = configDecodedData.xmppPort ?: 0
                val baseUrl = configDecodedData.xmppHost.orEmpty()
                val signalServerDomain = configDecodedData.signalServerDomain.orEmpty()
                val stunServers = configDecodedData.stuns?.toString().orEmpty()
                val turnServers = configDecodedData.turns?.toString().orEmpty()
                val googleTranslate = configDecodedData.googleTranslate.orEmpty()
                val pinExpireDays = configDecodedData.pinExpireDays ?: 0
                val pinTimeOut = configDecodedData.pinTimeOut ?: 0
                val chatBackupType = configDecodedData.chatBackupType.orEmpty()
                // The weekly default is used only when the backup type is on-prem.
                val chatBackupFrequency = configDecodedData.chatBackupFrequency ?: "weekly"
                h_2.a(
                    configDecodedData.liveStreamingSignalServer.orEmpty(),
                    "liveStreamingSignalServer"
                )
                h_2.a(
                    configDecodedData.isLiveStreamingEnabled ?: false,
                    "isLiveStreamingEnabled"
                )
                h_2.a(googleTranslate, "google_translate")
                h_2.a(videoLimit, "videoLimit")
                h_2.a(audioLimit, "audioLimit")
                h_2.a(xmppDomain, "xmppDomain")
                h_2.a(xmppPort, "xmppPort")
                h_2.a(baseUrl, "xmppHost")
                h_2.a(pinExpireDays, "pinExpireDays")
                h_2.a(pinTimeOut, "pinTimeOut")
                h_2.a(
                    signalServerDomain,
                    "signalServerDomain"
                )
                h_2.a(stunServers, "stuns")
                h_2.a(turnServers, "turns")
                // This value comes from the stored username, not from the decoded config.
                h_2.a(
                    g_2.f(h_2.a.e("username")),
                    "sender_user_jid"
                )
                h_2.a(adminUser, "adminUser")
                // recallTime and privateTime are written only when present, so no default is
                // written for either.
                if (configDecodedData.recallTime != null) {
                    h_2.a(
                        configDecodedData.recallTime.toString(),
                        "recallTime"
                    )
                }
                if (configDecodedData.privateTime != null) {
                    h_2.a(
                        configDecodedData.privateTime.toString(),
                        "privateTime"
                    )
                }
                // Only on-prem sets auto_backup and uses the config frequency. Any other type
                // forces daily and leaves auto_backup unwritten.
                if (chatBackupType == "on-prem") {
                    h_2.a(true, "auto_backup")
                    h_2.a(chatBackupFrequency, "backup_frequency")
                } else {
                    h_2.a("daily", "backup_frequency")
                }
                h_2.a(chatBackupType, "backup_type")
            }
        }
    }
}
