/*
 * Screen that hosts the report. onCreateView reads the report type and ids from the arguments,
 * sets up the list and the presenter, and starts the first request. Pull-to-refresh clears the
 * list and requests again. Results come back through the AttendancePeriodWiseView callbacks. These
 * either feed the adapter or fill the shared error layout with a message and an icon, and each of
 * them stops the refresh spinner.
 */
package np.com.ezone.eschool.attendance.report.periodwise;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.PeriodWiseReport;

public class AttendancePeriodWiseFragment extends Fragment implements AttendancePeriodWiseView {

    private AttendancePeriodWisePresenter presenter;
    private RecyclerView generalRv;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View errorLayout;
    private AppCompatTextView errorViewNoItemTitleTv;
    private AppCompatImageView errorViewNoItemIv;
    private ProgressBar mProgressBar;
    private AttendancePeriodWiseAdapter adapter;
    private ProgressDialog dialog;
    /**
     * Stays empty only when there are no arguments. The interactor uses the period-wise endpoint
     * only when this equals "Period Wise" ignoring case, and the hour-wise endpoint otherwise.
     */
    private String reportType = "";
    /**
     * The -1 defaults survive only when there is no arguments bundle, because Bundle.getInt
     * returns 0 for a missing key.
     */
    private int programSemesterId = -1, sectionId = -1, subjectMasterID = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        errorViewNoItemTitleTv = (AppCompatTextView) view.findViewById(R.id.errorViewNoItemTitleTv);
        errorViewNoItemIv = (AppCompatImageView) view.findViewById(R.id.errorViewNoItemIv);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        errorLayout = view.findViewById(R.id.errorLayout);

        // Created once and reused by showProgressDialog and hideProgressDialog.
        dialog = new ProgressDialog(getActivity());

        /**
         * Get data from arguments
         */
        Bundle arguments = getArguments();
        if (arguments != null) {
            programSemesterId = arguments.getInt("PROGRAM_SEMESTER_ID");
            sectionId = arguments.getInt("SECTION_ID");
            subjectMasterID = arguments.getInt("SUBJECT_MASTER_ID");
            reportType = arguments.getString("REPORT");
        }

        generalRv = (RecyclerView) view.findViewById(R.id.generalRv);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        generalRv.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(generalRv.getContext(),
                mLayoutManager.getOrientation());
        generalRv.addItemDecoration(dividerItemDecoration);
        adapter = new AttendancePeriodWiseAdapter(getContext());
        generalRv.setAdapter(adapter);

        // The presenter is created and the first call made only after every view is bound, because
        // the interactor calls showProgressBar synchronously before the request starts, and that
        // touches mProgressBar.
        presenter = new AttendancePeriodWisePresenterImpl(getContext(), this);
        makeServiceCalls();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing comes first because addData appends, so a fresh response would
                // otherwise land after the old header and rows.
                adapter.clear();
                makeServiceCalls();
            }
        });

        return view;
    }

    private void makeServiceCalls() {
        presenter.getAttendancePeriodWise(reportType, programSemesterId, sectionId, subjectMasterID);
    }

    @Override
    public void setAttendanceDateWiseSuccess(PeriodWiseReport table) {
        // The error layout is not hidden here, since the presenter calls hideError just before
        // this.
        refreshComplete();
        adapter.addData(table);
    }

    @Override
    public void setAttendanceDateWiseFailure(CharSequence title, CharSequence message) {
        // The title is ignored; only the message is shown.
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
        // Differs from showError only in the icon.
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_no_item_found);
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
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(R.string.ok, null);
        alertDialogBuilder.show();
    }

    @Override
    public void hideError() {
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar(int message) {
        // The message argument is not used; the bar is only made visible.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Called from every result callback, so a pull-to-refresh spinner stops on success, failure,
     * error or an empty result.
     */
    private void refreshComplete() {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }
}
