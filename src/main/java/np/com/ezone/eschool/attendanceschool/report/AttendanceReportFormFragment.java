/*
 * Builds the filter form for attendance reports and opens AttendanceReportActivity with the chosen
 * filters. onCreateView wires the spinners, date fields and listeners. It seeds every spinner list
 * with a shared "select" placeholder whose value is 0, then asks the presenter for program
 * semesters and sections. The presenter answers through the AttendanceReportView callbacks, which
 * refill the same lists the adapters wrap and notify them. Choosing a program semester requests
 * its subjects and periods. The Show button passes ids, dates and report type in a bundle, but
 * only once a program semester and a section are chosen.
 */
package np.com.ezone.eschool.attendanceschool.report;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.utility.LogManager;
import np.com.ezone.eschool.utility.Utility;

public class AttendanceReportFormFragment extends Fragment implements AttendanceReportView, AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * As wired in onCreateView, formOneSpinner lists batches, formTwoSpinner program semesters,
     * formThreeSpinner sections and formFourSpinner subjects; attendanceReportTypeSpinner holds
     * the report names, read as Strings.
     */
    private AppCompatSpinner formOneSpinner, formTwoSpinner, formThreeSpinner, formFourSpinner, attendanceReportTypeSpinner;
    private AppCompatTextView formSpinnerThreeTv, formSpinnerFourTv, formSpinnerFiveTv;
    private AppCompatButton attendanceShowBtn, attendanceFromDateSelectBtn, attendanceToDateSelectBtn;
    private TextValueAdapter batchAdapter, programSemesterAdapter, programSubjectAdapter, sectionAdapter, periodAdapter;
    private AppCompatEditText attendanceFromDateEt, attendanceToDateEt;
    /**
     * Each adapter wraps one of these list instances, so the callbacks change them in place and
     * then notify; assigning a new list would leave the adapter showing the old one.
     */
    private List<TextValue> batchValue, programSemesterValue, programSubjectValue, sectionValue, pedagogiesValue, periodValue, days;
    private AttendanceReportPresenter presenter;
    /**
     * One shared placeholder instance; it is put back at index 0 whenever a list is rebuilt, so
     * position 0 always means nothing is chosen.
     */
    private TextValue textValue;
    private CheckBox attendanceReportIgnoreDateCb;
    private View formFromDateLL, formToDateLL;
    private ProgressDialog progressDialog;
    /**
     * Marks the placeholder; any selection whose value equals 0 counts as not chosen, both in
     * onItemSelected and in the Show validation.
     */
    private static final int MINUS_VALUE = 0;

    /**
     * Today's date, captured once in onCreateView; both date pickers always open on it, not on the
     * last picked date.
     */
    private int mDay, mYear, mMonth;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_reports_from_school, container, false);

        final Calendar calendar = Calendar.getInstance();

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        formFromDateLL = view.findViewById(R.id.formFromDateLL);
        formToDateLL = view.findViewById(R.id.formToDateLL);
        attendanceReportIgnoreDateCb = (AppCompatCheckBox) view.findViewById(R.id.attendanceReportIgnoreDateCb);
        attendanceShowBtn = (AppCompatButton) view.findViewById(R.id.attendanceShowBtn);
        attendanceFromDateSelectBtn = (AppCompatButton) view.findViewById(R.id.attendanceFromDateSelectBtn);
        attendanceToDateSelectBtn = (AppCompatButton) view.findViewById(R.id.attendanceToDateSelectBtn);
        attendanceShowBtn.setOnClickListener(this);
        attendanceFromDateSelectBtn.setOnClickListener(this);
        attendanceToDateSelectBtn.setOnClickListener(this);

        formOneSpinner = (AppCompatSpinner) view.findViewById(R.id.formOneSpinner);
        formTwoSpinner = (AppCompatSpinner) view.findViewById(R.id.formTwoSpinner);
        formThreeSpinner = (AppCompatSpinner) view.findViewById(R.id.formThreeSpinner);
        formFourSpinner = (AppCompatSpinner) view.findViewById(R.id.formFourSpinner);
        attendanceReportTypeSpinner = (AppCompatSpinner) view.findViewById(R.id.attendanceReportTypeSpinner);

        formSpinnerThreeTv = (AppCompatTextView) view.findViewById(R.id.formSpinnerThreeTv);
        formSpinnerFourTv = (AppCompatTextView) view.findViewById(R.id.formSpinnerFourTv);
        formSpinnerFiveTv = (AppCompatTextView) view.findViewById(R.id.formSpinnerFiveTv);
        formSpinnerThreeTv.setText(R.string.section);
        formSpinnerFourTv.setText(R.string.subject);
        formSpinnerFiveTv.setText(R.string.pedagogies);

        attendanceFromDateEt = (AppCompatEditText) view.findViewById(R.id.attendanceFromDateEt);
        attendanceToDateEt = (AppCompatEditText) view.findViewById(R.id.attendanceToDateEt);
        // Calendar.MONTH is zero-based and the int addition runs before string concatenation, so
        // for March 5 this writes "3-5-" plus the year, without the zero padding that dateInString
        // adds to picked dates.
        attendanceFromDateEt.setText(mMonth + 1 + "-" + mDay + "-" + mYear);
        attendanceToDateEt.setText(mMonth + 1 + "-" + mDay + "-" + mYear);

        textValue = new TextValue();
        textValue.setText(getString(R.string.text_select));
        textValue.setValue(MINUS_VALUE);
        progressDialog = new ProgressDialog(getActivity());

        batchValue = new ArrayList<TextValue>();
        programSemesterValue = new ArrayList<TextValue>();
        programSubjectValue = new ArrayList<TextValue>();
        sectionValue = new ArrayList<TextValue>();
        pedagogiesValue = new ArrayList<TextValue>();
        periodValue = new ArrayList<TextValue>();
        days = new ArrayList<TextValue>();
        batchValue.add(textValue);
        programSemesterValue.add(textValue);
        programSubjectValue.add(textValue);
        sectionValue.add(textValue);
        pedagogiesValue.add(textValue);
        periodValue.add(textValue);
        // Adapters are built before any presenter call, because the presenter callbacks write into
        // the lists they wrap.
        batchAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), batchValue);
        programSemesterAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), programSemesterValue);
        programSubjectAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), programSubjectValue);
        sectionAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), sectionValue);
        periodAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), periodValue);
        formOneSpinner.setAdapter(batchAdapter);
        formTwoSpinner.setAdapter(programSemesterAdapter);
        formThreeSpinner.setAdapter(sectionAdapter);
        formFourSpinner.setAdapter(programSubjectAdapter);


        // formFourSpinner gets no listener, so the subject is read only when Show is clicked.
        formOneSpinner.setOnItemSelectedListener(this);
        formTwoSpinner.setOnItemSelectedListener(this);
        formThreeSpinner.setOnItemSelectedListener(this);

        // The presenter gets this fragment as its view; the two requests below fill the program
        // semester and section spinners through setProgramSemesterSuccess and setSections.
        presenter = new AttendanceReportPresenterImpl(getContext(), this);
        presenter.getProgramSemester();
        presenter.getSections();

        // Period Wise and Hour Wise reports take no date range, so the date rows and the
        // ignore-date checkbox are hidden for them; any other report shows both again.
        attendanceReportTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String reportName = (String) parent.getSelectedItem();
                // Unchecking first may fire the checkbox listener, which shows the date rows; the
                // branch below then sets the final visibility for this report type.
                attendanceReportIgnoreDateCb.setChecked(false);
                if (reportName.equalsIgnoreCase("Period Wise") || reportName.equalsIgnoreCase("Hour Wise")) {
                    hideDateView();
                    attendanceReportIgnoreDateCb.setVisibility(View.GONE);
                } else {
                    attendanceReportIgnoreDateCb.setVisibility(View.VISIBLE);
                    showDateView();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // While checked, the date rows are hidden and the Show click sends null dates.
        attendanceReportIgnoreDateCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hideDateView();
                } else {
                    showDateView();
                }
            }
        });

        return view;
    }

    /**
     * Listeners are set only on the two date buttons and the Show button, so the final else branch
     * handles Show.
     */
    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.attendanceFromDateSelectBtn) {

            // The picker starts at the date captured in onCreateView and writes the picked day
            // into the from field.
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month,
                                      int dayOfMonth) {
                    attendanceFromDateEt.setText(dateInString(dayOfMonth, month, year));

                }

            }, mYear, mMonth, mDay);

            dpd.show();

        } else if (v.getId() == R.id.attendanceToDateSelectBtn) {
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month,
                                      int dayOfMonth) {
                    attendanceToDateEt.setText(dateInString(dayOfMonth, month, year));
                }

            }, mYear, mMonth, mDay);

            dpd.show();

        } else {

            Bundle bundle = new Bundle();

            // Each spinner item is a TextValue whose value is the id sent on; the placeholder
            // gives 0.
            int programSemesterId = ((TextValue) formTwoSpinner.getSelectedItem()).getValue();
            int sectionId = ((TextValue) formThreeSpinner.getSelectedItem()).getValue();
            int subjectMasterId = ((TextValue) formFourSpinner.getSelectedItem()).getValue();
            // Both fields are converted from MM-dd-yyyy text before the report type is checked;
            // they are replaced with null below when no range applies.
            String fromDate = Utility.convertMMddyyyyToUploadableFormat(attendanceFromDateEt.getText().toString().trim());
            String toDate = Utility.convertMMddyyyyToUploadableFormat(attendanceToDateEt.getText().toString().trim());

            String reportName = (String) attendanceReportTypeSpinner.getSelectedItem();
            // If both are missing, the program semester message wins. The subject is not checked,
            // so subjectMasterId may be 0.
            if (programSemesterId == MINUS_VALUE || sectionId == MINUS_VALUE) {
                showSuccessFailureDialog(getString(programSemesterId == MINUS_VALUE ? R.string.select_program_semester : R.string.select_section));
                return;
            }

            // A null date in the bundle means no date range, either because the user chose to
            // ignore dates or because the report type has none.
            if (attendanceReportIgnoreDateCb.isChecked()) { // Ignore date range
                fromDate = null;
                toDate = null;
            } else if (reportName.equalsIgnoreCase("Hour Wise") || reportName.equalsIgnoreCase("Period Wise")) {
                fromDate = null;
                toDate = null;
            }

            // These keys must match the ones AttendanceReportListFragment reads from its
            // arguments.
            bundle.putInt("PROGRAM_SEMESTER_ID", programSemesterId);
            bundle.putInt("SECTION_ID", sectionId);
            bundle.putInt("SUBJECT_MASTER_ID", subjectMasterId);
            bundle.putString("DATE_FROM", fromDate);
            bundle.putString("DATE_TO", toDate);
            bundle.putString("REPORT", reportName);

            // The filters travel as one nested bundle under the "BUNDLE" extra.
            Intent intent = new Intent(getActivity(), AttendanceReportActivity.class);
            intent.putExtra("BUNDLE", bundle);
            startActivity(intent);
        }
    }

    /**
     * Shared by the first three spinners. A placeholder pick, including the initial selection at
     * position 0, triggers no request, and a section pick matches no branch.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LogManager.info(parent.toString());
        TextValue item = (TextValue) parent.getItemAtPosition(position);
        if (item.getValue() != MINUS_VALUE) {
            if (parent.getId() == R.id.formOneSpinner) {
                // A chosen batch asks the presenter for that batch's program semesters.
                presenter.getProgramSemester(item.getValue());
            } else if (parent.getId() == R.id.formTwoSpinner) {
                // A chosen program semester loads both its subjects and its periods.
                presenter.getProgramSubject(item.getValue());
                presenter.getPeriods(item.getValue());

            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void showProgressBar(int messageId) {

    }

    @Override
    public void hideProgressBar() {

    }

    /**
     * Appends without clearing, so the placeholder and any earlier batches stay in the list.
     */
    @Override
    public void setBatchSuccess(List<TextValue> textValues) {
        batchValue.addAll(textValues);
        batchAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the list, puts the placeholder back at index 0, then appends, so a reload replaces
     * the old entries and position 0 still means none chosen.
     */
    @Override
    public void setProgramSemesterSuccess(List<TextValue> textValues) {
        programSemesterValue.clear();
        programSemesterValue.add(textValue);
        programSemesterValue.addAll(textValues);
        programSemesterAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSections(List<TextValue> textValues) {

        sectionValue.clear();
        sectionValue.add(textValue);
        sectionValue.addAll(textValues);
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPedagogies(List<TextValue> textValues) {

    }


    @Override
    public void setProgramSubject(List<TextValue> textValues) {
        programSubjectValue.clear();
        programSubjectValue.add(textValue);
        programSubjectValue.addAll(textValues);
        programSubjectAdapter.notifyDataSetChanged();
    }

    /**
     * Same rebuild pattern as the other lists, with the placeholder kept first.
     */
    @Override
    public void setPeriodExtra(List<TextValue> textValues) {
        periodValue.clear();
        periodValue.add(textValue);
        periodValue.addAll(textValues);
        periodAdapter.notifyDataSetChanged();
    }

    /**
     * A null list is ignored; otherwise the days are appended to any already held.
     */
    @Override
    public void sendDays(List<TextValue> textValues) {
        if (textValues != null) {
            this.days.addAll(textValues);
        }
    }

    @Override
    public void showSuccessFailureDialog(CharSequence message) {
        new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton(R.string.ok, null).show();
    }

    @Override
    public void showProgressDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * The picker gives a zero-based month, so 1 is added. Parts are joined month-day-year to match
     * the MM-dd-yyyy text that Show converts; month 0, day 7 becomes getDoubleDigit(1), "-",
     * getDoubleDigit(7), "-", year.
     */
    private String dateInString(int dayOfMonth, int month, int year) {
        return Utility.getDoubleDigit(month + 1) + "-" + Utility.getDoubleDigit(dayOfMonth) + "-" + year;
    }

    /**
     * Hides both the from and to date rows together; showDateView reverses it.
     */
    private void hideDateView() {
        formFromDateLL.setVisibility(View.GONE);
        formToDateLL.setVisibility(View.GONE);
    }

    private void showDateView() {
        formFromDateLL.setVisibility(View.VISIBLE);
        formToDateLL.setVisibility(View.VISIBLE);
    }
}
