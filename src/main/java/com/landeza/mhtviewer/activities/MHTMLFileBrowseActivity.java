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

import androidx.appcompat.app.AppCompatActivity;
import androidx.webkit.WebViewFeature;
import androidx.webkit.WebSettingsCompat;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MHTMLFileBrowseActivity extends AppCompatActivity {
    public boolean viewMhtmlFiles;


    public static final void access$applyDarkTheme(MHTMLFileBrowseActivity activity, boolean z) {
        activity.applyDarkTheme(z);
    }


    public static final void access$showThemeDialog(MHTMLFileBrowseActivity activity) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_webview_mode, null);

        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.radioGroup);
        RadioButton radioDefaultTheme = (RadioButton) inflate.findViewById(R.id.radioDefaultTheme);
        RadioButton radioDarkTheme = (RadioButton) inflate.findViewById(R.id.radioDarkTheme);


        ThemePreferences companion = ThemePreferences.nullInstance;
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


        androidx.appcompat.app.AlertDialog create = new androidx.appcompat.app.AlertDialog.Builder(activity).create();
        Intrinsics.checkExpressionValueIsNotNull(create, "AlertDialog.Builder(this).create()");

        create.setView(inflate);
        create.show();

        radioGroup.setOnCheckedChangeListener(new BrowseThemeListener(activity, create));
    }


    public final void applyDarkTheme(boolean z) {
        if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
            if (z) {
                WebView webView = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);

                Intrinsics.checkExpressionValueIsNotNull(webView, "webViewMHTMLViewer");
                WebSettingsCompat.setForceDark(webView.getSettings(), 0);
                return;
            }
            WebView webView = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);

            Intrinsics.checkExpressionValueIsNotNull(webView, "webViewMHTMLViewer");
            WebSettingsCompat.setForceDark(webView.getSettings(), 2);
        }
    }


    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public void onCreate(
            Bundle bundle) {
        String str;
        super.onCreate(bundle);
        setContentView(R.layout.activity_mhtmlfilebrowse);


        ThemePreferences companion = ThemePreferences.nullInstance;
        applyDarkTheme(ThemePreferences.getInstance(this).isWebViewTheme());


        WebView webView = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webViewMHTMLViewer");
        webView.setWebViewClient(new MHTMLPageClient());


        WebView webView2 = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);
        Intrinsics.checkExpressionValueIsNotNull(webView2, "webViewMHTMLViewer");
        WebSettings settings = webView2.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webViewMHTMLViewer.settings");
        settings.setJavaScriptEnabled(true);
        WebView webView3 = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);
        Intrinsics.checkExpressionValueIsNotNull(webView3, "webViewMHTMLViewer");
        WebSettings settings2 = webView3.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings2, "webViewMHTMLViewer.settings");
        settings2.setLoadWithOverviewMode(true);
        WebView webView4 = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);
        Intrinsics.checkExpressionValueIsNotNull(webView4, "webViewMHTMLViewer");
        WebSettings settings3 = webView4.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings3, "webViewMHTMLViewer.settings");
        settings3.setUseWideViewPort(true);

        WebView webView5 = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);
        Intrinsics.checkExpressionValueIsNotNull(webView5, "webViewMHTMLViewer");
        WebSettings settings4 = webView5.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings4, "webViewMHTMLViewer.settings");
        settings4.setAllowFileAccess(true);
        WebView webView6 = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);
        Intrinsics.checkExpressionValueIsNotNull(webView6, "webViewMHTMLViewer");
        webView6.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                ProgressBar progressBar = (ProgressBar) MHTMLFileBrowseActivity.this.findCachedViewById(ViewIds.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                progressBar.setProgress(i);
                if (i == 100) {
                    ProgressBar progressBar2 = (ProgressBar) MHTMLFileBrowseActivity.this.findCachedViewById(ViewIds.progressBar);
                    Intrinsics.checkExpressionValueIsNotNull(progressBar2, "progressBar");
                    progressBar2.setVisibility(8);
                }
            }
        });


        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        if (intent.getData() != null) {
            Intent intent2 = getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent2, "intent");
            Uri data = intent2.getData();
            String path = data != null ? data.getPath() : null;
            if (path == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            String path3 = path;
            Log.d("jordan", "path: " + path3);

            // Strips every "/root" segment from the path before loading it.
            if (path3.contains("/root")) {


                String value = "";
                String replace = "/root";

                Intrinsics.checkNotNullParameter(path3, "$this$replace");
                Intrinsics.checkNotNullParameter(replace, "oldValue");
                Intrinsics.checkNotNullParameter(value, "newValue");

                String[] delimiters = {replace};
                Intrinsics.checkNotNullParameter(path3, "$this$splitToSequence");
                Intrinsics.checkNotNullParameter(delimiters, "delimiters");
                List split = Arrays.asList(delimiters);


                kotlin.sequences.Sequence<String> mapIndexed = StringsKt.splitToSequence(path, delimiters, false, 0);
                String separator = "";
                String prefix = "";
                String postfix = "";
                String truncated = "...";


                Intrinsics.checkNotNullParameter(mapIndexed, "$this$map");
                Intrinsics.checkNotNullParameter(mapIndexed, "sequence");
                Intrinsics.checkNotNullParameter(separator, "separator");
                Intrinsics.checkNotNullParameter(prefix, "prefix");
                Intrinsics.checkNotNullParameter(postfix, "postfix");
                Intrinsics.checkNotNullParameter(truncated, "truncated");
                StringBuilder sb12 = new StringBuilder();
                Intrinsics.checkNotNullParameter(sb12, "buffer");
                Intrinsics.checkNotNullParameter(separator, "separator");
                Intrinsics.checkNotNullParameter(prefix, "prefix");
                Intrinsics.checkNotNullParameter(postfix, "postfix");
                Intrinsics.checkNotNullParameter(truncated, "truncated");
                sb12.append(prefix);
                Iterator it = mapIndexed.iterator();
                int count = 0;
                while (it.hasNext()) {
                    String range = (String) it.next();
                    Intrinsics.checkNotNullParameter(range, "it");
                    Intrinsics.checkNotNullParameter(path3, "$this$substring");

                    Intrinsics.checkNotNullParameter(range, "range");
                    String substring = range;

                    count++;
                    if (count > 1) {
                        sb12.append(separator);
                    }

                    Intrinsics.checkNotNullParameter(sb12, "$this$appendElement");
                    if (true) {
                        sb12.append(substring);
                    } else if (((Object) substring) instanceof Character) {
                        sb12.append(((Character) (Object) substring).charValue());
                    } else {
                        sb12.append(String.valueOf(substring));
                    }
                }

                sb12.append(postfix);
                String sb2 = sb12.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "joinTo(StringBuilder(), \u2026ed, transform).toString()");


                str = sb2;
            }else {
                str = path;
            }

            // A content uri without "/root" names no file path, so the uri itself is loaded.
            ((WebView) findCachedViewById(ViewIds.webViewMHTMLViewer)).loadUrl("content".equals(data.getScheme()) && !path3.contains("/root") ? data.toString() : "file://" + str);
        } else {
            this.viewMhtmlFiles = getIntent().getBooleanExtra("view_mhtml_files", false);
            String stringExtra = getIntent().getStringExtra("file_path");
            ((WebView) findCachedViewById(ViewIds.webViewMHTMLViewer)).loadUrl("file://" + stringExtra);
        }


        ((ImageView) findCachedViewById(ViewIds.imgCloseToolbar)).setOnClickListener(new ToolbarClickListener(0, this));
        ((ImageView) findCachedViewById(ViewIds.imgWebViewTheme)).setOnClickListener(new ToolbarClickListener(1, this));

        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ViewIds.layoutAdContainer);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layoutAdContainer");
        AdsHelper.loadAdBanner(this, linearLayout);
    }

    public final class MHTMLPageClient extends WebViewClient {
        public MHTMLPageClient() {
        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
            TextView textView = (TextView) MHTMLFileBrowseActivity.this.findCachedViewById(ViewIds.tvToolbarTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvToolbarTitle");
            textView.setText(webView != null ? webView.getTitle() : null);
            ProgressBar progressBar = (ProgressBar) MHTMLFileBrowseActivity.this.findCachedViewById(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            progressBar.setVisibility(0);
        }
    }


    public HashMap viewCache;

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
