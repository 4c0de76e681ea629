/*
 * View binding for a dialog layout that inflate builds from a layout resource and checks view by
 * view. inflate looks up each required child in a fixed order, binds the header child through
 * HeaderBinding.bind, and hands all of them with the root to the constructor; getRoot returns that
 * root. A missing view stops the chain and is reported by its resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogBindingImpl implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    /**
     * Holds the binding made by HeaderBinding.bind for the header child, not the header view
     * itself.
     */
    public final HeaderBinding headerInclude;
    public final TextView messageView;

    public DialogBindingImpl(ConstraintLayout root, MaterialButton positiveButton, MaterialButton negativeButton, ConstraintLayout contentLayout, ConstraintLayout footerLayout, HeaderBinding headerInclude, RecyclerView recyclerView, TextView titleView, TextView messageView) {
        this.rootLayout = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerInclude = headerInclude;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * root only supplies layout parameters because attachToParent is false, so the caller attaches
     * getRoot() itself; root may be null.
     */
    public static DialogBindingImpl inflate(LayoutInflater layoutInflater, ViewGroup root) {
        View view = layoutInflater.inflate(2131558673, root, false);
        // Holds the resource id of the first lookup that returned null; only the failure path
        // reads it.
        int id;
        // The lookups are nested, so each runs only after the previous one succeeded and the first
        // missing view decides the message.
        MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131361994);
        if (positiveButton != null) {
            MaterialButton negativeButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362002);
            if (negativeButton != null) {
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362154);
                if (contentLayout != null) {
                    // The root is cast only after three lookups, so a root that is not a
                    // ConstraintLayout passes those lookups and throws ClassCastException here.
                    ConstraintLayout root2 = (ConstraintLayout) view;
                    View headerInclude = ViewBindings.findChildViewById(view, 2131362761);
                    if (headerInclude != null) {
                        // The header's own child views are resolved inside HeaderBinding.bind.
                        HeaderBinding headerBinding = HeaderBinding.bind(headerInclude);
                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363047);
                        if (footerLayout != null) {
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363152);
                            if (recyclerView != null) {
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131363423);
                                if (titleView != null) {
                                    TextView messageView = (TextView) ViewBindings.findChildViewById(view, 2131363424);
                                    if (messageView != null) {
                                        // The root is passed as the root and the footerLayout
                                        // that was looked up is stored as footerLayout.
                                        return new DialogBindingImpl(root2, positiveButton, negativeButton, contentLayout, footerLayout, headerBinding, recyclerView, titleView, messageView);
                                    }
                                    // Each else branch records the id of the lookup that failed at
                                    // its level; for example, if the recyclerView lookup returns
                                    // null, id becomes that lookup's id and the two text views are
                                    // never looked up.
                                    id = 2131363424;
                                } else {
                                    id = 2131363423;
                                }
                            } else {
                                id = 2131363152;
                            }
                        } else {
                            id = 2131363047;
                        }
                    } else {
                        id = 2131362761;
                    }
                } else {
                    id = 2131362154;
                }
            } else {
                id = 2131362002;
            }
        } else {
            id = 2131361994;
        }
        // getResourceName gives the full package:type/entry name of the failed id, which the
        // NullPointerException carries after its fixed prefix.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
