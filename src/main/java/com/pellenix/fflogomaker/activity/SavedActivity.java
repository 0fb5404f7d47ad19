package com.pellenix.fflogomaker.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import adapters.SavedImagesAdapter;

import ads.AdmobAdsLoader;
import ads.FacebookAds;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.BackPressClickListener;

import com.google.android.gms.ads.AdView;
import com.pellenix.zerosolutions.esports.gaming.logomaker.R;

import data.ImageStore;

import f.h_2;

import java.io.File;

import listeners.DisplayImageClickListener;
import listeners.ShareLogoClickListener;

import u3.e_2;

import v7.g_2;

/**
 * Lists saved logo images in a grid, with a display view and a share button.
 */
public final class SavedActivity extends h_2 {
    /**
     * Static so code holding no reference to this activity can reach them. They are reassigned on
     * each onCreate.
     */
    public static LinearLayout itemsLayout;
    public static ImageView displayImageView;
    public AdmobAdsLoader admobAdsLoader;
    public FacebookAds facebookAds;
    public RecyclerView recyclerView;
    public static Uri selectedImageUri;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_save);

        admobAdsLoader = new AdmobAdsLoader(this, this);
        View findViewById = getAdmobAdsLoader().activity.findViewById(R.id.saveAdview);
        g_2.e(findViewById, "activity.findViewById(R.id.saveAdview)");
        AdView adView = (AdView) findViewById;
        e_2.a_2 a2 = new e_2.a_2();
        adView.a(new e_2(a2));
        getAdmobAdsLoader().loadInterstitial();

        facebookAds = new FacebookAds(this);
        getFacebookAds().loadInterstitial();

        View findViewById2 = findViewById(R.id.itemsRecyclerview);
        g_2.e(findViewById2, "findViewById(R.id.itemsRecyclerview)");
        RecyclerView recyclerView = (RecyclerView) findViewById2;
        this.recyclerView = recyclerView;

        // Saved images are shown three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        View findViewById3 = findViewById(R.id.display_imageView);
        g_2.e(findViewById3, "findViewById(R.id.display_imageView)");
        displayImageView = (ImageView) findViewById3;

        displayImageView.setOnClickListener(new DisplayImageClickListener(0, this));

        facebookAds = new FacebookAds(this);
        getFacebookAds().loadInterstitial();

        View findViewById4 = findViewById(R.id.itemsLayout);
        g_2.e(findViewById4, "findViewById(R.id.itemsLayout)");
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
        g_2.e(findViewById5, "findViewById(R.id.shareLogo)");
        ((Button) findViewById5).setOnClickListener(new ShareLogoClickListener(0, this));

        View findViewById6 = findViewById(R.id.backpress);
        g_2.e(findViewById6, "findViewById(R.id.backpress)");
        ((ImageView) findViewById6).setOnClickListener(new BackPressClickListener(1, this));
    }

    public final void loadSavedImages() {
        // Only regular files in the Pictures folder of external storage whose names end exactly in
        // ".jpg" are listed; the check is case-sensitive and subfolders are skipped.
        File[] listFiles = new File(Environment.getExternalStorageDirectory(), "/Pictures").listFiles();
        g_2.e(listFiles, "folder.listFiles()");

        for (File file : listFiles) {
            if (file.isFile()) {
                String name = file.getName();
                g_2.e(name, "file.name");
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
            g_2.j("recyclerView");
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, an interstitial is shown. AdMob's is preferred; the
        // Facebook one is used when AdMob has none loaded.
        super.onBackPressed();
        if (getAdmobAdsLoader().isInterstitialLoaded()) {
            getAdmobAdsLoader().showInterstitial();
        } else {
            getFacebookAds().showInterstitial();
        }
    }

    public final AdmobAdsLoader getAdmobAdsLoader() {
        AdmobAdsLoader admobAdsLoader = this.admobAdsLoader;
        if (admobAdsLoader != null) {
            return admobAdsLoader;
        }
        g_2.j("admobAdsLoader");
        throw null;
    }

    public final FacebookAds getFacebookAds() {
        FacebookAds facebookAds = this.facebookAds;
        if (facebookAds != null) {
            return facebookAds;
        }
        g_2.j("facebookAds");
        throw null;
    }
}
