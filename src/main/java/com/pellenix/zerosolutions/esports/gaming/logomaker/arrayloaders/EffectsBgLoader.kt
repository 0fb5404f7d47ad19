/*
 * Fills the shared Constants.effect_list from Constants().effect_images off the main thread, then
 * installs a new EffectAdapter over it. The list is cleared first, on the main thread, so repeated
 * runs start from empty.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders

import android.content.Context
import android.os.AsyncTask

import androidx.recyclerview.widget.RecyclerView

import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants

import unnamed.EffectAdapter

class EffectsBgLoader (val recyclerView: RecyclerView, val context: Context): AsyncTask<Void, Void, Void>() {

    override fun onPreExecute() {
        super.onPreExecute()
        Constants.effect_list.clear()
    }

    override fun doInBackground(vararg params: Void?): Void? {

        val size = Constants().effect_images.size

        for (i in 0..size-1){
            // A fresh Constants instance is built on every iteration just to read one element.
            val effect = Constants().effect_images[i]
            Constants.effect_list.add(effect)
        }
        return null

    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)

        recyclerView.adapter = null
        // The adapter receives the shared list itself, not a copy.
        val effect_adapter = EffectAdapter(context, Constants.effect_list)
        recyclerView.adapter = effect_adapter
    }
}
