package forte.card

import android.os.Bundle

/**
 * What the card web page's route does in the app; [ForteDeeplinkHandler] runs the action of every
 * entry whose route the page opened, with that route's query parameters (null for most routes).
 */
internal class DeeplinkAction(
    val route: DeeplinkRoute,
    val action: (Bundle?) -> Unit,
)
