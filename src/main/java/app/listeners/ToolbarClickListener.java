/*
 * Turns each toolbar click on the browser screen into one action, chosen by the mode code fixed
 * when the listener is made. It holds no state of its own. Each click looks up the screen's
 * WebView and address field, then reads or drives the CreateMhtmlFileActivity it was given,
 * including its pageLoaded and pageTitle fields. The theme dialog, the search and the saving
 * dialog's timing are handed to other classes.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.landeza.mhtviewer.activities.CreateMhtmlFileActivity;
import com.landeza.mhtviewer.activities.MainActivity;

import java.io.File;

import app.ViewIds;

/**
 * The browser's toolbar buttons, one code each: 0 theme, 1 search, 2 paste, 3 back, 4 forward,
 * 5 reload, 6 home, 7 save the page as .mht.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final CreateMhtmlFileActivity target;

    public ToolbarClickListener(int mode, CreateMhtmlFileActivity target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        CreateMhtmlFileActivity activity = this.target;
        // Both views are looked up again on every click rather than kept in fields, so every
        // branch below can use them.
        WebView webView = activity.findViewById(ViewIds.webView);
        EditText editTextSearch = activity.findViewById(ViewIds.editTextSearch);
        switch (this.mode) {
            case 0:
                CreateMhtmlFileActivity.showWebViewThemeDialog(activity);
                return;
            case 1:
                // what the keyboard's Go does
                new SearchEditorListener(activity).onEditorAction(editTextSearch, EditorInfo.IME_ACTION_GO, null);
                return;
            case 2:
                ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
                // A missing clip or a clip with no items leaves the field unchanged. coerceToText
                // also turns a non-text item, such as a URI, into text.
                if (clip != null && clip.getItemCount() > 0) {
                    editTextSearch.setText(clip.getItemAt(0).coerceToText(activity));
                    // This puts the caret after the pasted text, which the paste test checks.
                    editTextSearch.setSelection(editTextSearch.getText().length());
                }
                return;
            case 3:
                // With no back history the click does nothing. Forward below follows the same
                // rule.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                return;
            case 4:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                return;
            case 5:
                webView.reload();
                return;
            case 6:
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP returns to an existing main screen and closes the screens above it.
                // finish then also ends this browser, which the home test checks.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            case 7:
                // Until a page has finished loading, nothing is saved and only this toast is
                // shown.
                if (!activity.pageLoaded) {
                    Toast.makeText(activity, "Please wait while the page completely load", Toast.LENGTH_SHORT).show();
                    return;
                }
                // the saved files list scans this folder
                File folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                folder.mkdirs();
                webView.saveWebArchive(new File(folder, activity.pageTitle + ".mht").getAbsolutePath());
                AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Saving the page for offline use...").create();
                dialog.show();
                // With these arguments the tests see the dialog closed and the saved toast after
                // two seconds of main-looper time.
                new OfflineSaveTimer(activity, dialog, 2000, 1000).start();
                return;
            default:
                // Any mode code other than 0 to 7 ends the click with a NullPointerException.
                throw null;
        }
    }
}
