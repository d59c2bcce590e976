package app.threading;

import androidx.work.impl.utils.SerialExecutorImpl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Main-thread tasks go through a Handler on the main looper. Background tasks go to the SerialExecutorImpl built
 * around the supplied executor.
 */
public class DefaultTaskExecutor implements TaskExecutorProvider {

    public final Handler mainHandler;
    public final Executor mainThreadExecutor;
    public final SerialExecutorImpl backgroundExecutor;

    public DefaultTaskExecutor(Executor executor) {
        // Инициализация главного обработчика для UI
        this.mainHandler = new Handler(Looper.getMainLooper());

        // Инициализация исполнителя для главного потока
        this.mainThreadExecutor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                // Always queued through postToMainThread. The task is never run inline, even when
                // the caller is already on the main thread.
                postToMainThread(runnable);
            }
        };

        // Инициализация фонового исполнителя
        this.backgroundExecutor = new SerialExecutorImpl(executor);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public void executeInBackground(Runnable task) {
        backgroundExecutor.execute(task);
    }

    public void postToMainThread(Runnable task) {
        mainHandler.post(task);
    }

    @Override
    public SerialExecutorImpl getBackgroundExecutor() {
        return backgroundExecutor;
    }
}
