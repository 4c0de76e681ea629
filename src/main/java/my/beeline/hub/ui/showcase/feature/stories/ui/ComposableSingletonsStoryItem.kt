/*
 * Exposes the test-data story item and its shimmer placeholder as reusable composable lambdas.
 */
package my.beeline.hub.ui.showcase.feature.stories.ui

object ComposableSingletonsStoryItem {
    internal val lambda_1 = StoryItemTestLambda.instance
    internal val lambda_2 = StoryItemShimmerLambda.instance
}
