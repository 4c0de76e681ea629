/*
 * Builds the Compose pieces of an offer details screen: titles and descriptions, a phone-number
 * entry field, a bordered price-plan card and a fee breakdown. Typography, colors, border color
 * and card shape all come from AppTheme, so restyling happens there rather than here.
 * SubscriptionInfo is the public entry for the fee section. It puts a ComponentTitle above the
 * private SubscriptionDetails, which lays labels and values out in two side-by-side columns built
 * from the private fee helpers. MsisdnField is the only piece that keeps state: it holds the typed
 * number locally and reports every edit to its caller.
 */
package solsarix.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.textfield.textField
import theme.AppTheme
import phone.mask2.PhoneMaskTransformation

/**
 * Single-line section heading that ellipsizes when too long; the 8dp bottom padding is added after
 * any caller modifier.
 */
@Composable
fun ComponentTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = AppTheme.typography.title,
        color = AppTheme.colors.label.primary,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = modifier.padding(bottom = 8.dp)
    )
}

/**
 * Secondary-colored body text that fills the width and shows at most eight lines before
 * ellipsizing.
 */
@Composable
fun Description(text: String) {
    Text(
        text = text,
        style = AppTheme.typography.description,
        color = AppTheme.colors.label.secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 8,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
    )
}

/**
 * Phone-number input with a title and a one-line description above it; validation stays with the
 * caller, which passes isError and helperText back in.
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
) {
    // Keyed on msisdn, so a new value from the parent recreates the state and drops local edits.
    // If the parent passes the same string again, the typed text is kept.
    var productNumber by remember(msisdn) {
        mutableStateOf(msisdn)
    }

    Column(Modifier.fillMaxWidth()) {
        Text(
            text = title,
            style = AppTheme.typography.title,
            color = AppTheme.colors.label.primary,
            maxLines = 1,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp)
        )

        Text(
            text = description,
            style = AppTheme.typography.description,
            color = AppTheme.colors.label.secondary,
            textAlign = TextAlign.Start,
            maxLines = 1,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        )

        // The phone keyboard and PhoneMaskTransformation only shape input and display, because a
        // visual transformation changes how the value is drawn, not the value held in
        // productNumber.
        textField(
            label = {
                Text(
                    text = label,
                    color = AppTheme.colors.label.primary
                )
            },
            value = productNumber,
            onValueChange = {
                productNumber = it
                onAddNewMsisdn(it)
            },
            helperText = helperText,
            isError = isError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            keyboardActions = KeyboardActions.Default,
            visualTransformation = PhoneMaskTransformation()
        )
    }
}

/**
 * Stacks the offer title over its description; the description can take up to eight lines.
 */
@Composable
fun OfferDescriptionInfo(
    offerTitle: String,
    offerDescription: String
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        ComponentTitle(text = offerTitle)
        Description(text = offerDescription)
    }
}

/**
 * Bordered card with a title and four single-line rows in body style. The three nullable values
 * are handed to Text as they are.
 */
@Composable
fun OfferPricePlanInfo(
    title: String,
    primaryValue: String?,
    secondaryValue: String?,
    tertiaryValue: String?,
    bonusInfo: String
) {
    // Top padding comes before border in the chain, so the 16dp gap sits outside the outline. The
    // inner Column's 16dp padding then keeps the text off the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .border(1.dp, AppTheme.colors.border.primary, AppTheme.shapes.card)
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = title,
                style = AppTheme.typography.body,
                color = AppTheme.colors.label.primary,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
            )
            Text(
                text = primaryValue,
                style = AppTheme.typography.body,
                color = AppTheme.colors.label.primary,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = secondaryValue,
                style = AppTheme.typography.body,
                color = AppTheme.colors.label.primary,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = tertiaryValue,
                style = AppTheme.typography.body,
                color = AppTheme.colors.label.primary,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth(),
                )
            Text(
                text = bonusInfo,
                style = AppTheme.typography.body,
                color = AppTheme.colors.label.primary,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Labels and values are matched only by their position in the two columns. Adding, removing or
 * reordering an item on one side shifts every row after it. Pairs in order: current plan, offer
 * plan, bonus with the struck and discounted prices, and discount info with the unit. Each item is
 * one line with 4dp vertical padding, but the sides use different typography, so row heights are
 * not forced to match.
 */
@Composable
private fun SubscriptionDetails(
    currentPricePlanTitle: String,
    currentPricePlanValue: String,
    offerPricePlanTitle: String,
    offerPricePlanValue: String,
    bonusInfo: String?,
    priceWithoutDiscountValue: String,
    priceWithDiscountValue: String,
    priceWithoutDiscountValueUnit: String,
    discountInfo: String?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 22.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Labels on the left, matching values on the right
        Column(horizontalAlignment = Alignment.Start) {
            SubscriptionFeeInfo(currentPricePlanTitle)
            SubscriptionFeeInfo(offerPricePlanTitle)
            SubscriptionFeeInfo(bonusInfo)
            SubscriptionFeeInfo(discountInfo)
        }
        Column(horizontalAlignment = Alignment.End) {
            SubscriptionFeeCostInfo(text = currentPricePlanValue)
            SubscriptionFeeCostInfo(text = offerPricePlanValue)
            SubscriptionFeePriceBenefit(
                text = priceWithoutDiscountValue,
                benefit = priceWithDiscountValue
            )
            SubscriptionFeeCostInfo(text = priceWithoutDiscountValueUnit)
        }
    }
}

