package com.pellenix.zerosolutions.esports.gaming.logomaker.variables

import android.graphics.Typeface
import android.net.Uri
import com.pellenix.zerosolutions.esports.gaming.logomaker.R

/**
 * The designer's built-in art: each instance holds the fixed arrays, and the companion holds the
 * lists the loaders fill from them once, shared by every screen, with the current choices.
 */
class Constants {
    val template_images = intArrayOf(R.drawable.template_1, R.drawable.template_2, R.drawable.template_3)
    val background_images = intArrayOf(R.drawable.background_1, R.drawable.background_2, R.drawable.background_3)
    val effect_images = intArrayOf(R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3)
    /** Item 0 stands for the two-colour gradient that GradientAdapter opens. */
    val gradient_images = intArrayOf(R.drawable.gradient_new, R.drawable.gradient_1, R.drawable.gradient_2)
    val logo_images = intArrayOf(R.drawable.logo_1, R.drawable.logo_2, R.drawable.logo_3)
    val shape_images = intArrayOf(R.drawable.shape_1, R.drawable.shape_2, R.drawable.shape_3)
    /** Files in assets/fonts/. */
    val font_names = arrayOf("DejaVuSans.ttf", "DejaVuSerif.ttf", "DejaVuSansMono.ttf")
    val wallpapers_images = arrayOf(
        "android.resource://com.pellenix.zerosolutions.esports.gaming.logomaker/drawable/wallpaper_1",
        "android.resource://com.pellenix.zerosolutions.esports.gaming.logomaker/drawable/wallpaper_2",
        "android.resource://com.pellenix.zerosolutions.esports.gaming.logomaker/drawable/wallpaper_3",
    )

    companion object {
        var template_list = ArrayList<Int>()
        var background_list = ArrayList<Int>()
        var effect_list = ArrayList<Int>()
        var gradient_list = ArrayList<Int>()
        var logo_list = ArrayList<Int>()
        var shape_list = ArrayList<Int>()
        var font_list = ArrayList<Typeface>()
        var wallpaper_list = ArrayList<String>()
        var gallery_list: List<Uri> = ArrayList()
        /** The addresses of the logos saved through MediaStore. */
        var save_list = ArrayList<Uri>()
        /** What a colour, an effect or a gradient acts on: 1 the background, 2 the logo, 3 the text. */
        var selected_type_of_color = 1
        /** Where a picked image goes: 1 the background, 2 a new sticker. */
        var selected_type_of_gallery = 1
    }
}
