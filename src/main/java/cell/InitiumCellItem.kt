/*
 * A clickable list row that is itself a composable function object. It implements @Composable ()
 * -> Unit, so an instance can be passed wherever composable content is expected and draws when
 * invoked. The row lays out an optional leading slot, a weighted text column and an optional
 * trailing slot. The text column shows nothing unless title is non-null. The subtitle appears only
 * when non-empty, and isDense decides whether it sits above or below the title.
 */
package cell

import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

class InitiumCellItem(
    private val backgroundColor: ULong,
    private val onClick: () -> Unit,
    private val leading: (@Composable () -> Unit)?,
    private val trailing: (@Composable () -> Unit)?,
    private val isDense: Boolean,
    private val title: String?,
    private val subtitle: String?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Background and clickable come before padding, so the fill and the touch area both cover
        // the padded region.
        Row(
            modifier = Modifier
                .background(Color(backgroundColor), RectangleShape)
                .fillMaxWidth()
                .clickable(onClick = { onClick.invoke() })
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leading?.invoke()
            // weight(1f) gives the text all width left over by the leading and trailing slots,
            // which keeps the trailing slot at the end.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (isDense) {
                        // Dense layout shows the subtitle above the title
                        if(title != null)
                        {
                            // The isNullOrEmpty contract lets subtitle be used as a non-null
                            // String here, and an empty subtitle is skipped rather than drawn as a
                            // blank line.
                            if (!subtitle.isNullOrEmpty()) {
                                Text(
                                    text = subtitle,
                                    color = AppTheme.colors.label.paragraph,
                                    style = AppTheme.typography.body2,
                                )
                            }
                            Text(
                                text = title,
                                style = AppTheme.typography.subtitle1Semibold,
                            )

                        }
                    } else {
                        // With a null title the subtitle is dropped as well, so the text column
                        // stays empty.
                        if(title != null)
                        {
                            Text(
                                text = title,
                                style = AppTheme.typography.subtitle1Semibold,
                            )
                            if (!subtitle.isNullOrEmpty()) {
                                Text(
                                    text = subtitle,
                                    color = AppTheme.colors.label.paragraph,
                                    style = AppTheme.typography.body2,
                                )
                            }
                        }

                    }
                }
            }
            // A null trailing slot adds nothing, and no spacer is left at the end.
            trailing?.invoke()
        }
    }
}
