/*
 * Binds the dialog_date_picker layout to typed fields: a LinearLayout root holding a FrameLayout,
 * a MonthDayPicker, two LinearLayouts and three TextViews. inflate builds the view tree and hands
 * it to bind, which finds the seven children by id in a fixed order and throws naming the first
 * one it cannot find. The MonthDayPicker type comes from the app's own datepicker package rather
 * than the platform.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;
import my.beeline.hub.libraries.datepicker.slider.custom.MonthDayPicker;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout calendarContainer;

  @NonNull
  public final TextView content;

  @NonNull
  public final MonthDayPicker datePicker;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final LinearLayout llSelectedDate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSelectedDate;

  /**
   * Assigns the views without checks; bind is the path that ensures every one was found.
   */
  public DialogDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout calendarContainer, @NonNull TextView content,
      @NonNull MonthDayPicker datePicker, @NonNull LinearLayout llNow,
      @NonNull LinearLayout llSelectedDate, @NonNull TextView title,
      @NonNull TextView tvSelectedDate) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.content = content;
    this.datePicker = datePicker;
    this.llNow = llNow;
    this.llSelectedDate = llSelectedDate;
    this.title = title;
    this.tvSelectedDate = tvSelectedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater so the parent serves only for layout params;
    // addView attaches afterwards and throws NullPointerException when parent is null and
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups go in field order and halt at the first miss: if llNow is absent, the error names
      // llNow and llSelectedDate, title and tvSelectedDate are never searched.
      id = R.id.calendarContainer;
      FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.datePicker;
      // The generic lookup is cast to MonthDayPicker at this assignment, so a view with this id of
      // another class throws ClassCastException instead of being reported as missing.
      MonthDayPicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.llNow;
      LinearLayout llNow = ViewBindings.findChildViewById(rootView, id);
      if (llNow == null) {
        break missingId;
      }

      id = R.id.llSelectedDate;
      LinearLayout llSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSelectedDate;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another root type throws ClassCastException.
      return new DialogDatePickerBinding((LinearLayout) rootView, calendarContainer, content,
          datePicker, llNow, llSelectedDate, title, tvSelectedDate);
    }
    // id holds the view that was not found; getResourceName turns it into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
