/*
 * Binds the fragment_select_country layout to final fields: a LinearLayout holding a country text
 * field, a clear icon and a RecyclerView of countries. inflate builds the view tree and passes it
 * to bind, which looks up the three children in order and throws on the first one that is absent.
 * As a result, a constructed instance always holds all four views.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentSelectCountryBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final AppCompatEditText etEnterCountry;

  @NonNull public final ImageView ivClear;

  @NonNull public final RecyclerView rvCountries;

  public FragmentSelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etEnterCountry, @NonNull ImageView ivClear,
      @NonNull RecyclerView rvCountries) {
    this.rootView = rootView;
    this.etEnterCountry = etEnterCountry;
    this.ivClear = ivClear;
    this.rvCountries = rvCountries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_country, parent, false);
    // Adding the root after inflation has the same effect as inflating with attach set. The parent
    // must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If etEnterCountry is present and ivClear is
      // absent, id is left at R.id.ivClear when the block is exited.
      id = R.id.etEnterCountry;
      AppCompatEditText etEnterCountry = ViewBindings.findChildViewById(rootView, id);
      if (etEnterCountry == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSelectCountryBinding((LinearLayout) rootView, etEnterCountry, ivClear,
          rvCountries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
