/*
 * Contact helpers for an XMPP chat client built on Smack. fetchLastSeen validates the JID, checks
 * network and server connection, sends a LastActivity query and waits for the reply matched by
 * stanza id. It then turns the idle seconds into a localized label delivered on the main
 * dispatcher, while each failed check or query ends in onError instead. getContactDetails builds
 * ProfileDetails from the roster entry's vCard, or from stored preference values when the JID is
 * the current user's.
 */
package app.contacts2

import app.camera2.AppInfoHandler
import chatsdk.ChatSdk
import chatsdk.RosterChecks
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.xmpp.chat.models.Profile
import com.talvotra.api.contacts.ProfileDetails
import com.talvotra.model.Roster
import dates.DateFormats
import jids.JidFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lastseen.LastSeenRequest
import localization.LocalizationMap
import logging.AppLogger
import network.NetworkUtils
import org.jivesoftware.smack.filter.StanzaIdFilter
import org.jivesoftware.smackx.iqlast.packet.LastActivity
import org.jxmpp.jid.util.JidUtil
import app.lifecycle3.ErrorReporter
import rostersdk.ContactSdk
import xmpp.ChatConnection
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object ContactManager {

    suspend fun fetchLastSeen(
        jid: String,
        resourcesMap: LocalizationMap,
        callback: LastSeenRequest.Handler
    ) {
        // Failures before the reply call onError on the caller's own context and return; only
        // success switches to the main dispatcher below.
        if (!isValidJid(jid)) {
            callback.onError("Given jid is not valid")
            return
        }

        val isNetworkAvailable = NetworkUtils.isAvailable(ChatSdk.getContext())
        if (!isNetworkAvailable) {
            // The network message comes from a string resource resolved through the SDK context.
            val error = ChatSdk.getContext().getString(2132017939)
            callback.onError(error)
            return
        }

        if (!ChatConnection.isConnected()) {
            callback.onError("Not connected to Chat Server")
            return
        }
        // activity stays null on a caught exception, a missing connection or a reply timeout, and
        // all three end in the same not-available error.
        var activity: LastActivity? = null
        try {
            val request = LastActivity()
            request.to = JidFactory.from(jid)

            // The collector is registered before the query is sent so a fast reply cannot arrive
            // unmatched, and it accepts only stanzas with this request's id. When connection is
            // null the collector is null, and the nextResult call, including its connection!!
            // argument, is skipped.
            val collector =
                ChatConnection.connection?.createStanzaCollector(StanzaIdFilter(request.stanzaId))
            try {
                ChatConnection.sendIq(request)
                activity = collector?.nextResult<LastActivity>(ChatConnection.connection!!.replyTimeout)
            } finally {
                // Cancelling in finally removes the collector even when sending or waiting throws.
                collector?.cancel()
            }
        } catch (e: Exception) {
            AppLogger.instance.logWithTag("FlyXMPP", e.localizedMessage ?: "exception getLastActivity")
            activity = null
        }

        if (activity == null) {
            callback.onError("last seen not available")
            return
        }
        val lastActivity = activity.lastActivity
        // lastActivity is the idle time in seconds: -1 gives an empty label, 0 gives the status
        // text from resourcesMap, and anything else gives a last-seen label.
        val lastSeen: String = when (lastActivity) {
            -1L -> ""
            0L -> resourcesMap.getValue("messages.contacts.user.status") as String
            else -> {
                val calendar: Calendar = Calendar.getInstance(Locale.ROOT)
                // The calendar is moved back from now by that many seconds, so lastActivity 90
                // means 90 seconds before the current time.
                calendar.add(Calendar.SECOND, (-lastActivity).toInt())

                val lastSeenTime: Date? = calendar.time
                val cal: Calendar = Calendar.getInstance()

                var isSameDate = false
                try {
                    // Both times are formatted and parsed back with the day format, so equal
                    // results mean the same calendar day. A ParseException is reported and leaves
                    // isSameDate false, which selects the day-and-month pattern.
                    isSameDate = DateFormats.dayFormat()!!
                        .parse(DateFormats.dayFormat()!!.format(cal.timeInMillis)) ==
                            DateFormats.dayFormat()!!
                                .parse(DateFormats.dayFormat()!!.format(lastSeenTime))
                } catch (e: ParseException) {
                    ErrorReporter.report(e)
                }
                val timeType = if (isSameDate) {
                    "HH:mm"
                } else {
                    "dd.MM"
                }
                val dateFormat: DateFormat = SimpleDateFormat(timeType, Locale.ROOT)
                var lastSeenString = dateFormat.format(calendar.time)
                // The yesterday check compares year and day of year, so it holds across a new
                // year, and it overrides either pattern. At 10:00 with lastActivity 43200 the time
                // is 22:00 the previous day, giving the last-seen label followed by the yesterday
                // text.
                val yesterday = Calendar.getInstance()
                yesterday.add(Calendar.DATE, -1)
                if (yesterday.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                    yesterday.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
                ) {
                    lastSeenString = (resourcesMap.getValue("messenger.yesterday.lowercase") as String)
                }
                "${resourcesMap.getValue("messages.contacts.user.last.seen")} $lastSeenString"
            }
        }

        withContext(Dispatchers.Main + exceptionHandler) {
            callback.onSuccess(lastSeen)
        }
    }

    interface LastSeenCallback {
        fun onSuccess(lastSeen: String)
        fun onError(error: String)
    }

    /**
     * The current user's JID short-circuits to the stored own profile; otherwise an unknown roster
     * entry, or one without a vCard, returns null.
     */
    fun getContactDetails(jidStr: String): ProfileDetails? {
        JidUtil.b(jidStr)
        if (SharedPreferenceManager.instance.getCurrentUserJid() == jidStr) {
            return getOwnProfileDetails()
        }
        val roster: Roster = ContactSdk.getRoster(jidStr) ?: return null
        val profileDetails = roster.vcard?.let { cVCard ->
            val details = ProfileDetails()
            cVCard.jid
            details.image = cVCard.image
            cVCard.imagePrivacyFlag
            // A missing nickname or server user name becomes an empty string, while image and
            // mobile number are copied as they are.
            details.nickName = cVCard.nickName ?: ""
            details.name = cVCard.serverUserName ?: ""
            cVCard.email
            cVCard.lastSeenPrivacyFlag
            details.mobileNumber = cVCard.mobileNo
            cVCard.mobileNumberPrivacyFlag

            details.isMuted = roster.isMute
            details.isBlocked = roster.isBlock
            details.isBlockedMe = roster.blockedMe
            details.isAdminBlocked = roster.isAdminBlocked
            // A roster type of groupchat marks a group profile; visibility is the negation of
            // RosterChecks.isHidden.
            details.isGroupProfile = roster.rosterType == "groupchat"
            details.isVisible = !RosterChecks.isHidden(roster)
            details.isActive = roster.isActiveType
            cVCard.createdAt
            if (roster.rosterType == "groupchat") {
                cVCard.status == ChatSdk.appContext.getString(2132017941)
            } else {
                cVCard.status
            }
            details
        }
        return profileDetails
    }

    /**
     * name and nickName both come from the profile_name key.
     */
    fun getOwnProfile(): Profile {
        val profile = Profile()
        profile.name = SharedPreferenceManager.instance.getString("profile_name")
        profile.nickName = SharedPreferenceManager.instance.getString("profile_name")
        profile.mobileNumber = SharedPreferenceManager.instance.getString("mobile_number")
        profile.image = SharedPreferenceManager.instance.getString("profile_image")
        profile.email = SharedPreferenceManager.instance.getString("email")
        profile.status = SharedPreferenceManager.instance.getString("user_status")
        return profile
    }

    /**
     * Only image, nickname, mobile number and name are copied, so email, status and the
     * roster-derived flags are not set here.
     */
    fun getOwnProfileDetails(): ProfileDetails {
        val cProfile = getOwnProfile()
        val profileDetails = ProfileDetails()
        SharedPreferenceManager.instance.getCurrentUserJid()
        profileDetails.image = cProfile.image
        profileDetails.nickName = cProfile.nickName
        profileDetails.mobileNumber = cProfile.mobileNumber
        profileDetails.name = cProfile.name
        return profileDetails
    }

    /**
     * A JID counts as valid exactly when JidUtil.b returns without throwing an Exception. A null
     * exception message is logged as the word null through concatStrings.
     */
    fun isValidJid(jid: String): Boolean {
        return try {
            JidUtil.b(jid)
            true
        } catch (e: Exception) {
            AppLogger.instance.log(AppInfoHandler.concatStrings("Current JID: ", jid, " is not valid because ", e.message))
            false
        }
    }

    /**
     * Built with the CoroutineExceptionHandler companion key so coroutine machinery finds it under
     * that key in a context.
     */
    val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorLogger(CoroutineExceptionHandler)

    private class CoroutineErrorLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        // Prints the stack trace and a one-line message to standard output; nothing is rethrown.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            println("Coroutine Exception ContactManager :  " + exception)
        }
    }

}
