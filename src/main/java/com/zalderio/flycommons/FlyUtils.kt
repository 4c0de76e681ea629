/*
 * Collects helpers shared across the SDK: JSON through one lazily built Gson, timestamps as epoch
 * milliseconds times 1000, phone-number formatting, and building or splitting JIDs against
 * Constants.getDomain(). Every encrypt/decrypt method ends in CryptLib.crypt with a key hashed by
 * CryptLib.hashSha256 and an IV taken either from Prefs or from a literal. The methods differ in
 * where the key and IV come from and in what they return on failure. Profile strings are
 * URL-encoded before encryption and URL-decoded after decryption so the pair round-trips. Several
 * helpers read keys and IVs from Prefs at call time, so they act on whatever is stored then.
 */
package com.zalderio.flycommons

import com.zalderio.flycommons.exception.FlyException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The utility for chat sdk.
 *
 */
object FlyUtils {

    /**
     * Built on first access with default GsonBuilder settings and shared by anyToString,
     * getGSONInstance and prettyPrint, so all three serialize the same way.
     */
    val gson: Gson by lazy {
        GsonBuilder().create()
    }

    @JvmStatic
    fun anyToString(data: Any): String {
        return gson.toJson(data)
    }

    @JvmStatic
    fun getGSONInstance(): Gson = gson

