/*
 * Records and reads whether the one-click quick-actions tutorial has been shown.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.quickactions.tutorial

interface PaymentsQuickActionsTutorialPreferences {
    fun oneClickTutorialShowed()
    fun oneClickTutorialIsShown(): Boolean
}
