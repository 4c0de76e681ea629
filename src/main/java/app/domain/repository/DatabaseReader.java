/*
 * Suspending lookup of a Serializable by string key; DatabaseIOException is declared, so Java
 * callers must handle it.
 */
package app.domain.repository;

import androidx.media3.database.DatabaseIOException;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface DatabaseReader {
    Serializable readSerialized(String key, ContinuationImpl continuation) throws DatabaseIOException;
}
