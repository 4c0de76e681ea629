/*
 * Auth categories a deeplink handler declares for the links it serves.
 */
package my.beeline.hub.deeplink

enum class DeeplinkAuthType {
    AUTH, NON_AUTH, EXCLUDED
}
