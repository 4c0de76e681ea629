/*
 * Creates TextViews with LinkMovementMethod so links in their text respond to taps.
 */
package my.beeline.hub.ui.tariff.component

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView

internal val LinkTextViewFactory: (Context) -> TextView = { context ->
    TextView(context).apply {
        movementMethod = LinkMovementMethod.getInstance()
    }
}
