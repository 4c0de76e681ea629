/*
 * Abstract data-binding base for a list screen that keeps six views: an icon, an action button,
 * the item RecyclerView, a title, a header container and a subtitle. A subclass passes them in by
 * constructor, and this base only stores them.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListScreenBaseBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ImageView iconView;
    public static final int sDefaultValue = 0;
    public final RecyclerView itemList;
    public final LinearLayout headerContainer;
    public final TextView subtitleText;
    public final TextView titleText;


    public ListScreenBaseBinding(
      DataBindingComponent bindingComponent, View root, ImageView iconView, 
      MaterialButton actionButton, RecyclerView itemList, TextView titleText, 
      LinearLayout headerContainer, TextView subtitleText) {
        // Zero local observable fields are declared here, so any observable the layout uses must
        // be registered by a subclass.
        super((Object) bindingComponent, root, 0);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.titleText = titleText;
        this.headerContainer = headerContainer;
        this.subtitleText = subtitleText;
    }

}
