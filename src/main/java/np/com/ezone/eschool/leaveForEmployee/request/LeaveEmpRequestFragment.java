/*
 * Collects a leave request (leave type, recipient, date range, optional half-day choice and
 * remarks) and hands it to the request presenter. On view creation it wires the widgets, fills
 * both date fields with today's date, seeds the leave-type and request-to spinners with a
 * placeholder and builds a fixed three-entry half-type list, then asks the presenter to load the
 * two remote lists. The date buttons open pickers that rewrite the text fields, and the request
 * button copies every field into a LeaveEmpRequest and posts it. The presenter answers through the
 * success, error and resetForm callbacks, which refill lists, show alert dialogs or clear the
 * form.
 */
package np.com.ezone.eschool.leaveForEmployee.request;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.LeaveEmpRequest;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.utility.Utility;

public class LeaveEmpRequestFragment  extends Fragment implements LeaveEmpRequestView, View.OnClickListener {

    private TextValueAdapter leaveTypeAdapter, requestToAdapter, halfTypeAdapter;

    /**
     * textValue is the shared placeholder for the two remote lists; halfTypeItem is only a scratch
     * variable reused while the three half-type entries are built.
     */
    private TextValue textValue, halfTypeItem;
    private AppCompatEditText formRemarksET, formLeaveFromDateEt, formLeaveToDateEt;
    private AppCompatButton formLeaveFromDateSelectBtn, formLeaveToDateSelectBtn, formLeaveRequestBtn;
    private AppCompatCheckBox formHalfDayChk;
    private AppCompatSpinner formLeaveTypeSpinner, formRequestToSpinner, formHalfTypeSpinner;
    private List<TextValue> leaveTypeValue, halfTypeValue, requestToValue;

    private String fromDate, toDate, remarks;
    private ProgressDialog progressDialog;
    private LeaveEmpRequestPresenter presenter;

    /**
     * Today's date, captured once in onCreateView; the pickers open on it and resetForm restores
     * it, so a screen left open past midnight keeps the earlier day.
     */
    private int mYear, mMonth, mDay;
    /**
     * Placeholder value on the two remote spinners; if either is left on the placeholder, -1111
     * goes into that ID of the request.
     */
    private static final int MINUS_VALUE = -1111;

