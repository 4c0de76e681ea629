/*
 * Keeps direct references to the views of the password restore layout: two password inputs with
 * their wrapping TextInputLayouts, a save button, a progress frame and five text views. Callers
 * obtain an instance through inflate, which inflates the layout and hands its root to bind, or by
 * calling bind on a view that is already inflated. bind finds all eleven children by id before
 * constructing the object. It throws a NullPointerException naming the first view it cannot find,
 * so a returned instance never has an empty field.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.R;

/**
 * A view Holder class of the layout {@code R.layout.fragment_restore_password}.
 */
public final class FragmentRestorePasswordBinding implements ViewBinding {

    /**
     * A root view of the layout.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * These fields are final and non-null after bind, since construction happens only after every
     * lookup has succeeded.
     */
    @NonNull
    public final MaterialButton btnSave;
    /**
     * The edit texts and their TextInputLayout wrappers are separate fields with separate ids, so
     * both the input and its wrapper must exist in the layout.
     */
    @NonNull
    public final TextInputEditText etPassword;
    @NonNull
    public final TextInputEditText etRepeatedPassword;
    @NonNull
    public final TextInputLayout etlPassword;
    @NonNull
    public final TextInputLayout etlRepeatedPassword;
    @NonNull
    public final FrameLayout flProgress;
    @NonNull
    public final TextView tvDigit;
    @NonNull
    public final TextView tvLatin;
    @NonNull
    public final TextView tvLowercase;
    @NonNull
    public final TextView tvSymbol;
    @NonNull
    public final TextView tvUppercase;

    /**
     * Assigns the views without any checks; callers using it directly must pass views from
     * fragment_restore_password.
     */
    public FragmentRestorePasswordBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnSave, @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etRepeatedPassword, @NonNull TextInputLayout etlPassword, @NonNull TextInputLayout etlRepeatedPassword, @NonNull FrameLayout flProgress, @NonNull TextView tvDigit, @NonNull TextView tvLatin, @NonNull TextView tvLowercase, @NonNull TextView tvSymbol, @NonNull TextView tvUppercase) {
        this.root = root;
        this.btnSave = btnSave;
        this.etPassword = etPassword;
        this.etRepeatedPassword = etRepeatedPassword;
        this.etlPassword = etlPassword;
        this.etlRepeatedPassword = etlRepeatedPassword;
        this.flProgress = flProgress;
        this.tvDigit = tvDigit;
        this.tvLatin = tvLatin;
        this.tvLowercase = tvLowercase;
        this.tvSymbol = tvSymbol;
        this.tvUppercase = tvUppercase;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params until a caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the layout root is what bind receives. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        final View view = inflater.inflate(R.layout.fragment_restore_password, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentRestorePasswordBinding bind(@NonNull View rootView) {
        int id;
// The label block lets any failed lookup jump straight to the error path. Because id is updated
// before each search, it then holds the id of the first missing view.
missingId:
        {
            id = R.id.btn_save;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_password;
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_repeated_password;
            TextInputEditText etRepeatedPassword = ViewBindings.findChildViewById(rootView, id);
            if (etRepeatedPassword == null) {
                break missingId;
            }

            // The TextInputLayout lookups come after both edit texts, so a layout missing both an
            // edit text and a wrapper reports the edit text.
            id = R.id.etl_password;
            TextInputLayout etlPassword = ViewBindings.findChildViewById(rootView, id);
            if (etlPassword == null) {
                break missingId;
            }

            id = R.id.etl_repeated_password;
            TextInputLayout etlRepeatedPassword = ViewBindings.findChildViewById(rootView, id);
            if (etlRepeatedPassword == null) {
                break missingId;
            }

            id = R.id.fl_progress;
            FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                break missingId;
            }

            id = R.id.tv_digit;
            TextView tvDigit = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit == null) {
                break missingId;
            }

            id = R.id.tv_latin;
            TextView tvLatin = ViewBindings.findChildViewById(rootView, id);
            if (tvLatin == null) {
                break missingId;
            }

            id = R.id.tv_lowercase;
            TextView tvLowercase = ViewBindings.findChildViewById(rootView, id);
            if (tvLowercase == null) {
                break missingId;
            }

            id = R.id.tv_symbol;
            TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbol == null) {
                break missingId;
            }

            id = R.id.tv_uppercase;
            TextView tvUppercase = ViewBindings.findChildViewById(rootView, id);
            if (tvUppercase == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout as the layout root; any other root would throw
            // ClassCastException here.
            return new FragmentRestorePasswordBinding((ConstraintLayout) rootView, btnSave, etPassword, etRepeatedPassword, etlPassword, etlRepeatedPassword, flProgress, tvDigit, tvLatin, tvLowercase, tvSymbol, tvUppercase);
        }
        // Example: if only tv_symbol is missing, the first nine lookups pass and id is left at
        // R.id.tv_symbol. getResourceName then supplies its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
