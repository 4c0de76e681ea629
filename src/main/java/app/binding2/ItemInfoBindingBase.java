/*
 * Abstract data binding base that holds an icon, two text views and the bindable mItem, and leaves
 * setItem for subclasses to supply.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iteminfo.ItemInfoViewModel;

public abstract class ItemInfoBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  @Nullable
  public ItemInfoViewModel mItem;

  public ItemInfoBindingBase(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      ImageView icon, TextView title, TextView subtitle) {
    // The 8 tells ViewDataBinding how many observable local fields a subclass may register.
    super((Object) bindingComponent, root, 8);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setItem(@Nullable ItemInfoViewModel item);
}
