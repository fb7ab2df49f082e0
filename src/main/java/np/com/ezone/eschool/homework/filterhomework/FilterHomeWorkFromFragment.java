/*
 * Homework filter screen with four cascading spinners (batch, program semester, section, subject)
 * and a from/to date range, which it sends as extras to HomeWorkViewActivity. On creation it puts
 * a shared "Select" placeholder into each spinner list and prefills the dates with today and the
 * day seven days earlier. It then asks FilterHomeWorkPresenterImpl for batches, sections and
 * semesters. The presenter answers through the set* callbacks, which refill the backing lists and
 * notify the adapters. Choosing a batch reloads semesters and choosing a semester loads subjects,
 * and for Student and Guardian accounts each semester load is followed by preselecting the user's
 * current semester and section.
 */
package np.com.ezone.eschool.homework.filterhomework;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.homework.viewhomework.HomeWorkViewActivity;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;
import np.com.ezone.eschool.utility.LogManager;
import np.com.ezone.eschool.utility.Utility;

public class FilterHomeWorkFromFragment extends Fragment implements FilterHomeWorkView, AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Sentinel value of the "Select" placeholder entry: onItemSelected treats it as no choice, and
     * onClick sends 0 in its place.
     */
    private static final int MINUS_VALUE=-1111;
    private AppCompatButton homeworkFilterViewBtn, homeworkFilterToDateSelectBtn, homeworkFilterFromDateSelectBtn;
    private AppCompatEditText homeworkFilterToDateEt, homeworkFilterFromDateEt;
    private FilterHomeWorkPresenter presenter;
    private ProgressDialog progressDialog;
    private EschoolSharedPreferenceManager preferenceManager;
    private TextValueAdapter batchAdapter, programSemesterAdapter, programSubjectAdapter, sectionAdapter;
    /**
     * Backing lists shared with the adapters below; the batch, semester, subject and section lists
     * each keep the placeholder at index 0, which getIndexByValue also falls back to.
     */
    private List<TextValue> batchValue, programSemesterValue, programSubjectValue, sectionValue, days;
    private AppCompatSpinner formOneSpinner, formTwoSpinner, formThreeSpinner, formFourSpinner;
    private AppCompatTextView formSpinnerThreeTv, formSpinnerFourTv;
    private View formSixLayout, formLLThree;
    /**
     * Today's date as read once in onCreateView, with the month 0-based as Calendar gives it; the
     * pickers never update these fields, so the to-date picker always opens on today.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * The date seven days before today, used both as the initial from-date text and as the
     * from-date picker's starting date.
     */
    private int mWeekAgoYear;
    private int mWeekAgoMonth;
    private int mWeekAgoDay;
    /**
     * Single placeholder instance shared by all four lists and re-added at the front whenever a
     * list is rebuilt.
     */
    private TextValue textValue;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_homework_filter, container, false);
        Log.i("HOMEWORK", "FilterHomeWork");
        preferenceManager = new EschoolSharedPreferenceManager();
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        homeworkFilterViewBtn = (AppCompatButton) v.findViewById(R.id.homeworkFilterViewBtn);
        homeworkFilterToDateSelectBtn = (AppCompatButton) v.findViewById(R.id.homeworkFilterToDateSelectBtn);
        homeworkFilterFromDateSelectBtn = (AppCompatButton) v.findViewById(R.id.homeworkFilterFromDateSelectBtn);
        homeworkFilterViewBtn.setOnClickListener(this);
        homeworkFilterToDateSelectBtn.setOnClickListener(this);
        homeworkFilterFromDateSelectBtn.setOnClickListener(this);
        formOneSpinner = (AppCompatSpinner) v.findViewById(R.id.formOneSpinner);
        formTwoSpinner = (AppCompatSpinner) v.findViewById(R.id.formTwoSpinner);
        formThreeSpinner = (AppCompatSpinner) v.findViewById(R.id.formThreeSpinner);
        formFourSpinner = (AppCompatSpinner) v.findViewById(R.id.formFourSpinner);
        formSpinnerThreeTv = (AppCompatTextView) v.findViewById(R.id.formSpinnerThreeTv);
        formSpinnerFourTv = (AppCompatTextView) v.findViewById(R.id.formSpinnerFourTv);
        formSpinnerThreeTv.setText(R.string.section);
        formSpinnerFourTv.setText(R.string.subject);
        homeworkFilterFromDateEt = (AppCompatEditText) v.findViewById(R.id.homeworkFilterFromDateEt);
        homeworkFilterToDateEt = (AppCompatEditText) v.findViewById(R.id.homeworkFilterToDateEt);

        // The to-date must be formatted before c is moved back a week, because c is reused.
        // Calendar.add rolls the month and year back as needed, so a day-of-month of 3 ends up in
        // the previous month.
        homeworkFilterToDateEt.setText(dateInString(mMonth, mDay, mYear));
        c.add(Calendar.DATE, -7);
        mWeekAgoYear = c.get(Calendar.YEAR);
        mWeekAgoMonth = c.get(Calendar.MONTH);
        mWeekAgoDay = c.get(Calendar.DAY_OF_MONTH);
        homeworkFilterFromDateEt.setText(dateInString(mWeekAgoMonth, mWeekAgoDay, mWeekAgoYear));
        textValue = new TextValue();
        textValue.setText(getString(R.string.text_select));
        textValue.setValue(MINUS_VALUE);

        progressDialog = new ProgressDialog(getActivity());

        batchValue = new ArrayList<>();
        programSemesterValue = new ArrayList<>();
        programSubjectValue = new ArrayList<>();
        sectionValue = new ArrayList<>();

        days = new ArrayList<>();

        // Every spinner starts with only the placeholder until the presenter returns data.
        batchValue.add(textValue);
        programSemesterValue.add(textValue);
        programSubjectValue.add(textValue);
        sectionValue.add(textValue);

        // The adapters hold these list objects, so the later set* calls change the lists in place
        // and call notifyDataSetChanged instead of creating new adapters.
        batchAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), batchValue);
        programSemesterAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), programSemesterValue);
        programSubjectAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), programSubjectValue);
        sectionAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), sectionValue);

        formOneSpinner.setAdapter(batchAdapter);
        formTwoSpinner.setAdapter(programSemesterAdapter);
        formThreeSpinner.setAdapter(sectionAdapter);
        formFourSpinner.setAdapter(programSubjectAdapter);

        // The subject spinner gets no listener; its choice is read only when the view button is
        // clicked.
        formOneSpinner.setOnItemSelectedListener(this);
        formTwoSpinner.setOnItemSelectedListener(this);
        formThreeSpinner.setOnItemSelectedListener(this);

        // The results of these three loads come back through setBatchSuccess, setSections and
        // setProgramSemesterSuccess.
        presenter = new FilterHomeWorkPresenterImpl(getContext(), this);
        presenter.getBatch();
        presenter.getSections();
        presenter.getProgramSemester();

        return v;

    }

    @Override
    public void showProgressBar(int progress) {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showSuccessFailureDialog(CharSequence message) {

    }

    @Override
    public void onClick(View v) {

        // Before the picker is built, the resources' configuration locale is set to English and
        // applied with updateConfiguration. The picker opens on today's date, not on the date
        // currently shown in the field.
        if (v.getId() == R.id.homeworkFilterToDateSelectBtn) {
            Resources res = this.getResources();
            Configuration conf = res.getConfiguration();
            conf.locale = Locale.ENGLISH;
            DisplayMetrics dm = res.getDisplayMetrics();
            res.updateConfiguration(conf, dm);
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            homeworkFilterToDateEt.setText(dateInString(month, day, year));
                        }
                    }, mYear, mMonth, mDay);
            dialog.show();
        } else if (v.getId() == R.id.homeworkFilterFromDateSelectBtn) {
            // Opens on the date a week ago, whatever the field now holds.
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            homeworkFilterFromDateEt.setText(dateInString(month, day, year));
                        }
                    }, mWeekAgoYear, mWeekAgoMonth, mWeekAgoDay);
            dialog.show();
        } else {
            // Any other registered click is the view button. Each id equal to MINUS_VALUE is
            // replaced by 0, so a screen left untouched sends 0 for semester, section and subject.
            int programSemesterID = ((TextValue) formTwoSpinner.getSelectedItem()).getValue();
            int sectionID = ((TextValue) formThreeSpinner.getSelectedItem()).getValue();
            int subjectMasterID = ((TextValue) formFourSpinner.getSelectedItem()).getValue();
            if(programSemesterID==MINUS_VALUE){
                programSemesterID=0;
            }
            if(sectionID==MINUS_VALUE){
                sectionID=0;
            }
            if(subjectMasterID==MINUS_VALUE){
                subjectMasterID=0;
            }
            // The fields hold MM-dd-yyyy text as written by dateInString or typed by the user;
            // each value passes through Utility.convertMMddyyyyToUploadableFormat before it goes
            // into the intent.
            String dateFrom = homeworkFilterFromDateEt.getText().toString().trim();
            String dateTo = homeworkFilterToDateEt.getText().toString().trim();

            Intent intent = new Intent(getActivity(), HomeWorkViewActivity.class);
            intent.putExtra("programSemesterId", programSemesterID);
            intent.putExtra("sectionID", sectionID);
            intent.putExtra("subjectMasterID", subjectMasterID);
            intent.putExtra("dateFrom", Utility.convertMMddyyyyToUploadableFormat(dateFrom));
            intent.putExtra("dateTo", Utility.convertMMddyyyyToUploadableFormat(dateTo));

            startActivity(intent);
        }

    }


    /**
     * Drives the cascade: a real batch loads that batch's semesters, a real semester loads its
     * subjects, and picking the batch placeholder again reloads the unfiltered semester list. A
     * selection on the section spinner is only logged.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        LogManager.info(adapterView.toString());
        TextValue tv = (TextValue) adapterView.getItemAtPosition(i);
        if(tv.getValue()!=MINUS_VALUE){
            if (adapterView.getId() == R.id.formOneSpinner) {
                presenter.getProgramSemester(tv.getValue());
            } else if (adapterView.getId() == R.id.formTwoSpinner) {
                presenter.getProgramSubject(tv.getValue());
            }
        }
        if (tv.getValue() == MINUS_VALUE) {
            if (adapterView.getId() == R.id.formOneSpinner) {
                presenter.getProgramSemester();
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Appends the results after the existing entries without clearing the list first, unlike the
     * other setters.
     */
    @Override
    public void setBatchSuccess(List<TextValue> value) {
        batchValue.addAll(value);
        batchAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the list as the placeholder followed by the results, which replaces the spinner's
     * choices. For the Student and Guardian group types it then requests the user's current
     * semester and section, so the preselection runs after every semester load.
     */
    @Override
    public void setProgramSemesterSuccess(List<TextValue> value) {
        programSemesterValue.clear();
        programSemesterValue.add(textValue);
        programSemesterValue.addAll(value);
        programSemesterAdapter.notifyDataSetChanged();
        if (preferenceManager.getCurrentAccessToken().getGroupType().equals("Student") ||
                preferenceManager.getCurrentAccessToken().getGroupType().equals("Guardian")) {
            presenter.getCurrentProgramSemesterAndSection();
        }
    }


    /**
     * Same rebuild as the semester list: clear, re-add the placeholder, append the results,
     * notify.
     */
    @Override
    public void setSections(List<TextValue> value) {
        sectionValue.clear();
        sectionValue.add(textValue);
        sectionValue.addAll(value);
        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * Fed both by master responses and by homework-subject responses from the presenter.
     */
    @Override
    public void setProgramSubject(List<TextValue> value) {
        programSubjectValue.clear();
        programSubjectValue.add(textValue);
        programSubjectValue.addAll(value);
        programSubjectAdapter.notifyDataSetChanged();
    }

    /**
     * Each entry's text names the target spinner and its value is the id to select; entries with
     * any other text are ignored. The lookup runs against the lists as they are at that moment, so
     * an id that is not present selects index 0, the placeholder.
     */
    @Override
    public void setProgramSemesterSection(List<TextValue> value) {
        for (TextValue tv : value) {
            if (tv.getText().equals("ProgramSemesterID")) {
                Log.i("PSV", "PSV: " + tv.getValue());
                int index = getIndexByValue(programSemesterValue, tv.getValue());
                formTwoSpinner.setSelection(index);
            } else if (tv.getText().equals("Section")) {
                int index = getIndexByValue(sectionValue, tv.getValue());
                formThreeSpinner.setSelection(index);
                Log.i("PSV", "PSV: " + tv.getValue());
            }
        }
    }

    /**
     * Linear search that returns the first matching position, or 0 when nothing matches. Example:
     * for [Select(-1111), A(5), B(9)], value 9 returns 2 and value 7 returns 0.
     */
    private int getIndexByValue(List<TextValue> list, int value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue() == value) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Reuses the one ProgressDialog created in onCreateView; the presenter dismisses it on each
     * master success response.
     */
    @Override
    public void showProgressDialog(String text) {
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }


    /**
     * Builds month-day-year text joined by dashes from Calendar-style fields. Months are 0-based,
     * so month 11 is formatted as 12, and each of the month and day parts goes through
     * Utility.getDoubleDigit.
     */
    private String dateInString(int month, int day, int year) {
        String monthInStr = Utility.getDoubleDigit(month + 1);
        String dayInStr = Utility.getDoubleDigit(day);
        String yearInStr = String.valueOf(year);
        return monthInStr + "-" + dayInStr + "-" + yearInStr;
    }

}
