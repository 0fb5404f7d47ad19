package com.pellenix.zerosolutions.esports.gaming.logomaker.activity

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellenix.zerosolutions.esports.gaming.logomaker.adapters.StoreAdapter

/**
 * The store's grid of online images for a list of StoreValues: type 1 sets the background on a
 * tap, type 2 adds the image as a sticker. StoreAdapter shows them and handles the taps, made with
 * the grid's context once the grid takes this adapter.
 */
class OnlineAdapterAll(val links: List<String>, val type: Int) : RecyclerView.Adapter<StoreAdapter.HolderItem>() {
    private lateinit var store: StoreAdapter

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // StoreAdapter's category 0 sets the background and 1 adds a sticker.
        store = StoreAdapter(recyclerView.context, ArrayList(links), type - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = store.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: StoreAdapter.HolderItem, position: Int) = store.onBindViewHolder(holder, position)

    override fun getItemCount() = links.size
}
