/*
 * Validates payment amounts, turns catalog and debt responses into display models, picks the
 * screen Intent for a chosen catalog service, totals invoice amounts, collects form field values,
 * and checks form fields against their validation rules. The functions share no state: each takes
 * its input as parameters and returns a new list, map, item or Intent. The only side effect is in
 * isAllCustomFieldsFilled, which writes error messages into the UiFields it checks.
 * formUtilityItem builds its invoice part through formInvoiceList, and getServiceRedirectIntent
 * hands off to the other intent builders.
 */
package my.beeline.hub.utils

import android.content.Context
import android.content.Intent
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.beeline_pay.service.CatalogItemResponse
import my.beeline.hub.data.models.beeline_pay.service.UiFields
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.data.models.velviVia.service.custom.DynamicDisplayItem
import my.beeline.hub.data.models.beeline_pay.service.custom.DynamicDisplayItem as ConfirmItem
import my.beeline.hub.data.models.beeline_pay.service.custom.InvoiceItem
import my.beeline.hub.data.models.beeline_pay.service.custom.UtilityItem
import my.beeline.hub.data.models.beeline_pay.service.debt.DebtResponse
import my.beeline.hub.ui.velviViaServices.WebViewPaymentActivity
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaActivity
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceActivity
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter.ChildModel
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter.viewholders.GroupViewHolder
import my.beeline.hub.ui.beeline_pay_services.sim2atm.Sim2AtmActivity
import my.beeline.hub.ui.beeline_pay_services.subservices.DorteDorSubServicesActivity
import my.beeline.hub.ui.common.adapter.DisplayItem

/**
 * Returns the first failing check in the order written, so a missing amount is reported before any
 * limit. A null balance, minSum or maxSum skips that check. A null commission is reported as a
 * generic error, not an empty amount.
 */
fun canPurchaseInCustomService(
    balance: Double?,
    amount: Double?,
    commission: Double?,
    minSum: Long?,
    maxSum: Long?,
    checkBalance: Boolean = false
): ErrorType {
    return when {
        amount == null -> ErrorType.EMPTY_AMOUNT
        commission == null -> ErrorType.GENERIC_ERROR
        // Paying the whole balance counts as insufficient. For example, balance 1000, amount 990
        // and commission 10 give 1000 >= 1000. The next branch only catches totals just under the
        // balance: amount 989.5 with commission 10 gives 999.5, and 999.5 + 1 = 1000.5 > 1000.
        balance != null && (amount + commission) >= balance -> ErrorType.INSUFFICIENT_SUM
        // At least 1 must remain on the balance after paying
        balance != null && (amount + commission + 1) > balance -> ErrorType.MINIMUM_BALANCE_REMAINDER
        minSum != null && amount < minSum -> ErrorType.MIN_SUM
        maxSum != null && amount > maxSum -> ErrorType.MAX_SUM
        else -> ErrorType.SUCCESS
    }
}

/**
 * Maps one level of nesting only: each top-level item copies its direct children, and anything
 * below them is not carried over. isFromSearch changes nothing but the children's marketCode.
 */
fun formDorteDorServices(data: List<CatalogItemResponse>, isFromSearch: Boolean = false): List<CatalogItem> {
    val serviceList = mutableListOf<CatalogItem>()
    data.forEach {
        val service = CatalogItem()
        service.displayName = it.title
        service.id = it.id
        service.mfsServiceId = it.mfsServiceId
        service.imageUrl = it.image
        service.isWebView = it.isWebView
        service.webViewLink = it.webLink
        service.paymentWay = it.paymentWay
        it.marketCode?.let {
            // Joins the codes with a comma after each one, so ["a", "b"] becomes "a,b," and an
            // empty list becomes "".
            service.marketCode = it.fold("") { left, right -> "$left$right," }
        }

        // nested is assigned only when the response has children; otherwise CatalogItem keeps its
        // default.
        if (!it.nested.isNullOrEmpty()) {
            service.nested = mutableListOf()
            it.nested!!.forEach { child ->
                val childService = CatalogItem().apply {
                    displayName = child.title
                    id = child.id
                    imageUrl = child.image
                    isWebView = child.isWebView
                    webViewLink = child.webLink
                    mfsServiceId = child.mfsServiceId
                    paymentWay = child.paymentWay
                    if (isFromSearch) {
                        // Search results force every child's code to "00", whatever codes the
                        // response carries.
                        marketCode = "00"
                    } else child.marketCode?.let {
                        marketCode = it.fold("") { left, right -> "$left$right," }
                    }
                }
                (service.nested as MutableList<CatalogItem>).add(childService)
            }
        }
        serviceList += service
    }

    return serviceList
}

