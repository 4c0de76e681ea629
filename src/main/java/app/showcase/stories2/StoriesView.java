/*
 * A showcase view whose state type is StoriesState.
 */
package app.showcase.stories2;

import app.showcase.model.ShowcaseView;

public interface StoriesView extends ShowcaseView<StoriesState> {
}
