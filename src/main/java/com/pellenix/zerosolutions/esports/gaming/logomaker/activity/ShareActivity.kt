/*
 * Shows a saved logo image passed in through intent extras and lets the user share it or open the
 * app's store page. onCreate requires the "fileuri" string and closes with a toast when it is
 * missing; it also reads the optional "fileuriPdf" path and the "isPdf" flag into fields. Share
 * later reads those fields to build a content URI from the package name, ".provider", a fixed
 * folder and only the file's name.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import java.io.File

class ShareActivity : AppCompatActivity() {

    var imageView: ImageView? = null
    var fileuri: String? = null
    var fileuriPdf: String? = null
    var isPdf = false
    private val TAG = ShareActivity::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)

        loadBannerAd()

        imageView = findViewById(R.id.img)


        // Both checks finish the screen before any field is set, so the image load below only runs
        // with a non-null fileuri.
        if (intent == null){
            Toast.makeText(this, "value not found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        if(intent.getStringExtra("fileuri") == null){
            Toast.makeText(this, "value not found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        fileuri = intent.getStringExtra("fileuri")
        fileuriPdf = intent.getStringExtra("fileuriPdf")
        isPdf = intent.getBooleanExtra("isPdf",false)

        // Glide loads the path string into the view and first shows a thumbnail at half the
        // requested size.
        Glide.with(this).load(fileuri).thumbnail(0.5f).into(imageView!!)
    }

    // Shares the saved file through the app's content provider URI
    @SuppressLint("LongLogTag")
    public fun Share(view:View){
        Log.i(TAG, "Share:filerPdf :  "+fileuriPdf )
        Log.i(TAG, "Share:fileuri :  "+fileuri )
        if(isPdf){
            val uri = Uri.parse(
                "content://" + packageName
                        + ".provider" + "/files" + "/" + "LogoMakerNewPdf/" + File(fileuriPdf!!).name
            )
            Log.i(TAG, "onBindViewHolder: uris in adapter is : $uri")
            val share = Intent(Intent.ACTION_SEND)
            // The read grant lets the chosen app open the content URI.
            share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            share.type = "application/pdf"
            share.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(share, "Share Image"))

        }else{

            val uri = Uri.parse("content://" + this.packageName + ".provider" + "/files" + "/" + "LogoMakerNew/" + File(fileuri!!).name)
            Log.i(TAG, "onBindViewHolder: uris in adapter is : $uri")
            val share = Intent(Intent.ACTION_SEND)
            share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            share.type = "image/jpeg"
            share.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(share, "Share Image"))
        }
    }

    /**
     * Opens the store listing for this app's package with ACTION_VIEW.
     */
    fun RateUS(view: View){
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse("https://play.google.com/store/apps/details?id=${this.getApplicationContext().getPackageName()}")
        startActivity(i)
    }


    private fun loadBannerAd() {
    }
}
