/*
 * Builds a form of six spinners (program semester, section, grading period, assessment, subject
 * and sort order) and opens the marks list for the chosen ids. On creation it puts one shared
 * "select" placeholder, valued MINUS_VALUE, at the head of five of the lists, attaches adapters
 * and asks the presenter for program semesters. Choosing a program semester requests its grading
 * periods, subjects and sections, and choosing a grading period requests its assessments. Each
 * presenter callback refills one list in place and notifies its adapter. The Show button refuses
 * to continue while a required spinner still holds the placeholder; otherwise it sends every id to
 * MarksEntryListActivity in a bundle.
 */
package np.com.ezone.eschool.StudentMarksEntry.entry;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.StudentMarksEntry.entry.listing.MarksEntryListActivity;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;

public class MarksEntryFromFragment extends Fragment implements MarksEntryView, AdapterView.OnItemSelectedListener, View.OnClickListener{

    // Value of the "select" placeholder entry in each spinner
    private static final int MINUS_VALUE = -1111;
    /**
     * Lists handed to the spinner adapters; the set* callbacks and refresh* helpers change them in
     * place (clear, add) and then call notifyDataSetChanged on the matching adapter.
     */
    private List<TextValue> programSemesterValue, gradingPeriodValue, assessmentValue, subjectValue,sectionValue,sortByValue;
    private TextValueAdapter programSemesterAdapter, gradingPeriodAdapter, assessmentAdapter, subjectAdapter,sectionAdapter,sortByAdapter;
    private ProgressDialog progressDialog;
    private MarksEntryPresenter presenter;
    private AppCompatSpinner formAssessmentSpinner;
    private AppCompatSpinner formGradingPeriodSpinner;
    private AppCompatSpinner formProgramSemSpinner;
    private AppCompatSpinner formSectionSpinner;
    private AppCompatSpinner formSubjectSpinner;
    private AppCompatSpinner formSortBySpinner;

    private AppCompatTextView formSpinnerAssessmentTv;
    private  AppCompatTextView formSpinnerGradingPeriodTv;
    private  AppCompatTextView formSpinnerSectionTv;
    private  AppCompatTextView formSpinnerProgramSemTv;
    private  AppCompatTextView formSpinnerSubjectTv;
    private AppCompatTextView formSpinnerSortByTV;
    private AppCompatButton marksEntryShowButton;
    private View formLLThree;
    private View formSixLayout;

    /**
     * The single placeholder instance placed at index 0 of five lists; its MINUS_VALUE is what
     * onClick and onItemSelected test to mean "nothing chosen".
     */
    private TextValue textValue;
    /**
     * Reused as a scratch reference while the three fixed sort options are built.
     */
    private TextValue sortByTextValue;

    private EschoolSharedPreferenceManager preferenceManager;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View rootView = inflater.inflate(R.layout.fragment_marks_entry,container,false);
        formLLThree=rootView.findViewById(R.id.formLLThree);
        formLLThree.setVisibility(View.VISIBLE);
        formSixLayout= rootView.findViewById(R.id.formSixLayout);
        formSixLayout.setVisibility(View.VISIBLE);
        marksEntryShowButton=(AppCompatButton)rootView.findViewById(R.id.marksEntryShowButton);
        marksEntryShowButton.setOnClickListener(this);

        // The layout ids are generic (formOne to formSix); onItemSelected dispatches on
        // formOneSpinner and formThreeSpinner, so this mapping must stay in step with it.
        formProgramSemSpinner = (AppCompatSpinner) rootView.findViewById(R.id.formOneSpinner);
        formSectionSpinner = (AppCompatSpinner) rootView.findViewById(R.id.formTwoSpinner);
        formGradingPeriodSpinner = (AppCompatSpinner) rootView.findViewById(R.id.formThreeSpinner);
        formAssessmentSpinner = (AppCompatSpinner) rootView.findViewById(R.id.formFourSpinner);
        formSubjectSpinner = (AppCompatSpinner) rootView.findViewById(R.id.formFiveSpinner);
        formSortBySpinner = (AppCompatSpinner) rootView.findViewById(R.id.formSixSpinner);

        formProgramSemSpinner.setVisibility(View.VISIBLE);
        formSectionSpinner.setVisibility(View.VISIBLE);
        formGradingPeriodSpinner.setVisibility(View.VISIBLE);
        formAssessmentSpinner.setVisibility(View.VISIBLE);
        formSubjectSpinner.setVisibility(View.VISIBLE);
        formSortBySpinner.setVisibility(View.VISIBLE);

        formSpinnerProgramSemTv=(AppCompatTextView)rootView.findViewById(R.id.formSpinnerOneTv);
        formSpinnerSectionTv=(AppCompatTextView)rootView.findViewById(R.id.formSpinnerTwoTv);
        formSpinnerGradingPeriodTv=(AppCompatTextView)rootView.findViewById(R.id.formSpinnerThreeTv);
        formSpinnerAssessmentTv=(AppCompatTextView)rootView.findViewById(R.id.formSpinnerFourTv);
        formSpinnerSubjectTv=(AppCompatTextView)rootView.findViewById(R.id.formSpinnerFiveTv);
        formSpinnerSortByTV=(AppCompatTextView)rootView.findViewById(R.id.formSpinnerSixTv);

