/*
 * Exposes the test-data stories layout and its shimmer placeholder as reusable composable lambdas.
 */
package my.beeline.hub.ui.showcase.feature.stories.ui

object ComposableSingletonsStoriesLayout {
    internal val lambda_1 = StoriesLayoutTestLambda.instance
    internal val lambda_2 = StoriesShimmerLambda.instance
}
