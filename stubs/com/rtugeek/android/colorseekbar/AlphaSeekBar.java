/* Small working replacement for the colour seek bar library (com.rtugeek.android.colorseekbar), written from this app's calls: not the library. */
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Named by the app, never placed. */
public class AlphaSeekBar extends View {
    public AlphaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
