package com.s.jobs;

/**
 * Creates Task objects keyed by job id, and has a shutdown hook.
 */
public interface JobFactory {
    <R> Task<R> spawnJob(long jobId);

    void shutdown();
}
