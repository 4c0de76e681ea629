/*
 * Draws the screen for choosing a server environment: a top bar with a back icon, a scrolling list
 * of URL options for every environment, two extra text rows, and a reload button at the bottom.
 * The composable holds no state of its own. It renders the EnvironmentViewModel.State it is given
 * and passes every tap or edit back through the callbacks, so a change only shows after the caller
 * supplies a new state. The preview fills the same composable with sample data.
 */
package my.beeline.hub.ui.environment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.AppButton
import my.beeline.hub.designsystem.component.AppButtonSizeLarge
import my.beeline.hub.designsystem.component.AppTopBarNavigationIcon
import my.beeline.hub.designsystem.component.AppTopBarTitle
import my.beeline.hub.designsystem.component.LargeTopAppBar
import my.beeline.hub.designsystem.component.ScreenPreview
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.LocalHubColor
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.environment.model.EnvironmentOption
import my.beeline.hub.ui.environment.component.EnvironmentInput

/**
 * Stateless screen body: each callback gets the EnvironmentUiModel the row came from, so the
 * caller can tell which environment an option or URL edit belongs to.
 */
@Composable
private fun Content(
    state: EnvironmentViewModel.State,
    onSelect: (EnvironmentUiModel, EnvironmentOption) -> Unit,
    onCustomUrlChange: (EnvironmentUiModel, String) -> Unit,
    onBack: () -> Unit,
    onReload: () -> Unit,
) {
    // The padding the Scaffold hands to its content is applied to the LazyColumn so that the first
    // and last rows are not hidden behind the top bar or the reload button.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            LargeTopAppBar(
                title = {
                    AppTopBarTitle(title = stringResource(R.string.label_environment))
                },
                backgroundColor = LocalHubColor.current.background.layer.floating.secondary,
                elevation = 0.dp,
                navigationIcon = {
                    AppTopBarNavigationIcon(onClick = onBack)
                }
            )
        },
        content = { padding ->
            LazyColumn(
                modifier = Modifier.padding(paddingValues = padding),
                contentPadding = PaddingValues(all = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each model adds its own run of rows to the same list, so options from all
                // environments appear one after another in the order of state.environments,
                // with no header between them.
                state.environments.forEach { model ->
                    items(model.environment.options) { option ->
                        when (option) {
                            is EnvironmentOption.Predefined -> {
                                // Predefined options are read-only rows. A row is marked selected
                                // when the option is equal (==) to model.selectedOption, so at
                                // most the matching entries of each model are highlighted.
                                EnvironmentInput(
                                    label = option.name,
                                    value = option.url,
                                    isSelected = option == model.selectedOption,
                                    onClick = { onSelect(model, option) },
                                    isEditable = false,
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                            // Custom is matched by value rather than by type, so it is handled as
                            // a single shared case; its URL text comes from the model, not from
                            // the option.
                            EnvironmentOption.Custom -> {
                                // An edit first reports onSelect and then onCustomUrlChange, so
                                // typing into the custom field also makes it the selected option
                                // before the new text is passed on.
                                EnvironmentInput(
                                    label = "Custom",
                                    value = model.customUrl,
                                    isSelected = option == model.selectedOption,
                                    onClick = { onSelect(model, option) },
                                    isEditable = true,
                                    hint = model.customUrlHint,
                                    isError = model.isError,
                                    onValueChange = {
                                        onSelect(model, option)
                                        onCustomUrlChange(model, it)
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                        }
                    }
                }
                // Called after the forEach, so the two tool rows always come after the option rows
                // of every environment.
                toolItems()
            }
        },
        bottomBar = {
            AppButton(
                text = stringResource(R.string.button_environment_reload),
                onClick = onReload,
                modifier = Modifier.padding(
                    start = 4.dp,
                    end = 4.dp,
                    bottom = 4.dp,
                    top = 8.dp
                ).fillMaxWidth(),
                size = AppButtonSizeLarge,
            )
        }
    )
}

/**
 * Adds two fixed, plain-text rows to the end of the list, each as its own lazy item.
 */
private fun LazyListScope.toolItems() {
    item {
        ClickableItem(text = "Tools", onClick = {})
    }
    item {
        ClickableItem(text = "Logs", onClick = {})
    }
}

/**
 * clickable comes before padding in the modifier chain, so the whole padded, full-width area
 * reacts to taps, not only the text.
 */
@Composable
private fun ClickableItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Text(text = text)
    }
}

/**
 * The sample strings are "longToken" (9 chars) repeated 5 × 5 = 25 times, giving 225 characters.
 * This shows how very long URLs and hints lay out in the rows.
 */
@ScreenPreview
@Composable
private fun ContentPreview(){
    InitiumTheme {
        Content(
            state = EnvironmentViewModel.State(
                environments = listOf(
                    EnvironmentUiModel(
                        environment = Environment.Dev,
                        selectedOption = EnvironmentOption.Predefined("dev", "longToken".repeat(5).repeat(5)),
                        customUrl = "longToken".repeat(5).repeat(5),
                        customUrlHint = "longToken".repeat(5).repeat(5),
                    ),
                    EnvironmentUiModel(
                        environment = Environment.Prod,
                        selectedOption = EnvironmentOption.Predefined("dev", "longToken".repeat(5).repeat(5)),
                        customUrl = "longToken".repeat(5).repeat(5),
                        customUrlHint = "longToken".repeat(5).repeat(5),
                    ),
                )
            ),
            onSelect = { _, _ ->},
            onCustomUrlChange = { _, _ ->},
            onBack = {},
            onReload = {}
        )
    }
}
