package com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders

import android.content.Context
import android.os.AsyncTask

import androidx.recyclerview.widget.RecyclerView

import com.pellenix.zerosolutions.esports.gaming.logomaker.adapters.WallpaperAdapter
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants

/**
 * Copies Constants().wallpapers_images into a new shared Constants.wallpaper_list in the
 * background and shows it through a WallpaperAdapter.
 */
class WallpaperLoader(val recyclerView: RecyclerView, val context: Context) :
    AsyncTask<Void, Void, Void>() {
    override fun onPreExecute() {
        super.onPreExecute()
        // Replaced on the UI thread before the copy so reruns replace rather than append, and an
        // adapter still showing the old list keeps it whole.
        Constants.wallpaper_list = ArrayList()
    }

    override fun doInBackground(vararg params: Void): Void? {
        for (i in 0 until Constants().wallpapers_images.size) {
            val wallpaper = Constants().wallpapers_images[i]
            Constants.wallpaper_list.add(wallpaper)
        }
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        recyclerView.adapter = null
        val adapter = WallpaperAdapter(context, Constants.wallpaper_list)
        recyclerView.adapter = adapter
    }
}
