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

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.JobKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class SearchHistoryActivity extends AppCompatActivity implements HistoryAdapter.HistoryListener {
    public BookmarkViewModel viewModel;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_history);

        MhtmlDatabase.Companion companion = MhtmlDatabase.Companion;
        MhtmlDatabase mhtmlDatabase = MhtmlDatabase.getInstance(this);

        ViewModelProvider.Factory factory = new HistoryViewModelFactory(mhtmlDatabase);
        String canonicalName = BookmarkViewModel.class.getCanonicalName();
        if (canonicalName != null) {
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            ViewModel model = new ViewModelProvider(this, factory).get(key, BookmarkViewModel.class);

            Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProvider(this, \u2026TMLViewModel::class.java)");
            viewModel = (BookmarkViewModel) model;

            ((RecyclerView) findCachedViewById(ViewIds.recyclerViewHistory)).setHasFixedSize(true);
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recyclerViewHistory);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerViewHistory");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            BookmarkViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                MhtmlDatabase mhtmlDatabase2 = viewModel.mhtmlDatabase;
                Intrinsics.checkParameterIsNotNull(mhtmlDatabase2, "mhtmlDatabase");
                SessionHolder.session = JobKt.Job(null);
                new SearchHistoryLiveData(mhtmlDatabase2).observe(this, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        List list = (List) value;
                        Intrinsics.checkExpressionValueIsNotNull(list, "it");
                        if (!list.isEmpty()) {
                            LinearLayout linearLayout = (LinearLayout) SearchHistoryActivity.this.findCachedViewById(ViewIds.layoutNoSearchHistory);
                            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layoutNoSearchHistory");
                            linearLayout.setVisibility(8);
                            RecyclerView recyclerView = (RecyclerView) SearchHistoryActivity.this.findCachedViewById(ViewIds.recyclerViewHistory);
                            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerViewHistory");
                            recyclerView.setVisibility(0);
                            HistoryAdapter historyAdapter = new HistoryAdapter(list, SearchHistoryActivity.this);
                            RecyclerView recyclerView2 = (RecyclerView) SearchHistoryActivity.this.findCachedViewById(ViewIds.recyclerViewHistory);
                            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerViewHistory");
                            recyclerView2.setAdapter(historyAdapter);
                            return;
                        }
                        LinearLayout linearLayout2 = (LinearLayout) SearchHistoryActivity.this.findCachedViewById(ViewIds.layoutNoSearchHistory);
                        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "layoutNoSearchHistory");
                        linearLayout2.setVisibility(0);
                        RecyclerView recyclerView3 = (RecyclerView) SearchHistoryActivity.this.findCachedViewById(ViewIds.recyclerViewHistory);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "recyclerViewHistory");
                        recyclerView3.setVisibility(8);
                    }
                });
                ((TextView) findCachedViewById(ViewIds.tvClearHistory)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        BookmarkViewModel viewModel2 = SearchHistoryActivity.this.viewModel;
                        if (viewModel2 != null) {
                            MhtmlDatabase mhtmlDatabase2 = viewModel2.mhtmlDatabase;
                            Intrinsics.checkParameterIsNotNull(mhtmlDatabase2, "mhtmlDatabase");

                            SessionHolder.session = JobKt.Job(null);


                            new DeleteLiveData(mhtmlDatabase2).observe(SearchHistoryActivity.this, new Observer() {

                                @Override
                                public void onChanged(Object value) {
                                    LinearLayout linearLayout = (LinearLayout) SearchHistoryActivity.this.findCachedViewById(ViewIds.layoutNoSearchHistory);
                                    Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layoutNoSearchHistory");
                                    linearLayout.setVisibility(0);
                                    RecyclerView recyclerView = (RecyclerView) SearchHistoryActivity.this.findCachedViewById(ViewIds.recyclerViewHistory);
                                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerViewHistory");
                                    recyclerView.setVisibility(8);
                                }
                            });
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                });
                LinearLayout linearLayout = (LinearLayout) findCachedViewById(ViewIds.layoutAdContainer);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layoutAdContainer");
                AdsHelper.loadAdBanner(this, linearLayout);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public void onHistoryClick(SearchHistory searchHistory) {
        Intrinsics.checkParameterIsNotNull(searchHistory, "item");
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
