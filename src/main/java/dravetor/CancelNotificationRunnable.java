/*
 * Runnable that stores a service and a notification id and, when run, passes that id to cancel on
 * the service's n field.
 */
package dravetor;

import androidx.work.impl.foreground.SystemForegroundService;

public class CancelNotificationRunnable implements Runnable {
  public final SystemForegroundService service;
  public final int notificationId;

  public CancelNotificationRunnable(
          SystemForegroundService service,
          int notificationId) {
    this.service = service;
    this.notificationId = notificationId;
  }

  @Override
  public void run() {
    service.n.cancel(notificationId);
  }
}
