/*
 * View binding for a row with a LinearLayout root, returned by getRoot, plus a text view, an icon
 * and a second LinearLayout kept as actionLayout; the constructor takes them in root, text, icon,
 * action order.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemRowHolder implements ViewBinding {
    public final LinearLayout actionLayout;
    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public final TextView textView;

    public ItemRowHolder(LinearLayout root, TextView textView, ImageView iconView, LinearLayout actionLayout) {
        this.rootLayout = root;
        this.textView = textView;
        this.iconView = iconView;
        this.actionLayout = actionLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
