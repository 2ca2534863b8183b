/*
 * Drives ColorPickerView with synthetic touches after laying it out 400 pixels wide, starting from
 * opaque red. drag sends a press, a move and a lift, then checks that the colour last reported to
 * the listener matches getColor(). The tests map points in the saturation/value square, the hue
 * bar and the alpha bar to the colours they must produce, clamping points outside each area.
 */
package com.fendanor.game2048.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerViewTest {

    private ColorPickerView picker;
    /**
     * Collects every colour the listener reports, in order.
     */
    private final List<Integer> heard = new ArrayList<>();

    @Before
    public void layOut() {
        picker = new ColorPickerView(RuntimeEnvironment.getApplication());
        picker.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        // Layout at the measured size fills in satValRect, hueRect and alphaRect, which the tests
        // aim at.
        picker.layout(0, 0, picker.getMeasuredWidth(), picker.getMeasuredHeight());
        picker.setColor(0xFFFF0000, false);
        // The listener is added after setColor, so heard holds only colours from drags.
        picker.setOnColorChangedListener(heard::add);
    }

    /** Presses at (x, y), drags to (toX, toY) and lifts; returns the colour picked. */
    private int drag(float x, float y, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
        // heard.get throws when nothing was reported, so every drag must notify the listener.
        assertEquals(picker.getColor(), (int) heard.get(heard.size() - 1));
        return picker.getColor();
    }

    @Test
    public void saturationAndValueFollowTheSquare() {
        float cx = picker.satValRect.centerX(), cy = picker.satValRect.centerY();
        // Held at the square's corners: top left white, bottom black, top right the pure hue.
        assertEquals(Color.WHITE, drag(cx, cy, -50, -50));
        // A y far below the square clamps to its bottom edge, which is black whatever x is.
        assertEquals(Color.BLACK, drag(cx, cy, cx, 5000));
        assertEquals(0xFFFF0000, drag(cx, cy, 5000, -50));
        int half = drag(cx, cy, cx, cy);
        assertEquals(0xFF, Color.alpha(half));
        // At the centre S and V are about 0.5, so red is about 255*0.5≈128 and green is about
        // 255*0.5*(1-0.5)≈64.
        assertTrue(Color.red(half) > 100 && Color.red(half) < 160 && Color.green(half) > 50 && Color.green(half) < 80);
    }

    @Test
    public void hueFollowsTheBar() {
        float x = picker.hueRect.centerX();
        float[] hsv = new float[3];
        Color.colorToHSV(drag(x, picker.hueRect.top, x, picker.hueRect.centerY()), hsv);
        // Hue 180 at the bar's centre and 120 a third of the way down mean hue rises from 0 at the
        // top; saturation stays 1.
        assertEquals(180f, hsv[0], 2f);
        assertEquals(1f, hsv[1], 0.01f);
        Color.colorToHSV(drag(x, picker.hueRect.centerY(), x, picker.hueRect.top + picker.hueRect.height() / 3), hsv);
        assertEquals(120f, hsv[0], 2f);
    }

    @Test
    public void alphaFollowsTheBarWhileShown() {
        float cx = picker.alphaRect.centerX(), cy = picker.alphaRect.centerY();
        assertEquals(0x00FF0000, drag(cx, cy, -50, cy));
        assertEquals(0xFFFF0000, drag(cx, cy, 5000, cy));
        // Halfway gives alpha 0x80, about 255/2, while RGB stays red.
        assertEquals(0x80, Color.alpha(drag(cx, cy, cx, cy)));

        int shownHeight = picker.getMeasuredHeight();
        picker.setAlphaSliderVisible(false);
        picker.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        // Hiding the alpha bar and measuring again must leave a shorter view.
        assertTrue(picker.getMeasuredHeight() < shownHeight);
    }
}
