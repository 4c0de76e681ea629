/*
 * Abstract binding for the fragment_dortedor_favorite_service_rename layout. It holds the save
 * button, the old-name and new-name text fields, and a bindable
 * DorteDorFavoriteServiceRenameViewModel. The subclass implements setViewModel and the rebind,
 * while the static inflate and bind methods create or attach the binding through ViewDataBinding,
 * using the default binding component unless one is passed.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.rename.DorteDorFavoriteServiceRenameViewModel;

public abstract class FragmentDortedorFavoriteServiceRenameBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etNewName;

  @NonNull
  public final TextInputEditText etOldName;

  /**
   * Null until setViewModel is called; the subclass reads its progress flag.
   */
  @Bindable
  protected DorteDorFavoriteServiceRenameViewModel mViewModel;

  /**
   * The subclass passes in views cast from its mapped slots; each field is final and annotated
   * non-null.
   */
  public FragmentDortedorFavoriteServiceRenameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSave, TextInputEditText etNewName,
      TextInputEditText etOldName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etNewName = etNewName;
    this.etOldName = etOldName;
  }

  public abstract void setViewModel(@Nullable DorteDorFavoriteServiceRenameViewModel viewModel);

  @Nullable
  public DorteDorFavoriteServiceRenameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDortedorFavoriteServiceRenameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDortedorFavoriteServiceRenameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDortedorFavoriteServiceRenameBinding bind(@NonNull View view) {
    // Uses the default component; the view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDortedorFavoriteServiceRenameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates fragment_dortedor_favorite_service_rename and returns its generated
    // binding. With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentDortedorFavoriteServiceRenameBinding>inflateInternal(inflater, R.layout.fragment_dortedor_favorite_service_rename, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDortedorFavoriteServiceRenameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<FragmentDortedorFavoriteServiceRenameBinding>inflateInternal(inflater, R.layout.fragment_dortedor_favorite_service_rename, null, false, component);
  }

  @Deprecated
  public static FragmentDortedorFavoriteServiceRenameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_dortedor_favorite_service_rename, or binding fails.
    return (FragmentDortedorFavoriteServiceRenameBinding) bind(component, view, R.layout.fragment_dortedor_favorite_service_rename);
  }
}
