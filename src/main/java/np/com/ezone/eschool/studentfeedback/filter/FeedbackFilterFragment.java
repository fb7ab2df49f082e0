/*
 * Builds a feedback filter screen with four linked spinners and a date field, then opens the
 * feedback list with the chosen program semester, student and date. On creation it puts a "select"
 * placeholder in each spinner, registers itself as the listener and asks the presenter for
 * sections and batches. The presenter's callbacks refill the backing lists in place and notify the
 * adapters. Picking a batch loads that batch's program semesters, and picking a program semester
 * loads its students. For Student and Guardian users, each program-semester load also requests the
 * current program semester and section, which are then preselected in spinners two and three.
 */
package np.com.ezone.eschool.studentfeedback.filter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.studentfeedback.list.FeedbackListActivity;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;
import np.com.ezone.eschool.utility.LogManager;
import np.com.ezone.eschool.utility.Utility;

public class FeedbackFilterFragment extends Fragment implements FeedbackFilterView,View.OnClickListener,AdapterView.OnItemSelectedListener{

    private static final String TAG = FeedbackFilterFragment.class.getSimpleName();

    private AppCompatSpinner formOneSpinner, formTwoSpinner, formThreeSpinner, formFourSpinner;
    private AppCompatTextView formSpinnerThreeTv, formSpinnerFourTv;
    private AppCompatEditText feedbackFilterDateEt;
    private AppCompatButton feedbackFilterDateSelectBtn;
    private AppCompatButton feedbackFilterViewBtn;
    private ProgressDialog progressDialog;
    private FeedbackFilterPresenter presenter;
    private EschoolSharedPreferenceManager sharedPreferenceManager;
    /**
     * Today's date, read once in onCreateView; mMonth is the 0-based Calendar month, and the date
     * picker always opens at this date rather than at the last picked one.
     */
    private int mYear, mMonth, mDay;
    private boolean isFromEdit = false;

