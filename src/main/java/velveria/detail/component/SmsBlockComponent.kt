/*
 * Renders a titled block of SMS bundles and picks one of three displays for each bundle. Bundles
 * whose haveValue() holds show the value text over the parsed short description. Bundles whose
 * unlimited() holds pass the description to InfinityUpperText. Every other bundle's short
 * description goes into a platform TextView, where SmsBlockHandler parses it as HTML and sends
 * link clicks to onDescriptionClick.
 */
package velveria.detail.component

import my.beeline.hub.R
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.snapshots.SnapshotStateList
import my.beeline.hub.coredata.models.Bundles
import my.beeline.hub.coredata.models.haveValue
import my.beeline.hub.coredata.models.unlimited
import my.beeline.hub.utils.parseHtml
import velveria.detail.InfinityUpperText
import velveria.detail.IconText
import velveria.detail.TitleWithDescription
import theme.LocalAppColors

@Composable
fun SmsBlockComponent(
    title: String,
    bundles: SnapshotStateList<Bundles>,
    onDescriptionClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = LocalAppColors.current.surface.on.defaultColor.lvl1
    // fillMaxWidth precedes background so the fill spans the full width, and the padding after it
    // insets the content 16.dp inside the fill.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        IconText(icon = painterResource(R.drawable.ic_28_sms), text = title)
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The list is read during composition, so adding, removing or replacing a bundle
            // recomposes this column.
            bundles.forEach {
                // Branches are tried in order, so a bundle for which both haveValue() and
                // unlimited() hold takes the first. A null value text or a null shortDescription
                // emits nothing for that bundle.
                when {
                    // Inside this let, `it` still names the bundle and `text` is the value's text.
                    it.haveValue() -> it.value?.text?.let { text ->
                        TitleWithDescription(
                            description = it.shortDescription.parseHtml(),
                            title = text,
                        )
                    }
                    it.unlimited() -> InfinityUpperText(
                        text = it.shortDescription.parseHtml(),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    else -> it.shortDescription?.let { shortDescription ->
                        AndroidView(
                            factory = { context ->
                                TextView(context)
                            },
                            update = remember(shortDescription, onDescriptionClick) {
                                // remember keyed on shortDescription and onDescriptionClick keeps
                                // one handler while both keys stay equal. AndroidView then gets
                                // the same update function across recompositions. A caller passing
                                // a fresh lambda each time changes the key and creates a new
                                // handler.
                                SmsBlockHandler(shortDescription, onDescriptionClick)
                            },
                            modifier = Modifier,
                        )
                    }
                }
            }
        }
    }
}
