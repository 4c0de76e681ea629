package my.beeline.hub.ui.tariff.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.data.models.offers.BottomSheetItem
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.ui.tariff.PriorityBottomSheetData

@Preview()
@Composable
fun PriorityBottomSheetPreviewLambda() {
    // A gray full-size backdrop with bottom-center alignment places the sheet the way it appears
    // over a dimmed screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Clipping only the top corners to 12 dp gives the sheet its rounded top edge while the
        // bottom stays flush with the screen.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
        ) {
            // The second argument is passed positionally and its empty lambda means actions inside
            // the sheet do nothing in the preview. Empty icon urls keep attention on how the three
            // items lay out.
            PriorityBottomSheet(
                data = PriorityBottomSheetData(
                    sheetItemList = listOf(
                        BottomSheetItem("Элемент 1", ""),
                        BottomSheetItem("Элемент 2", ""),
                        BottomSheetItem("Элемент 3", "")

                    ),
                    isButtonVisible = true
                ),
                {},
                manager = EmptyLocalizationManager()
            )
        }
    }
}
