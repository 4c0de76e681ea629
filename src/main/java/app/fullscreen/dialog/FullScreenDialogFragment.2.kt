/*
 * Shows a confirmation popup as a full-screen Compose dialog, filled from dialogState with an
 * optional icon, title, description, banner card and button grid. The caller assigns dialogState
 * and onResult before the view is created. onCreateView then rewires every grid button so that a
 * click records that button and dismisses the dialog. onDismiss passes the recorded button to
 * onResult, or calls onCancel when the dialog closed without a click. Dependencies are fetched
 * lazily through Koin, and each lookup happens on its first use.
 */
package app.fullscreen.dialog

import android.content.Context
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
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.DialogFragment
import app.compose.setContentWithStrategy
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import my.beeline.hub.navigation.Router
import app.popupdata.ConfirmationPopupData
import app.screens3.ConfirmationPopupScreen
import app.screens3.SuperPowerAnalytics
import app.ui.actions2.ButtonGridHolder
import app.ui.surface.Surface
import kotlin.properties.Delegates
import my.beeline.hub.coredata.models.TextColorPalette
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import org.koin.android.ext.android.inject

class FullScreenDialogFragment : DialogFragment() {

    /**
     * Each inject returns a Lazy, so the Koin lookup runs on the first read of value, not when the
     * fragment is constructed.
     */
    private val sessionLazy = inject<ConfirmationPopupScreen>()
    private val rootViewModelLazy = inject<Router>()
    private val analyticsLazy = inject<SuperPowerAnalytics>()

    /**
     * Delegates.notNull makes reading onResult throw until a caller assigns it, so it must be set
     * before a button can be clicked; onCancel defaults to doing nothing.
     */
    var onResult: (Any?) -> Unit by Delegates.notNull()
    /**
     * Called from onDismiss only when no button was recorded; the empty default lets callers leave
     * it unset.
     */
    var onCancel: () -> Unit = {}

    /**
     * Assigned only by the click handlers installed in onCreateView; a null value at dismissal
     * means the dialog closed without a button click.
     */
    private var chosenButton: Any? = null

    /**
     * Must be set before onCreateView, because handlers are installed only on the grids present at
     * that moment; a null state renders nothing but spacers.
     */
    var dialogState: ConfirmationPopupData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the style and theme
        // resource to take effect.
        setStyle(STYLE_NORMAL, 2132083372)
        // This is the first read of sessionLazy, so the popup screen is looked up here and
        // notified once per fragment creation.
        sessionLazy.value.onDialogCreated()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val composeView = ComposeView(context)
        // Every button of the popup closes the dialog when clicked
        dialogState?.buttonGrids?.forEach { gridModel ->
            gridModel.items.forEach { button ->
                button.onClick = {
                    chosenButton = button
                    dismiss()
                }
            }
        }
        // Disposing on view-tree lifecycle destruction ties the composition to the fragment's view
        // rather than to the window.
        composeView.setContentWithStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) {
            DialogContent(composeView.context)
        }
        return composeView
    }

    /**
     * Runs on every dismissal path, both dismiss() from a button and a cancel; the result is
     * reported before the base class handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val result = chosenButton
        // Example: a tapped button is stored, dismiss() leads here, and onResult receives that
        // button object; a cancel leaves chosenButton null, so onCancel runs instead.
        if (result != null) onResult(result) else onCancel()
        super.onDismiss(dialog)
    }

    companion object

    /**
     * The weighted spacers share the column's free space 0.4 above the text block and 0.2 on each
     * side of the banner, which lifts the content and pushes the buttons toward the bottom.
     */
    @Composable
    fun DialogContent(context: Context) {
        Theme(brand = Brand.BEELINE) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = InitiumTheme.colors.background.elevatedColor,
            ) {
                Scaffold { paddingValues ->
                    Column(
                        modifier = Modifier.fillMaxSize().padding(paddingValues),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(modifier = Modifier.weight(0.4f))

                        // Icon
                        val iconRes = dialogState?.icon?.resId
                        // The icon and its trailing 24 dp gap appear only when the state provides
                        // an icon resource.
                        if (iconRes != null) {
                            Image(
                                painter = painterResource(iconRes),
                                contentDescription = "Result icon",
                                modifier = Modifier.size(104.dp)
                            )
                            Spacer(modifier = Modifier.height(24.dp))
                        }

                        // Title
                        if (!dialogState?.title.isNullOrEmpty()) {
                            // Drawn only for a non-empty title; the 16 dp spacer belongs to this
                            // branch, so a missing title leaves no gap.
                            Text(
                                text = dialogState?.title!!,
                                modifier = Modifier.padding(horizontal = 32.dp),
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    color = TitleTextColor,
                                    fontSize = 22.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    letterSpacing = 0.38.sp,
                                    lineHeight = 28.sp,
                                ),
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                        }

                        // Description
                        if (!dialogState?.description.isNullOrEmpty()) {
                            // Follows the same rule as the title: an empty or missing description
                            // drops both the text and its 16 dp spacer.
                            Text(
                                text = dialogState?.description!!,
                                modifier = Modifier.padding(horizontal = 24.dp),
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    color = Color(0xFF56575F),
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Normal,
                                    letterSpacing = -0.41.sp,
                                    lineHeight = 22.sp,
                                ),
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                        }

                        Spacer(modifier = Modifier.weight(0.2f))

                        // The banner is read from dialogState once and remembered, so later
                        // changes to dialogState do not reach this composition.
                        val bannerState = remember { mutableStateOf(dialogState?.superPowerBanner) }
                        if (bannerState.value != null) {
                            val title = bannerState.value?.title ?: ""
                            val text = bannerState.value?.text ?: ""
                            val buttonName = bannerState.value?.action?.name ?: ""
                            val backgroundImageUrl = bannerState.value?.backgroundImageUrl ?: ""
                            // A missing palette type falls back to "LIGHT"; valueOf throws
                            // IllegalArgumentException for any string that is not a
                            // TextColorPalette constant.
                            val colorPaletteType = bannerState.value?.colorPaletteType ?: "LIGHT"
                            val palette = TextColorPalette.valueOf(colorPaletteType)
                            SuperPowerBannerCard(
                                title,
                                text,
                                buttonName,
                                backgroundImageUrl,
                                palette,
                                {
                                    // The banner action tracks the download event with the phone
                                    // number from the analytics preferences, then navigates to the
                                    // action's url, which may be null; the dialog stays open.
                                    val analytics = analyticsLazy.value
                                    analytics.trackEvent(
                                        "superpowers_download_app",
                                        mapOf("account" to analytics.preferences.phoneNumber)
                                    )
                                    rootViewModelLazy.value.navigate(
                                        RootDeeplinkScreen(bannerState.value?.action?.url, null)
                                    )
                                },
                                null,
                            )
                        }

                        Spacer(modifier = Modifier.weight(0.2f))

                        // Hosts the view-based button grid: factory creates the holder once, and
                        // update binds the grids whose click handlers were replaced in
                        // onCreateView.
                        AndroidView(
                            factory = { ButtonGridHolder(context) },
                            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                            update = { holder -> holder.bind(context, dialogState?.buttonGrids) },
                        )

                        // Fixed bottom margin below the button grid.
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }
    }

}
