package com.talvotra.utils

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract

import com.zalderio.flycommons.Constants
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.talvotra.FlyDatabaseManager
import com.talvotra.model.Roster
import com.talvotra.model.Vcard
import com.talvotra.models.LocalContact

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import java.util.NoSuchElementException

object DeviceContactOperation {

    private val TAG = "DeviceContactOperation"

    /**
     * Local contact list to be returned
     */
    private lateinit var mobileNumberList: MutableList<LocalContact>

    /**
     * User names list
     */
    private val userNameList = mutableListOf<String>()

    /**
     * Roster list to be batch inserted
     */
    private lateinit var rosterList: MutableList<Roster>

    /**
     * vCard list to be batch inserted
     */
    private lateinit var vcardList: MutableList<Vcard>

    /**
     * User JID of SDK
     */
    private lateinit var userJid: String

    /**
     * Add contacts to roster and vcard
     *
     * @param contactUserJid
     * @param displayName
     * @param unformattedPhoneNumber
     * @param isFirstTime
     */
    private fun addContacts(
        contactUserJid: String,
        displayName: String,
        unformattedPhoneNumber: String,
        isFirstTime: Boolean
    ) {
        // The signed-in user's own number is never added to the roster or vCard lists.
        if (userJid == contactUserJid) {
            return   // If its same user jid, return
        }

        val tempRoster = FlyDatabaseManager.ROSTER.getRoster(contactUserJid)
        val tempVcard = Vcard(contactUserJid)
        val newRoster = Roster()
        newRoster.apply {
            jid = contactUserJid
            isActiveType = "unknown_contact"
            isMute = false
            isBlock = false
            setIsBlockedMe(false)
            rosterType = "chat"
        }
        tempVcard.nickName = displayName
        tempVcard.mobileNo = Utils.getFormattedPhoneNumber(unformattedPhoneNumber)

        // For a known contact, block, mute and active state are kept from the stored roster.
        // Profile fields come from its vCard.
        if (tempRoster != null) {
            newRoster.apply {
                isBlock = tempRoster.isBlock
                isMute = tempRoster.isMute
                setIsBlockedMe(tempRoster.blockedMe)
                isActiveType = tempRoster.isActiveType
                tempRoster.colourCode?.let {
                    // colourCode is stored as text. A value that is not a number throws here and
                    // skips this contact.
                    newRoster.colourCode = it.toInt()
                }
            }

            tempVcard.apply {
                status = tempRoster.vcard?.status
                image = tempRoster.vcard?.image
                email = tempRoster.vcard?.email
                mobileNo = Utils.getFormattedPhoneNumber(unformattedPhoneNumber)
                // On later syncs, the stored nickname replaces the device name. Only the first
                // sync takes the name from the phone book.
                if (!isFirstTime)
                    nickName = tempRoster.vcard?.nickName
            }
        } else {
            LogMessage.d(
                TAG,
                "new user: $contactUserJid"
            )
        }
        checkAndAddRosterAndVcard(newRoster, tempVcard, contactUserJid, displayName)
    }

    /**
     * Check if the roster and vcard has to be added to the respective list
     * Add if the values are not present previously in roster and vcard lists
     *
     * @param roster
     * @param vcard
     * @param contactUserJid
     * @param displayName
     */
    private fun checkAndAddRosterAndVcard(
        roster: Roster,
        vcard: Vcard,
        contactUserJid: String,
        displayName: String
    ) {
        // rosterType is always set to "chat" by addContacts, so this check passes for every roster
        // built there.
        if (!roster.rosterType.isNullOrBlank()) {
            // Check if user jid is already present in local contacts list
            if (mobileNumberList.any { it.jid == contactUserJid }) {

                // Check for based on ascending order, update if condition true
                if (checkContactAscOrder(contactUserJid, displayName)) {
                    // The index comes from the contact list but is used on the roster and vCard
                    // lists. This is only correct while all three lists are appended in the same
                    // order.
                    val index = mobileNumberList.indexOfFirst { it.jid == contactUserJid }
                    rosterList[index] = roster

                    // Index is common for rosterList and vcardList
                    vcardList[index] = vcard
                }
            } else {
                // Add to new rosterList and vcardList
                rosterList.add(roster)
                vcardList.add(vcard)
            }
        }
    }

