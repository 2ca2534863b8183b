/*
 * Bundles an ad-view adapter with its listener in two final public fields, set once by the
 * constructor, in a subclass of k8.a_2.
 */
package ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * Holds an ad adapter and its listener.
 */
public final class AdapterHolder extends k8.a_2 {
    public final AbstractAdViewAdapter adapter;
    public final s3.k_2 listener;

    public AdapterHolder(AbstractAdViewAdapter abstractAdViewAdapter, s3.k_2 listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }
}
