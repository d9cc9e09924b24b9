/*
 * Drives CreateMhtmlFileActivity through its address field and toolbar under Robolectric. It
 * covers URL building and search, paste, back, reload, home, history and bookmark storage, saving
 * an archive, printing, the theme dialog and opening with extras. Each test starts a fresh
 * browser. The helpers type and press Go, fake a finished page, and swap the WebView's provider
 * when a test needs an archive written or a print adapter made.
 */
package com.landeza.mhtviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewProvider;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.landeza.mhtviewer.activities.CreateMhtmlFileActivity;
import com.landeza.mhtviewer.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;

import app.ViewIds;
import app.history.model.SearchHistory;
import app.util.ThemePreferences;

public class BrowserTest extends AppTestBase {
    private CreateMhtmlFileActivity browser;

    private WebView webView() {
        return browser.findViewById(ViewIds.webView);
    }

    /**
     * Returns the URL the shadow WebView last loaded, or null if nothing has been loaded yet.
     */
    private String typeAndGo(String text) {
        EditText field = browser.findViewById(ViewIds.editTextSearch);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
        return shadowOf(webView()).getLastLoadedUrl();
    }

    /**
     * Runs the client's page-finished callbacks, then loads the given URL through the address
     * field. After this the tests expect pageLoaded to be true and the page title to come from
     * that URL.
     */
    private void finishPage(String url) {
        shadowOf(webView()).performSuccessfulPageLoadClientCallbacks();
        typeAndGo(url);
    }

