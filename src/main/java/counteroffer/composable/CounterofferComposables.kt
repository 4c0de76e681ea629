package counteroffer.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.shop.model.TariffCardModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.coredata.models.Bundles
import my.beeline.hub.coredata.models.Value2
import my.beeline.hub.ui.tariff.component.FreeSocialMediaModel
import tariff.component.ImageStack
import app.velveria.component.TariffCardText
import app.velveria.component.TariffUnlimitedText
import my.beeline.hub.ui.tariff.component.PriceBlock
import tariff.component.renderSocialMediaBlock
import tariff.component.shopContractBlock

/**
 * This is a fixed sample list of groups covering the contract-shop, family, internet and calls
 * branches of TariffInfo. Nothing in this file reads it.
 */
public val bundleGroups: PersistentList<BundleGroup> = listOf(
  BundleGroup(
    "family_nomer",
    "Добавьте бесплатно до 31.12.23",
    true,
    false,
    listOf(
      Bundles(
        "offering.entity.11787.param.100000127.seqNo.1",
        "До 5 номеров бесплатно",
        "+ домашний интернет",
        null,
        null,
        true,
        false,
        true,
        null,
        null,
        "in_group",
        "family_nomer",
        null,
        false,
        null,
        true
      )
    ),
    null
  ),
  BundleGroup(
    "contract-shop",
    "bundle.type.contract-shop",
    false, true,
    listOf(
      Bundles(
        "title",
        "Телефон от орион",
        null,
        null,
        null,
        false,
        false,
        false,
        "Тут будет какой-то текcт",
        null,
        null,
        "contract-shop",
        null,
        false,
        "https://shop.example/offers",
        false
      ),
      Bundles(
        "button",
        "Посмотреть",
        null,
        null,
        null,
        false,
        false,
        false,
        "",
        null,
        null,
        "contract-shop",
        null,
        false,
        "https://shop.example/offers",
        false
      )
    ),
    null
  ),
  BundleGroup(
    "internet",
    "Интернет",
    true, false,
    listOf(
      Bundles(
        "1",
        "по тарифному плану",
        "ГБ",
        Value2(33.0, null, "33 ГБ", null),
        null,
        false,
        false,
        true,
        "Интернет",
        null,
        "in_group",
        "internet",
        null,
        false,
        null,
        false
      )
    ),
    null
  ),
  BundleGroup(
    "calls",
    "Звонки",
    true, false,
    listOf(
      Bundles(
        "onnet",
        "на Orion",
        "на Орион",
        null,
        null,
        true,
        false,
        true,
        "на Орион",
        null,
        "in_group",
        "calls",
        null,
        false,
        null,
        false
      ),
      Bundles(
        "onnet",
        "на др. номера по РК",
        "<p>на др. номера по РК</p>",
        Value2(310.0, "MIN", "310 мин", Value2(18600.0, "SEC", null, null)),
        null,
        false,
        false,
        true,
        "на др. номера по РК",
        null,
        "in_group",
        "calls",
        null,
        false,
        null,
        false
      )
    ),
    null
  )
).toPersistentList()

@Composable
public fun OfferContent(tariff: TariffCardModel, modifier: Modifier = Modifier) {
  Column(
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.spacedBy(12.dp),
    modifier = modifier
      .fillMaxWidth()
      .border(
        1.dp,
        AppTheme.colors.border.default,
        AppTheme.shapes.medium
      )
      .padding(16.dp)
  ) {
    Text(
      text = tariff.name,
      style = AppTheme.typography.body,
    )
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // run exposes the block's fields as receivers, so title and description here come from
      // shortSebFixBlock.
      tariff.shortSebFixBlock?.run {
        ServicesBenefitsRow(
          ImageStack(title, description, imageStack, tariffBonusType),
          Modifier.fillMaxWidth()
        )
      }

      // The inner `it` shadows the block, so each icon URL is read from a superPowerList element.
      tariff.superPowerBlock?.let {
        ServicesBenefitsRow(
          title = it.title.orEmpty(),
          list = it.superPowerList.map { it.iconUrl }.toPersistentList(),
          modifier = Modifier.fillMaxWidth()
        )
      }
      TariffInfo(tariff.bundleGroups)
    }
    // The price sits outside the inner column and gets the outer 12dp spacing instead of 8dp.
    PriceBlock(price = tariff.price, discount = tariff.discount, oldPrice = tariff.oldPrice)
  }
}

@Composable
public fun TariffInfo(list: ImmutableList<BundleGroup>) {
  // Each group renders in the first form that matches: a contract-shop block, then a social media
  // block, then its bundle rows.
  list.forEach { group ->
    if (group.bundleType == "contract-shop") {
      // Only the first bundle of a contract-shop group is shown. If the group has no bundles, it
      // falls through to the checks below.
      group.bundles?.firstOrNull()?.let {
        shopContractBlock(
          modifier = Modifier.fillMaxWidth().clip(InitiumTheme.shapes.medium),
          shopTitle = it.name ?: "",
          shopDescription = it.shortListDescription ?: it.shortDescription,
          isAllWhite = true
        )
        // This skips to the next group, because return@forEach targets the outer loop here.
        return@forEach
      }
    }
    // A group is treated as social media when its first bundle has a non-null icon list, even an
    // empty one.
    if (group.bundles?.firstOrNull()?.icons != null) {
      renderSocialMediaBlock(
        FreeSocialMediaModel(
          name = group.name ?: "",
          iconList = group.bundles?.firstOrNull()?.icons ?: listOf()
        ),
        modifier = Modifier.fillMaxWidth()
      )
      return@forEach
    }
    group.bundles?.forEach {
      if (it.bundleType?.startsWith("family_") == true) {
        // Here return@forEach targets the inner loop, so only this bundle is skipped. Family
        // bundles such as "family_nomer" never render as rows.
        return@forEach
      }
      if (it.isShortListShow == true) {
        val title = it.shortListDescription ?: ""
        if (it.isUnlimited == true) {
          TariffUnlimitedText(title)
        } else {
          // toInt() truncates toward zero, so 33.0 shows as "33" and 2.5 would show as "2". A
          // bundle with no amount that is not unlimited renders nothing.
          val subTitle = it.value?.amount?.toInt()
          if (subTitle != null) {
            TariffCardText(firstText = subTitle.toString(), secondText = title)
          }
        }
      }
    }
  }
}
