/*
 * Builds the store screen's controls on views already inflated in the host activity: a two-column
 * grid of downloadable items, a title that closes the store, a menu button that toggles a category
 * panel, and one entry per category. Calling initValues looks up each view by ID and attaches a
 * click handler. Every category handler follows the same order: set the title, hide the panel,
 * write StoreValues.category_chooser, detach the old adapter, then attach an OnlineAdapterAll
 * built from that category's link list. The chooser value is shared state on StoreValues, so other
 * code reading it sees the last category tapped.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.views

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.OnlineAdapterAll
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.StoreValues

/**
 * Holds a Context, used only for the layout manager, and the Activity, used for every view lookup,
 * so the views must belong to that activity's current content view.
 */
class StoreViewLayout(val context: Context, val activity: Activity) {

    /**
     * Assigned only inside initValues; reading any of these lateinit fields before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var storeRecyclerView: RecyclerView
    lateinit var menuView: ImageView
    /**
     * Starts false, so the first tap on the menu button takes the show branch.
     */
    var menuShown = false

    lateinit var backgroundItems: TextView
    lateinit var templateItems: TextView
    lateinit var animalItems: TextView
    lateinit var avatarItems: TextView
    lateinit var emoticonsItems: TextView
    lateinit var flagItems: TextView
    lateinit var logoItems: TextView
    lateinit var shapesItems: TextView
    lateinit var itemItems: TextView
    lateinit var letterItems: TextView
    lateinit var iconsItems: TextView
    lateinit var badgesItems: TextView
    lateinit var lineItems: TextView
    lateinit var framesItems: TextView
    lateinit var textItems: TextView
    lateinit var titleText: TextView


    /**
     * Must run after the activity's layout holding all these IDs has been set; calling it again
     * registers new listeners that replace the earlier ones.
     */
    fun initValues() {

        storeRecyclerView = activity.findViewById(R.id.store_recyclerView)
        // Two columns, so items fill the grid two per row.
        storeRecyclerView.setLayoutManager(GridLayoutManager(context, 2))
        titleText = activity.findViewById(R.id.title_text)
        // Hides the store container held statically on LogoDesigner rather than anything owned
        // here; closing does not reset the title, the adapter or menuShown.
        titleText.setOnClickListener { v -> LogoDesigner.storeLayout.setVisibility(View.GONE) }

        menuView = activity.findViewById(R.id.menu_controler)
        // Toggles the category menu
        menuView.setOnClickListener { v ->
            if (menuShown && activity.findViewById<LinearLayout>(R.id.relativeLayout6).visibility == View.VISIBLE) {
                // The flag changes together with the visibility; a category that hid the panel
                // leaves the flag set, so the panel's own visibility is checked too.
                activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
                menuShown = false
            } else {
                activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.VISIBLE)
                menuShown = true
            }
        }

