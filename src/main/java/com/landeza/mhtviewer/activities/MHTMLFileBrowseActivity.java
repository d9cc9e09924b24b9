/*
 * Shows a saved web archive in a WebView and lets the user switch forced dark rendering on or off.
 * The file to load comes either from the intent's data uri or from a "file_path" extra. onCreate
 * applies the stored theme, sets up the WebView and its two clients, loads the page and wires the
 * toolbar buttons to ToolbarClickListener, which either leaves the screen or calls
 * showThemeDialog. Views are fetched through findCachedViewById, which keeps one lookup per id in
 * viewCache. The viewMhtmlFiles flag is set only on the extra path and later decides which screen
 * the close button returns to.
 */
package com.landeza.mhtviewer.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.landeza.mhtviewer.R;

import app.ViewIds;
import app.listeners.BrowseThemeListener;
import app.util.AdsHelper;
import app.util.ThemePreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.webkit.WebViewFeature;
import androidx.webkit.WebSettingsCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class MHTMLFileBrowseActivity extends AppCompatActivity {
    /**
     * Stays false when the intent carried a data uri; ToolbarClickListener reads it to go back to
     * the files list rather than the main screen.
     */
    public boolean viewMhtmlFiles;


    /**
     * Inflates the mode layout and pre-checks the radio button that matches the stored preference:
     * isWebViewTheme true checks the default theme, false checks dark. The change listener is
     * attached only after setChecked and show, so presetting the buttons does not fire it.
     * BrowseThemeListener gets both the activity and the dialog.
     */
    public static final void showThemeDialog(MHTMLFileBrowseActivity activity) {
        View modeView = LayoutInflater.from(activity).inflate(R.layout.layout_webview_mode, null);

        RadioGroup radioGroup = modeView.findViewById(R.id.radioGroup);
        RadioButton radioDefaultTheme = modeView.findViewById(R.id.radioDefaultTheme);
        RadioButton radioDarkTheme = modeView.findViewById(R.id.radioDarkTheme);


        if (ThemePreferences.getInstance(activity).isWebViewTheme()) {
            Intrinsics.checkExpressionValueIsNotNull(radioDefaultTheme, "radioDefaultTheme");
            radioDefaultTheme.setChecked(true);
            Intrinsics.checkExpressionValueIsNotNull(radioDarkTheme, "radioDarkTheme");
            radioDarkTheme.setChecked(false);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(radioDefaultTheme, "radioDefaultTheme");
            radioDefaultTheme.setChecked(false);
            Intrinsics.checkExpressionValueIsNotNull(radioDarkTheme, "radioDarkTheme");
            radioDarkTheme.setChecked(true);
        }


        AlertDialog dialog = new AlertDialog.Builder(activity).create();

        dialog.setView(modeView);
        dialog.show();

        radioGroup.setOnCheckedChangeListener(new BrowseThemeListener(activity, dialog));
    }


    /**
     * Does nothing when the WebView does not support force dark. Otherwise true turns forced dark
     * off and false turns it on, so the argument means "use the default theme", not "use dark".
     */
    public final void applyDarkTheme(boolean defaultTheme) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (defaultTheme) {
                WebView webView = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);

                Intrinsics.checkExpressionValueIsNotNull(webView, "webViewMHTMLViewer");
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
                return;
            }
            WebView webView = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);

            Intrinsics.checkExpressionValueIsNotNull(webView, "webViewMHTMLViewer");
            WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
        }
    }


    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        String filePath;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mhtmlfilebrowse);


        // The stored theme is applied before any page is loaded, so the first render already uses
        // it.
        applyDarkTheme(ThemePreferences.getInstance(this).isWebViewTheme());


        WebView webView = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webViewMHTMLViewer");
        webView.setWebViewClient(new MHTMLPageClient());


        WebSettings settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webViewMHTMLViewer.settings");
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode zooms out on load so that the page's full
        // width fits the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setAllowFileAccess(true);
        // Mirrors loading progress into the progress bar and hides the bar at 100;
        // MHTMLPageClient.onPageStarted shows it again for the next page.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                ProgressBar progressBar = (ProgressBar) MHTMLFileBrowseActivity.this.findCachedViewById(ViewIds.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });


        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        if (intent.getData() != null) {
            Uri data = intent.getData();
            String path = data != null ? data.getPath() : null;
            // A data uri without a path fails here with a NullPointerException from throwNpe.
            if (path == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Log.d("jordan", "path: " + path);

            // Strips every "/root" segment from the path before loading it.
            if (path.contains("/root")) {
                filePath = path.replace("/root", "");
            } else {
                filePath = path;
            }

            // A content uri without "/root" names no file path, so the uri itself is loaded.
            ((WebView) findCachedViewById(ViewIds.webViewMHTMLViewer)).loadUrl("content".equals(data.getScheme()) && !path.contains("/root") ? data.toString() : "file://" + filePath);
        } else {
            this.viewMhtmlFiles = getIntent().getBooleanExtra("view_mhtml_files", false);
            String stringExtra = getIntent().getStringExtra("file_path");
            ((WebView) findCachedViewById(ViewIds.webViewMHTMLViewer)).loadUrl("file://" + stringExtra);
        }


        ((ImageView) findCachedViewById(ViewIds.imgCloseToolbar)).setOnClickListener(new ToolbarClickListener(0, this));
        ((ImageView) findCachedViewById(ViewIds.imgWebViewTheme)).setOnClickListener(new ToolbarClickListener(1, this));

        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ViewIds.layoutAdContainer);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layoutAdContainer");
        // Fills the ad container with a banner once the page load has been started.
        AdsHelper.loadAdBanner(this, linearLayout);
    }

    /**
     * On each page start, sets the toolbar title from the WebView's current title, or clears it
     * when the view is null, and makes the progress bar visible again after the chrome client hid
     * it at 100.
     */
    public final class MHTMLPageClient extends WebViewClient {
        public MHTMLPageClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            TextView textView = (TextView) MHTMLFileBrowseActivity.this.findCachedViewById(ViewIds.tvToolbarTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvToolbarTitle");
            textView.setText(view != null ? view.getTitle() : null);
            ProgressBar progressBar = (ProgressBar) MHTMLFileBrowseActivity.this.findCachedViewById(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Created lazily and filled only by findCachedViewById.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Returns the cached view for the id, or else looks it up with findViewById and stores the
     * result. A null result is stored too, but a null hit counts as a miss, so that id is looked
     * up again on every call.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        view = findViewById(viewId);
        this.viewCache.put(viewId, view);
        return view;
    }
}
