/*
 * Implements the three RecommendationsActions callbacks shown with empty bodies, so calling them
 * has no effect.
 */
package syritro.recommendations

class NoOpRecommendationsListener : RecommendationsActions {
    override fun openChat() {}

    override fun startFix() {}

    override fun onBack() {}
}
