package my.beeline.hub.ui.common

/**
 * The in-app deep links that screens hand to their navigation controller.
 */
object DeepLinksController {
    /** The ATM map, opened from the cash-out information of SIM to ATM. */
    const val DEEP_LINK_ATM_MAP = "dortedor://atm-map"
}
