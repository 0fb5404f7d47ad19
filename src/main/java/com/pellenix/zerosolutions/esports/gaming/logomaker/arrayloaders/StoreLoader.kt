/*
 * Copies the string items given at construction into the shared StoreValues.onlineList in the
 * background. It then attaches a StoreAdapter over that list to the RecyclerView on the UI thread.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders

import android.content.Context
import android.os.AsyncTask

import androidx.recyclerview.widget.RecyclerView

import com.pellenix.zerosolutions.esports.gaming.logomaker.adapters.StoreAdapter
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.StoreValues

class StoreLoader(val recyclerView: RecyclerView, val context: Context, val items: Array<String>) :
    AsyncTask<Void, Void, Void>() {
    override fun onPreExecute() {
        super.onPreExecute()
        StoreValues.onlineList.clear()
    }

    override fun doInBackground(vararg params: Void): Void? {
        // Order is kept: items holding two strings leave onlineList with those two, in that order,
        // after the clear.
        for (item in items) {
            StoreValues.onlineList.add(item)
        }
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        recyclerView.adapter = null
        val adapter = StoreAdapter(context, StoreValues.onlineList)
        recyclerView.adapter = adapter
    }
}
