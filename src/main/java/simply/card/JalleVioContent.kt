package simply.card

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.compose.lambdas.BottomSheetSlot
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.header.ui.CardSizes
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.unit.dp
import app.jallevio.JalleVioBox
import app.jallevio.JalleVioError
import my.beeline.hub.designsystem.component.shimmer.shimmer

@Composable
internal fun JalleVioContent(
    state: JalleVioContract.State,
    snackBarHostState: BottomSheetSlot,
    onClick: (String) -> Unit,
    showCardInfoBottomSheet: () -> Unit,
    modifier: Modifier,
) {
    // Destructuring is positional, so this line depends on the declaration order of State's
    // fields; reordering them silently shifts values.
    val (_, _, cardState, isLoading, panState, _, showCardInfo, cardInfoBottomSheetIsShowed) = state

    // The effect is keyed on Unit, so each error shows one snackbar while it stays set; a changed
    // message with no clearing in between is not shown again.
    panState.error?.let { panStateError ->
        LaunchedEffect(Unit) {
            snackBarHostState.showSnackbar(panStateError)
        }
    }

    val cardInfo = cardState.cardInfo
    // The info sheet needs both the card and its full number; a masked number alone is not enough.
    val hasCardInfo = cardInfo != null && panState.pan != null

    // Runs on every recomposition, so cardInfoBottomSheetIsShowed is what keeps the sheet from
    // being requested again while state is unchanged.
    if (hasCardInfo && showCardInfo && !cardInfoBottomSheetIsShowed){
        showCardInfoBottomSheet()
    }

    if (isLoading) {
        Box(
            modifier
                .width(CardSizes.width.dp)
                .height(CardSizes.height.dp)
                .shimmer(shape = InitiumTheme.shapes.medium)
        )
    } else {
        // A card error takes priority over card data; with neither present nothing is drawn.
        cardState.error?.let { cardStateError ->
            JalleVioError(
                errorMessage = cardStateError,
                errorDescription = state.locale.cardErrorDescription
            )
        } ?: cardInfo?.let {
            JalleVioBox(
                card = it,
                isLoading = panState.isLoading,
                onClick = { card -> onClick(card.uid) }
            )
        }
    }

}
