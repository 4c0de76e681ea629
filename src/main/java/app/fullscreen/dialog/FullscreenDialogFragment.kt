/*
 * Shows a full-screen dialog whose icon, title, message and banner come from the caller-supplied
 * content, drawn with Compose inside the fragment's view. The caller sets content and listener
 * before the view is created. onCreateView then replaces the click handler of every content
 * button, so a press marks the dismissal as the user's own and closes the dialog. onDismiss reads
 * that flag, so only dismissals not made through those buttons reach the listener as a cancel.
 */
package app.fullscreen.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import synomex.DialogCallback
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.Text
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import app.ui.surface.Surface
import compose.setComposeContent
import synomex.DialogContent
import my.beeline.hub.coredata.models.TextColorPalette
import net.app.data.auth.SuperPowerData
import my.beeline.hub.feature.superpower.data.SuperPowerRepository
import my.beeline.hub.navigation.Router
import org.koin.android.ext.android.inject
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.Scaffold

class FullscreenDialogFragment : DialogFragment() {
    /**
     * Started in onCreate, so it runs once per fragment instance rather than on every recreation
     * of the view.
     */
    private val controller: SuperPowerData by inject()
    private val preferences: Router by inject()
    private val repository: SuperPowerRepository by inject()

    /**
     * Read once in onCreateView to rewire buttons and again on every composition; null leaves only
     * the spacers and the empty list on screen.
     */
    var content: DialogContent? = null
    /**
     * Gets onCancel from onDismiss only while dismissedByUser is still false.
     */
    var listener: DialogCallback? = null
    /**
     * Set by the rewired button handlers before dismiss(), so onDismiss can tell a button press
     * from any other way the dialog closes.
     */
    var dismissedByUser = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fullscreen dialog style resource
        setStyle(STYLE_NORMAL, 2132083372)
        controller.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Any onClick the caller put on a button is overwritten here; content is read only at
            // view creation, so buttons added to it later keep their own handlers.
            content?.buttonGroups?.forEach { buttonModels ->
                buttonModels.items.forEach { buttonModel ->
                    buttonModel.onClick = {
                        dismissedByUser = true
                        dismiss()
                    }
                }
            }

            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than the fragment itself.
            setComposeContent(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) {
                Theme(brand = Brand.BEELINE) {
                    FullScreenDialogContent()
                }
            }
        }
    }

    /**
     * The flag is never reset, so once a button has closed the dialog this instance reports no
     * cancel.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (!dismissedByUser) {
            listener?.onCancel()
        }
    }

    @Composable
    fun FullScreenDialogContent() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = InitiumTheme.colors.backgroundColors.primary
        ) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                scaffoldState = rememberScaffoldState(),
                snackbarHost = { _ -> }
            ) { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .testTag("FULLSCREEN_DIALOG_CONTAINER"),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The three weighted spacers (0.4, 0.2, 0.2) split the free height 2:1:1; with
                    // 400 dp left over that gives 200, 100 and 100 dp, placing the text above the
                    // middle and the banner lower down.
                    Spacer(modifier = Modifier.weight(0.4f))

                    // Only the second component of icon is used, as a drawable resource id; a null
                    // icon drops both the image and its 24 dp gap.
                    content?.icon?.second?.let { icon ->
                        Image(
                            painter = painterResource(icon),
                            contentDescription = "Result icon",
                            modifier = Modifier.size(104.dp)
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                    }

                    // A null or empty title drops the text and its 16 dp gap together, so no blank
                    // band is left.
                    content?.title?.takeIf { it.isNotEmpty() }?.let { title ->
                        Text(text = title, modifier = Modifier.padding(horizontal = 32.dp), textAlign = TextAlign.Center, style = TextStyle(
                            fontSize = 22.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 0.38.sp,
                            lineHeight = 28.sp
                        )
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    // Same rule as the title: a null or empty message draws neither the text nor
                    // its gap.
                    content?.message?.takeIf { it.isNotEmpty() }?.let { text ->
                        Text(text = text, modifier = Modifier.padding(horizontal = 24.dp), textAlign = TextAlign.Center, style = TextStyle(
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = -0.41.sp,
                            lineHeight = 22.sp
                        )
                        )

                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    Spacer(modifier = Modifier.weight(0.2f))

                    // remember captures content.banner on the first composition only, so later
                    // changes to content are not shown; setting the state to null in the click
                    // callback removes the banner on the next recomposition.
                    val bannerDataState = remember { mutableStateOf(content?.banner) }
                    // Missing text fields become empty strings and a null palette falls back to
                    // LIGHT, but a name that is not a TextColorPalette constant makes valueOf
                    // throw IllegalArgumentException.
                    bannerDataState.value?.let { bannerData ->
                        SuperPowerBanner(
                            title = bannerData.title.orEmpty(),
                            description = bannerData.text.orEmpty(),
                            actionTitle = bannerData.action?.name.orEmpty(),
                            backgroundImageUrl = bannerData.backgroundImageUrl.orEmpty(),
                            textColorPaletteType = TextColorPalette.valueOf(
                                bannerData.colorPaletteType ?: "LIGHT"
                            ),
                            onClickCallback = {
                                bannerDataState.value = null
                            },
                            onCloseCallback = null
                        )
                    }

                    Spacer(modifier = Modifier.weight(0.2f))

                    val context = LocalContext.current
                    // factory builds the RecyclerView when this node is first composed; update
                    // runs after it and may run again, each time assigning a fresh
                    // LinearLayoutManager.
                    AndroidView(
                        factory = { RecyclerView(context) },
                        modifier = Modifier.fillMaxWidth(),
                        update = { view ->
                            view.layoutManager = LinearLayoutManager(context)
                        }
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }
}
