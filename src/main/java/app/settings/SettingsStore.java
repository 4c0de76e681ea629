package app.settings;

import dislike.ResultCallback;

import kotlinx.coroutines.flow.StateFlow;

import java.util.LinkedHashMap;

/**
 * Key-value settings contract; fetch methods take a callback and return an Object result.
 */
public interface SettingsStore {
    void setFlag(String key, boolean value);

    StateFlow getState();

    Object fetchValue(String key, ResultCallback resultCallback);

    void saveAll(LinkedHashMap values);
    Object fetchList(String key, ResultCallback resultCallback);
}
