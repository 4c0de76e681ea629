/*
 * Named color schemes that each wrap a list of colors. Blue and Red each expose one shared
 * instance, built from a default color followed by one color made from an ARGB value. Equality,
 * hashing and the string form depend only on which subclass an object is, never on its colors.
 */
package app.colors;

import http.ColorOps;

import androidx.compose.ui.graphics.Color;

import app.collections2.ArrayUtils;

import java.util.List;

/**
 * Color schemes, each holding the list of colors it is made of.
 */
public abstract class ColorScheme {

    /**
     * Holds the list exactly as passed to the constructor; the raw List parameter means element
     * types are not checked when it is stored.
     */
    public final List<? extends Color> colors;

    public ColorScheme(List colors) {
        this.colors = colors;
    }

    public final static class Blue extends ColorScheme {
        /**
         * The shared instance: its first color is built from Color.DEFAULT and its second from the
         * ARGB value given to ColorOps.fromArgb.
         */
        public final static Blue BLUE = new Blue(ArrayUtils.mutableListOf(new Color[]{new Color(Color.DEFAULT), new Color(ColorOps.fromArgb(0xFF1349A3L))}));

        public Blue(List list) {
            super(list);
        }

        /**
         * Any two Blue objects are equal even if their color lists differ, so the constant
         * hashCode below stays consistent with this.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Blue)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1716830473;
        }

        @Override
        public final String toString() {
            return "Blue";
        }
    }

    public final static class Red extends ColorScheme {
        /**
         * Same layout as Blue: the default color first, then the color built from this ARGB value.
         */
        public final static Red RED = new Red(ArrayUtils.mutableListOf(new Color[]{new Color(Color.DEFAULT), new Color(ColorOps.fromArgb(0xFFE22A0CL))}));

        public Red(List list) {
            super(list);
        }

        /**
         * As in Blue, equality depends only on the type, never on the colors held.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Red)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1468654164;
        }

        @Override
        public final String toString() {
            return "Red";
        }
    }
}
