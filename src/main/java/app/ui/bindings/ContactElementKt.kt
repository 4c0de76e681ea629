/*
 * Draws one contact row. On the left is a 48 dp avatar showing initials and a color, and on the
 * right a column with the full name and the phone number, each clipped to one line.
 */
package app.ui.bindings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import helpers.ActivityHelper
import app.contacts.LocalBeelineContact
import app.designsystem.text.Text
import app.theme.AppTheme
import app.theme.colors.BackgroundColors
import app.ui.avatar.Avatar
import app.ui.avatar.AvatarColor
import app.ui.avatar.TextValue2

@Composable
public fun ContactElement(model: LocalBeelineContact, modifier: Modifier): Unit {
  val colors: BackgroundColors = AppTheme.colors.background
  // The background comes before the padding, so the color also fills the 16 dp padded border.
  Row(
    modifier = modifier.background(colors.defaultColor, RectangleShape).padding(16.dp).fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Takes the first character of the name and of the surname, so "Anna" and "Lee" give "AL".
    val initials: String = model.name.take(1) + model.surname.take(1)
    val displayName: String? = ActivityHelper.getFullName(model)
    val phone: String = model.phoneNumber
    // Without a name the avatar stays gray; otherwise the phone number picks a stable color.
    val avatarColor: AvatarColor = if (displayName == null) {
      AvatarColor.AvatarColorGray.INSTANCE
    } else {
      val list: List<AvatarColor> = listOf(
        AvatarColor.AvatarColorYellow.INSTANCE,
        AvatarColor.AvatarColorRed.INSTANCE,
        AvatarColor.AvatarColorGreen.INSTANCE,
        AvatarColor.AvatarColorBlue.INSTANCE,
        AvatarColor.AvatarColorOrange.INSTANCE,
        AvatarColor.AvatarColorViolet.INSTANCE,
        AvatarColor.AvatarColorTeal.INSTANCE,
        AvatarColor.AvatarColorPink.INSTANCE,
      )
      // The number must parse as a Long, so a phone written with spaces or dashes falls back to
      // gray.
      val phoneValue: Long? = phone.toLongOrNull()
      if (phoneValue != null) {
        // The index is the number modulo 8. For 77051234567 the remainder is 7, which picks Pink,
        // and the same number always maps to the same color.
        list[(phoneValue % list.size).toInt()]
      } else {
        AvatarColor.AvatarColorGray.INSTANCE
      }
    }
    Avatar(TextValue2(initials), avatarColor, Modifier.size(48.dp))
    // A weight of 1 with fill gives the column all the width left after the avatar and the 16 dp
    // gap. Long text is then ellipsized rather than widening the row.
    Column(
      modifier = Modifier.weight(1.0f, true),
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = ActivityHelper.getFullName(model),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.body,
      )
      Text(
        text = model.phoneNumber,
        color = AppTheme.colors.label.secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.caption,
      )
    }
  }
}
