package chooseCity

import H9.T8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import ui.divider.Divider
import my.beeline.hub.designsystem.foundation.InitiumTheme
import geolocation.CityGeolocationComponent
import androidx.compose.foundation.layout.PaddingValues as e0_2
import l0.m_2
import chooseCity.CityListContent
import outlines.CompositeKeyHashUpdates
import app.designsystem.text.Text

class ChooseCityContentLambda(
    val cityState: MutableState<CityGeolocationComponent.State>,
    val params: ChooseCityParams,
) : (e0_2, Composer, Int) -> Unit {
    override fun invoke(innerPadding: e0_2, composer: Composer, changed: Int) {
        // Bits 0x11 of changed equal 16 only when the padding argument is unchanged; with a
        // skipping composer the whole body is reused.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events bracket the body only while a trace is recording; start and end must
            // stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -366571897,
                    changed,
                    -1,
                    "com.example.app.feature.geolocation.presentation.components.ChooseCityContent.<anonymous> (ChooseCityContent.kt:76)"
                )
            }
            val modifier = Modifier
            val fillModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
            val largeSpacing = 16f
            val columnModifier = androidx.compose.foundation.layout.e_2.h(fillModifier, largeSpacing, 0.0f, 2)
            val measurePolicy = m_2.a(l0.b_2.c, R0.c_2.a_2.m, composer, 0)
            val compositeKeyHash = T8_2.n(composer)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeFactory = q1.g_2.a_2.b_5
            // An applier is required before nodes can be created or reused.
            if (composer.applier == null) {
                T8_2.p()
            }
            // Column layout node: create it while inserting, otherwise reuse the existing one
            composer.startReusableNode()
            // A new node is created only on first insertion; recomposition reuses the existing
            // one.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<q1.g_2>(composer).set(measurePolicy, q1.g_2.a_2.g_4)
            Updater<q1.g_2>(composer).set(localMap, q1.g_2.a_2.f_4)
            val setCompositeKeyHash = q1.g_2.a_2.j
            // The key hash is written on insertion or when it differs from the remembered one,
            // avoiding redundant node updates.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<q1.g_2>(composer).set(materializedModifier, q1.g_2.a_2.d_4)
            val params = params
            val searchQuery = params.searchQuery
            val state = cityState
            val searchPlaceholder = state.value.content.searchPlaceholder
            val searchModifier = androidx.compose.foundation.layout.e_2.j(
                androidx.compose.foundation.layout.f_2.e(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 24f, 7
            )
            // Search field has zero top, start and end padding and 24 at the bottom.
            ChooseCitySearchField(searchQuery, params.onSearchChange, searchPlaceholder, searchModifier, composer, 3072)
            val selectedCityLabel = state.value.content.selectedCityLabel
            val labelStyle = InitiumTheme.typography(composer, 0).labelStyle
            val foregroundColors = InitiumTheme.colors(composer, 0).foreground
            val smallSpacing = 2f
            Text(
                selectedCityLabel,
                androidx.compose.foundation.layout.e_2.j(modifier, smallSpacing, 0.0f, smallSpacing, smallSpacing, 2),
                foregroundColors.secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                composer, 0, 0, 65528
            )
            val selectedCity = params.selectedCity
            // A null selected city renders as an empty text instead of failing.
            val selectedCityText = selectedCity ?: ""
            val valueStyle = InitiumTheme.typography(composer, 0).valueStyle
            Text(
                selectedCityText,
                androidx.compose.foundation.layout.e_2.j(modifier, smallSpacing, 0.0f, smallSpacing, largeSpacing, 2),
                0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle,
                composer, 0, 0, 65532
            )
            // Separates the selected city block from the list below it.
            Divider(0.0f, 0, 7, 0L, composer, null)
            val listModifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.layout.f_2.d(modifier, 1.0f), smallSpacing, 0.0f, 2
            )
            // Pads the list vertically by 16 at top and bottom.
            val contentPadding = androidx.compose.foundation.layout.e_2.a(0.0f, largeSpacing, 1)
            // Remembered list content, rebuilt when the params instance changes
            composer.startReplaceGroup(5004770)
            // Content is rebuilt whenever a different params instance arrives, so a new query or
            // cities reach the list.
            val paramsChanged = composer.changedInstance(params)
            var content = composer.rememberedValue()
            if (paramsChanged || content == Composer.Empty) {
                content = CityListContent(23, params)
                composer.updateRememberedValue(content)
            }
            // The remembered value is always a CityListContent here, so the cast holds.
            @Suppress("UNCHECKED_CAST")
            val listContent = content as Function1<Any?, Unit>
            composer.endReplaceGroup()
            n0.e_2.a(listModifier, null, contentPadding, false, null, null, null, false, null, listContent, composer, 390, 506)
            // Closes the column node opened by startReusableNode; must match it.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
