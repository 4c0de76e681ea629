/*
 * Nine confirm dialog kinds, each with its own integer id from 1001 to 1009.
 */
package my.beeline.hub.data

enum class ConfirmDialogEnums(val id: Int) {
    DIALOG_MAIN(1001),
    DIALOG_SEONCDARY(1002),
    DIALOG_FOOTER(1003),
    DIALOG_ADD(1004),
    DIALOG_REMOVE(1005),
    DIALOG_TOPUP_ALLOWED(1006),
    DIALOG_TOPUP_NOT_ALLOWED(1007),
    DIALOG_SUCCESS(1008),
    DIALOG_ERROR(1009)
}