    /**
     * Check if the contact names fit ascending order of jid
     *
     * @param contactUserJid
     * @param displayName
     * @return boolean
     */
    private fun checkContactAscOrder(contactUserJid: String, displayName: String): Boolean {
        // This returns true when the stored name sorts after the new one. Across duplicates of one
        // JID, the alphabetically first display name wins. It throws when the JID is absent, so
        // callers check with any() first.
        mobileNumberList.forEach {
            if (it.jid == contactUserJid)
                return it.getname().compareTo(displayName) > 0
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Retrieve mobile number details
     *
     * @param displayName
     * @param phoneUtil
     * @param phoneNumber
     * @param isFirstTime
     */
    private fun getContactMobileNumber(
        displayName: String,
        phoneUtil: PhoneNumberUtil,
        phoneNumber: Phonenumber.PhoneNumber,
        isFirstTime: Boolean
    ) {
        val isValid = phoneUtil.isValidNumber(phoneNumber)

        if (isValid) {
            // Temporary phone number in string format
            val phoneNo = phoneUtil.format(
                phoneNumber,
                PhoneNumberUtil.PhoneNumberFormat.E164
            ).replace("+", "")

            // remove commas in display name
            val userName = displayName.replace(",", "")

            // The check is on the raw name, so a name made only of commas still passes here but is
            // stored as empty.
            if (displayName.isNotEmpty()) {
                // Assign user jid for new
                val contactUserJid = "$phoneNo@${Constants.getDomain()}"
                // This must run before the local contact list is updated below. Both this call and
                // the block below test whether the JID is already in that list. Running it first
                // keeps the roster and vCard lists in step with the contact list, one entry per
                // index.
                addContacts(contactUserJid, displayName, phoneNo, isFirstTime)

                // Check if user JID is not same as current user's JID
                if (userJid != contactUserJid) {
                    val localContact =
                        LocalContact(userName, phoneNo)
                    localContact.jid = contactUserJid
                    // Check if user jid is already present in local contacts list
                    if (mobileNumberList.any { it.jid == contactUserJid }) {

                        // Check for based on ascending order, update if condition true
                        if (checkContactAscOrder(contactUserJid, displayName)) {
                            val index = mobileNumberList.indexOfFirst { it.jid == contactUserJid }
                            mobileNumberList[index] = localContact
                            userNameList[index] = userName
                        }
                    } else {
                        // Add to mobileNumberList and userNameList
                        mobileNumberList.add(localContact)
                        userNameList.add(userName)
                    }
                }
            }
        }
    }

    /**
     * Phone number cursor object is processed using phoneNumber util by giving country code
     *
     * @param phoneContacts
     * @param context
     * @param isFirstTime
     * @return List<LocalContact>?
     *
     */
    @Throws(Exception::class)
    suspend fun processRetrievedContact(
        phoneContacts: Cursor,
        context: Context,
        isFirstTime: Boolean
    ): List<LocalContact>? {
        // Each call starts with fresh lists, so results never carry over from an earlier sync.
        // These lists are only valid after this point, so the private helpers must not run before
        // it.
        mobileNumberList = ArrayList()
        rosterList = ArrayList()
        vcardList = ArrayList()
        userJid = Prefs.getString("sender_user_jid")
        val phoneUtil = PhoneNumberUtil.createInstance(context)

        // "IN" is the fallback region when no country code is stored. It is only used to read
        // numbers that carry no international prefix.
        val countryCode =
            if (Prefs.getString("countryCode").isNotEmpty()) Prefs.getString("countryCode")
            else "IN"

        val phoneNumberIndex =
            phoneContacts.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
        val displayNameIndex =
            phoneContacts.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
        while (phoneContacts.moveToNext()) {
            val phoneNumber = phoneContacts.getString(phoneNumberIndex)
            // Rows with a missing or empty number are skipped before the name is read.
            if (phoneNumber == null || phoneNumber.isEmpty()) continue

            // Numbers starting with "*" are logged and dropped instead of being parsed.
            if (phoneNumber.startsWith("*")) {
                LogMessage.d(
                    "DeviceContactOperation",
                    "Invalid PhoneNumber: $phoneNumber"
                )
                continue
            }

            val displayName = phoneContacts.getString(displayNameIndex)
            // A failure while parsing or storing one row is logged and skipped, so one bad contact
            // cannot stop the whole sync.
            try {
                //convert(00xxx) -> +xxx
                var formattedNumber = phoneNumber.replace("^00+".toRegex(), "+")

                //Remove (0) Starts with 0
                formattedNumber = formattedNumber.replace("^0+".toRegex(), "")

                //phone number with country code
                val phoneNumberWithCountryCode =
                    phoneUtil.parse(formattedNumber, countryCode)
                // The region is taken from the parsed number's own country code, not the default
                // one. The number is then parsed again under that region, so "+44…" ends up as a
                // UK number even when the default is "IN".
                val phoneCountryCode = phoneUtil.getRegionCodeForCountryCode(
                    phoneNumberWithCountryCode
                        .countryCode
                )

                val phoneNumber = phoneUtil.parse(
                    phoneNumberWithCountryCode.nationalNumber.toString(),
                    phoneCountryCode
                )
                getContactMobileNumber(displayName, phoneUtil, phoneNumber, isFirstTime)
            } catch (e: Exception) {
                LogMessage.e("ChatKit", e)
            }
        }
        phoneContacts.close()

        // The database is written only when at least one roster was collected. Either way the
        // caller gets the collected contacts.
        return if (rosterList.isNotEmpty()) {
            FlyDatabaseManager.ROSTER.insertRosterList(rosterList)
            FlyDatabaseManager.VCARD.insertVcardList(vcardList)
            mobileNumberList
        } else {
            LogMessage.d(TAG, "No new contacts found")
            mobileNumberList
        }
    }

    /**
     * Contacts synced will be refreshed
     */
    fun removeSyncedContacts() {
        // The !! throws when the roster lookup returns null.
        val rosters = FlyDatabaseManager.ROSTER.getRostersByChatType("chat")!!
        rosters.forEach { roster ->
            if (!roster.isActiveType.equals("live_contact") && !roster.isActiveType.equals(
                    "unknown_contact"
                )
            ) {
                FlyDatabaseManager.VCARD.deleteVcard(roster.jid)
            } else {
                roster.isActiveType = "unknown_contact"
                FlyDatabaseManager.ROSTER.insertRoster(roster)
            }
        }
        // Stored local contacts are cleared only when at least one chat roster existed.
        if (rosters.isNotEmpty()) FlyDatabaseManager.ROSTER.deleteLocalContact()
        else LogMessage.d(TAG, "No contacts found")
    }
}
