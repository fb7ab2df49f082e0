/*
 * Shows a library list fetched from a URL passed in the fragment arguments. onCreateView wires the
 * views and adapter, creates a presenter with this fragment as its view, and starts the first
 * request at once. The presenter answers through the LibraryView callbacks. Pull-to-refresh clears
 * the adapter and requests again, because a success only appends. Tapping an item opens
 * LibraryDetailActivity with that item.
 */
package np.com.ezone.eschool.library;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.listeners.OnParcelableItemClickListener;
import np.com.ezone.eschool.model.Library;
import np.com.ezone.eschool.utility.LogManager;

public class LibraryListFragment extends Fragment implements LibraryView, OnParcelableItemClickListener {

    private LibraryPresenter presenter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AppCompatTextView errorViewNoItemTitleTv;
    private AppCompatImageView errorViewNoItemIv;
    private RecyclerView generalRv;
    private View errorLayout;
    private ProgressBar mProgressBar;
    /**
     * Stays null when the fragment has no arguments, and then no request is ever made.
     */
    String url;
    private LibraryAdapter adapter;
    /**
     * Passed to the adapter; it is 0 when the argument is missing or no arguments were given.
     */
    private int tab;

    public LibraryListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("URL", "");
            tab = args.getInt("TAB", 0);
        }
        generalRv = (RecyclerView) rootView.findViewById(R.id.generalRv);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        errorViewNoItemTitleTv = (AppCompatTextView) rootView.findViewById(R.id.errorViewNoItemTitleTv);
        errorViewNoItemIv = (AppCompatImageView) rootView.findViewById(R.id.errorViewNoItemIv);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        errorLayout = rootView.findViewById(R.id.errorLayout);
        generalRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built after the arguments are read, so it gets the tab value from them.
        adapter = new LibraryAdapter(getContext(), tab);
        generalRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        presenter = new LibraryPresenterImpl(getContext(), this);
        // Loads once each time the view is created, before any refresh gesture.
        makeServiceCalls();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first matters because setLibrarySuccess appends. Without it, a refresh
                // would show every item twice.
                adapter.clear();
                makeServiceCalls();
            }
        });
        return rootView;
    }

    /**
     * Hands the URL to the presenter with no query. Without a URL it only logs a warning, so no
     * callback arrives to stop a running refresh spinner.
     */
    public void makeServiceCalls() {
        if (url != null) {
            presenter.getLibrary(url, null);
        } else {
            LogManager.warning("Library Blank Url");
        }
    }

    @Override
    public void setLibrarySuccess(List<Library> libraries) {
        // Stops the refresh indicator, then adds the results to whatever the adapter already
        // holds.
        refreshComplete();
        adapter.addData(libraries);
    }

    @Override
    public void setLibraryFailure(CharSequence tag, CharSequence message) {
        // A failure shows the error image and message but leaves items already in the adapter in
        // place.
        errorViewNoItemTitleTv.setText(message);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_error);
        errorLayout.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    @Override
    public void showError(CharSequence message) {
        errorViewNoItemTitleTv.setText(message);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_error);
        errorLayout.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    @Override
    public void showNoItemFound(CharSequence message) {
        errorViewNoItemTitleTv.setText(message);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_no_item_found);
        errorLayout.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    @Override
    public void hideError() {
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar(int id) {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Called from every result callback, so a pull-to-refresh spinner stops whatever the outcome.
     * The check skips spinners that are not running.
     */
    private void refreshComplete() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClickListener(Object item) {
        Intent intent = new Intent(App.getInstance().getApplicationContext(), LibraryDetailActivity.class);
        intent.putExtra("LIBRARY", (Parcelable) item);
        intent.putExtra("FROM_SEARCH", false);
        startActivity(intent);
    }
}
