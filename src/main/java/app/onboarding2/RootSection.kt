/*
 * Lists the three root sections (root, info and invite) as enum constants.
 */
package app.onboarding2

enum class RootSection {

    ROOT,

    INFO,

    INVITE
}
