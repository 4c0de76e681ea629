/*
 * Builds the traffic exchange screen. ExchangeContent reads the component's state and error and
 * holds a lower bound in minLimit that resets when the exchange type changes. It derives three
 * remembered states from minLimit and the current state, and hands them to ExchangeDetails and the
 * bottom bar, where they are read. The smaller composables draw a title, an info row with an
 * optional value pill, an illustrated error block and a thin wrapper around the circular selector.
 */
package io

import Y2.a
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import exchange.ExchangeTrafficBaseComponent
import f0.b
import app.designsystem.illustrations.PaymentErrorIllustration
import permissions.Permission
import scaffold.Scaffold
import balance.exchange.ui.CircularGigabyteSelector
import app.designsystem.text.Text
import theme.AppTheme

/**
 * Shows the title in all the width left over. Only when gigabyte is non-null does it add a tinted
 * pill joining digit, unit and gigabyte with spaces; for example "5", "GB" and "left" give "5 GB
 * left".
 */
@Composable
fun AvailableExchangeInfo(
    digit: State<String>,
    title: String,
    gigabyte: String?,
    unit: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(modifier = Modifier.weight(1f), text = title, style = AppTheme.typography.body2)
        // A null gigabyte hides the pill entirely. Reading digit.value inside it ties the
        // recomposition of the pill to that State.
        gigabyte?.let {
            Text(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.surface.secondary.base.color,
                        shape = AppTheme.shapes.small
                    )
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                text = "${digit.value} $unit $it",
                style = AppTheme.typography.body2Semibold
            )
        }
    }
}

/**
 * Stacks a 120dp payment-error illustration, the title and the subtitle, centred with 2dp between
 * them.
 */
@Composable
fun ErrorTextBlock(title: String, subtitle: String?, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        b(PaymentErrorIllustration.getPaymentError(currentComposer), null, Modifier.size(120.dp))
        Text(text = title, style = AppTheme.typography.body2Semibold)
        Text(
            text = subtitle,
            style = AppTheme.typography.caption,
        )
    }
}

/**
 * Screen entry point. The scaffold top bar gets the error and a clear callback, and the body lays
 * out the details, the animated error block and the two-button bar in a 24dp-spaced column.
 */
@Composable
internal fun ExchangeContent(component: ExchangeTrafficBaseComponent, modifier: Modifier) {
    val state by component.state.a()
    val error by component.errorState.a()
    val type = state.exchangeType

    // Recreated with 0 whenever the exchange type changes
    val minLimit = remember(type.ordinal) { mutableIntStateOf(0) }

    // Keyed on state, so it is recomputed for every new state object. INTERNET takes minutes with
    // a fallback of 10, and CALLS takes gigabytes with a fallback of 1, whenever the rate model or
    // that field is null.
    val maxCount = remember(state) {
        when (type) {
            Permission.INTERNET -> state.exchangeRateModel?.minutes ?: 10
            Permission.CALLS -> state.exchangeRateModel?.gigabytes ?: 1
        }
    }

    // Not remembered, so it is re-read on each recomposition. It falls back to 1 when the rate
    // model or its gigabytes are missing.
    val maxValueForTuple = state.exchangeRateModel?.gigabytes ?: 1

    // The state key matters because derivedStateOf captures state and maxValueForTuple in its
    // lambda. Without the key, the first state would be used forever.
    val mainTriple: State<Triple<Int, Int, Int>> = remember(state) {
        derivedStateOf {
            activeContentTriple(
                minLimit = minLimit,
                maxValueForSelector = maxValueForTuple,
                state = state
            )
        }
    }

    // Falls back to 10 when minutes are unavailable. It is captured by both the section triple and
    // the helpers below.
    val maxMinutes = state.exchangeRateModel?.minutes ?: 10

    val mainSectionTriple: State<Triple<Int, Int, Int>> = remember(state) {
        derivedStateOf {
            gigabytesTriple(
                minLimit = minLimit,
                maxMinutes = maxMinutes,
                state = state
            )
        }
    }

    // Wraps HelpersProvider in a derived State, so the bottom bar reads the conditions only when
    // it needs them, and they are rebuilt for each new state.
    val conditionsState = remember(state) {
        derivedStateOf(
            calculation = {
                HelpersProvider(
                    minLimit = minLimit,
                    maxMinutes = maxMinutes,
                    state = state,
                )
            },
        )
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            ExchangeTopBar(
                error = error,
                clearErrorCallback = component::clearError
            )
        },
        content = { scaffoldPadding ->
            Column(
                modifier = Modifier
                    .padding(scaffoldPadding)
                    .padding(top = 16.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {

                // Gets both the mutable minLimit and the states derived from it, so changes made
                // through minLimit can flow back into the triples.
                ExchangeDetails(
                    state = state,
                    minLimit = minLimit,
                    mainTriple = mainTriple,
                    mainSectionTriple = mainSectionTriple,
                    maxMinutes = maxMinutes,
                    maxCount = maxCount,
                    maxValueForSelector = maxValueForTuple
                )

                // The block stays composed while the exit animation runs, so it keeps showing the
                // last non-null error; the double-bang assumes a non-null error carries a non-null
                // title.
                AnimatedVisibility(visible = error != null) {
                    val lastError = remember { mutableStateOf(error) }
                    error?.let { lastError.value = it }
                    lastError.value?.let { shown ->
                        ErrorTextBlock(
                            title = shown.title!!,
                            subtitle = shown.subtitle
                        )
                    }
                }

                // Gets conditions as a State object rather than a value, and the component for its
                // actions.
                ExchangeTwoButtonBottomBar(
                    state = state,
                    conditions = conditionsState,
                    component = component
                )
            }
        }
    )
}

/**
 * The padding comes before fillMaxWidth, so the text spans the full width inside the 16dp side
 * insets.
 */
@Composable
fun ExchangeTitleSection(title: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)
            .fillMaxWidth(),
        text = title,
        style = InitiumTheme.typography.subtitle1
    )
}

/**
 * Passes every argument straight to CircularGigabyteSelector. digitValue becomes its initialValue,
 * and onDigitChanged receives its text changes as Int.
 */
@Composable
fun GigabyteSelectorSection(
    digitValue: State<String>,
    bytesTitle: String,
    heightDp: Int,
    onDigitChanged: (Int) -> Unit,
    modifier: Modifier,
    maxValue: Int
) {
    CircularGigabyteSelector(
        initialValue = digitValue,
        title = bytesTitle,
        heightDp = heightDp,
        onTextChange = onDigitChanged,
        modifier = modifier,
        maxValue = maxValue
    )
}
