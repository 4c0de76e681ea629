package subscriber.source;

import veldetia.ReadOnlySharedFlow;

/**
 * Supplies the profile as a shared flow that callers can only read.
 */
public interface ProfileProvider {

    ReadOnlySharedFlow getProfile();
}
