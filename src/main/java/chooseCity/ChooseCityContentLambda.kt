/*
 * Renders the city picker's body inside a scaffold content slot. invoke receives the inner padding
 * and composer and skips when the change flags allow it. Otherwise it reads the current
 * geolocation state and passes it, with the params, to ChooseCityBody. ChooseCityBody stacks a
 * search bar, a caption, the selected city, a divider and a lazy list; tapping a row passes that
 * row's city to params.onCitySelect.
 */
package chooseCity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.divider.Divider
import my.beeline.hub.designsystem.foundation.InitiumTheme
import geolocation.CityGeolocationComponent
import app.designsystem.text.Text

/**
 * The city picker's scaffold content: the search field, the selected city under its label, a
 * divider and the list of cities. Written as a Compose lambda (the decompiled body called the
 * layout and list internals under R8 names).
 */
class ChooseCityContentLambda(
    val cityState: State<CityGeolocationComponent.State>,
    val params: ChooseCityParams,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // Skips only when the masked flags equal 16 and the composer permits skipping; for
        // example, changed = 18 masks to 16 and can skip, while changed = 17 masks to 17 and
        // always recomposes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is recording, and the start here pairs
            // with the end below.
            if (isTraceInProgress()) {
                traceEventStart(
                    -366571897,
                    changed,
                    -1,
                    "com.example.app.feature.geolocation.presentation.components.ChooseCityContent.<anonymous> (ChooseCityContent.kt:76)"
                )
            }
            // invoke is not composable itself, so the body runs as a composable lambda on this
            // composer.
            val body: @Composable () -> Unit = { ChooseCityBody(cityState.value, params) }
            // The cast exposes the (Composer, Int) form, so the body can be called on this
            // composer; the 0 supplies no change flags.
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/**
 * The state supplies only localized strings, while the query, selection, list and callbacks all
 * come from params.
 */
@Composable
private fun ChooseCityBody(state: CityGeolocationComponent.State, params: ChooseCityParams) {
    // Each child builds its own chain from this empty Modifier, so no padding leaks between
    // siblings.
    val modifier = Modifier
    val largeSpacing = 16.dp
    val smallSpacing = 2.dp
    Column(modifier.fillMaxSize().padding(horizontal = largeSpacing)) {
        // Passes the current query, the change callback and the localized placeholder; the
        // trailing 0 gives no change flags.
        ChooseCityComponentsKt.SearchBar(
            params.searchQuery,
            params.onSearchChange,
            state.localizationText.selectCitySearchPlaceholder,
            modifier.fillMaxWidth().padding(bottom = 24.dp),
            currentComposer,
            0
        )
        Text(
            state.localizationText.selectCitySelected,
            modifier.padding(start = smallSpacing, end = smallSpacing, bottom = smallSpacing),
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.caption,
        )
        // A null selectedCity shows as an empty line, which keeps the label and the spacing below
        // it in place.
        Text(
            params.selectedCity ?: "",
            modifier.padding(start = smallSpacing, end = smallSpacing, bottom = largeSpacing),
            style = InitiumTheme.typography.body1,
        )
        Divider()
        LazyColumn(
            modifier.fillMaxSize().padding(horizontal = smallSpacing),
            contentPadding = PaddingValues(vertical = largeSpacing),
        ) {
            // A null list renders no rows; each row's click lambda captures its own city string,
            // so a tap reports exactly that entry.
            items(params.cities ?: emptyList<String>()) { city ->
                Text(
                    city,
                    Modifier.fillMaxWidth().clickable { params.onCitySelect(city) }.padding(vertical = 12.dp),
                    style = InitiumTheme.typography.body1,
                )
            }
        }
    }
}
