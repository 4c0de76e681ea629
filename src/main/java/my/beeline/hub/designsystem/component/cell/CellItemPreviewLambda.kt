/*
 * Previews an InitiumCellItem filled with sample title, subtitle and trailing texts, with a stub
 * icon at the start and a forward arrow at the end.
 */
package my.beeline.hub.designsystem.component.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun CellItemPreviewLambda() {
      InitiumCellItem(
          title = "Title",
          startContent = { StubIconLambda() },
          endContent = { ArrowForwardIconLambda()},
          subtitle = "Subtitle",
          trailingTitle = "Value",
          trailingSubtitle = "Sub Value"
      ) {}
}
