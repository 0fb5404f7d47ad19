/*
 * Shows logos, shapes or gallery images in LogoDesigner.itemsLoaderRecyclerView. When the matching
 * shared Constants list is empty it runs the loader task; otherwise it wraps the cached list in a
 * new adapter right away. After the first load, a repeat call therefore costs only an adapter
 * construction. Gallery images share Constants.gallery_list and GalleryBGLoader with
 * BGLoader.loadGalleryBG, so whichever runs first fills the list for both.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.utility

import android.app.Activity
import android.content.Context

import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.pellenix.zerosolutions.esports.gaming.logomaker.adapters.GalleryAdapter
import com.pellenix.zerosolutions.esports.gaming.logomaker.adapters.ShapeAdapter
import com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders.GalleryBGLoader
import com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders.LogoLoader
import com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders.ShapeLoader
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants

import unnamed.LogoAdapter

class LogoLoaders(val context: Context, val activity: Activity) {
    fun loadLogos() {
        // An empty logo_list starts LogoLoader, which clears the list, copies the ids and attaches
        // LogoAdapter itself; a list of, say, 40 ids is reused as is.
        if (Constants.logo_list.size <= 0) {
            val loader = LogoLoader(LogoDesigner.itemsLoaderRecyclerView, context)
            loader.execute()
        } else {
            try {
                // Any exception from here on is swallowed, leaving whatever adapter state was
                // reached.
                LogoDesigner.itemsLoaderRecyclerView.adapter = null
                val adapter =
                    LogoAdapter(context, Constants.logo_list)
                LogoDesigner.itemsLoaderRecyclerView.adapter = adapter
            } catch (ignored: Exception) {
            }
        }
    }

    fun loadShapes() {
        if (Constants.shape_list.size <= 0) {
            val loader = ShapeLoader(LogoDesigner.itemsLoaderRecyclerView, context)
            loader.execute()
        } else {
            try {
                LogoDesigner.itemsLoaderRecyclerView.adapter = null
                val adapter =
                    ShapeAdapter(context, Constants.shape_list)
                LogoDesigner.itemsLoaderRecyclerView.adapter = adapter
            } catch (ignored: Exception) {
            }
        }
    }

    fun loadGalleryLogo() {
        if (Constants.gallery_list.size <= 0) {
            // This loader takes the Activity as well as the Context, unlike the logo and shape
            // loaders.
            val loader = GalleryBGLoader(LogoDesigner.itemsLoaderRecyclerView, context, activity)
            loader.execute()
        } else {
            try {
                LogoDesigner.itemsLoaderRecyclerView.adapter = null
                val adapter = GalleryAdapter(
                    context,
                    Constants.gallery_list
                )
                LogoDesigner.itemsLoaderRecyclerView.adapter = adapter
            } catch (ignored: Exception) {
            }
        }
    }
}
