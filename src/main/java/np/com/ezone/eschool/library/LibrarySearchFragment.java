/*
 * Lets the user search the library by typed text and shows the matches. The search button and
 * pull-to-refresh both build a request URL from the search endpoint plus the encoded text and send
 * it through a LibraryPresenterImpl. Its callbacks either replace the list or show an error or
 * empty message. The presenter is detached in onDestroyView, so late results do not touch a
 * destroyed view. The list's scroll position is saved with the instance state and applied again in
 * onResume.
 */
package np.com.ezone.eschool.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.listeners.OnParcelableItemClickListener;
import np.com.ezone.eschool.model.Library;
import np.com.ezone.eschool.service.EndPoint;

import org.apache.commons.lang.StringUtils;

public class LibrarySearchFragment extends Fragment implements LibraryView, OnParcelableItemClickListener {
    private LibraryPresenter presenter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AppCompatTextView errorViewNoItemTitleTv;
    private AppCompatImageView errorViewNoItemIv;
    /**
     * Kept as a field because its state is saved and later restored.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Scroll state captured on save and reapplied in onResume; it is null until a save or restore
     * has happened.
     */
    private Parcelable listState;
    private RecyclerView generalRv;
    private View errorLayout;
    private ProgressBar mProgressBar;
    private AppCompatEditText searchEt;
    private AppCompatImageButton searchIvBtn;
    private LibraryAdapter adapter;
    /**
     * The last submitted search, starting empty. A refresh reruns this value, not whatever is
     * currently typed in the box.
     */
    private String searchText = "";

    public LibrarySearchFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_library_search, container, false);
        generalRv = (RecyclerView) rootView.findViewById(R.id.generalRv);
        searchIvBtn = (AppCompatImageButton) rootView.findViewById(R.id.searchIvBtn);
        searchEt = (AppCompatEditText) rootView.findViewById(R.id.searchEt);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        errorViewNoItemTitleTv = (AppCompatTextView) rootView.findViewById(R.id.errorViewNoItemTitleTv);
        errorViewNoItemIv = (AppCompatImageView) rootView.findViewById(R.id.errorViewNoItemIv);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        errorLayout = rootView.findViewById(R.id.errorLayout);
        layoutManager = new LinearLayoutManager(getContext());
        generalRv.setLayoutManager(layoutManager);
        // This screen always uses tab 1, whereas the list screen takes its tab from its arguments.
        adapter = new LibraryAdapter(getContext(), 1);
        generalRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        presenter = new LibraryPresenterImpl(getContext(), this);

        searchIvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that a box holding only spaces counts as blank and sends no request.
                searchText = searchEt.getText().toString().trim();
                makeServiceCalls(searchText);
                // Hides the soft keyboard once the search has been sent.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Results are cleared before the request. With no submitted search,
                // makeServiceCalls only stops the spinner and the list stays empty.
                adapter.clear();
                makeServiceCalls(searchText);
            }
        });
        return rootView;
    }

    public void makeServiceCalls(String searchText) {
        // The search term is appended to the URL, and the query argument stays null. For example,
        // searching data science appends data%20science to the search endpoint URL.
        if (!StringUtils.isBlank(searchText)) {
            presenter.getLibrary(EndPoint.LIBRARY_SEARCH.getURL() + Uri.encode(searchText), null);
        } else {
            // There is nothing to search, but the refresh spinner must still be stopped because no
            // callback will arrive to do it.
            refreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching before the view goes away makes the presenter ignore results that arrive
        // afterwards.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Save list state
        listState = layoutManager.onSaveInstanceState();
        state.putParcelable("LIST_STATE_KEY", listState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Retrieve list state
        if (savedInstanceState != null) {
            // Only read here; the layout manager receives it in onResume.
            listState = savedInstanceState.getParcelable("LIST_STATE_KEY");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listState != null) {
            // Reapplied on every resume while a state is held, which returns the list to its saved
            // scroll position.
            layoutManager.onRestoreInstanceState(listState);
        }
    }

    @Override
    public void setLibrarySuccess(List<Library> libraries) {
        refreshComplete();
        // Each successful search replaces the previous results instead of adding to them.
        adapter.clear();
        adapter.addData(libraries);
        generalRv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLibraryFailure(CharSequence tag, CharSequence message) {
        errorViewNoItemTitleTv.setText(message);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_error);
        errorLayout.setVisibility(View.VISIBLE);
        // The old results are cleared so they are not shown alongside the error message; showError
        // and showNoItemFound do the same.
        adapter.clear();
        refreshComplete();
    }

    @Override
    public void showError(CharSequence message) {
        errorViewNoItemTitleTv.setText(message);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_error);
        errorLayout.setVisibility(View.VISIBLE);
        adapter.clear();
        refreshComplete();
    }

    @Override
    public void showNoItemFound(CharSequence message) {
        errorViewNoItemTitleTv.setText(message);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_no_item_found);
        errorLayout.setVisibility(View.VISIBLE);
        adapter.clear();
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

    private void refreshComplete() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClickListener(Object item) {
        Intent intent = new Intent(App.getInstance().getApplicationContext(), LibraryDetailActivity.class);
        intent.putExtra("LIBRARY", (Parcelable) item);
        // Marks this detail screen launch as coming from search.
        intent.putExtra("FROM_SEARCH", true);
        startActivity(intent);
    }
}
