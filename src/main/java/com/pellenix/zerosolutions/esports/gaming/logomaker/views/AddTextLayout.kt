/*
 * Hooks the activity's add_text button so that each tap creates a new TextLoader and calls
 * addNewText on it.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.views

import android.app.Activity
import android.content.Context
import android.widget.Button
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.utility.TextLoader

class AddTextLayout(val context: Context,val activity: Activity) {
    /**
     * The lookup runs at construction, so the activity's layout must already be set.
     */
    val button = activity.findViewById<Button>(R.id.add_text)
    fun loadClick(){
        button.setOnClickListener {
            TextLoader(context).addNewText()
        }

    }
}
