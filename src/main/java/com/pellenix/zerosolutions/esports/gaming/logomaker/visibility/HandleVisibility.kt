/*
 * Switches which editor controls an activity shows. The controls fall into two sets: five tab
 * bars, and nine option panels made of the item list plus eight RelativeLayout panels. Each method
 * makes one member of its set VISIBLE and sets every other member of that same set to GONE, so
 * after any call exactly one member of that set is shown. The two sets are handled separately: a
 * tab method never touches the panels, and a panel method never touches the tab bars. No state is
 * kept, so the activity's current content view must already contain all fourteen ids before any
 * method runs.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.visibility

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.pellenix.zerosolutions.esports.gaming.logomaker.R

/**
 * Keeps only the activity and caches no views, so every assignment repeats a findViewById lookup
 * against the activity's current view tree. If an id is missing from that tree, the lookup yields
 * null and setting visibility on it throws a NullPointerException. Adding a new tab bar or panel
 * means writing a new show method and also adding a GONE line for it to every other method of its
 * set. Otherwise two members of one set could be visible at once.
 */
class HandleVisibility(val activity: Activity) {

    /**
     * Shows only the background tab bar. GONE, unlike INVISIBLE, removes the other four bars from
     * layout, so they take no space at all.
     */
    fun showBGTabs(){
        activity.findViewById<TabLayout>(R.id.background_tabs).visibility = View.VISIBLE
        activity.findViewById<TabLayout>(R.id.logo_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.text_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.save_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.store_tabs).visibility = View.GONE
    }

    /**
     * Shows only the logo tab bar and hides the background, text, save and store bars. The panels
     * below are left as they are.
     */
    fun showLogoTabs(){
        activity.findViewById<TabLayout>(R.id.background_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.logo_tabs).visibility = View.VISIBLE
        activity.findViewById<TabLayout>(R.id.text_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.save_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.store_tabs).visibility = View.GONE
    }

    /**
     * Shows only the text tab bar. The four other bars become GONE, so none of them keeps its room
     * in the layout.
     */
    fun showTextTabs(){
        activity.findViewById<TabLayout>(R.id.background_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.logo_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.text_tabs).visibility = View.VISIBLE
        activity.findViewById<TabLayout>(R.id.save_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.store_tabs).visibility = View.GONE
    }

    /**
     * Shows only the save tab bar. The option panels are not changed here and need a separate
     * panel call.
     */
    fun showSaveTabs(){
        activity.findViewById<TabLayout>(R.id.background_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.logo_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.text_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.save_tabs).visibility = View.VISIBLE
        activity.findViewById<TabLayout>(R.id.store_tabs).visibility = View.GONE
    }

    /**
     * Shows only the store tab bar and hides the other four. It has the same one-visible rule as
     * the other tab methods.
     */
    fun showStoreTabs(){
        activity.findViewById<TabLayout>(R.id.background_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.logo_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.text_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.save_tabs).visibility = View.GONE
        activity.findViewById<TabLayout>(R.id.store_tabs).visibility = View.VISIBLE
    }

    /**
     * Shows the item list and hides all eight RelativeLayout panels. The order of the assignments
     * does not matter, because visibility changes are applied together at the next layout pass.
     */
    fun showRecyclerView(){
        activity.findViewById<RecyclerView>(R.id.items_recyclerview).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(R.id.setting_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.color_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.adTextLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.spacingLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.styleLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.strokeLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.shadowLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.saveViewLayout).visibility = View.GONE
    }

    /**
     * Shows the color panel in place of the item list and hides the seven other panels. A later
     * call to showRecyclerView brings the list back.
     */
    fun showColorLayout(){
        activity.findViewById<RecyclerView>(R.id.items_recyclerview).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.color_items_layout).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(R.id.setting_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.adTextLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.strokeLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.shadowLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.spacingLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.styleLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.saveViewLayout).visibility = View.GONE
    }

    /**
     * Shows the setting panel alone among the nine panels. The list and the other seven panels all
     * become GONE.
     */
    fun showSettingLayout(){
        activity.findViewById<RecyclerView>(R.id.items_recyclerview).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.color_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.setting_items_layout).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(R.id.adTextLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.spacingLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.styleLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.shadowLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.strokeLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.saveViewLayout).visibility = View.GONE
    }

    /**
     * Puts the VISIBLE assignment first, unlike the list, color and setting methods. The order has
     * no effect, since all nine panels are set before the next layout.
     */
    fun showTextLayout(){
        activity.findViewById<RelativeLayout>(R.id.adTextLayout).visibility = View.VISIBLE
        activity.findViewById<RecyclerView>(R.id.items_recyclerview).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.color_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.setting_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.spacingLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.styleLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.shadowLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.strokeLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.saveViewLayout).visibility = View.GONE
    }

    /**
     * Shows only the shadow panel. The item list counts as one of the nine panels, so it is hidden
     * here too.
     */
    fun showShadowLayout(){
        activity.findViewById<RelativeLayout>(R.id.shadowLayout).visibility = View.VISIBLE
        activity.findViewById<RecyclerView>(R.id.items_recyclerview).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.color_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.setting_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.adTextLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.spacingLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.styleLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.strokeLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.saveViewLayout).visibility = View.GONE
    }

    /**
     * Shows only the stroke panel, with the list and the seven other panels set to GONE.
     */
    fun showStrokeLayout(){
        activity.findViewById<RelativeLayout>(R.id.strokeLayout).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(R.id.shadowLayout).visibility = View.GONE
        activity.findViewById<RecyclerView>(R.id.items_recyclerview).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.color_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.setting_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.adTextLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.spacingLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.styleLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.saveViewLayout).visibility = View.GONE
    }

    /**
     * Shows only the spacing panel. The text, stroke, shadow, style and save panels and the list
     * are all hidden.
     */
    fun showSpaceLayout(){
        activity.findViewById<RelativeLayout>(R.id.spacingLayout).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(R.id.strokeLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.shadowLayout).visibility = View.GONE
        activity.findViewById<RecyclerView>(R.id.items_recyclerview).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.color_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.setting_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.adTextLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.styleLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.saveViewLayout).visibility = View.GONE
    }

    /**
     * Shows only the style panel and hides the other eight members of the panel set.
     */
    fun showStyleLayout(){
        activity.findViewById<RelativeLayout>(R.id.styleLayout).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(R.id.spacingLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.strokeLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.shadowLayout).visibility = View.GONE
        activity.findViewById<RecyclerView>(R.id.items_recyclerview).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.color_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.setting_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.adTextLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.saveViewLayout).visibility = View.GONE
    }

    /**
     * Shows only the save panel. It does not switch to the save tab bar; showSaveTabs does that
     * separately.
     */
    fun showSaveLayout(){
        activity.findViewById<RelativeLayout>(R.id.saveViewLayout).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(R.id.styleLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.spacingLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.strokeLayout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.shadowLayout).visibility = View.GONE
        activity.findViewById<RecyclerView>(R.id.items_recyclerview).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.color_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.setting_items_layout).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.adTextLayout).visibility = View.GONE
    }

}
