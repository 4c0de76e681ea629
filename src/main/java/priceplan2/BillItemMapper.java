/*
 * Converts a deferred payment bill item into a fee-service row model, filling in fallbacks so that
 * a null item or missing parts still yield a complete model.
 */
package priceplan2;

import android.graphics.Color;

import my.beeline.hub.data.models.dashboard.DeferredPaymentBillItem;

import payment2.PayViewHolder;

public final class BillItemMapper {

    public static PayViewHolder.PayViewServiceModel mapBillItem(DeferredPaymentBillItem item) {
        int mainTextColor;
        try {
            // Color.parseColor throws on a null or unrecognized string, so a missing main text or
            // an invalid colour value reaches the catch and takes the fixed fallback colour.
            mainTextColor = Color.parseColor(item != null && item.getMainText() != null ? item.getMainText().getTextColor() : null);
        }catch (Exception exception) {
            mainTextColor = Color.parseColor("#504D64");
        }
        int priceColor;
        try{
            // The price colour comes from the additional text, while the price text itself comes
            // from the amount.
            priceColor = Color.parseColor(item != null && item.getAdditionalText() != null ? item.getAdditionalText().getTextColor() : null);
        }catch (Exception exception) {
            priceColor = Color.parseColor("#504D64");
        }
        // Title and price fall back to empty strings but the subtitle may stay null; a null item
        // gives an empty title and price, a null subtitle and fallback colours.
        String title = item != null && item.getMainText() != null ? item.getMainText().getText() : null;
        if(title == null) title = "";
        String price = item != null && item.getAmount() != null ? item.getAmount().getText() : null;
        if(price == null) price = "";
        // The row type is fixed, so every mapped item is shown as a fee service.
        PayViewHolder.PayViewType typeTitle = PayViewHolder.PayViewType.FEE_SERVICE;
        String subtitle = item != null && item.getAdditionalText() != null ? item.getAdditionalText().getText() : null;
        // valueColor keeps its default; the subtitle and its colour are the additional text
        return new PayViewHolder.PayViewServiceModel(
            title,
        price,
                typeTitle,
                mainTextColor,
                Color.parseColor("#504D64"),
                subtitle,
                priceColor
        );
    }
}
