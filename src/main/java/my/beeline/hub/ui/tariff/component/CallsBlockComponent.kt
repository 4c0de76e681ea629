/*
 * Draws the call bundles of a tariff as Compose columns. Each bundle takes one of three branches.
 * A bundle with a value shows its value text over a parsed short description. An unlimited bundle
 * shows infinity-style text. Any other bundle renders its HTML short description in a classic
 * TextView hosted by AndroidView, and tapped links there are passed to onCallsDescriptionClick.
 * The two public composables share this branching and differ only in header, spacing and divider.
 */
package my.beeline.hub.ui.tariff.component

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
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

@Composable
fun CallsBlockComponent(
    title: String,
    list: List<Bundles>?,
    onCallsDescriptionClick: (link: String) -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false
) {
    // The caller's modifier comes first, then width, background and padding on three sides; there
    // is no bottom padding, so each bundle's trailing 12dp spacer gives the gap below the last
    // row.
    Column(
        modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(start = 16.dp, end = 16.dp, top = 16.dp)
    ) {
        IconText(
            icon = painterResource(R.drawable.ic_mobile),
            text = title
        )

        Spacer(Modifier.size(16.dp))

        // haveValue is checked before unlimited, so a bundle matching both takes the value branch.
        // A null list skips the loop, leaving only the header and its 16dp spacer.
        list?.forEach { data ->
            if (data.haveValue()) {
                // If value or its text is null, no title row is drawn but the 12dp spacer is still
                // added, leaving an empty gap.
                data.value?.text?.let { text ->
                    TitleWithDescription(
                        text,
                        description = data.shortDescription.parseHtml(),
                    )
                }
                Spacer(Modifier.height(12.dp))
            } else if (data.unlimited()) {
                InfinityUpperText(
                    text = data.shortDescription.parseHtml(),
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(12.dp))
            } else {
                // With a null shortDescription nothing is drawn here, but the spacer below still
                // runs.
                data.shortDescription?.let { desc ->
                    AndroidView(
                        factory = LinkTextViewFactory,
                        modifier = Modifier,
                        update = { view ->
                            val spanned = HtmlCompat
                                .fromHtml(desc, HtmlCompat.FROM_HTML_MODE_COMPACT)
                            spanned.getClickable {
                                onCallsDescriptionClick.invoke(it)
                            }
                            view.text = spanned
                        }
                    )
                }
                Spacer(Modifier.height(12.dp))
            }
        }

        // The divider's 12dp top padding stacks on the last bundle's 12dp spacer, giving about
        // 24dp above the line.
        if (showDivider) {
            Divider(modifier = Modifier.padding(top = 12.dp))
        }
    }
}



/**
 * Same branching as CallsBlockComponent, but with no icon header or divider, 4dp gaps between
 * bundles, and 12dp padding at both top and bottom.
 */
@Composable
fun CallsInternationalBlock(
    list: List<Bundles>?,
    onCallsDescriptionClick: (link: String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp)
    ) {
        list?.forEach { data ->
            if (data.haveValue()) {
                data.value?.text?.let { text ->
                    TitleWithDescription(
                        title = text,
                        description = data.shortDescription.parseHtml(),
                    )
                }
                Spacer(Modifier.height(4.dp))
            } else if (data.unlimited()) {
                InfinityUpperText(
                    text = data.shortDescription.parseHtml(),
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(4.dp))
            } else {
                // The update lambda runs again on recomposition, so the HTML is parsed again and
                // the callback is attached to the new spanned before it is set as the view's text.
                data.shortDescription?.let { desc ->
                    AndroidView(
                        factory = LinkTextViewFactoryAlt.instance,
                        modifier = Modifier,
                        update = { view ->
                            val spanned = HtmlCompat
                                .fromHtml(desc, HtmlCompat.FROM_HTML_MODE_COMPACT)
                            spanned.getClickable {
                                onCallsDescriptionClick.invoke(it)
                            }
                            view.text = spanned
                        }
                    )
                }
                Spacer(Modifier.height(4.dp))
            }
        }
        Spacer(Modifier.height(12.dp))
    }
    // This spacer sits outside the Column, so it has no background and only adds space in whatever
    // layout encloses this composable.
    Spacer(Modifier.height(8.dp))
}


// Creates a TextView whose links react to taps.
private class LinkTextViewFactoryAlt : Function1<Context, TextView> {
    companion object {
        /**
         * A single shared instance is passed as the factory, so every AndroidView in this block
         * receives the same function object.
         */
        val instance = LinkTextViewFactoryAlt()
    }

    override fun invoke(context: Context) = TextView(context).apply {
        // Without LinkMovementMethod, clickable spans would be drawn but taps on them would do
        // nothing.
        movementMethod = LinkMovementMethod.getInstance()
    }
}

@Preview
@Composable
private fun CallsBlockPreview() {
    // The null list shows only the icon-and-title header and its spacer.
    InitiumTheme {
        CallsBlockComponent(
            title = "Calls",
            list = null,
            onCallsDescriptionClick = {}
        )
    }
}
