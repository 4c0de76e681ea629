/*
 * Declares a final ViewBinding type with no view fields.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;

public final class EmptyBinding2 implements ViewBinding {
}
