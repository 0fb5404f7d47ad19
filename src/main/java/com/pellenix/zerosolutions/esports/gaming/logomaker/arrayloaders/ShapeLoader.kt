/*
 * Loads the shape image ids from Constants().shape_images into the shared Constants.shape_list in
 * the background, then shows them through a ShapeAdapter. The steps run clear, copy, then adapter
 * swap, and the first and last of these run on the UI thread.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders

import android.content.Context
import android.os.AsyncTask

import androidx.recyclerview.widget.RecyclerView

import com.pellenix.zerosolutions.esports.gaming.logomaker.adapters.ShapeAdapter
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants

class ShapeLoader(val recyclerView: RecyclerView, val context: Context) :
    AsyncTask<Void, Void, Void>() {
    override fun onPreExecute() {
        super.onPreExecute()
        // Without this reset, each run would append another full copy of the ids.
        Constants.shape_list.clear()
    }

    override fun doInBackground(vararg params: Void): Void? {
        for (i in 0 until Constants().shape_images.size) {
            val shape_image: Int = Constants().shape_images[i]
            Constants.shape_list.add(shape_image)
        }
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        recyclerView.adapter = null
        val adapter = ShapeAdapter(context, Constants.shape_list)
        recyclerView.adapter = adapter
    }
}
