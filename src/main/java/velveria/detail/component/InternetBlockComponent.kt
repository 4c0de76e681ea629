/*
 * Renders an internet section as a column with 24dp gaps. From top to bottom it holds an optional
 * clickable priority-service row, an icon-and-title header, one entry per bundle and an optional
 * social-media block. Each bundle is drawn in one of three ways, tested in order: value text with
 * its description, infinity text with its description, or the description rendered as HTML in a
 * platform TextView. A null bundleList leaves out the bundle entries, and a null service or
 * socialMedia leaves out its own section.
 */
package velveria.detail.component

import android.content.Context
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import app.velveria.component.SocialMediaBlock
import app.tariff.FreeSocialMediaModel
import my.beeline.hub.coredata.models.Bundles
import my.beeline.hub.coredata.models.haveValue
import my.beeline.hub.coredata.models.unlimited
import my.beeline.hub.data.models.offers.PriorityService
import my.beeline.hub.designsystem.foundation.InitiumTheme
import velveria.detail.IconText
import velveria.detail.InfinityUpperText
import velveria.detail.TitleWithDescription

@Composable
fun InternetBlockComponent(
  title: String,
  bundleList: SnapshotStateList<Bundles>?,
  onPriorityClick: (PriorityService) -> Unit,
  modifier: Modifier = Modifier,
  socialMedia: FreeSocialMediaModel?,
  service: PriorityService?,
) {
  Column(
    modifier =
      modifier
        .background(InitiumTheme.colors.backgroundColors.primary.main.color, RectangleShape)
        .fillMaxWidth()
        .padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(24.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    if (service != null) {
      // The click handler is remembered, keyed on the service and the click callback.
      val onServiceClick = remember(service, onPriorityClick) { { onPriorityClick(service) } }
      PriorityServiceComponent(
        serviceName = service.title ?: "",
        modifier = Modifier.clickable(onClick = onServiceClick),
        isIcon = true,
      )
    }
    IconText(painterResource(2131232134), title)
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(24.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // Branch order decides the layout: a bundle that satisfies both haveValue and unlimited
      // takes the first branch. If haveValue holds but value.text is null, nothing is drawn for
      // that bundle, and it does not fall through to the later branches.
      bundleList?.forEach { item ->
        if (item.haveValue()) {
          item.value?.text?.let { upperText ->
            TitleWithDescription(upperText, io.sentry.config.b_2.e(item.shortDescription))
          }
        } else if (item.unlimited()) {
          InfinityUpperText(downText = io.sentry.config.b_2.e(item.shortDescription), Modifier.fillMaxWidth())
        } else {
          // In this last branch, a bundle with a null shortDescription draws nothing.
          item.shortDescription?.let { descriptionId ->
            val factory = remember { { context: Context -> TextView(context) } }
            // The update lambda is keyed on the HTML string, so a changed description yields a new
            // lambda that parses it again into the existing TextView. The Spanned result keeps its
            // formatting in the TextView, unlike the plain-text flattening in IncludedItem.
            val update =
              remember(descriptionId) {
                { textView: TextView ->
                  textView.text = HtmlCompat.fromHtml(descriptionId, HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
              }
            AndroidView(factory = factory, modifier = Modifier, update = update)
          }
        }
      }
    }
    if (socialMedia != null) {
      // The clip comes before the background in the modifier chain, so the surface colour is
      // painted with the 12dp rounded corners.
      Box(
        modifier =
          Modifier
            .clip(RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .background(InitiumTheme.colors.surface.color, RectangleShape),
        contentAlignment = Alignment.TopStart,
      ) {
        SocialMediaBlock(socialMedia, Modifier.fillMaxWidth(), true)
      }
    }
  }
}
