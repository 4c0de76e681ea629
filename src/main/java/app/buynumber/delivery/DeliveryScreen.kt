/*
 * Compose UI for the delivery step of buying a number. DeliveryScreen collects the component's
 * uiState, forwards each new processStart to component.onResult, and places the screen content
 * inside a modal bottom sheet. The sheet content and the screen content get the same sheet state,
 * coroutine scope and component. The other composables are building blocks: an app bar with
 * separate back and navigation callbacks, a region dropdown whose expansion the caller controls,
 * and an order block showing the price with a fixed surcharge.
 */
package app.buynumber.delivery

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import app.designsystem.text.Text
import app.ui.surface.Surface
import app.ui2.ExposedDropdownMenuBox
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import app.theme.AppTheme
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import my.beeline.hub.coredata.models.ImmutableList

@Composable
fun DeliveryAppBar(
    title: String,
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    // The title slot gets onBackClick and the navigation icon gets onNavigationClick, so the two
    // callbacks are wired to different parts of the bar.
    InitiumTopAppBar(
        title = { DeliveryAppBarContent(title, onBackClick) },
        navigationIcon = { InitiumReturnButton(onNavigationClick) }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeliveryScreen(
    component: DeliveryComponent,
    modifier: Modifier = Modifier,
) {
    // The sheet starts hidden; opening it is left to code that receives sheetState.
    val sheetState = rememberModalSheetState(ModalSheetValue.Hidden, false)
    val scope = rememberCoroutineScope()
    // Each new uiState emission recomposes the screen, and the sheet content reads the same
    // snapshot.
    val uiState by component.uiState.collectAsState()

    // This runs as an effect keyed on processStart, so onResult is called once each time
    // processStart changes to a non-null value rather than on every recomposition.
    val processStart = uiState.processStart
    LaunchedEffect(processStart) {
        processStart?.let {
            component.onResult(it)
        }
    }

    // Keyed on component, so the same lambda instance survives recompositions and is rebuilt only
    // when the component changes.
    val callback = remember(component) {
        { city: String, region: String ->
            component.onCityClick(city, region)
        }
    }

    // The sheet state, scope and uiState go to both the sheet and the main content, so either side
    // can act on the same sheet.
    InitiumModalBottomSheet(
        sheetContent = { DeliveryBottomSheetContent(component, scope, sheetState, uiState) },
        modifier = modifier
            .fillMaxSize(),
        state = sheetState.state
    ) {
        DeliveryScreenContent(uiState, component, scope, sheetState, callback)
    }
}

@Composable
fun ExposedRegionsDropdownMenuBox(
    enabled: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    title: String?,
    cityLocalizationText: String,
    onCityChanged: (String) -> Unit,
    regions: ImmutableList<String>?,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Expansion comes from the enabled argument, and onExpandedChange only reports requests, so
    // the caller owns the open state and must update it.
    ExposedDropdownMenuBox(
        expanded = enabled,
        onExpandedChange = onExpandedChange,
        modifier = modifier
    ) {
        RegionDropdownMenuBox(
            title,
            enabled,
            onDismissRequest,
            cityLocalizationText,
            regions,
            onCityChanged
        )
    }
}

@Composable
fun OrderButton(
    priceText: String, priceHelperText: String,
    price: Int?, orderNumber: String, onStartProcessClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is applied before and after background: the first gives a 16dp outer margin, and
        // the second insets the text inside the rounded background.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(color = AppTheme.colors.background.defaultColor, AppTheme.shapes.medium)
                .padding(
                    vertical = 12.dp,
                    horizontal = 16.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 makes the label fill the free width, pushing the amount to the end of the
            // row.
            Text(
                text = priceText,
                modifier = Modifier.weight(1f)
            )

            // Shown amount includes a fixed surcharge of 500
            Text(text = "${(price ?: 0).plus(500)} \u20b8", style = AppTheme.text.body)
        }
        Text(
            text = priceHelperText,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            style = AppTheme.text.caption,
            color = AppTheme.colors.label.secondary
        )

        // The shadow and zIndex 2 draw this surface above neighbouring content, keeping the order
        // button visually raised.
        Surface(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .shadow(elevation = 4.dp, shape = AppTheme.shapes.small)
                .zIndex(2f),
            color = AppTheme.colors.surface.onLevel.lvl1.defaultColor
        ) {
            OrderButtonContent(orderNumber, onStartProcessClicked)
        }
    }
}
