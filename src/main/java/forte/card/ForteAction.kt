/*
 * Pairs a deeplink route with the action run on a Bundle for it.
 */
package forte.card

import android.os.Bundle

internal data class ForteAction(
    val path: DeeplinkRoute,
    val action: (Bundle) -> Unit,
)
