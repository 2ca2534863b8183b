/*
 * Preference row that colors its summary text with the theme's colorAccent each time it is bound,
 * falling back to magenta when that attribute is missing.
 */
package com.fendanor.game2048.ui.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.fendanor.game2048.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SitePreference extends Preference {
    public SitePreference(Context context) {
        this(context, null);
    }

    public SitePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Mask bit 2 means attrs was omitted, so null is passed.
     */
    public /* synthetic */ SitePreference(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View view = holder.findViewById(android.R.id.summary);
        // When the layout has no summary view, or that view is not a TextView, the recoloring is
        // skipped.
        TextView summary = view instanceof TextView
                ? (TextView) view : null;
        if (summary != null) {
            // The color comes from the preference's own context, not from the bound view's
            // context.
            Context ctx = getContext();
            int defaultColor = Color.MAGENTA;
            int themeAttrId = R.attr.colorAccent;
            int[] attrs = new int[]{themeAttrId};
            TypedArray typedArray = ctx.obtainStyledAttributes(attrs);
            int accentColor = typedArray.getColor(0, defaultColor);
            typedArray.recycle();
            summary.setTextColor(accentColor);
        }
    }
}
