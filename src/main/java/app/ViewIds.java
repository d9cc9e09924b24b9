/*
 * Gathers into one class the view ids that the app's listeners and the tests use to find views.
 * Each one is a static final int copied from the R.id field of the same name, so code can refer to
 * a view without importing R.
 */
package app;

import com.landeza.mhtviewer.R;

/**
 * The view ids the screens look up, each equal to the R.id of the same name.
 */
public final class ViewIds {
    /**
     * The private constructor means no instance is ever made; only the static fields are read.
     */
    private ViewIds() {
    }

    public static final int editTextSearch = R.id.editTextSearch;
    public static final int fabPickMHT = R.id.fabPickMHT;
    public static final int imgBookMark = R.id.imgBookMark;
    public static final int imgCloseToolbar = R.id.imgCloseToolbar;
    public static final int imgDownloadMHTML = R.id.imgDownloadMHTML;
    public static final int imgGoLeft = R.id.imgGoLeft;
    public static final int imgGoRight = R.id.imgGoRight;
    public static final int imgHome = R.id.imgHome;
    public static final int imgLogo = R.id.imgLogo;
    public static final int imgPrintWebPage = R.id.imgPrintWebPage;
    public static final int imgRefresh = R.id.imgRefresh;
    public static final int imgSearch = R.id.imgSearch;
    public static final int imgWebViewTheme = R.id.imgWebViewTheme;
    public static final int layoutAdContainer = R.id.layoutAdContainer;
    /**
     * This is the empty-state view of the bookmark list. The tests expect it shown only when no
     * bookmark rows are left.
     */
    public static final int layoutBookmark = R.id.layoutBookmark;
    public static final int layoutMhtml = R.id.layoutMhtml;
    public static final int layoutNoSearchHistory = R.id.layoutNoSearchHistory;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerViewBookmark = R.id.recyclerViewBookmark;
    public static final int recyclerViewHistory = R.id.recyclerViewHistory;
    public static final int recyclerViewMhtmlFile = R.id.recyclerViewMhtmlFile;
    public static final int tvClearHistory = R.id.tvClearHistory;
    public static final int tvDescription = R.id.tvDescription;
    public static final int tvMHMLViewer = R.id.tvMHMLViewer;
    public static final int tvPasteUrl = R.id.tvPasteUrl;
    public static final int tvToolbarTitle = R.id.tvToolbarTitle;
    /**
     * This is the browser screen's page view. ToolbarClickListener reads it on every click for
     * back, forward, reload and save.
     */
    public static final int webView = R.id.webView;
    public static final int webViewMHTMLViewer = R.id.webViewMHTMLViewer;
}
