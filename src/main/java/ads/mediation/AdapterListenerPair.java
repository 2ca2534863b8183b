/*
 * Pairs an ad-view adapter with its listener in two final fields that the constructor sets once,
 * storing null as given.
 */
package ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * An immutable data holder class.
 */
public final class AdapterListenerPair {
    public final AbstractAdViewAdapter adapter;
    public final s3.k_2 listener;

    public AdapterListenerPair(AbstractAdViewAdapter abstractAdViewAdapter, s3.k_2 listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }
}
