/*
 * Builds the bookmark view model with a database argument, which the no-argument
 * NewInstanceFactory could not supply.
 */
package app.viewmodel;

import com.landeza.mhtviewer.database.MhtmlDatabase;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public HistoryViewModelFactory(MhtmlDatabase mhtmlDatabase) {
        super();
        Intrinsics.checkParameterIsNotNull(mhtmlDatabase, "mhtmlDatabase");
        this.database = mhtmlDatabase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // Every requested class yields a new BookmarkViewModel over the stored database; the cast
        // to T is unchecked.
        return (T) new BookmarkViewModel(this.database);
    }

    public final MhtmlDatabase database;
}
