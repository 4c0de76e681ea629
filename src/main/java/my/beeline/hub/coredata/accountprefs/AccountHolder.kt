/*
 * Read-only access to an account identifier and a sub-account identifier.
 */
package my.beeline.hub.coredata.accountprefs

interface AccountHolder {
    val account: String
    val subAccount: String
}
