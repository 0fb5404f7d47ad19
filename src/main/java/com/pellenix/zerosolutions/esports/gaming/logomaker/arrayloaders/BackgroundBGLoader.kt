/*
 * Copies Constants().background_images into the shared Constants.background_list on a worker
 * thread. It then attaches a new TemplatesAdapter on the main thread. The list is cleared in
 * onPreExecute so that running the loader again does not duplicate entries.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders

import android.content.Context
import android.os.AsyncTask

import androidx.recyclerview.widget.RecyclerView

import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants

import unnamed.TemplatesAdapter

class BackgroundBGLoader (val recyclerView: RecyclerView, val context: Context): AsyncTask<Void, Void, Void>() {

    override fun onPreExecute() {
        super.onPreExecute()
        Constants.background_list.clear()

    }

    override fun doInBackground(vararg params: Void?): Void? {

        // Each Constants() call builds a new instance, and the loop below builds one more per
        // element.
        val size = Constants().background_images.size

        for (i in 0..size-1){
            val background = Constants().background_images[i]
            Constants.background_list.add(background)
        }
        return null

    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)

        recyclerView.adapter = null
        // The shared list is passed by reference, so the adapter sees the same ArrayList this
        // loader filled.
        val templates_adapter = TemplatesAdapter(context, Constants.background_list)
        recyclerView.adapter = templates_adapter
    }
}
