/*
 * Helpers for the service payment flow. They turn a form's fields into request parameters and
 * confirmation rows, check fields against their server-supplied validation rules, map catalog
 * responses into CatalogItem trees, and choose the screen a catalog item opens. validateFields
 * keeps no result of its own beyond the returned flag; it writes each failing field's message into
 * that UiFields object's localerrorMessage.
 */
package app.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.callbacks2.UtilityHelpers
import java.util.regex.Pattern
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.data.models.velviVia.service.UiFields
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import my.beeline.hub.data.models.velviVia.service.custom.DynamicDisplayItem
import my.beeline.hub.ui.velviViaServices.WebViewPaymentActivity
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaActivity
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceActivity
import my.beeline.hub.ui.beeline_pay_services.sim2atm.Sim2AtmActivity
import my.beeline.hub.ui.velviViaServices.subservices.DorteDorSubServicesActivity

/**
 * Keys each field's value by its nameId, skipping fields without one and turning null or blank
 * values into "". When uiFields is null or empty the map stays empty and no amount entry is added.
 */
fun buildFormParams(
    formData: ServiceFormData,
    amountMap: HashMap<String, String>?
): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()

    formData.uiFields?.takeIf { it.isNotEmpty() }?.let { fields ->

        fields.forEach { field ->
            val nameId = field.nameId ?: return@forEach

            map[nameId] = if (field.value.isNullOrBlank()) "" else field.value
        }

        // This is written after the fields, so it replaces any field whose nameId is "amount". A
        // non-empty amountMap wins; otherwise formData.amount is used.
        if (!amountMap.isNullOrEmpty()) {
            map["amount"] = amountMap
        } else {
            map["amount"] = formData.amount
        }
    }

    return map
}

/**
 * Builds label/value rows for a confirmation list: each visible field first, then amount and
 * commission with a tenge sign. Each label is the name followed by a colon, so "Phone" becomes
 * "Phone:".
 */
fun buildSummaryItems(
    context: Context?,
    formData: ServiceFormData
): ArrayList<DynamicDisplayItem> {

    val result = ArrayList<DynamicDisplayItem>()

    formData.uiFields?.forEach { uiField ->
        // Fields without an explicit "hidden = false" are not shown
        if (uiField.hidden != false || uiField.nameId == "amount") {
            return@forEach
        }

        // The local title, when present and not blank, is shown instead of the raw value.
        val value = if (uiField.localTitle.isNullOrBlank()) {
            uiField.value
        } else {
            uiField.localTitle
        }

        val nameTemplate = String.format("%s:", uiField.name)
        result.add(DynamicDisplayItem(0, nameTemplate, value))
    }

    // Amount and commission rows are appended even when uiFields is null, and the amount field
    // itself was skipped above so it appears only here.
    result.add(
        DynamicDisplayItem(
            0,
            String.format("%s:", context?.getString(R.string.amount)),
            formData.amount + " ₸",
        )
    )

    result.add(
        DynamicDisplayItem(
            0,
            String.format("%s:", context?.getString(R.string.payment_commision)),
            formData.commission + " ₸",
        )
    )

    return result
}

/**
 * Chooses the screen for a catalog item in priority order: nested children open a sub-service
 * list, then web view, then the FENVARIO provider's custom screen, then id 52, and otherwise the
 * generic service screen.
 */
fun createPaymentIntent(
    context: Context?,
    catalogItem: CatalogItem,
): Intent? {
    if (context == null) return null
    // A null context or id returns null before any branch, even the nested and web-view ones that
    // don't use the id.
    val id: Int = catalogItem.id?.toInt() ?: return null

    if (!catalogItem.nested.isNullOrEmpty()) {
        return DorteDorSubServicesActivity.SubServicesIntentBuilder.newIntent(context, catalogItem)
    }

    // A null isWebView counts as false.
    if (catalogItem.isWebView ?: false) {
        return createWebViewIntent(context, catalogItem)
    }

    if (catalogItem.paymentWay == PhoneConstants.PaymentProvider.FENVARIO.id) {
        // The custom screen gets a repeat model built from the name ("" if null) and the id.
        val customServiceModel = PaymentRepeatModel().apply {
            serviceName = catalogItem.displayName ?: ""
            serviceId = id.toLong()
        }
        return CustomServiceActivity.createIntent(
            context,
            customServiceModel,
            null,
            false,
        )
    }

    // Items with id 52 open Sim2AtmActivity with the INTENT_REPEAT_PAYMENT key present but holding
    // null.
    if (id == 52) {
        return Intent(context, Sim2AtmActivity::class.java).apply {
            putExtras(Bundle().apply {
                putParcelable("INTENT_REPEAT_PAYMENT", null)
            })
        }
    }

    // Fallback for every item not caught above, passing the display name ("" if null) and the
    // numeric id.
    return ServiceVelviViaActivity.createIntent(
        context,
        catalogItem.displayName ?: "",
        id,
        null, null, false,
    )
}

