package com.landeza.mhtviewer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landeza.mhtviewer.R;
import com.landeza.mhtviewer.database.MhtmlDatabase;

import app.ViewIds;
import app.ui.adapters.HistoryAdapter;
import app.viewmodel.HistoryViewModelFactory;
import app.history.model.SearchHistory;
import app.livedata.DeleteLiveData;
import app.livedata.SearchHistoryLiveData;
import app.livedata.SessionHolder;
import app.util.AdsHelper;
import app.viewmodel.BookmarkViewModel;

import h.b.k.j_2;
import h.n.a0;
import h.n.p;
import h.n.v;
import h.n.w;
import h.n.x;
import h.n.z;

import j.l.i.d;
import j.n.c.g_2;

import java.util.HashMap;
import java.util.List;

public final class SearchHistoryActivity extends j_2 implements HistoryAdapter.HistoryListener {
    public BookmarkViewModel viewModel;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_history);

        MhtmlDatabase companion = MhtmlDatabase.Companion;
        MhtmlDatabase mhtmlDatabase = MhtmlDatabase.getInstance(this);

        w factory = new HistoryViewModelFactory(mhtmlDatabase);
        a0 store = n();
        String canonicalName = BookmarkViewModel.class.getCanonicalName();
        if (canonicalName != null) {
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            v model = store.a.get(key);
            if (BookmarkViewModel.class.isInstance(model)) {
                if (factory instanceof z) {
                    z castFactory = (z) factory;
                }
            } else {
                model = factory instanceof x ? ((x) factory).b(key, BookmarkViewModel.class) : factory.a(BookmarkViewModel.class);
                v previous = store.a.put(key, model);
                if (previous != null) {
                    previous.a();
                }
            }

            g_2.b(model, "ViewModelProvider(this, \u2026TMLViewModel::class.java)");
            viewModel = (BookmarkViewModel) model;

            ((RecyclerView) findCachedViewById(ViewIds.recyclerViewHistory)).setHasFixedSize(true);
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recyclerViewHistory);
            g_2.b(recyclerView, "recyclerViewHistory");
            recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
            BookmarkViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                MhtmlDatabase mhtmlDatabase2 = viewModel.mhtmlDatabase;
                g_2.f(mhtmlDatabase2, "mhtmlDatabase");
                SessionHolder.session = d.b(null, 1,null);
                new SearchHistoryLiveData(mhtmlDatabase2).d(this, new p() {
                    @Override
                    public void a(Object value) {
                        List list = (List) value;
                        g_2.b(list, "it");
                        if (!list.isEmpty()) {
                            LinearLayout linearLayout = (LinearLayout) SearchHistoryActivity.this.findCachedViewById(ViewIds.layoutNoSearchHistory);
                            g_2.b(linearLayout, "layoutNoSearchHistory");
                            linearLayout.setVisibility(8);
                            RecyclerView recyclerView = (RecyclerView) SearchHistoryActivity.this.findCachedViewById(ViewIds.recyclerViewHistory);
                            g_2.b(recyclerView, "recyclerViewHistory");
                            recyclerView.setVisibility(0);
                            HistoryAdapter historyAdapter = new HistoryAdapter(list, SearchHistoryActivity.this);
                            RecyclerView recyclerView2 = (RecyclerView) SearchHistoryActivity.this.findCachedViewById(ViewIds.recyclerViewHistory);
                            g_2.b(recyclerView2, "recyclerViewHistory");
                            recyclerView2.setAdapter(historyAdapter);
                            return;
                        }
                        LinearLayout linearLayout2 = (LinearLayout) SearchHistoryActivity.this.findCachedViewById(ViewIds.layoutNoSearchHistory);
                        g_2.b(linearLayout2, "layoutNoSearchHistory");
                        linearLayout2.setVisibility(0);
                        RecyclerView recyclerView3 = (RecyclerView) SearchHistoryActivity.this.findCachedViewById(ViewIds.recyclerViewHistory);
                        g_2.b(recyclerView3, "recyclerViewHistory");
                        recyclerView3.setVisibility(8);
                    }
                });
                ((TextView) findCachedViewById(ViewIds.tvClearHistory)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        BookmarkViewModel viewModel2 = SearchHistoryActivity.this.viewModel;
                        if (viewModel2 != null) {
                            MhtmlDatabase mhtmlDatabase2 = viewModel2.mhtmlDatabase;
                            g_2.f(mhtmlDatabase2, "mhtmlDatabase");

                            SessionHolder.session = d.b(null, 1,null);


                            new DeleteLiveData(mhtmlDatabase2).d(SearchHistoryActivity.this, new p() {

                                @Override
                                public void a(Object value) {
                                    LinearLayout linearLayout = (LinearLayout) SearchHistoryActivity.this.findCachedViewById(ViewIds.layoutNoSearchHistory);
                                    g_2.b(linearLayout, "layoutNoSearchHistory");
                                    linearLayout.setVisibility(0);
                                    RecyclerView recyclerView = (RecyclerView) SearchHistoryActivity.this.findCachedViewById(ViewIds.recyclerViewHistory);
                                    g_2.b(recyclerView, "recyclerViewHistory");
                                    recyclerView.setVisibility(8);
                                }
                            });
                            return;
                        }
                        g_2.k("viewModel");
                        throw null;
                    }
                });
                LinearLayout linearLayout = (LinearLayout) findCachedViewById(ViewIds.layoutAdContainer);
                g_2.b(linearLayout, "layoutAdContainer");
                AdsHelper.loadAdBanner(this, linearLayout);
                return;
            }
            g_2.k("viewModel");
            throw null;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public void onHistoryClick(SearchHistory searchHistory) {
        g_2.f(searchHistory, "item");
        Intent intent = new Intent(this, CreateMhtmlFileActivity.class);
        intent.setFlags(67108864 | 268435456);
        intent.putExtra("url", searchHistory.url);
        intent.putExtra("title", searchHistory.title);
        startActivity(intent);
    }


    public HashMap viewCache;

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }
}
