/*
 * Exports the stickerView's drawing as an image in the MediaStore Images collection. loadData
 * picks the format from num (1 PNG, 2 JPEG, 3 WEBP), shows a matching description, and attaches
 * click listeners to the rename text and the save button. The rename dialog updates fileName,
 * which savePhoto reads when a save runs. compressFormat is shared state that each save click sets
 * just before savePhoto uses it. A successful save appends the new Uri to Constants.save_list.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.views

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner.Companion.stickerView
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants
import java.io.IOException

class SaveViewLayout(val context:Context,val activity: Activity) {
    private val descriptionText:TextView = activity.findViewById(R.id.desText)
    private val renameText : TextView = activity.findViewById(R.id.renText)
    private val saveLogo:Button = activity.findViewById(R.id.save_logo)
    /**
     * This is only a default, because every save click overwrites it before savePhoto reads it.
     */
    private var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    var fileName : String = "LOGO DESIGN"
    /**
     * These getters read fileName each time they are accessed. descriptionText is set only in
     * loadData, though, so a rename appears there only after loadData runs again.
     */
    private val pngDescription get() = "File Name : $fileName    File TYPE : PNG"
    private val jpegDescription get() = "File Name : $fileName    File TYPE : JPEG"
    private val webpDescription get() = "File Name : $fileName    File TYPE : WEBP"
    @SuppressLint("SetTextI18n")
    fun loadData(num:Int){
        // A num outside 1 to 3 leaves the description unchanged and makes the save button do
        // nothing.
        when(num){
            1 ->{
                descriptionText.text = pngDescription
            }
            2 ->{
                descriptionText.text = jpegDescription
            }
            3 ->{
                descriptionText.text = webpDescription
            }
        }
        // Each call replaces both listeners, so the most recent num decides the saved format.
        renameText.setOnClickListener {
            showInfo()
        }
        saveLogo.setOnClickListener {
            when(num){
                1 ->{
                    try {
                        compressFormat = Bitmap.CompressFormat.PNG
                        // drawingCache may still be null. savePhoto then creates no entry.
                        stickerView.buildDrawingCache()
                        savePhoto(fileName,stickerView.drawingCache)

                    }catch (e:Exception){
                        // savePhoto handles IOException itself, so only other exceptions reach
                        // this handler.
                        Toast.makeText(context,"Something went wrong, Permission Missing",Toast.LENGTH_LONG).show()
                    }

                }
                2 ->{
                    try {
                        compressFormat = Bitmap.CompressFormat.JPEG
                        stickerView.buildDrawingCache()
                        savePhoto(fileName,stickerView.drawingCache)
                    }catch (e:Exception){
                        Toast.makeText(context,"Something went wrong, Permission Missing",Toast.LENGTH_LONG).show()
                    }

                }
                3 ->{
                    try {
                        compressFormat = Bitmap.CompressFormat.WEBP
                        stickerView.buildDrawingCache()
                        savePhoto(fileName,stickerView.drawingCache)

                    }catch (e:Exception){
                        Toast.makeText(context,"Something went wrong, Permission Missing",Toast.LENGTH_LONG).show()
                    }

                }
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private fun showInfo() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Title")

        // The field is a single-line text input, and its content is read only when OK is pressed.
        val input = EditText(context)

        input.inputType = InputType.TYPE_CLASS_TEXT
        builder.setView(input)

        // Empty input keeps the previous fileName, so the default or the last name given stays in
        // use.
        builder.setPositiveButton("OK") { dialog, which ->
            if (input.text.toString().isNotEmpty()) {
                fileName = input.text.toString()
            }
        }
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }
        builder.show()
    }
    private fun sdkCheck(): Boolean {
        // Q is API 29. From there the primary external volume is named explicitly, and older
        // releases use EXTERNAL_CONTENT_URI.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    // Method to save image in public storage
    private fun savePhoto(name: String,bmp: Bitmap?): Boolean {
        val imgCollection: Uri = if (sdkCheck()) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val content = ContentValues().apply {
            // With fileName LOGO DESIGN and JPEG, the display name is LOGO DESIGN.jpg and the MIME
            // type is image/jpeg. PNG gives .png with image/png, and WEBP gives .webp with
            // image/webp.
            put(
                MediaStore.Images.Media.DISPLAY_NAME,
                "$name.${compressFormat.name.lowercase().replace("jpeg", "jpg")}"
            ) // Name of the image
            put(MediaStore.Images.Media.MIME_TYPE, "image/${compressFormat.name.lowercase()}") // Type of the image
            // The size columns are filled only when a bitmap exists, and a null bitmap makes the
            // save fail on the next step.
            bmp?.let {
                put(MediaStore.Images.Media.WIDTH, bmp.width) // Sets width
                put(MediaStore.Images.Media.HEIGHT, bmp.height) // Sets height
            }
        }
        var entry: Uri? = null
        return try {
            // A null bitmap throws before insert, so entry stays null and the catch has no row to
            // delete.
            bmp ?: throw IOException("No image to save")
            // Save image inside the Images folder
            context.contentResolver.insert(imgCollection, content)?.let {
                // entry is assigned before the stream is opened, which is what lets the catch
                // remove the row if writing fails.
                entry = it
                // Quality 100 is the highest setting for JPEG and WEBP, and PNG ignores it because
                // it is lossless.
                context.contentResolver.openOutputStream(it).use { outputStream ->
                    if (!outputStream?.let { stream -> bmp.compress(compressFormat, 100, stream) }!!) { // Compress the image
                        throw IOException("Failed to save Image")
                    }
                    // The Uri is recorded only after compress succeeds.
                    Constants.save_list.add(it)
                    Toast.makeText(context,"Data Saved",Toast.LENGTH_LONG).show()
                }
                // This point is reached only when insert returned a Uri and compress succeeded.
                true
            } ?: throw IOException("Failed to create Media Store entry")
        } catch (e: IOException) {
            // Failures are logged, the half-made entry is removed and a toast tells the user.
            e.printStackTrace()
            entry?.let { context.contentResolver.delete(it, null, null) }
            Toast.makeText(context, "Failed to save Image", Toast.LENGTH_SHORT).show()
            false
        }
    }
}
