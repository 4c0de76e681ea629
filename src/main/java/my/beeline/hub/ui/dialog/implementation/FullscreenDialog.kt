/*
 * Shows a DialogBody as a full-screen Compose dialog and reports the outcome through a
 * DialogListener. FullscreenDialog gets body and listener from newInstance and points every group
 * action at a callback that delivers the URL and dismisses. It then hosts
 * FullscreenDialogBodyContent in a ComposeView wrapped in InitiumTheme. That composable stacks the
 * icon, title, text and an optional SuperPowerBanner, and hands the button groups to a
 * RecyclerView. The resultSubmitted flag decides in onDismiss whether the listener gets onCancel,
 * so it must be set before dismiss runs.
 */
package my.beeline.hub.ui.dialog.implementation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.compose.AsyncImage
import my.beeline.hub.R
import my.beeline.hub.analytics.ConfirmAnalytics
import my.beeline.hub.analytics.SuperPowerAnalytics
import my.beeline.hub.compose.fragment.setFragmentContent
import my.beeline.hub.coredata.models.TextColorPalette as TextColorPaletteModel
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.buttons.factory.GroupButtonsViewHolderFactory
import my.beeline.hub.ui.dialog.DialogBody
import my.beeline.hub.ui.dialog.DialogListener
import org.koin.android.ext.android.inject

/**
 * Keeps body and listener only in fields, and recreation uses the no-argument constructor, so a
 * restored fragment has both null. In that case no actions are wired and onDismiss notifies no
 * one.
 */
class FullscreenDialog : DialogFragment() {
    private val confirmAnalytics: ConfirmAnalytics by inject()
    private val router: Router by inject()
    private val superPowerAnalytics: SuperPowerAnalytics by inject()

    var body: DialogBody? = null
    var listener: DialogListener? = null
    /**
     * Set by an action callback before dismiss(). onDismiss reads it to tell a chosen result from
     * any other dismissal, such as back press or an outside tap; it is never reset.
     */
    internal var resultSubmitted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created in onCreateDialog, which is why
        // it runs here in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_Beeline_Dialog)
        confirmAnalytics.reportCurrentScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Wiring happens before setFragmentContent, so the groups later handed to the RecyclerView
        // adapter already carry these callbacks; a null body gives an empty loop.
        for (group in body?.groups.orEmpty()) {
            for (action in group.actions) {
                // Order matters: onResult receives the URL first, then the flag is set before
                // dismiss(), so the onDismiss that follows sees it and skips onCancel. Every
                // action in every group shares this same behaviour.
                action.action = { url ->
                    listener?.onResult(url)
                    resultSubmitted = true
                    dismiss()
                }
            }
        }
        view.setFragmentContent {
            InitiumTheme {
                FullscreenDialogContent(view, this@FullscreenDialog)
            }
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss; onCancel fires only when no action delivered a result, so a
        // listener never gets both calls from one dialog.
        if (!resultSubmitted) listener?.onCancel()
    }

    companion object {
        /**
         * Use this instead of the constructor so body and listener are in place before
         * onCreateView reads them.
         */
        fun newInstance(body: DialogBody, listener: DialogListener) = FullscreenDialog().apply {
            this.body = body
            this.listener = listener
        }
    }
}

@Composable
internal fun SuperPowerBanner(
    title: String,
    description: String,
    buttonText: String,
    backgroundUrl: String,
    textColorPalette: TextColorPaletteModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on the palette, so the colour pair is rebuilt only when it changes. DARK gives dark
    // title and body text; every other value uses white for both.
    val textColors = remember(textColorPalette) {
        if (textColorPalette == TextColorPaletteModel.DARK) {
            TextColorPalette(
                titleColor = Color(0xFF10083F),
                textColor = Color(0xFF504D64),
            )
        } else {
            TextColorPalette(
                titleColor = Color.White,
                textColor = Color.White,
            )
        }
    }

    // Material Card lays its content out in a Box, so the Column below is drawn over the image
    // rather than under it; that is why the text colours follow the palette.
    Card(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        shape = InitiumTheme.shapes.medium,
        border = BorderStroke(1.dp, InitiumTheme.colors.borderColors.default),
        elevation = 0.dp,
    ) {
        // Fixed 165dp height with Crop: the image fills the width and is trimmed to that height
        // whatever its aspect ratio.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(165.dp),
            model = backgroundUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        // Padding is 16dp at the start but 80dp at the end, which keeps the text and button off
        // the right part of the image.
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 24.dp,
                end = 80.dp,
                bottom = 24.dp,
            ),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = title,
                style = TextStyle(
                    color = textColors.titleColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.W700,
                    letterSpacing = (-0.41).sp,
                    lineHeight = 22.sp,
                ),
            )

            Text(
                text = description,
                style = TextStyle(
                    color = textColors.textColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W400,
                    letterSpacing = (-0.08).sp,
                    lineHeight = 18.sp,
                ),
            )

            // The only gap in the column sits between description and button; title and
            // description touch.
            Spacer(modifier = Modifier.height(4.dp))

            Button(
                onClick = onClick,
                elevation = ButtonDefaults.elevation(0.dp),
                shape = InitiumTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                ),
                contentPadding = PaddingValues(16.dp, 6.dp),
            ) {
                Text(text = buttonText)
            }
        }
    }
}

