/*
 * Enumerates three bottom sheet kinds as constants: document, gender and exit.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

enum class BottomSheetType {
    DOCUMENT, GENDER, EXIT
}
