/*
 * Holds the fields of a scanned identity document as a Gson-mapped, serializable record, and
 * converts its date text between the layouts used around it. fill copies an ID-card recognition
 * map into the fields and marks the record as an ID card. fillMRZ copies an MRZ-keyed map, derives
 * the issue date from the expiry, and picks a resident or foreign passport type from the country
 * code. In both, a field is overwritten only when its key is in the map, so a later call adds to
 * or replaces what an earlier one set. The format helpers turn six-character yyMMdd and
 * eight-character ddMMyyyy text into dotted or year-month-day text.
 */
package my.beeline.selfservice.data

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

@Keep
data class IdData (
    @SerializedName("purpose") var purpose: String = "null",
    @SerializedName("docTypeId") var docType: Int = -1,
    @SerializedName("docType") var docTypeValue: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("middleName") var middleName: String? = null,
    @SerializedName("birthDate") var birthDate: String? = null,
    @SerializedName("iin") var iin: String? = null,
    @SerializedName("issuer") var issuer: String? = null,
    @SerializedName("issueDate") var issueDate: String? = null,
    @SerializedName("expirationDate") var expirationDate: String? = null,
    @SerializedName("docNumber") var docNumber: String? = null,
    @SerializedName("originalImage") var originalImage: String? = null,
    @SerializedName("originalImageFront") var originalImageFront: String? = null,
    @SerializedName("originalImageBack") var originalImageBack: String? = null,
    @SerializedName("facePicture") var facePicture: String? = null,
    @SerializedName("countryCode") var countryCode: String? = "KAZ",
    @SerializedName("type") val type: String? = null
                  ) : Serializable {

    companion object {

        /**
         * Values docType can take; getDocTypeString turns each into its text label.
         */
        const val DOCUMENT_TYPE_PASSPORT_RK = 1

        const val DOCUMENT_TYPE_ID_CARD = 3

        const val DOCUMENT_TYPE_FOREIGNER_PASSPORT = 4

        /**
         * Keys of the recognition map that fill reads; fillMRZ reuses the issuer and image keys.
         */
        private const val KEY_FIRST_NAME = "first_name"

        private const val KEY_LAST_NAME = "last_name"

        private const val KEY_MIDDLE_NAME = "middle_name"

        private const val KEY_BIRTH_DATE = "birth_date"

        private const val KEY_IIN = "iin"

        private const val KEY_GENDER = "gender"

        private const val KEY_ID_NUMBER = "id_number"

        const val KEY_ID_ISSUER = "issuer"

        private const val KEY_ID_ISSUE_DATE = "issue_date"

        private const val KEY_ID_DUE_DATE = "due_date"

        private const val KEY_ORIGINAL_IMAGE = "original_image"

        private const val KEY_ORIGINAL_IMAGE_FRONT = "original_image_front"

        private const val KEY_ORIGINAL_IMAGE_BACK = "original_image_back"

        private const val KEY_FACE_PICTURE = "face_picture"

        /**
         * Keys of the MRZ map read by fillMRZ; mrz_country is also read by fill.
         */
        private const val KEY_MRZ_FIRST_NAME = "mrz_first_name"

        private const val KEY_MRZ_LAST_NAME = "mrz_last_name"

        private const val KEY_MRZ_BIRTH_DATE = "mrz_birth_date"

        private const val KEY_MRZ_OPTIONAL_DATA = "mrz_optional_data"

        const val KEY_MRZ_DOC_NUMBER = "mrz_doc_number"

        private const val KEY_MRZ_DUE_DATE = "mrz_due_date"

        private const val KEY_MRZ_COUNTRY = "mrz_country"

        private const val KEY_MRZ_GENDER = "mrz_gender"

        /**
         * Values for the purpose field; nothing in this class reads them.
         */
        const val PURPOSE_BUY_NUMBER = "purposeBuyNumber"

        const val PURPOSE_MNP = "purposeMNP"

        const val PURPOSE_LS_ROUTER_UNAUTHORIZED = "purposeObteTecUnAuthorized"

        const val PURPOSE_CHANGE_SIM_AUTHORIZED = "purposeChangeSimAuthorized"

    }

    /**
     * Dotted form of birthDate through formatDate, e.g. "900515" gives "15.05.1990"; null when
     * birthDate is null.
     */
    fun birthdateFormatted() : String? {
        return formatDate(birthDate)
    }

    /**
     * Year-month-day form of birthDate, e.g. "15051990" gives "1990-05-15".
     */
    fun birthdateFormattedTelco() : String? {
        return formatDateTelco(birthDate)
    }

    /**
     * Returns the parsed date moved back ten years, not the date itself. Strict parsing makes an
     * impossible date such as month 13 raise ParseException instead of rolling over, and with a yy
     * pattern SimpleDateFormat places the century in a window around the current date. Example
     * with "yyMMdd": "300515" parses to 15 May 2030 and comes back as 15 May 2020.
     */
    @Throws(ParseException::class)
            fun convertStringToDate(date: String?, pattern: String): Date {
        val sdf = SimpleDateFormat(pattern, Locale.ROOT)
        sdf.isLenient = false
        val parsedDate: Date? = sdf.parse(date)
        val calendar = Calendar.getInstance()
        calendar.time = parsedDate
        val passportIssueDate = 10
        // unaryMinus turns 10 into -10, so add goes back ten years; Calendar pulls 29 February to
        // 28 February when the target year is not a leap year.
        calendar.add(Calendar.YEAR, passportIssueDate.unaryMinus())
        val currentDateWithAdjustedYear: Date = calendar.time
        return currentDateWithAdjustedYear
    }

    /**
     * Absent keys keep earlier values, and the country is read from the mrz_country key even here.
     * Whatever the map holds, the last two steps set docType to 3 and docTypeValue to
     * "NATIONAL_ID".
     */
    fun fill(result: HashMap<String, String>) {
        if (result.containsKey(KEY_FIRST_NAME))
            this.firstName = result[KEY_FIRST_NAME]

        if (result.containsKey(KEY_LAST_NAME))
            this.lastName = result[KEY_LAST_NAME]

        if (result.containsKey(KEY_MIDDLE_NAME))
            this.middleName = result[KEY_MIDDLE_NAME]

        if (result.containsKey(KEY_BIRTH_DATE))
            this.birthDate = result[KEY_BIRTH_DATE]

        if (result.containsKey(KEY_IIN))
            this.iin = result[KEY_IIN]

        if (result.containsKey(KEY_GENDER))
            this.gender = result[KEY_GENDER]

        if (result.containsKey(KEY_ID_NUMBER))
            this.docNumber = result[KEY_ID_NUMBER]

        if (result.containsKey(KEY_ID_ISSUER))
            this.issuer = result[KEY_ID_ISSUER]

        if (result.containsKey(KEY_ID_ISSUE_DATE))
            this.issueDate = result[KEY_ID_ISSUE_DATE]

        if (result.containsKey(KEY_ID_DUE_DATE))
            this.expirationDate = result[KEY_ID_DUE_DATE]

        if (result.containsKey(KEY_ORIGINAL_IMAGE))
            this.originalImage = result[KEY_ORIGINAL_IMAGE]

        if (result.containsKey(KEY_ORIGINAL_IMAGE_FRONT))
            this.originalImageFront = result[KEY_ORIGINAL_IMAGE_FRONT]

        if (result.containsKey(KEY_FACE_PICTURE))
            this.facePicture = result[KEY_FACE_PICTURE]

        if (result.containsKey(KEY_ORIGINAL_IMAGE_BACK))
            this.originalImageBack = result[KEY_ORIGINAL_IMAGE_BACK]

        if (result.containsKey(KEY_MRZ_COUNTRY))
            this.countryCode = result[KEY_MRZ_COUNTRY]

        // docType must be set before docTypeValue is derived; swapped, the label of the previous
        // type would be stored.
        this.docType = DOCUMENT_TYPE_ID_CARD
        this.docTypeValue = getDocTypeString()
    }

    /**
     * The IIN comes from the optional-data key, while issuer and the image keys are the ones fill
     * reads; the back image is not read. The keys must be copied first, because the issue-date and
     * type steps read expirationDate and countryCode.
     */
    fun fillMRZ(result: HashMap<String, String>) {
        if (result.containsKey(KEY_MRZ_FIRST_NAME))
            this.firstName = result[KEY_MRZ_FIRST_NAME]

        if (result.containsKey(KEY_MRZ_LAST_NAME))
            this.lastName = result[KEY_MRZ_LAST_NAME]

        if (result.containsKey(KEY_MRZ_BIRTH_DATE))
            this.birthDate = result[KEY_MRZ_BIRTH_DATE]

        if (result.containsKey(KEY_MRZ_OPTIONAL_DATA))
            this.iin = result[KEY_MRZ_OPTIONAL_DATA]

        if (result.containsKey(KEY_MRZ_GENDER))
            this.gender = result[KEY_MRZ_GENDER]

        if (result.containsKey(KEY_MRZ_DOC_NUMBER))
            this.docNumber = result[KEY_MRZ_DOC_NUMBER]

        if (result.containsKey(KEY_ID_ISSUER))
            this.issuer = result[KEY_ID_ISSUER]

        if (result.containsKey(KEY_MRZ_DUE_DATE))
            this.expirationDate = result[KEY_MRZ_DUE_DATE]

        if (result.containsKey(KEY_ORIGINAL_IMAGE))
            this.originalImage = result[KEY_ORIGINAL_IMAGE]

        if (result.containsKey(KEY_ORIGINAL_IMAGE_FRONT))
            this.originalImageFront = result[KEY_ORIGINAL_IMAGE_FRONT]

        if (result.containsKey(KEY_FACE_PICTURE))
            this.facePicture = result[KEY_FACE_PICTURE]

        if (result.containsKey(KEY_MRZ_COUNTRY))
            this.countryCode = result[KEY_MRZ_COUNTRY]

        // issueDate is always overwritten here. A six-character expiry takes the calendar route,
        // e.g. "300515" gives "15052020"; any other length goes to the text route, which gives
        // null for a null or empty expiry.
        this.issueDate = if (expirationDate?.length == 6) {
            // generate, if expiration date has yyMMdd format
            getPassportIssueDate()
        } else {
            passportIssueDate()
        }

        // Only the exact text "KAZ" gives type 1; any other value, e.g. "RUS", gives 4. Because
        // countryCode defaults to "KAZ", a map without mrz_country yields 1 unless an earlier call
        // changed the country.
        this.docType = if (countryCode == "KAZ") DOCUMENT_TYPE_PASSPORT_RK else DOCUMENT_TYPE_FOREIGNER_PASSPORT
        this.docTypeValue = getDocTypeString()
    }

    /**
     * Text longer than six characters is taken as ddMMyyyy and dotted as it stands: "15052020"
     * gives "15.05.2020". Shorter text is read as yyMMdd and given a century: 00 to 20 become 20xx
     * and 21 to 99 become 19xx, so "200515" gives "15.05.2020" and "210515" gives "15.05.1921".
     * Null gives null; text shorter than four characters throws on substring, and a non-digit
     * first pair throws NumberFormatException.
     */
    fun formatDate(bd: String?): String? {
        if (bd == null)
            return null
        if (bd.length > 6) {
            return bd.substring(0, 2) + "." + bd.substring(2, 4) + "." + bd.substring(4)
        }
        // y holds the last two characters, which in yyMMdd are the day, so they are placed first
        // in the result.
        val y = bd.substring(4)
        val m = bd.substring(2, 4)
        val decade = bd.substring(0, 2)

        return if (decade.toInt() in 0..20) {
            val century = "20".plus(decade)
            "$y.$m.$century"
        } else {
            val century = "19".plus(decade)
            "$y.$m.$century"
        }
    }

    /**
     * Builds yyyy-MM-dd text. Eight-character ddMMyyyy input is reordered, so "15052020" gives
     * "2020-05-15"; six-character yyMMdd input uses the same 20 pivot as formatDate, so "900515"
     * gives "1990-05-15".
     */
    fun formatDateTelco(bd: String?): String? {
        if (bd == null)
            return null
        if (bd.length > 6) {
            return "${bd.substring(4)}-${bd.substring(2, 4)}-${bd.substring(0, 2)}"
        }
        val y = bd.substring(4)
        val m = bd.substring(2, 4)
        val decade = bd.substring(0, 2)

        return if (decade.toInt() in 0..20) {
            val century = "20".plus(decade)
            "$century-$m-$y"
        } else {
            val century = "19".plus(decade)
            "$century-$m-$y"
        }
    }

    /**
     * Same output layout as formatDateTelco, but five- or six-character input always gets the 20
     * prefix, so "900515" gives "2090-05-15" rather than 1990. Four characters or fewer give null
     * instead of throwing.
     */
    fun formatExpirationDateTelco(bd: String?): String? {
        if (bd == null)
            return null
        if (bd.length > 6) {
            return "${bd.substring(4)}-${bd.substring(2, 4)}-${bd.substring(0, 2)}"
        } else if (bd.length > 4) {
            val y = bd.substring(4)
            val m = bd.substring(2, 4)
            val decade = bd.substring(0, 2)
            return "20$decade-$m-$y"
        }
        return null
    }

    /**
     * Any docType other than 1, 3 or 4, including the default -1, falls back to "PASSPORT".
     */
    fun getDocTypeString(): String {
        return when (docType) {
            DOCUMENT_TYPE_PASSPORT_RK -> "PASSPORT"
            DOCUMENT_TYPE_ID_CARD -> "NATIONAL_ID"
            DOCUMENT_TYPE_FOREIGNER_PASSPORT -> "NONRESIDENT_PASSPORT"
            else -> "PASSPORT"
        }
    }

    fun getFormattedExpirationDateTelco(): String? {
        return formatExpirationDateTelco(expirationDate)
    }

    fun getFormattedIssueDate(): String? {
        return formatDate(issueDate)
    }

    /**
     * Property forms of the get functions. Without the JvmName renames, the getter of
     * docTypeString would compile to getDocTypeString and clash on the JVM with the function of
     * that name.
     */
    @get:JvmName("docTypeStringValue") val docTypeString: String get() = getDocTypeString()
    @get:JvmName("formattedExpirationDateTelcoValue") val formattedExpirationDateTelco: String? get() = getFormattedExpirationDateTelco()
    @get:JvmName("formattedIssueDateValue") val formattedIssueDate: String? get() = getFormattedIssueDate()

    // Derives the issue date as ten years before the expiration date
    fun getPassportIssueDate(): String? {
        // The ddMMyyyy output matches the layout passportIssueDate builds, so both routes give
        // issueDate one format. A ParseException, e.g. from "301345" with its month 13, falls to
        // the text route, which here yields "45132020".
        return try {
            val passportBirthDateInService = "ddMMyyyy"
            val formattedIssueDate = convertStringToDate(expirationDate, "yyMMdd")
            formattedIssueDate.let { SimpleDateFormat(passportBirthDateInService, Locale.ROOT).format(
                    it
            ) }
        } catch (e: ParseException) {
            passportIssueDate()
        }
    }

    /**
     * Works on the yyMMdd text directly: ten is subtracted from the two-digit year. For example
     * "300515" gives year 20, so the century string is "2020", and "350515" gives 25, so "2025".
     * Results 0 to 9 are zero-padded to "200x". Returns null for a null or empty expiry.
     */
    fun passportIssueDate(): String? {
        if (expirationDate.isNullOrEmpty())
            return null
        val y = expirationDate?.substring(4)
        val m = expirationDate?.substring(2, 4)
        // The expiry text is not checked further: a non-digit first pair throws
        // NumberFormatException, and text shorter than four characters throws on substring;
        // neither is caught here.
        var decade = expirationDate?.substring(0, 2)?.toInt()
        val passportIssueDate = 10

        val exDate : Int?
        if (decade != null) {
            exDate = decade.minus(passportIssueDate.toInt())
            decade = exDate
        } else {
            exDate = decade
        }

        // A two-digit year below 10 makes the difference negative and lands in the last branch:
        // "050515" gives -5, so 2000 - 5 makes "1995" and the result is "15051995".
        return if (exDate != null && exDate in 0..9) {
            val century = "200$exDate"
            // The pieces are joined as day, month, year with no separator.
            y + m + century
        } else if (exDate != null && exDate in 10..99) {
            val century = "20$exDate"
            y + m + century
        } else {
            val century = "${2000 + (exDate ?: 0)}"
            y + m + century
        }
    }

    /**
     * Images appear only as their text length, or null when absent, which keeps the output short.
     * Dates go through the year-month-day formatters, middleName is labelled fatherName,
     * docTypeValue and type are left out, and the text ends with a trailing ", ".
     */
    override fun toString(): String {
        return "purpose = $purpose" +
                ", docType = $docType" +
                ", gender = $gender" +
                ", firstName = $firstName" +
                ", lastName = $lastName" +
                ", fatherName = $middleName" +
                ", birthday = ${birthdateFormattedTelco()}" +
                ", iin = $iin" +
                ", idIssuer = $issuer" +
                ", idIssueDate = ${formatDateTelco(issueDate)}" +
                ", idDueDate = ${formatExpirationDateTelco(expirationDate)}" +
                ", idNumber = $docNumber" +
                ", facePicture = ${facePicture?.length}" +
                ", countryCode = $countryCode" +
                ", originalImage = ${originalImage?.length}" +
                ", originalImageFront = ${originalImageFront?.length}" +
                ", originalImageBack = ${originalImageBack?.length}" +
                ", "
    }

    /**
     * Compares all 19 constructor properties, image strings included, so records with the same
     * personal data but different images are unequal; hashCode folds the same set, so equal
     * records hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdData) return false

        if (purpose != other.purpose) return false
        if (docType != other.docType) return false
        if (docTypeValue != other.docTypeValue) return false
        if (gender != other.gender) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (middleName != other.middleName) return false
        if (birthDate != other.birthDate) return false
        if (iin != other.iin) return false
        if (issuer != other.issuer) return false
        if (issueDate != other.issueDate) return false
        if (expirationDate != other.expirationDate) return false
        if (docNumber != other.docNumber) return false
        if (originalImage != other.originalImage) return false
        if (originalImageFront != other.originalImageFront) return false
        if (originalImageBack != other.originalImageBack) return false
        if (facePicture != other.facePicture) return false
        if (countryCode != other.countryCode) return false
        if (type != other.type) return false

        return true
    }

    /**
     * A 31-multiplier fold over the same properties in the same order: a null adds 0, docType adds
     * its raw Int value, and Int overflow wraps around.
     */
    override fun hashCode(): Int {
        var result = purpose.hashCode()
        result = 31 * result + docType
        result = 31 * result + (docTypeValue?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (iin?.hashCode() ?: 0)
        result = 31 * result + (issuer?.hashCode() ?: 0)
        result = 31 * result + (issueDate?.hashCode() ?: 0)
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + (docNumber?.hashCode() ?: 0)
        result = 31 * result + (originalImage?.hashCode() ?: 0)
        result = 31 * result + (originalImageFront?.hashCode() ?: 0)
        result = 31 * result + (originalImageBack?.hashCode() ?: 0)
        result = 31 * result + (facePicture?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

}
