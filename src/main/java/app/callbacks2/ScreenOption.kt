/*
 * Three screen choices: document, gender and exit.
 */
package app.callbacks2

enum class ScreenOption {
    DOCUMENT,
    GENDER,
    EXIT
}
