/*
 * Renders a titled list of melody rows with an optional "show more" button, plus a shimmer
 * placeholder for loading. MelodiesLayout trims the list to DEFAULT_VISIBLE_MELODIES unless
 * showAll is set. It pairs at most the one row whose id matches ActiveMelodyData with that
 * melody's state, and passes play and more-button clicks up through callbacks. The previews wrap
 * both layouts in InitiumTheme.
 */
package my.beeline.hub.hitter.ui.composeElements.melodies

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.hitter.models.melodies.ActiveMelodyData
import my.beeline.hub.hitter.models.melodies.Melodies
import my.beeline.hub.hitter.models.melodies.MelodyState

/**
 * Cap on rows shown before the more button appears; with ten items, only the first six are drawn.
 */
const val DEFAULT_VISIBLE_MELODIES = 6

/**
 * Preview sample with ten rows, more than the cap, so the preview shows six rows and the button.
 */
val testMelodies = Melodies(
    title = "Список треков",
    items = List(10) { testMelody },
    moreButtonText = "Показать еще"
)

/**
 * Отображает заголовок и список мелодий. Если [showAll] не задан и мелодий больше
 * [DEFAULT_VISIBLE_MELODIES], показываются только первые из них и кнопка для показа остальных.
 */
@Composable
fun MelodiesLayout(
    melodies: Melodies,
    onPlayMelodyClick: (String) -> Unit,
    onMoreButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    data: ActiveMelodyData? = null,
    showAll: Boolean = false,
    isFirstMelodyPlaying: () -> Unit
) {

    // Under the cap or with showAll, the whole list is used; otherwise take keeps the first six.
    // At exactly six items both branches give the same list.
    val items = if (showAll || melodies.items.size < DEFAULT_VISIBLE_MELODIES) {
        melodies.items
    } else {
        melodies.items.take(DEFAULT_VISIBLE_MELODIES)
    }

    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = melodies.title,
            style = InitiumTheme.typography.h4,
            color = InitiumTheme.colors.textColors.primary
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // isFirstMelodyPlaying runs during composition whenever the first shown row is the
            // active melody, so it can run again on each recomposition.
            items.forEachIndexed { index, melody ->
                if (index == 0 && melody.id == data?.melodyId) isFirstMelodyPlaying()
                val melodyState: MelodyState
                val melodyDuration: Long
                // Only the row whose id equals data.melodyId takes the active state and duration;
                // when data is null, every row falls to the else branch.
                if (melody.id == data?.melodyId) {
                    melodyState = data.melodyState
                    melodyDuration = data.melodyDuration
                } else {
                    // Every other row shows ReadyToPlay with a fixed maxDuration of 30_000.
                    melodyState = MelodyState.ReadyToPlay
                    melodyDuration = 30_000
                }

                MelodyItem(
                    melody = melody,
                    state = melodyState,
                    onPlayMelodyClick = { onPlayMelodyClick(melody.id) },
                    maxDuration = melodyDuration,
                )
            }
        }

        // The button appears only above the cap: seven items give six rows and the button, while
        // six items give six rows and no button.
        if (!showAll && melodies.items.size > DEFAULT_VISIBLE_MELODIES) {
            InitiumStandardButton(
                text = melodies.moreButtonText,
                onClick = { onMoreButtonClick() },
                colors = InitiumButtonDefaults.Colors.secondary(),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * No data is passed, so every previewed row is ReadyToPlay.
 */
@Preview
@Composable
fun MelodiesLayoutPreview(
    modifier: Modifier = Modifier,
) {
    InitiumTheme {
        MelodiesLayout(
            melodies = testMelodies,
            onPlayMelodyClick = {},
            onMoreButtonClick = {},
            modifier = modifier,
            isFirstMelodyPlaying = {},
        )
    }
}

/**
 * Loading placeholder with the same padding and spacing as MelodiesLayout: a 24dp shimmer bar
 * stands in for the title, followed by three shimmer rows.
 */
@Composable
fun MelodiesShimmerLayout(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
                .shimmer()
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            repeat(3) {
                MelodyShimmerItem()
            }
        }
    }
}

@Preview
@Composable
fun MelodiesShimmerLayoutPreview() {
    InitiumTheme {
        MelodiesShimmerLayout()
    }
}
