package com.talvotra.api.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.NonNull
import androidx.annotation.WorkerThread
import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flynetwork.model.contactus.ContactUsRequest
import com.zalderio.flynetwork.model.profile.Data
import com.zalderio.xmpp.FlyXMPP
import com.zalderio.xmpp.StanzaResponseListener
import com.zalderio.xmpp.chat.models.Profile
import com.talvotra.AppUtils
import com.talvotra.FlyDatabaseManager
import com.talvotra.R
import com.talvotra.api.ChatEventsManager
import com.talvotra.api.ChatManager
import com.talvotra.api.FlyCore
import com.talvotra.api.isAdminBlocked
import com.talvotra.api.isBlocked
import com.talvotra.api.isBlockedMe
import com.talvotra.api.isGroupChat
import com.talvotra.api.isUnknownContact
import com.talvotra.api.network.FlyNetwork
import com.talvotra.api.utils.ChatTimeFormatter
import com.talvotra.helpers.ResourceHelper
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jxmpp.jid.util.JidUtil
import org.jxmpp.stringprep.XmppStringprepException
import timber.log.Timber

/**
 * Handles all contact related operations
 * such as profile fetch, profile update.
 *
 */
object ContactManager {

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        println("Coroutine Exception ContactManager :  $exception")
    }

    interface LastSeenListener {
        fun onSuccess(lastSeenTime: String)
        fun onFailure(message: String)
    }

    /**
     * Get the display name for the given JID.
     *
     * @param jid JID of the user, message sender
     * @return The name entered by the sender in the device with respect to the JID is returned.
     */
    @JvmStatic
    fun getDisplayName(jid: String): String {
        LogMessage.v(FlyExtensions.getTAG(this), "#chat getDisplayName() jid: $jid")
        // This throws for a string that is not an entity bare JID, before any lookup is done.
        JidUtil.validateEntityBareJid(jid)
        val displayName: String
        val currentUserJid = SharedPreferenceManager.instance.getString("adminUser")
        val roster = FlyDatabaseManager.ROSTER.getRoster(jid)

        // With a trial licence the roster vCard's serverUserName is shown; otherwise its nickName.
        // With no roster or vCard, both fall back to the id part of the JID.
        if (ChatManager.isTrailLicenceKey()) {
            // The current-user branch gives the same result as the else branch whenever roster and
            // vcard exist, so the two branches pick the same field.
            if (jid.equals(currentUserJid, ignoreCase = true) && roster != null && roster.vcard != null) { //Current User
                val vCard = roster.vcard
                displayName = vCard.serverUserName
            } else {
                displayName = if (roster != null && roster.vcard != null)
                    roster.vcard.serverUserName
                else
                    FlyUtils.getIdFromJid(jid)
            }
        } else {
            if (jid.equals(currentUserJid, ignoreCase = true) && roster != null && roster.vcard != null) { //Current User
                val vCard = roster.vcard
                displayName = vCard.nickName
            } else {
                displayName = if (roster != null && roster.vcard != null)
                    roster.vcard.nickName
                else
                    FlyUtils.getIdFromJid(jid)
            }
        }
        return displayName

    }

    /**
     * Get your profile details stored in database
     *
     * @return get the profile details.
     */
    @JvmStatic
    fun getMyProfileData(): ProfileDetails {
        val profile = myProfileFromPreference
        val profileDetails = ProfileDetails()
        profileDetails.jid = Prefs.getUserJID()
        profileDetails.image = profile.image
        profileDetails.nickName = profile.nickName
        profileDetails.name = profile.name
        profileDetails.email = profile.email
        profileDetails.status = profile.status
        profileDetails.mobileNumber = profile.mobileNumber
        return profileDetails
    }

    /**
     * To Invite the user with mobile number using SMS option
     *
     * @param mobileNumber Mobile number of contact
     * @param message       Message in String to send to the user
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun inviteUserViaSMS(mobileNumber: String, message: String) {
        val context: Context = ChatManager.applicationContext
        // Mobile numbers are not validated beyond being non-empty; FLAG_ACTIVITY_NEW_TASK is
        // needed because the application context is not an Activity.
        if (mobileNumber.isNotEmpty()) {
            val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$mobileNumber"))
            sendIntent.putExtra("sms_body", message)
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(sendIntent)
        } else {
            throw FlyException("mobile number is empty or null", 803)
        }
    }

    /**
     * Remove the profile image from the server.
     *
     * @param flyCallback Callback after the API finishes.
     */
    @JvmStatic
    fun removeProfileImage(flyCallback: FlyCallback) {
        FlyNetwork.removeProfilePicture(flyCallback)
    }

    /**
     * Search contacts with the given search term from the locally stored contact list.
     * It will return, the contacts which contains the given search term.
     *
     * @param searchTerm The term to search for
     * @return It will return, the contacts which contains the given search term.
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun searchContact(@NonNull searchTerm: String): List<ProfileDetails> {
        LogMessage.v(FlyExtensions.getTAG(this), "#chat #profile searchContact() searchTerm: $searchTerm ")
        // An empty term is rejected with code 803 rather than matching every contact.
        if (searchTerm.isEmpty()) {
            throw FlyException(
                ChatManager.applicationContext.getString(R.string.fly_error_search_term_cannot_be_empty),
                803
            )
        }
        val contactJids = ArrayList<String>()
        val profileDetailsList = ArrayList<ProfileDetails>()
        //Get the contact user jids and stored in the contact jids list
        for (roster in FlyDatabaseManager.VCARD.searchContact(searchTerm)) {
            contactJids.add(roster.jid)
        }
        // Get the profile details based on the jid
        for (contactJid in contactJids) {
            val profileDetails = getProfileDetails(contactJid)
            if (profileDetails != null) {
                profileDetailsList.add(profileDetails)
            }
        }
        return profileDetailsList
    }

    /**
     * To send user feedback information to the chat server
     *
     * @param title - title of the feedback
     * @param description - body content of the feedback
     *
     * @param flyCallback - Callback after the API is executed.
     *
     */
    @JvmStatic
    fun sendContactUsInfo(title: String, description: String, flyCallback: FlyCallback) {

        val resultMap = HashMap<String, Any>()
        val context = ChatManager.applicationContext
        if (!AppUtils.isNetConnected(context)) {
            val error =
                context.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message)
            FlyExtensions.addMessage(resultMap, error)
            flyCallback.flyResponse(false, FlyException(error, 800), resultMap)
            return
        }
        if (title.isEmpty()) {
            val error = "Title cannot be empty"
            FlyExtensions.addMessage(resultMap, error)
            flyCallback.flyResponse(false, FlyException(error, 803), resultMap)
            return
        }

        val contactusDto = ContactUsRequest(
            title = title,
            description = description,
        )

        FlyNetwork.sendContactUsInfo(
            contactusDto,
            FlyCallback { isSuccess, t, data -> onContactUsInfoSent(flyCallback, resultMap, isSuccess, t, data) }
        )
    }

    private fun onContactUsInfoSent(
        actionCallback: FlyCallback,
        resultMap: HashMap<String, Any>,
        isSuccess: Boolean,
        t: Throwable?,
        data: HashMap<String, Any>
    ) {
        if (isSuccess) {
            FlyExtensions.addMessage(resultMap, "ContactUs Info Update Success")
            // Success is delivered on the main thread, but failure is delivered on whatever thread
            // the network callback used.
            GlobalScope.launch(Dispatchers.Main) { actionCallback.flyResponse(true, null, resultMap) }
        } else {
            val errorMessage = "Send ContactUs Info failed"
            FlyExtensions.addMessage(resultMap, errorMessage)
            actionCallback.flyResponse(
                false,
                FlyException(errorMessage, 801),
                resultMap
            )
        }
    }

    /**
     * To update the user profile details to chat server
     *
     * @param profile  ChatProfile given by user who update his profile
     * @param flyCallback - callback after action performed
     */
    @JvmStatic
    fun updateMyProfile(@NonNull profile: Profile, flyCallback: FlyCallback) {
        val resultMap = HashMap<String, Any>()
        val context = ChatManager.applicationContext
        if (!AppUtils.isNetConnected(context)) {
            val error =
                context.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message)
            FlyExtensions.addMessage(resultMap, error)
            flyCallback.flyResponse(false, FlyException(error, 800), resultMap)
            return
        }

        if (profile.name.isNullOrEmpty()) {
            val errorMessage = "Name cannot be empty"
            FlyExtensions.addMessage(resultMap, errorMessage)
            flyCallback.flyResponse(
                false,
                FlyException(errorMessage, 803),
                resultMap
            )
            return
        }

        // The limit counts emoji through getLengthWithEmoji, so 140 here is not the same as
        // String.length.
        if (profile.status.isNullOrEmpty() || FlyCore.getLengthWithEmoji(profile.status!!) > 140) {
            val errorMessage = "Status text cannot be empty or longer 140 characters"
            FlyExtensions.addMessage(resultMap, errorMessage)
            flyCallback.flyResponse(
                false,
                FlyException(errorMessage, 799),
                resultMap
            )
            return
        }

        // Only a path under "/storage/emulated/" is treated as a local file to upload; any other
        // non-empty value (such as a file token from an earlier upload) is sent as is.
        if (profile.image.isNullOrEmpty() || !profile.image!!.startsWith("/storage/emulated/")) {
            sendMyProfileData(profile, flyCallback)
            return
        }

        val file = File(profile.image!!)
        if (file.exists()) {
            FlyNetwork.uploadProfilePicture(
                file,
                FlyCallback { isSuccess, t, data ->
                    onProfileImageUploaded(profile, flyCallback, resultMap, isSuccess, t, data)
                }
            )
        } else {
            profile.image = FlyExtensions.emptyStringFE()
            sendMyProfileData(profile, flyCallback)
        }

    }

    private fun onProfileImageUploaded(
        profile: Profile,
        actionCallback: FlyCallback,
        resultMap: HashMap<String, Any>,
        isSuccess: Boolean,
        t: Throwable?,
        data: HashMap<String, Any>
    ) {
        if (isSuccess) {
            // On success the uploaded file's token replaces the local path, so the server receives
            // a token and never a device path.
            val profileImageResponse = FlyExtensions.getData(data) as Data
            profile.image = profileImageResponse.fileToken
            sendMyProfileData(profile, actionCallback)
        } else {
            val errorMessage = "Profile image upload failed"
            FlyExtensions.addMessage(resultMap, errorMessage)
            actionCallback.flyResponse(
                false,
                FlyException(errorMessage, 801),
                resultMap
            )
        }
    }


    /**
     * Update the user profile image to the server.
     *
     * @param profileImageFile file object of the image to be uploaded.
     * @param flyCallback callback to be called on receiving the response.
     */
    @JvmStatic
    fun updateMyProfileImage(profileImageFile: File, flyCallback: FlyCallback) {
        FlyNetwork.uploadProfilePicture(
            profileImageFile,
            FlyCallback { isSuccess, t, data -> onProfileImageUpdated(flyCallback, isSuccess, t, data) }
        )
    }

    private fun onProfileImageUpdated(
        actionCallback: FlyCallback,
        isSuccess: Boolean,
        t: Throwable?,
        data: HashMap<String, Any>
    ) {
        if (isSuccess) {
            val fileTokenModel = FlyExtensions.getData(data) as Data
            // The rest of the profile comes from the preferences, so only the image changes and
            // the other fields are sent again as last saved.
            val myProfile = myProfileFromPreference
            myProfile.image = fileTokenModel.fileToken
            Prefs.save("profile_image", fileTokenModel.fileToken)
            sendMyProfileData(myProfile, actionCallback)
        } else {
            // On failure the upload's own throwable and data are passed on unchanged, unlike
            // updateMyProfile, which reports its own message with code 801.
            actionCallback.flyResponse(false, t, data)
        }
    }


    /**
     * Send my profile details with the give profile details.
     *
     * @param profile - details to be sent to the server.
     * @param flyCallback - callback to be called after the API call is executed.
     */
    internal fun sendMyProfileData(profile: Profile, flyCallback: FlyCallback) {
        val updatedProfile = Profile()
        val resultMap = HashMap<String, Any>()
        updatedProfile.name = FlyUtils.encryptProfileString(profile.name)
        // The nickname falls back to the name when it is null, so the server always receives a
        // nickname.
        updatedProfile.nickName = FlyUtils.encryptProfileString(
            if (profile.nickName != null)
                profile.nickName
            else
                profile.name
        )
        // Status and image are sent unencrypted, while name, nickname, mobile number and email are
        // encrypted.
        updatedProfile.status = FlyUtils.returnEmptyStringIfNull(profile.status)
        updatedProfile.image = FlyUtils.returnEmptyStringIfNull(profile.image)
        updatedProfile.mobileNumber = FlyUtils.encryptProfileString(profile.mobileNumber)
        updatedProfile.email = FlyUtils.encryptProfileString(profile.email)

        // While offline the update is queued and flyCallback is never called, and
        // profileEventsListener gets no event; callers must not wait on the callback in this case.
        if (!FlyXMPP.isConnectedAndAuthenticated()) {
            // Not connected, so the update is stored and sent later
            FlyDatabaseManager.OFFLINE_ACTION.insertOfflineProfileUpdate(
                "com.zalderio.profile.update",
                updatedProfile.name, updatedProfile.nickName,
                updatedProfile.status, updatedProfile.image, updatedProfile.mobileNumber, updatedProfile.email
            )
            return
        }

        FlyXMPP.getXMPPController().updateProfile(
            updatedProfile,
            object : StanzaResponseListener {
                override fun onFailure(message: String) {
                    GlobalScope.launch(Dispatchers.Main) {
                        FlyExtensions.addMessage(resultMap, message)
                        val flyException = FlyException(message, 804)
                        flyCallback.flyResponse(false, flyException, resultMap)
                        ChatEventsManager.profileEventsListener?.myProfileUpdated(false)
                    }
                }

                // The preferences keep decrypted values, so myProfileFromPreference and
                // getMyProfileData read plain text.
                override fun onSuccess(resultData: Any?) {
                    Prefs.save("profile_name", FlyUtils.decryptProfileString(updatedProfile.name))
                    Prefs.save("user_status", updatedProfile.status)
                    Prefs.save("mobile_number", FlyUtils.decryptProfileString(updatedProfile.mobileNumber))
                    Prefs.save("profile_image", updatedProfile.image)
                    Prefs.save("email", FlyUtils.decryptProfileString(updatedProfile.email))
                    Prefs.save("is_profile_logged", true)
                    FlyExtensions.addData(resultMap, updatedProfile)
                    FlyExtensions.addMessage(resultMap, "Profile Update Success")
                    GlobalScope.launch(Dispatchers.Main) {
                        flyCallback.flyResponse(true, null, resultMap)
                        ChatEventsManager.profileEventsListener?.myProfileUpdated(true)
                    }
                }
            }
        )
    }

    /**
     * Name and nickName both read "profile_name", so the nickname stored locally always equals the
     * name.
     */
    internal val myProfileFromPreference: Profile
        /**
         * Get profile details from the preference.
         */
        get() {
            val profile = Profile()
            profile.name = Prefs.getString("profile_name")
            profile.nickName = Prefs.getString("profile_name")
            profile.mobileNumber = Prefs.getString("mobile_number")
            profile.image = Prefs.getString("profile_image")
            profile.email = Prefs.getString("email")
            profile.status = Prefs.getString("user_status")
            return profile
        }

    /**
     * Fetches the profile of the user with the given jid from the server, marking the user as a friend.
     *
     * @param userJid - Jid of the user.
     */
    @WorkerThread
    @Throws(JidUtil.NotAEntityBareJidStringException::class, XmppStringprepException::class)
    fun getProfileAsLiveUser(userJid: String) {
        LogMessage.v(FlyExtensions.getTAG(this), "#chat getProfileAsLiveUser() jid: $userJid")
        JidUtil.validateEntityBareJid(userJid)
        FlyXMPP.getXMPPController().getProfile(userJid, true, null)
    }

    /**
     * Fetches the locally stored profile information of the user with the give jid.
     *
     * @param jid          - JID of the user.
     * @return The profile details, or null if they are not available.
     */
    fun getProfileDetails(jid: String): ProfileDetails? {
        JidUtil.validateEntityBareJid(jid)
        // Your own JID is answered from the preferences rather than the roster, because your own
        // profile is kept there.
        if (Prefs.getUserJID() == jid) {
            return getMyProfileData()
        }
        // Null is returned when there is no roster entry or it has no vCard.
        val roster = FlyDatabaseManager.ROSTER.getRoster(jid) ?: return null
        val vCard = roster.vcard ?: return null
        val profileDetails = ProfileDetails()
        profileDetails.jid = vCard.jid
        profileDetails.image = vCard.image
        profileDetails.imagePrivacyFlag = vCard.imagePrivacyFlag
        profileDetails.nickName = vCard.nickName ?: ""
        profileDetails.name = vCard.serverUserName ?: ""
        profileDetails.email = vCard.email
        profileDetails.lastSeenPrivacyFlag = vCard.lastSeenPrivacyFlag
        profileDetails.mobileNumber = vCard.mobileNo
        profileDetails.mobileNUmberPrivacyFlag = vCard.mobileNumberPrivacyFlag

        profileDetails.muted = roster.isMute
        profileDetails.blocked = roster.isBlocked()
        profileDetails.blockedMe = roster.isBlockedMe
        profileDetails.adminBlocked = roster.isAdminBlocked
        profileDetails.groupProfile = roster.isGroupChat()
        profileDetails.itSavedContact = !roster.isUnknownContact()
        profileDetails.contactType = roster.isActiveType
        profileDetails.groupCreatedTime = vCard.createdAt ?: ""

        // Groups report an empty status; the vCard status is only compared with the localized
        // "offline" text to set isGroupInOfflineMode.
        if (roster.isGroupChat()) {

            profileDetails.status = ""
            profileDetails.groupInOfflineMode = vCard.status == ResourceHelper.getString(R.string.fly_offline)
        } else {
            profileDetails.status = vCard.status
        }
        return profileDetails
    }

    /**
     * To get the profile details of the give id, and can also able to update the locally.
     *
     * @param jid - JID of the user.
     * @param fetchFromServer
     * @param saveAsFriend - Mark the received user as friend or not.
     * @param flyCallback  - callback will be called after the API call.
     */
    fun getUserProfile(
        jid: String,
        fetchFromServer: Boolean,
        saveAsFriend: Boolean = false,
        flyCallback: FlyCallback
    ) {

        val resultMap = HashMap<String, Any>()
        // An invalid JID returns without calling flyCallback at all, so the caller gets no
        // response in that case.
        if (!isValidJid(jid)) {
            return
        }

        val cachedProfile = if (Prefs.getUserJID() == jid) getMyProfileData() else getProfileDetails(jid)

        // A cached profile is answered only when fetchFromServer is false; with no cached profile
        // and fetchFromServer false, the callback gets a failure with code 807.
        if (!fetchFromServer && cachedProfile != null) {
            FlyExtensions.addData(resultMap, cachedProfile)
            flyCallback.flyResponse(true, null, resultMap)
            return
        } else if (!fetchFromServer) {
            val errorMessage = ChatManager.applicationContext.getString(R.string.fly_error_profile_date_not_available)
            FlyExtensions.addMessage(resultMap, errorMessage)
            flyCallback.flyResponse(
                false,
                FlyException(errorMessage, 807),
                resultMap
            )
            return
        }

        if (!ChatManager.checkXmppConnectivity()) {
            val error = ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected)
            FlyExtensions.addMessage(resultMap, error)
            flyCallback.flyResponse(
                false, FlyException(
                    ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected),
                    900
                ), resultMap
            )
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            FlyXMPP.getXMPPController().getProfile(
                jid,
                saveAsFriend,
                object : StanzaResponseListener {
                    override fun onFailure(message: String) {
                        FlyExtensions.addMessage(resultMap, message)
                        // Main.immediate runs the callback without a re-dispatch when the listener
                        // is already on the main thread.
                        launch(Dispatchers.Main.immediate) {
                            flyCallback.flyResponse(
                                false,
                                FlyException(message, 801),
                                resultMap
                            )
                        }
                    }

                    override fun onSuccess(resultData: Any?) {
                        // On a successful server fetch the callback gets the profile stored after
                        // the fetch; if none is stored, it gets a failure with code 807.
                        val fetchedProfile = getProfileDetails(jid)
                        if (fetchedProfile != null) {
                            FlyExtensions.addData(resultMap, fetchedProfile)
                            this@launch.launch(Dispatchers.Main.immediate) {
                                flyCallback.flyResponse(true, null, resultMap)
                                ChatEventsManager.profileEventsListener?.userProfileFetched(fetchedProfile.jid, fetchedProfile)
                            }
                        } else {
                            val errorMessage = ChatManager.applicationContext.getString(R.string.fly_error_profile_date_not_available)
                            FlyExtensions.addMessage(resultMap, errorMessage)
                            this@launch.launch(Dispatchers.Main.immediate) {
                                flyCallback.flyResponse(false, FlyException(errorMessage, 807), resultMap)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Method to check if the given jid is a valid jid or not
     *
     * @param jid jid to be validated
     *
     * @return Boolean value if the jid is valid or not
     *
     */
    fun isValidJid(jid: String): Boolean{
        return try {
            JidUtil.validateEntityBareJid(jid)
            true
        }catch (exception: Exception){
            Timber.e("Current JID: $jid is not valid because ${exception.message}")
            false
        }
    }

    /**
     * Fetch the roster from the server.
     */
    @WorkerThread
    fun getRoster() {
        LogMessage.v(FlyExtensions.getTAG(this), "#chat getRoster()")
        FlyXMPP.getXMPPController().getRoster(null)
    }

    /**
     * Retrieve the unknown Profile from the server.
     *
     * @param userJid - Jid of the user.
     */
    @WorkerThread
    fun getUnknownProfile(userJid: String) {
        LogMessage.v(FlyExtensions.getTAG(this), "#chat getUnknownProfile() jid: $userJid")
        JidUtil.validateEntityBareJid(userJid)
        FlyXMPP.getXMPPController().getProfile(userJid, false, null)
    }

    /**
     * Sends the register success and notifies all rosters about the current user.
     */
    @WorkerThread
    fun sendNotifyAllRosters() {
        LogMessage.v(FlyExtensions.getTAG(this), "#chat sendNotifyAllRosters()")
        val preferenceManager = SharedPreferenceManager.instance
        // The register-success stanza uses the "username" preference, while the roster
        // notification uses currentUserJid.
        val currentUserJid = preferenceManager.getString("username")
        FlyXMPP.getXMPPController().sendRegisterSuccess(currentUserJid)
        FlyXMPP.getXMPPController().sendNotifyAllRosters(preferenceManager.getCurrentUserJid())
    }

    /**
     * Fetches the last seen time of the user with the given jid.
     * An empty value is given for admin blocked users.
     *
     * @param jid - Jid of the user.
     * @param lastSeenListener - listener to be called with the result.
     */
    suspend fun getUserLastSeenTime(jid: String, lastSeenListener: LastSeenListener) {
        if (!isValidJid(jid)) {
            lastSeenListener.onFailure("Given jid is not valid")
            return
        }
        val context = ChatManager.applicationContext
        if (!AppUtils.isNetConnected(context)) {
            val error =
                context.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message)
            lastSeenListener.onFailure(error)
            return
        }
        // This checks only the connection, not authentication as sendMyProfileData does.
        if (!FlyXMPP.isConnected()) {
            lastSeenListener.onFailure("Not connected to Chat Server")
            return
        }
        val lastActivity = FlyXMPP.getLastActivity(jid)
        if (lastActivity == null) {
            lastSeenListener.onFailure("last seen not available")
            return
        }
        val lastSeenTime = ChatTimeFormatter.getLastSeenTime(
                context, lastActivity.lastActivity, false
        )
        // The profile is read on the main thread, and admin-blocked users get an empty string
        // instead of the time; a missing profile still gets the time.
        withContext(Dispatchers.Main + exceptionHandler) {
            val profileDetails = getProfileDetails(jid)
            lastSeenListener.onSuccess(if (profileDetails?.adminBlocked != true) lastSeenTime else "")
        }
    }

    /**
     * Fetches the last seen time of the user with the given jid, formatted with the given localization.
     * An empty value is given for admin blocked users.
     *
     * @param jid - Jid of the user.
     * @param localizationMap - localized texts used for formatting.
     * @param lastSeenListener - listener to be called with the result.
     */
    suspend fun getUserLastSeenTime(jid: String, localizationMap: Map<String, String>, lastSeenListener: LastSeenListener) {
        if (!isValidJid(jid)) {
            lastSeenListener.onFailure("Given jid is not valid")
            return
        }
        val context = ChatManager.applicationContext
        if (!AppUtils.isNetConnected(context)) {
            val error =
                context.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message)
            lastSeenListener.onFailure(error)
            return
        }
        if (!FlyXMPP.isConnected()) {
            lastSeenListener.onFailure("Not connected to Chat Server")
            return
        }
        val lastActivity = FlyXMPP.getLastActivity(jid)
        if (lastActivity == null) {
            lastSeenListener.onFailure("last seen not available")
            return
        }
        val lastSeenTime = ChatTimeFormatter.getLastSeenTime(
                context, lastActivity.lastActivity, false, localizationMap
        )
        // Same rule as the other overload: an empty string for admin-blocked users, the time
        // otherwise, including when no profile is stored.
        withContext(Dispatchers.Main + exceptionHandler) {
            val profileDetails = getProfileDetails(jid)
            lastSeenListener.onSuccess(if (profileDetails?.adminBlocked != true) lastSeenTime else "")
        }
    }
}
