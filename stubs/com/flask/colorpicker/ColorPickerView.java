/* Small working replacement for the colour-picker dialog library (com.flask.colorpicker), written from this app's calls: not the library. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A square of density x density colour cells: hue from left to right, from pale at the top to
 * deep at the bottom. A touch picks the cell under it.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint paint = new Paint();
    private final int density;
    private final OnColorSelectedListener listener;
    private int selectedColor;

    public ColorPickerView(Context context, int density, int initialColor, OnColorSelectedListener listener) {
        super(context);
        this.density = Math.max(2, density);
        this.selectedColor = initialColor;
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** The colour of the cell in column x and row y. */
    public int colorAt(int x, int y) {
        float hue = 360f * x / density;
        float depth = (y + 1f) / density;
        return Color.HSVToColor(new float[] {hue, depth, 1f - 0.5f * depth * depth});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) density;
        for (int x = 0; x < density; x++) {
            for (int y = 0; y < density; y++) {
                paint.setColor(colorAt(x, y));
                canvas.drawRect(x * cell, y * cell, (x + 1) * cell, (y + 1) * cell, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || event.getActionMasked() != MotionEvent.ACTION_UP) {
            return getWidth() != 0;
        }
        int x = Math.min(density - 1, Math.max(0, (int) (event.getX() * density / getWidth())));
        int y = Math.min(density - 1, Math.max(0, (int) (event.getY() * density / getHeight())));
        selectedColor = colorAt(x, y);
        if (listener != null) {
            listener.onColorSelected(selectedColor);
        }
        return true;
    }
}
