/*
 * Shows the splash layout, then after 3000 ms runs a SplashRunnable that holds this activity on
 * the main thread's looper.
 */
package com.pellenix.fflogomaker.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import callbacks.SplashRunnable;

import com.pellenix.zerosolutions.esports.gaming.logomaker.R;

import androidx.appcompat.app.AppCompatActivity;

public final class SplashScreen extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_screen);

        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), 3000L);
    }
}
