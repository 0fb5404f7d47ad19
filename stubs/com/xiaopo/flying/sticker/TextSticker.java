/* Small working replacement for the sticker view library (com.xiaopo.flying.sticker), written from this app's calls: not the library. */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * One line of text, drawn with its colour, typeface, letter spacing, shadow and decorations, an
 * optional stroke under it, and filled with a colour, a picture (mask) or a gradient.
 */
public class TextSticker extends Sticker {
    private static final float TEXT_SIZE_DP = 32;
    private static final int PADDING = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int strokeSize;
    private int strokeColor = Color.BLACK;
    private int strokeAlpha = 255;
    private int width = 2 * PADDING;
    private int height = 2 * PADDING;
    private Bitmap maskBitmap;
    private int[] gradient;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;

    public TextSticker(Context context) {
        paint.setTextSize(TEXT_SIZE_DP * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.BLACK);
    }

    /** The paint the text is filled with. */
    public Paint getPaint() {
        return paint;
    }

    public String getText() {
        return text;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        maskBitmap = null;
        gradient = null;
        return this;
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    public TextSticker setLetterSpacing(float spacing) {
        paint.setLetterSpacing(spacing);
        return this;
    }

    public TextSticker setShadowLayer(float radius, float dx, float dy, int color) {
        shadowRadius = radius;
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;
        return this;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public TextSticker setUnderLineText(boolean underline) {
        paint.setUnderlineText(underline);
        return this;
    }

    public TextSticker setStrikeThruText(boolean strikeThru) {
        paint.setStrikeThruText(strikeThru);
        return this;
    }

    /** Stroke width in pixels; 0 draws no stroke. */
    public TextSticker setStrokeSize(int size) {
        strokeSize = size;
        return this;
    }

    public int getStrokeSize() {
        return strokeSize;
    }

    public TextSticker setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /** 0 (transparent) to 255 (opaque). */
    public TextSticker setAlphaStroke(int alpha) {
        strokeAlpha = alpha;
        return this;
    }

    public int getAlphaStroke() {
        return strokeAlpha;
    }

    /**
     * Fills the text with the picture of a drawable resource, stretched over the text's box. The
     * second argument is not used by this replacement.
     */
    public TextSticker setMask(int drawableRes, int unused, Context context) {
        Bitmap picture = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        if (picture == null) {
            throw new IllegalArgumentException("No picture in resource " + drawableRes);
        }
        maskBitmap = picture;
        gradient = null;
        return this;
    }

    public Bitmap getMask() {
        return maskBitmap;
    }

    /** Fills the text with a gradient from start (top) to end (bottom). */
    public TextSticker setTextGradient(int start, int end) {
        gradient = new int[] {start, end};
        maskBitmap = null;
        return this;
    }

    public int[] getTextGradient() {
        return gradient;
    }

    /** Sizes the box to the text as the paint draws it. */
    public TextSticker resizeText() {
        // Sets the box to fit the text at the paint's current size, whereas the library's
        // TextSticker keeps its bounds and changes the text size, between a minimum and a maximum,
        // to fit the text inside them.
        Paint.FontMetrics metrics = paint.getFontMetrics();
        width = Math.round(paint.measureText(text)) + 2 * PADDING + strokeSize;
        height = Math.round(metrics.descent - metrics.ascent) + 2 * PADDING + strokeSize;
        return this;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        paint.setAlpha(alpha);
        return this;
    }

    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        float x = PADDING + strokeSize / 2f;
        float y = x - paint.getFontMetrics().ascent;
        if (strokeSize > 0) {
            strokePaint.set(paint);
            strokePaint.setShader(null);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeWidth(strokeSize);
            strokePaint.setColor(strokeColor);
            strokePaint.setAlpha(strokeAlpha);
            canvas.drawText(text, x, y, strokePaint);
        }
        paint.setShader(fill());
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        // Draws the text as a single line, so a line break in it is not honoured, unlike the
        // library, which lays the text out over several lines.
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    private Shader fill() {
        if (gradient != null) {
            return new LinearGradient(0, 0, 0, height, gradient[0], gradient[1], Shader.TileMode.CLAMP);
        }
        if (maskBitmap != null) {
            BitmapShader shader = new BitmapShader(maskBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix stretch = new Matrix();
            stretch.setScale((float) width / maskBitmap.getWidth(), (float) height / maskBitmap.getHeight());
            shader.setLocalMatrix(stretch);
            return shader;
        }
        return null;
    }
}
