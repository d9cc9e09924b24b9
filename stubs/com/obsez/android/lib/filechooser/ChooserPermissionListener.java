/* Stand-in for the file chooser library, which no registry serves: a small working chooser dialog. */
package com.obsez.android.lib.filechooser;

import com.obsez.android.lib.filechooser.permissions.PermissionsUtil;

/** Shows the chooser once the storage permission is granted. */
public final class ChooserPermissionListener implements PermissionsUtil.OnPermissionListener {
    private final ChooserDialog chooser;

    public ChooserPermissionListener(ChooserDialog chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onPermissionGranted() {
        chooser.showDialog();
    }
}
