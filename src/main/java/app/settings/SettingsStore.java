package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import java.util.LinkedHashMap;

/**
 * Key-value settings contract; fetch methods are suspending (they take a continuation).
 */
public interface SettingsStore {
    void setFlag(String key, boolean value);

    StateFlow getState();

    Object fetchValue(String key, Continuation<? super Unit> continuation);

    void saveAll(LinkedHashMap<String, Boolean> values);
    Object fetchList(String key, Continuation<? super Unit> continuation);
}
