/*
 * Turns a vCard reply into local profile data. The reply text is parsed into a Profile. When that
 * succeeds and a message listener is set, the fields are decoded and written to the roster for
 * other users, or to shared preferences and the status table for the signed-in user. The result is
 * then broadcast, the contact refreshed and any pending archive work resumed. If parsing yields
 * nothing or no listener is set, the callback, when present, receives an error message instead.
 */
package app.xmpp

import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talvotra.api.ChatEventsManager
import app.contacts2.ArchiveCallback
import app.core.ContextProvider
import com.talvotra.FlyDatabaseManager
import com.talvotra.FlyDatabase
import com.zalderio.flycommons.LogMessage
import app.profile.ProfileUpdateTask
import com.talvotra.utils.CommonUtils
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogTags
import com.zalderio.flycommons.PayByBalanceCallback
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.models.Contact
import com.zalderio.xmpp.chat.models.Profile
import com.talvotra.dao.StatusDao
import com.talvotra.model.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Stanza
import xmpp.util.XmppUtils
import app.roster.RosterManager

/**
 * This [ProfileListener] is used to get user vCard from the server
 */
class ProfileListener(private val manager: XmppChatService2, private val jid: String, private val isLive: Boolean, private val callback: ArchiveCallback?) : StanzaListener {

