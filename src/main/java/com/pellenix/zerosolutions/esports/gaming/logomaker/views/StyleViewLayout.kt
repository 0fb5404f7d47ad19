/*
 * Turns four image buttons into toggles for bold, italic, underline and strikethrough on the text
 * sticker currently selected in LogoDesigner.stickerView. The views are found at construction, and
 * loadData must be called to attach the click handlers. Toggle state lives in four flags on this
 * object, not on the sticker, so it persists across sticker selections. Bold and italic rebuild
 * the sticker's typeface with Typeface.create and combine into BOLD_ITALIC when both flags are
 * set. Underline and strikethrough set separate sticker flags. Every handler invalidates the view
 * so the change is drawn.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.views

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.xiaopo.flying.sticker.TextSticker

class StyleViewLayout(val context: Context, val activity: Activity) {

    val boldStyle: ImageView = activity.findViewById(R.id.bold)
    val italicStyle: ImageView = activity.findViewById(R.id.itelic)
    val underlineStyle: ImageView = activity.findViewById(R.id.underline)
    val strikethrough: ImageView = activity.findViewById(R.id.strikethrow)
    // Toggle states
    var isBold: Boolean = false
    /**
     * Each flag flips on every tap, even when the sticker call inside the try fails. A tap with no
     * text sticker selected therefore still changes the state.
     */
    var isItalic:Boolean=false
    var isUnderline:Boolean=false
    var isStrikethrough:Boolean=false

    fun loadData() {
        boldStyle.setOnClickListener {
            // The cast throws when the selection is null or not a TextSticker. The empty catch
            // swallows that, so the sticker is untouched but isBold still flips below.
            if (!isBold) {
                try {
                    // Typeface.create derives a styled face from the sticker's current typeface,
                    // so the chosen font family is kept.
                    var face: Typeface = Typeface
                        .create((LogoDesigner.stickerView.currentSticker as TextSticker).typeface, Typeface.BOLD);
                    (LogoDesigner.stickerView.currentSticker as TextSticker).setTypeface(face);
                    LogoDesigner.stickerView.invalidate();
                } catch (e: Exception) {
                }
                isBold = true;
            } else {
                // Switching bold off applies NORMAL, which also drops italic from the face even
                // when isItalic is still true.
                try {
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
                isBold = false;
            }
            // Runs after the flag update. For example, with italic on, a bold tap sets BOLD and
            // flips isBold to true, then this step replaces the face with BOLD_ITALIC.
            if (isBold && isItalic) {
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


        italicStyle.setOnClickListener {
            // Mirrors the bold handler, with ITALIC in place of BOLD.
            if (!isItalic) {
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
                isItalic = true;
            } else {
                // As with bold, NORMAL here clears any bold style from the face while isBold keeps
                // its value.
                try {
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
                isItalic = false;
            }
            // Same combining step as in the bold handler: with bold on, an italic tap ends with
            // BOLD_ITALIC.
            if (isBold && isItalic) {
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
        // Each tap passes the new state, !isUnderline or !isStrikethrough, before the flag flips to it.
        underlineStyle.setOnClickListener {
            if (!isUnderline) {
                try {
                    (LogoDesigner.stickerView.currentSticker as TextSticker).setUnderLineText(
                        !isUnderline
                    );
                    LogoDesigner.stickerView.invalidate();
                } catch (e: java.lang.Exception) {
                }
                // Flipped after the call whether or not the call succeeded.
                isUnderline = true;
            } else {
                try {

                    (LogoDesigner.stickerView.currentSticker as TextSticker).setUnderLineText(
                        !isUnderline
                    );
                    LogoDesigner.stickerView.invalidate();
                } catch (e: java.lang.Exception) {
                }
                isUnderline = false;
            }
        }


        // Same pattern as underline. It passes !isStrikethrough, which is true in this branch and
        // false in the other, then flips the flag.
        strikethrough.setOnClickListener {
            if (!isStrikethrough) {
                try {
                    (LogoDesigner.stickerView.currentSticker as TextSticker).setStrikeThruText(
                        !isStrikethrough
                    );
                    LogoDesigner.stickerView.invalidate();
                } catch (e: java.lang.Exception) {
                }
                isStrikethrough = true;
            } else {
                try {

                    (LogoDesigner.stickerView.currentSticker as TextSticker).setStrikeThruText(
                        !isStrikethrough
                    );
                    LogoDesigner.stickerView.invalidate();
                } catch (e: java.lang.Exception) {
                }
                isStrikethrough = false;
            }
        }
    }
}
