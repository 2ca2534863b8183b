package com.fendanor.game2048.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Colour picker: a saturation/value square, a hue bar at its right and, when shown, an alpha bar
 * below both. Dragging on one of them changes the colour and tells the listener. The colour and
 * the border colour are kept by the swatch this view extends.
 */
public class ColorPickerView extends ColorPickerPanelView {

	public interface OnColorChangedListener {
		void onColorChanged(int newColor);
	}

	private static final int NONE = 0, SAT_VAL = 1, HUE = 2, ALPHA = 3;

	// Hue 0 at the top of the bar to 360 at the bottom.
	private static final int[] HUE_COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
			Color.BLUE, Color.MAGENTA, Color.RED};

	private final float density;
	private final float drawingOffset;
	private final float hueWidth;
	private final float alphaHeight;
	private final float spacing;

	final RectF satValRect = new RectF();
	final RectF hueRect = new RectF();
	final RectF alphaRect = new RectF();

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint trackerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private float hue;
	private float sat;
	private float val;
	private int alpha = 0xff;
	// The dialog's hex field takes '#' plus eight digits while the alpha bar shows.
	private boolean alphaSliderVisible = true;
	private int touched = NONE;
	private OnColorChangedListener listener;

	public ColorPickerView(Context context) {
		this(context, null);
	}

	public ColorPickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		density = getContext().getResources().getDisplayMetrics().density;
		// Room around the panels for the trackers, which are drawn centred on the panel edges.
		drawingOffset = 10 * density;
		hueWidth = 30 * density;
		alphaHeight = 20 * density;
		spacing = 10 * density;
		trackerPaint.setStyle(Paint.Style.STROKE);
		trackerPaint.setStrokeWidth(2 * density);
	}

	/** Distance from the view's edges to the panels, so callers can line their views up with them. */
	public float getDrawingOffset() {
		return drawingOffset;
	}

	public boolean getAlphaSliderVisible() {
		return alphaSliderVisible;
	}

	public void setAlphaSliderVisible(boolean visible) {
		if (alphaSliderVisible != visible) {
			alphaSliderVisible = visible;
			layoutPanels(getWidth(), getHeight());
			requestLayout();
			invalidate();
		}
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public void setColor(int color) {
		setColor(color, false);
	}

	/**
	 * Moves the trackers to the colour; with callback set, the listener hears of it.
	 */
	public void setColor(int color, boolean callback) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hue = hsv[0];
		sat = hsv[1];
		val = hsv[2];
		alpha = Color.alpha(color);
		super.setColor(color);
		if (callback && listener != null) {
			listener.onColorChanged(color);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
				? Math.round(300 * density) : MeasureSpec.getSize(widthMeasureSpec);
		// The saturation/value square takes the width the hue bar leaves.
		float square = width - getPaddingLeft() - getPaddingRight() - 2 * drawingOffset - spacing - hueWidth;
		float height = square + getPaddingTop() + getPaddingBottom() + 2 * drawingOffset
				+ (alphaSliderVisible ? spacing + alphaHeight : 0);
		setMeasuredDimension(width, resolveSize(Math.round(height), heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		layoutPanels(w, h);
	}

	private void layoutPanels(int w, int h) {
		float left = getPaddingLeft() + drawingOffset;
		float top = getPaddingTop() + drawingOffset;
		float right = w - getPaddingRight() - drawingOffset;
		float bottom = h - getPaddingBottom() - drawingOffset;
		float barsBottom = alphaSliderVisible ? bottom - spacing - alphaHeight : bottom;
		hueRect.set(right - hueWidth, top, right, barsBottom);
		satValRect.set(left, top, hueRect.left - spacing, barsBottom);
		alphaRect.set(left, bottom - alphaHeight, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Saturation grows from white to the pure hue across, value falls to black downwards.
		drawBorder(canvas, satValRect);
		paint.setShader(new LinearGradient(satValRect.left, 0, satValRect.right, 0, Color.WHITE,
				Color.HSVToColor(new float[]{hue, 1f, 1f}), Shader.TileMode.CLAMP));
		canvas.drawRect(satValRect, paint);
		paint.setShader(new LinearGradient(0, satValRect.top, 0, satValRect.bottom, Color.TRANSPARENT,
				Color.BLACK, Shader.TileMode.CLAMP));
		canvas.drawRect(satValRect, paint);
		drawTracker(canvas, satValRect.left + sat * satValRect.width(),
				satValRect.top + (1f - val) * satValRect.height(), drawingOffset - density);

		drawBorder(canvas, hueRect);
		paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, HUE_COLORS, null,
				Shader.TileMode.CLAMP));
		canvas.drawRect(hueRect, paint);
		float hueY = hueRect.top + hue / 360f * hueRect.height();
		canvas.drawRect(hueRect.left - density, hueY - density, hueRect.right + density, hueY + density, trackerPaint);

		if (alphaSliderVisible) {
			int rgb = getColor() & 0x00ffffff;
			drawBorder(canvas, alphaRect);
			paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, rgb,
					0xff000000 | rgb, Shader.TileMode.CLAMP));
			canvas.drawRect(alphaRect, paint);
			float alphaX = alphaRect.left + alpha / 255f * alphaRect.width();
			canvas.drawRect(alphaX - density, alphaRect.top - density, alphaX + density, alphaRect.bottom + density, trackerPaint);
		}
		paint.setShader(null);
	}

	private void drawBorder(Canvas canvas, RectF rect) {
		// As in the swatch: a one-pixel ring of the border colour around the panel.
		paint.setShader(null);
		paint.setColor(getBorderColor());
		canvas.drawRect(rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1, paint);
		paint.setColor(Color.BLACK);
	}

	private void drawTracker(Canvas canvas, float x, float y, float radius) {
		trackerPaint.setColor(Color.BLACK);
		canvas.drawCircle(x, y, radius, trackerPaint);
		trackerPaint.setColor(Color.WHITE);
		canvas.drawCircle(x, y, radius - density, trackerPaint);
	}

	/**
	 * A touch goes to the panel of the region it starts in (the alpha bar below the others, the
	 * hue bar right of the square) and keeps changing that panel, held at its ends, until it lifts.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			touched = panelAt(event.getX(), event.getY());
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		if (touched == NONE) {
			return super.onTouchEvent(event);
		}
		if (action != MotionEvent.ACTION_CANCEL) {
			track(event.getX(), event.getY());
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touched = NONE;
		}
		return true;
	}

	private int panelAt(float x, float y) {
		if (alphaSliderVisible && y > satValRect.bottom + spacing / 2) {
			return ALPHA;
		}
		return x > satValRect.right + spacing / 2 ? HUE : SAT_VAL;
	}

	private void track(float x, float y) {
		switch (touched) {
			case SAT_VAL:
				sat = fraction(x - satValRect.left, satValRect.width());
				val = 1f - fraction(y - satValRect.top, satValRect.height());
				break;
			case HUE:
				hue = 360f * fraction(y - hueRect.top, hueRect.height());
				break;
			case ALPHA:
				alpha = Math.round(255 * fraction(x - alphaRect.left, alphaRect.width()));
				break;
		}
		int color = Color.HSVToColor(alpha, new float[]{hue, sat, val});
		super.setColor(color);
		if (listener != null) {
			listener.onColorChanged(color);
		}
	}

	private static float fraction(float distance, float length) {
		return length <= 0 ? 0 : Math.max(0f, Math.min(1f, distance / length));
	}
}
