/*
 * Contract for an executor that reports whether it is still alive and can be shut down.
 */
package app.http.config;

public interface TaskExecutor {

    boolean isAlive();

    void shutdown();
}
