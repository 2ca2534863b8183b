/*
 * Runnable that captures a service, an id and a Notification, so that it can be posted to run
 * later. When run, it passes the id and notification to notify on the service's n field.
 */
package dravetor;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public class NotifyRunnable implements Runnable {
  public final SystemForegroundService service;
  public final int notificationId;
  public final Notification notification;

  public NotifyRunnable(
          SystemForegroundService service,
          int notificationId,
          Notification notification) {
    this.service = service;
    this.notificationId = notificationId;
    this.notification = notification;
  }

  @Override
  public void run() {
    service.n.notify(notificationId, notification);
  }
}
