package app.binding2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutBinding;

/**
 * Holds the title text and the list of a bonuses layout.
 */
public final class BonusesBinding implements LayoutBinding {
   public final RecyclerView list;
   public final TextView title;

   public BonusesBinding(TextView title, RecyclerView list) {
      this.title = title;
      this.list = list;
   }
}
