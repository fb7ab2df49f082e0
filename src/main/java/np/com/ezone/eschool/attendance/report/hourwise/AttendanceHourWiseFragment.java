/*
 * Hosts the attendance report screen: it reads the report parameters from its arguments, builds
 * the list with the adapter, and asks the presenter for data as soon as its view is created. The
 * presenter answers through the AttendanceHourWiseView methods, which either append rows or put an
 * error or empty message in the shared error layout, and each of those ends any running
 * pull-to-refresh. A swipe clears the list and repeats the same request. When the view is
 * destroyed the presenter is told to drop its reference, so late replies are ignored.
 */
package np.com.ezone.eschool.attendance.report.hourwise;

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

import java.util.List;

import np.com.ezone.eschool.R;

public class AttendanceHourWiseFragment extends Fragment implements AttendanceHourWiseView {
    /**
     * Defaults used when no arguments are given; with arguments present, a missing int key yields
     * 0 from Bundle.getInt instead.
     */
    private int programSemesterId = -1;
    private int sectionId = -1;
    private int subjectMasterID = -1;
    private String reportType = "";

    private AttendanceHourWiseAdapter adapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar mProgressBar;

    private AppCompatTextView errorViewNoItemTitleTv;
    private AppCompatImageView errorViewNoItemIv;

    private RecyclerView generalRv;

    private AttendanceHourWisePresenter presenter;

    private ProgressDialog dialog;

    private View errorLayout;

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

        // Report parameters passed in the fragment arguments
        Bundle extras = getArguments();
        if(extras != null){
            programSemesterId  = extras.getInt("PROGRAM_SEMESTER_ID");
            sectionId = extras.getInt("SECTION_ID");
            subjectMasterID = extras.getInt("SUBJECT_MASTER_ID");
            reportType = extras.getString("REPORT");
        }

        generalRv = (RecyclerView) view.findViewById(R.id.generalRv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        generalRv.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(generalRv.getContext(),
                layoutManager.getOrientation());

        generalRv.addItemDecoration(itemDecoration);
        // The adapter is created only after the arguments are read, because it keeps the report
        // type for its whole life.
        adapter = new AttendanceHourWiseAdapter(reportType, getContext());
        generalRv.setAdapter(adapter);

        presenter = new AttendanceHourWisePresenterImpl(getContext(), this);
        // The first load starts here, after the adapter and presenter exist, because replies are
        // delivered into both.
        makeServiceCalls();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first matters because addData appends; without it the reload would
                // duplicate every row.
                adapter.clear();
                makeServiceCalls();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches this fragment from the presenter, so replies arriving after the view is gone
        // are dropped instead of touching released widgets.
        presenter.onDestroy();
        super.onDestroyView();
    }

    private void makeServiceCalls() {
        presenter.getAttendancePeriodWise(reportType, programSemesterId, sectionId, subjectMasterID);
    }

    @Override
    public void setAttendanceDateWiseSuccess(List<Object> data) {
        // Results are appended to whatever the adapter already holds; on a swipe reload it was
        // cleared just before the request.
        refreshComplete();
        adapter.addData(data);
    }

    @Override
    public void setAttendanceDateWiseFailure(CharSequence title, CharSequence message) {
        // Only the message is shown; the title argument is not used.
        errorViewNoItemTitleTv.setText(message);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_error);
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
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);
        builder.create().show();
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

    /**
     * Called by the presenter before non-empty results are shown, so an earlier error or empty
     * message does not stay over the list.
     */
    @Override
    public void hideError() {
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * The message resource id is ignored; only the progress bar's visibility changes.
     */
    @Override
    public void showProgressBar(int messageId) {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Called on every result path so the swipe spinner stops whether the load succeeded, failed or
     * found nothing; for the first load nothing sets the spinner running, so this does nothing
     * then.
     */
    private void refreshComplete() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
