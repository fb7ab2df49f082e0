/*
 * Screen that lists educational links. onCreateView wires the list, adapter and presenter, starts
 * the first fetch at once, and fetches again on each swipe-to-refresh. The presenter calls back
 * through the view methods to show the list, an error or no-items layout, or the progress bar. The
 * list, error and no-items paths each stop the swipe refresh indicator. A search action in the
 * options menu filters the adapter as the user types, and tapping a link opens its URL in another
 * app.
 */
package np.com.ezone.eschool.educationallink.seeeducationallink;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.listeners.OnParcelableItemClickListener;
import np.com.ezone.eschool.model.EducationalLink;
import np.com.ezone.eschool.model.TextValue;

public class ViewEducationalLinkFragment extends Fragment implements ViewEducationalLinkView, View.OnClickListener, OnParcelableItemClickListener {

    private RecyclerView generalRv;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ViewEducationalLinkAdapter adapter;
    private AppCompatTextView errorViewNoItemTitleTv;
    private AppCompatImageView errorViewNoItemIv;
    private View errorLayout;
    private ProgressBar mProgressBar;
    private ViewEducationalLinkPresenter presenter;
    private ProgressDialog progressDialog;
    private LinearLayout educationLinkFilterView;
    private SearchView searchView;
    /**
     * Filters on every text change. It returns true to mark that change as handled, while submit
     * returns false, leaving SearchView to perform its default submit action.
     */
    private SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String newText) {
            adapter.getFilter().filter(newText);
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked and the search action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        generalRv = (RecyclerView) view.findViewById(R.id.generalRv);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        errorViewNoItemTitleTv = (AppCompatTextView) view.findViewById(R.id.errorViewNoItemTitleTv);
        errorViewNoItemIv = (AppCompatImageView) view.findViewById(R.id.errorViewNoItemIv);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        errorLayout = view.findViewById(R.id.errorLayout);
        generalRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter and its click listener must exist before makeServiceCalls, because presenter
        // callbacks add data to it.
        adapter = new ViewEducationalLinkAdapter(getActivity());
        generalRv.setAdapter(adapter);
        adapter.setOnParcelableItemClickListener(this);
        progressDialog = new ProgressDialog(getActivity());
        // The presenter receives this fragment as its view, so it must be built before the first
        // fetch.
        presenter = new ViewEducationalLinkPresenterImpl(getActivity(), this);
        makeServiceCalls();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the list while it reloads. The success path clears it again before
                // adding the new data.
                adapter.clear();
                makeServiceCalls();
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
    }

    public void makeServiceCalls() {
        presenter.getEducationalLink();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem searchViewMenu = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        // Guards against a menu that lacks the search item, so searchView stays null in that case.
        if (searchViewMenu != null) {
            searchView = (SearchView) searchViewMenu.getActionView();
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            searchView.setOnQueryTextListener(queryTextListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void setEducationalLinkSuccess(List<EducationalLink> data) {
        refreshComplete();
        // Clearing first makes the new result replace the old list instead of being appended to
        // it. addData then reapplies any active search.
        adapter.clear();
        adapter.addData(data);
    }

    @Override
    public void setEducationalLinkFailure(CharSequence title, CharSequence message) {
        // Only the message is shown; the title argument is not displayed.
        errorViewNoItemTitleTv.setText(message);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_error);
        errorLayout.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    @Override
    public void showError(final CharSequence message) {
        errorViewNoItemTitleTv.setText(message);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_error);
        errorLayout.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    @Override
    public void setBatchSuccess(List<TextValue> data) {

    }

    @Override
    public void showNoItemFound(CharSequence message) {
        errorViewNoItemTitleTv.setText(message);
        // Uses the no-item icon rather than the error icon, so an empty result looks different
        // from a failure.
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
        // The id argument is ignored; there is a single progress bar.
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
    public void onItemClickListener(Object object) {
        // The adapter passes the EducationalLink bound at the tapped position, so the cast holds
        // for clicks coming from it.
        EducationalLink educationalLink = (EducationalLink) object;
        Intent viewIntent =
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse(educationalLink.getLink()));
        // If no installed app handles the URL, a toast replaces the crash that an uncaught
        // ActivityNotFoundException would cause.
        try {
            startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No app can open this link", Toast.LENGTH_LONG).show();
        }
    }
}