    /** The host's WebView, for what Robolectric's leaves undone: archives are written, print adapters made. */
    private String[] hostWebView() {
        // asked[0] receives the path passed to saveWebArchive, and asked[1] the document name
        // passed to createPrintDocumentAdapter.
        String[] asked = new String[2];
        // Robolectric's provider is kept so that every call the proxy does not handle is forwarded
        // to it.
        Object robolectrics = ReflectionHelpers.getField(webView(), "mProvider");
        ReflectionHelpers.setField(webView(), "mProvider", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebViewProvider.class}, (proxy, method, args) -> {
                    if (method.getName().equals("saveWebArchive")) {
                        asked[0] = (String) args[0];
                        // Creates an empty file at the requested path, so the archive exists on
                        // disk as it would on a device.
                        new FileOutputStream(asked[0]).close();
                    }
                    if (method.getName().equals("createPrintDocumentAdapter")) {
                        asked[1] = (String) args[0];
                    }
                    // A print adapter whose layout and write do nothing is returned only for
                    // createPrintDocumentAdapter with a non-null name. Every other call, including
                    // saveWebArchive, is forwarded to Robolectric's provider.
                    return asked[1] != null && method.getName().equals("createPrintDocumentAdapter") ? new PrintDocumentAdapter() {
                        @Override
                        public void onLayout(PrintAttributes old, PrintAttributes attributes, CancellationSignal signal,
                                             LayoutResultCallback callback, Bundle extras) {
                        }

                        @Override
                        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                                            WriteResultCallback callback) {
                        }
                    } : method.invoke(robolectrics, args);
                }));
        return asked;
    }

    @Test
    public void addressFieldLoadsUrlsAndSearches() {
        browser = start(CreateMhtmlFileActivity.class);
        // With empty text, nothing is loaded.
        assertNull(typeAndGo(""));
        assertEquals("http://example.com/page", typeAndGo("example.com/page"));
        assertEquals("https://example.org", typeAndGo("https://example.org"));
        assertEquals("https://www.google.com/search?q=mhtml+files", typeAndGo("mhtml files"));
        ((EditText) browser.findViewById(ViewIds.editTextSearch)).setText("kotlin.org");
        // The search button gives the same result as Go on the keyboard.
        click(browser, ViewIds.imgSearch);
        assertEquals("http://kotlin.org", shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void pasteNavigateAndHome() {
        browser = start(CreateMhtmlFileActivity.class);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("url", "https://example.com/a"));
        click(browser, ViewIds.tvPasteUrl);
        EditText field = browser.findViewById(ViewIds.editTextSearch);
        assertEquals("https://example.com/a", field.getText().toString());
        // The caret ends up after the pasted text.
        assertEquals(field.length(), field.getSelectionStart());

        click(browser, ViewIds.imgGoLeft);
        // With no back history, goBack is never called.
        assertEquals(0, shadowOf(webView()).getGoBackInvocations());
        shadowOf(webView()).setCanGoBack(true);
        click(browser, ViewIds.imgGoLeft);
        assertEquals(1, shadowOf(webView()).getGoBackInvocations());
        click(browser, ViewIds.imgRefresh);
        assertEquals(1, shadowOf(webView()).getReloadInvocations());
        click(browser, ViewIds.imgHome);
        // The home intent must carry both flags, and the browser must be finishing.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, nextIntent(MainActivity.class).getFlags());
        assertTrue(browser.isFinishing());
    }

    @Test
    public void finishedPageIsStoredInHistoryWithCleanedTitle() throws Exception {
        browser = start(CreateMhtmlFileActivity.class);
        finishPage("https://example.com/news");
        assertTrue(browser.pageLoaded);
        // The history row is written off the main thread, so the test polls the table until it
        // holds one row.
        waitUntil(() -> {
            try {
                return db(() -> dao().selectSearchHistoryList()).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        SearchHistory row = db(() -> dao().selectSearchHistoryList()).get(0);
        assertEquals("https   example com news", row.title);
        assertEquals("https://example.com/news", row.url);
        // The time is stored as two-digit hours and minutes followed by AM or PM.
        assertTrue(row.time.matches("\\d\\d:\\d\\d [AP]M"));
    }

    @Test
    public void bookmarkStoresTheLoadedPageOnly() throws Exception {
        browser = start(CreateMhtmlFileActivity.class);
        click(browser, ViewIds.imgBookMark);
        // The sleep and idle give any background insert time to land before the table is checked
        // for being empty. A bookmark made before any page loads must store nothing.
        Thread.sleep(100);
        idle();
        assertTrue(db(() -> dao().selectBookMarkList()).isEmpty());
        finishPage("https://example.com/");
        click(browser, ViewIds.imgBookMark);
        // The test waits for the app's confirmation toast, with its exact wording, which only
        // appears once the row is written.
        waitUntil(() -> "Page is successfully is bookmarked".equals(toast()));
        assertEquals("https://example.com/", db(() -> dao().selectBookMarkList()).get(0).url);
    }

    @Test
    public void saveWaitsForThePageThenArchivesItWhereTheFilesListLooks() throws Exception {
        browser = start(CreateMhtmlFileActivity.class);
        // The provider is swapped before the click, so the archive call is caught.
        String[] archived = hostWebView();
        click(browser, ViewIds.imgDownloadMHTML);
        assertEquals("Please wait while the page completely load", toast());
        // No archive is written while the page is not loaded.
        assertNull(archived[0]);

        finishPage("https://example.com/page");
        click(browser, ViewIds.imgDownloadMHTML);
        // The archive path is the app's documents folder plus the cleaned title plus ".mht", the
        // folder the files list scans.
        assertEquals(new File(browser.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "https   example com page.mht").getPath(), archived[0]);
        AlertDialog saving = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(saving.isShowing());
        // Two seconds of looper time run the timer, which closes the dialog and shows the saved
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(saving.isShowing());
        assertEquals("Page is saved successfully for offline use", toast());
    }

    @Test
    public void printIsEnabledAfterFiveSecondsAndWaitsForThePage() {
        browser = start(CreateMhtmlFileActivity.class);
        // The print button starts disabled and is enabled after five seconds of main-looper time.
        assertFalse(browser.findViewById(ViewIds.imgPrintWebPage).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(browser.findViewById(ViewIds.imgPrintWebPage).isEnabled());
        click(browser, ViewIds.imgPrintWebPage);
        // With no interstitial loaded, the click goes straight to the pageLoaded check, which only
        // shows the wait toast.
        assertEquals("Please wait while the page completely load", toast());
        String[] host = hostWebView();
        finishPage("https://example.com/");
        click(browser, ViewIds.imgPrintWebPage);
        assertEquals("https   example com ", host[1]);
    }

    /** FORCE_DARK comes with the device's WebView; Robolectric's has none, so dark is refused. */
    @Test
    public void themeDialogKeepsTheDefaultChoiceAndRefusesUnsupportedDark() {
        browser = start(CreateMhtmlFileActivity.class);
        // Storing false makes the dialog open with dark checked, and choosing default stores true.
        ThemePreferences.getInstance(browser).setWebViewTheme(false);
        click(browser, ViewIds.imgWebViewTheme);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioDarkTheme)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.radioDefaultTheme)).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ThemePreferences.getInstance(browser).isWebViewTheme());

        click(browser, ViewIds.imgWebViewTheme);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioDefaultTheme)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.radioDarkTheme)).performClick();
        // Dark is refused here: a toast appears, the dialog closes and the stored choice stays
        // true.
        assertEquals("Sorry, your device does not support this feature", toast());
        assertFalse(dialog.isShowing());
        assertTrue(ThemePreferences.getInstance(browser).isWebViewTheme());
    }

    @Test
    public void openedWithUrlAndTitleExtrasLoadsThePage() {
        // The url extra is loaded and the title extra fills the address field, as the history and
        // bookmark screens send them.
        Intent intent = new Intent(app(), CreateMhtmlFileActivity.class)
                .putExtra("url", "https://example.com/saved").putExtra("title", "Saved page");
        browser = start(CreateMhtmlFileActivity.class, intent);
        assertEquals("https://example.com/saved", shadowOf(webView()).getLastLoadedUrl());
        assertEquals("Saved page", ((EditText) browser.findViewById(ViewIds.editTextSearch)).getText().toString());
    }
}
