/*
 * Shows a refreshable list of homeworks, filtered by values taken from its arguments. Each load
 * clears the adapter and asks the presenter. The presenter answers through the HomeWorkView
 * methods, which fill the list or show the error layout and stop the refresh spinner. Whether the
 * user's group type is Employee decides if a tapped item opens only the detail screen or offers a
 * choice between viewing and editing.
 */
package np.com.ezone.eschool.homework.viewhomework;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.homework.edithomework.HomeWrokEditActivity;
import np.com.ezone.eschool.listeners.OnParcelableItemClickListener;
import np.com.ezone.eschool.model.HomeWorkResult;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;

public class HomeWorkViewFragment extends Fragment implements HomeWorkView, OnParcelableItemClickListener {

    private HomeWorkPresenter presenter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AppCompatTextView errorViewNoItemTitleTv;
    private AppCompatImageView errorViewNoItemIv;
    private View errorLayout;
    private ProgressBar mProgressBar;
    private HomeWorkAdapter adapter;
    /**
     * Starts empty so the argument lookups below work even when the fragment was created without
     * arguments.
     */
    private Bundle args = new Bundle();
    private boolean employee;

    public HomeWorkViewFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // getArguments may be null, and then the empty bundle above stays.
        if (getArguments() != null)
            args = getArguments();
        // The group type comes from the stored access token. The comparison ignores case, so
        // "employee" also counts.
        employee = "Employee".equalsIgnoreCase(new EschoolSharedPreferenceManager().getCurrentAccessToken().getGroupType());
        RecyclerView generalRv = (RecyclerView) rootView.findViewById(R.id.generalRv);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        errorViewNoItemTitleTv = (AppCompatTextView) rootView.findViewById(R.id.errorViewNoItemTitleTv);
        errorViewNoItemIv = (AppCompatImageView) rootView.findViewById(R.id.errorViewNoItemIv);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        errorLayout = rootView.findViewById(R.id.errorLayout);
        generalRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeWorkAdapter(getContext());
        adapter.setOnItemClickListener(this);
        generalRv.setAdapter(adapter);
        // Built after the adapter, since the presenter's replies write into it.
        presenter = new HomeWorkPresenterImpl(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                makeServiceCalls();
            }
        });
        return rootView;
    }

    // loaded on every return, so that an edited homework shows its change
    @Override
    public void onResume() {
        super.onResume();
        makeServiceCalls();
    }

    @Override
    public void onDestroyView() {
        // Detaches the view so replies that arrive after the view is gone do not touch views that
        // no longer exist.
        presenter.onDestroy();
        super.onDestroyView();
    }

    private void makeServiceCalls() {
        // The list is emptied before the request, so old rows are not shown next to new results
        // while loading.
        adapter.clear();
        // The three IDs are read as ints and sent as strings. The two dates are read as strings,
        // and are null if absent.
        presenter.getHomeWorks(argument("programSemesterId"), argument("sectionID"), argument("subjectMasterID"),
                args.getString("dateFrom"), args.getString("dateTo"));
    }

    private String argument(String key) {
        // Returns null when the key is absent rather than "0". For example, sectionID stored as 7
        // gives "7", and a missing subjectMasterID gives null.
        return args.containsKey(key) ? String.valueOf(args.getInt(key)) : null;
    }

    @Override
    public void setHomeWorkSuccess(List<HomeWorkResult> body) {
        refreshComplete();
        // The editable flag is set on every item from the group type before the adapter gets the
        // items, so the click handler can read it later.
        for (HomeWorkResult homeWork : body)
            homeWork.setEditable(employee);
        // The list is cleared again because a refresh started by a swipe and one started by
        // onResume may both deliver results.
        adapter.clear();
        adapter.addData(body);
    }

    @Override
    public void setHomeWorkFailure(CharSequence title, CharSequence message) {
        // Title and message go on two lines of the one error text view.
        showError(title + "\n" + message);
    }

    @Override
    public void showError(CharSequence error) {
        errorViewNoItemTitleTv.setText(error);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_error);
        errorLayout.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    @Override
    public void showNoItemFound(CharSequence error) {
        errorViewNoItemTitleTv.setText(error);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_no_item_found);
        errorLayout.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    @Override
    public void hideError() {
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFileUploadSuccess(String message) {
    }

    @Override
    public void onFileUploadFail(String message) {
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
        // Only stops the spinner if it is running. Error and empty paths also call this, so a
        // pull-to-refresh never stays spinning.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClickListener(Object item) {
        final HomeWorkResult homeWork = (HomeWorkResult) item;
        // Items that are not editable skip the dialog and open the detail screen directly.
        if (!homeWork.isEditable()) {
            startActivity(new Intent(getContext(), HomeWorkDetailActivity.class).putExtra("HOMEWORK", homeWork));
            return;
        }
        new AlertDialog.Builder(getContext())
                .setItems(new String[]{getString(R.string.view), getString(R.string.edit)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the first dialog entry, View; any other index is Edit.
                        if (which == 0) {
                            startActivity(new Intent(getContext(), HomeWorkDetailActivity.class).putExtra("HOMEWORK", homeWork));
                            return;
                        }
                        Intent intent = new Intent(getContext(), HomeWrokEditActivity.class);
                        intent.putExtra("HOMEWORK", homeWork);
                        // The section and program-semester IDs are cast to int before they are put
                        // in the intent as separate extras.
                        intent.putExtra("SECTION", (int) homeWork.getSectionID());
                        intent.putExtra("PSID", (int) homeWork.getProgramSemesterID());
                        startActivity(intent);
                    }
                }).show();
    }
}
