/*
 * Handles the keyboard's Go action in the search field. A non-empty entry is passed to the
 * activity to load as a URL or search, and the keyboard is hidden whether or not anything was
 * entered.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.landeza.mhtviewer.activities.CreateMhtmlFileActivity;

import app.ViewIds;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final CreateMhtmlFileActivity activity;

    public SearchEditorListener(CreateMhtmlFileActivity activity) {

        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // The text is read from the activity's cached search field, not from the v argument.
            EditText editTextSearch = (EditText) activity.findCachedViewById(ViewIds.editTextSearch);

            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editTextSearch, "editTextSearch");
            // Whitespace-only input passes, since TextUtils.isEmpty tests only for zero length.
            if (!TextUtils.isEmpty(editTextSearch.getText().toString())) {
                CreateMhtmlFileActivity.loadUrlOrSearch(activity, editTextSearch.getText().toString());
            }
            activity.hideKeyboard();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
