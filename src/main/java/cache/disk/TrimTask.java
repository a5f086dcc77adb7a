/*
 * A coroutine body that runs cache upkeep under the JournalDiskCache lock. It trims the cache to
 * size, then rebuilds the journal once enough operations have piled up. Failures are recorded as
 * flags on the cache instead of being thrown.
 */
package cache.disk;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import java.io.IOException;

import kotlin.jvm.functions.Function2;

import okio.Okio;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TrimTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JournalDiskCache cache;

    public TrimTask(JournalDiskCache cache, Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TrimTask(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation runs a fresh copy made by create, bound to the same cache.
        return ((TrimTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);

        JournalDiskCache fsCache = this.cache;
        synchronized (fsCache) {
            // Nothing runs on a cache that has not finished initializing or is already closed.
            if (!fsCache.initialized || fsCache.closed) {
                return Unit.INSTANCE;
            }

            try {
                // lets the checked IOException be caught below
                if (false) {
                    throw (IOException) null;
                }
                fsCache.trimToSize();
            } catch (IOException ioException) {
                // A trim failure is recorded in trimFailed, and the journal check below still
                // runs.
                fsCache.trimFailed = true;
            }

            try {
                // lets the checked IOException be caught below
                if (false) {
                    throw (IOException) null;
                }
                // The journal is rebuilt only after at least 2000 operations have been counted.
                if (fsCache.operationCount >= 2000) {
                    fsCache.rebuildJournal();
                }
            } catch (IOException ioException2) {
                fsCache.rebuildFailed = true;
                // After a failed rebuild, journal writes go to a buffered blackhole sink, which
                // discards all bytes.
                fsCache.journalWriter = Okio.buffer(Okio.blackhole());
            }

            return Unit.INSTANCE;
        }
    }
}
