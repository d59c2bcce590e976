package app.threading;

import a5.k_2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Main-thread tasks go through a Handler on the main looper. Background tasks go to the k_2 built
 * around the supplied executor.
 */
public class DefaultTaskExecutor implements TaskExecutorProvider {

    public final Handler mainHandler;
    public final Executor mainThreadExecutor;
    public final k_2 backgroundExecutor;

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
        this.backgroundExecutor = new k_2(executor);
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
    public k_2 getBackgroundExecutor() {
        return backgroundExecutor;
    }
}
