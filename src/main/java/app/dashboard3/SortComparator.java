package app.dashboard3;

import java.util.Comparator;

import my.beeline.hub.coredata.models.BlsOffer;
import my.beeline.hub.coredata.models.OfferData;
import my.beeline.hub.coredata.models.Price;
import my.beeline.hub.coredata.models.Value2;

import app.lifestyle.LifestyleItem;

import purchase.SubscriptionItem;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator whose behaviour is chosen by n: 0 orders LifestyleItem by order, and any other value
 * orders SubscriptionItem by price amount.
 */
public final class SortComparator implements Comparator {
    public final int n;

    public SortComparator(int i) {
        this.n = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (n) {
            case 0:
                LifestyleItem lifestyleItem = (LifestyleItem) obj;
                LifestyleItem lifestyleItem2 = (LifestyleItem) obj2;
                // compareValues does the comparison, so null handling depends on it, not on this class.
                return ComparisonsKt.compareValues(lifestyleItem.getOrder(), lifestyleItem2.getOrder());
            default:
                // Offers are compared by price amount; a missing part gives a null amount.
                SubscriptionItem purchaseOfferItem = (SubscriptionItem) obj;
                // Every link in offerData, product, price, value and amount can be null; a null at
                // any point gives a null amount.
                OfferData lightOfferData = purchaseOfferItem.offerData;
                Double amount = null;
                BlsOffer product;
                Price price;
                Value2 value;
                Double amount2;
                if (lightOfferData != null && (product = lightOfferData.getProduct()) != null && (price = product.getPrice()) != null && (value = price.getValue()) != null) {
                    amount2 = value.getAmount();
                } else {
                    amount2 = null;
                }
                SubscriptionItem purchaseOfferItem2 = (SubscriptionItem) obj2;
                OfferData lightOfferData2 = purchaseOfferItem2.offerData;
                // This starts as null, so an offer with no price compares with a null amount.
                Double amount3 = amount;
                BlsOffer product2;
                Price price2;
                Value2 value2;
                if (lightOfferData2 != null && (product2 = lightOfferData2.getProduct()) != null && (price2 = product2.getPrice()) != null && (value2 = price2.getValue()) != null) {
                    amount3 = value2.getAmount();
                }
                // Two offers without prices are passed to compareValues as a pair of nulls.
                return ComparisonsKt.compareValues(amount2, amount3);
        }
    }
}
