/*
 * Builds the Compose pieces of an offer details screen from ready-made strings: headings,
 * descriptions, a bordered price plan card, a two-column fee table and a phone number field. No
 * value is formatted or computed here; every text arrives already worded from the caller.
 * SubscriptionInfo hands its strings to SubscriptionDetails, which fills a label column and a
 * value column whose cells pair up by position. The third value shows an old price struck through
 * by DividerDrawer next to the new one. MsisdnField is the only piece with state: it holds the
 * typed digits locally and reports each accepted edit upward.
 */
package my.beeline.hub.ui.weldetec.solsarix.component

import android.text.TextUtils
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.weldetec.constructor.fmc.utils.MobileNumberVisualTransformation

/**
 * Single-line heading cut with an ellipsis; the caller's modifier comes first and the 8dp bottom
 * gap is appended after it, so callers cannot remove that gap.
 */
@Composable
fun ComponentTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier.padding(bottom = 8.dp),
        text = text,
        color = InitiumTheme.colors.textColors.primary,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = InitiumTheme.typography.h4
    )
}

/**
 * With softWrap off, lines break only at newline characters, and maxLines caps the text at eight
 * such lines before the ellipsis applies.
 */
@Composable
fun Description(text: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp),
        text = text,
        color = InitiumTheme.colors.textColors.secondary,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 8,
        style = InitiumTheme.typography.body2
    )
}

/**
 * Stacks a heading over its description at full width, with no spacing beyond what ComponentTitle
 * and Description add themselves.
 */
@Composable
fun OfferDescriptionInfo(
    offerTitle: String,
    offerDescription: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        ComponentTitle(text = offerTitle)
        Description(text = offerDescription)
    }
}

/**
 * Draws a bordered card listing a plan title and four detail lines, each held to one line with the
 * default overflow, so long text is cut at the card edge rather than ellipsized.
 */
@Composable
fun OfferPricePlanInfo(
    title: String,
    internetAmount: String,
    internalCall: String,
    externalCall: String,
    bonusInfo: String,
    modifier: Modifier = Modifier
) {
    // Padding is applied before border, so the 16dp top gap lies outside the outline and the
    // border wraps only the inner column.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .border(
                width = 1.dp,
                color = InitiumTheme.colors.backgroundColors.primary,
                shape = InitiumTheme.shapes.medium),
        verticalArrangement = Arrangement.Top,

    ) {
        // The inner 16dp padding keeps the text off the border on every side.
        Column(
            modifier = Modifier
                .padding(all = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,

        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                text = title,
                color = InitiumTheme.colors.textColors.primary,
                softWrap = false,
                maxLines = 1,
                style = InitiumTheme.typography.subtitle1Medium
            )

            // The four detail lines share the title's style but have no padding between them, so
            // they sit directly under one another.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = internetAmount,
                color = InitiumTheme.colors.textColors.primary,
                softWrap = false,
                maxLines = 1,
                style = InitiumTheme.typography.subtitle1Medium
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = internalCall,
                color = InitiumTheme.colors.textColors.primary,
                softWrap = false,
                maxLines = 1,
                style = InitiumTheme.typography.subtitle1Medium
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = externalCall,
                color = InitiumTheme.colors.textColors.primary,
                softWrap = false,
                maxLines = 1,
                style = InitiumTheme.typography.subtitle1Medium
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = bonusInfo,
                color = InitiumTheme.colors.textColors.primary,
                softWrap = false,
                maxLines = 1,
                style = InitiumTheme.typography.subtitle1Medium
            )
        }
    }
}

/**
 * Shows a section heading above the fee table; the column adds 16dp above the heading.
 */
@Composable
fun SubscriptionInfo(
    feeSectionTitle: String,
    currentPricePlanTitle: String,
    currentPricePlanValue: String,
    offerPricePlanTitle: String,
    offerPricePlanValue: String,
    priceWithDiscountTitle: String,
    priceWithoutDiscountValue: String,
    priceWithDiscountValue: String,
    priceWithoutDiscountTitle: String,
    priceWithoutDiscountValueUnit: String,
) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        ComponentTitle(text = feeSectionTitle)
        // Arguments are positional and all are String; the order here follows SubscriptionDetails'
        // declaration, which differs from this function's own parameter order, so reordering
        // either list swaps texts without a compile error.
        SubscriptionDetails(
            currentPricePlanTitle,
            currentPricePlanValue,
            offerPricePlanTitle,
            offerPricePlanValue,
            priceWithDiscountTitle,
            priceWithoutDiscountValue,
            priceWithDiscountValue,
            priceWithoutDiscountValueUnit,
            priceWithoutDiscountTitle
        )
    }
}

/**
 * Lays out a table as two independent columns pushed to opposite edges. Labels go on the left and
 * values on the right. A label and a value form a row only because they sit at the same index, so
 * adding a line to one column needs a matching line at that position in the other.
 */
