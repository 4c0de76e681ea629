/*
 * Pairs two dialog outcomes, confirm and cancel, with fixed integer ids.
 */
package my.beeline.hub.data

enum class CounterDialogEnums(val id: Int) {
    DIALOG_CONFIRM(1001),
    DIALOG_CANCEL(1002)
}
