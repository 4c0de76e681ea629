/*
 * Renders a list of join options as tappable rows, with an optional header that carries a back
 * chevron. JoinContent draws the header only for a non-empty title, then calls JoinActionContent
 * once per action. It passes each row its index and the list's last index so that only the last
 * row goes without a divider. Each row picks an icon from the action's type, may show a short
 * discount badge, and shows the title and description beside a right chevron. Rows and the back
 * chevron share one onClicked callback: a row passes its action and the back chevron passes null,
 * so the caller tells them apart by null.
 */
package agnostic

import designsystem.icons.CartOutlined
import designsystem.icons.ESIMOutlined
import designsystem.icons.SIMDoubleOutlined
import designsystem.icons.ScanQR
import ui.divider.Divider
import designsystem.icon.Icon
import app.designsystem.icons.ChevronDefaultLeftOutlinedIcon
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import kotlinx.collections.immutable.ImmutableList
import app.designsystem.text.Text
import theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * index and lastIndex only decide the divider. A tap anywhere on the full-width row reports this
 * row's action.
 */
@Composable
public fun JoinActionContent(
  index: Int,
  lastIndex: Int,
  action: JoinBeeline,
  onClicked: (JoinBeeline?) -> Unit,
  modifier: Modifier = Modifier,
) {
  // MNP maps to the double-SIM icon, SMART_SIM to the QR icon, and both eSIM types to the eSIM
  // icon. Any other type value falls back to the cart icon.
  val typePainter: Painter = when (action.joinBeelineType) {

    AgnosticAction.MNP ->
      SIMDoubleOutlined

    AgnosticAction.SMART_SIM ->
      ScanQR

    AgnosticAction.ESIM_MNP, AgnosticAction.ESIM_BUY_NUMBER ->
      ESIMOutlined

    else ->
      CartOutlined
  }
  Row(
    modifier = modifier.fillMaxWidth()
      .clickable(
        onClick = { onClicked(action) },
      ),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The Box stacks the badge over the icon. The icon's 10dp top padding leaves room for the
    // badge, which is aligned TopCenter above it.
    Box(
      modifier = Modifier.padding(
        start = 16.dp,
      ),
    ) {
      Icon(
        painter = typePainter,
        contentDescription = null,
        modifier = Modifier.padding(
          top = 10.dp,
        )
          .background(
            color = AppTheme.colors.background.defaultColor,
            shape = AppTheme.shapes.medium,
          )
          .align(Alignment.Center)
          .padding(6.dp),
        tint = AppTheme.colors.label.primary,
      )
      // Only short discount texts are shown as a badge over the icon
      if (action.discount.length > 0 && action.discount.length < 5) {
        // The badge is shown for one to four characters. For example, "-20%" (length 4) shows,
        // while "-100%" (length 5) and an empty string are both hidden.
        Box(
          modifier = Modifier.align(Alignment.TopCenter)
            .background(
              color = AppTheme.colors.action.accent.defaultColor,
              shape = AppTheme.shapes.small,
            )
            .padding(
              start = 4.dp,
              top = 2.dp,
              end = 4.dp,
              bottom = 2.dp,
            ),
        ) {
          Text(
            text = action.discount,
            color = AppTheme.colors.label.on.accent,
            style = AppTheme.typography.caption,
          )
        }
      }
    }
    // The divider sits inside this column, so it starts under the text and not under the icon.
    Column(
      modifier = Modifier.fillMaxWidth().padding(
        top = 12.dp,
      ),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
      ) {
        // weight(1f) gives the texts the remaining width, which keeps the chevron at the row's
        // right end.
        Column(
          modifier = Modifier.weight(1f),
        ) {
          Text(
            text = action.title,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.body,
          )
          Text(
            text = action.desc,
            color = AppTheme.colors.label.secondary,
            style = AppTheme.typography.caption,
          )
        }
        Icon(
          painter = ChevronDefaultRightOutlinedIcon.getChevronDefaultRightOutlined(currentComposer),
          contentDescription = null,
          modifier = Modifier.padding(
            end = 16.dp,
          ),
        )
      }
      // No divider after the last item
      if (index != lastIndex) Divider(color = AppTheme.colors.border.default)
    }
  }
}

/**
 * The required modifier applies only to the outer column. Each row gets the default Modifier.
 */
@Composable
public fun JoinContent(
  joinBeelineTitle: String,
  joinBeelineActions: ImmutableList<JoinBeeline>,
  modifier: Modifier,
  onClicked: (JoinBeeline?) -> Unit,
) {
  Column(
    modifier = modifier.padding(
      bottom = 24.dp,
    ),
  ) {
    // An empty title also hides the back chevron, so onClicked(null) cannot be triggered.
    if (joinBeelineTitle.isNotEmpty()) {
      Row(
        modifier = Modifier.fillMaxWidth().padding(
          start = 16.dp,
          top = 12.dp,
          end = 16.dp,
          bottom = 12.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Only the chevron is clickable, not the title text.
        Icon(
          painter = ChevronDefaultLeftOutlinedIcon.getChevronDefaultLeftOutlined(currentComposer),
          contentDescription = null,
          modifier = Modifier.clickable(onClick = { onClicked(null) }),
        )
        Text(
          text = joinBeelineTitle,
          color = AppTheme.colors.label.primary,
          style = AppTheme.typography.headline,
        )
      }
    }
    // With three actions, lastIndex is 2, so rows 0 and 1 draw a divider and row 2 does not.
    joinBeelineActions.forEachIndexed { index, action ->
      JoinActionContent(
        index = index,
        lastIndex = joinBeelineActions.lastIndex,
        action = action,
        onClicked = onClicked,
      )
    }
  }
}
