// Stand-in for the ad SDK's ad view (obfuscated name j3.f_2); the SDK is not in the tree.
package j3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/** A blank banner: loading reports "loaded" to the listener on the main thread; no network. */
public class f_2 extends FrameLayout {
    /** Client whose remote manager records pause and resume. */
    public final m4.dr j = new m4.dr();

    private b_2 adListener;
    private String adUnitId;
    private AdSize adSize;
    private boolean loaded;
    private boolean destroyed;

    public f_2(Context context) {
        super(context);
    }

    public void setAdListener(b_2 listener) {
        adListener = listener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String pAdUnitId) {
        adUnitId = pAdUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize pAdSize) {
        adSize = pAdSize;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            loaded = true;
            if (adListener != null) adListener.e();
        });
    }

    /** Destroy. */
    public void a() {
        destroyed = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isPaused() {
        return j.i != null && j.i.isPaused();
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
