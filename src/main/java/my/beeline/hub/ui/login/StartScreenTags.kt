/*
 * Test tags that must match the literals used by WelcomeText and the enter button.
 */
package my.beeline.hub.ui.login

object StartScreenTags {
    const val WELCOME_TEXT_FIELD = "WelcomeText"
    const val ENTER_BUTTON = "enterButton"
}
