/*
 * Collects the choices for a college attendance report and hands them to the host activity. The
 * class and section lists load when the view is made. Picking a class loads its program semesters,
 * and picking a program semester loads its subjects and periods; each list clears the lists that
 * depend on it. Every list starts with a shared select placeholder whose value is MINUS_VALUE,
 * which marks it as not chosen. The show button checks the four required choices, builds the
 * Bundle and calls displayReport on the AttendanceActivity.
 */
package np.com.ezone.eschool.attendance.report;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.attendance.AttendanceActivity;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.utility.Utility;

// the college report form: class, program/semester, section, subject and period, the dates and the report
public class AttendanceReportFormFragment extends Fragment implements AttendanceReportView, AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * The value of the placeholder; any real item with this value would also count as not chosen.
     */
    private static final int MINUS_VALUE = 0;
    private AttendanceReportPresenter presenter;
    private AppCompatSpinner classSpinner, programSemesterSpinner, sectionSpinner, subjectSpinner, periodSpinner, reportTypeSpinner;
    /**
     * Each list is the data handed to the adapter built on it, and it keeps the placeholder at
     * index 0.
     */
    private List<TextValue> classValue = new ArrayList<>(), programSemesterValue = new ArrayList<>(), sectionValue = new ArrayList<>(),
            subjectValue = new ArrayList<>(), periodValue = new ArrayList<>();
    private TextValueAdapter classAdapter, programSemesterAdapter, sectionAdapter, subjectAdapter, periodAdapter;
    private AppCompatEditText attendanceFromDateEt, attendanceToDateEt;
    private CheckBox attendanceReportIgnoreDateCb;
    /**
     * One placeholder object, shared by every list.
     */
    private TextValue textValue;
    /**
     * One dialog, reused for every progress message.
     */
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_reports_from_school, container, false);
        textValue = new TextValue();
        textValue.setText(getString(R.string.text_select));
        // Set before the adapters are built, because adapter() puts this object into each list.
        textValue.setValue(MINUS_VALUE);
        classSpinner = (AppCompatSpinner) view.findViewById(R.id.formOneSpinner);
        programSemesterSpinner = (AppCompatSpinner) view.findViewById(R.id.formTwoSpinner);
        sectionSpinner = (AppCompatSpinner) view.findViewById(R.id.formThreeSpinner);
        subjectSpinner = (AppCompatSpinner) view.findViewById(R.id.formFourSpinner);
        periodSpinner = (AppCompatSpinner) view.findViewById(R.id.formFiveSpinner);
        reportTypeSpinner = (AppCompatSpinner) view.findViewById(R.id.attendanceReportTypeSpinner);
        classAdapter = adapter(classSpinner, classValue);
        programSemesterAdapter = adapter(programSemesterSpinner, programSemesterValue);
        sectionAdapter = adapter(sectionSpinner, sectionValue);
        subjectAdapter = adapter(subjectSpinner, subjectValue);
        periodAdapter = adapter(periodSpinner, periodValue);
        // The period spinner is made visible in code; the lines below relabel only slots one,
        // three, four and five.
        periodSpinner.setVisibility(View.VISIBLE);
        reportTypeSpinner.setAdapter(ArrayAdapter.createFromResource(getContext(), R.array.attendance_report_types, android.R.layout.simple_spinner_dropdown_item));
        ((AppCompatTextView) view.findViewById(R.id.formSpinnerOneTv)).setText(R.string.class_name);
        ((AppCompatTextView) view.findViewById(R.id.formSpinnerThreeTv)).setText(R.string.section);
        ((AppCompatTextView) view.findViewById(R.id.formSpinnerFourTv)).setText(R.string.subject);
        ((AppCompatTextView) view.findViewById(R.id.formSpinnerFiveTv)).setText(R.string.period);
        // Only these two spinners drive loads; the section, subject and period choices are only
        // read when the report is shown.
        classSpinner.setOnItemSelectedListener(this);
        programSemesterSpinner.setOnItemSelectedListener(this);
        attendanceFromDateEt = (AppCompatEditText) view.findViewById(R.id.attendanceFromDateEt);
        attendanceToDateEt = (AppCompatEditText) view.findViewById(R.id.attendanceToDateEt);
        Calendar today = Calendar.getInstance();
        // Both dates start at today, in the month-day-year text that showReport converts later.
        attendanceFromDateEt.setText(dateInString(today));
        attendanceToDateEt.setText(dateInString(today));
        attendanceReportIgnoreDateCb = (CheckBox) view.findViewById(R.id.attendanceReportIgnoreDateCb);
        view.findViewById(R.id.attendanceFromDateSelectBtn).setOnClickListener(this);
        view.findViewById(R.id.attendanceToDateSelectBtn).setOnClickListener(this);
        view.findViewById(R.id.attendanceShowBtn).setOnClickListener(this);
        progressDialog = new ProgressDialog(getActivity());
        presenter = new AttendanceReportPresenterImpl(getContext(), this);
        // Classes and sections need no earlier choice, so both load at once.
        presenter.getClasses();
        presenter.getSections();
        return view;
    }

    private TextValueAdapter adapter(AppCompatSpinner spinner, List<TextValue> values) {
        // The placeholder goes first, so position 0 of every spinner is the entry that means not
        // chosen.
        values.add(textValue);
        TextValueAdapter adapter = new TextValueAdapter(App.getInstance().getApplicationContext(), values);
        spinner.setAdapter(adapter);
        return adapter;
    }

    private String dateInString(Calendar date) {
        // Calendar months count from 0, so January is 0 and is written as 1; the parts go month,
        // day, year.
        return Utility.getDoubleDigit(date.get(Calendar.MONTH) + 1) + "-" + Utility.getDoubleDigit(date.get(Calendar.DAY_OF_MONTH)) + "-" + date.get(Calendar.YEAR);
    }

    @Override
    public void onDestroyView() {
        // Tells the presenter the view is gone before the base teardown.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.attendanceShowBtn) {
            showReport();
            return;
        }
        // Any click that is not from the show or from-date button is treated as the to-date
        // button; only these three buttons are registered.
        final AppCompatEditText dateEt = v.getId() == R.id.attendanceFromDateSelectBtn ? attendanceFromDateEt : attendanceToDateEt;
        Calendar today = Calendar.getInstance();
        // The picker opens on today, not on the field's current date.
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar date = Calendar.getInstance();
                // DatePicker months count from 0, as Calendar's do, so set and dateInString agree.
                date.set(year, month, dayOfMonth);
                dateEt.setText(dateInString(date));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showReport() {
        int classId = ((TextValue) classSpinner.getSelectedItem()).getValue();
        int programSemesterId = ((TextValue) programSemesterSpinner.getSelectedItem()).getValue();
        int sectionId = ((TextValue) sectionSpinner.getSelectedItem()).getValue();
        int subjectId = ((TextValue) subjectSpinner.getSelectedItem()).getValue();
        String reportName = (String) reportTypeSpinner.getSelectedItem();
        // Hour Wise and Period Wise reports send no dates; the names are matched without regard to
        // case.
        boolean byPeriod = reportName.equalsIgnoreCase("Hour Wise") || reportName.equalsIgnoreCase("Period Wise");
        // Reports the first list not chosen, in the order class, program semester, section,
        // subject. For example, with a class chosen and the program semester still at 0, the
        // message is select_program_semester. The period is not required.
        int missing = classId == MINUS_VALUE ? R.string.select_class : programSemesterId == MINUS_VALUE ? R.string.select_program_semester
                : sectionId == MINUS_VALUE ? R.string.select_section : subjectId == MINUS_VALUE ? R.string.select_subject : 0;
        if (missing != 0) {
            showSuccessFailureDialog(getString(missing));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("CLASS_ID", classId);
        bundle.putInt("PROGRAM_SEMESTER_ID", programSemesterId);
        bundle.putInt("SECTION_ID", sectionId);
        bundle.putInt("SUBJECT_MASTER_ID", subjectId);
        // Checking ignore date sends null dates for every report type.
        boolean noDates = byPeriod || attendanceReportIgnoreDateCb.isChecked();
        // The field text is converted to the upload format only when dates are sent.
        bundle.putString("DATE_FROM", noDates ? null : Utility.convertMMddyyyyToUploadableFormat(attendanceFromDateEt.getText().toString().trim()));
        bundle.putString("DATE_TO", noDates ? null : Utility.convertMMddyyyyToUploadableFormat(attendanceToDateEt.getText().toString().trim()));
        // The name is the spinner's own text, which displayReport matches exactly to pick the
        // report fragment; the host must be AttendanceActivity for the cast that follows.
        bundle.putString("REPORT", reportName);
        ((AttendanceActivity) getActivity()).displayReport(bundle);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Android also calls this when a spinner is first laid out, with the placeholder at
        // position 0; that call only resets the lists below.
        TextValue item = (TextValue) parent.getItemAtPosition(position);
        // A new class makes the program semester list stale. Any change here also clears subjects
        // and periods before the choice is checked, so choosing the placeholder still clears them.
        if (parent == classSpinner)
            reset(programSemesterValue, programSemesterAdapter, programSemesterSpinner);
        reset(subjectValue, subjectAdapter, subjectSpinner);
        reset(periodValue, periodAdapter, periodSpinner);
        // The placeholder loads nothing.
        if (item.getValue() == MINUS_VALUE)
            return;
        if (parent == classSpinner) {
            presenter.getProgramSemester(item.getValue());
        } else {
            // Periods, like subjects, are keyed by the program semester id.
            presenter.getProgramSubject(item.getValue());
            presenter.getPeriods(item.getValue());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void fill(List<TextValue> values, TextValueAdapter adapter, List<TextValue> list) {
        values.clear();
        values.add(textValue);
        // Server items follow the placeholder, so list index n+1 holds server item n.
        values.addAll(list);
        // The adapter is told only after the list has changed in place.
        adapter.notifyDataSetChanged();
    }

    // a choice above it changed: the list holds --Select-- alone until it is loaded again
    private void reset(List<TextValue> values, TextValueAdapter adapter, AppCompatSpinner spinner) {
        fill(values, adapter, new ArrayList<TextValue>());
        // Selecting index 0 keeps the spinner from pointing past the list, which now has one item.
        spinner.setSelection(0);
    }

    @Override
    public void setClassesSuccess(List<TextValue> textValues) {
        fill(classValue, classAdapter, textValues);
    }

    @Override
    public void setProgramSemesterSuccess(List<TextValue> textValues) {
        fill(programSemesterValue, programSemesterAdapter, textValues);
    }

    @Override
    public void setSections(List<TextValue> textValues) {
        fill(sectionValue, sectionAdapter, textValues);
    }

    @Override
    public void setProgramSubject(List<TextValue> textValues) {
        fill(subjectValue, subjectAdapter, textValues);
    }

    @Override
    public void setPeriodExtra(List<TextValue> textValues) {
        fill(periodValue, periodAdapter, textValues);
    }

    @Override
    public void setBatchSuccess(List<TextValue> textValues) {
    }

    @Override
    public void setPedagogies(List<TextValue> textValues) {
    }

    @Override
    public void sendDays(List<TextValue> textValues) {
    }

    @Override
    public void showSuccessFailureDialog(CharSequence message) {
        // Used both for the missing-choice messages and for other notices.
        new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton(R.string.ok, null).show();
    }

    @Override
    public void showProgressDialog(String title) {
        progressDialog.setMessage(title);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * The form shows progress through the dialog; these bar hooks do nothing.
     */
    @Override
    public void showProgressBar(int message) {
    }

    @Override
    public void hideProgressBar() {
    }
}
