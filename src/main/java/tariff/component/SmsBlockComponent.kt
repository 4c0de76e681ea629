/*
 * Renders an SMS bundle card: a padded, rounded surface holding an icon-and-title header, followed
 * by one row for each bundle in the given list. Each bundle goes to exactly one of three row
 * styles through a when whose branches are checked in order, so a bundle that passes haveValue is
 * never treated as unlimited. Because bundles is a SnapshotStateList read during composition,
 * changes to it recompose the card. Only the HTML fallback row reacts to taps, passing its raw
 * description string to onDescriptionClick.
 */
package tariff.component

import my.beeline.hub.R
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import my.beeline.hub.coredata.models.Bundles
import my.beeline.hub.coredata.models.haveValue
import my.beeline.hub.coredata.models.unlimited
import app.designsystem.theme.AppTheme
import app.di.TariffComposables
import app.phone.trimSpaces

@Composable
fun renderSmsBlock(
    title: String,
    bundles: SnapshotStateList<Bundles>,
    onDescriptionClick: (text: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Background comes before padding in the chain, so the 16dp inset lies inside the coloured
    // shape rather than around it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.surface.on.defaultColor.lvl1,
                shape = AppTheme.shapes.large
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        TariffComposables.IconText(
            painterResource(R.drawable.ic_default_mail),
            title,
            null
        )
        // Bundle rows sit 12dp apart, tighter than the 16dp between the header and this list.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            bundles.forEach { bundle ->
                when {
                    bundle.haveValue() -> {
                        // If haveValue passes but value or its text is null, the let skips and
                        // this bundle renders nothing; it does not fall through to the later
                        // branches.
                        bundle.value?.text?.let {
                            TariffComposables.TitleWithDescription(
                                title = it,
                                description = bundle.shortDescription.trimSpaces()
                            )
                        }
                    }

                    bundle.unlimited() -> {
                        TariffComposables.InfinityUpperText(
                            text = bundle.shortDescription.trimSpaces(),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    else -> {
                        // A null shortDescription yields no row. Otherwise factory creates the
                        // TextView once, while update reruns on recomposition, so the parsed text
                        // and the click listener follow the latest desc.
                        bundle.shortDescription?.let { desc ->
                            // Description is rendered as HTML in a classic TextView
                            AndroidView(
                                factory = { context -> TextView(context) },
                                modifier = Modifier,
                                update = { textView ->
                                    textView.text = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                    textView.setOnClickListener { onDescriptionClick(desc) }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
