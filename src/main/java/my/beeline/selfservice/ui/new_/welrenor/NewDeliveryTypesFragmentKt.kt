/*
 * Draws a delivery-type selection screen in Compose from content the view model supplies and moves
 * the user on from it. DeliveryTypesScreen collects two things from the view model. The content
 * state decides what is drawn: a list of cell cards, or a column of instructions, icons, texts,
 * titles and buttons. The event flow carries the results of pickDeliveryType and decides where to
 * navigate, through the NavController or the Router. An OPEN_PAGE cell opens a modal bottom sheet
 * with a pickup choice and a delivery choice. CellItem draws one tappable card from an element,
 * and PreviewCellItem shows it with sample data.
 */
package my.beeline.selfservice.ui.new_.welrenor

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import bottomsheet.InitiumModalBottomSheet
import brush.ButtonBackground
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import designsystem.buttons.InitiumIconButton
import coil.compose.AsyncImage
import app.ui.composable.StandardButton
import my.beeline.selfservice.network.DeliveryType
import icon.InitiumIcon
import kotlinx.coroutines.launch
import logging.AppLogger
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.icons.ArrowDefaultRightOutlined
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.deeplinkUrl
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.isDeeplinkScreen
import my.beeline.selfservice.isWelreNorScreen
import my.beeline.selfservice.welreNorContent
import my.beeline.selfservice.ui.changesim.authorized.deliverytypes.CSADeliveryTypesViewModel
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import navigation4.Router
import scaffold.InitiumScaffold
import shapes.SheetShape
import sheet.InitiumSheetValue
import sheet.rememberInitiumSheetState
import text.InitiumText
import theme.appColors
import theme.appShapes
import theme.appTypography

/**
 * Grey used only for TEXT elements in the layout without cells.
 */
private val subtitleTextColor = Color(0xFF56575F)

/**
 * Draws and navigates at once: content.data drives the visible layout, while events and certain
 * content both trigger navigation. So the view model has to keep content and events consistent, or
 * the screen may navigate twice.
 */
