package com.pellenix.zerosolutions.esports.gaming.logomaker.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Test-only: Robolectric runs no PDF writer, so a PdfDocument is closed from the start. This
 * shadow lets one open, take pages and write a marker document, whose content no test reads.
 */
@Implements(PdfDocument.class)
public class ShadowPdfWriter {
    @Implementation
    protected long nativeCreateDocument() {
        return 1;
    }

    /** The page draws on the native canvas of a bitmap of its size, which the page releases. */
    @Implementation
    protected static long nativeStartPage(long document, int pageWidth, int pageHeight,
            int contentLeft, int contentTop, int contentRight, int contentBottom) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888));
        return ReflectionHelpers.<Long>getField(canvas, "mNativeCanvasWrapper");
    }

    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        out.write("%PDF-1.4\n%%EOF\n".getBytes());
    }

    @Implementation
    protected void nativeClose(long document) {
    }
}
