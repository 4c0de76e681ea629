/*
 * Implements LayoutBinding while adding no fields or methods of its own.
 */
package app.binding2;

import app.binding.LayoutBinding;

public final class EmptyBinding3 implements LayoutBinding {}
