/*
 * Runs Runnables through Workers that subclasses create. scheduleDelayed creates a new Worker for
 * each task, wraps the task in a ScheduledRunnable, and returns that wrapper as the handle. The
 * wrapper disposes its worker once the task finishes.
 */
package app.rx;

import disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import schedulers.ExecutorWorker;

public abstract class Scheduler {
    public abstract Worker createWorker();

    public Disposable scheduleNow(Runnable runnable) {
        return scheduleDelayed(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public static abstract class Worker implements Disposable {
        public long now(TimeUnit timeUnit) {
            // Wall-clock milliseconds converted to the unit, so the resolution is one millisecond;
            // for example, 1500 ms in SECONDS truncates to 1.
            return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        public abstract Disposable scheduleDelayed(Runnable runnable, long j, TimeUnit timeUnit);

        public Disposable scheduleNow(Runnable runnable) {
            return scheduleDelayed(runnable, 0L, TimeUnit.NANOSECONDS);
        }
    }

    public Disposable scheduleDelayed(Runnable runnable, long j, TimeUnit timeUnit) {
        // Each call gets its own worker, and the returned ScheduledRunnable is what disposes it.
        Worker createWorker = createWorker();
        Objects.requireNonNull(runnable, "run is null");
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, createWorker);
        // The worker's returned Disposable is ignored; the caller cancels through the
        // ScheduledRunnable.
        createWorker.scheduleDelayed(scheduledRunnable, j, timeUnit);
        return scheduledRunnable;
    }


    public static final class ScheduledRunnable implements Disposable, Runnable {
        public final Runnable task;
        public Thread runner;
        public final Worker worker;

        public ScheduledRunnable(Runnable runnable, Worker worker) {
            this.task = runnable;
            this.worker = worker;
        }

        @Override
        public void run() {
            // The thread is recorded so dispose can tell whether it is running on the task's own
            // thread.
            this.runner = Thread.currentThread();
            try {
                this.task.run();
            } finally {
                // Inside finally, so the worker is disposed even when the task throws. It runs
                // before runner is cleared, so this call takes the direct ExecutorWorker path.
                dispose();
                this.runner = null;
            }
        }

        @Override
        public void dispose() {
            // Disposing from the worker's own thread shuts its executor down directly.
            if (this.runner == Thread.currentThread()) {
                Worker worker = this.worker;
                if (worker instanceof ExecutorWorker) {
                    ExecutorWorker executorWorker = (ExecutorWorker) worker;
                    // The disposed flag makes the shutdown happen once; shutdown lets the running
                    // task finish.
                    if (!executorWorker.disposed) {
                        executorWorker.disposed = true;
                        executorWorker.executor.shutdown();
                        return;
                    }
                    return;
                }
            }
            // From other threads, or for other Worker types, disposal goes through the worker
            // itself.
            this.worker.dispose();
        }
    }

    // Reads the drift tolerance property; the computed value is not stored.
    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }
}
