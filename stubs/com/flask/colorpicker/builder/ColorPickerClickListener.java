/* Small working replacement for the colour-picker dialog library (com.flask.colorpicker), written from this app's calls: not the library. */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
