/*
 * Holds mutable state for a debt-check action: display items, info text, a loading flag and the
 * button title.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom

import my.beeline.hub.data.models.beeline_pay.service.custom.DynamicDisplayItem

class ActionCheckDebt(
    var localDebtInfoList: ArrayList<DynamicDisplayItem>? = null,
    var info: String? = null,
    var isLoading: Boolean = false,
    var buttonTitle: String = ""
)
