/*
 * Keeps one IssueDateLambda pager state reference, fixed when the holder is built.
 */
package app.pager;

public final class PagerStateHolder {
    public final IssueDateLambda state;

    public PagerStateHolder(IssueDateLambda issueDateLambda) {
        this.state = issueDateLambda;
    }
}
