package com.pellenix.zerosolutions.esports.gaming.logomaker.views

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.xiaopo.flying.sticker.TextSticker

/**
 * Toggles bold, italic, underline and strikethrough on the current text sticker.
 */
class StyleViewLayout(val context: Context, val activity: Activity) {

    val boldStyle: ImageView = activity.findViewById(R.id.bold)
    val itelicStyle: ImageView = activity.findViewById(R.id.itelic)
    val underlineStyle: ImageView = activity.findViewById(R.id.underline)
    val strikethrough: ImageView = activity.findViewById(R.id.strikethrow)
    // Toggle states: bold, italic, underline, strikethrough
    var b: Boolean = false
    var i:Boolean=false
    var u:Boolean=false
    var s:Boolean=false

    /**
     * The flags record clicks on this layout, not the current sticker's own style, so they carry
     * over when another sticker is selected. When the current sticker is not a TextSticker the
     * cast throws, the exception is swallowed, and the flag still flips.
     */
    fun loadData() {
        boldStyle.setOnClickListener {
            if (!b) {
                try {
                    // Typeface.create derives the new style from the sticker's current typeface
                    // family.
                    var face: Typeface = Typeface
                        .create((LogoDesigner.stickerView.currentSticker as TextSticker).typeface, Typeface.BOLD);
                    (LogoDesigner.stickerView.currentSticker as TextSticker).setTypeface(face);
                    LogoDesigner.stickerView.invalidate();
                } catch (e: Exception) {
                }
                b = true;
            } else {
                try {
                    // Turning bold off resets the style to NORMAL, which also drops italic.
                    var face: Typeface =
                        Typeface.create(
                            (LogoDesigner.stickerView.currentSticker as TextSticker).typeface,
                            Typeface.NORMAL
                        );
                    (LogoDesigner.stickerView.currentSticker as TextSticker).setTypeface(
                        face
                    );
                    LogoDesigner.stickerView.invalidate();
                } catch (e: Exception) {

                }
                b = false;
            }
            // Runs after the flag flip, so BOLD_ITALIC replaces the single style whenever both
            // toggles end up on.
            if (b && i) {
                try {
                    var face: Typeface =
                        Typeface.create(
                            (LogoDesigner.stickerView.currentSticker as TextSticker).typeface,
                            Typeface.BOLD_ITALIC
                        );
                    (LogoDesigner.stickerView.currentSticker as TextSticker).setTypeface(
                        face
                    );
                    LogoDesigner.stickerView.invalidate();
                } catch (e: Exception) {

                }
            }


        }


        itelicStyle.setOnClickListener {
            if (!i) {
                try {
                    var face: Typeface =
                        Typeface.create(
                            (LogoDesigner.stickerView.currentSticker as TextSticker).typeface,
                            Typeface.ITALIC
                        );
                    (LogoDesigner.stickerView.currentSticker as TextSticker).setTypeface(
                        face
                    );
                    LogoDesigner.stickerView.invalidate();
                } catch (e: Exception) {

                }
                i = true;
            } else {
                try {
                    // Turning italic off resets the style to NORMAL, which also drops bold.
                    var face: Typeface =
                        Typeface.create(
                            (LogoDesigner.stickerView.currentSticker as TextSticker).typeface,
                            Typeface.NORMAL
                        );
                    (LogoDesigner.stickerView.currentSticker as TextSticker).setTypeface(
                        face
                    );
                    LogoDesigner.stickerView.invalidate();
                } catch (e: Exception) {

                }
                i = false;
            }
            // Same combined check as in the bold handler, so the order of the two clicks does not
            // matter.
            if (b && i) {
                try {
                    var face: Typeface =
                        Typeface.create(
                            (LogoDesigner.stickerView.currentSticker as TextSticker).typeface,
                            Typeface.BOLD_ITALIC
                        );
                    (LogoDesigner.stickerView.currentSticker as TextSticker).setTypeface(
                        face
                    );
                    LogoDesigner.stickerView.invalidate();
                } catch (e: Exception) {

                }
            }
        }


        // Underline and strikethrough are plain flags on the sticker and never touch the typeface.
        // Each tap passes the new state, !u or !s, before the flag flips to it.
        underlineStyle.setOnClickListener {
            if (!u) {
                try {
                    (LogoDesigner.stickerView.currentSticker as TextSticker).setUnderLineText(
                        !u
                    );
                    LogoDesigner.stickerView.invalidate();
                } catch (e: java.lang.Exception) {
                }
                u = true;
            } else {
                try {

                    (LogoDesigner.stickerView.currentSticker as TextSticker).setUnderLineText(
                        !u
                    );
                    LogoDesigner.stickerView.invalidate();
                } catch (e: java.lang.Exception) {
                }
                u = false;
            }
        }


        strikethrough.setOnClickListener {
            if (!s) {
                try {
                    (LogoDesigner.stickerView.currentSticker as TextSticker).setStrikeThruText(
                        !s
                    );
                    LogoDesigner.stickerView.invalidate();
                } catch (e: java.lang.Exception) {
                }
                s = true;
            } else {
                try {

                    (LogoDesigner.stickerView.currentSticker as TextSticker).setStrikeThruText(
                        !s
                    );
                    LogoDesigner.stickerView.invalidate();
                } catch (e: java.lang.Exception) {
                }
                s = false;
            }
        }
    }
}
