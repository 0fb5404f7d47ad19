/*
 * Shows wallpapers in a three-column grid and sets the chosen bitmap as the device wallpaper. When
 * the internet check passes, showWallpaper reuses Constants.wallpaper_list if it has entries;
 * otherwise it runs WallpaperLoader against the recycler view. The companion object holds the
 * bitmap, the preview image and the preview layout, so other classes can reach them. The Set
 * button reads that bitmap, which this class never assigns. It must be set before the button is
 * pressed, or the lateinit access throws.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.activity

import android.app.AlertDialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.adapters.WallpaperAdapter
import com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders.WallpaperLoader
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants
import java.io.IOException

class WallpaperActivity : AppCompatActivity() {
    lateinit var backButton: ImageView
    lateinit var wallRecyclerView: RecyclerView
    lateinit var setWall: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpapers)

        backButton = findViewById(R.id.backbutton)
        wallRecyclerView = findViewById(R.id.wallpapersRecyclerview)
        wallRecyclerView.layoutManager = GridLayoutManager(this, 3)

        // These companion fields are reassigned on every onCreate, so they point at the views of
        // the newest instance.
        showWall = findViewById(R.id.display_wallpaper)
        setWall = findViewById(R.id.setWallpaper)
        displayLayout = findViewById(R.id.wallsLayout)
        // An alpha of 125 out of 255 makes the preview background roughly half transparent.
        displayLayout.background.alpha = 125

        try {
            showWallpaper()
        } catch (e: Exception) {
        }

        backButton.setOnClickListener {
            finish()
        }

        setWall.setOnClickListener {
            try {
                val manager = WallpaperManager.getInstance(applicationContext)
                // Only an IOException is caught here. An unset bitmap or any other exception still
                // propagates.
                manager.setBitmap(bitmap)
                Toast.makeText(
                    applicationContext,
                    "Set wallpaper successfully",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        showWall.setOnClickListener {
            // Tapping the preview hides the whole preview layout.
            displayLayout.visibility = View.GONE
        }
    }

    private fun showWallpaper() {
        // With no connection a dialog is shown and the grid stays empty.
        if (!checkInternet()) return
        if (Constants.wallpaper_list.size <= 0) {
            WallpaperLoader(wallRecyclerView, this).execute()
        } else {
            // The adapter is cleared before the new one is attached, so the grid rebinds from the
            // cached list.
            wallRecyclerView.adapter = null
            val adapter = WallpaperAdapter(this, Constants.wallpaper_list)
            wallRecyclerView.adapter = adapter
        }
    }

    private fun checkInternet(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo is treated as offline.
        return if (cm.activeNetworkInfo == null) {
            AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.app_name))
                .setMessage(resources.getString(R.string.internet_error))
                .setPositiveButton("OK", null)
                .show()
            false
        } else true
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        lateinit var bitmap: Bitmap
        lateinit var showWall: ImageView
        lateinit var displayLayout: LinearLayout
    }
}
