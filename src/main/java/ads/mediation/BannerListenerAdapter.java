/*
 * Relays ad events to a mediation listener. Every event method except c casts the stored listener
 * to ef, calls m_2.c with a main-thread message, logs the event, then calls the matching method on
 * the listener's field a cast to z10. A RemoteException from that call is logged rather than
 * thrown. Errors in c take a different route: they go to ef.b together with the adapter.
 */
package ads.mediation;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import e4.m_2;

import m4.ef;
import m4.in;
import m4.z10;

import q3.h1_2;

/**
 * Forwards ad events to the given listener.
 */
public final class BannerListenerAdapter extends j3.b_2 implements k3.c_2, in {
    /**
     * Passed along with each error in c so the listener knows which adapter the error came from.
     */
    public final AbstractAdViewAdapter adapter;
    /**
     * Must be an ef at run time, because every callback casts it and any other type throws a
     * ClassCastException.
     */
    public final s3.h_2 listener;

    public BannerListenerAdapter(AbstractAdViewAdapter abstractAdViewAdapter, s3.h_2 listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }

    @Override
    public final void M() {
        ef target = (ef) this.listener;
        // Throws a NullPointerException here if the listener is null, before anything is logged or
        // called.
        target.getClass();
        m_2.c("#008 Must be called on the main UI thread.");
        h1_2.e("Adapter called onAdClicked.");
        // A failed remote call is only logged, so the event is dropped and the caller is not told.
        try {
            ((z10) target.a).a();
        } catch (RemoteException e) {
            h1_2.l("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void a(String str, String str2) {
        ef target = (ef) this.listener;
        target.getClass();
        m_2.c("#008 Must be called on the main UI thread.");
        h1_2.e("Adapter called onAppEvent.");
        try {
            ((z10) target.a).U1(str, str2);
        } catch (RemoteException e) {
            h1_2.l("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void b() {
        ef target = (ef) this.listener;
        target.getClass();
        m_2.c("#008 Must be called on the main UI thread.");
        h1_2.e("Adapter called onAdClosed.");
        try {
            ((z10) target.a).d();
        } catch (RemoteException e) {
            h1_2.l("#007 Could not call remote method.", e);
        }
    }

    /**
     * Unlike the other events, this does no thread check or logging of its own; it hands the
     * adapter and error to ef.b.
     */
    @Override
    public final void c(j3.i_2 error) {
        ((ef) this.listener).b(this.adapter, error);
    }

    @Override
    public final void e() {
        ef target = (ef) this.listener;
        target.getClass();
        m_2.c("#008 Must be called on the main UI thread.");
        h1_2.e("Adapter called onAdLoaded.");
        try {
            ((z10) target.a).k();
        } catch (RemoteException e) {
            h1_2.l("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void f() {
        ef target = (ef) this.listener;
        target.getClass();
        m_2.c("#008 Must be called on the main UI thread.");
        h1_2.e("Adapter called onAdOpened.");
        try {
            ((z10) target.a).l();
        } catch (RemoteException e) {
            h1_2.l("#007 Could not call remote method.", e);
        }
    }
}
