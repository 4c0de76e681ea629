/*
 * Two empty HandlerEntry sub-interfaces, the outer one and nested Link, serving as type tags.
 */
package app.alias;

public interface ChainedAliasMarker extends HandlerEntry {
    public interface Link extends HandlerEntry {
    }
}
