/*
 * Exposes the profile as a SharedFlow, which several collectors can observe at once.
 */
package subscriber.source;

import kotlinx.coroutines.flow.SharedFlow;

public interface ProfileProvider {

    SharedFlow getProfile();
}