/**
 * Right-aligned single-line price text used for the value column.
 */
@Composable
private fun SubscriptionFeeCostInfo(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        style = AppTheme.typography.price,
        color = AppTheme.colors.label.primary,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = modifier.padding(vertical = 4.dp)
    )
}

/**
 * Secondary-colored single-line label for the left column; the nullable text goes straight to
 * Text.
 */
@Composable
private fun SubscriptionFeeInfo(
    text: String?,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        style = AppTheme.typography.description,
        color = AppTheme.colors.label.secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = modifier.padding(vertical = 4.dp)
    )
}

/**
 * Shows the regular price struck through, then the discounted price, in one row.
 */
@Composable
private fun SubscriptionFeePriceBenefit(
    text: String,
    benefit: String,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        Text(
            text = text,
            style = AppTheme.typography.price,
            color = AppTheme.colors.label.primary,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .drawWithContent {
                    // Content is drawn first so the line sits on top of the text. Because
                    // drawWithContent follows the padding, size is the area inside the padding.
                    // For a text area 20px tall, the line runs at y = 10 across its full width.
                    // The color is fixed black and does not follow the theme.
                    drawContent()
                    // strike the price without discount through
                    drawLine(
                        color = Color.Black,
                        start = Offset(0f, size.height / 2),
                        end = Offset(size.width, size.height / 2),
                        strokeWidth = 1.dp.toPx()
                    )
                }
        )

        // An empty Spacer with 4dp padding on each side makes an 8dp gap between the two prices.
        Spacer(Modifier.padding(horizontal = 4.dp))

        Text(
            text = benefit,
            style = AppTheme.typography.price,
            color = AppTheme.colors.label.primary,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.padding(vertical = 4.dp)
        )
    }
}

/**
 * Fee section: puts a heading over the two-column breakdown and forwards every other argument
 * unchanged. bonusInfo and discountInfo may be null.
 */
@Composable
fun SubscriptionInfo(
    feeSectionTitle: String,
    currentPricePlanTitle: String,
    currentPricePlanValue: String,
    offerPricePlanTitle: String,
    offerPricePlanValue: String,
    bonusInfo: String?,
    priceWithoutDiscountValue: String,
    priceWithDiscountValue: String,
    discountInfo: String?,
    priceWithoutDiscountValueUnit: String
) {
    Column(
        modifier = Modifier.padding(top = 16.dp)
    ) {
        ComponentTitle(text = feeSectionTitle)

        SubscriptionDetails(
            currentPricePlanTitle = currentPricePlanTitle,
            currentPricePlanValue = currentPricePlanValue,
            offerPricePlanTitle = offerPricePlanTitle,
            offerPricePlanValue = offerPricePlanValue,
            bonusInfo = bonusInfo,
            priceWithoutDiscountValue = priceWithoutDiscountValue,
            priceWithDiscountValue = priceWithDiscountValue,
            priceWithoutDiscountValueUnit = priceWithoutDiscountValueUnit,
            discountInfo = discountInfo
        )
    }
}
