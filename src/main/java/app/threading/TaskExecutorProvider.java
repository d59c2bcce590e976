/*
 * Supplies a main-thread Executor and a SerialExecutorImpl; DefaultTaskExecutor sends
 * executeInBackground through that serial executor.
 */
package app.threading;

import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.Executor;

public interface TaskExecutorProvider {
    Executor getMainThreadExecutor();

    void executeInBackground(Runnable task);

    SerialExecutorImpl getBackgroundExecutor();
}
