/*
 * Gives typed access to the views of one inflated layout: a SurfaceView preview, a
 * FaceBoundSurfaceView overlay, two text views, a nested ConstraintLayout and a frame used as a
 * progress indicator. Callers get an instance either by inflating the layout through an inflate
 * overload or by passing an already inflated root to bind. bind looks up the six required children
 * one after another and returns a binding only if every lookup succeeds. Otherwise it throws with
 * the resource name of the first missing id. Each instance only keeps the references it was built
 * with, and instances share no state.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.face.FaceBoundSurfaceView;

public final class FragmentFacePhotoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ConstraintLayout descriptionsLayout;

    @NonNull
    public final FaceBoundSurfaceView faceBoundView;

    @NonNull
    public final SurfaceView preview;

    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final TextView recommendationText;

    /**
     * Assigns the references as given; only bind verifies that each one was actually found in the
     * layout.
     */
    public FragmentFacePhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descriptionText,
            @NonNull ConstraintLayout descriptionsLayout,
            @NonNull FaceBoundSurfaceView faceBoundView, @NonNull SurfaceView preview,
            @NonNull FrameLayout progressBar, @NonNull TextView recommendationText) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.descriptionsLayout = descriptionsLayout;
        this.faceBoundView = faceBoundView;
        this.preview = preview;
        this.progressBar = progressBar;
        this.recommendationText = recommendationText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFacePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFacePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root is returned for bind; the optional
        // attach below needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.fragment_face_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFacePhotoBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it identifies the view that was
        // missing.
        missingId: {
            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.descriptions_layout;
            ConstraintLayout descriptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionsLayout == null) {
                break missingId;
            }

            id = R.id.faceBoundView;
            // The generic lookup takes its type from this variable, so the view with this id must
            // be a FaceBoundSurfaceView; a view of another type fails with ClassCastException on
            // this assignment.
            FaceBoundSurfaceView faceBoundView = ViewBindings.findChildViewById(rootView, id);
            if (faceBoundView == null) {
                break missingId;
            }

            id = R.id.preview;
            SurfaceView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            // This id is typed as a FrameLayout in this layout, so here it is a container, not a
            // ProgressBar widget.
            id = R.id.progress_bar;
            FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recommendation_text;
            TextView recommendationText = ViewBindings.findChildViewById(rootView, id);
            if (recommendationText == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires the layout's root to
            // be a ConstraintLayout.
            return new FragmentFacePhotoBinding((ConstraintLayout) rootView, descriptionText,
                    descriptionsLayout, faceBoundView, preview, progressBar, recommendationText);
        }
        // Only a break reaches this; the message carries the full resource name of the id that
        // failed, for example one ending in recommendation_text when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
