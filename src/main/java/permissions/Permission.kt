/*
 * Enumerates the two device permissions the app distinguishes: internet and calls.
 */
package permissions

enum class Permission {
    INTERNET,
    CALLS,
}
