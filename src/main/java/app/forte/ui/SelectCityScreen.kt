/*
 * Lays out the city picker as a column: a header row with the back button and title, the
 * single-line search field, and a scrolling list of the cities found. The screen keeps no state of
 * its own. The query and results both come from the caller, and each keystroke goes out through
 * onSearch. The list therefore changes only when the caller passes new results.
 */
package app.forte.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.region.ServiceRegionEntity
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The region choice the card sign-in asks for: the back arrow and title ([SelectCityComposables]),
 * the search field and the cities found; a tap on a city picks its id.
 */
@Composable
fun SelectCityScreen(
    results: ImmutableList<ServiceRegionEntity>,
    onSearch: (String) -> Unit,
    onBack: () -> Unit,
    onSelectCity: (Long?) -> Unit,
    searchQuery: String,
    modifier: Modifier?,
) {
    // A null modifier falls back to a bare Modifier, so the column still fills the screen.
    Column(modifier = (modifier ?: Modifier).fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The arrow is drawn inside the icon button, so a tap anywhere on the button calls
            // onBack.
            InitiumIconButton(onClick = onBack) { SelectCityComposables.backIcon.invoke(currentComposer, 0) }
            SelectCityComposables.title.invoke(currentComposer, 0)
        }
        // The field shows exactly the searchQuery it is given, so the typed text appears only once
        // the caller passes the new query back.
        InitiumTextField(
            value = searchQuery,
            onValueChange = onSearch,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            singleLine = true,
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A null list inside results shows as an empty list. A tap on a row hands that city's
            // id to onSelectCity.
            items(results.value.orEmpty()) { city ->
                Text(
                    text = city.cityName,
                    modifier = Modifier.fillMaxWidth().clickable { onSelectCity(city.id) }.padding(16.dp),
                    color = InitiumTheme.colors.textColors.primary,
                    style = InitiumTheme.typography.subtitle1,
                )
            }
        }
    }
}
