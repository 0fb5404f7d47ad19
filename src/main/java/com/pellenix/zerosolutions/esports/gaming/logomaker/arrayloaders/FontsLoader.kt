/*
 * Builds a Typeface for every name in Constants().font_names into the shared Constants.font_list
 * on a worker thread. On the main thread it then attaches a new FontAdapter over that list. The
 * list is cleared beforehand, so repeated runs do not stack duplicate fonts.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders

import android.content.Context
import android.graphics.Typeface
import android.os.AsyncTask

import androidx.recyclerview.widget.RecyclerView

import com.pellenix.zerosolutions.esports.gaming.logomaker.adapters.FontAdapter
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants

class FontsLoader (val recyclerView: RecyclerView, val context: Context): AsyncTask<Void, Void, Void>() {

    override fun onPreExecute() {
        super.onPreExecute()
        Constants.font_list.clear()
    }

    override fun doInBackground(vararg params: Void?): Void? {

        val size = Constants().font_names.size
        for (i in 0..size - 1) {
            // Names resolve under assets/fonts/, e.g. "a.ttf" becomes "fonts/a.ttf".
            // createFromAsset throws if the file is absent, which ends the loop early.
            Constants.font_list.add(Typeface.createFromAsset(context.assets, "fonts/" + Constants().font_names[i]))
        }
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)

        recyclerView.adapter = null
        val typeface_adapter = FontAdapter(context, Constants.font_list)
        // FontAdapter receives the same list instance that was just filled.
        recyclerView.adapter = typeface_adapter
    }
}
