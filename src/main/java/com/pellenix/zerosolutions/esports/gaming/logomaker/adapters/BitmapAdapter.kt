/*
 * Shows a list of in-memory bitmaps in a RecyclerView, one saved_item row each, and lets the user
 * share any of them. Binding puts the bitmap into the row's image view and attaches a share click.
 * The click writes that bitmap as a PNG into the app cache and wraps the file in a content Uri
 * from the FileProvider registered under the package name plus ".provider". It then opens the
 * system share chooser.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import java.io.File
import java.io.FileOutputStream

/**
 * The adapter keeps a reference to bitmapList and reads it by position, so changes to that list
 * only appear once the caller notifies the adapter.
 */
class BitmapAdapter(private val context: Context, private val bitmapList: ArrayList<Bitmap>) :
    RecyclerView.Adapter<BitmapAdapter.BitmapViewHolder>() {

    // ViewHolder class for RecyclerView
    class BitmapViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val shareButton: Button = itemView.findViewById(R.id.shareButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BitmapViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.saved_item, parent, false)
        return BitmapViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BitmapViewHolder, position: Int) {
        // The listener below captures this bitmap, so a recycled holder gets a fresh listener for
        // its new item on every bind.
        val bitmap = bitmapList[position]
        holder.imageView.setImageBitmap(bitmap)

        // Set click listener for share button
        holder.shareButton.setOnClickListener {
            shareBitmap(bitmap)
        }
    }

    override fun getItemCount(): Int {
        return bitmapList.size
    }

    // Function to share the Bitmap
    private fun shareBitmap(bitmap: Bitmap) {
        // Save bitmap to a file
        val cachePath = File(context.cacheDir, "images")
        // mkdirs returns false when the folder already exists, and that result is not checked, so
        // repeated shares reuse the folder.
        cachePath.mkdirs()
        // Every share uses this same file name, so each share overwrites the image written by the
        // previous one.
        val file = File(cachePath, "shared_image.png")
        val fileOutputStream = FileOutputStream(file)
        // The quality value 100 has no effect for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.close()

        // Generate Uri using FileProvider
        val fileUri: Uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            file
        )

        // Create share intent
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, fileUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // Permission to share
        }

        // Start share activity
        context.startActivity(Intent.createChooser(shareIntent, "Share image using"))
    }
}
