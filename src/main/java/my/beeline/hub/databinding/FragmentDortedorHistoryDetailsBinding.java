/*
 * Wraps the history details layout in a holder of direct view references. The inflate overloads
 * build the hierarchy from fragment_dortedor_history_details and pass its root to bind. bind looks
 * up seven children by id in a fixed order inside a labelled block. The first missing child breaks
 * out with id still holding that child's resource id, which becomes a readable name in the thrown
 * exception; otherwise the root, cast to RelativeLayout, goes to the constructor with the
 * children.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * View binding for the dortedor history details layout. Every field is a required child, so bind
 * either returns a fully populated object or throws.
 */
public final class FragmentDortedorHistoryDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardCheck;

  @NonNull
  public final CardView cardRepeat;

  @NonNull
  public final CardView cardTicket;

  @NonNull
  public final FrameLayout progressFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView repeatTv;

  @NonNull
  public final TextView ticketTv;

  public FragmentDortedorHistoryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardCheck, @NonNull CardView cardRepeat, @NonNull CardView cardTicket,
      @NonNull FrameLayout progressFrameLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView repeatTv, @NonNull TextView ticketTv) {
    this.rootView = rootView;
    this.cardCheck = cardCheck;
    this.cardRepeat = cardRepeat;
    this.cardTicket = cardTicket;
    this.progressFrameLayout = progressFrameLayout;
    this.recyclerView = recyclerView;
    this.repeatTv = repeatTv;
    this.ticketTv = ticketTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout stored by the constructor, the top of the bound hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentDortedorHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDortedorHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false whatever the flag says, so parent only supplies layout params and
    // the root is attached by the explicit addView below; with attachToParent true and a null
    // parent, that addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dortedor_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDortedorHistoryDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it names the lookup that failed; for
    // example, if card_check is found but card_repeat is not, id is R.id.card_repeat when the
    // break happens.
    int id;
    missingId: {
      id = R.id.card_check;
      CardView cardCheck = ViewBindings.findChildViewById(rootView, id);
      if (cardCheck == null) {
        break missingId;
      }

      id = R.id.card_repeat;
      CardView cardRepeat = ViewBindings.findChildViewById(rootView, id);
      if (cardRepeat == null) {
        break missingId;
      }

      id = R.id.card_ticket;
      CardView cardTicket = ViewBindings.findChildViewById(rootView, id);
      if (cardTicket == null) {
        break missingId;
      }

      id = R.id.progress_frame_layout;
      FrameLayout progressFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressFrameLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.repeat_tv;
      TextView repeatTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTv == null) {
        break missingId;
      }

      id = R.id.ticket_tv;
      TextView ticketTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, only after every
      // child lookup succeeded.
      return new FragmentDortedorHistoryDetailsBinding((RelativeLayout) rootView, cardCheck,
          cardRepeat, cardTicket, progressFrameLayout, recyclerView, repeatTv, ticketTv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
