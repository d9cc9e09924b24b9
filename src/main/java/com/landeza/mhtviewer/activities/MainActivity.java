/*
 * Wires the main screen's four buttons to their listeners, loads an interstitial ad and shows a
 * banner when the screen is created. The ad object and its request live in public fields, which
 * other code may clear or replace. The load and save paths first run Dexter's check of the read
 * and write storage permissions and hand the result to a listener. The bookmark and history paths
 * start their screens directly.
 */
package com.landeza.mhtviewer.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.landeza.mhtviewer.R;

import app.listeners.BookmarkListClickListener;
import app.listeners.CreateFilePermissionListener;
import app.listeners.MainLoadClickListener;
import app.listeners.MainSaveClickListener;
import app.listeners.SearchHistoryClickListener;
import app.listeners.ViewFilesPermissionListener;
import app.util.AdsHelper;

/**
 * The main screen: open saved files, save web pages, bookmarks and search history.
 */
public final class MainActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnLoadMhtml).setOnClickListener(new MainLoadClickListener(this));
        findViewById(R.id.btnSaveMhtml).setOnClickListener(new MainSaveClickListener(this));
        findViewById(R.id.btnBookmarkList).setOnClickListener(new BookmarkListClickListener(this));
        findViewById(R.id.btnSearchHistory).setOnClickListener(new SearchHistoryClickListener(this));
        // One interstitial is requested per creation of the screen. After that, only another call
        // to loadInterstitialAd replaces it.
        loadInterstitialAd();
        AdsHelper.loadAdBanner(this, findViewById(R.id.layoutAdContainer));
    }

    /**
     * Each call replaces any earlier ad object and request.
     */
    public void loadInterstitialAd() {
        // The ad unit id must be set before loadAd is called, so these steps keep this order.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * This only clears both fields and loads nothing. Until loadInterstitialAd runs again, both
     * fields stay null.
     */
    public static void resetInterstitialAd(MainActivity activity) {
        activity.interstitialAd = null;
        activity.adRequest = null;
    }

    public static void openLoadScreen(MainActivity activity) {
        requestStorage(activity, new ViewFilesPermissionListener(activity));
    }

    public static void openSaveScreen(MainActivity activity) {
        requestStorage(activity, new CreateFilePermissionListener(activity));
    }

    public static void openBookmarkList(MainActivity activity) {
        open(activity, BookMarkListActivity.class);
    }

    public static void openSearchHistory(MainActivity activity) {
        open(activity, SearchHistoryActivity.class);
    }

    /**
     * Both permissions are asked for in one request. Dexter reports the combined outcome to the
     * given listener, which decides whether the screen opens.
     */
    private static void requestStorage(MainActivity activity, MultiplePermissionsListener listener) {
        Dexter.withContext(activity)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(listener)
                .check();
    }

    private static void open(MainActivity activity, Class<?> screen) {
        Intent intent = new Intent(activity, screen);
        // Unlike the browser's home button, this leaves the main screen running. CLEAR_TOP only
        // closes screens above an existing copy of the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
