/*
 * Declares fetching of items for a holder under an identifier filter, plus detail lookup by
 * identifier. Defaults gives the default-argument form of fetchItems.
 */
package app.model3;

import java.util.Collection;

import items.Item;
import items.ItemDetail;

import kotlin.jvm.functions.Function1;

import lookup.LookupSource;

import naming.Identifier;

public interface Provider {
    Collection<Item> fetchItems(PricePlanPaymentHolder pricePlanPaymentHolder, Function1<? super Identifier, Boolean> function1);

    ItemDetail fetchDetail(Identifier id, LookupSource profile);

    final class Defaults {
        // Bit 0 of the mask selects the default filter.
        public static Collection fetchItems(Provider provider, PricePlanPaymentHolder pricePlanPaymentHolder, int i) {
            // With mask 1 the caller's holder is ignored and defaultFilter is used; with mask 0
            // the caller's holder is kept.
            PricePlanPaymentHolder profile = (i & 1) != 0 ? PricePlanPaymentHolder.defaultFilter : pricePlanPaymentHolder;
            ActionClickWrapper.INSTANCE.getClass();
            // The name filter is always defaultNameFilter, whatever the mask.
            return provider.fetchItems(profile, ActionClickWrapper.Companion.defaultNameFilter);
        }
    }

}
