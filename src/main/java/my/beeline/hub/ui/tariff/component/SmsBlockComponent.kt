/*
 * Renders a block of SMS tariff bundles under an icon header. Each bundle picks one of three
 * views: a title with a description when it has a value, an infinity-style text when unlimited, or
 * an HTML TextView with tappable links otherwise. Links tapped in that TextView are forwarded as
 * strings to onDescriptionClick.
 */
package my.beeline.hub.ui.tariff.component

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import my.beeline.hub.R
import my.beeline.hub.coredata.models.Bundles
import my.beeline.hub.coredata.models.haveValue
import my.beeline.hub.coredata.models.unlimited
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.tariff.screen.IconText
import my.beeline.hub.ui.tariff.screen.InfinityUpperText
import my.beeline.hub.ui.tariff.screen.TitleWithDescription
import my.beeline.hub.utils.getClickable
import my.beeline.hub.utils.parseHtml

/**
 * Takes a SnapshotStateList, so adding or removing bundles recomposes the block.
 * onDescriptionClick only fires from the HTML fallback branch.
 */
@Composable
fun SmsBlockComponent(
    title: String,
    bundles: SnapshotStateList<Bundles>,
    onDescriptionClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        IconText(painterResource(R.drawable.ic_message), title)
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Bundles are drawn in list order, with at most one element each.
            bundles.forEach { bundle ->
                when {
                    // haveValue is tested before unlimited, so a bundle that passes both checks is
                    // shown with its value.
                    bundle.haveValue() -> {
                        // If value.text is null, nothing is drawn for this bundle even though
                        // haveValue passed.
                        bundle.value?.text?.let { value ->
                            TitleWithDescription(title = value,
                                description = bundle.shortDescription.parseHtml())
                        }
                    }
                    // The unlimited view fills the full width.
                    bundle.unlimited() -> InfinityUpperText(bundle.shortDescription.parseHtml(), Modifier.fillMaxWidth())
                    else -> {
                        // A bundle with no short description produces no view here.
                        bundle.shortDescription?.let { description ->
                            AndroidView(
                                factory = { context ->
                                    TextView(context).apply {
                                        // LinkMovementMethod is set once in the factory. Without
                                        // it, link spans in the TextView would not receive taps.
                                        movementMethod = LinkMovementMethod.getInstance()
                                    }
                                }, update = { textView ->
                                    val spanned = HtmlCompat.fromHtml(description,
                                        HtmlCompat.FROM_HTML_MODE_COMPACT)
                                    spanned.getClickable { onDescriptionClick(it) }
                                    textView.text = spanned
                                }, modifier = Modifier
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * With an empty list, the preview shows only the header row.
 */
@Preview
@Composable
private fun Preview() {
    InitiumTheme {
        SmsBlockComponent(
            title = "SMS",
            bundles = mutableStateListOf(),
            onDescriptionClick = {}
        )
    }
}
