/*
 * Cancellable unit of work that runs a block and reports its result to a success callback or its
 * throwable to an error callback. The helper sets omitted callbacks to null before calling
 * execute. A separate sampler caches a random value.
 */
package com.s.jobs;

import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface Task<R> {
    final class TaskHelper {
        public static void dispatchWithDefaults(Task task, Function0 block, Function1 onSuccess, Function1 onFailure, int mask, Object obj) {
            // A non-null obj marks a super call, which this default-arguments path rejects.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            }
            // Bit value 2 nulls onSuccess and bit value 4 nulls onFailure, so mask 6 clears both
            // and mask 0 keeps both.
            if ((mask & 2) != 0) {
                onSuccess = null;
            }
            if ((mask & 4) != 0) {
                onFailure = null;
            }
            task.execute(block, onSuccess, onFailure);
        }

        public static int cachedSeed;

        public static int callCount;

        // Refreshes the cached random value once every 5636707 calls.
        public static int nextSeed() {
            // The first call (callCount 0) draws a fresh value; later calls reuse it until the
            // count wraps the modulus.
            int i = callCount % 5636707;
            callCount++;
            if (i != 0) {
                return cachedSeed;
            }
            return cachedSeed = new Random().nextInt();
        }
    }

    void cancel();

    void execute(Function0<? extends R> block, Function1<? super R, Unit> onSuccess, Function1<? super Throwable, Unit> onError);
}