    /**
     * Parses msgTime as a UTC "yyyy-MM-dd HH:mm:ss" string and returns its epoch milliseconds
     * multiplied by 1000 as a decimal string, the same unit as currentTime. A null or unparsable
     * value throws inside the try, is logged and falls back to currentTime, so callers always get
     * a number string.
     */
    @JvmStatic
    fun getEpochTime(msgTime: String?): String {
        val utcDateFormat = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        )
        utcDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            val utcMsgTime = utcDateFormat.parse(msgTime)
            utcDateFormat.timeZone = TimeZone.getDefault()
            val localMsgTime = utcDateFormat.format(utcMsgTime)
            utcDateFormat.parse(localMsgTime).time.times(1000).toString()
        } catch (e: Exception) {
            LogMessage.e(e)
            currentTime
        }
    }

    /**
     * Recomputed on every read as System.currentTimeMillis() times 1000, so 1500 ms gives
     * "1500000"; getEpochTime returns it when parsing fails.
     */
    @JvmStatic
    val currentTime: String
        get() = (System.currentTimeMillis() * 1000).toString()


    /**
     * Repeats the input to build the raw key text that is hashed with sha256.
     *
     * @param count the number of repetitions.
     * @return raw data
     */
    @JvmStatic
    fun keyText(input: String?, count: Int): String {
        // Appends input count times, so keyText("ab", 3) gives "ababab"; a count of zero or less
        // leaves the builder empty, and the result is then trimmed by returnEmptyStringIfNull.
        val stringBuffer = StringBuilder()
        for (i in 0 until count) {
            stringBuffer.append(input)
        }
        return returnEmptyStringIfNull(stringBuffer.toString())
    }

    @JvmStatic
    fun returnEmptyStringIfNull(stringValue: String?): String {
        // Trims every leading and trailing char at or below the space code point, the same rule as
        // Java's String.trim, and maps null to "".
        return stringValue?.trim { it <= ' ' } ?: ""
    }

    @JvmStatic
    fun decodedToken(): String {
        // Returns the value Prefs holds under "BEELINE_TOKEN_AUTH" as stored, with no further
        // processing.
        return Prefs.getString("BEELINE_TOKEN_AUTH") ?: ""
    }

    /**
     * Method use to build a json array from a list of strings
     *
     * @param objectList input parameter
     * @return json array output
     */
    @JvmStatic
    fun buildJsonArray(objectList: List<String>): JsonArray {
        // Strings are added in list order as JSON string primitives; an empty list yields an empty
        // array.
        val array = JsonArray()
        for (value in objectList) {
            array.add(value)
        }
        return array
    }

    /**
     * Method is used to convert UTF 8 encoded text
     */
    private fun convertUtfEncodedText(text: String): String {
        return try {
            // URLEncoder turns spaces into '+' and a literal '+' into "%2B", which is why
            // encryptProfileString can rewrite every remaining '+' as "%20" without touching real
            // plus signs.
            URLEncoder.encode(text, "UTF-8") ?: text
        } catch (e: UnsupportedEncodingException) {
            LogMessage.e(e)
            text
        }
    }

    /**
     * Method checks whether the list is null or not and its size.
     *
     * @param list :: List
     * @return :: boolean
     */
    @JvmStatic
    fun <T> isListExist(list: List<T>?) = list != null && list.isNotEmpty()

    /**
     * Method checks if the given message is either an Image or Video or Audio or Document file type.
     *
     * @param msgType :: Message type.
     * @return If the message type is Image or Video or Audio or Document then returns true.
     * Otherwise returns false.
     */
    @JvmStatic
    fun isMediaType(msgType: String) = msgType.equals("image", true)
            || msgType.equals("video", true)
            || msgType.equals("audio", true)
            || msgType.equals("file", true)

    /**
     * To get the mobile number with country calling code format.
     *
     * @param mobileNumber
     * @return String of mobile number with country code
     */
    @JvmStatic
    fun getFormattedPhoneNumber(mobileNumber: String): String {
        // Empty input returns "" without building a PhoneNumberUtil; otherwise a new instance is
        // created from FlyCommons.applicationContext on each call.
        return if (mobileNumber.isNotEmpty()) {
            val phoneUtil = PhoneNumberUtil.createInstance(FlyCommons.applicationContext)
            try {
                // mobileNumber is expected without a leading '+', so one is added and no default
                // region is given; parsing then relies on the country calling code at its start,
                // and a parse failure returns mobileNumber unchanged.
                val phoneNum = phoneUtil.parse("+$mobileNumber", null)
                val countryCode = phoneNum.countryCode
                var phoneLength = phoneUtil.format(phoneNum, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                val mobCountry = mobileNumber.substring(0, 1)
                val nationalMob = phoneLength.substring(0, 1)
                // Drops a trunk '0' from the NATIONAL form when the input did not start with the
                // same character, giving "+<countryCode> <national number>"; e.g. a national form
                // "0xx xxx" with input starting with a non-zero digit keeps "xx xxx".
                if (mobCountry != nationalMob && phoneLength.startsWith("0")) {
                    phoneLength = phoneLength.substring(1)
                }
                "+$countryCode $phoneLength"
            } catch (e: NumberParseException) {
                LogMessage.e(e)
                mobileNumber
            }
        } else ""
    }

    /**
     * To get the group jid from the group id.
     *
     * @param groupId the group id
     * @return jid of the group
     * @throws FlyException
     */
    @JvmStatic
    fun getGroupJid(groupId: String): String {
        // Empty ids and ids holding any of " & ' / : < > @ are rejected with FlyException code 799
        // before the domain is looked up.
        if (groupId.isEmpty()) {
            throw FlyException(getString(com.zalderio.flycommons.R.string.fly_error_empty_group_id), 799)
        }
        if (groupId.contains(Regex("[\"&'/:<>@]"))) {
            throw FlyException(getString(com.zalderio.flycommons.R.string.fly_error_unsupported_characters_found_in_id), 799)
        }
        if (Constants.getDomain().isEmpty()) {
            LogMessage.e(
                TAG,
                getString(com.zalderio.flycommons.R.string.fly_error_chat_connection_details_not_found) + ": 807"
            )
            return groupId
        }
        return groupId + "@mix." + Constants.getDomain()
    }

    @JvmStatic
    fun decryptData(encryptedText: String?): String {
        // The key is the stored license key repeated three times, then hashed by
        // CryptLib.hashSha256; the IV is the "i_vector" preference, matching encryptData so the
        // two round-trip.
        val secretKey = FlyUtils.keyText(Prefs.getString("licenseKey"), 3)
        return try {
            val cryptLib = CryptLib()
            cryptLib.crypt(encryptedText, CryptLib.hashSha256(secretKey), CryptLib.CryptMode.DECRYPT, Prefs.getString("i_vector")
            )
        } catch (e: Exception) {
            LogMessage.e(e)
            // Any failure yields emptyStringFE() rather than the input, unlike the three-argument
            // decryptString, which hands the input back.
            emptyStringFE()
        }
    }

    @JvmStatic
    fun encryptData(msg: String?): String {
        val secretKey = keyText(Prefs.getString("licenseKey"), 3)
        return try {
            val cryptLib = CryptLib()
            cryptLib.crypt(msg, CryptLib.hashSha256(secretKey), CryptLib.CryptMode.ENCRYPT, Prefs.getString("i_vector")
            )
        } catch (e: Exception) {
            LogMessage.e(e)
            // On failure the input is returned through returnEmptyIfNull in place of ciphertext.
            msg.returnEmptyIfNull()
        }
    }

    /**
     * The default tag resolves the app_name resource from FlyCommons.applicationContext at call
     * time; a null value logs the literal "null" at debug level.
     */
    @JvmStatic
    fun prettyPrint(data: Any?, tag: String = FlyCommons.applicationContext.getString(R.string.app_name)) {
        if (data != null) {
            LogMessage.d(tag, gson.toJson(data))
        } else {
            LogMessage.d(tag, "null")
        }
    }

    @JvmStatic
    fun getIdFromJid(jid: String): String {
        // Cuts at the last '@', so "u1@host" gives "u1", "a@b@c" gives "a@b", and a string with no
        // '@' comes back unchanged.
        val idx = jid.lastIndexOf('@')
        return if (idx != -1) {
            jid.substring(0, idx)
        } else {
            jid
        }
    }

    @JvmStatic
    fun isItMyJID(jid: String): Boolean {
        // Only the part before '@' is compared, so both a full JID and a bare id match the stored
        // "username".
        return Prefs.getString("username") == getIdFromJid(jid)
    }

    @JvmStatic
    fun getUtfDecodedText(text: String): String {
        // Starts from emptyStringFE(), so malformed input such as a lone '%' escape leaves that
        // value after the logged exception; URLDecoder also turns '+' into a space.
        var utfText = emptyStringFE()
        try {
            utfText = URLDecoder.decode(text, "UTF-8")
        } catch (e: Exception) {
            LogMessage.e(e)
        }
        return utfText
    }

    @JvmStatic
    fun encryptAPIString(msg: String?, keyString: String): String {
        // The IV is a fixed literal rather than a preference, so the result depends only on msg
        // and keyString.
        return encryptString(msg, keyString, "ddc0f15cc2c90fca")
    }

    fun decryptAPIString(encryptedText: String?, keyString: String): String {
        // Null input becomes emptyStringFE() before decryption, and the same literal IV as
        // encryptAPIString is used, so the pair round-trips.
        return decryptString(encryptedText ?: emptyStringFE(), keyString, "ddc0f15cc2c90fca")
    }

    @JvmStatic
    fun encryptString(msg: String?, keyString: String?): String {
        // Works like encryptData but with a caller-supplied key, hashed the same way, and the
        // stored "i_vector" IV; the two-argument decryptString is its inverse.
        return try {
            val cryptLib = CryptLib()
            cryptLib.crypt(msg, CryptLib.hashSha256(keyString), CryptLib.CryptMode.ENCRYPT, Prefs.getString("i_vector")
            )
        } catch (e: Exception) {
            LogMessage.e(e)
            msg.returnEmptyIfNull()
        }
    }

    @JvmStatic
    fun decryptString(encryptedText: String?, keyString: String?): String {
        return try {
            val cryptLib = CryptLib()
            cryptLib.crypt(encryptedText, CryptLib.hashSha256(keyString), CryptLib.CryptMode.DECRYPT, Prefs.getString("i_vector")
            )
        } catch (e: Exception) {
            LogMessage.e(e)
            emptyStringFE()
        }
    }

    @JvmStatic
    fun encryptProfileString(
        msg: String?,
        keyString: String = Prefs.getString("username")
    ) : String  {
        // Encoding first turns spaces into '+', which are then rewritten as "%20": "a b+c" becomes
        // "a+b%2Bc" and then "a%20b%2Bc". The key is the id part of keyString, and the IV is
        // "profile_i_vector", not "i_vector".
        val trimmedMessage = convertUtfEncodedText(msg ?: emptyStringFE()).replace("+", "%20")
        return encryptString(
            trimmedMessage,
            getIdFromJid(keyString),
            Prefs.getString("profile_i_vector")
        )
    }

    @JvmStatic
    fun decryptProfileString(
        encryptedText: String?,
        keyString: String = Prefs.getString("username")
    ): String {
        // Decrypts with the same key id and profile IV, then URL-decodes, turning "%20" back into
        // spaces and "%2B" into '+'. The three-argument decryptString returns its input on
        // failure, so a failed decrypt yields the URL-decoded ciphertext.
        return getUtfDecodedText(decryptString(
            encryptedText ?: emptyStringFE(), getIdFromJid(
                keyString
            ), Prefs.getString("profile_i_vector")
        ))
    }

    @JvmStatic
    fun encryptString(msg: String?, keyString: String?, ivKey: String): String {
        return try {
            val cryptLib = CryptLib()
            cryptLib.crypt(msg, CryptLib.hashSha256(keyString), CryptLib.CryptMode.ENCRYPT, ivKey)
        } catch (e: Exception) {
            LogMessage.e(e)
            msg.returnEmptyIfNull()
        }
    }

    /**
     * Unlike the two-argument overload, a failure returns the encrypted input itself, or
     * emptyStringFE() for null.
     */
    fun decryptString(encryptedText: String?, keyString: String?, ivKey: String): String {
        return try {
            val cryptLib = CryptLib()
            cryptLib.crypt(encryptedText, CryptLib.hashSha256(keyString), CryptLib.CryptMode.DECRYPT, ivKey)
        } catch (e: Exception) {
            LogMessage.e(e)
            encryptedText ?: emptyStringFE()
        }
    }

    fun getRandomString(length: Int): String {
        // Each character is drawn uniformly from the 62 ASCII letters and digits; a length of zero
        // or less gives an empty string because 1..length is then empty.
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }

    fun getJid(value: String?): String {
        // Null or empty gives "". A value holding any of " & ' / : < > @ is returned unchanged.
        // Otherwise "u1" becomes "u1@D" for domain D, or "" when no domain is set. getGroupJid
        // differs: it throws on those characters and returns the bare id when no domain is set.
        return if (value == null || value.isEmpty()) ""
        else if (value.contains(Regex("[\"&'/:<>@]"))) value
        else {
            if (Constants.getDomain().isEmpty()) return ""
            value + "@" + Constants.getDomain()
        }
    }
}
