/*
 * Gallery screen with two three-column grids. One lists the .jpg paths found in the external
 * Pictures folder, collected into ImageStore.savedImagePaths; the other shows the bitmaps held in
 * bitmapList. itemsLayout, displayImageView and selectedImageUri are static, so they outlive any
 * one instance, and each onCreate replaces the two views. A back press lets the activity finish
 * first, then shows the AdMob interstitial if one is loaded and the Facebook one otherwise.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import adapters.SavedImagesAdapter;

import ads.FacebookAds;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.BackPressClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pellenix.zerosolutions.esports.gaming.logomaker.adapters.BitmapAdapter;
import com.pellenix.zerosolutions.esports.gaming.logomaker.AdsLib.AdmobAds;
import com.pellenix.zerosolutions.esports.gaming.logomaker.R;

import data.ImageStore;

import java.io.File;
import java.util.ArrayList;

import listeners.DisplayImageClickListener;
import listeners.ShareLogoClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SavedActivity extends AppCompatActivity {
    public static LinearLayout itemsLayout;
    public static ImageView displayImageView;
    public FacebookAds facebookAds;
    public RecyclerView recyclerView;
    public static Uri selectedImageUri;
    /**
     * The logos captured by the designer's save dialog during this run.
     */
    public static final ArrayList<Bitmap> bitmapList = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_save);

        AdView adView = findViewById(R.id.saveAdview);
        adView.loadAd(new AdRequest.Builder().build());
        AdmobAds.loadInterstitialAd(this);

        facebookAds = new FacebookAds(this);
        getFacebookAds().loadInterstitial();

        recyclerView = findViewById(R.id.itemsRecyclerview);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        displayImageView = findViewById(R.id.display_imageView);

        displayImageView.setOnClickListener(new DisplayImageClickListener(0, this));

        // This replaces the instance made above, so getFacebookAds and onBackPressed use this
        // second one.
        facebookAds = new FacebookAds(this);
        getFacebookAds().loadInterstitial();

        itemsLayout = findViewById(R.id.itemsLayout);
        // Alpha runs from 0 to 255, so 125 leaves the background at about 49% opacity.
        itemsLayout.getBackground().setAlpha(125);

        // File.listFiles returns null when the folder is missing or unreadable, so the loop
        // throws, the toast is shown, and the first grid gets no adapter.
        try {
            loadSavedImages();
        } catch (Exception e) {
            Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
        }

        findViewById(R.id.shareLogo).setOnClickListener(new ShareLogoClickListener(0, this));

        findViewById(R.id.backpress).setOnClickListener(new BackPressClickListener(1, this));

        // The logos captured by the designer in this run, each with its share button.
        RecyclerView savedBitmaps = findViewById(R.id.savedBitmapsRecyclerview);
        savedBitmaps.setLayoutManager(new GridLayoutManager(this, 3));
        savedBitmaps.setAdapter(new BitmapAdapter(this, bitmapList));
    }

    public final void loadSavedImages() {
        // Only regular files in the Pictures folder of external storage whose names end exactly in
        // ".jpg" are listed; the check is case-sensitive and subfolders are skipped. The list is
        // filled anew on each visit.
        ImageStore.savedImagePaths.clear();
        File[] listFiles = new File(Environment.getExternalStorageDirectory(), "/Pictures").listFiles();

        // For example, a.jpg, b.JPG, c.png and a folder named x.jpg yield only a.jpg.
        for (File file : listFiles) {
            if (file.isFile()) {
                if (file.getName().endsWith(".jpg")) {
                    ImageStore.savedImagePaths.add(file.getAbsolutePath());
                }
            }
        }

        // The adapter is given the shared list itself, so it sees whatever
        // ImageStore.savedImagePaths holds.
        recyclerView.setAdapter(new SavedImagesAdapter(this, ImageStore.savedImagePaths));
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the interstitial is shown.
        super.onBackPressed();
        if (AdmobAds.isInterstitialLoaded()) {
            AdmobAds.showInterstitialAd(this);
        } else {
            getFacebookAds().showInterstitial();
        }
    }

    /**
     * Throws if called before onCreate assigns facebookAds.
     */
    public final FacebookAds getFacebookAds() {
        FacebookAds facebookAds = this.facebookAds;
        if (facebookAds != null) {
            return facebookAds;
        }
        Intrinsics.throwUninitializedPropertyAccessException("facebookAds");
        throw null;
    }
}
