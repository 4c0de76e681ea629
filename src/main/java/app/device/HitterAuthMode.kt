/*
 * Pairs each of two auth modes with its retrofitKey string.
 */
package app.device

enum class HitterAuthMode(val retrofitKey: String) {
    HitterAuth("RETROFIT_HITTER"),
    HitterNoAuth("RETROFIT_HITTER_NO_AUTH")
}
