/*
 * Shows a full-screen dialog whose body is drawn with Jetpack Compose, with composables for its
 * layout and previews. The factory sets the dialog's fields before it is shown. When the view is
 * built, those fields go to a DialogContent composable inside InitiumTheme, and a show event is
 * logged. ConnectionWithSuperPowerDialog lays out a header built by ConnectionView, an optional
 * bordered SuperPowerConnectionContent section, and a classic TextView holding the same body text.
 * The two colors at file level style that bordered section.
 */
package my.beeline.hub.ui.dialog.implementation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.SideEffect
import androidx.fragment.app.DialogFragment
import my.beeline.hub.R
import my.beeline.hub.analytics.SuperPowerAnalytics
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.superpower.ui.entity.SuperPowerContainer
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.dialog.DialogBody
import my.beeline.hub.ui.dialog.DialogListener
import org.koin.android.ext.android.inject
import kotlin.properties.Delegates
import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import my.beeline.hub.coredata.models.SuperPowerBanner
import my.beeline.hub.coredata.models.TextColorPalette
import my.beeline.hub.feature.superpower.ImmutableList
import my.beeline.hub.feature.superpower.ui.SuperPowerContent
import my.beeline.hub.feature.superpower.ui.entity.UiComponent

/**
 * Its state comes only from newInstance, so build instances through that factory rather than the
 * bare constructor.
 */
class ConnectionWithSuperPowerContentDialog : DialogFragment() {

    private val superPowerAnalytics: SuperPowerAnalytics by inject()
    private val router: Router by inject()
    /**
     * Delegates.notNull throws IllegalStateException if read before assignment, so data and name
     * must be set before onCreateView builds the compose content.
     */
    private var data: DialogBody by Delegates.notNull()
    private var name: String by Delegates.notNull()
    /**
     * Null is allowed and passed through unchanged to DialogContent.
     */
    private var superPowerContainer: SuperPowerContainer? = null
    private var dialogListener: DialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_Beeline_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = fragmentComposeView {
        // SideEffect runs after each successful composition of this content, so the event fires
        // once per composition pass, not strictly once per dialog.
        SideEffect { superPowerAnalytics.logShowAfterAttachSet(data.title) }
        InitiumTheme {
            DialogContent(
                data,
                name,
                superPowerContainer,
                superPowerAnalytics,
                router,
                dialogListener
            )
        }
    }

    companion object {

        /**
         * Assigns the fields straight onto the new instance instead of putting them in a Bundle;
         * superPowerName is stored as name.
         */
        fun newInstance(
            order: DialogBody,
            superPowerName: String,
            superPowerContent: SuperPowerContainer?,
            dialogListener: DialogListener
        ) = ConnectionWithSuperPowerContentDialog().apply {
            this.data = order
            this.superPowerContainer = superPowerContent
            this.dialogListener = dialogListener
            this.name = superPowerName
        }
    }
}

/**
 * Fill color of the SuperPowerConnectionContent surface; being top-level and public, it is visible
 * across the module.
 */
val backgroundColor = Color(0xFFF8F8F8)
/**
 * Used for the 2dp border stroke drawn around that same surface.
 */
val borderColor = Color(0xFFF1F1F4)

/**
 * Stacks icon, title, subtitle and an optional banner, centered, with 12dp between each child.
 */
@Composable
fun ConnectionView(
    painter: Painter,
    title: String,
    subtitle: String,
    banner: SuperPowerBanner?,
    onActionClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(104.dp)
        )
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 32.dp),
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.h4.copy(fontWeight = FontWeight.Medium)
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.subtitle1.copy(color = InitiumTheme.colorLabelGreyPrimary)
        )

        // A null banner adds nothing, so the column ends at the subtitle.
        banner?.run {
            // Missing banner fields become empty strings. A null colorPaletteType falls back to
            // LIGHT. A non-null value must match a TextColorPalette constant name exactly, or
            // valueOf throws IllegalArgumentException. The click hands the action URL, or an empty
            // string, to onActionClick.
            SuperPowerBanner(
                title = this.title ?: "",
                subtitle = this.text ?: "",
                backgroundImageUrl = this.backgroundImageUrl ?: "",
                actionText = this.action?.name ?: "",
                colorPaletteType = TextColorPalette.valueOf(this.colorPaletteType ?: "LIGHT"),
                onActionClick = {
                    onActionClick(this.action?.url ?: "")
                },
            )
        }
    }
}

