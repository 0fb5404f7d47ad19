/*
 * Writes a bitmap as PNG, WebP or a one-page PDF into a folder under the shared Pictures
 * directory. Every format goes through publicCopy, which creates the folder, writes the file, asks
 * the media scanner to index it and returns the File.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.AdsLib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * The public copies of a saved logo: Pictures/<folder>/<fileName>, made known to the gallery.
 */
object Utils {
    @Throws(IOException::class)
    fun saveImage(context: Context, bitmap: Bitmap, folder: String, fileName: String): File =
        publicCopy(context, folder, fileName) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    fun saveImageWebp(context: Context, bitmap: Bitmap, folder: String, fileName: String): File =
        publicCopy(context, folder, fileName) {
            // VERSION_CODES.R is API 30. From there on lossless WebP is used, and earlier releases
            // get the older WEBP format, whose deprecation the Suppress annotation covers.
            val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSLESS else Bitmap.CompressFormat.WEBP
            bitmap.compress(format, 100, it)
        }

    /** One page the size of the bitmap, white under it. */
    @Throws(IOException::class)
    fun createPdf(context: Context, bitmap: Bitmap, folder: String, fileName: String): File =
        publicCopy(context, folder, fileName) { stream ->
            val document = PdfDocument()
            // The page is as many units wide and high as the bitmap has pixels, so a 512×512
            // bitmap gives a 512×512 page numbered 1.
            val page = document.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create())
            page.canvas.drawColor(Color.WHITE)
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            document.finishPage(page)
            document.writeTo(stream)
            document.close()
        }

    private fun publicCopy(context: Context, folder: String, fileName: String, write: (OutputStream) -> Unit): File {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder)
        // Only a failed mkdirs on a missing folder throws; an existing folder is reused.
        if (!dir.exists() && !dir.mkdirs()) throw IOException("Cannot create $dir")
        val file = File(dir, fileName)
        // use closes the stream even if write throws, and an existing file with the same name is
        // overwritten.
        FileOutputStream(file).use(write)
        // The scan runs only after a successful write and has no callback, so the file may reach
        // the gallery after this returns.
        MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
        return file
    }
}
