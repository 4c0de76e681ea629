/*
 * Shows the dashboard's contact-number card, drawing loading state and content from the weldeTec
 * state flow on the given DashboardComponent. While that state reports loading, CrossfadeComponent
 * is handed true and a fixed-height shimmer placeholder is drawn. Otherwise the contact number
 * from the state's content goes to ContactNumberRow. That row picks its trailing control based on
 * whether a number is present. Every tap target in the row calls the same onClick supplied by the
 * caller.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.dashboard.di.DashboardComponent

@Composable
fun DashboardContactNumber(
    component: DashboardComponent,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    manager: LocalizationManager = EmptyLocalizationManager()
) {

    // The loading flag and the full state are each read through their own lifecycle-aware
    // collection of the same flow; the loading flag picks which branch CrossfadeComponent draws.
    val isLoading = component.weldeTec.state.collectAsStateWithLifecycle().value.isLoading

    val state by component.weldeTec.state.collectAsStateWithLifecycle()

    CrossfadeComponent(isLoading) { loading ->
        if (loading) {
            Row(modifier = modifier) {
                DashboardContactNumberShimmer()
            }
        } else {
            // Missing content or a missing number both become an empty string, which
            // ContactNumberRow treats like null and so shows the add button.
            ContactNumberRow(
                    modifier,
                    state.content?.contactNumber ?: "",
                    onClick,
                    manager
            )
        }
    }


}

@Composable
private fun ContactNumberRow(
        modifier: Modifier = Modifier,
        contactNumber: String? = null,
        onClick: () -> Unit = {},
        manager: LocalizationManager = EmptyLocalizationManager()
) {

    Row(
            modifier = modifier
                .clickable(onClick = onClick)
                .clip(InitiumTheme.shapes.medium)
                .background(InitiumTheme.colors.backgroundColors.primary)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1f lets the text column take all width left after the trailing button or
        // icon, which keeps its own size.
        Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.Top
        ) {
            Text(
                    text = manager.getString("fixed_internet_personalization_contact_number"),
                    style = InitiumTheme.typography.subtitle1Medium
            )

            Text(
                    text = contactNumber ?: "",
                    style = InitiumTheme.typography.body2
            )
        }

        // Null or empty shows the localized add button, while any non-empty number shows a chevron
        // icon; both call onClick.
        if (contactNumber.isNullOrEmpty()) {
            InitiumStandardButton(manager.getString("fixed_internet_personalization_add_contact_number"), { onClick() })
        } else {
            Icon(
                    modifier = Modifier.clickable { onClick() },
                    painter = painterResource(id = R.drawable.ic_arrow_right_black_24),
                    contentDescription = "contact number chevron"
            )
        }

    }
}

@Preview
@Composable
private fun DashboardContactNumberEmptyPreview() {
    // With contactNumber left at its null default, this preview renders the add-button variant.
    ContactNumberRow(Modifier
        .fillMaxWidth()
        .padding(16.dp)
    )
}

@Preview
@Composable
private fun DashboardContactNumberPreview() {
    // A non-empty number here renders the chevron variant instead of the add button.
    ContactNumberRow(Modifier
        .fillMaxWidth()
        .padding(16.dp),
            contactNumber = "+ 7 777 777 77 77"
    )
}

@Composable
private fun DashboardContactNumberShimmer(modifier: Modifier = Modifier) {
    // The placeholder is 64dp tall and fills the available width, and any caller modifier is
    // applied before those sizes.
    Box(
            modifier = modifier
                .height(64.dp)
                .fillMaxWidth()
                .shimmer()

    )
}