/**
 * Returns an empty list when context or data is null or there are no invoices. Otherwise it reads
 * only the services of the first invoice.
 */
fun formInvoiceList(data: DebtResponse?, fieldsMap: HashMap<String, Any>?, context: Context?): ArrayList<InvoiceItem> {
    val items = arrayListOf<InvoiceItem>()

    if (context == null || data == null || data.invoices.isNullOrEmpty()) {
        return items
    }

    data.invoices?.get(0)?.services?.forEach {
        val item = InvoiceItem()
        item.title = it.title ?: ""

        val id = it.id?.toString()

        if (fieldsMap != null && fieldsMap.containsKey(id)) {
            // A user-entered value in fieldsMap, keyed by the service id as a string, overrides
            // the response amount. "150.5" becomes 150.5, and text that doesn't parse gives a null
            // amount.
            item.amount = fieldsMap[id].toString().toDoubleOrNull()
        } else {
            item.amount = it.amount
        }
        item.id = it.id

        val infoList = arrayListOf<DynamicDisplayItem>()

        if (it.isCounterService == true) {
            it.lastCount?.let { lastCount ->
                infoList.add(
                    DynamicDisplayItem(
                        title = "${context.getString(R.string.last)}:",
                        content = lastCount.toDouble().toString()
                    )
                )
            }

            it.prevCount?.let { prevCount ->
                infoList.add(
                    DynamicDisplayItem(
                        title = "${context.getString(R.string.previous)}:",
                        content = prevCount.toDouble().toString()
                    )
                )
            }

            it.count?.let { count ->
                infoList.add(
                    DynamicDisplayItem(
                        title = "${context.getString(R.string.quantity)}:",
                        content = count.toDouble().toString()
                    )
                )
            }
        }

        // This label is a fixed string rather than a string resource, so it doesn't change with
        // the app language.
        if (!it.info.isNullOrBlank()) {
            infoList.add(
                DynamicDisplayItem(
                    title = "Долг(-) / Переплата (+)",
                    content = it.info
                )
            )
        }

        // The "for paying" row always shows the response amount, even when fieldsMap has
        // overridden item.amount.
        it.amount?.let { amount ->
            infoList.add(
                DynamicDisplayItem(
                    title = "${context.getString(R.string.for_paying)}:",
                    content = amount.toDouble().toString()
                )
            )
        }

        item.infoList = infoList
        items.add(item)
    }

    return items
}

/**
 * With a null context or data, the header list stays empty, and formInvoiceList also returns an
 * empty list.
 */
fun formUtilityItem(
    data: DebtResponse?,
    fieldsMap: HashMap<String, Any>?,
    context: Context?
): UtilityItem {
    val item = UtilityItem()

    val fieldList = arrayListOf<DynamicDisplayItem>()
    if (context != null && data != null) {
        if (!data.address.isNullOrBlank()) {
            fieldList.add(
                DynamicDisplayItem(
                    title = "${context.getString(R.string.address)}:",
                    content = data.address
                )
            )
        }

        // The formation date is taken from the first invoice only, matching the services
        // formInvoiceList reads.
        if (data.invoices?.isNotEmpty() == true) {
            fieldList.add(
                DynamicDisplayItem(
                    title = "${context.getString(R.string.invoice_formed_at)}:",
                    content = data.invoices!![0].formed_at
                )
            )
        }

        if (!data.id.isNullOrBlank()) {
            fieldList.add(
                DynamicDisplayItem(
                    title = "${context.getString(R.string.account_number)}:",
                    content = data.id
                )
            )
        }

        // Each extra parameter becomes a row after the fixed ones, in response order, with its
        // name used as the label.
        val params = data.params
        if (params != null) {
            params.forEach {
                fieldList.add(
                    DynamicDisplayItem(
                        title = "${it.paramName}:",
                        content = it.paramValue
                    )
                )
            }
        }
    }

    item.headerInfoList = fieldList
    item.invoiceItemList = formInvoiceList(data, fieldsMap, context)

    return item
}