    override fun processStanza(stanza: Stanza) {
        // The parser result is asserted non-null, so a null there throws; an empty string only
        // leads to a null profile.
        val response = XmppUtils.parseResultText(stanza.toXML().toString())!!
        val profile: Profile? = if (response.isNotEmpty()) {
            PayByBalanceCallback.getParser().parse(Profile::class.java, response)
        } else {
            null
        }

        val manager = manager
        if (manager.messageListener != null && profile != null) {
            // The jid passed to this listener replaces whatever the parsed profile held, and all
            // later lookups use it.
            profile.jid = jid
            LogMessage.v(ChatEventsManager.TAG, "#profile onProfileCallback for: ${profile.jid} isLiveUser: $isLive")
            // MIX channel profiles do not trigger a reconnect
            if (!FlyUtils.returnEmptyStringIfNull(profile.jid).contains("@mix.")) {
                XmppConnections.manager.reconnect()
            }
            // Each of these four fields is decoded with the jid as second argument before any of
            // them is stored.
            profile.run {
                name = PayByBalanceCallback.decode(name,jid)
                status = PayByBalanceCallback.decode(status,jid)
                phoneNumber = PayByBalanceCallback.decode(phoneNumber,jid)
                timezone = PayByBalanceCallback.decode(timezone,jid)
            }
            // Any jid other than the stored sender_user_jid is treated as another user and goes to
            // the roster; a match updates the signed-in user's own preferences.
            if (SharedPreferenceManager.instance.getString("sender_user_jid") != profile.jid) {

                //update latest local user details from live server.
                val contact = FlyDatabaseManager.ROSTER
                        .getRoster(FlyUtils.returnEmptyStringIfNull(profile.jid))

                val mContact = Contact()
                mContact.jid = FlyUtils.returnEmptyStringIfNull(profile.jid)
                mContact.nickName = FlyUtils.returnEmptyStringIfNull(profile.status)
                mContact.image = FlyUtils.returnEmptyStringIfNull(profile.email)
                mContact.mobileNumber = FlyUtils.returnEmptyStringIfNull(profile.phoneNumber)
                mContact.status = FlyUtils.returnEmptyStringIfNull(profile.image)
                mContact.email = FlyUtils.returnEmptyStringIfNull(profile.timezone)
                // Each save picks a new random colour code.
                mContact.colourCode = CommonUtils.randomColor()

                // The first matching branch wins. An existing live contact stays live. Otherwise
                // isLive makes it live, so an existing deleted contact fetched with isLive true
                // becomes live_contact. A deleted contact fetched with isLive false leaves the
                // type as the new Contact's default, and anything else becomes unknown_contact.
                when {
                    contact != null && "live_contact" == contact
                            .isActiveType -> mContact.isActiveType =
                        "live_contact"
                    isLive -> mContact.isActiveType = "live_contact"
                    contact != null && "deleted_contact" == contact
                            .isActiveType -> {
                    }
                    else -> mContact.isActiveType = "unknown_contact"
                }

                val privacy = ""

                mContact.imagePrivacyFlag=privacy
                mContact.statusPrivacyFlag=privacy
                mContact.lastSeenPrivacyFlag=privacy
                mContact.mobileNumberPrivacyFlag =privacy

                // A stored local contact is promoted to live regardless of the branch above, and
                // takes its nickname from the stored vCard when one exists.
                if (contact != null
                        && "local_contact" == contact.isActiveType) {
                    val headers = FlyDatabaseManager.VCARD
                        .getVcard(profile.jid)
                    mContact.isActiveType = "live_contact"
                    if (headers != null) mContact.nickName = headers.nickName
                }

                RosterManager.saveContact(mContact, "chat")

            } else {
                with(SharedPreferenceManager.instance){
                    storeString("profile_name", profile.status)
                    storeString("profile_image", FlyUtils.returnEmptyStringIfNull(FlyUtils.returnEmptyStringIfNull(profile.email)))
                    // An empty phone number leaves the previously stored mobile number untouched.
                    if (!TextUtils.isEmpty(profile.phoneNumber)) {
                        storeString("mobile_number", FlyUtils.returnEmptyStringIfNull(profile.phoneNumber))
                    }
                    storeString("user_status", FlyUtils.returnEmptyStringIfNull(profile.image))
                    storeString("email", FlyUtils.returnEmptyStringIfNull(profile.timezone))

                    storeString("image_privacy_flag", "")
                    storeString("status_privacy_flag", "")
                    storeString("last_seen_privacy_flag", "")
                    storeString("mobile_number_privacy_flag", "")

                    val newStatus = profile.image
                    if (!TextUtils.isEmpty(newStatus)) {
                        // Counts user_status rows with exactly this text. Zero inserts a new row;
                        // otherwise the first row with that text, of any type, is written back
                        // with insertOrReplace.
                        val statusies = FlyDatabase.daoSession.statusDao
                            .queryBuilder()
                            .where(StatusDao.Properties.Type.eq("user_status"))
                            .where(StatusDao.Properties.Status.eq(newStatus))
                            .count()
                        if (statusies <= 0) {
                            val status = Status()
                            status.status = newStatus
                            status.type="user_status"
                            FlyDatabase.daoSession.statusDao
                                .insert(status)
                        } else {
                            val status = FlyDatabase.daoSession.statusDao
                                .queryBuilder()
                                 .where( StatusDao.Properties.Status.eq(newStatus))
                                .list()
                            if (status.isNotEmpty()) {
                                FlyDatabase.daoSession.statusDao
                                    .insertOrReplace(status[0])
                            }
                        }
                    }
                }
            }


            //Broadcast Receiver for updated xmpp profile update
            val intent = Intent("com.zalderio.getprofile.callback")
            // The broadcast carries the decoded profile, with the jid set above.
            intent.putExtra("profile", profile)
            LocalBroadcastManager.getInstance(ChatEventsManager.appContext).sendBroadcast(intent)

            RosterManager.refreshContact(profile.jid)
            if (callback != null) {
                val details = callback.details
                // Archive processing resumes only when the callback already holds details. It is
                // launched in the callback's own scope on the main dispatcher, running at once if
                // already on the main thread.
                if (details != null) {
                    val params = callback.params
                    LogTags.putProfileParams(params, details)
                    callback.scope.launch(Dispatchers.Main.immediate) { callback.processArchiveMessages(callback.listener, params, details) }
                }
            }
            ChatEventsManager.executeOnMainThread(ProfileUpdateTask(4))
            // Returning here leaves the error path below for the case of no profile or no
            // listener.
            return
        }
        if (callback != null) {
            val message = ContextProvider.applicationContext.getString(2132017631)
            callback.onError(message)
        }
    }

}
