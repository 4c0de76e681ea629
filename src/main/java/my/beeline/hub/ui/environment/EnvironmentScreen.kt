/*
 * Renders the environment settings from the view model's state flow and sends every user action
 * back to the view model; the composable keeps no state of its own. The view model signals a
 * finished save on reloadFlow, and this screen turns that signal into an app restart through the
 * fragment's context.
 */
package my.beeline.hub.ui.environment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.environment.model.EnvironmentOption
import my.beeline.hub.ui.environment.component.EnvironmentInput
import my.beeline.hub.utils.PackageUtils

/**
 * Each environment's options under its name, the URL field of a selected Custom option, and a
 * button that saves every choice; after a save the app restarts so that the new URLs are read.
 */
@Composable
fun EnvironmentScreen(viewModel: EnvironmentViewModel, fragment: Fragment) {
    val state by viewModel.state.collectAsState()
    // Because the effect is keyed on the view model, the collector starts once and restarts only
    // if a different view model is passed; it stops when the screen leaves composition.
    LaunchedEffect(viewModel) {
        // requireContext throws if the fragment is no longer attached when a reload arrives.
        viewModel.reloadFlow.collect { PackageUtils.restartDefaultActivity(fragment.requireContext()) }
    }
    Column(Modifier.fillMaxSize()) {
        InitiumTopAppBar(
            title = { Text(stringResource(R.string.label_environment)) },
            navigationIcon = {
                IconButton(onClick = viewModel::onBackClicked) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
        // The list takes the height left after the top bar and the save button, so the button
        // stays at the bottom.
        LazyColumn(Modifier.weight(1f)) {
            // Each environment adds a header item followed by one item per option, all in a single
            // lazy list.
            state.environments.forEach { model ->
                item {
                    Text(model.environment.name, Modifier.padding(16.dp), style = InitiumTheme.typography.h4)
                }
                items(model.environment.options) { option ->
                    val isChecked = option == model.selectedOption
                    // An option is checked when it equals the selected one. Only a checked Custom
                    // option is editable, and its field shows the typed customUrl with the
                    // environment's hint and error flag. A predefined option shows its fixed URL.
                    EnvironmentInput(
                        title = option.name,
                        text = when (option) {
                            is EnvironmentOption.Predefined -> option.url
                            is EnvironmentOption.Custom -> model.customUrl
                        },
                        isEditing = isChecked && option is EnvironmentOption.Custom,
                        isChecked = isChecked,
                        onCheckedChange = { viewModel.onCheckedChange(model.environment, option) },
                        modifier = Modifier.fillMaxWidth(),
                        onTextChange = { viewModel.onCustomTextChange(model.environment, it) },
                        placeholder = model.customUrlHint,
                        isError = model.isError,
                    )
                }
            }
        }
        InitiumStandardButton(
            text = stringResource(R.string.button_environment_reload),
            onClick = viewModel::onSaveClicked,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}
