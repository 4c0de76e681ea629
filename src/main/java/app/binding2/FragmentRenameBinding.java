package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.favorites.FavoritesViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/** Data binding of the favorite rename screen (layout fragment_rename): the service name, the new name field and the continue button. */
public abstract class FragmentRenameBinding extends ViewDataBinding {
  public final MaterialButton btnContinue;
  public final TextInputEditText etNewName;
  public final TextView tvSubTitle;

  @Bindable
  protected FavoritesViewModel mViewModel;

  protected FragmentRenameBinding(Object component, View root, int localFieldCount,
      MaterialButton btnContinue, TextInputEditText etNewName, TextView tvSubTitle) {
    super(component, root, localFieldCount);
    this.btnContinue = btnContinue;
    this.etNewName = etNewName;
    this.tvSubTitle = tvSubTitle;
  }

  // Binds the inflated layout directly, so no DataBinderMapper entry is needed for fragment_rename.
  public static FragmentRenameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new FragmentRenameBindingImpl(null, inflater.inflate(my.beeline.hub.R.layout.fragment_rename, root, attachToRoot));
  }

  public abstract void setViewModel(@Nullable FavoritesViewModel viewModel);

  @Nullable
  public FavoritesViewModel getViewModel() {
    return mViewModel;
  }
}
