/*
 * Contract for importing event data: merging two database files with a callback, and parsing files
 * found in a data directory.
 */
package app.event.di;

import data.MergeCallback;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EventDataImporter {
    Object mergeDatabases(File seedDb, File downloadedDb, MergeCallback mergeCallback);

    Object parseEventFiles(File dataDir, Continuation<? super Unit> item);
}
