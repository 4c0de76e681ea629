/*
 * Holds one fixed category id as a Long compile-time constant.
 */
package my.beeline.hub.ui.beeline_pay_services.categories

object TelneRoConfig {
    const val HAPPY_STAR_CATEGORY_ID = 168L
}
