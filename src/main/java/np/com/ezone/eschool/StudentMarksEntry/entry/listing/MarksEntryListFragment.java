/*
 * Shows the student marks for the program semester, section, assessment and subject in its
 * arguments, and posts the edited marks back. onCreateView sets up the list and the presenter,
 * then starts the fetch with those ids plus the sort order. Results and errors return through the
 * view methods. The save button packs the same ids with the adapter's returned marks and leaves
 * out the sort order.
 */
package np.com.ezone.eschool.StudentMarksEntry.entry.listing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.StudentMarksEntry.entry.MarksEntryAdapter;
import np.com.ezone.eschool.model.SaveStudentMarks;
import np.com.ezone.eschool.model.StudentMarks;

// the students of the chosen class with their marks, saved together
public class MarksEntryListFragment extends Fragment implements MarksEntryListView {

    private MarksEntryListPresenter presenter;
    private MarksEntryAdapter adapter;
    private ProgressBar mProgressBar;
    /**
     * Arguments from the launching activity; they must hold the int keys read below, and getInt
     * yields 0 for any key that is absent.
     */
    private Bundle args;

    public MarksEntryListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_marks_entry_list, container, false);
        args = getArguments();
        RecyclerView generalRv = (RecyclerView) rootView.findViewById(R.id.generalRv);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        generalRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MarksEntryAdapter(getContext());
        generalRv.setAdapter(adapter);
        presenter = new MarksEntryListPresenterImpl(this);
        presenter.getStudentMarks(args.getInt("PROGRAM_SEMESTER_ID"), args.getInt("SECTION_ID"), args.getInt("ASSESSMENT_ID"),
                args.getInt("SUBJECT_ID"), args.getInt("SORTBY_ID"));
        rootView.findViewById(R.id.marksEntrySaveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh on each press, so it takes whatever list the adapter returns at that
                // moment.
                SaveStudentMarks marks = new SaveStudentMarks();
                marks.setProgramSemesterID(args.getInt("PROGRAM_SEMESTER_ID"));
                marks.setSectionID(args.getInt("SECTION_ID"));
                marks.setAssessmentID(args.getInt("ASSESSMENT_ID"));
                marks.setSubjectID(args.getInt("SUBJECT_ID"));
                marks.setMarks(adapter.getStudentReturnList());
                presenter.saveStudentMarks(marks);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter so that replies arriving after the view is gone are dropped.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void setStudentMarks(List<StudentMarks> studentMarks) {
        // Replaces the rows rather than appending, so a repeated fetch never doubles them.
        adapter.clear();
        adapter.addData(studentMarks);
    }

    @Override
    public void showError(CharSequence message) {
        // Errors and save results share one dialog with an OK button.
        showSuccessFailureDialog(message);
    }

    @Override
    public void showSuccessFailureDialog(CharSequence message) {
        new AlertDialog.Builder(getContext()).setMessage(message).setPositiveButton(R.string.ok, null).show();
    }

    @Override
    public void showProgressBar(int message) {
        // The message id is ignored; only the bar is shown.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }
}
