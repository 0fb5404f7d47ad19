/*
 * Chooses, for each kind of background choice, between starting a loader task and reusing a list
 * already filled in Constants. Both paths end with a matching adapter on
 * LogoDesigner.itemsLoaderRecyclerView. An empty list means nothing is cached yet, so the task
 * clears the list, fills it and attaches the adapter itself. A non-empty list is wrapped in a new
 * adapter at once on the calling thread. The gallery list is the same Constants.gallery_list that
 * LogoLoaders.loadGalleryLogo checks, so filling it through either class serves both.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.utility

import android.app.Activity
import android.content.Context

import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.pellenix.zerosolutions.esports.gaming.logomaker.adapters.GalleryAdapter
import com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders.BackgroundBGLoader
import com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders.EffectsBgLoader
import com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders.GalleryBGLoader
import com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders.GradientBGLoader
import com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders.TemplateBGLoader
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants

import unnamed.BackgroundAdapter
import unnamed.EffectAdapter
import unnamed.GradientAdapter
import unnamed.TemplatesAdapter

class BGLoader(val context: Context, val activity: Activity) {
    fun loadTemplatesBG() {
        // size is never negative, so this test is true only for an empty list. The first call runs
        // TemplateBGLoader, and later calls skip straight to the adapter.
        if (Constants.template_list.size <= 0) {
            val loader = TemplateBGLoader(LogoDesigner.itemsLoaderRecyclerView, context)
            loader.execute()
        } else {
            try {
                // The old adapter is cleared before the new one is set; if building the adapter
                // throws, the catch leaves the recycler with no adapter.
                LogoDesigner.itemsLoaderRecyclerView.adapter = null
                val adapter = TemplatesAdapter(
                    context,
                    Constants.template_list
                )
                LogoDesigner.itemsLoaderRecyclerView.adapter = adapter
            } catch (ignored: Exception) {
            }
        }
    }

    fun loadBackgroundsBG() {
        // Same check-then-reuse pattern as for templates, over Constants.background_list with
        // BackgroundAdapter.
        if (Constants.background_list.size <= 0) {
            val loader = BackgroundBGLoader(LogoDesigner.itemsLoaderRecyclerView, context)
            loader.execute()
        } else {
            try {
                LogoDesigner.itemsLoaderRecyclerView.adapter = null
                val adapter = BackgroundAdapter(
                    context,
                    Constants.background_list
                )
                LogoDesigner.itemsLoaderRecyclerView.adapter = adapter
            } catch (ignored: Exception) {
            }
        }
    }

    fun loadEffectsBG() {
        if (Constants.effect_list.size <= 0) {
            val loader = EffectsBgLoader(LogoDesigner.itemsLoaderRecyclerView, context)
            loader.execute()
        } else {
            try {
                LogoDesigner.itemsLoaderRecyclerView.adapter = null
                val adapter = EffectAdapter(context, Constants.effect_list)
                LogoDesigner.itemsLoaderRecyclerView.adapter = adapter
            } catch (ignored: Exception) {
            }
        }
    }

    fun loadGradientsBG() {
        if (Constants.gradient_list.size <= 0) {
            val loader = GradientBGLoader(LogoDesigner.itemsLoaderRecyclerView, context)
            loader.execute()
        } else {
            try {
                LogoDesigner.itemsLoaderRecyclerView.adapter = null
                val adapter =
                    GradientAdapter(context, Constants.gradient_list)
                LogoDesigner.itemsLoaderRecyclerView.adapter = adapter
            } catch (ignored: Exception) {
            }
        }
    }

    fun loadGalleryBG() {
        if (Constants.gallery_list.size <= 0) {
            // GalleryBGLoader is the only loader here that also takes the Activity.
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
