/*
 * Adapter callbacks with empty defaults, so a subclass overrides only the events it needs.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.invoice

abstract class RecyclerItemInvoiceCallback {
    open fun onInfoButtonClick(any: Any) {}
    open fun onAmountChanged(any: Any) {}
}
