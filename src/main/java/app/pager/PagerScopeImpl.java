/*
 * Empty implementation of PagerScope, holding no state and adding no behaviour.
 */
package app.pager;

public final class PagerScopeImpl implements PagerScope {
}