/**
 * context must be non-null, or the !! throws a NullPointerException. The id argument, not
 * service.id, becomes the model's serviceId.
 */
fun getCustomServiceIntent(service: CatalogItem, context: Context?, id: Int): Intent {
    val model = PaymentRepeatModel()
    model.serviceName = service.displayName ?: ""
    model.serviceId = id.toLong()
    return CustomServiceActivity.createIntent(
        context!!,
        model,
        null,
        false
    )
}

/**
 * A field is listed only when hidden is explicitly false and it is not the amount field. Its value
 * shows the localTitle when one is present. The amount and commission rows are always appended
 * last, with the ₸ sign.
 */
fun getServiceDisplayFields(context: Context?, data: ServiceFormData?): ArrayList<ConfirmItem> {
    val displayList = arrayListOf<ConfirmItem>()
    data?.uiFields?.forEach {
        if (it.hidden == null || it.hidden == true || it.nameId == "amount") return@forEach

        val title = String.format("%s:", it.name)
        val content = if (!it.localTitle.isNullOrBlank()) it.localTitle else it.value
        displayList.add(ConfirmItem(0, title, content))
    }
    val amountTitle = String.format("%s:", context?.getString(R.string.amount))
    displayList.add(ConfirmItem(0, amountTitle, "${data?.amount} ₸"))
    val commissionTitle = String.format("%s:", context?.getString(R.string.commission))
    displayList.add(ConfirmItem(0, commissionTitle, "${data?.commission} ₸"))
    return displayList
}

/**
 * context must be non-null because of the !!. The two null arguments and false are passed through
 * to the activity as they are.
 */
fun getServiceIntent(service: CatalogItem, context: Context?, id: Int): Intent {
    return ServiceVelviViaActivity.createIntent(context!!, service.displayName ?: "", id, null, null, false)
}

/**
 * Returns null when context is null or the service has no id. Otherwise every path returns an
 * Intent.
 */
fun getServiceRedirectIntent(service: CatalogItem, context: Context?): Intent? {
    if (context == null) return null

    val serviceId = service.id?.toInt()
    val serviceWebView = service.isWebView ?: false

    serviceId?.let {
        // The first matching branch wins: nested services open the sub-service list even when the
        // service is also a web view or has a special id. The id 52 check comes after the payment
        // way check, so a FENVARIO service with id 52 opens the custom screen.
        return when {
            !service.nested.isNullOrEmpty() -> getSubServiceIntent(service, context)
            serviceWebView -> getWebViewPaymentIntent(service, context)
            service.paymentWay == DorteDorConstants.PaymentWayEnums.FENVARIO.id -> getCustomServiceIntent(
                service,
                context,
                it
            )

            // Service 52 is handled by the Sim2ATM screen
            it == 52 -> getSim2ATMServiceIntent(context)
            else -> getServiceIntent(service, context, it)
        }
    }
    return null
}

fun getSubServiceIntent(service: CatalogItem, context: Context?): Intent {
    return DorteDorSubServicesActivity.IntentFactory.createIntent(context, service)
}

fun getSim2ATMServiceIntent(context: Context?): Intent {
    return Sim2AtmActivity.getIntent(context)
}

/**
 * The activity reads these extras under the keys "service_name" and "service_link". The name falls
 * back to "" and the link may be null.
 */
fun getWebViewPaymentIntent(service: CatalogItem, context: Context?): Intent {
    return Intent(context, WebViewPaymentActivity::class.java).apply {
        putExtra("service_name", service.displayName ?: "")
        putExtra("service_link", service.webViewLink)
    }
}

