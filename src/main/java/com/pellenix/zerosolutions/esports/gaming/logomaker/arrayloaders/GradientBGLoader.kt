/*
 * Copies Constants().gradient_images into the shared Constants.gradient_list on a worker thread.
 * It then attaches a new GradientAdapter on the main thread. onPreExecute empties the list first,
 * so a second run shows each gradient once rather than twice.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders

import android.content.Context
import android.os.AsyncTask

import androidx.recyclerview.widget.RecyclerView

import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants

import unnamed.GradientAdapter

class GradientBGLoader (val recyclerView: RecyclerView, val context: Context): AsyncTask<Void, Void, Void>() {

    override fun onPreExecute() {
        super.onPreExecute()
        Constants.gradient_list.clear()

    }

    override fun doInBackground(vararg params: Void?): Void? {

        val size = Constants().gradient_images.size

        for (i in 0..size-1){
            // A new Constants instance is built for each element read.
            val gradient = Constants().gradient_images[i]
            Constants.gradient_list.add(gradient)
        }
        return null

    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)

        recyclerView.adapter = null
        // The adapter wraps the shared list directly, so later changes to gradient_list affect
        // what it holds.
        val gradient_adapter = GradientAdapter(context, Constants.gradient_list)
        recyclerView.adapter = gradient_adapter
    }
}
