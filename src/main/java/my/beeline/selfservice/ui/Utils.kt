/*
 * Helpers for the self-service screens. Two build bottom sheets that report a tapped row to a
 * callback, either as a document type code or as a dictionary entry. Two inflate an ActionButton
 * into a Button, taking the layout from buttonStyle and a localized label from the URL. The rest
 * are a fixed document-scan message screen and small validators and formatters for dates, prices,
 * gender and phone numbers. None of these functions keeps state between calls.
 */
package my.beeline.selfservice.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.ui.dialog.DialogBottomDictionaryRecycler
import my.beeline.selfservice.ui.dialog.DialogBottomItemsList
import my.beeline.selfservice.ui.dialog.DialogDictionaryItem
import my.beeline.selfservice.ui.dialog.DialogItem

internal fun Activity.getDocumentSelectorBottomSheet(setDocType : (Int) -> Unit) : DialogBottomItemsList{
    val listItems = mutableListOf<DialogItem>()
    // Row 0 is a grey header with a shield icon. Only rows 1 to 3 are document choices.
    listItems.add(0,DialogItem(0, icon = R.drawable.ic_shield_outline,
        text = getString(R.string.selfservice_doc_selector_title),
        color = Color.parseColor("#8F929D")))
    listItems.add(1,DialogItem(1, icon = null, text = getString(R.string.selfservice_doc_selector_identify), color = null))
    listItems.add(2,DialogItem(2, icon = null, text = getString(R.string.selfservice_doc_selector_passport), color = null))
    listItems.add(3,DialogItem(3, icon = null, text = getString(R.string.selfservice_doc_selector_foreign_passport), color = null))


    val listDialog = DialogBottomItemsList.create(listItems)
    listDialog.setListener(object : DialogBottomItemsList.Listener {

        override fun onItemSelected(index: Int) {
            // Row indices map to document type codes as 1 (identity) → 3, 2 (passport) → 1 and 3
            // (foreign passport) → 4. A tap on the header row or any other index never calls
            // setDocType.
            when (index) {
                1 -> {
                    setDocType(3)
                }
                2 -> {
                    setDocType(1)
                }
                3 -> {
                    setDocType(4)
                }
            }
        }

    })
    return listDialog
}
@Deprecated("")
fun getButton(
        action: ActionButton?,
        container: ViewGroup,
        onClick: (ActionButton) -> Unit
): Button? {
    // A null action returns null before anything is inflated.
    action ?: return null

    // A null or unknown buttonStyle falls back to the default button layout.
    val layoutId = when (action.buttonStyle) {
        "clear" -> R.layout.button_clear
        "disclaimer" -> R.layout.button_disclaimer
        "link" -> R.layout.button_link
        else -> R.layout.button_default
    }
    // The view is inflated without attaching it, so the caller must add it to the container. If
    // the layout root is not a Button, the result is null, every ?. setter below is skipped, and
    // null is returned.
    val result = LayoutInflater.from(container.context)
            .inflate(layoutId, container, false)
            .let {
                it as? Button
            }

    // Several URLs share one label, e.g. face, selfie and identify/face all show the face text.
    // Any other URL shows action.name, or the URL itself when name is null.
    result?.text = when (action.url) {
        "https://bee.gg/valvonoRetry" -> container.context.getString(R.string.self_service_btn_valvono_retry)
        "https://bee.gg/mnp-retry" -> container.context.getString(R.string.self_service_btn_mnp_retry)
        "https://bee.gg/retry" -> container.context.getString(R.string.self_service_btn_retry)
        "https://bee.gg/mnp-status" -> container.context.getString(R.string.self_service_btn_status)
        "https://bee.gg/profile" -> container.context.getString(R.string.self_service_btn_back)
        "https://bee.gg/delivery-status" -> container.context.getString(R.string.self_service_btn_status)
        "https://bee.gg/valvono" -> container.context.getString(R.string.self_service_btn_valvono)
        "https://bee.gg/face" -> container.context.getString(R.string.self_service_btn_face)
        "https://bee.gg/selfie" -> container.context.getString(R.string.self_service_btn_face)
        "https://bee.gg/identify/face" -> container.context.getString(R.string.self_service_btn_face)
        "https://bee.gg/start" -> container.context.getString(R.string.self_service_btn_back)
        "https://bee.gg/back" -> container.context.getString(R.string.self_service_btn_back)
        "https://bee.gg/back_code_500" -> container.context.getString(R.string.self_service_btn_back)
        else -> action.name ?: action.url
    }

    // Only an explicit disabled == true disables the button. Null counts as enabled.
    result?.isEnabled = action.disabled != true

    result?.setOnClickListener { onClick(action) }

    return result
}

/**
 * The icon, title and message are passed on as the key strings shown. The two actions are valvono
 * with the default style at position "0" and back with the clear style at position "1".
 * getActionButton gives both of their URLs localized labels.
 */
