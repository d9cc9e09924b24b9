/*
 * Robolectric tests for the saved-file list, its row menus and the MHTML viewer. Files of chosen
 * sizes are written to app and external folders. openList then starts the list and waits for the
 * scan to finish, which sets the screen and rows fields that menu() needs. The tests go on to
 * rename, delete, share, show a file's path, pick through the chooser dialog, and load the viewer
 * and its theme dialog.
 */
package com.landeza.mhtviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.landeza.mhtviewer.activities.MHTMLFileBrowseActivity;
import com.landeza.mhtviewer.activities.MainActivity;
import com.landeza.mhtviewer.activities.ViewMHTMLFilesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ViewIds;
import app.util.ThemePreferences;

public class SavedFilesTest extends AppTestBase {
    private ViewMHTMLFilesActivity screen;
    private RecyclerView rows;

    /**
     * Creates the folder if needed and writes size zero bytes, so the file's length is exactly
     * size. An existing file of that name is overwritten.
     */
    private static File file(File folder, String name, int size) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * The progress bar is hidden when the scan ends, and the wait holds until then. idle() then
     * lets the rows lay out. The count is of row views attached to the RecyclerView, not adapter
     * items.
     */
    private void openList(int expected) throws InterruptedException {
        screen = start(ViewMHTMLFilesActivity.class);
        rows = screen.findViewById(ViewIds.recyclerViewMhtmlFile);
        waitUntil(() -> !shown(screen, ViewIds.progressBar));
        idle();
        assertEquals(expected, rows.getChildCount());
    }

