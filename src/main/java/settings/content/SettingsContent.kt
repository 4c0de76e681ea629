/*
 * Renders the settings screen: a tab pager inside a modal bottom sheet that lists the languages to
 * pick from. SettingsContent reads UI state from the component's state flow and passes tab
 * drawing, logout confirmation and language choice back to the component. Two effects keep the
 * sheet in step with component events: one opens it when asked, the other closes it and recreates
 * the activity after a language change. The smaller composables draw the language rows, the logout
 * row and the logout confirm alert, and they only raise callbacks.
 */
package settings.content

import app.ui.button.InitiumAlertButton
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.collectAsState
import app.compose3.InitiumTextAlert
import app.designsystem.icons.CheckDefaultOutlinedIcon
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.launch
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.data.models.settings.Language
import theme.AppTheme
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.Text
import designsystem.icon.Icon

/**
 * Top-level screen that owns the pager, sheet, snackbar and logout-dialog state and hands them to
 * SettingsTabsContent.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SettingsContent(
    component: SettingsContentComponent,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val state by component.uiStateFlow.collectAsState()
    val tabs = state.settingsTabs
    // The page count is a lambda, so the pager reads tabs.size each time it needs it and follows
    // later changes to the tab list.
    val pagerState = rememberPagerState { tabs.size }
    val scope = rememberCoroutineScope()
    val snackbarState = remember { SnackbarHostState() }
    // With skipHalfExpanded the sheet is either hidden or fully expanded, and show() goes straight
    // to full height.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // Saved state, so an open logout dialog stays open across configuration changes and the
    // activity recreate below.
    val showLogoutDialog = rememberSaveable { mutableStateOf(false) }

    // Each emission opens the sheet. show() suspends until the animation ends, so events that come
    // in meanwhile wait their turn in this collector.
    LaunchedEffect(Unit) {
        component.languageDialogFlow.collect { sheetState.show() }
    }
    LaunchedEffect(Unit) {
        // The sheet is hidden before the activity is recreated. If the context is not an Activity,
        // the cast gives null, nothing is recreated, and only the sheet closes.
        component.languageChangedFlow.collect {
            sheetState.hide()
            (context as? Activity)?.recreate()
        }
    }
    if (state.isError) {
        // Keyed on Unit, so the snackbar is shown once while isError stays true. A new
        // message alone does not show it again. The flag has to go false and then true to restart
        // the effect.
        LaunchedEffect(Unit) {
            snackbarState.showSnackbar(state.localization.errorText)
        }
    }

    // The sheet content is composed even while hidden, so its title and language list follow state
    // changes.
    ModalBottomSheetLayout(
        sheetContent = {
            SelectLanguageSheetContent(
                title = state.localization.selectLanguageText,
                selectedLanguage = state.currentLanguage,
                languages = ImmutableList(state.availableLanguages),
                onLanguageSelected = component::onLanguageSelected,
            )
        },
        modifier = modifier,
        sheetState = sheetState,
    ) {
        SettingsTabsContent(
            tabs = tabs,
            pagerState = pagerState,
            state = state,
            snackbarState = snackbarState,
            showLogoutDialog = showLogoutDialog,
            onTabClick = { page -> scope.launch { pagerState.animateScrollToPage(page) } },
            onLogoutConfirm = { component.onLogoutConfirmed(context) },
            tabContent = { tab -> component.TabContent(tab, snackbarState, tabs.size) },
        )
    }
}

@Composable
internal fun SelectLanguageSheetContent(
    title: String,
    selectedLanguage: Language?,
    languages: ImmutableList<Language>,
    modifier: Modifier = Modifier,
    onLanguageSelected: (Language) -> Unit
) {
    Column(modifier) {
        Text(
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp),
            text = title,
            style = InitiumTheme.typography.subtitle1
        )
        LazyColumn(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // A null list inside the wrapper gives an empty sheet body rather than a crash.
            items(languages.value.orEmpty()) { item ->
                AvailableLanguage(
                    language = item,
                    modifier = Modifier.clickable {
                        // Reselecting the current language is ignored, so no languageChangedFlow event
                        // and no activity recreate happen for a no-op choice.
                        if (item != selectedLanguage) onLanguageSelected(item)
                    },
                )
            }
        }
    }
}

@Composable
internal fun LogoutBlock(
    text: String,
    modifier: Modifier = Modifier,
    onLogoutClick: () -> Unit,
) {
    // The background comes before clickable in the chain, so the click indication draws on top of
    // the background colour.
    Row(
        modifier = modifier
            .background(color = AppTheme.colors.background.defaultColor, shape = RectangleShape)
            .clickable { onLogoutClick() },
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            text = text,
            color = AppTheme.colors.label.negative,
            style = AppTheme.typography.body1,
        )
    }
}

@Composable
internal fun LogoutAlertDialog(
    description: String,
    dismissActionText: String,
    positiveButtonText: String,
    onPositiveButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    onNegativeButtonClick: () -> Unit,
) {
    // The dismiss button is placed before the positive one. Only the callbacks decide what each
    // button does.
    InitiumTextAlert(
        buttons = {
            InitiumAlertButton(text = dismissActionText, onClick = onNegativeButtonClick)
            InitiumAlertButton(text = positiveButtonText, onClick = onPositiveButtonClick)
        },
        modifier = modifier,
        text = description,
    )
}

@Composable
internal fun AvailableLanguage(
    language: Language,
    modifier: Modifier = Modifier,
) {
    // A missing name shows as an empty label, but the row still appears and can still be clicked.
    val languageTitle = language.name ?: ""
    Column(modifier) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
                text = languageTitle,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body1,
            )

            // The weighted spacer takes the free width in the row and pushes the check icon to the
            // end.
            Spacer(Modifier.weight(1f))

            // The checkmark follows the item's own selected flag, while the sheet's reselect check
            // compares the item with selectedLanguage, so the two are derived separately.
            if (language.selected) {
                Icon(
                    modifier = Modifier.padding(end = 16.dp),
                    painter = CheckDefaultOutlinedIcon.getCheckDefaultOutlined(currentComposer),
                    contentDescription = null,
                    tint = AppTheme.colors.brand.primary.bright,
                )
            }
        }
    }
}
