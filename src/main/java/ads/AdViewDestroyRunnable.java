/*
 * Runnable that, when run, calls a() on the holder's adView; getAdView throws if that view was
 * never assigned.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdViewDestroyRunnable implements Runnable {
  public final AdViewHolder holder;

  @Override
  public final void run() {
    AdViewHolder holder = this.holder;
    Intrinsics.checkNotNullParameter(holder, "this$0");
    holder.getAdView().a();
  }

  public AdViewDestroyRunnable(AdViewHolder holder) {
    this.holder = holder;
  }
}
