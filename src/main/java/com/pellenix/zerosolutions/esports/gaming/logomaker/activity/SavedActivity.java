package com.pellenix.zerosolutions.esports.gaming.logomaker.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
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

/**
 * Lists saved logo images in a grid, with a display view and a share button.
 */
public final class SavedActivity extends AppCompatActivity {
    /**
     * Static so code holding no reference to this activity can reach them. They are reassigned on
     * each onCreate.
     */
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

        View findViewById = findViewById(R.id.saveAdview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "activity.findViewById(R.id.saveAdview)");
        AdView adView = (AdView) findViewById;
        AdRequest.Builder a2 = new AdRequest.Builder();
        adView.loadAd(a2.build());
        AdmobAds.loadInterstitialAd(this);

        facebookAds = new FacebookAds(this);
        getFacebookAds().loadInterstitial();

        View findViewById2 = findViewById(R.id.itemsRecyclerview);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.itemsRecyclerview)");
        RecyclerView recyclerView = (RecyclerView) findViewById2;
        this.recyclerView = recyclerView;

        // Saved images are shown three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        View findViewById3 = findViewById(R.id.display_imageView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.display_imageView)");
        displayImageView = (ImageView) findViewById3;

        displayImageView.setOnClickListener(new DisplayImageClickListener(0, this));

        facebookAds = new FacebookAds(this);
        getFacebookAds().loadInterstitial();

        View findViewById4 = findViewById(R.id.itemsLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.itemsLayout)");
        LinearLayout linearLayout = (LinearLayout) findViewById4;
        itemsLayout = linearLayout;
        // An alpha of 125 out of 255 makes the background about half transparent.
        linearLayout.getBackground().setAlpha(125);

        // Any failure while listing, such as an unreadable folder, shows a toast instead of
        // crashing. In that case the grid gets no adapter.
        try {
            loadSavedImages();
        } catch (Exception unused) {
            Toast.makeText(this, "No data found", 0).show();
        }

        View findViewById5 = findViewById(R.id.shareLogo);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.shareLogo)");
        ((Button) findViewById5).setOnClickListener(new ShareLogoClickListener(0, this));

        View findViewById6 = findViewById(R.id.backpress);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.backpress)");
        ((ImageView) findViewById6).setOnClickListener(new BackPressClickListener(1, this));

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
        Intrinsics.checkNotNullExpressionValue(listFiles, "folder.listFiles()");

        for (File file : listFiles) {
            if (file.isFile()) {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "file.name");
                if (name.endsWith(".jpg")) {
                    ImageStore.savedImagePaths.add(file.getAbsolutePath());
                }
            }
        }

        SavedImagesAdapter savedImagesAdapter = new SavedImagesAdapter(this, ImageStore.savedImagePaths);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(savedImagesAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, an interstitial is shown. AdMob's is preferred; the
        // Facebook one is used when AdMob has none loaded.
        super.onBackPressed();
        if (AdmobAds.isInterstitialLoaded()) {
            AdmobAds.showInterstitialAd(this);
        } else {
            getFacebookAds().showInterstitial();
        }
    }

    public final FacebookAds getFacebookAds() {
        FacebookAds facebookAds = this.facebookAds;
        if (facebookAds != null) {
            return facebookAds;
        }
        Intrinsics.throwUninitializedPropertyAccessException("facebookAds");
        throw null;
    }
}
