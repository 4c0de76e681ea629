package app.url.bee;

/**
 * Rewrites a dialog action link that matches one of its supported urls into the form the order
 * handler reads.
 */
public abstract class UrlMapper {
    public abstract String[] getSupportedUrls();

    public abstract String rewrite(String url);
}
