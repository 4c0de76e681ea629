/*
 * Declares five constant kinds of PIN type, with no behavior attached.
 */
package my.beeline.hub.data

enum class PinTypeEnums{
    CREATE,
    NEW,
    CONFIRM,
    CHECK,
    OLD
}
