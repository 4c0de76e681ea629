/*
 * Draws a horizontal strip of payment service shortcuts, each a square icon button with a caption
 * beneath. RowServicesContent walks the service list and passes each entry's title and image URL
 * to ServiceItem, wrapping the click so the caller receives the whole ServiceInfo. Widths are
 * shared equally among entries, so each item narrows as the list grows.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.services.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.beeline_pay_services.categories.simply.services.PaymentServicesComponent

/**
 * Fixed colors used by every ServiceItem button; unlike the caption color, they do not come from
 * InitiumTheme.
 */
private val buttonContentColor = Color(0xFF10083F)
private val buttonBackgroundColor = Color(0xFFF1F1F4)
private val buttonDisabledColor = Color(0xFFE7E6EC)

@Composable
fun RowServicesContent(
   services: ImmutableList<PaymentServicesComponent.ServiceInfo>,
   onItemClicked: (PaymentServicesComponent.ServiceInfo) -> Unit,
   modifier: Modifier = Modifier,
) {
   Row(
      modifier = modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
   ) {
      // A null list renders an empty row. Each item gets weight 1f, so with four services each
      // takes a quarter of the row width, and ServiceItem's 2dp side padding falls inside that
      // share.
      services.value.orEmpty().forEach { item ->
         ServiceItem(
            title = item.title,
            imageUrl = item.imageUrl,
            modifier = Modifier.weight(1f),
            onClick = { onItemClicked(item) },
         )
      }
   }
}

@Composable
private fun ServiceItem(
   title: String,
   imageUrl: String,
   onClick: () -> Unit,
   modifier: Modifier = Modifier,
) {
   Column(
      modifier = modifier
         .padding(
            horizontal = 2.dp,
         ),
      horizontalAlignment = Alignment.CenterHorizontally,
   ) {
      // The button is 48dp square, and 10dp of content padding on each side leaves a 28dp area for
      // the image.
      Button(
         onClick = onClick,
         modifier = Modifier
            .size(48.dp),
         elevation = null,
         shape = InitiumTheme.shapes.medium,
         colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonBackgroundColor,
            contentColor = buttonContentColor,
            disabledBackgroundColor = buttonDisabledColor,
            disabledContentColor = buttonDisabledColor,
         ),
         contentPadding = PaddingValues(10.dp),
      ) {
         // A null contentDescription means screen readers announce only the caption below.
         AsyncImage(
            model = imageUrl,
            contentDescription = null,
         )
      }
      Spacer(
         modifier = Modifier
            .size(4.dp),
      )
      // Centred by both alignment and textAlign, so a title that wraps to several lines stays
      // centred under the icon.
      Text(
         modifier = Modifier
            .align(Alignment.CenterHorizontally),
         text = title,
         textAlign = TextAlign.Center,
         style = InitiumTheme.typography.caption,
         color = InitiumTheme.colors.textColors.primary,
      )
   }
}