    /**
     * Single placeholder instance shared by all four lists; every refill clears a list and re-adds
     * this same object first, so index 0 is always "select".
     */
    private TextValue textValue;
    /**
     * Backing lists handed to the adapters; they are changed in place and never reassigned,
     * because the adapters only see updates made to these very objects.
     */
    private List<TextValue> batchValue, programSemesterValue, sectionValue, programStudentValue;
    private TextValueAdapter batchAdapter, programSemesterAdapter, sectionAdapter, programStudentAdapter;
    // Value of the "select" placeholder entry at the top of each spinner
    private static final int MINUS_VALUE = -1111;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_feedback_filter, container, false);

        Log.i(TAG, TAG);

        sharedPreferenceManager = new EschoolSharedPreferenceManager();

        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        formOneSpinner = (AppCompatSpinner) view.findViewById(R.id.formOneSpinner);
        formTwoSpinner = (AppCompatSpinner) view.findViewById(R.id.formTwoSpinner);
        formThreeSpinner = (AppCompatSpinner) view.findViewById(R.id.formThreeSpinner);
        formFourSpinner = (AppCompatSpinner) view.findViewById(R.id.formFourSpinner);
        formSpinnerFourTv = (AppCompatTextView) view.findViewById(R.id.formSpinnerFourTv);
        formSpinnerThreeTv = (AppCompatTextView) view.findViewById(R.id.formSpinnerThreeTv);
        feedbackFilterDateEt = (AppCompatEditText) view.findViewById(R.id.feedbackFilterDateEt);
        // The field starts at today's date; onClick later reads it back as text and converts it
        // for upload.
        feedbackFilterDateEt.setText(dateInString(mDay,mMonth,mYear));

        // Employee users see the fourth spinner for student names, while other users have it
        // hidden. The hidden spinner is still read by onClick for the student value.
        if (sharedPreferenceManager.getCurrentAccessToken().getGroupType().
                equalsIgnoreCase("Employee")){
            formSpinnerThreeTv.setText(R.string.section);
            formSpinnerFourTv.setText(R.string.student_name);
        }
        else {
            formSpinnerFourTv.setVisibility(View.GONE);
            formFourSpinner.setVisibility(View.GONE);
        }
        feedbackFilterDateSelectBtn = (AppCompatButton) view.findViewById(R.id.feedbackFilterDateSelectBtn);
        feedbackFilterViewBtn = (AppCompatButton) view.findViewById(R.id.feedbackFilterViewBtn);

        formSpinnerThreeTv.setText(R.string.section);
        formSpinnerFourTv.setText(R.string.student_name);

        // Placeholder entry whose value MINUS_VALUE lets onItemSelected tell "nothing chosen"
        // apart from a real id.
        textValue = new TextValue();
        textValue.setText(getString(R.string.text_select));
        textValue.setValue(MINUS_VALUE);

        batchValue = new ArrayList<>();
        programSemesterValue = new ArrayList<>();
        sectionValue = new ArrayList<>();
        programStudentValue = new ArrayList<>();

        batchValue.add(textValue);
        programSemesterValue.add(textValue);
        sectionValue.add(textValue);
        programStudentValue.add(textValue);

        // Adapters are built on the application context rather than the hosting activity.
        batchAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), batchValue);
        programSemesterAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), programSemesterValue);
        sectionAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), sectionValue);
        programStudentAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), programStudentValue);
        progressDialog = new ProgressDialog(getActivity());
        formOneSpinner.setAdapter(batchAdapter);
        formTwoSpinner.setAdapter(programSemesterAdapter);
        formThreeSpinner.setAdapter(sectionAdapter);
        formFourSpinner.setAdapter(programStudentAdapter);
        formOneSpinner.setOnItemSelectedListener(this);
        formTwoSpinner.setOnItemSelectedListener(this);
        formThreeSpinner.setOnItemSelectedListener(this);
        formFourSpinner.setOnItemSelectedListener(this);
        feedbackFilterDateSelectBtn.setOnClickListener(this);
        feedbackFilterViewBtn.setOnClickListener(this);

        // Only sections and batches are requested up front; program semesters and students are
        // fetched later, when a selection is made in onItemSelected.
        presenter = new FeedbackFilterPresenterImpl(this, getContext());
        // Both requests run through the same presenter, and the presenter routes each result by
        // its request name, so the order in which they finish does not matter.
        presenter.getSections();
        presenter.getBatch();
        return view;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.feedbackFilterDateSelectBtn){
            DatePickerDialog datePickerDialog;
            datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    feedbackFilterDateEt.setText(dateInString(day, month, year));
                }
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }
        if(view.getId() == R.id.feedbackFilterViewBtn){
            // The date is taken from the text field as displayed, not from mYear/mMonth/mDay, so a
            // pick made in the date picker is what gets sent.
            String feedbackDate = Utility.convertDateToUploadableFormat(feedbackFilterDateEt.getText().toString());
            // Ids are sent as strings; when a spinner still shows the placeholder, the sent value
            // is "-1111".
            String programSemesterId = ""+((TextValue)formTwoSpinner.getSelectedItem()).getValue();
            String studentId = ""+((TextValue)formFourSpinner.getSelectedItem()).getValue();
            LogManager.info(TAG+programSemesterId+","+studentId);
            Intent intent = new Intent(getContext(), FeedbackListActivity.class);
            intent.putExtra("SEMESTERCODE", programSemesterId);
            intent.putExtra("STUDENTNAME", studentId);
            intent.putExtra("FEEDBACKDATE", feedbackDate);
            startActivity(intent);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LogManager.info(parent.toString());
        // The same handler serves all four spinners, so the spinner is told apart by
        // parent.getId() below.
        TextValue textValue = (TextValue) parent.getItemAtPosition(position);
        // A real value on the batch spinner loads that batch's program semesters, and a real value
        // on the program-semester spinner loads its students. Real values on the section and
        // student spinners trigger nothing.
        if (textValue.getValue() != MINUS_VALUE) {

            if (parent.getId() == R.id.formOneSpinner) {
                presenter.getProgramSemester(textValue.getValue());
            } else if (parent.getId() == R.id.formTwoSpinner) {
                presenter.getStudents(textValue.getValue());
            }

        }
        // Choosing the placeholder on any spinner, including section or student, reloads the
        // program-semester list without a batch filter.
        if (textValue.getValue() == MINUS_VALUE) {

            presenter.getProgramSemester();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void setBatchSuccess(List<TextValue> batchValue) {
        // Appends without clearing, so these entries follow the placeholder; getBatch is called
        // only from onCreateView.
        this.batchValue.addAll(batchValue);
        batchAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProgramSemesterSuccess(List<TextValue> programSemesterValue) {

        // Clearing first and re-adding the placeholder means each new batch replaces the old list
        // instead of extending it.
        this.programSemesterValue.clear();
        this.programSemesterValue.add(textValue);
        this.programSemesterValue.addAll(programSemesterValue);
        programSemesterAdapter.notifyDataSetChanged();

        // Exact, case-sensitive comparison, unlike the case-insensitive Employee check in
        // onCreateView; only these two group types get their own program semester and section
        // preselected.
        if (sharedPreferenceManager.getCurrentAccessToken().getGroupType().equals("Student") || sharedPreferenceManager.getCurrentAccessToken().getGroupType().equals("Guardian")) {
            presenter.getCurrentProgramSemesterAndSection();
        }
    }

    @Override
    public void setSections(List<TextValue> sections) {

        this.sectionValue.clear();
        this.sectionValue.add(textValue);
        this.sectionValue.addAll(sections);
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void setStudentNameSuccess(List<TextValue> programStudent) {

        this.programStudentValue.clear();
        this.programStudentValue.add(textValue);
        this.programStudentValue.addAll(programStudent);
        programStudentAdapter.notifyDataSetChanged();

    }

    @Override
    public void setProgramSemesterSection(List<TextValue> programSemSection) {

        // Each entry's text names the field and its value holds the id: "ProgramSemesterID" sets
        // spinner two and "Section" sets spinner three. Entries with any other text are ignored.
        for (TextValue psValue : programSemSection) {
            if (psValue.getText().equals("ProgramSemesterID")) {

                Log.i("PSV", "PSV: " + psValue.getValue());

                // The index is looked up in the list already shown, which was just refilled in
                // setProgramSemesterSuccess before this request was made.
                int psPosition = getIndexByValue(programSemesterValue, psValue.getValue());

                formTwoSpinner.setSelection(psPosition);
            } else if (psValue.getText().equals("Section")) {
                int sPosition = getIndexByValue(sectionValue, psValue.getValue());
                formThreeSpinner.setSelection(sPosition);
                Log.i("PSV", "PSV: " + psValue.getValue());
            }
        }

    }

    /**
     * Linear search that returns the first position whose value matches, or -1 when none does. For
     * example, with [select(-1111), A(7), B(9)] and value 9, it returns 2.
     */
    private int getIndexByValue(List<TextValue> dataList, int value) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getValue() == value) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void showProgressDialog(String message) {
        // One ProgressDialog, created in onCreateView, is reused for every request and only has
        // its message replaced.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void showSuccessFailureDialog(CharSequence message) {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(getContext()).setMessage(message).setPositiveButton(R.string.ok, null).show();
    }

    private String dateInString(int day, int month, int year) {
        // Calendar months run from 0 to 11, so month + 1 is used: day 5 with Calendar month 2
        // gives "05-03-" followed by the year, assuming getDoubleDigit pads to two digits.
        return Utility.getDoubleDigit(day) + "-" + Utility.getDoubleDigit(month + 1) + "-" + year;
    }
}
