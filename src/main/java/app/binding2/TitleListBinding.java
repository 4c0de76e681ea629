/*
 * Holds a title and a list; the title doubles as the root view handed to view-binding callers.
 */
package app.binding2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class TitleListBinding implements ViewBinding {
   public final RecyclerView list;
   public final TextView title;

   public TitleListBinding(TextView title, RecyclerView list) {
      this.title = title;
      this.list = list;
   }

    @Override
    public TextView getRoot() {
        return this.title;
    }
}
