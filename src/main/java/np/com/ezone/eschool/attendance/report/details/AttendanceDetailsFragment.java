/*
 * Shows the attendance records for one class, section and subject over a date range, all read from
 * the fragment arguments. onCreateView wires the list, builds the presenter and starts the first
 * load, and a swipe clears the list and loads again. The presenter answers through the
 * AttendanceDetailsView callbacks, which fill the adapter, show the error layout with a message,
 * or toggle the progress bar. onDestroyView detaches the presenter, so replies that arrive after
 * the view is gone are dropped.
 */
package np.com.ezone.eschool.attendance.report.details;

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


    private View errorLayout;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView generalRv;
    private AttendanceDetailsAdapter adapter;
    private AppCompatTextView errorViewNoItemTitleTv;
    private ProgressBar mProgressBar;
    private ProgressDialog dialog;
    private AttendanceDetailsPresenter presenter;
    /**
     * These -1 defaults survive only when there are no arguments at all. With a Bundle present, a
     * missing int key reads as 0 and a missing string key reads as null.
     */
    private int classId = -1;
    private int sectionId = -1;
    private int subjectMasterID = -1;
    private String dateFrom = "";
    private String dateTo = "";

    /**
     * The date range after Utility.convertDateToddMMyyyy. The request sends these values, not
     * dateFrom and dateTo.
     */
    private String fromDate;
    private String toDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        errorViewNoItemTitleTv = (AppCompatTextView) view.findViewById(R.id.errorViewNoItemTitleTv);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        errorLayout = view.findViewById(R.id.errorLayout);

        dialog = new ProgressDialog(getActivity());

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            sectionId = bundle.getInt("SECTION_ID");
            classId = bundle.getInt("CLASS_ID");
            subjectMasterID = bundle.getInt("SUBJECT_MASTER_ID");
            dateFrom = bundle.getString("DATE_FROM");
            dateTo = bundle.getString("DATE_TO");
        }

        generalRv = (RecyclerView) view.findViewById(R.id.generalRv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        generalRv.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(generalRv.getContext(),
                layoutManager.getOrientation());
        generalRv.addItemDecoration(dividerItemDecoration);

        adapter = new AttendanceDetailsAdapter(getContext());
        generalRv.setAdapter(adapter);

        presenter = new AttendanceDetailsPresenterImpl(getContext(), this);

        // The dates are converted once here, so every later refresh reuses the same range.
        fromDate = Utility.convertDateToddMMyyyy(dateFrom);
        toDate = Utility.convertDateToddMMyyyy(dateTo);

        makeServiceCalls();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first is needed because addData appends. Without it, a refresh would
                // show the old rows followed by the new ones.
                adapter.clear();
                makeServiceCalls();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops the presenter's view reference before the view is torn down, so the presenter's
        // null checks skip callbacks from a request still in flight.
        presenter.onDestroy();
        super.onDestroyView();
    }

    private void makeServiceCalls() {
        // Stops the swipe spinner straight away, and the progress bar the presenter shows then
        // marks the pending request.
        refreshComplete();
        presenter.getAttendanceDetails(classId, sectionId, subjectMasterID, fromDate, toDate);
    }

    @Override
    public void setAttendanceDetailsSuccess(List<AttendanceDetail> studentList) {

        refreshComplete();
        adapter.addData(studentList);
    }

    @Override
    public void setAttendanceDetailsFailure(CharSequence title, CharSequence message) {

        // Only the message is displayed. The error layout stays visible until a later non-empty
        // result makes the presenter call hideError.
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
        dialog.dismiss();
    }

    @Override
    public void showSuccessDialog(CharSequence message) {
        refreshComplete();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);

        // Set a positive button that only closes the dialog
        builder.setPositiveButton(R.string.ok, null);
        // Display the alert dialog on app interface
        builder.create().show();
    }

    @Override
    public void showError(CharSequence errorMessage) {

        refreshComplete();
        errorViewNoItemTitleTv.setText(errorMessage);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar(int shortResId) {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);

    }

    /**
     * Acts only while the swipe spinner is running, so it does nothing during the first load or
     * when no swipe is in progress.
     */
    private void refreshComplete() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
