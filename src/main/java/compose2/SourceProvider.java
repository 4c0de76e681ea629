/*
 * Contract for any object that can report an LsFlowDestination as its source.
 */
package compose2;

import app.obtetec.LsFlowDestination;

public interface SourceProvider {
    LsFlowDestination getSource();
}
