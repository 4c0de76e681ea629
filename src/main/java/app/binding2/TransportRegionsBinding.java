package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

/**
 * View binding of fragment_transport_regions, the route list of the selected region that
 * TransportRegionsFragment fills: the region title and description, the almaty note, the text
 * shown when a region has no routes, and the layout the route rows are added to.
 */
public final class TransportRegionsBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView title;
   public final TextView description;
   public final TextView almatyNote;
   public final TextView emptyText;
   public final LinearLayout routesLayout;

   private TransportRegionsBinding(LinearLayout rootView, TextView title, TextView description, TextView almatyNote, TextView emptyText, LinearLayout routesLayout) {
      this.rootView = rootView;
      this.title = title;
      this.description = description;
      this.almatyNote = almatyNote;
      this.emptyText = emptyText;
      this.routesLayout = routesLayout;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static TransportRegionsBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new TransportRegionsBinding((LinearLayout) rootView,
            rootView.requireViewById(R.id.title),
            rootView.requireViewById(R.id.description),
            rootView.requireViewById(R.id.almaty_note),
            rootView.requireViewById(R.id.empty_text),
            rootView.requireViewById(R.id.routes_layout));
   }
}
