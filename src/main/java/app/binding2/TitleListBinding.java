package app.binding2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutBinding;

/**
 * Holds a title text and a list; nothing else is kept.
 */
public final class TitleListBinding implements LayoutBinding {
   public final RecyclerView list;
   public final TextView title;

   public TitleListBinding(TextView title, RecyclerView list) {
      this.title = title;
      this.list = list;
   }
}