/**
 * Children are spaced 24dp apart, so the header starts at 56 + 24 = 80dp from the top.
 */
@Composable
internal fun ConnectionWithSuperPowerDialog(
    body: DialogBody,
    container: SuperPowerContainer?,
    onButtonClick: () -> Unit,
    onItemClick: (header: String, description: String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(56.dp))
        // Uses the body's icon resource when present, otherwise ic_info_blue; banner is null here,
        // so the header never shows one.
        ConnectionView(
            painter = painterResource(body.icon.id ?: R.drawable.ic_info_blue),
            title = body.title ?: "",
            subtitle = body.content ?: "",
            banner = null,
            onActionClick = {},
        )
        // The bordered section appears only when a container is given, and it gets the container's
        // sections.
        if (container != null) {
            SuperPowerConnectionContent(
                list = container.sections,
                onButtonClick = onButtonClick,
                onItemClick = onItemClick,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        val context = LocalContext.current
        // factory creates the TextView once; update reruns when body.content changes, writing the
        // text again (null gives an empty string).
        AndroidView(
            factory = { TextView(context) },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            update = { view ->
                view.text = body.content ?: ""
            }
        )
        // padding(24.dp) on an empty Spacer gives it a 48dp by 48dp size, leaving 48dp of bottom
        // room plus the 24dp column gap.
        Spacer(modifier = Modifier.padding(24.dp))
    }
}

/**
 * Wraps SuperPowerContent in a medium-shaped surface with a 2dp border, and passes its callbacks
 * through unchanged.
 */
@Composable
fun SuperPowerConnectionContent(
    list: ImmutableList<UiComponent>,
    onButtonClick: () -> Unit,
    onItemClick: (header: String, description: String) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = InitiumTheme.shapes.medium,
        color = backgroundColor,
        border = BorderStroke(
            2.dp,
            borderColor
        ),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            SuperPowerContent(
                list = list,
                onButtonClick = onButtonClick,
                onItemClick = onItemClick,
                modifier = Modifier.fillMaxSize()
            )
            // As in the dialog layout, this padding gives a 48dp gap, while the top spacer gives
            // only 24dp.
            Spacer(modifier = Modifier.padding(24.dp))
        }
    }
}

/**
 * Renders the section with an empty list, showing only the bordered frame and its spacers.
 */
@Preview
@Composable
private fun PreviewSuperPowerConnectionContent() {
    InitiumTheme {
        SuperPowerConnectionContent(
            list = ImmutableList(emptyList()),
            onButtonClick = {},
            onItemClick = { _, _ -> },
        )
    }
}

/**
 * A null container means this preview shows only the header, spacers and text view.
 */
@Preview
@Composable
private fun PreviewConnectionWithSuperPowerDialog() {
    InitiumTheme {
        ConnectionWithSuperPowerDialog(
            body = DialogBody(title = "Title", content = "Description"),
            container = null,
            onButtonClick = {},
            onItemClick = { _, _ -> },
        )
    }
}

/**
 * Shows the header alone with the default info icon and no banner.
 */
@Preview
@Composable
private fun PreviewConnectionView() {
    InitiumTheme {
        ConnectionView(
            painter = painterResource(R.drawable.ic_info_blue),
            title = "Title",
            subtitle = "Description",
            banner = null,
            onActionClick = {},
        )
    }
}
