/*
 * Marks a layout with no bound views; it declares no fields or methods.
 */
package app.binding2;

import layoutbinding.LayoutBinding;

public final class EmptyBinding implements LayoutBinding {
}