/**
 * Only ChildModel entries inside a GroupViewHolder.GroupModel are counted, and any other
 * DisplayItem is ignored. Each amount is rounded before it is added, and the sum is rounded once
 * more at the end.
 */
fun getTotalAmountFromInvoices(objects: List<DisplayItem>): Double = with(objects) {
    var value = 0.0
    forEach { data ->
        if (data is GroupViewHolder.GroupModel) {
            data.list.forEach { groupItem ->
                if (groupItem is ChildModel) {
                    groupItem.invoice.amount?.let { amount -> value += amount.toDouble().roundMoney() }
                }
            }
        }
    }
    return value.roundMoney()
}

/**
 * Returns an empty map when uiFields is null or empty, and in that case no "amount" key is added
 * either.
 */
fun getCustomServiceFields(data: ServiceFormData, amountGroup: HashMap<String, String>? = null): HashMap<String, Any> {
    val fields = hashMapOf<String, Any>()
    if (!data.uiFields.isNullOrEmpty()) {
        data.uiFields?.forEach {
            val nameId = it.nameId ?: return@forEach
            // Because the if/else binds first, a null or blank value is stored as "" rather than
            // skipping the field. Only a missing nameId leaves a field out.
            val value = if (it.value.isNullOrBlank()) "" else it.value ?: return@forEach
            fields[nameId] = value
        }
        // A non-empty amountGroup map replaces the single amount, so "amount" can hold either a
        // number or a map of strings.
        fields["amount"] = if (amountGroup.isNullOrEmpty()) data.amount else amountGroup
    }
    return fields
}

/**
 * Entries that are not UiFields are skipped. Every field is checked, so each failing field gets
 * its own message, and the result is false if any field fails. Messages already set on fields that
 * pass are left unchanged.
 */
fun isAllCustomFieldsFilled(context: Context?, objects: ArrayList<Any>): Boolean {
    var filled = true
    objects.forEach { field ->
        if (field is UiFields) {
            field.validations?.let {
                // Rules are tried in order, and the first one that fails for a field stops the
                // checks for that field.
                for (i in it.indices) {
                    val validation = it[i]
                    when {
                        // A null value counts as length 0. With max_length 5, "abcdef" (length 6)
                        // fails as too long.
                        validation.type == "length" && validation.param?.max_length != null &&
                                validation.param!!.max_length!! < (field.value?.length ?: 0) -> {
                            if (!validation.param!!.tooLong.isNullOrBlank()) {
                                field.localerrorMessage = validation.param!!.tooLong!!
                            } else field.localerrorMessage = context?.getString(R.string.filling_in_field_error)
                            filled = false
                            break
                        }

                        // With min_length 3, a null value (length 0) or "ab" fails as too short.
                        validation.type == "length" && validation.param?.min_length != null &&
                                validation.param!!.min_length!! > (field.value?.length ?: 0) -> {
                            if (!validation.param!!.tooShort.isNullOrBlank()) {
                                field.localerrorMessage = validation.param!!.tooShort!!
                            } else field.localerrorMessage = context?.getString(R.string.filling_in_field_error)
                            filled = false
                            break
                        }

                        validation.type == "required" && field.value.isNullOrBlank() -> {
                            field.localerrorMessage = context?.getString(R.string.filling_in_field_error)
                            filled = false
                            break
                        }

                        // A null value skips the pattern check entirely, so only "required"
                        // catches an empty field.
                        validation.type == "match" && validation.param?.pattern != null && field.value != null -> {
                            // Strip slashes and turn '' into a backslash before compiling the pattern
                            val regex = validation.param!!.pattern!!.replace("/", "")
                            val replaceRegex = regex.replace("''", "\\")
                            val valueRegex = replaceRegex.toRegex()
                            if (!valueRegex.matches(field.value!!)) {
                                if (!validation.param!!.message.isNullOrBlank()) {
                                    field.localerrorMessage = validation.param!!.message!!
                                } else field.localerrorMessage = context?.getString(R.string.filling_in_field_error)
                                filled = false
                                break
                            }
                        }
                    }
                }
            }
        }
    }
    return filled
}
