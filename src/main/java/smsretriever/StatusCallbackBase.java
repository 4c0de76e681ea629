/*
 * Abstract class that adds no members; ResultCallbackStub reaches StatusCallbackStub through it.
 */
package smsretriever;

public abstract class StatusCallbackBase extends StatusCallbackStub {
}
