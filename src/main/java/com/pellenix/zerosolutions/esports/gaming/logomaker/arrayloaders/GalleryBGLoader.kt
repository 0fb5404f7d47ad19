/*
 * Fills a GalleryAdapter with content URIs of photos in the device's Camera bucket, newest first.
 * The MediaStore query in loadImagesFromGallery runs from onPostExecute, so it executes on the
 * main thread. That method also stores its result in Constants.gallery_list, so other code sees
 * the same URIs the adapter shows.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.provider.MediaStore
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pellenix.zerosolutions.esports.gaming.logomaker.adapters.GalleryAdapter
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants

import java.util.ArrayList

class GalleryBGLoader (val recyclerView: RecyclerView, val context: Context,val activity: Activity): AsyncTask<Void, Void, Void>() {

    override fun onPreExecute() {
        super.onPreExecute()
    }

    override fun doInBackground(vararg params: Void?): Void? {
        try
        {
            getAllShownImagesPath(activity)
        }
        catch (e : Exception)
        {
           Toast.makeText(context,"Permission Missing for Gallery", Toast.LENGTH_SHORT).show()
        }

        return null

    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)

        recyclerView.adapter = null
        // loadImagesFromGallery is called here, so the query and cursor walk happen on the main
        // thread before the adapter is built.
        val gallery_adapter = GalleryAdapter(context, loadImagesFromGallery(context))
        recyclerView.adapter = gallery_adapter
    }


    private fun getAllShownImagesPath(activity: Activity) {
    }


    // Camera images from the DCIM bucket, newest first
    fun loadImagesFromGallery(context: Context): List<Uri> {
        val imageList = ArrayList<Uri>()
        val projection = arrayOf(MediaStore.Images.Media._ID)
        // The placeholder is bound to the "Camera" selection argument, so only rows whose bucket
        // name equals that string match.
        val selection = "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} =?"
        val selectionArgs = arrayOf("Camera")

        // The resolver may return null; in that case the list stays empty and an empty list is
        // still stored and returned.
        val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                "${MediaStore.Images.Media.DATE_TAKEN} DESC"
        )

        // use closes the cursor even if reading a row throws.
        cursor?.use {
            val idIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (it.moveToNext()) {
                val id = it.getLong(idIndex)
                // The row id is appended to the base collection URI, e.g. id 42 gives that URI
                // followed by /42.
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                imageList.add(uri)
            }
        }
        // This replaces the shared reference rather than its contents, so anyone holding the
        // previous list keeps the old data.
        Constants.gallery_list = imageList
        return imageList
    }
}
