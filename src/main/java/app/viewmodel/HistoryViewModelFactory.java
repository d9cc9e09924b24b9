package app.viewmodel;

import app.bookmark.BookmarkViewModel;

import com.landeza.mhtviewer.database.MhtmlDatabase;

import h.n.v;
import h.n.y;

import j.n.c.g_2;

public final class HistoryViewModelFactory extends y {

    public HistoryViewModelFactory(MhtmlDatabase mhtmlDatabase) {
        super();
        g_2.f(mhtmlDatabase, "mhtmlDatabase");
        this.database = mhtmlDatabase;
    }

    @Override
    public <T extends v> T a(Class<T> modelClass) {
        g_2.f(modelClass, "modelClass");
        return (T) new BookmarkViewModel(this.database);
    }

    public final MhtmlDatabase database;
}
