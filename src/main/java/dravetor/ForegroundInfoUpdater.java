package dravetor;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import app.worktag.p_2;
import app.worktag.q;
import app.worktag.r_2;

/**
 * Looks up a work spec and, when b() holds for it, adds it to the dispatcher's tracked specs.
 */
public class ForegroundInfoUpdater implements Runnable {
  public final a_2 processor;
  public final WorkDatabase database;
  public final String workSpecId;

  public ForegroundInfoUpdater(a_2 processor, WorkDatabase database, String workSpecId) {
    this.processor = processor;
    this.database = database;
    this.workSpecId = workSpecId;
  }

  @Override
  public void run() {
    q workSpecDao = database.q();
    p_2 workSpec = ((r_2) workSpecDao).i(workSpecId);
    if (workSpec != null && workSpec.b()) {
        // All three updates happen under processor.m, so p, q and the set handed to r.b change
        // together; a null spec changes nothing.
        synchronized (processor.m) {
            processor.p.put(workSpecId, workSpec);
            processor.q.add(workSpec);
            processor.r.b(processor.q);
        }
    }
  }
}