        backgroundItems = activity.findViewById(R.id.backgrounds_items)
        // Backgrounds and templates are the only categories that set the chooser to 0 and pass 1
        // to the adapter; every other category uses 1 and 2.
        backgroundItems.setOnClickListener { v ->
            titleText.setText("  Backgrounds")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            // Written before the new adapter is attached, so anything reading the shared value
            // while the new list is bound sees this category's value.
            StoreValues.category_chooser = 0
            // Passing null first detaches the previous adapter and clears the grid's current item
            // views before the new list is attached.
            storeRecyclerView.setAdapter(null)
            // A new StoreValues instance is created only to read its link list, while
            // category_chooser is accessed on the class itself and is not tied to that instance.
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().backgroundsLinks, 1))
        }

        templateItems = activity.findViewById(R.id.templates_items)
        // Same sequence as backgrounds with the same chooser and adapter values; only the title
        // and the link list differ.
        templateItems.setOnClickListener { v ->
            titleText.setText("  Templates")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            StoreValues.category_chooser = 0
            storeRecyclerView.setAdapter(null)
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().templatesLinks, 1))
        }

        animalItems = activity.findViewById(R.id.animal_items)
        animalItems.setOnClickListener { v ->
            titleText.setText("  Animals")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            // From here on each handler sets the chooser to 1 and passes 2, so every list other
            // than backgrounds and templates receives the same values.
            StoreValues.category_chooser = 1
            storeRecyclerView.setAdapter(null)
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().animalLinks, 2))
        }

        avatarItems = activity.findViewById(R.id.avtar_items)
        avatarItems.setOnClickListener { v ->
            titleText.setText("  Avatars")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            StoreValues.category_chooser = 1
            storeRecyclerView.setAdapter(null)
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().avatarLinks, 2))
        }

        emoticonsItems = activity.findViewById(R.id.emoticons_items)
        emoticonsItems.setOnClickListener { v ->
            titleText.setText("  Emoticons")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            StoreValues.category_chooser = 1
            storeRecyclerView.setAdapter(null)
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().emotiLinks, 2))
        }

        flagItems = activity.findViewById(R.id.flags_items)
        flagItems.setOnClickListener { v ->
            titleText.setText("  Flags")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            StoreValues.category_chooser = 1
            storeRecyclerView.setAdapter(null)
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().flagsLinks, 2))
        }

        logoItems = activity.findViewById(R.id.logo_items)
        logoItems.setOnClickListener { v ->
            titleText.setText("  Logo's")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            StoreValues.category_chooser = 1
            storeRecyclerView.setAdapter(null)
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().logoLinks, 2))
        }

        shapesItems = activity.findViewById(R.id.shapes_items)
        shapesItems.setOnClickListener { v ->
            titleText.setText("  Shapes")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            StoreValues.category_chooser = 1
            storeRecyclerView.setAdapter(null)
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().shapesLinks, 2))
        }

        itemItems = activity.findViewById(R.id.item_items)
        itemItems.setOnClickListener { v ->
            titleText.setText("  Items")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            StoreValues.category_chooser = 1
            storeRecyclerView.setAdapter(null)
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().itemsLinks, 2))
        }

        letterItems = activity.findViewById(R.id.letters_items)
        letterItems.setOnClickListener { v ->
            titleText.setText("  Letters")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            StoreValues.category_chooser = 1
            storeRecyclerView.setAdapter(null)
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().lettersLinks, 2))
        }

        iconsItems = activity.findViewById(R.id.icon_items)
        iconsItems.setOnClickListener { v ->
            titleText.setText("  Icons")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            StoreValues.category_chooser = 1
            storeRecyclerView.setAdapter(null)
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().iconsLinks, 2))
        }

        badgesItems = activity.findViewById(R.id.badges_items)
        badgesItems.setOnClickListener { v ->
            titleText.setText("  Badges")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            StoreValues.category_chooser = 1
            storeRecyclerView.setAdapter(null)
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().badgeLinks, 2))
        }

        lineItems = activity.findViewById(R.id.lines_items)
        lineItems.setOnClickListener { v ->
            titleText.setText("  Lines")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            StoreValues.category_chooser = 1
            storeRecyclerView.setAdapter(null)
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().linesLinks, 2))
        }

        framesItems = activity.findViewById(R.id.border_items)
        framesItems.setOnClickListener { v ->
            titleText.setText("  Frames")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            StoreValues.category_chooser = 1
            storeRecyclerView.setAdapter(null)
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().framesLinks, 2))
        }

        // The last category; no category handler changes menuShown, so only the menu button itself
        // updates that flag.
        textItems = activity.findViewById(R.id.text_items)
        textItems.setOnClickListener { v ->
            titleText.setText("  Stylish Text")
            activity.findViewById<LinearLayout>(R.id.relativeLayout6).setVisibility(View.GONE)
            StoreValues.category_chooser = 1
            storeRecyclerView.setAdapter(null)
            // A tap on the category already shown still builds a new adapter from a new
            // StoreValues list rather than reusing the current one.
            storeRecyclerView.setAdapter(OnlineAdapterAll(StoreValues().textLinks, 2))
        }

    }

}
