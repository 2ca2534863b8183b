/*
 * Snapshots a native ad, cast to pw, into plain public fields. The constructor reads each text,
 * rating and content value from the ad's field a in its own try block, so a failed remote read
 * leaves only that field null and the others still load. The asset list, image and video
 * controller are assigned by reference from the ad. Both override flags start true, and
 * InterstitialListenerAdapter checks them before forwarding clicks and impressions.
 */
package ads.mediation;

import android.os.Bundle;
import android.os.RemoteException;

import j3.n_2;

import java.util.List;

import m4.pw;

import q3.h1_2;

public final class NativeAdData {

    public List assets;

    public String title;

    public l3.c_2 image;

    public String text;

    public String label;

    /**
     * Null when the ad reports -1.0 or the read fails; otherwise it holds the boxed value, e.g.
     * 4.5 stays 4.5.
     */
    public Double rating;

    public String caption;

    public String note;

    public String detail;

    /**
     * Starts true, so impressions pass InterstitialListenerAdapter's gate unless this is set to
     * false.
     */
    public boolean overrideImpressionRecording;

    public boolean overrideClickHandling;

    /**
     * A new empty Bundle for each instance, not taken from the ad.
     */
    public Bundle extras;

    /**
     * The same object as the ad's field d; the constructor may attach the ad's f() result to it.
     */
    public n_2 videoController;

    public Object content;

    public NativeAdData(l3.g_2 ad) {
        // Any other l3.g_2 implementation fails this cast with a ClassCastException.
        pw nativeAd = (pw) ad;
        String str = null;
        try {
            str = nativeAd.a.t();
        } catch (RemoteException e) {
            h1_2.h("", e);
        }
        this.title = str;
        this.assets = nativeAd.b;
        String str2 = null;
        try {
            str2 = nativeAd.a.k();
        } catch (RemoteException e) {
            h1_2.h("", e);
        }
        this.text = str2;
        this.image = nativeAd.c;
        String str3 = null;
        try {
            str3 = nativeAd.a.l();
        } catch (RemoteException e) {
            h1_2.h("", e);
        }
        this.label = str3;
        String str4 = null;
        try {
            str4 = nativeAd.a.j();
        } catch (RemoteException e) {
            h1_2.h("", e);
        }
        this.caption = str4;
        Double ratingValue = null;
        try {
            double raw = nativeAd.a.a();
            // -1 stands for "no value"
            ratingValue = raw != -1.0d ? Double.valueOf(raw) : null;
        } catch (RemoteException e) {
            h1_2.h("", e);
        }
        this.rating = ratingValue;
        String str5 = null;
        try {
            str5 = nativeAd.a.s();
        } catch (RemoteException e) {
            h1_2.h("", e);
        }
        this.note = str5;
        String str6 = null;
        try {
            str6 = nativeAd.a.p();
        } catch (RemoteException e) {
            h1_2.h("", e);
        }
        this.detail = str6;
        this.extras = new Bundle();
        this.overrideImpressionRecording = true;
        this.overrideClickHandling = true;
        this.videoController = nativeAd.d;
        Object obj = null;
        try {
            k4.a_2 wrapper = nativeAd.a.m();
            // Unwrapped through k4.b_2.l0 only when m() returns non-null, so content stays null
            // otherwise.
            if (wrapper != null) {
                obj = k4.b_2.l0(wrapper);
            }
        } catch (RemoteException e) {
            h1_2.h("", e);
        }
        this.content = obj;
        n_2 controller = nativeAd.d;
        try {
            // f() is called twice, once to test for null and once to pass to controller.a. A
            // RemoteException from either call is logged and nothing is attached.
            if (nativeAd.a.f() != null) {
                controller.a(nativeAd.a.f());
            }
        } catch (RemoteException e) {
            h1_2.h("Exception occurred while getting video controller", e);
        }
    }
}
