/*
 * Applies the theme chosen in a radio dialog to the page-creation screen through its force-dark
 * flag and saves the choice. Dark depends on WebView FORCE_DARK support; without it a toast
 * explains and the dialog closes with no change. Both calls take false for dark and true for
 * default.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.landeza.mhtviewer.R;
import com.landeza.mhtviewer.activities.CreateMhtmlFileActivity;

import android.widget.Toast;
import androidx.webkit.WebViewFeature;

import app.util.ThemePreferences;

public final class ThemeChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final CreateMhtmlFileActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ThemeChoiceListener(CreateMhtmlFileActivity activity, androidx.appcompat.app.AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two radio buttons leave the dialog open and change nothing.
        switch (checkedId) {
            case R.id.radioDarkTheme: {

                // Checking before applying means the stored preference is never set to dark on a
                // device that cannot show it.
                if (!WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    Toast.makeText(activity, "Sorry, your device does not support this feature", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }
                CreateMhtmlFileActivity.setForceDarkFlag(activity, false);
                dialog.dismiss();
                ThemePreferences.getInstance(activity).setWebViewTheme(false);
                break;
            }
            case R.id.radioDefaultTheme: {
                CreateMhtmlFileActivity.setForceDarkFlag(activity, true);
                dialog.dismiss();
                ThemePreferences.getInstance(activity).setWebViewTheme(true);
                break;
            }

        }
    }

}
