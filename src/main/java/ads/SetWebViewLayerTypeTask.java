package ads;

import android.view.View;
import android.webkit.WebView;

import j3.b_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets all web views in the ad view to {@code SOFTWARE} layer mode.
 */
public final class SetWebViewLayerTypeTask extends b_2 {
  public final AdViewHolder holder;

  final class WebViewLayerCallback implements AdViewHolder.WebViewCallback {

    @Override
    public void onWebView(WebView webView) {
      Intrinsics.checkNotNullParameter(webView, "view");
      // No layer paint is given.
      webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
  }

  public SetWebViewLayerTypeTask(AdViewHolder holder) {
    super();
    this.holder = holder;
  }

  @Override
  public void e() {
    AdViewHolder holder = this.holder;
    // Throws if adView is not yet set; nested WebViews are reached recursively.
    holder.applyToWebViews(holder.getAdView(), new WebViewLayerCallback());
  }
}