    /**
     * Holds the half-type spinner; it is shown when the half-day box is checked and made invisible
     * when the box is unchecked.
     */
    private LinearLayout formSevenLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_leave_emp_request, container, false);
        formRemarksET = rootView.findViewById(R.id.remarksET);
        formLeaveFromDateEt = rootView.findViewById(R.id.formLeaveFromDateEt);
        formLeaveToDateEt = rootView.findViewById(R.id.formLeaveToDateEt);
        formLeaveFromDateSelectBtn = rootView.findViewById(R.id.formLeaveFromDateSelectBtn);
        formLeaveToDateSelectBtn = rootView.findViewById(R.id.formLeaveToDateSelectBtn);
        formLeaveRequestBtn = rootView.findViewById(R.id.formLeaveRequestBtn);
        formHalfDayChk = rootView.findViewById(R.id.halfDayCHK);
        formLeaveTypeSpinner = rootView.findViewById(R.id.leaveTypeSpinner);
        formRequestToSpinner = rootView.findViewById(R.id.requestToSpinner);
        formHalfTypeSpinner = rootView.findViewById(R.id.halfTypeSpinner);
        formSevenLayout = rootView.findViewById(R.id.formSevenLayout);

        formLeaveFromDateSelectBtn.setOnClickListener(this);
        formLeaveToDateSelectBtn.setOnClickListener(this);
        formLeaveRequestBtn.setOnClickListener(this);

        progressDialog = new ProgressDialog(getContext());
        Calendar now = Calendar.getInstance();
        mYear = now.get(Calendar.YEAR);
        mMonth = now.get(Calendar.MONTH);
        mDay = now.get(Calendar.DAY_OF_MONTH);

        // Both fields start on today, so a one-day request needs no picker.
        formLeaveFromDateEt.setText(dateInString(mDay, mMonth, mYear));
        formLeaveToDateEt.setText(dateInString(mDay, mMonth, mYear));

        presenter = new LeaveEmpRequestPresenterImpl(this);

        textValue = new TextValue();
        textValue.setText("--Select--");
        textValue.setValue(MINUS_VALUE);
        leaveTypeValue = new ArrayList<>();
        requestToValue = new ArrayList<>();

        halfTypeValue = new ArrayList<>();

        leaveTypeValue.add(textValue);
        requestToValue.add(textValue);

        leaveTypeAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), leaveTypeValue);
        requestToAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), requestToValue);

        formLeaveTypeSpinner.setAdapter(leaveTypeAdapter);
        formRequestToSpinner.setAdapter(requestToAdapter);

        // A new object is created for each entry; reusing one instance would make all three rows
        // the same object with the last text and value.
        halfTypeItem =new TextValue();
        halfTypeItem.setText("--Select--");
        halfTypeItem.setValue(2);  // no half selected, sent as "NA"
        halfTypeValue.add(halfTypeItem);

        halfTypeItem = new TextValue();
        halfTypeItem.setText("First Half");
        // Values 0 and 1 are the codes onClick turns into "First Half" and "Second Half"; they
        // differ from list positions because the placeholder sits at index 0.
        halfTypeItem.setValue(0);
        halfTypeValue.add(halfTypeItem);

        halfTypeItem = new TextValue();
        halfTypeItem.setText("Second Half");
        halfTypeItem.setValue(1);
        halfTypeValue.add(halfTypeItem);

        halfTypeAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(),halfTypeValue);
        formHalfTypeSpinner.setAdapter(halfTypeAdapter);

        // Loading starts only after the lists and adapters above exist, and the success callbacks
        // rely on both.
        presenter.getLeaveType();
        presenter.getRequestTo();

        formHalfDayChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking only reveals the layout; the half type stays on whatever the spinner
                // shows until the user picks.
                if (isChecked){
                    formSevenLayout.setVisibility(View.VISIBLE);
                }else {
                    // Unchecking resets the half type to the placeholder, so a request sent with
                    // the box off carries "NA".
                    formHalfTypeSpinner.setSelection(0);
                    // INVISIBLE keeps the layout's space reserved, so the rest of the form does
                    // not shift when the box toggles.
                    formSevenLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
        return rootView;
    }



    @Override
    public void setRemarksError() {

    }

    @Override
    public void onClick(View v) {
        // Fields are copied as they stand, placeholder values included; the set...Error callbacks
        // below are how the presenter can report an unselected field.
        if (v.getId() == R.id.formLeaveRequestBtn) {

            LeaveEmpRequest request = new LeaveEmpRequest();
            request.setLeaveTypeID(((TextValue) formLeaveTypeSpinner.getSelectedItem()).getValue());
            request.setRequestToID(((TextValue) formRequestToSpinner.getSelectedItem()).getValue());
            // The text fields hold day-month-year strings built by dateInString, and Utility
            // converts each one to the upload format.
            request.setFromDate(Utility.convertDateToUploadableFormat(formLeaveFromDateEt.getText().toString()));
            request.setToDate(Utility.convertDateToUploadableFormat(formLeaveToDateEt.getText().toString()));
            request.setRemarks(formRemarksET.getText().toString());
            request.setIsHalfDay(formHalfDayChk.isChecked());
            // Maps the chosen entry's value: 0 sends "First Half", 1 sends "Second Half", and any
            // other value sends "NA".
            request.setHalfType(((TextValue) formHalfTypeSpinner.getSelectedItem()).getValue() == 0 ? "First Half"
                    : ((TextValue) formHalfTypeSpinner.getSelectedItem()).getValue() == 1 ? "Second Half" : "NA" );

            presenter.postLeaveRequest(request);


        } else if (v.getId() == R.id.formLeaveFromDateSelectBtn) {

            // Closes the soft keyboard for any of the three text fields before the picker dialog
            // opens.
            hideKeyboard();
            // The picker always opens on the date captured at view creation, not on the date
            // already in the field.
            DatePickerDialog fromDatePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // Only the text field changes; mYear, mMonth and mDay keep their
                            // captured values.
                            formLeaveFromDateEt.setText(dateInString(dayOfMonth, monthOfYear, year));
                        }
                    }, mYear, mMonth, mDay);
            fromDatePickerDialog.show();
        } else if (v.getId() == R.id.formLeaveToDateSelectBtn) {
            hideKeyboard();
            // Works like the from picker but writes to the to field; the two dates are not
            // compared here.
            DatePickerDialog toDatePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            formLeaveToDateEt.setText(dateInString(dayOfMonth, monthOfYear, year));
                        }
                    }, mYear, mMonth, mDay);
            toDatePickerDialog.show();
        }
    }

    @Override
    public void showProgressDialog(String msg) {

    }

    @Override
    public void hideProgressDialog() {

    }


    @Override
    public void hideError() {

    }

    @Override
    public void showError(CharSequence message) {

    }


    @Override
    public void setFailure(CharSequence title, CharSequence message) {

    }




    @Override
    public void setLeaveTypeSuccess(List<TextValue> leaveType) {
        // Same refill as the filter screen: placeholder back at index 0, then the server items,
        // then the adapter refresh.
        leaveTypeValue.clear();
        leaveTypeValue.add(textValue);
        leaveTypeValue.addAll(leaveType);
        leaveTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLeaveTypeError() {
        // Each validation error opens a modal alert built from the field name, for example "Please
        // Select Leave Type To Process".
        showValidationError("Leave Type");
    }

    @Override
    public void setRequestToSuccess(List<TextValue> requestTo) {
        // The request-to list is refilled the same way, so the placeholder stays the default
        // choice.
        requestToValue.clear();
        requestToValue.add(textValue);
        requestToValue.addAll(requestTo);
        requestToAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRequestToError() {
        // The request-to spinner is named "Employee" in the alert text.
        showValidationError("Employee");
    }

    @Override
    public void setFromDateError() {
        showValidationError("Date From");
    }

    @Override
    public void setToDateError() {
        showValidationError("Date To");
    }

    @Override
    public void showSuccessFailureDialog(CharSequence message) {

           // Uses getContext(), so this has to run while the fragment is attached.
           AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(message);
            builder.setPositiveButton(R.string.ok, null);
            builder.create();
            builder.show();

    }

    @Override
    public void resetForm() {
        // Each spinner goes back to index 0, which is the placeholder in all three lists.
        formLeaveTypeSpinner.setSelection(0);
        formRequestToSpinner.setSelection(0);
        formHalfTypeSpinner.setSelection(0);
        formLeaveFromDateEt.setText(dateInString(mDay, mMonth, mYear));
        formLeaveToDateEt.setText(dateInString(mDay, mMonth, mYear));
        formRemarksET.setText("");
        // Unchecking fires the listener set in onCreateView, which hides the half-type layout; it
        // fires only if the box was checked.
        formHalfDayChk.setChecked(false);
    }


    // month is zero-based, as given by Calendar and DatePicker
    private String dateInString(int day, int month, int year) {
        // Adds one to the zero-based month: day 7, month index 2 and year Y give getDoubleDigit(7)
        // + "-" + getDoubleDigit(3) + "-" + Y.
        return Utility.getDoubleDigit(day) + "-" + Utility.getDoubleDigit(month + 1) + "-" + year;
    }

    private void hideKeyboard() {
        // getActivity() has to be non-null here, so this only works while the fragment is
        // attached; it is called from the date-button handlers.
        InputMethodManager inputManager = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Called with each field's window token in turn; flag 0 sets no condition on the hide.
        inputManager.hideSoftInputFromWindow(formRemarksET.getWindowToken(), 0);
        inputManager.hideSoftInputFromWindow(formLeaveFromDateEt.getWindowToken(), 0);
        inputManager.hideSoftInputFromWindow(formLeaveToDateEt.getWindowToken(), 0);
    }

    private void showValidationError(String field) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Please Select " + field + " To Process");
        builder.setPositiveButton(R.string.ok, null);
        builder.create();
        builder.show();
    }

}
