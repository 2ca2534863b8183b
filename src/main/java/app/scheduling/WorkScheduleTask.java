/*
 * Runnable that, when run, logs the work's id under WorkScheduler.TAG and then passes the WorkSpec
 * to the owner scheduler's enqueue, on whichever thread runs it.
 */
package app.scheduling;

import log.TaskLogger;
import app.worktag.WorkSpec;

public class WorkScheduleTask implements Runnable {
    
    public final WorkScheduler owner;
    public final WorkSpec work;
    
    public WorkScheduleTask(WorkScheduler owner, WorkSpec work) {
        this.owner = owner;
        this.work = work;
    }
    
    @Override
    public void run() {
        TaskLogger.getInstance().info(WorkScheduler.TAG, String.format(
                "Scheduling work %s", work.id));
        owner.scheduler.enqueue(work);
    }
}
