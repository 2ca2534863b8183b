/*
 * Builds the activity's view tree: a full-screen frame holding a BannerView, with a
 * bottom-anchored container into which an ad view is created and wired through an AdViewHolder.
 * The pause, resume and destroy overrides then reach into that same ad view. They dereference
 * mAdvertisementManager and its ad view, so createContentView must have run first.
 */
package app.game;

import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.fendanor.game2048.R;

import activity.BaseActivity;
import ads.AdViewHolder;
import ads.SetWebViewLayerTypeTask;
import j3.f_2;
import m4.dr;
import m4.lp;
import q3.h1_2;
import view.BannerView;

public abstract class BannerActivity extends BaseActivity {
    
    /**
     * Holds the AdViewHolder created in createContentView; it is null before that, and every
     * lifecycle override below reads through it.
     */
    public AdViewHolder mAdvertisementManager;
    
    @Override
    public void createContentView() {
        // Created first because the lines after it store the container and the ad view into this
        // holder.
        mAdvertisementManager = new AdViewHolder(this);
    
        FrameLayout rootView = new FrameLayout(this);
        FrameLayout.LayoutParams rootViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        getAdvertisementManager().adViewContainer = new FrameLayout(this);
        // The ad container fills the width but only wraps its height, sitting at the bottom centre
        // over the banner view.
        FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    
        // Added to the FrameLayout before the ad container, so it is drawn underneath it.
        bannerView = new BannerView(this);
        bannerView.init(callbacks, this);
        rootView.addView(bannerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        ));
     
        rootView.addView(getAdvertisementManager().getAdViewContainer(), adViewParams);
    
        AdViewHolder adViewHolder = getAdvertisementManager();
        // The ad view is built from the holder's activity, given a listener, a software layer and
        // a content description, then added to a container already attached to rootView.
        adViewHolder.adView = new f_2(adViewHolder.activity);
        adViewHolder.getAdView().setAdListener(new SetWebViewLayerTypeTask(adViewHolder));
        adViewHolder.getAdView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adViewHolder.getAdView().setContentDescription(adViewHolder.activity.getString(R.string.banner));
        adViewHolder.getAdViewContainer().addView(adViewHolder.getAdView());
        
        // The root view is set only after the whole tree, ad view included, is in place.
        setContentView(rootView, rootViewParams);
    }
    
    @Override
    public void onPause() {
        // Before super.onPause, J is called on the field i of the ad view's j, if that field is
        // non-null; a RemoteException is logged and swallowed, so the pause always completes.
        dr remoteView = getAdvertisementManager().getAdView().j;
        try {
            lp remote = remoteView.i;
            if (remote != null) {
                remote.J();
            }
        }
        catch (RemoteException e) {
            h1_2.l("#007 Could not call remote method.", e);
        }
        super.onPause();
    }
    
    @Override
    public void onResume() {
        // The mirror of onPause runs in reverse order: super first, then A on the same object.
        super.onResume();
        dr remoteView = getAdvertisementManager().getAdView().j;
        try {
            lp remote = remoteView.i;
            if (remote != null) {
                remote.A();
            }
        }
        catch (RemoteException e) {
            h1_2.l("#007 Could not call remote method.", e);
        }
    }
    
    @Override
    public void onDestroy() {
        // a() is called on the ad view before the activity's own teardown.
        getAdvertisementManager().getAdView().a();
        super.onDestroy();
    }
    
    public final AdViewHolder getAdvertisementManager() {
        return mAdvertisementManager;
    }
    
    public static final class CompanionHolder {}
    
    @SuppressWarnings("unused")
    public static final CompanionHolder Companion = new CompanionHolder();
}
