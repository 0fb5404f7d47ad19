/*
 * Fills the shared Constants.template_list with the ids from Constants().template_images in the
 * background, then installs a TemplatesAdapter over it. BGLoader.loadTemplatesBG starts this task
 * when that list is empty.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders

import android.content.Context
import android.os.AsyncTask

import androidx.recyclerview.widget.RecyclerView

import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants

import unnamed.TemplatesAdapter

class TemplateBGLoader(val recyclerView: RecyclerView, val context: Context) :
    AsyncTask<Void, Void, Void>() {
    override fun onPreExecute() {
        super.onPreExecute()
        Constants.template_list.clear()
    }

    override fun doInBackground(vararg params: Void): Void? {
        for (i in 0 until Constants().template_images.size) {
            val template: Int = Constants().template_images[i]
            Constants.template_list.add(template)
        }
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        recyclerView.adapter = null
        // The adapter is built after the copy completes, so it is handed the full list of template
        // ids.
        val adapter = TemplatesAdapter(context, Constants.template_list)
        recyclerView.adapter = adapter
    }
}
