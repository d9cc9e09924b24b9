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

import androidx.appcompat.app.AlertController;

import com.landeza.mhtviewer.R;

import app.ViewIds;
import app.listeners.BrowseThemeListener;
import app.util.AdsHelper;
import app.util.ThemePreferences;

import h.b.k.j_2;
import h.u.y;

import j.n.b.p;
import j.n.c.g_2;
import j.s.e;
import j.s.f_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MHTMLFileBrowseActivity extends j_2 {
    public boolean viewMhtmlFiles;


    public static final void access$applyDarkTheme(MHTMLFileBrowseActivity activity, boolean z) {
        activity.applyDarkTheme(z);
    }


    public static final void access$showThemeDialog(MHTMLFileBrowseActivity activity) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_webview_mode, null);

        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.radioGroup);
        RadioButton radioDefaultTheme = (RadioButton) inflate.findViewById(R.id.radioDefaultTheme);
        RadioButton radioDarkTheme = (RadioButton) inflate.findViewById(R.id.radioDarkTheme);


        ThemePreferences companion = ThemePreferences.Companion;
        if (ThemePreferences.getInstance(activity).isWebViewTheme()) {
            g_2.b(radioDefaultTheme, "radioDefaultTheme");
            radioDefaultTheme.setChecked(true);
            g_2.b(radioDarkTheme, "radioDarkTheme");
            radioDarkTheme.setChecked(false);
        } else {
            g_2.b(radioDefaultTheme, "radioDefaultTheme");
            radioDefaultTheme.setChecked(false);
            g_2.b(radioDarkTheme, "radioDarkTheme");
            radioDarkTheme.setChecked(true);
        }


        h.b.k.g_2 create = new h.b.k.g_2.a(activity).a();
        g_2.b(create, "AlertDialog.Builder(this).create()");

        AlertController alertController = create.g;
        alertController.h_3 = inflate;
        alertController.i = 0;
        alertController.n = false;
        create.show();

        radioGroup.setOnCheckedChangeListener(new BrowseThemeListener(activity, create));
    }


    public final void applyDarkTheme(boolean z) {
        if (y.W("FORCE_DARK")) {
            if (z) {
                WebView webView = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);

                g_2.b(webView, "webViewMHTMLViewer");
                y.m0(webView.getSettings(), 0);
                return;
            }
            WebView webView = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);

            g_2.b(webView, "webViewMHTMLViewer");
            y.m0(webView.getSettings(), 2);
        }
    }


    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public void onCreate(
            Bundle bundle) {
        String str;
        super.onCreate(bundle);
        setContentView(R.layout.activity_mhtmlfilebrowse);


        ThemePreferences companion = ThemePreferences.Companion;
        applyDarkTheme(ThemePreferences.getInstance(this).isWebViewTheme());


        WebView webView = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);
        g_2.b(webView, "webViewMHTMLViewer");
        webView.setWebViewClient(new MHTMLPageClient());


        WebView webView2 = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);
        g_2.b(webView2, "webViewMHTMLViewer");
        WebSettings settings = webView2.getSettings();
        g_2.b(settings, "webViewMHTMLViewer.settings");
        settings.setJavaScriptEnabled(true);
        WebView webView3 = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);
        g_2.b(webView3, "webViewMHTMLViewer");
        WebSettings settings2 = webView3.getSettings();
        g_2.b(settings2, "webViewMHTMLViewer.settings");
        settings2.setLoadWithOverviewMode(true);
        WebView webView4 = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);
        g_2.b(webView4, "webViewMHTMLViewer");
        WebSettings settings3 = webView4.getSettings();
        g_2.b(settings3, "webViewMHTMLViewer.settings");
        settings3.setUseWideViewPort(true);

        WebView webView5 = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);
        g_2.b(webView5, "webViewMHTMLViewer");
        WebSettings settings4 = webView5.getSettings();
        g_2.b(settings4, "webViewMHTMLViewer.settings");
        settings4.setAllowFileAccess(true);
        WebView webView6 = (WebView) findCachedViewById(ViewIds.webViewMHTMLViewer);
        g_2.b(webView6, "webViewMHTMLViewer");
        webView6.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                ProgressBar progressBar = (ProgressBar) MHTMLFileBrowseActivity.this.findCachedViewById(ViewIds.progressBar);
                g_2.b(progressBar, "progressBar");
                progressBar.setProgress(i);
                if (i == 100) {
                    ProgressBar progressBar2 = (ProgressBar) MHTMLFileBrowseActivity.this.findCachedViewById(ViewIds.progressBar);
                    g_2.b(progressBar2, "progressBar");
                    progressBar2.setVisibility(8);
                }
            }
        });


        Intent intent = getIntent();
        g_2.b(intent, "intent");
        if (intent.getData() != null) {
            Intent intent2 = getIntent();
            g_2.b(intent2, "intent");
            Uri data = intent2.getData();
            String path = data != null ? data.getPath() : null;
            if (path == null) {
                g_2.j();
                throw null;
            }

            String path3 = path;
            Log.d("jordan", "path: " + path3);

            // Strips every "/root" segment from the path before loading it.
            if (e.a(path3, "/root", false, 2)) {


                String value = "";
                String replace = "/root";

                g_2.e(path3, "$this$replace");
                g_2.e(replace, "oldValue");
                g_2.e(value, "newValue");

                String[] delimiters = {replace};
                g_2.e(path3, "$this$splitToSequence");
                g_2.e(delimiters, "delimiters");
                List split = y.b(delimiters);


                j.r.b<j.p.c> mapIndexed = new j.s.a(path, 0, 0, (p) new f_2(split, false));
                String separator = "";
                String prefix = "";
                String postfix = "";
                String truncated = "...";


                g_2.e(mapIndexed, "$this$map");
                g_2.e(mapIndexed, "sequence");
                g_2.e(separator, "separator");
                g_2.e(prefix, "prefix");
                g_2.e(postfix, "postfix");
                g_2.e(truncated, "truncated");
                StringBuilder sb12 = new StringBuilder();
                g_2.e(sb12, "buffer");
                g_2.e(separator, "separator");
                g_2.e(prefix, "prefix");
                g_2.e(postfix, "postfix");
                g_2.e(truncated, "truncated");
                sb12.append(prefix);
                Iterator it = mapIndexed.iterator();
                int count = 0;
                while (it.hasNext()) {
                    j.p.a range = (j.p.a) it.next();
                    g_2.e(range, "it");
                    g_2.e(path3, "$this$substring");

                    g_2.e(range, "range");
                    String substring = path3.subSequence(range.e, Integer.valueOf(range.f).intValue() + 1).toString();

                    count++;
                    if (count > 1) {
                        sb12.append(separator);
                    }

                    g_2.e(sb12, "$this$appendElement");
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
                g_2.d(sb2, "joinTo(StringBuilder(), \u2026ed, transform).toString()");


                str = sb2;
            }else {
                str = path;
            }

            ((WebView) findCachedViewById(ViewIds.webViewMHTMLViewer)).loadUrl("file://" + str);
        } else {
            this.viewMhtmlFiles = getIntent().getBooleanExtra("view_mhtml_files", false);
            String stringExtra = getIntent().getStringExtra("file_path");
            ((WebView) findCachedViewById(ViewIds.webViewMHTMLViewer)).loadUrl("file://" + stringExtra);
        }


        ((ImageView) findCachedViewById(ViewIds.imgCloseToolbar)).setOnClickListener(new ToolbarClickListener(0, this));
        ((ImageView) findCachedViewById(ViewIds.imgWebViewTheme)).setOnClickListener(new ToolbarClickListener(1, this));

        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ViewIds.layoutAdContainer);
        g_2.b(linearLayout, "layoutAdContainer");
        AdsHelper.loadAdBanner(this, linearLayout);
    }

    public final class MHTMLPageClient extends WebViewClient {
        public MHTMLPageClient() {
        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
            TextView textView = (TextView) MHTMLFileBrowseActivity.this.findCachedViewById(ViewIds.tvToolbarTitle);
            g_2.b(textView, "tvToolbarTitle");
            textView.setText(webView != null ? webView.getTitle() : null);
            ProgressBar progressBar = (ProgressBar) MHTMLFileBrowseActivity.this.findCachedViewById(ViewIds.progressBar);
            g_2.b(progressBar, "progressBar");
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
