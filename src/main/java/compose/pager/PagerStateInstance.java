package compose.pager;

/**
 * Shared receiver scope for pager page content.
 */
public final class PagerStateInstance implements PagerScope {
   /**
    * Single shared instance; the class holds no state of its own.
    */
   public static final PagerStateInstance INSTANCE = new PagerStateInstance();
}
