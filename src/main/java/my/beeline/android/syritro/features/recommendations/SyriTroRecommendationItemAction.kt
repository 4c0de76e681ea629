/*
 * Sealed hierarchy of a recommendation item's actions, so a when can cover all three cases.
 */
package my.beeline.android.syritro.features.recommendations

sealed class SyriTroRecommendationItemAction {
    /**
     * Singleton meaning no action.
     */
    object None : SyriTroRecommendationItemAction()
    data class StartDiagnostics(val text: String) : SyriTroRecommendationItemAction()
    data class OpenChatBot(val text: String) : SyriTroRecommendationItemAction()
}
