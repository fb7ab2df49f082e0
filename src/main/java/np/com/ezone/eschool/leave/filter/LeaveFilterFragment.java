/*
 * Builds the leave filter screen: four spinners for batch, program semester, section and student,
 * plus from and to date fields, and opens LeaveListActivity with the chosen values when the view
 * button is pressed. onCreateView finds the views and puts a shared "select" placeholder, whose
 * value is MINUS_VALUE, at the head of each spinner list. It then attaches adapters and listeners
 * and asks the presenter for batches and sections. Presenter callbacks refill the backing lists
 * and notify the adapters. Spinner selections drive the next lookup: a batch loads program
 * semesters, and a program semester loads students.
 */
package np.com.ezone.eschool.leave.filter;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.leave.detail.LeaveListActivity;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;
import np.com.ezone.eschool.utility.LogManager;
import np.com.ezone.eschool.utility.Utility;

public class LeaveFilterFragment extends Fragment implements LeaveFilterView, View.OnClickListener,AdapterView.OnItemSelectedListener {
    private static final String TAG = "LeaveFilterFragment";
    private LinearLayout leaveSelectionFormLl;
    private AppCompatTextView formSpinnerThreeTv;
    private AppCompatTextView formSpinnerFourTv;
    private AppCompatSpinner formOneSpinner;
    private AppCompatSpinner formTwoSpinner;
    private AppCompatSpinner formThreeSpinner;
    private AppCompatSpinner formFourSpinner;
    private List<TextValue> batchValue;
    private List<TextValue> programSemesterValue;
    private List<TextValue> programStudentValue;
    private List<TextValue> sectionValue;
    private TextValue textValue;
    private TextValueAdapter batchAdapter;
    private TextValueAdapter programSemesterAdapter;
    private TextValueAdapter sectionAdapter;
    private TextValueAdapter programStudentAdapter;
    private LeaveFilterPresenter presenter;
    private EschoolSharedPreferenceManager sharedPreferenceManager;
    private ProgressDialog progressDialog;
    private AppCompatEditText leaveFilterFromDateEt, leaveFilterToDateEt;
    private int mYear, mMonth, mDay;
    private AppCompatButton leaveFilterFromDateSelectBtn, leaveFilterToDateSelectBtn, leaveFilterViewBtn;
    /**
     * Value of the placeholder entry at the head of each spinner list; onItemSelected compares
     * against it to tell "nothing chosen" from a real item.
     */
    private static final int MINUS_VALUE = -1111;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        // The order of the steps below matters: views must be found before dates and labels are
        // set, lists must exist before adapters wrap them, and adapters must be set before
        // presenter results arrive.
        final View filterView = inflater.inflate(R.layout.fragment_leave_filter, container, false);
        sharedPreferenceManager = new EschoolSharedPreferenceManager();
        // mYear, mMonth and mDay must be filled before setToCurrentDate and the date pickers read
        // them.
        initializeCurrentMonthAndYear();
        initializeComponents(filterView);
        setToCurrentDate();
        initializeLeaveSelectionForm();
        initializeButtons(filterView);
        setFormLabels();
        // Creates the same list objects that the set* callbacks later mutate, so these lists must
        // not be replaced after the adapters are built.
        initializeModels();
        initializeAdapters();
        setAdapterToSpinner();
        initProgressDialog();
        initializeSectionAndSemesterCodeSpinnerListener();
        leaveFilterViewBtn.setOnClickListener(this);
        leaveFilterFromDateSelectBtn.setOnClickListener(this);
        leaveFilterToDateSelectBtn.setOnClickListener(this);
        // The presenter must exist before the getBatch and getSections calls just below and before
        // onItemSelected forwards any spinner choice to it.
        initializePresenter();
        presenter.getBatch();
        presenter.getSections();
        return filterView;
    }

    private void initializeLeaveSelectionForm() {
        // With no access token, the form keeps whatever visibility the layout declares, and only a
        // log line is written.
        if (sharedPreferenceManager.getCurrentAccessToken() != null) {
            // An Employee group type shows the spinners; any other group type hides them, leaving
            // only the date fields and buttons.
            if (sharedPreferenceManager.getCurrentAccessToken().getGroupType().equalsIgnoreCase("Employee")) {
                leaveSelectionFormLl.setVisibility(View.VISIBLE);
            } else {
                leaveSelectionFormLl.setVisibility(View.GONE);
            }
        } else {
            LogManager.info("Access Token Null in LeaveFilterFragment");
        }
    }

    private void initializeCurrentMonthAndYear() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        // Calendar.MONTH is zero-based, with January as 0, so dateInString adds one when
        // formatting.
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    private void initializeComponents(final View filterView) {
        leaveSelectionFormLl = (LinearLayout) filterView.findViewById(R.id.leaveSelectionFormLl);
        formOneSpinner = (AppCompatSpinner) filterView.findViewById(R.id.formOneSpinner);
        formTwoSpinner = (AppCompatSpinner) filterView.findViewById(R.id.formTwoSpinner);
        formThreeSpinner = (AppCompatSpinner) filterView.findViewById(R.id.formThreeSpinner);
        formFourSpinner = (AppCompatSpinner) filterView.findViewById(R.id.formFourSpinner);
        formSpinnerThreeTv = (AppCompatTextView) filterView.findViewById(R.id.formSpinnerThreeTv);
        formSpinnerFourTv = (AppCompatTextView) filterView.findViewById(R.id.formSpinnerFourTv);
        leaveFilterFromDateEt = (AppCompatEditText) filterView.findViewById(R.id.leaveFilterFromDateEt);
        leaveFilterToDateEt = (AppCompatEditText) filterView.findViewById(R.id.leaveFilterToDateEt);
    }

    private void initializeButtons(final View filterView) {
        leaveFilterFromDateSelectBtn = (AppCompatButton) filterView.findViewById(R.id.leaveFilterFromDateSelectBtn);
        leaveFilterToDateSelectBtn = (AppCompatButton) filterView.findViewById(R.id.leaveFilterToDateSelectBtn);
        leaveFilterViewBtn = (AppCompatButton) filterView.findViewById(R.id.leaveFilterViewBtn);
    }

    /**
     * Both bounds start at today's date until the user picks others.
     */
    private void setToCurrentDate() {
        leaveFilterFromDateEt.setText(dateInString(mDay, mMonth, mYear));
        leaveFilterToDateEt.setText(dateInString(mDay, mMonth, mYear));
    }

    private void setFormLabels() {
        formSpinnerThreeTv.setText(R.string.section);
        formSpinnerFourTv.setText(R.string.student_name);
    }

    private void initializeModels() {
        // One TextValue instance is shared as the first entry of all four lists, and the set*
        // callbacks re-add this same object after clearing a list.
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
    }

    private void initializeAdapters() {
        batchAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), batchValue);
        programSemesterAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), programSemesterValue);
        sectionAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), sectionValue);
        programStudentAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), programStudentValue);
    }

    private void setAdapterToSpinner() {
        formOneSpinner.setAdapter(batchAdapter);
        formTwoSpinner.setAdapter(programSemesterAdapter);
        formThreeSpinner.setAdapter(sectionAdapter);
        formFourSpinner.setAdapter(programStudentAdapter);
    }

    private void initProgressDialog() {
        // Created once and reused: showProgressDialog only changes its message and shows it, and
        // hideProgressDialog dismisses it.
        progressDialog = new ProgressDialog(getActivity());
    }

    private void initializePresenter() {
        presenter = new LeaveFilterPresenterImpl(this, getActivity());
    }


    @Override
    public void onClick(final View view) {
        // Both pickers open at the date captured in onCreateView, not at the date already shown in
        // the field.
        if (view.getId() == R.id.leaveFilterFromDateSelectBtn) {
            new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(final DatePicker datePicker, final int year, final int month, final int day) {
                    // The picker reports a zero-based month, which dateInString shifts to the
                    // human month number.
                    final String date = dateInString(day, month, year);
                    leaveFilterFromDateEt.setText(date);
                }
            }, mYear, mMonth, mDay).show();
        }

        if (view.getId() == R.id.leaveFilterToDateSelectBtn) {
            new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(final DatePicker datePicker, final int year, final int month, final int day) {
                    final String date = dateInString(day, month, year);
                    leaveFilterToDateEt.setText(date);
                }
            }, mYear, mMonth, mDay).show();
        }

        if (view.getId() == R.id.leaveFilterViewBtn) {
            // The displayed day-month-year text is passed through
            // Utility.convertDateToUploadableFormat before it is sent on.
            final String fromDate = Utility.convertDateToUploadableFormat(leaveFilterFromDateEt.getText().toString());
            final String toDate = Utility.convertDateToUploadableFormat(leaveFilterToDateEt.getText().toString());
            // Values are sent as strings; if the placeholder is still selected, this becomes
            // "-1111".
            final String programSemester = "" + ((TextValue) formTwoSpinner.getSelectedItem()).getValue();
            final String student = "" + ((TextValue) formFourSpinner.getSelectedItem()).getValue();
            LogManager.info(TAG + programSemester + "," + student);
            final Intent viewLeaveList = new Intent(getContext(), LeaveListActivity.class);
            // STUDENTNAME carries the selected student's value, not its display text. The section
            // spinner's choice is not put into the intent.
            viewLeaveList.putExtra("SEMESTERCODE", programSemester);
            viewLeaveList.putExtra("STUDENTNAME", student);
            viewLeaveList.putExtra("FROMDATE", fromDate);
            viewLeaveList.putExtra("TODATE", toDate);
            startActivity(viewLeaveList);
        }
    }

    @Override
    public void setBatchSuccess(final List<TextValue> batches) {
        // Appends after the placeholder without clearing, unlike the other setters; in this
        // fragment, getBatch is requested only from onCreateView.
        batchValue.addAll(batches);
        batchAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProgramSemesterSuccess(final List<TextValue> semesters) {
        // Clearing and then re-adding the placeholder keeps position 0 as the "select" entry and
        // drops semesters left from a previously chosen batch.
        programSemesterValue.clear();
        programSemesterValue.add(textValue);
        programSemesterValue.addAll(semesters);
        programSemesterAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSections(final List<TextValue> sections) {
        // Same clear, placeholder, addAll pattern as the semester list, so the section spinner
        // always starts with "select".
        sectionValue.clear();
        sectionValue.add(textValue);
        sectionValue.addAll(sections);
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void setStudentNameSuccess(final List<TextValue> students) {
        // Replaces students from an earlier program semester; position 0 stays the placeholder.
        programStudentValue.clear();
        programStudentValue.add(textValue);
        programStudentValue.addAll(students);
        programStudentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSuccessFailureDialog(final CharSequence message) {
        // The OK button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(getContext()).setMessage(message).setPositiveButton(R.string.ok, null).show();
    }

    @Override
    public void showProgressDialog(final String message) {
        progressDialog.setMessage(message);
        progressDialog.show();

    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {
        LogManager.info(adapterView.toString());
        // Every list entry is a TextValue, since all four adapters are built from TextValue lists.
        final TextValue value = (TextValue) adapterView.getItemAtPosition(i);
        if (value.getValue() != MINUS_VALUE) {
            if (adapterView.getId() == R.id.formOneSpinner) {
                presenter.getProgramSemester(value.getValue());
            } else if (adapterView.getId() == R.id.formTwoSpinner) {
                presenter.getStudents(value.getValue());
            }
        }
        // Only the batch spinner reacts to its placeholder; a placeholder in the semester spinner
        // does not clear the student list.
        if (value.getValue() == MINUS_VALUE && adapterView.getId() == R.id.formOneSpinner) {
            presenter.getProgramSemester();
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {

    }

    /**
     * All four spinners share this fragment as their listener, and onItemSelected tells them apart
     * by view id.
     */
    private void initializeSectionAndSemesterCodeSpinnerListener() {
        formOneSpinner.setOnItemSelectedListener(this);
        formTwoSpinner.setOnItemSelectedListener(this);
        formThreeSpinner.setOnItemSelectedListener(this);
        formFourSpinner.setOnItemSelectedListener(this);
    }

    private String dateInString(final int day, final int month, final int year) {
        // The month is incremented because Calendar and DatePicker months start at 0, so month
        // index 2 prints as 3 after Utility.getDoubleDigit.
        return Utility.getDoubleDigit(day) + "-" + Utility.getDoubleDigit(month + 1) + "-" + year;
    }


}
