/*
 * Draws the onboarding language picker and, in the component-backed overload, wires it to a
 * component's state and language-change events. The component overload collects the component's
 * state and renders it through the stateless overload, which lays out a bottom bar with a title, a
 * summary and one button per language above a centred spinner or splash image with a welcome line.
 * Language clicks go back to the component's selectLanguage, and each value on the component's
 * loadingFlow makes the hosting activity recreate itself.
 */
package onboarding.languagechooser

import my.beeline.hub.R
import android.app.Activity
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.designsystem.progressindicator.CircularProgressIndicator
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import androidx.compose.runtime.collectAsState
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.Text
import onboarding.languagechooser.LanguageChooserComponent.Language
import onboarding.languagechooser.LanguageChooserComponent.State
import scaffold.Scaffold

@Composable
internal fun LanguageChooserContent(
    component: DefaultLanguageChooserComponent,
    modifier: Modifier,
) {
    // Each new State from the component triggers recomposition with the updated value.
    val state by component.state.collectAsState()
    val context = LocalContext.current
    // Keyed on Unit, so the collection starts once when this composable enters composition and is
    // cancelled when it leaves, not on every recomposition.
    LaunchedEffect(Unit) {
        component.loadingFlow.collect { languageCode ->
            val activity = context as? Activity ?: return@collect
            // Recreation only runs on API 24 and above; on older devices an emission has no
            // visible effect here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.recreate()
            }
        }
    }
    // The stateless overload receives selectLanguage as its click handler, so it stays previewable
    // without a component.
    LanguageChooserContent(state = state, onLanguageClick = component::selectLanguage, modifier = modifier)
}

/**
 * The opt-in covers testTagsAsResourceId used on the bottom bar.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LanguageChooserContent(
    state: State,
    onLanguageClick: (Language) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = InitiumTheme.colors
    Scaffold(
        modifier = modifier,
        containerColor = colors.backgroundColors.secondary,
        bottomBar = {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 24.dp,
                    )
                    .fillMaxWidth()
                    .semantics { testTagsAsResourceId = true },
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Title and summary come from the state's Localization, which the view model
                    // fills from hard-coded strings chosen by language rather than from Android
                    // string resources.
                    LanguageChooserSingletons.titleText(state.localization.chooseLanguageTitle)

                    LanguageChooserSingletons.colorText(state.localization.chooseLanguageSummary)
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Buttons follow the order of state.languages; an empty list renders no
                    // buttons and leaves only the texts.
                    state.languages.forEach { language ->
                        InitiumStandardButton(
                            text = language.title,
                            onClick = { onLanguageClick(language) },
                            modifier = Modifier.fillMaxWidth(),
                            colors = InitiumButtonDefaults.Colors.secondary(),
                        )
                    }
                }
            }
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The fixed 64dp box keeps the layout height the same when the content swaps
                // between the spinner and the image.
                Box(
                    modifier = Modifier.height(64.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    when {
                        // While loading, the spinner replaces the splash image in the same slot.
                        state.isLoading -> {
                            CircularProgressIndicator()
                        }

                        else -> {
                            Image(
                                painter = painterResource(id = R.drawable.ic_splash_floating),
                                contentDescription = null,
                                modifier = Modifier.fillMaxHeight()
                            )
                        }
                    }
                }
                // The welcome line sits under the spinner or image, in the localized language.
                LanguageChooserSingletons.bodyText(state.localization.welcomeTitle)
            }
        }
    }
}