    /**
     * The popup is taken as the latest one shown, and its listener is called directly with the
     * item found by id.
     */
    private void menu(int row, int item) {
        rows.getChildAt(row).findViewById(R.id.imgMoreOption).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    /**
     * The latest dialog is fetched on each call, so repeated attempts use whichever rename dialog
     * is open. The toast returned is the screen's answer.
     */
    private String rename(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextRename)).setText(name);
        dialog.findViewById(R.id.btnChange).performClick();
        idle();
        return toast();
    }

    @Test
    public void scanListsEachMhtmlFileOnceWithDateAndSize() throws Exception {
        // Four files sit in three places with mixed-case extensions. Three rows are expected, so
        // .mht and .mhtml match regardless of case, each file is listed once, and notes.txt is
        // left out.
        File saved = file(app().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "saved.mht", 1536);
        file(app().getFilesDir(), "inner.MHTML", 500);
        file(new File(Environment.getExternalStorageDirectory(), "Pages"), "outer.mhtml", 3 * 1048576);
        file(app().getFilesDir(), "notes.txt", 10);
        openList(3);
        List<String> names = new ArrayList<>();
        List<String> details = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvFileName)).getText().toString());
            details.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvFileDetail)).getText().toString());
        }
        // The detail line is a word, a two-digit day, a 24-hour time, then the size. 1536 / 1024
        // gives 1.5 KB.
        assertTrue(details.get(names.indexOf("saved.mht")).matches("\\w+ \\d\\d, \\d\\d:\\d\\d \\| 1.5 KB"));
        assertTrue(details.get(names.indexOf("inner.MHTML")).endsWith(" | 500 B"));
        // 3 × 1048576 bytes is exactly 3 MB, shown with no decimal.
        assertTrue(details.get(names.indexOf("outer.mhtml")).endsWith(" | 3 MB"));
        assertFalse(shown(screen, ViewIds.layoutMhtml));

        rows.getChildAt(names.indexOf("saved.mht")).findViewById(R.id.layoutFileDetail).performClick();
        Intent open = nextIntent(MHTMLFileBrowseActivity.class);
        assertEquals(saved.getPath(), open.getStringExtra("file_path"));
        // The view_mhtml_files flag tells the viewer it came from the list. The viewer test shows
        // that closing then goes back to the list.
        assertTrue(open.getBooleanExtra("view_mhtml_files", false));
    }

    @Test
    public void noFilesShowsTheEmptyState() throws Exception {
        openList(0);
        assertTrue(shown(screen, ViewIds.layoutMhtml));
        assertFalse(shown(screen, ViewIds.recyclerViewMhtmlFile));
    }

    @Test
    public void fileSizesUseTheLargestUnitReached() {
        assertEquals("1.5 KB", ViewMHTMLFilesActivity.formatFileSize(null, 1536));
        assertEquals("500 B", ViewMHTMLFilesActivity.formatFileSize(null, 500));
        // Zero bytes is shown as "0 KB", not "0 B", although 500 bytes stays in B.
        assertEquals("0 KB", ViewMHTMLFilesActivity.formatFileSize(null, 0));
        // 2 × 1073741824 is done in long, since 2^31 would overflow int.
        assertEquals("2 GB", ViewMHTMLFilesActivity.formatFileSize(null, 2L * 1073741824L));
    }

    @Test
    public void renameRefusesBadNamesThenRenamesOnDisk() throws Exception {
        File page = file(app().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "page.mht", 10);
        openList(1);
        menu(0, R.id.menu_rename);
        assertEquals("Enter a valid file name", rename(""));
        // Typing the current name back is refused with its own message.
        assertEquals("Enter a new file name", rename("page.mht"));
        TextView refused = ShadowDialog.getLatestDialog().findViewById(R.id.tvCharsNotSupport);
        assertFalse(refused.isShown());
        // A name with ':' shows the unsupported-characters line instead of a toast. The file is
        // still on disk after this.
        rename("a:b");
        assertTrue(refused.isShown());
        assertTrue(page.exists());

        assertEquals("File is renamed successfully", rename("Renamed"));
        assertFalse(page.exists());
        // The typed name gets the .mht extension back.
        assertTrue(new File(page.getParentFile(), "Renamed.mht").exists());
        // After a rename the list is started again and this screen finishes.
        nextIntent(ViewMHTMLFilesActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deleteRemovesFileAndRowThenShowsEmptyState() throws Exception {
        File one = file(app().getFilesDir(), "one.mht", 10);
        File two = file(app().getFilesDir(), "two.mht", 10);
        openList(2);
        menu(0, R.id.menu_delete);
        assertEquals("File is successfully deleted", toast());
        assertEquals(1, rows.getChildCount());
        // Row order is not fixed, so the test checks only that one of the two files is gone.
        assertFalse(one.exists() && two.exists());
        assertFalse(shown(screen, ViewIds.layoutMhtml));
        menu(0, R.id.menu_delete);
        assertFalse(one.exists() || two.exists());
        assertTrue(shown(screen, ViewIds.layoutMhtml));
    }

    @Test
    public void shareSendsTheProviderUriAndPathDialogShowsNameAndPath() throws Exception {
        File page = file(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "shared.page.mht", 10);
        openList(1);
        menu(0, R.id.menu_share);
        // Sharing goes through a chooser, and the ACTION_SEND intent is inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.landeza.mhtviewer.provider", uri.toString().substring(0, 40));

        menu(0, R.id.menu_filePath);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the last extension is stripped: "shared.page.mht" is shown as "shared.page".
        assertEquals("shared.page", ((TextView) dialog.findViewById(R.id.tvFileName)).getText().toString());
        assertEquals(page.getPath(), ((TextView) dialog.findViewById(R.id.tvFilePath)).getText().toString());
        dialog.findViewById(R.id.btnOkay).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pickButtonChoosesAFileThroughFoldersAndOpensIt() throws Exception {
        File picked = file(new File(Environment.getExternalStorageDirectory(), "Saved"), "picked.mht", 10);
        file(picked.getParentFile(), "other.pdf", 10);
        openList(1);
        click(screen, ViewIds.fabPickMHT);
        Intent dexter = nextIntent(DexterActivity.class);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        start(DexterActivity.class, dexter);
        idle();
        // The chooser's list has no id, so findList searches the dialog window's views for it.
        ListView entries = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // ChooserDialog's listener uses only the position, so a null view is enough.
        entries.performItemClick(null, entryNamed(entries, "Saved/"), 0);
        // Inside Saved/ the two entries are ".." and picked.mht, so other.pdf is filtered out.
        assertEquals(2, entries.getCount());
        entries.performItemClick(null, entryNamed(entries, "picked.mht"), 0);
        assertEquals(picked.getPath(), nextIntent(MHTMLFileBrowseActivity.class).getStringExtra("file_path"));
    }

    /**
     * Matches the adapter's strings, where folders end in "/". The AssertionError names the entry
     * that is missing.
     */
    private static int entryNamed(ListView entries, String name) {
        for (int i = 0; i < entries.getCount(); i++) {
            if (name.equals(entries.getItemAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Depth-first search that returns the first ListView found, or null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void viewerLoadsTheFileAndClosesBackToWhereItCameFrom() {
        Intent fromList = new Intent(app(), MHTMLFileBrowseActivity.class)
                .putExtra("file_path", "/data/page.mht").putExtra("view_mhtml_files", true);
        MHTMLFileBrowseActivity viewer = start(MHTMLFileBrowseActivity.class, fromList);
        WebView webView = viewer.findViewById(ViewIds.webViewMHTMLViewer);
        assertEquals("file:///data/page.mht", shadowOf(webView).getLastLoadedUrl());
        click(viewer, ViewIds.imgCloseToolbar);
        nextIntent(ViewMHTMLFilesActivity.class);
        assertTrue(viewer.isFinishing());

        Intent fromOtherApp = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///root/storage/root/page.mht"));
        viewer = start(MHTMLFileBrowseActivity.class, fromOtherApp);
        webView = viewer.findViewById(ViewIds.webViewMHTMLViewer);
        // The ACTION_VIEW path "/root/storage/root/page.mht" is loaded as "/storage/page.mht", so
        // both "/root" segments are removed here.
        assertEquals("file:///storage/page.mht", shadowOf(webView).getLastLoadedUrl());
        // Only after this does the shadow run the web client's callbacks, which the following load
        // needs to set the toolbar title to the URL.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl("file:///storage/page.mht");
        idle();
        assertEquals("file:///storage/page.mht", ((TextView) viewer.findViewById(ViewIds.tvToolbarTitle)).getText().toString());
        click(viewer, ViewIds.imgCloseToolbar);
        // With no view_mhtml_files extra, closing goes to the main screen.
        nextIntent(MainActivity.class);

        Uri shared = Uri.parse("content://com.other.files/document/page.mht");
        viewer = start(MHTMLFileBrowseActivity.class, new Intent(Intent.ACTION_VIEW, shared));
        webView = viewer.findViewById(ViewIds.webViewMHTMLViewer);
        // A content URI from another app is loaded unchanged.
        assertEquals(shared.toString(), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void viewerThemeDialogKeepsTheChoiceAndRefusesUnsupportedDark() {
        MHTMLFileBrowseActivity viewer = start(MHTMLFileBrowseActivity.class,
                new Intent(app(), MHTMLFileBrowseActivity.class).putExtra("file_path", "/data/page.mht"));
        // The theme is set to false first, so the state before the dialog is known.
        ThemePreferences.getInstance(viewer).setWebViewTheme(false);
        click(viewer, ViewIds.imgWebViewTheme);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.radioDarkTheme)).setChecked(false);
        ((RadioButton) dialog.findViewById(R.id.radioDarkTheme)).performClick();
        // The test device reports no dark WebView support, so picking dark shows this toast and
        // closes the dialog.
        assertEquals("Sorry, your device does not support this feature", toast());
        assertFalse(dialog.isShowing());
        click(viewer, ViewIds.imgWebViewTheme);
        dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.radioDefaultTheme)).performClick();
        assertFalse(dialog.isShowing());
        // Picking the default option closes the dialog and leaves the stored theme flag true.
        assertTrue(ThemePreferences.getInstance(viewer).isWebViewTheme());
    }
}