@Composable
private fun SubscriptionDetails(
    currentPricePlanTitle: String,
    currentPricePlanValue: String,
    offerPricePlanTitle: String,
    offerPricePlanValue: String,
    priceWithDiscountTitle: String,
    priceWithoutDiscountValue: String,
    priceWithDiscountValue: String,
    priceWithoutDiscountValueUnit: String,
    priceWithoutDiscountTitle: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 22.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            // Order of the labels here must match the order of the values in the right column.
            SubscriptionFeeInfo(text = currentPricePlanTitle)
            SubscriptionFeeInfo(text = offerPricePlanTitle)
            SubscriptionFeeInfo(text = priceWithDiscountTitle)
            SubscriptionFeeInfo(text = priceWithoutDiscountTitle)
        }

        Column(
            horizontalAlignment = Alignment.End,
        ) {
            SubscriptionFeeCostInfo(text = currentPricePlanValue)
            SubscriptionFeeCostInfo(text = offerPricePlanValue)
            // This slot pairs with priceWithDiscountTitle and shows two prices side by side
            // instead of one value.
            SubscriptionFeePriceBenefit(
                firstValue = priceWithoutDiscountValue,
                secondValue = priceWithDiscountValue
            )
            // The unit text pairs with priceWithoutDiscountTitle, the fourth label.
            SubscriptionFeeCostInfo(text = priceWithoutDiscountValueUnit)
        }
    }
}

/**
 * Value cell: right-aligned, primary color, medium weight, one line with the same 4dp vertical
 * padding as the label cells.
 */
@Composable
private fun SubscriptionFeeCostInfo(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier
            .padding(vertical = 4.dp),
        text = text,
        color = InitiumTheme.colors.textColors.primary,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = InitiumTheme.typography.body2Medium
    )
}

/**
 * Label cell: secondary color and regular weight, otherwise padded like the value cells so both
 * columns step at the same pace.
 */
@Composable
private fun SubscriptionFeeInfo(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier
            .padding(vertical = 4.dp),
        text = text,
        color = InitiumTheme.colors.textColors.secondary,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = InitiumTheme.typography.body2
    )
}

/**
 * Puts the undiscounted price, crossed by DividerDrawer's line, to the left of the discounted
 * price in one row.
 */
@Composable
private fun SubscriptionFeePriceBenefit(
    firstValue: String,
    secondValue: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // drawWithContent comes after padding, so the draw size is the text area alone and the
        // line is placed relative to the text, not the padded box.
        Text(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .drawWithContent(DividerDrawer.divider),
            text = firstValue,
            color = InitiumTheme.colors.textColors.primary,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = InitiumTheme.typography.body2Medium
        )
        // A Spacer with no size takes only its padding, so 4dp on each side leaves an 8dp gap
        // between the two prices.
        Spacer(modifier = Modifier.padding(horizontal = 4.dp))
        Text(
            modifier = Modifier
                .padding(vertical = 4.dp),
            text = secondValue,
            color = InitiumTheme.colors.textColors.primary,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = InitiumTheme.typography.body2Medium
        )
    }
}

/**
 * Shows a title, a one-line hint and a phone input. Error state and helper text come from the
 * caller, and onAddNewMsisdn is called only for edits that pass the digit filter.
 */
@Composable
fun MsisdnField(
    title: String,
    label: String,
    description: String,
    msisdn: String,
    isError: Boolean,
    helperText: String,
    onAddNewMsisdn: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on msisdn: if the parent passes back the value it just got from the callback, the
    // local text stays. A different value from the parent replaces whatever was typed.
    var message by remember(msisdn) { mutableStateOf(msisdn) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth().padding(bottom = 4.dp),
            color = InitiumTheme.colors.textColors.primary,
            softWrap = false,
            maxLines = 1,
            style = InitiumTheme.typography.h4
        )
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth().padding(bottom = 16.dp),
            color = InitiumTheme.colors.textColors.secondary,
            textAlign = TextAlign.Start,
            softWrap = false,
            maxLines = 1,
            style = InitiumTheme.typography.body2
        )
        // The Phone keyboard can offer symbols such as '+', which the filter below drops, and the
        // visual transformation only changes how the digits look.
        InitiumTextField(
            value = message,
            onValueChange = { newMsisdnValue ->
                // Only digits, at most 10 of them, are accepted
                if (newMsisdnValue.length <= 10 && TextUtils.isDigitsOnly(newMsisdnValue)) {
                    message = newMsisdnValue
                    // The callback gets bare digits such as "7001234567", with no separators,
                    // since formatting happens only in the visual transformation.
                    onAddNewMsisdn(message)
                }
            },
            helperText = helperText,
            label = { Text(text = label) },
            isError = isError,
            visualTransformation = MobileNumberVisualTransformation(),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions.Default
        )
    }
}

@Preview
@Composable
private fun PreviewAddMsisdnField() {
    // The sample number has exactly 10 digits, the most the filter lets through.
    MsisdnField(
        title = "Добавьте номер",
        label = "Номер телефона",
        description = "Просто укажите любой номер Nordtel",
        msisdn = "7001234567",
        isError = false,
        helperText = "",
        onAddNewMsisdn = {},
        modifier = Modifier
    )
}

@Preview
@Composable
private fun PreviewPricePlanOfferInfo() {
    // Sample strings show the card with all four detail lines filled.
    OfferPricePlanInfo(
        title = "Тариф на номере",
        internetAmount = "13 Гб интернета",
        internalCall = "∞ на номера Nordtel",
        externalCall = "110 мин на др. мобильные по РК",
        bonusInfo = "Супербонус: NordTV Free",
        modifier = Modifier
    )
}
