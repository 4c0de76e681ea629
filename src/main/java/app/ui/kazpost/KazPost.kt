/*
 * Compose UI for a fixed information screen that shows a description, a numbered list of five
 * commission items and then caller-supplied commission text. KazPostScreen reads the item strings
 * from resources and hands each one to KazPostItem. With each string it passes a one-based number
 * and a flag for whether a divider follows.
 */
package app.ui.kazpost

import my.beeline.hub.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.theme.Theme
import scaffold.Scaffold

@Composable
fun KazPostScreen(
    commissionText: String,
    onBackNavigation: () -> Unit
) {
    // The padding supplied by Scaffold is applied before the extra 16dp inset, and scrolling comes
    // last, so the whole column scrolls inside both paddings.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = stringResource(R.string.payment_details_tab_description),
                    style = Theme.typography.body
                )
                // Padding an empty Spacer by 16dp on every side gives a 32dp vertical gap, not
                // 16dp.
                Spacer(modifier = Modifier.padding(16.dp))

                // List order sets the shown numbers: the first string is labelled 1 and the fifth
                // is labelled 5.
                val items = listOf(
                    stringResource(R.string.item_commission_terminals),
                    stringResource(R.string.item_commission_governmental_fee),
                    stringResource(R.string.item_commission_2),
                    stringResource(R.string.item_commission_internet_bank),
                    stringResource(R.string.item_commission_ecom)
                )
                // index + 1 makes the numbering start at 1. The divider is left out only for the
                // last item (index 4 of 5), so lines appear between items and never after the
                // final one.
                items.forEachIndexed { index, item ->
                    KazPostItem(
                        index = index + 1,
                        text = item,
                        isShowDivider = index != items.lastIndex
                    )
                }
                Spacer(modifier = Modifier.padding(16.dp))

                Text(text = commissionText)
            }
        }
    )
}

@Composable
fun KazPostItem(
    index: Int,
    text: String,
    isShowDivider: Boolean
) {
    // The row and its optional divider sit in one column, so each list entry is a single unit.
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Because drawBehind comes before the 10dp padding, the circle covers the padded area.
            // It is centred, and its diameter is the smaller of the padded width and height.
            Text(
                text = index.toString(),
                modifier = Modifier
                    .drawBehind { drawCircle(color = Color.LightGray) }
                    .padding(10.dp)
            )
            // weight(1f) gives the label all the row width left after the number bubble, so long
            // text wraps instead of widening the row.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp)
            )
        }
        // The Box fills the width of the parent Column, so the line spans the item.
        if (isShowDivider) {
            // Divider line between items
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(1.dp)
                    .background(Theme.colors.border.default)
            )
        }
    }
}
