/*
 * Holds the banner activity's ad view and its container. Both are public fields left null by the
 * constructor and set from outside later; their getters throw an uninitialized-property exception
 * while they are still null. applyToWebViews walks a view tree depth first and hands each WebView
 * it finds to a callback.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.game.BannerActivity;
import j3.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class AdViewHolder {
  public final BannerActivity activity;
  public f_2 adView;
  public FrameLayout adViewContainer;

  public final f_2 getAdView() {
    f_2 view = this.adView;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adView");
      throw null;
    }
    return view;
  }

  /**
   * WebView is itself a ViewGroup, so testing it first keeps the walk out of a WebView's own
   * children. Other ViewGroups are searched child by child in index order, and plain views are
   * ignored.
   */
  public final void applyToWebViews(View view, WebViewCallback callback) {
    if (view instanceof WebView) {
      callback.onWebView((WebView) view);
    } else if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      int childCount = group.getChildCount();
      for (int i = 0; i < childCount; i++) {
        View child = group.getChildAt(i);
        Intrinsics.checkNotNullExpressionValue(child, "view.getChildAt(i)");
        applyToWebViews(child, callback);
      }
    }
  }

  public final FrameLayout getAdViewContainer() {
    FrameLayout container = this.adViewContainer;
    if (container == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ad_view_container");
      throw null;
    }
    return container;
  }

  public AdViewHolder(BannerActivity activity) {
    this.activity = activity;
  }

  public interface WebViewCallback {
    void onWebView(WebView webView);
  }
}
