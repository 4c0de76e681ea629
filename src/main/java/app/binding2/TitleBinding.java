package app.binding2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the title view. The rootView argument is not kept.
 */
public final class TitleBinding implements androidx.viewbinding.ViewBinding {
   public final TextView titleText;

   public TitleBinding(TextView titleText, RecyclerView rootView) {
      this.titleText = titleText;
   }
}
