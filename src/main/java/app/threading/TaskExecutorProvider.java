package app.threading;

import a5.k_2;

import java.util.concurrent.Executor;

/**
 * Supplies one executor bound to the main thread and one for background work.
 */
public interface TaskExecutorProvider {
    Executor getMainThreadExecutor();

    void executeInBackground(Runnable task);

    k_2 getBackgroundExecutor();
}