/**
 * Packs the display name ("" if null) and the web link as the service_name and service_link
 * extras.
 */
fun createWebViewIntent(context: Context?, item: CatalogItem) =
    Intent(context, WebViewPaymentActivity::class.java).apply {
        putExtra("service_name", item.displayName ?: "")
        putExtra("service_link", item.webViewLink)
    }

/**
 * Returns true only when every UiFields entry passes all of its rules. Entries of other types, and
 * fields with no validations, count as passing.
 */
fun validateFields(
    context: Context?,
    fieldList: ArrayList<Any>
): Boolean {
    var isValid = true
    // Every field is checked so that each one gets its own error message
    fieldList.forEach {
        if (it is UiFields) {
            val validations = it.validations
            if (!validations.isNullOrEmpty()) {
                // all stops at the first failing rule, so a field stores only that rule's message.
                val fieldValid = validations.all { validation ->
                    if (validation.type == "length" && validation.param?.max_length != null && validation.param!!.max_length!! < (it.value?.length ?: 0)) {
                        // A length rule fails when the value is longer than max_length, with a
                        // null value counted as length 0. For example, max_length 10 with a
                        // 12-character value fails. The rule's tooLong text is used when set, else
                        // the generic invalid-format string.
                        it.localerrorMessage = if (!validation.param!!.tooLong.isNullOrBlank()) {
                            validation.param!!.tooLong
                        } else {
                            context?.getString(R.string.invalid_format)
                        }
                        return@all false
                    }

                    // With a null value counted as length 0, min_length 1 rejects a missing value
                    // and shows tooShort or the generic string.
                    if (validation.type == "length" && validation.param?.min_length != null && validation.param!!.min_length!! > (it.value?.length ?: 0)) {
                        it.localerrorMessage = if (!validation.param!!.tooShort.isNullOrBlank()) {
                            validation.param!!.tooShort
                        } else {
                            context?.getString(R.string.invalid_format)
                        }
                        return@all false
                    }

                    // A null value skips the match rule entirely, leaving it to a required rule.
                    if (validation.type == "match" && validation.param?.pattern != null && it.value != null) {
                        val pattern = it.value!!
                        // Every slash is stripped and each doubled single quote becomes a
                        // backslash, so /^[0-9]+$/ becomes ^[0-9]+$. matches() then needs the
                        // whole value to fit, and a pattern that fails to compile throws
                        // PatternSyntaxException out of this function.
                        val regex = validation.param!!.pattern!!.replace("/", "").replace("''", "\\")
                        if (!Pattern.compile(regex).matcher(pattern).matches()) {
                            it.localerrorMessage = if (!validation.param!!.message.isNullOrBlank()) {
                                validation.param!!.message
                            } else {
                                context?.getString(R.string.invalid_format)
                            }

                            return@all false
                        }
                    }

                    // A required rule rejects null or blank values and always shows the generic
                    // message.
                    if (validation.type == "required" && it.value.isNullOrBlank()) {
                        it.localerrorMessage = context?.getString(R.string.invalid_format)
                        return@all false
                    }

                    return@all true
                }
                // A failed field clears the overall flag but the loop continues, so each field
                // still gets checked.
                if (!fieldValid) {
                    isValid = false
                }
            }
        }
    }
    return isValid
}

/**
 * Maps each response to a CatalogItem and copies one level of nested children; children's own
 * nested lists are not carried over. Market code lists are folded with UtilityHelpers.concatThree,
 * starting from "" with "," as the third argument.
 */
fun List<CatalogItemResponse>.toCatalogItems(isDortedor: Boolean) = map {
    CatalogItem().apply {
        displayName = it.title
        id = it.id
        mfsServiceId = it.mfsServiceId
        imageUrl = it.image
        isWebView = it.isWebView
        webViewLink = it.webLink
        paymentWay = it.paymentWay
        // A null marketCode leaves the item's code unset, while an empty list gives "".
        it.marketCode?.let { list ->
            var code = ""
            list.forEach { value ->
                code = UtilityHelpers.concatThree(code, value, ",")
            }
            marketCode = code
        }

        // An empty or null nested list leaves nested unset, which createPaymentIntent treats as
        // having no children.
        it.nested?.let { nested ->
            if (nested.isNotEmpty()) {
                this.nested = ArrayList(nested.map { item ->
                    CatalogItem().apply {
                        displayName = item.title
                        id = item.id
                        imageUrl = item.image
                        isWebView = item.isWebView
                        webViewLink = item.webLink
                        mfsServiceId = item.mfsServiceId
                        paymentWay = item.paymentWay
                        // For Dortedor, nested items always get market code "00" and their own codes
                        // are ignored. Top-level items keep their own codes.
                        if (isDortedor) {
                            marketCode = "00"
                        } else {
                            item.marketCode?.let { list ->
                                var code = ""
                                list.forEach { value ->
                                    code = UtilityHelpers.concatThree(code, value, ",")
                                }
                                marketCode = code
                            }
                        }
                    }
                })
            }
        }
    }
} as ArrayList<CatalogItem>
