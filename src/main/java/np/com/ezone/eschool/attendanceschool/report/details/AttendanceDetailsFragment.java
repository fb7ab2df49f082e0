/*
 * Displays attendance details for the program semester, section, subject and date range given in
 * the fragment arguments. onCreateView wires the views, list and adapter, creates the presenter,
 * converts the dates and makes the first request. Pulling to refresh clears the adapter and
 * requests again. The presenter then calls back into the AttendanceDetailsView methods, which fill
 * the adapter, show the error panel or toggle the progress bar. Most of those methods also stop
 * the refresh indicator.
 */
package np.com.ezone.eschool.attendanceschool.report.details;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.AttendanceDetail;
import np.com.ezone.eschool.utility.Utility;

public class AttendanceDetailsFragment extends Fragment implements AttendanceDetailsView {
    private AttendanceDetailsPresenter presenter;
    private ProgressBar mProgressBar;
    private RecyclerView generalRv;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AttendanceDetailsAdapter adapter;
    private View errorLayout;
    private AppCompatTextView errorViewNoItemTitleTv;
    private ProgressDialog dialog;
    /**
     * These ids stay at -1 only when there are no arguments. If the arguments exist but lack a
     * key, getInt gives 0 instead.
     */
    private int programSemesterId = -1, sectionId = -1, subjectMasterID = -1;
    /**
     * dateFrom and dateTo hold the raw argument strings, while fromDate and toDate hold the
     * converted values that are sent.
     */
    private String dateFrom = "", dateTo = "", fromDate, toDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        errorViewNoItemTitleTv = (AppCompatTextView) view.findViewById(R.id.errorViewNoItemTitleTv);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        errorLayout = view.findViewById(R.id.errorLayout);
        dialog = new ProgressDialog(getActivity());

        Bundle bundle = getArguments();
        if (bundle != null) {
            programSemesterId = bundle.getInt("PROGRAM_SEMESTER_ID");
            sectionId = bundle.getInt("SECTION_ID");
            subjectMasterID = bundle.getInt("SUBJECT_MASTER_ID");
            // getString returns null for a missing key, and that null then reaches the date
            // conversion.
            dateFrom = bundle.getString("DATE_FROM");
            dateTo = bundle.getString("DATE_TO");
        }

        generalRv = (RecyclerView) view.findViewById(R.id.generalRv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        generalRv.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(generalRv.getContext(),
                layoutManager.getOrientation());
        generalRv.addItemDecoration(dividerItemDecoration);
        // The adapter must exist before the first request, because success results are written
        // straight into it.
        adapter = new AttendanceDetailsAdapter(getContext());
        generalRv.setAdapter(adapter);

        presenter = new AttendanceDetailsPresenterImpl(getContext(), this);

        // The dates are converted once here, and every refresh reuses the same converted values.
        fromDate = Utility.convertDateToddMMyyyy(dateFrom);
        toDate = Utility.convertDateToddMMyyyy(dateTo);
        makeServiceCalls();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is cleared before requesting again; addData appends, so without this
                // each refresh would duplicate the rows.
                adapter.clear();
                makeServiceCalls();
            }
        });
        return view;
    }

    private void makeServiceCalls() {
        // The pull-to-refresh spinner stops as soon as the request is sent. While waiting, the
        // presenter shows the progress bar instead.
        refreshComplete();
        presenter.getAttendanceDetails(programSemesterId, sectionId, subjectMasterID, fromDate, toDate);
    }

    @Override
    public void setAttendanceDetailsSuccess(List<AttendanceDetail> attendance) {
        refreshComplete();
        // The records are appended to whatever the adapter holds; the refresh handler clears it
        // beforehand.
        adapter.addData(attendance);
    }

    @Override
    public void setAttendanceDetailsFailure(CharSequence title, CharSequence message) {
        // Only the message is shown; the title is not displayed.
        errorViewNoItemTitleTv.setText(message);
        errorLayout.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    @Override
    public void showProgressDialog(String message) {
        dialog.setMessage(message);
        dialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // This only dismisses the dialog created in onCreateView.
        dialog.dismiss();
    }

    @Override
    public void showSuccessDialog(CharSequence message) {
        refreshComplete();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);
        builder.create().show();
    }

    @Override
    public void showError(CharSequence message) {
        refreshComplete();
        errorViewNoItemTitleTv.setText(message);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        // The presenter calls this before delivering a non-empty result, so an earlier error panel
        // does not cover the list.
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar(int message) {
        // This only toggles the bar's visibility.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Hide pull-to-refresh UI.
     */
    private void refreshComplete() {
        // The indicator is stopped only if it is currently active.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
