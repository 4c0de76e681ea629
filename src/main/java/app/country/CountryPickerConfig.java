/*
 * Registers the country picker's row kinds: the display model class at each index of getViewTypes
 * is bound to the holder class and layout id at the same index of getViewHolderEntries.
 */
package app.country;

import factory.ViewHolderFactory;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;

import countries.CountryLabelHolder;
import countries.CountryNotFoundHolder;
import countries.SelectCountryHolder;

import kotlin.Pair;
import my.beeline.hub.R;

public final class CountryPickerConfig extends ViewHolderFactory {
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        // The order of these models must match the order of holder classes in getViewHolderEntries.
        return new Class[]{CountryLabelHolder.CountryLabelModel.class, SelectCountryHolder.SelectCountryModel.class, CountryNotFoundHolder.CountryNotFoundModel.class};
    }

    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        Class cls = CountryLabelHolder.class;
        Integer layout = 2131558843;
        Pair pair = new Pair<>(cls, layout);
        Class cls2 = SelectCountryHolder.class;
        Integer layout2 = 2131558842;
        Pair pair2 = new Pair<>(cls2, layout2);
        Class cls3 = CountryNotFoundHolder.class;
        Integer layout3 = R.layout.item_country_not_found;
        // Entry order is label, country, not-found, matching the model array; a new row kind needs
        // its model class and its pair added at the same index in both.
        Pair[] pairArr = {pair, pair2, new Pair<>(cls3, layout3)};
        return (Pair<Class<? extends DisplayViewHolder>, Integer>[]) pairArr;
    }

    public CountryPickerConfig(int i) {
        super();
    }
}
