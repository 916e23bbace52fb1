/*
 * Source of Task objects keyed by job id. A helper applies default arguments to getJob, and a
 * sampler caches a random value.
 */
package com.s.jobs;

import java.util.Random;

public interface JobSource {
    final class ConnectHelper {
        public static Task dispatchJob(JobSource source, long jobId, int mask, Object obj) {
            // A non-null obj marks a super call, which this default-arguments path rejects.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJob");
            }
            // Bit 0 of mask marks jobId as omitted, so it defaults to 0.
            if ((mask & 1) != 0) {
                jobId = 0L;
            }
            return source.getJob(jobId);
        }

        public static int callCount;

        public static int cachedSeed;

        // Refreshes the cached random value once every 9746795 calls.
        public static int nextSeed() {
            // callCount starts at 0, so the first call draws a fresh value between 0 and
            // 475291336.
            int i = callCount % 9746795;
            callCount++;
            if (i != 0) {
                return cachedSeed;
            }
            return cachedSeed = new Random().nextInt(475291337);
        }
    }

    <R> Task<R> getJob(long jobId);

    void release();
}
