/*
 * Tracks the onboarding tutorial. Each tutorial-type click reports an event and then a screen view
 * through the inherited analyticsReporter, using the matching name held in the three public
 * properties. Image scrolls put the index into the event name, and the login step attaches the
 * device id.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class OnboardingAnalytics(analyticsEventReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsEventReporter) {

    val screenTutorialMobile = "tutorial_screen_mobile"
    val screenTutorialFttb = "tutorial_screen_fttb"
    val screenTutorialB2B = "tutorial_screen_b2b"

    fun tutorialClickMobile() {
        reportEvent("tutorial_click_mobile")
        analyticsReporter.reportScreen(screenTutorialMobile)
    }

    fun tutorialClickFttb() {
        reportEvent("tutorial_click_fttb")
        analyticsReporter.reportScreen(screenTutorialFttb)
    }

    fun tutorialClickB2B() {
        reportEvent("tutorial_click_b2b")
        analyticsReporter.reportScreen(screenTutorialB2B)
    }

    fun tutorialImageScroll(index: Int) {
        // Index 2 yields the event tutorial_scr_2, so each image gets its own event name.
        reportEvent("tutorial_scr_$index")
    }

    fun goToLogin(deviceId: String) {
        val bundle = Bundle().apply { putString("deviceId", deviceId) }
        reportEvent(" tutorial_click_connect", bundle)
    }
}
