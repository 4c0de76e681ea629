/*
 * Binds fragment_language_chooser to typed fields under a ConstraintLayout root: two
 * MaterialButtons, a logo ImageView, a FrameLayout held in progressBar, and two text views.
 * inflate always inflates detached, adds the view to the parent only when asked, and hands it to
 * bind. bind checks the six children in a fixed order and stops at the first absent one. A layout
 * missing several views therefore reports only the earliest in that order.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class FragmentLanguageChooserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnKazakh;

  @NonNull
  public final MaterialButton btnRussian;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView tvChooseLanguage;

  @NonNull
  public final TextView tvTitle;

  public FragmentLanguageChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnKazakh, @NonNull MaterialButton btnRussian,
      @NonNull ImageView ivLogo, @NonNull FrameLayout progressBar,
      @NonNull TextView tvChooseLanguage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKazakh = btnKazakh;
    this.btnRussian = btnRussian;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.tvChooseLanguage = tvChooseLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is this layout's own view. Attaching happens below, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_language_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageChooserBinding bind(@NonNull View rootView) {
    int id;
    // If btn_kazakh is present but btn_russian is not, id is left as R.id.btn_russian and the four
    // later views are never looked up.
    missingId: {
      id = R.id.btn_kazakh;
      MaterialButton btnKazakh = ViewBindings.findChildViewById(rootView, id);
      if (btnKazakh == null) {
        break missingId;
      }

      id = R.id.btn_russian;
      MaterialButton btnRussian = ViewBindings.findChildViewById(rootView, id);
      if (btnRussian == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById returns its result as the requested type. A view with this id that is
      // not a FrameLayout therefore fails with ClassCastException here rather than at the null
      // check.
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_choose_language;
      TextView tvChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLanguage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views were found. The root cast requires a ConstraintLayout.
      return new FragmentLanguageChooserBinding((ConstraintLayout) rootView, btnKazakh, btnRussian,
          ivLogo, progressBar, tvChooseLanguage, tvTitle);
    }
    // Reached only through break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
