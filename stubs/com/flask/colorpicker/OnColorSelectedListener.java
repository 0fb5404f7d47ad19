/* Small working replacement for the colour-picker dialog library (com.flask.colorpicker), written from this app's calls: not the library. */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