        formSpinnerProgramSemTv.setText("Program Sem");
        formSpinnerSectionTv.setText("Section");
        formSpinnerGradingPeriodTv.setText("Grading Period");
        formSpinnerAssessmentTv.setText("Assessment");
        formSpinnerSubjectTv.setText("Subject");
        formSpinnerSortByTV.setText("Sort By");

        formSpinnerProgramSemTv.setVisibility(View.VISIBLE);
        formSpinnerSectionTv.setVisibility(View.VISIBLE);
        formSpinnerGradingPeriodTv.setVisibility(View.VISIBLE);
        formSpinnerAssessmentTv.setVisibility(View.VISIBLE);
        formSpinnerSubjectTv.setVisibility(View.VISIBLE);
        formSpinnerSortByTV.setVisibility(View.VISIBLE);

        // Built once and shared, so every list's first entry is the same object with value
        // MINUS_VALUE.
        textValue = new TextValue();
        textValue.setText(getString(R.string.text_select));
        textValue.setValue(MINUS_VALUE);

        progressDialog = new ProgressDialog(getActivity());
        programSemesterValue = new ArrayList<>();
        sectionValue = new ArrayList<>();
        gradingPeriodValue = new ArrayList<>();
        assessmentValue = new ArrayList<>();
        subjectValue = new ArrayList<>();
        sortByValue = new ArrayList<>();

        // The sort-by list gets no placeholder, so it always holds a real choice and onClick does
        // not validate it.
        programSemesterValue.add(textValue);
        sectionValue.add(textValue);
        gradingPeriodValue.add(textValue);
        assessmentValue.add(textValue);
        subjectValue.add(textValue);

        // Three fixed options valued 1, 2 and 3; the chosen value is sent unchanged as SORTBY_ID.
        sortByTextValue = new TextValue();
        sortByTextValue.setText("Student Name");
        sortByTextValue.setValue(1);
        sortByValue.add(sortByTextValue);
        sortByTextValue = new TextValue();
        sortByTextValue.setText("School Student ID");
        sortByTextValue.setValue(2);
        sortByValue.add(sortByTextValue);
        sortByTextValue=new TextValue();
        sortByTextValue.setText("CRN");
        sortByTextValue.setValue(3);
        sortByValue.add(sortByTextValue);


        programSemesterAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), programSemesterValue);
        sectionAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(),sectionValue);
        gradingPeriodAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), gradingPeriodValue);
        assessmentAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), assessmentValue);
        subjectAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), subjectValue);
        sortByAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), sortByValue);

        formProgramSemSpinner.setAdapter(programSemesterAdapter);
        formSectionSpinner.setAdapter(sectionAdapter);
        formGradingPeriodSpinner.setAdapter(gradingPeriodAdapter);
        formAssessmentSpinner.setAdapter(assessmentAdapter);
        formSubjectSpinner.setAdapter(subjectAdapter);
        formSortBySpinner.setAdapter(sortByAdapter);

        // Only the five data spinners get this listener; the sort-by choice is read only when the
        // button is clicked.
        formProgramSemSpinner.setOnItemSelectedListener(this);
        formSectionSpinner.setOnItemSelectedListener(this);
        formGradingPeriodSpinner.setOnItemSelectedListener(this);
        formAssessmentSpinner.setOnItemSelectedListener(this);
        formSubjectSpinner.setOnItemSelectedListener(this);

        // The presenter reports back through this fragment as its view; the first fetch starts
        // here and its result arrives in setProgramSemesterSuccess.
        presenter = new MarksEntryPresenterImpl(getContext(), this);
        presenter.getProgramSemester();

        return rootView;
    }


    @Override
    public void setProgramSemesterSuccess(List<TextValue> programSemesterTextValue) {
        // Clearing and re-adding the placeholder keeps "select" at index 0; for example, a server
        // list of 3 semesters leaves the spinner with 4 entries.
        programSemesterValue.clear();
        programSemesterValue.add(textValue);
        programSemesterValue.addAll(programSemesterTextValue);
        programSemesterAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.marksEntryShowButton) {
            Bundle bundle = new Bundle();
            // Each id comes from the selected TextValue; a spinner left untouched sits on the
            // placeholder and yields MINUS_VALUE.
            int programSem = ((TextValue) formProgramSemSpinner.getSelectedItem()).getValue();
            int section = ((TextValue) formSectionSpinner.getSelectedItem()).getValue();
            int gradingPeriod = ((TextValue) formGradingPeriodSpinner.getSelectedItem()).getValue();
            int assessment = ((TextValue) formAssessmentSpinner.getSelectedItem()).getValue();
            int subject = ((TextValue) formSubjectSpinner.getSelectedItem()).getValue();
            int sortBy = ((TextValue) formSortBySpinner.getSelectedItem()).getValue();
            // Checks run in form order and stop at the first miss, so only one message shows; with
            // a semester chosen but section and subject unset, the user sees just "Select
            // Section".
            if(programSem==MINUS_VALUE){
                showSuccessFailureDialog("Select Program Semester");
            }
            else if (section==MINUS_VALUE) {
                showSuccessFailureDialog("Select Section");
            }
            else if (gradingPeriod==MINUS_VALUE) {
                showSuccessFailureDialog("Select Grading Period");
            }
            else if (assessment==MINUS_VALUE) {
                showSuccessFailureDialog("Select Assessment");
            }
            else if (subject==MINUS_VALUE) {
                showSuccessFailureDialog("Select Subject");
            }
            else {
                // The ids travel inside a nested bundle stored under the extra key "BUNDLE", not
                // as top-level intent extras.
                bundle.putInt("PROGRAM_SEMESTER_ID",programSem);
                bundle.putInt("SECTION_ID",section);
                bundle.putInt("GRADING_PERIOD_ID",gradingPeriod);
                bundle.putInt("ASSESSMENT_ID",assessment);
                bundle.putInt("SUBJECT_ID",subject);
                bundle.putInt("SORTBY_ID",sortBy);
                Intent intent=new Intent(getActivity(),MarksEntryListActivity.class);
                intent.putExtra("BUNDLE",bundle);
                startActivity(intent);
            }

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.formOneSpinner) {
            TextValue programSemester = (TextValue) parent.getItemAtPosition(position);
            // Returning to the placeholder empties the assessment, grading period and subject
            // lists back to the placeholder alone.
            if (programSemester.getValue() == MINUS_VALUE) {
                resetSpinner();
            } else {
                // Three independent requests; their results may come back in any order, and each
                // refills only its own list.
                presenter.getGradingPeriod(programSemester.getValue());
                presenter.getSubject(programSemester.getValue());
                presenter.getSections(programSemester.getValue());
            }
        }

        // A separate if rather than else-if, but the ids differ, so at most one branch runs per
        // event.
        if (parent.getId()== R.id.formThreeSpinner) {
            TextValue gradingPeriod = (TextValue) parent.getItemAtPosition(position);
            // Clearing the grading period only affects assessments, the one list that depends on
            // it.
            if (gradingPeriod.getValue() == MINUS_VALUE) {
                refreshAssessmentSpinner();
            }
            else{
                presenter.getAssessment(gradingPeriod.getValue());
            }
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void resetSpinner() {
        refreshAssessmentSpinner();
        refreshGradingPeriodSpinner();
        refreshSubjectSpinner();
    }


    /**
     * Each refresh leaves exactly one entry, the placeholder, so the spinner still has something
     * selected and reads as MINUS_VALUE.
     */
    private void refreshAssessmentSpinner() {
        assessmentValue.clear();
        assessmentValue.add(textValue);
        assessmentAdapter.notifyDataSetChanged();
    }

    private void refreshGradingPeriodSpinner() {
        gradingPeriodValue.clear();
        gradingPeriodValue.add(textValue);
        gradingPeriodAdapter.notifyDataSetChanged();
    }

    private void refreshSubjectSpinner() {
        subjectValue.clear();
        subjectValue.add(textValue);
        subjectAdapter.notifyDataSetChanged();
    }

    /**
     * Same refill pattern as setProgramSemesterSuccess: placeholder first, then the server
     * entries.
     */
    @Override
    public void setSections(List<TextValue> sectionTextValue) {
        sectionValue.clear();
        sectionValue.add(textValue);
        sectionValue.addAll(sectionTextValue);
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void setGradingPeriod(List<TextValue> gradingPeriodTextValue) {
        gradingPeriodValue.clear();
        gradingPeriodValue.add(textValue);
        gradingPeriodValue.addAll(gradingPeriodTextValue);
        gradingPeriodAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAssessment(List<TextValue> assessmentTextValue) {
        assessmentValue.clear();
        assessmentValue.add(textValue);
        assessmentValue.addAll(assessmentTextValue);
        assessmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSubject(List<TextValue> subjectTextValue) {
        subjectValue.clear();
        subjectValue.add(textValue);
        subjectValue.addAll(subjectTextValue);
        subjectAdapter.notifyDataSetChanged();
    }

    /**
     * Used both for form validation messages and for presenter failures; the OK button has no
     * listener, so pressing it just dismisses the dialog.
     */
    @Override
    public void showSuccessFailureDialog(CharSequence message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);
        builder.create();
        builder.show();
    }

    /**
     * The progress hooks the presenter calls have empty bodies here, so loading shows nothing on
     * screen.
     */
    @Override
    public void showProgressDialog(String message) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressBar(int id) {

    }

    @Override
    public void hideProgressBar() {

    }
}