@Composable
fun DeliveryTypesScreen(
    navController: NavController,
    vm: CSADeliveryTypesViewModel,
    router: Router
) {
    // The sheet starts hidden and opens only from an OPEN_PAGE cell; each of its three callbacks
    // hides it again.
    val modalBottomSheetState = rememberInitiumSheetState(InitiumSheetValue.Hidden, true)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Set to true on OnLoading and back to false when either result event arrives.
    var isLoading by remember { mutableStateOf(false) }
    val content by vm.contentScreen.collectAsState()
    val eventsFlow = vm.eventsFlow

    // Keyed on the flow object, so collection starts once per composition and restarts only if the
    // view model exposes a different flow; it is cancelled when the screen leaves composition.
    LaunchedEffect(eventsFlow) {
        vm.eventsFlow.collect { event ->
            when (event) {
                is CSADeliveryTypesViewModel.Events.OnDeliveryTypeSetted -> {
                    isLoading = false
                    val data = event.data

                    AppLogger.debug("SomeDeeplink: $event")
                    // On success the target is picked in order: deeplink screens go to their first
                    // page url; welre-nor screens open welreNorFragment with converted content;
                    // anything else opens csaDeliveryTypesFragment with the raw data.
                    if (event.isSuccess) {
                        if (data != null && data.isDeeplinkScreen()) {
                            // If there is no first page or it has no url, nothing navigates,
                            // though loading has already been cleared.
                            val url = data.pages?.firstOrNull()?.url
                            // For this one url only the router is told; any other url goes to the
                            // nav controller.
                            if (url == "https://app.example/dashboard") {
                                router.navigateTo(RootDeeplinkScreen(url, null))
                            } else if (url != null) {
                                navController.navigate(Uri.parse(url))
                            }
                        } else {
                            // This branch is also taken when data is null, so isWelreNorScreen
                            // must accept a null receiver.
                            if (event.data.isWelreNorScreen()) {
                                navController.navigate(
                                    R.id.welreNorFragment,
                                    Bundle().apply {
                                        // Both fragment branches pass their payload under the same
                                        // "screenContent" key, so the receiving fragments must
                                        // read that exact key.
                                        putParcelable("screenContent", event.data.welreNorContent())
                                    }
                                )
                            } else {
                                navController.navigate(
                                    R.id.csaDeliveryTypesFragment,
                                    Bundle().apply {
                                        putParcelable("screenContent", data)
                                    }
                                )
                            }
                        }
                    } else {
                        // On failure the screen stays where it is and only a short toast with the
                        // error's localized message appears.
                        Toast
                            .makeText(
                                context,
                                event.error?.localizedMessage,
                                Toast.LENGTH_SHORT
                            )
                            .show()
                    }
                }
                is CSADeliveryTypesViewModel.Events.OnDeeplinkReceive -> {
                    isLoading = false
                    // The deeplink goes straight to navigate with no check, unlike the url
                    // branches above.
                    navController.navigate(event.deeplink)
                }
                CSADeliveryTypesViewModel.Events.OnLoading -> isLoading = true
            }
        }
    }

    // The dialog has an empty dismiss callback, so it cannot be closed by the user and stays until
    // content.data becomes non-null. The sheet and its body still compose underneath it.
    if (content.data == null) {
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }
    // The callbacks are passed by position: pickup, courier delivery, then dismiss. In the first
    // two, hide() is a suspending call that runs before the pick, so the sheet finishes closing
    // before the view model starts work.
    InitiumModalBottomSheet(
        sheetContent = {
            ChangeSimBS(
                {
                    scope.launch {
                        modalBottomSheetState.hide()
                        vm.pickDeliveryType(DeliveryType.PICKUP_SIM)
                    }
                },
                {
                    scope.launch {
                        modalBottomSheetState.hide()
                        vm.pickDeliveryType(DeliveryType.DELIVERY)
                    }
                },
                { scope.launch { modalBottomSheetState.hide() } },
                Modifier.fillMaxWidth()
            )
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = modalBottomSheetState,
        sheetShape = SheetShape.Custom(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)),
        sheetBackgroundColor = Color.White
    ) {
        // Only SUCCESS and ERROR draw anything in the sheet body; any other status leaves it empty
        // apart from the loading dialog.
        val status = content.status
        if (status == Status.SUCCESS) {
            AppLogger.debug("DebugLogDCompose: " + content.data)
            // A screen that carries an action url or a deeplink is left right away.
            val url = content.data?.actions?.firstOrNull()?.url ?: ""
            if (url.isNotEmpty()) {
                // The url is read a second time from content.data instead of reusing url; both
                // reads give the same value within one pass.
                val uri = Uri.parse(content.data?.actions?.firstOrNull()?.url ?: "")
                navController.navigate(uri)
                // Called in the same composition pass as navigate, right after the navigation
                // call.
                vm.setContentEmpty()
            }
            val data = content.data
            // This check is skipped when the action url check above has already navigated.
            if (url.isEmpty() && data != null && data.isDeeplinkScreen()) {
                // Reached only when there is no action url, for example a deeplink screen whose
                // first action is missing or has an empty url.
                content.data?.let { screen ->
                    Uri.parse(screen.deeplinkUrl())?.let { navController.navigate(it) }
                }
                vm.setContentEmpty()
            }
            // The top bar is drawn in the same pass even when one of the blocks above has just
            // navigated away.
            InitiumScaffold(
                topBar = {
                    InitiumTopAppBar(
                        title = {},
                        navigationIcon = {
                            InitiumIconButton(onClick = { (context as Activity).finish() }) {}
                        },
                        contentColor = InitiumTheme.colors.textColors.primary
                    )
                }
            ) { contentPadding ->
                Column(
                    modifier = Modifier.padding(contentPadding).fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // remember is keyed on content, so the list is rebuilt when content changes.
                    val cellItems by remember(content) {
                        mutableStateOf(
                            content.data?.pages?.firstOrNull()?.elements
                                ?.filter { it.elementType == "CELL_ITEM" }
                                ?: emptyList()
                        )
                    }
                    // The layout depends on whether any cell exists. For example, a page with two
                    // CELL_ITEMs and one TITLE shows just two cards; the TITLE is not drawn,
                    // because the element loop below runs only in the else branch.
                    if (cellItems.isNotEmpty()) {
                        LazyColumn(
                            modifier = Modifier.wrapContentHeight(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            items(cellItems) { cell ->
                                CellItem(Modifier.fillMaxWidth(), cell) {
                                    // OPEN_PAGE opens the sheet, and DEEPLINK picks ESIM directly;
                                    // the cell's own action url is not used. Any other action
                                    // type, or a null action, does nothing on tap.
                                    when (cell.action?.actionType) {
                                        "OPEN_PAGE" -> scope.launch { modalBottomSheetState.show() }
                                        "DEEPLINK" -> vm.pickDeliveryType(DeliveryType.ESIM)
                                    }
                                }
                            }
                        }
                    } else {
                        // Buttons are gathered first so they can be drawn after the lower spacer,
                        // below every other element whatever their place in the page.
                        val buttons = content.data?.pages?.firstOrNull()?.elements
                            ?.filter { it.elementType == "BUTTON" }
                        // This spacer and the one after the loop have equal weight and share the
                        // spare height equally, so the element block sits vertically centred above
                        // the buttons.
                        Spacer(Modifier.weight(1f))
                        // map is used only for its side effect of emitting composables, in page
                        // order. BUTTON elements and unknown types fall through to Unit here.
                        content.data?.pages?.firstOrNull()?.elements?.map { element ->
                            when (element.elementType) {
                                "INSTRUCTION" -> element.stepsList?.mapIndexed { index, step ->
                                    DeliveryStatusItem(index + 1, step)
                                    // Steps are numbered from one, so a three-step list shows 1,
                                    // 2, 3, each followed by an 8dp gap.
                                    Spacer(Modifier.size(8.dp))
                                }
                                "ICON" -> AsyncImage(
                                    model = element.url,
                                    contentDescription = "",
                                    modifier = Modifier.size(230.dp)
                                )
                                "TEXT" -> InitiumText(
                                    text = element.text.orEmpty(),
                                    modifier = Modifier.padding(horizontal = 24.dp),
                                    color = subtitleTextColor,
                                    textAlign = TextAlign.Center,
                                    style = InitiumTheme.typography.body1
                                )
                                "TITLE" -> {
                                    InitiumText(
                                        text = element.text.orEmpty(),
                                        modifier = Modifier.padding(horizontal = 32.dp),
                                        color = appColors.text.primary,
                                        textAlign = TextAlign.Center,
                                        style = appTypography.headline
                                    )
                                    Spacer(Modifier.size(8.dp))
                                }
                                else -> Unit
                            }
                        }
                        Spacer(Modifier.weight(1f))
                        // Both handled action types navigate to the action url in the same way and
                        // differ only in what they log. A missing url, or any other action type,
                        // makes the tap do nothing.
                        buttons?.map { element ->
                            StandardButton(
                                element.text.orEmpty(),
                                {
                                    when (element.action?.actionType) {
                                        "DEEPLINK" -> {
                                            AppLogger.debug("DebugLog: Deeplink:" + element.action?.url)
                                            element.action?.url?.let { url ->
                                                Uri.parse(url)?.let { navController.navigate(it) }
                                            }
                                        }
                                        "OPEN_PAGE" -> {
                                            AppLogger.debug("DebugLog: OpenPage " + element.action?.pageId)
                                            element.action?.url?.let { url ->
                                                Uri.parse(url)?.let { navController.navigate(it) }
                                            }
                                        }
                                    }
                                },
                                Modifier.fillMaxWidth().padding(16.dp)
                            )
                        }
                    }
                }
            }
        } else if (status == Status.ERROR) {
            // Keyed on content, so the toast shows once per error content, not on every
            // recomposition.
            LaunchedEffect(content) {
                // Uses a long toast, unlike the short one used for a failed delivery-type event.
                Toast
                    .makeText(
                        context,
                        content.error?.localizedMessage,
                        Toast.LENGTH_LONG
                    )
                    .show()
            }
        }
    }
}

/**
 * Preview only: a single card centred in a 200dp-high box.
 */
@Preview
@Composable
private fun PreviewCellItem() {
    Box(
        modifier = Modifier.fillMaxWidth().height(200.dp),
        contentAlignment = Alignment.Center
    ) {
        // A CELL_ITEM with a DEEPLINK action, the same shape of element that DeliveryTypesScreen
        // passes to CellItem.
        val newSelfServiceScreenElement = ScreensDto.Element(
            "cb91f8c2-4b02-42b6-967b-6901ac21e1bd",
            "CELL_ITEM",
            null,
            "eSIM",
            text = "Виртуальная SIM-карта в последних смартфонах",
            action = ScreensDto.Element.Action(
                "DEEPLINK",
                "https://app.example/sim-delivery-type?deliveryType=ESIM"
            )
        )
        CellItem(
            Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 24.dp, bottom = 12.dp),
            newSelfServiceScreenElement,
            {}
        )
    }
}

