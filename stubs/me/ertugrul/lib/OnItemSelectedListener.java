/* Small working replacement for the bottom bar library (me.ertugrul.lib), written from this app's calls: not the library. */
package me.ertugrul.lib;

public interface OnItemSelectedListener {
    void onItemSelect(int pos);
}
