// Stand-in for io.reactivex.internal.schedulers.NewThreadWorker: a worker over one executor.
package schedulers;

import java.util.concurrent.ScheduledExecutorService;

import app.rx.Scheduler;

public abstract class ExecutorWorker extends Scheduler.Worker {
    public ScheduledExecutorService executor;
    public volatile boolean disposed;
}
