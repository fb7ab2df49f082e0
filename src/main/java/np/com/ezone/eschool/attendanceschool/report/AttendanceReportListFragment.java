/*
 * Loads and lists an attendance summary for the filters in the fragment arguments. onCreateView
 * reads program semester, section, subject, dates and report type from the arguments. It converts
 * the dates and asks the listing presenter for the summary. Results come back through the
 * AttendanceListingView callbacks, which either append rows to the adapter or show the error
 * layout with a message and icon. Pull-to-refresh clears the adapter and repeats the same request
 * with the same filters.
 */
package np.com.ezone.eschool.attendanceschool.report;

import android.app.ProgressDialog;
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

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.SummaryResponse;
import np.com.ezone.eschool.utility.Utility;

public class AttendanceReportListFragment extends Fragment implements AttendanceListingView {

    private RecyclerView generalRv;
    private AttendanceReportListingPresenter presenter;
    private AttendanceReportListingAdapter attendanceEntryListingAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar mProgressBar;
    private AppCompatImageView errorViewNoItemIv;
    private View errorLayout;
    private AppCompatTextView errorViewNoItemTitleTv;
    /**
     * The -1 defaults remain only when there are no arguments; a present bundle missing a key
     * yields 0 from getInt and null from getString.
     */
    private int programSemesterId = -1;
    private int sectionId = -1;
    private int subjectMasterID = -1;
    private String dateFrom = "";
    private String dateTo = "";
    private String reportType = "";
    /**
     * Converted forms of dateFrom and dateTo sent to the presenter; the form fragment sends null
     * dates when no range applies.
     */
    private String fromDate = "", toDate = "";

    private ProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        errorViewNoItemTitleTv = (AppCompatTextView) view.findViewById(R.id.errorViewNoItemTitleTv);
        errorViewNoItemIv = (AppCompatImageView) view.findViewById(R.id.errorViewNoItemIv);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        errorLayout = view.findViewById(R.id.errorLayout);

        dialog = new ProgressDialog(getActivity());
        Bundle intentBundle = getArguments();

        if (intentBundle != null) {
            programSemesterId = intentBundle.getInt("PROGRAM_SEMESTER_ID");
            sectionId = intentBundle.getInt("SECTION_ID");
            subjectMasterID = intentBundle.getInt("SUBJECT_MASTER_ID");
            dateFrom = intentBundle.getString("DATE_FROM");
            dateTo = intentBundle.getString("DATE_TO");
            reportType = intentBundle.getString("REPORT");

        }

        generalRv = (RecyclerView) view.findViewById(R.id.generalRv);
        generalRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached before the first request so a success callback has rows to fill.
        attendanceEntryListingAdapter = new AttendanceReportListingAdapter(getContext());
        generalRv.setAdapter(attendanceEntryListingAdapter);
        presenter = new AttendanceReportListingPresenterImpl(getContext(), this);
        fromDate = Utility.convertDateToddMMyyyy(dateFrom);
        toDate = Utility.convertDateToddMMyyyy(dateTo);
        makeServiceCalls();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // addData appends, so the old rows are cleared first to avoid duplicates after a
                // refresh.
                attendanceEntryListingAdapter.clear();
                makeServiceCalls();
            }
        });
        return view;
    }


    @Override
    public void setAttendanceSummarySuccess(SummaryResponse response) {
        refreshComplete();
        attendanceEntryListingAdapter.addData(response.getSummary());
    }

    /**
     * Sends the same filters every time, both on first load and on each pull-to-refresh.
     */
    private void makeServiceCalls() {
        refreshComplete();
        presenter.getAttendanceSummary(reportType, programSemesterId, sectionId, subjectMasterID, fromDate, toDate);
    }

    /**
     * Only the message is shown; the error layout stays visible until hideError is called.
     */
    @Override
    public void setAttendanceSummaryFailure(CharSequence title, CharSequence message) {
        errorViewNoItemTitleTv.setText(message);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_error);
        errorLayout.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    @Override
    public void showSuccessDialog(CharSequence message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);
        builder.create().show();
    }

    @Override
    public void showProgressDialog(String message) {
        dialog.setMessage(message);
        dialog.show();
    }

    @Override
    public void hideProgressDialog() {
        dialog.hide();
    }

    @Override
    public void showError(CharSequence errorMessage) {
        errorViewNoItemTitleTv.setText(errorMessage);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_error);
        errorLayout.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    /**
     * Same layout as an error, but with the no-item icon, so an empty result is told apart from a
     * failure.
     */
    @Override
    public void showNoItemFound(CharSequence string) {
        errorViewNoItemTitleTv.setText(string);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_no_item_found);
        errorLayout.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    @Override
    public void hideError() {
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar(int flag) {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Stops the pull-to-refresh indicator only if it is running, so it is safe to call from both
     * the request and the callbacks.
     */
    private void refreshComplete() {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }



}
