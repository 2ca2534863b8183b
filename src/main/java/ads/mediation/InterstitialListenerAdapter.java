/*
 * Relays ad events to a mediation listener. Most event methods cast the listener to ef, call
 * e4.m_2.c with a main-thread message, log the event, and forward it to the z10 in the listener's
 * field a, logging any RemoteException. Clicks (M) and impressions (d) are gated: unless the
 * listener's field c holds an l3.e_2, field b must hold a NativeAdData whose matching override
 * flag is true, or the event is logged and dropped. Errors in c go to ef.e with the adapter, and e
 * does nothing.
 */
package ads.mediation;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import m4.ef;
import m4.z10;

import q3.h1_2;

import s3.m_2;

/**
 * Forwards ad events to the given listener.
 */
public final class InterstitialListenerAdapter extends j3.b_2 implements l3.g_2.a_2, l3.e_2.b_2, l3.e_2.a_2 {
    public final AbstractAdViewAdapter adapter;
    public final m_2 listener;

    public InterstitialListenerAdapter(AbstractAdViewAdapter abstractAdViewAdapter, m_2 listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }

    @Override
    public final void M() {
        ef target = (ef) this.listener;
        target.getClass();
        e4.m_2.c("#008 Must be called on the main UI thread.");
        // Field b must hold a NativeAdData or null; any other type fails this cast.
        NativeAdData nativeAdData = (NativeAdData) target.b;
        l3.e_2 customAd = (l3.e_2) target.c;
        // A non-null custom ad in field c skips both checks. Worked case: with c null and b a
        // NativeAdData fresh from its constructor, the flag is true, so the click is forwarded.
        // With c and b both null, the call is logged as failed and dropped.
        if (customAd == null) {
            if (nativeAdData == null) {
                h1_2.l("#007 Could not call remote method.", null);
                return;
            }
            if (!nativeAdData.overrideClickHandling) {
                h1_2.e("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                return;
            }
        }
        h1_2.e("Adapter called onAdClicked.");
        try {
            ((z10) target.a).a();
        } catch (RemoteException e) {
            h1_2.l("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void b() {
        ef target = (ef) this.listener;
        target.getClass();
        e4.m_2.c("#008 Must be called on the main UI thread.");
        h1_2.e("Adapter called onAdClosed.");
        try {
            ((z10) target.a).d();
        } catch (RemoteException e) {
            h1_2.l("#007 Could not call remote method.", e);
        }
    }

    /**
     * Errors are sent to ef.e here, whereas the banner relay sends them to ef.b.
     */
    @Override
    public final void c(j3.i_2 error) {
        ((ef) this.listener).e(this.adapter, error);
    }

    @Override
    public final void d() {
        ef target = (ef) this.listener;
        target.getClass();
        e4.m_2.c("#008 Must be called on the main UI thread.");
        NativeAdData nativeAdData = (NativeAdData) target.b;
        l3.e_2 customAd = (l3.e_2) target.c;
        if (customAd == null) {
            if (nativeAdData == null) {
                h1_2.l("#007 Could not call remote method.", null);
                return;
            }
            // Same gating as for clicks, but on the impression flag, so each flag controls only
            // its own event.
            if (!nativeAdData.overrideImpressionRecording) {
                h1_2.e("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                return;
            }
        }
        h1_2.e("Adapter called onAdImpression.");
        try {
            ((z10) target.a).n();
        } catch (RemoteException e) {
            h1_2.l("#007 Could not call remote method.", e);
        }
    }

    /**
     * This event is received but never forwarded to the listener.
     */
    @Override
    public final void e() {
    }

    @Override
    public final void f() {
        ef target = (ef) this.listener;
        target.getClass();
        e4.m_2.c("#008 Must be called on the main UI thread.");
        h1_2.e("Adapter called onAdOpened.");
        try {
            ((z10) target.a).l();
        } catch (RemoteException e) {
            h1_2.l("#007 Could not call remote method.", e);
        }
    }
}
