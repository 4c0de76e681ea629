/*
 * Extends DrawScope with one extra call, renderContent, which takes no arguments.
 */
package app.draw;

public interface RenderedDrawScope extends DrawScope {
   void renderContent();
}
