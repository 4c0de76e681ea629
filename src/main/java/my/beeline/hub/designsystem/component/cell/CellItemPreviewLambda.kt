package my.beeline.hub.designsystem.component.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Studio preview showing a cell with every optional slot filled, so the full layout can be
 * checked.
 */
@Composable
@Preview
private fun CellItemPreviewLambda() {
      // Empty trailing lambda, so taps in the preview do nothing.
      InitiumCellItem(
          title = "Title",
          startIcon = { StubIconLambda() },
          endIcon = { ArrowForwardIconLambda()},
          subtitle = "Subtitle",
          value = "Value",
          subValue = "Sub Value"
      ) {}
}
