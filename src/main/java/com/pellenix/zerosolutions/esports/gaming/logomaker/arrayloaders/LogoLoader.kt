/*
 * Copies the image ids of Constants().logo_images into the shared Constants.logo_list off the UI
 * thread. Once the copy finishes, it shows that list in the given RecyclerView through a new
 * LogoAdapter.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders

import android.content.Context
import android.os.AsyncTask

import androidx.recyclerview.widget.RecyclerView

import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants

import unnamed.LogoAdapter

class LogoLoader(val recyclerView: RecyclerView, val context: Context) :
    AsyncTask<Void, Void, Void>() {
    override fun onPreExecute() {
        super.onPreExecute()
        // The list is emptied first so a rerun replaces the ids; three ids would otherwise become
        // six.
        Constants.logo_list.clear()
    }

    override fun doInBackground(vararg params: Void): Void? {
        for (i in 0 until Constants().logo_images.size) {
            val logo_image: Int = Constants().logo_images[i]
            Constants.logo_list.add(logo_image)
        }
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        recyclerView.adapter = null
        val adapter = LogoAdapter(context, Constants.logo_list)
        recyclerView.adapter = adapter
    }
}
