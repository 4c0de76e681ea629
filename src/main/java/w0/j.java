/*
 * Holds a span style and a paragraph style, with c holding two nulls. a copies self: flag bit 1
 * keeps its span style and bit 2 its paragraph style; flags 3 keeps both, 0 replaces both.
 */
package w0;

import B1.J_2;

import o1.u_2;

import ui.node.d0_2;

public final class j {
    public static final j c = new j(null, null);
    public final u_2 a;
    public final J_2 b;

    /**
     * Takes the paragraph style first, the reverse of the field order.
     */
    public j(J_2 paragraphStyle, u_2 spanStyle) {
        this.a = spanStyle;
        this.b = paragraphStyle;
    }

    public static j a(j self, d0_2 newSpanStyle, J_2 newParagraphStyle, int flags) {
        u_2 spanStyle = (flags & 1) != 0 ? self.a : newSpanStyle;
        J_2 paragraphStyle = (flags & 2) != 0 ? self.b : newParagraphStyle;
        return new j(paragraphStyle, spanStyle);
    }
}
