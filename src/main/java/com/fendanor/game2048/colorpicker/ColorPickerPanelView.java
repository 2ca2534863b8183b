/*
 * Draws a solid rectangle of the current color framed by a one-pixel border in the border color,
 * inside the view's padding. onSizeChanged computes both rectangles and onDraw only paints them,
 * so drawing depends on a size pass having happened first. Each setter stores its value and calls
 * invalidate to request a repaint.
 */
package com.fendanor.game2048.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerPanelView extends View {

	private float density = 1f;

	private RectF borderRect;
	private RectF innerRect;

	/**
	 * Opaque ARGB values: a gray border and a black fill by default.
	 */
	private int borderColor = 0xff6E6E6E;
	private int color = 0xff000000;

	private Paint borderPaint;
	private Paint fillPaint;

	public ColorPickerPanelView(Context context) {
		this(context, null);
	}

	public ColorPickerPanelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ColorPickerPanelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		borderPaint = new Paint();
		fillPaint = new Paint();

		density = getContext().getResources().getDisplayMetrics().density;

	}

	public int getBorderColor() {
		return borderColor;
	}

	public int getColor() {
		return color;
	}
	
	/**
	 * Both rectangles are null until onSizeChanged runs.
	 */
	@Override
	protected void onDraw(Canvas canvas) {

			borderPaint.setColor(borderColor);
			canvas.drawRect(borderRect, borderPaint);

			fillPaint.setColor(color);
			canvas.drawRect(innerRect, fillPaint);
	}

	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes each spec's size whatever its mode, so with AT_MOST 200 the view is 200 pixels
		// wide instead of shrinking to content.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}

	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		// New rectangles are built on every resize, with the padding removed from each edge.
		borderRect = new RectF();
		
		borderRect.left =  getPaddingLeft();
		borderRect.right = w - getPaddingRight();
		borderRect.top = getPaddingTop();
		borderRect.bottom = h - getPaddingBottom();

		
		// One raw pixel, not scaled by density. For example, a 100-pixel width with no padding
		// gives a border rectangle from 0 to 100 and a fill from 1 to 99.
		float border = 1;
		
		// inner rect is inset by one pixel, leaving the border visible
		innerRect = new RectF(borderRect.left + border, borderRect.top + border, borderRect.right - border, borderRect.bottom - border);
	}



	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
		invalidate();
	}

	/**
	 * Set the view color.
	 *
	 * @param color The color of the view.
	 */
	public void setColor(int color) {
		this.color = color;
		invalidate();
	}

}
