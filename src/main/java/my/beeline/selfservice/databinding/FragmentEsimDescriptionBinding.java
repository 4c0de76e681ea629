/*
 * View binding for fragment_esim_description: it inflates the layout and looks up each required
 * child by id, failing fast when any is absent. bind walks the ids in a fixed order inside a
 * labeled block, and the first lookup that returns null breaks out with id still holding that
 * view's id, which becomes a resource name in the exception message. When all the views are found,
 * the toolbar child is wrapped in its own ToolbarSimpleBinding and every view is handed to the
 * constructor, which only stores them.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.selfservice.R;

public final class FragmentEsimDescriptionBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to FrameLayout to fill it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout alternativeToolbar;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTi;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  public FragmentEsimDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout alternativeToolbar, @NonNull ImageButton closeButton,
      @NonNull MaterialButton continueButton, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailTi, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBar, @NonNull ToolbarSimpleBinding toolbarLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.alternativeToolbar = alternativeToolbar;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.emailEditText = emailEditText;
    this.emailTi = emailTi;
    this.progress = progress;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsimDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attaching by
    // hand below keeps the inflated view, not the parent, as what bind receives.
    View root = inflater.inflate(R.layout.fragment_esim_description, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimDescriptionBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break the message names the view that was missing.
    int id;
    // Labeled block: break missingId jumps to the exception, while the success path returns from
    // inside the block.
    missingId: {
      id = R.id.alternativeToolbar;
      FrameLayout alternativeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alternativeToolbar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_ti;
      TextInputLayout emailTi = ViewBindings.findChildViewById(rootView, id);
      if (emailTi == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View and then wrapped by ToolbarSimpleBinding.bind, which performs
      // its own lookups.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_toolbarLayout = ToolbarSimpleBinding.bind(toolbarLayout);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentEsimDescriptionBinding((FrameLayout) rootView, alternativeToolbar,
          closeButton, continueButton, emailEditText, emailTi, progress, progressBar,
          binding_toolbarLayout, webView);
    }
    // Example: when webView is absent, id holds R.id.webView here and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a binding
    // with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
