/*
 * Builds the country picker's row list once, at construction: a translated popular label, the
 * mapped popular countries, a translated all-countries label, then the mapped full list. The list
 * is published through LiveData, and items is the same object as mutableItems.
 */
package app.country;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.EmptyList;
import app.display.DisplayItem;
import my.beeline.hub.ui.common.base.BaseViewModel;

import countries.CountryLabelHolder;
import countries.CountryNotFoundHolder;

import localization.Translator;

import java.util.ArrayList;
import java.util.List;

public final class CountryViewModel extends BaseViewModel {
  public final CountryLabelHolder.CountryLabelModel popularItem;
  public final CountryLabelHolder.CountryLabelModel allItem;
  public final CountryNotFoundHolder.CountryNotFoundModel progressItem;
  public List<Country2> allCountries;
  public List<Country2> popularCountries;
  public final MutableLiveData<List<DisplayItem>> mutableItems;
  public final MutableLiveData<List<DisplayItem>> items;

  public CountryViewModel(CountryProvider countryProvider, Translator translator) {
    this.popularItem = new CountryLabelHolder.CountryLabelModel(translator.translate("popular_destinations"));
    this.allItem = new CountryLabelHolder.CountryLabelModel(translator.translate("all_countries"));
    this.progressItem = new CountryNotFoundHolder.CountryNotFoundModel();
    this.popularCountries = this.allCountries = EmptyList.INSTANCE;
    this.mutableItems = new MutableLiveData<>();
    this.items = this.mutableItems;

    this.allCountries = countryProvider.getAllCountries();
    this.popularCountries = countryProvider.getPopularCountries();
    // Must run after both lists are fetched above, or it would publish the two labels with no
    // countries.
    this.buildItems();
  }

  public final void buildItems() {
    List<DisplayItem> items = new ArrayList<>();
    items.add(this.popularItem);
    items.addAll(CountryMapper.toCountryItems(this.popularCountries));
    items.add(this.allItem);
    items.addAll(CountryMapper.toCountryItems(this.allCountries));
    // postValue hands the list to the main thread asynchronously, so observers may only see it
    // after the constructor returns; a second post before delivery replaces the first.
    this.mutableItems.postValue(items);
  }
}
