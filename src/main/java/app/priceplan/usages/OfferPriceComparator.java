/*
 * Orders OfferData items by the amount reached through product, price and value, using
 * compareValues. That function puts null before any non-null value, so offers missing any step of
 * that chain sort ahead of priced offers and compare equal to each other.
 */
package app.priceplan.usages;

import java.util.Comparator;

import my.beeline.hub.coredata.models.BlsOffer;
import my.beeline.hub.coredata.models.OfferData;
import my.beeline.hub.coredata.models.Price;
import my.beeline.hub.coredata.models.Value2;

import kotlin.comparisons.ComparisonsKt;

public final class OfferPriceComparator<T> implements Comparator {
    // Compares offers by price amount; a missing product, price or value counts as null.
    @Override
    public final int compare(Object first, Object second) {
        BlsOffer firstProduct = ((OfferData) first).getProduct();
        // Starting at null means a missing product, price or value leaves the second amount null
        // without an extra branch.
        Double secondAmount = null;
        Price firstPrice;
        Value2 firstValue;
        Double firstAmount;
        // The chained assignments short-circuit, so each getter runs only when the step before it
        // was non-null.
        if (firstProduct != null && (firstPrice = firstProduct.getPrice()) != null && (firstValue = firstPrice.getValue()) != null) {
            firstAmount = firstValue.getAmount();
        } else {
            firstAmount = null;
        }
        BlsOffer secondProduct = ((OfferData) second).getProduct();
        if (secondProduct != null) {
            Price secondPrice = secondProduct.getPrice();
            if (secondPrice != null) {
                Value2 secondValue = secondPrice.getValue();
                if (secondValue != null) {
                    secondAmount = secondValue.getAmount();
                }
            }
        }
        return ComparisonsKt.compareValues(firstAmount, secondAmount);
    }
}
