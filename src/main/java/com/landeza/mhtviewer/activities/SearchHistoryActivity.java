/*
 * Lists saved search history entries and lets the user clear them or reopen one. onCreate gets a
 * BookmarkViewModel through HistoryViewModelFactory over the database. It then observes
 * SearchHistoryLiveData to switch between the list and the empty-state layout, and wires the clear
 * button to observe a DeleteLiveData. A fresh Job is stored in SessionHolder.session before each
 * of these LiveData objects is built. Tapping an entry comes back through onHistoryClick, which
 * opens CreateMhtmlFileActivity with that entry's url and title.
 */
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
import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.JobKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

/**
 * Passes itself as the HistoryListener to each HistoryAdapter it builds, so row taps arrive at
 * onHistoryClick.
 */
public final class SearchHistoryActivity extends AppCompatActivity implements HistoryAdapter.HistoryListener {
    /**
     * Set once in onCreate; here only its mhtmlDatabase field is read.
     */
    public BookmarkViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);

        MhtmlDatabase mhtmlDatabase = MhtmlDatabase.getInstance(this);

        ViewModelProvider.Factory factory = new HistoryViewModelFactory(mhtmlDatabase);
        // The provider reuses this activity's existing BookmarkViewModel across configuration
        // changes and calls the factory only when none exists yet.
        viewModel = new ViewModelProvider(this, factory).get(BookmarkViewModel.class);

        ((RecyclerView) findCachedViewById(ViewIds.recyclerViewHistory)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recyclerViewHistory);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerViewHistory");
        // A vertical list that is not reversed, so entries appear in the order the LiveData emits
        // them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        BookmarkViewModel viewModel = this.viewModel;
        // ViewModelProvider.get returns a non-null model, so the throwing branch at the end of
        // onCreate is not reached in practice.
        if (viewModel != null) {
            MhtmlDatabase mhtmlDatabase2 = viewModel.mhtmlDatabase;
            Intrinsics.checkParameterIsNotNull(mhtmlDatabase2, "mhtmlDatabase");
            // Replaces any earlier Job in SessionHolder.session just before the history LiveData
            // is built.
            SessionHolder.session = JobKt.Job(null);
            // Each emission is a list of history entries. A non-empty list hides the empty-state
            // layout and shows the list with a newly built adapter; an empty list does the
            // reverse. A new HistoryAdapter is created for every emission instead of updating the
            // old one.
            new SearchHistoryLiveData(mhtmlDatabase2).observe(this, new Observer() {
                @Override
                public void onChanged(Object value) {
                    List list = (List) value;
                    // A null emission fails this Kotlin check with an exception instead of being
                    // treated as empty.
                    Intrinsics.checkExpressionValueIsNotNull(list, "it");
                    if (!list.isEmpty()) {
                        LinearLayout linearLayout = (LinearLayout) SearchHistoryActivity.this.findCachedViewById(ViewIds.layoutNoSearchHistory);
                        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layoutNoSearchHistory");
                        linearLayout.setVisibility(View.GONE);
                        RecyclerView recyclerView = (RecyclerView) SearchHistoryActivity.this.findCachedViewById(ViewIds.recyclerViewHistory);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerViewHistory");
                        recyclerView.setVisibility(View.VISIBLE);
                        HistoryAdapter historyAdapter = new HistoryAdapter(list, SearchHistoryActivity.this);
                        RecyclerView recyclerView2 = (RecyclerView) SearchHistoryActivity.this.findCachedViewById(ViewIds.recyclerViewHistory);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerViewHistory");
                        recyclerView2.setAdapter(historyAdapter);
                        return;
                    }
                    LinearLayout linearLayout2 = (LinearLayout) SearchHistoryActivity.this.findCachedViewById(ViewIds.layoutNoSearchHistory);
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "layoutNoSearchHistory");
                    linearLayout2.setVisibility(View.VISIBLE);
                    RecyclerView recyclerView3 = (RecyclerView) SearchHistoryActivity.this.findCachedViewById(ViewIds.recyclerViewHistory);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "recyclerViewHistory");
                    recyclerView3.setVisibility(View.GONE);
                }
            });
            ((TextView) findCachedViewById(ViewIds.tvClearHistory)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BookmarkViewModel viewModel2 = SearchHistoryActivity.this.viewModel;
                    if (viewModel2 != null) {
                        MhtmlDatabase mhtmlDatabase2 = viewModel2.mhtmlDatabase;
                        Intrinsics.checkParameterIsNotNull(mhtmlDatabase2, "mhtmlDatabase");

                        // As on load, a fresh Job replaces the session before the delete LiveData
                        // is created.
                        SessionHolder.session = JobKt.Job(null);


                        // Each click observes a new DeleteLiveData. Whatever value it emits, the
                        // empty-state layout is shown and the list is hidden; the value itself is
                        // never checked.
                        new DeleteLiveData(mhtmlDatabase2).observe(SearchHistoryActivity.this, new Observer() {

                            @Override
                            public void onChanged(Object value) {
                                LinearLayout linearLayout = (LinearLayout) SearchHistoryActivity.this.findCachedViewById(ViewIds.layoutNoSearchHistory);
                                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layoutNoSearchHistory");
                                linearLayout.setVisibility(View.VISIBLE);
                                RecyclerView recyclerView = (RecyclerView) SearchHistoryActivity.this.findCachedViewById(ViewIds.recyclerViewHistory);
                                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerViewHistory");
                                recyclerView.setVisibility(View.GONE);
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
            // Loads the banner only after the list and the clear button are wired.
            AdsHelper.loadAdBanner(this, linearLayout);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Reopens the entry in CreateMhtmlFileActivity and passes its url and title as the "url" and
     * "title" extras. CLEAR_TOP removes any activities above an existing instance of that screen.
     * A null item fails the parameter check.
     */
    @Override
    public void onHistoryClick(SearchHistory searchHistory) {
        Intrinsics.checkParameterIsNotNull(searchHistory, "item");
        Intent intent = new Intent(this, CreateMhtmlFileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", searchHistory.url);
        intent.putExtra("title", searchHistory.title);
        startActivity(intent);
    }


    /**
     * Lazy id-to-view cache used by findCachedViewById; as in the viewer, null lookups are stored
     * but retried on each call.
     */
    public HashMap<Integer, View> viewCache;

    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        view = findViewById(viewId);
        this.viewCache.put(viewId, view);
        return view;
    }
}
