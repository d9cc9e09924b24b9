package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.landeza.mhtviewer.database.MhtmlDatabase;

/**
 * Holds the database for the browser, bookmark and history screens.
 */
public final class BookmarkViewModel extends ViewModel {
    public final MhtmlDatabase mhtmlDatabase;

    public BookmarkViewModel(MhtmlDatabase mhtmlDatabase) {
        this.mhtmlDatabase = mhtmlDatabase;
    }
}
