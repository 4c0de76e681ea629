/*
 * Callbacks raised by the mobile-connection UI for choosing price plans, opening the plan sheet,
 * and adding, editing or deleting msisdn entries.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

interface MobileConnectionListener {
    fun onPricePlanSelect(position: Int)
    fun onAddMsisdnButtonClick(isAllowedRemove: Boolean)
    fun onPricePlanSheetOpenClick(position: Int)
    fun onMobileConnectionChangeButtonClick()
    fun onDeleteMsisdnButtonClick(position: Int)
    fun onAddNewMsisdn(msisdn: String, id: Int, isEdited: Boolean)
}