/**
 * Renders one element as an elevated card button with the title above the text and a right arrow
 * at the end. A null title or text renders as an empty string. The modifier from the caller gets
 * fillMaxWidth added after it.
 */
@Composable
fun CellItem(
    modifier: Modifier,
    model: ScreensDto.Element,
    onClick: () -> Unit
) {
    InitiumButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        elevation = InitiumButtonDefaults.elevation(defaultElevation = 12.dp),
        shape = appShapes.medium,
        colors = InitiumButtonDefaults.Colors.ghostAccent(ButtonBackground.SolidBrush(appColors.background.primary)),
        contentPadding = PaddingValues(16.dp, 12.dp, 24.dp, 12.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives this column all the width the arrow does not use, so long text
            // wraps instead of pushing the arrow off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                InitiumText(
                    text = model.title.orEmpty(),
                    color = appColors.text.primary,
                    style = appTypography.subtitle
                )
                InitiumText(
                    text = model.text.orEmpty(),
                    modifier = Modifier.padding(top = 4.dp),
                    color = appColors.text.secondary,
                    style = appTypography.caption
                )
            }
            // The arrow uses the same primary text tint as the title.
            InitiumIcon(
                null,
                painter = ArrowDefaultRightOutlined,
                tint = appColors.text.primary
            )
        }
    }
}
