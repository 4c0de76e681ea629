/*
 * Holds the test tag UI tests use to find the account-number field.
 */
package my.beeline.hub.design.component

object AccountNumberFieldTags {
    const val TEXT_FIELD = "phoneTextField"
}
