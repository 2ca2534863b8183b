/*
 * Shows an animated Lottie logo as a preference row. On each bind, every layer under "2048
 * Outlines" is tinted with the theme's primary text color. A LoopRestartListener is attached, so
 * later loops restart from the "Start Loop" marker.
 */
package com.fendanor.game2048.ui.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.fendanor.game2048.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogoPreference extends Preference {
    public LogoPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public LogoPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Mask bit 4 means defStyleAttr was omitted, so 0 is used; the two-argument constructor passes
     * 4.
     */
    public /* synthetic */ LogoPreference(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The bound layout must contain animationView, because it is dereferenced without a null
        // check.
        LottieAnimationView animationView = holder.itemView.findViewById(R.id.animationView);

        // Tint the logo outlines with the theme's primary text color
        Context ctx = holder.itemView.getContext();
        // Magenta is used only when the theme does not resolve textColorPrimary.
        int defaultColor = Color.MAGENTA;
        int[] themeAttrId = new int[]{android.R.attr.textColorPrimary};
        TypedArray typedArray = ctx.obtainStyledAttributes(themeAttrId);
        int textColorPrimary = typedArray.getColor(0, defaultColor);
        typedArray.recycle();

        animationView.addValueCallback(
                new KeyPath("2048 Outlines", "**"),
                LottieProperty.COLOR,
                frameInfo -> textColorPrimary);

        // Set custom loop listener
        LoopRestartListener loopListener = new LoopRestartListener(animationView);
        // Each bind adds a new listener, and each listener removes itself on its first repeat.
        animationView.addAnimatorListener(loopListener);
    }
}
