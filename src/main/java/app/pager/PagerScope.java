/*
 * Marker interface with no members; implementers inherit no contract beyond the type.
 */
package app.pager;

@gf.d_2
public interface PagerScope {
}
