/*
 * Wraps the item lambdas once as ComposableLambda instances, each with a fixed integer key and the
 * tracking flag off. Callers reuse these instead of building new lambdas.
 */
package chat.notifications.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object NotificationLayoutSingletons {
    val item1Lambda: ComposableLambda = composableLambdaInstance(
        -21410370,
        false,
        NotificationItemLambda1.content
    )
    /**
     * Holds the NotificationLayoutShimmer content from NotificationItemLambda3, while item3Lambda
     * holds NotificationItemLambda2.
     */
    val item2Lambda: ComposableLambda = composableLambdaInstance(
        1985663677,
        false,
        NotificationItemLambda3.content
    )
    val item3Lambda: ComposableLambda = composableLambdaInstance(
        1656010934,
        false,
        NotificationItemLambda2.content
    )
}