/**
 * Needs InitiumTheme because the banner reads its shapes and border colour from it.
 */
@Preview(showBackground = true)
@Composable
fun PreviewBanner() {
    InitiumTheme {
        SuperPowerBanner(
            title = "title",
            description = "description",
            buttonText = "buttonText",
            backgroundUrl = """""",
            textColorPalette = TextColorPaletteModel.DARK,
            onClick = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewDarkBanner() {
    InitiumTheme {
        SuperPowerBanner(
            title = "title",
            description = "description",
            buttonText = "buttonText",
            backgroundUrl = "",
            textColorPalette = TextColorPaletteModel.DARK,
            onClick = {},
        )
    }
}

private val bannerColor = Color(0xFF231F20)

/**
 * Reads dialog.body during composition; FullscreenDialog2Content calls the same body composable,
 * so layout changes here affect both dialogs.
 */
@Composable
internal fun FullscreenDialogContent(view: ComposeView, dialog: FullscreenDialog) =
    FullscreenDialogBodyContent(view, dialog.body)

/**
 * The dialog body on a full screen: icon, title, text and the super-power banner, with the
 * action buttons below. A tap on the banner hides it.
 */
@Composable
internal fun FullscreenDialogBodyContent(view: ComposeView, body: DialogBody?) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(InitiumTheme.colors.backgroundColors.primary),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The three weighted spacers split the leftover height 0.4 : 0.2 : 0.2. The top gap gets
        // half and each later gap a quarter; for 400dp spare that is 200, 100 and 100dp.
        Spacer(modifier = Modifier.weight(0.4f))
        // Each block, trailing spacer included, appears only when its value is non-null; title and
        // content are also dropped when empty.
        body?.icon?.id?.let { icon ->
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(104.dp))
            Spacer(modifier = Modifier.height(24.dp))
        }
        body?.title?.takeIf { it.isNotEmpty() }?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.h3,
                color = InitiumTheme.colors.textColors.primary,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        body?.content?.takeIf { it.isNotEmpty() }?.let { text ->
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.body1,
                color = InitiumTheme.colors.textColors.secondary,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        Spacer(modifier = Modifier.weight(0.2f))
        // remember has no key, so the banner is read from body only on first composition. Once
        // cleared, it stays gone even if a different body is passed in while this content stays
        // composed.
        var banner by remember { mutableStateOf(body?.banner) }
        banner?.let {
            // Missing strings become empty. valueOf needs colorPaletteType to be the exact name of
            // a TextColorPaletteModel constant; any other string throws IllegalArgumentException
            // during composition.
            SuperPowerBanner(
                title = it.title.orEmpty(),
                description = it.text.orEmpty(),
                buttonText = it.action?.name.orEmpty(),
                backgroundUrl = it.backgroundImageUrl.orEmpty(),
                textColorPalette = TextColorPaletteModel.valueOf(it.colorPaletteType),
                onClick = { banner = null },
            )
        }
        Spacer(modifier = Modifier.weight(0.2f))
        // factory runs once and there is no update block, so the RecyclerView keeps the groups it
        // was built with even if body changes later.
        AndroidView(
            factory = {
                RecyclerView(view.context).apply {
                    layoutManager = LinearLayoutManager(view.context)
                    // toMutableList gives the adapter its own list, so changes the adapter makes
                    // to that list leave body.groups alone; the group objects themselves are
                    // shared.
                    adapter = DisplayAdapter(this, GroupButtonsViewHolderFactory(), body?.groups.orEmpty().toMutableList())
                }
            },
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
