/*
 * Builds the subscription fee model for a plan card from an offer. It sums the prices of included
 * services by type, compares that sum with the fee's stated value, and takes a label from a hidden
 * DECREASING service. The result also carries the fee and the next subscription date text.
 */
package offers3;

import app.priceplan.FttbPlanViewHolder;

import java.util.Iterator;

import my.beeline.hub.coredata.models.BlsOffer;
import my.beeline.hub.coredata.models.DateValue;
import my.beeline.hub.coredata.models.FmcBundle;
import my.beeline.hub.coredata.models.FttbCard;
import my.beeline.hub.coredata.models.OfferData;
import my.beeline.hub.coredata.models.Price;
import my.beeline.hub.coredata.models.Value2;

public final class OfferMapper {
    /**
     * A null offer, fee or service list gives an empty label, a total of 0 and so a correctSum of
     * 0, together with a null fee and date.
     */
    public static FttbPlanViewHolder.SubscriptionFeeModel buildOfferItem(FttbCard model, FmcBundle networkId, OfferData offer) {
        String result = "";
        double total = 0.0;
        double sourceAmount = 0.0;
        Price fee = offer != null ? offer.getSubscriptionFee() : null;
        Iterable includedServices = fee != null ? fee.getIncludedServices() : null;
        if (includedServices != null) {
            Iterator it = includedServices.iterator();

            while (it.hasNext()) {
                BlsOffer service = (BlsOffer) it.next();
                Price price = service.getPrice();
                // Services with no price or no amount are skipped whatever their type, including
                // hidden DECREASING ones.
                if (price != null) {
                    Number priceAmount = price.getAmount();
                    if (priceAmount != null) {
                        double amount = priceAmount.doubleValue();
                        String type = service.getType();
                        if (type != null) {
                            // The hashCode switch is followed by an equals check, so a string with
                            // a colliding hash is not mistaken for a type; any type other than
                            // these three is ignored.
                            switch (type.hashCode()) {
                                case -1843176421:
                                    //"SOURCE"
                                    if (type.equals("SOURCE")) {
                                        // SOURCE replaces rather than adds, so with two SOURCE
                                        // services only the last amount counts.
                                        sourceAmount = amount;
                                    }
                                    break;
                                case 1894907519:
                                    //"INCREASING"
                                    if (type.equals("INCREASING")) {
                                        total += amount;
                                    }
                                    break;
                                case 1964696027:
                                    //"DECREASING"
                                    if (type.equals("DECREASING")) {
                                        Boolean hidden = service.getHidden();
                                        if (hidden != null && hidden) {
                                            // The label is the service name after a fixed marker.
                                            // The last hidden DECREASING service wins, and its
                                            // amount never enters the total.
                                            result = " \ud83c\udf81 " + service.getName();
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }

        // Example: SOURCE 3000 with INCREASING 500 and 200 gives a total of 3700.
        total += sourceAmount;

        Integer correctSum = null;
        // Any exception in this block leaves correctSum null.
        try {
            Double amount = null;
            if (offer != null) {
                Price currentFee = offer.getSubscriptionFee();
                if (currentFee != null) {
                    Value2 val = currentFee.getValue();
                    if (val != null) {
                        amount = val.getAmount();
                    }
                }
            }
            // correctSum is null only when the total exactly equals the fee value as a double.
            // With 3700 against 3500 it is 3700, a missing value also gives the total, and a
            // fractional total such as 3700.9 is truncated to 3700.
            correctSum = amount != null && total == amount.doubleValue() ? null : Integer.valueOf((int) total);
        } catch (Exception e) {
        }
        Price subscriptionFee = offer != null ? offer.getSubscriptionFee() : null;
        String nextDate = null;
        if (offer != null) {
            DateValue date = offer.getNextSubscriptionDate();
            if (date != null) {
                nextDate = date.getText();
            }
        }

        return new FttbPlanViewHolder.SubscriptionFeeModel(model, networkId, subscriptionFee, correctSum, result, nextDate);
    }
}