internal fun getDocumentScanMessageScreen(): MessageScreen{
    return MessageScreen(
        icon = "doc.scan.start.icon",
        title = "doc.scan.start.title",
        message = "doc.scan.start.message",
        actions = arrayListOf(ActionButton("https://bee.gg/valvono", "https://bee.gg/valvono", disabled = false, buttonStyle = "default", buttonPosition = "0"),
            ActionButton("https://bee.gg/back", "https://bee.gg/back", disabled = false, buttonStyle = "clear", buttonPosition = "1")),
        isCloseable = true
        )
}
/**
 * Same as getButton, but with a non-null action and only the back and valvono URLs localized.
 */
fun getActionButton(
    action: ActionButton,
    container: ViewGroup,
    onClick: (ActionButton) -> Unit
): Button? {

    val layoutId = when (action.buttonStyle) {
        "clear" -> R.layout.button_clear
        "disclaimer" -> R.layout.button_disclaimer
        "link" -> R.layout.button_link
        else -> R.layout.button_default
    }
    val result = LayoutInflater.from(container.context)
        .inflate(layoutId, container, false)
        .let {
            it as? Button
        }

    result?.text = when (action.url) {
        "https://bee.gg/back", "https://bee.gg/back_code_500", "https://bee.gg/profile" -> container.context.getString(R.string.self_service_btn_back)
        "https://bee.gg/valvono" -> container.context.getString(R.string.self_service_btn_valvono)
        else -> action.name ?: action.url
    }

    result?.isEnabled = action.disabled != true

    result?.setOnClickListener { onClick(action) }

    return result
}

internal fun Activity.getDictionarySelectorBottomSheet(list: ArrayList<Dictionary>, isCancelable: Boolean = false, setItem: ((dictionaryItem: DialogDictionaryItem) -> Unit)) : DialogBottomDictionaryRecycler{
    val listItems :ArrayList<DialogDictionaryItem> = arrayListOf()

    for (dict:Dictionary in list){
        // Each Dictionary becomes one row keyed by its code, with its value as the displayed text.
        listItems.add(DialogDictionaryItem(dict.code, dict.value, null, 0))
    }
    val listDialog = DialogBottomDictionaryRecycler.create(listItems, isCancelable)
    listDialog.setListener(object : DialogBottomDictionaryRecycler.Listener {

        override fun onItemSelected(key: String) {
            // The first row whose code equals the key is passed on, so with duplicate codes the
            // earlier one wins. A key that matches no row throws a NullPointerException from !!.
            setItem(listItems.firstOrNull { it.code == key }!!)
        }

    })
    return listDialog

}
/**
 * Returns true only when both strings are present, each has exactly the pattern's length, both
 * parse strictly, and the birth date is strictly earlier. For example, birth "01.01.1990" with
 * issue "15.06.2010" gives true, and equal dates give false.
 */
internal fun areDocIssueAndBirthDatesValid(docIssueDateText: String?, birthDateText: String?, dateFormat: String = "dd.MM.yyyy"): Boolean {
    if (docIssueDateText == null || birthDateText == null) return false
    // The length check rejects short forms such as "1.1.2000" (8 characters against 10 for
    // dd.MM.yyyy) before any parsing.
    if (docIssueDateText.length != dateFormat.length || birthDateText.length != dateFormat.length) return false
    return try {
        // Strict parsing, so out-of-range fields such as "32.01.2000" are rejected, not rolled over.
        val format = SimpleDateFormat(dateFormat, Locale.getDefault())
        format.isLenient = false
        // Any parse failure throws and lands in the catch below, which returns false.
        val docIssueTime = format.parse(docIssueDateText)!!
        val birthTime = format.parse(birthDateText)!!

        birthTime.before(docIssueTime)
    } catch (e: Exception) {
        //bad date format
        false
    }
}

internal fun  getFormattedPrice(value: Int): String {
    // The pattern groups thousands, and the replace turns the grouping commas into spaces. For
    // example, 1500000 becomes "1,500,000 ₸", then "1 500 000 ₸". Only comma separators are
    // replaced, so the output follows the default locale's grouping symbol.
    val formatter = DecimalFormat("#,### ₸")
    return formatter.format(value).replace(',', ' ')
}


/**
 * "M" and "F" map to localized labels, which are null when the context is null. Any other value,
 * including null, is returned unchanged.
 */
internal fun parseGender(context: Context?, genderValue: String?): String? {
    if (genderValue == "M") {
        return context?.getString(R.string.self_service_gender_m)
    } else if (genderValue == "F") {
        return context?.getString(R.string.self_service_gender_f)
    } else {
        return genderValue;
    }
}
internal fun isGenderValid(genderValue:String?):Boolean{
    // The match is exact and case-sensitive, so "m" or "Male" is invalid.
    return genderValue=="M" || genderValue =="F"
}
fun getPhoneMasked(phone: String?): String? {
    // Only the length is checked, not whether the characters are digits. A 10-character string
    // such as "7011234567" becomes "+7 701 123 45 67". Null or any other length is returned as is.
    return if (phone != null && phone.length == 10) {
        val part1: String = phone.substring(0, 3)
        val part2: String = phone.substring(3, 6)
        val part3: String = phone.substring(6, 8)
        val part4: String = phone.substring(8, 10)
        val sb = StringBuilder()
        sb.append("+7 ").append(part1).append(" ").append(part2).append(" ").append(part3).append(" ")
            .append(part4)
        sb.toString()
    } else {
        phone
    }
}
