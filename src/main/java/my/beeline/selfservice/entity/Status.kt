/*
 * Lists the five states a Result can report, one per factory.
 */
package my.beeline.selfservice.entity

enum class Status {
    SUCCESS,
    ERROR,
    MESSAGE_SCREEN,
    LOADING,
    EMPTY
}
