package app.listeners;

import android.widget.RadioGroup;

import com.landeza.mhtviewer.R;
import com.landeza.mhtviewer.activities.MHTMLFileBrowseActivity;

import h.u.y;

import app.util.ThemePreferences;

/**
 * Handles the theme choice in the dialog of the browsing screen. Every handled choice dismisses
 * the dialog.
 */
public final class BrowseThemeListener implements RadioGroup.OnCheckedChangeListener {
    public final MHTMLFileBrowseActivity activity;
    public final h.b.k.g_2 dialog;

    public BrowseThemeListener(MHTMLFileBrowseActivity activity, h.b.k.g_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Other ids match no case and leave the dialog open.
        switch (checkedId) {
            case R.id.radioDarkTheme: {
                // Without FORCE_DARK the dark choice is refused. The dialog closes and neither the
                // theme nor the stored preference changes.
                if (!y.W("FORCE_DARK")) {
                    y.s0(activity, "Sorry, your device does not support this feature");
                    dialog.dismiss();
                    return;
                }
                MHTMLFileBrowseActivity.applyDarkThemeStatic(activity, false);
                dialog.dismiss();
                ThemePreferences.getInstance(activity).setWebViewTheme(false);
                break;
            }
            case R.id.radioDefaultTheme: {
                MHTMLFileBrowseActivity.applyDarkThemeStatic(activity, true);
                dialog.dismiss();
                ThemePreferences.getInstance(activity).setWebViewTheme(true);
                break;
            }
        }
    }
}
