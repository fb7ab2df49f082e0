/*
 * Shows the leave request form: a cause, a detail and two date fields, with both dates set to
 * today when the view is created. Buttons open date pickers, and a request button reads and trims
 * the four fields and passes them to a LeaveRequestPresenterImpl built with this fragment as its
 * view. The presenter calls back into the LeaveRequestView methods here to mark empty fields, show
 * or hide a progress dialog, show the outcome in an alert and clear the form. Dates are kept as
 * day-month-year text built by dateInString.
 */
package np.com.ezone.eschool.leave.request;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.utility.Utility;

/**
 * <p>Form to request LEAVE</p>
 */
public class LeaveRequestFragment extends Fragment implements LeaveRequestView, View.OnClickListener {

    private AppCompatEditText formLeaveCauseEt;
    private AppCompatEditText formLeaveCauseDetailEt;
    private AppCompatEditText formLeaveFromDateEt;
    private AppCompatEditText formLeaveToDateEt;
    private AppCompatButton formLeaveFromDateSelectBtn;
    private AppCompatButton formLeaveToDateSelectBtn;
    private AppCompatButton formLeaveRequestBtn;
    /**
     * Today's year, zero-based month and day, captured once in onCreateView; both date pickers
     * always open at this date, not at whatever date the fields currently hold.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private LeaveRequestPresenter presenter;
    private ProgressDialog progressDialog;

    /**
     * Trimmed copies of the four fields, overwritten each time the request button is pressed and
     * only passed on to the presenter.
     */
    private String cause;
    private String detail;
    private String fromDate;
    private String toDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_request, container, false);

        formLeaveCauseEt = (AppCompatEditText) view.findViewById(R.id.formLeaveCauseEt);
        formLeaveCauseDetailEt = (AppCompatEditText) view.findViewById(R.id.formLeaveCauseDetailEt);
        formLeaveFromDateEt = (AppCompatEditText) view.findViewById(R.id.formLeaveFromDateEt);
        formLeaveToDateEt = (AppCompatEditText) view.findViewById(R.id.formLeaveToDateEt);
        formLeaveFromDateSelectBtn = (AppCompatButton) view.findViewById(R.id.formLeaveFromDateSelectBtn);
        formLeaveToDateSelectBtn = (AppCompatButton) view.findViewById(R.id.formLeaveToDateSelectBtn);
        formLeaveRequestBtn = (AppCompatButton) view.findViewById(R.id.formLeaveRequestBtn);

        formLeaveFromDateSelectBtn.setOnClickListener(this);
        formLeaveToDateSelectBtn.setOnClickListener(this);
        formLeaveRequestBtn.setOnClickListener(this);

        // Created once per view and reused by showProgressDialog and hideProgressDialog, so those
        // calls need onCreateView to have run first.
        progressDialog = new ProgressDialog(getContext());

        // Month is zero based
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Both date fields start as today's date, so a request can be submitted without opening
        // either picker.
        formLeaveFromDateEt.setText(dateInString(mDay, mMonth, mYear));
        formLeaveToDateEt.setText(dateInString(mDay, mMonth, mYear));

        formLeaveRequestBtn.setOnClickListener(this);

        // The presenter gets this fragment as its view and builds its own interactor; it must
        // exist before any click reaches onClick.
        presenter = new LeaveRequestPresenterImpl(this);

        return view;
    }

    @Override
    public void setFailure(CharSequence title, CharSequence message) {
        // The title is not shown; only the message appears, as a long toast.
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(CharSequence message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideError() {

    }

    @Override
    public void showProgressDialog(String message) {
        // The message is replaced on each call, so the one dialog shows whatever text the latest
        // caller passed.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void setCauseError() {
        // Puts an inline error, with text from resources, on the cause field; the other three
        // setters do the same for their own fields.
        formLeaveCauseEt.setError(getString(R.string.enter_cause_text));
    }

    @Override
    public void setDetailError() {
        formLeaveCauseDetailEt.setError(getString(R.string.enter_detail_text));
    }

    @Override
    public void setFromDateError() {
        formLeaveFromDateEt.setError(getString(R.string.enter_from_date_text));
    }

    @Override
    public void setToDateError() {
        formLeaveToDateEt.setError(getString(R.string.enter_to_date_text));
    }

    /**
     * <p>Show message regarding success and failure of LEAVE request</p>
     *
     * @param message message to show
     */
    @Override
    public void showSuccessFailureDialog(CharSequence message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(R.string.ok, null);
        alertDialog.create();
        alertDialog.show();
    }

    /**
     * <p>Clear the form after LEAVE request has been made successfully</p>
     */
    @Override
    public void resetForm() {
        // Only the cause and detail fields are cleared; the two date fields keep their last
        // values.
        formLeaveCauseEt.setText("");
        formLeaveCauseDetailEt.setText("");
    }

    @Override
    public void onClick(View v) {
        // One listener handles all three buttons and tells them apart by view id.
        if (v.getId() == R.id.formLeaveRequestBtn) {
            cause = formLeaveCauseEt.getText().toString().trim();
            detail = formLeaveCauseDetailEt.getText().toString().trim();
            fromDate = formLeaveFromDateEt.getText().toString().trim();
            toDate = formLeaveToDateEt.getText().toString().trim();
            // Validation is left to the interactor; an empty field comes back through
            // setCauseError or one of the other error setters.
            presenter.postLeaveRequest(cause, detail, fromDate, toDate);

            hideKeyboard();

        } else if (v.getId() == R.id.formLeaveFromDateSelectBtn) {
            hideKeyboard();
            // The picker opens at the date saved in onCreateView and writes the chosen date back
            // into the from field in the same text form as the initial value.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    formLeaveFromDateEt.setText(dateInString(dayOfMonth, monthOfYear, year));
                }
            }, mYear, mMonth, mDay);

            datePickerDialog.show();

        } else if (v.getId() == R.id.formLeaveToDateSelectBtn) {
            hideKeyboard();
            // Works like the from picker but fills the to field.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    formLeaveToDateEt.setText(dateInString(dayOfMonth, monthOfYear, year));
                }
            }, mYear, mMonth, mDay);

            datePickerDialog.show();
        }
    }

    /**
     * <p>Formats the given date as a day-month-year string with double digit day and month</p>
     *
     * @param day   day of month
     * @param month zero based month
     * @param year  year
     * @return the formatted date
     */
    private String dateInString(int day, int month, int year) {
        // Month arrives zero based, so one is added: day 5 and month 0 give getDoubleDigit(5), a
        // dash, getDoubleDigit(1), a dash, then the year.
        return Utility.getDoubleDigit(day) + "-" + Utility.getDoubleDigit(month + 1) + "-" + year;
    }

    /**
     * <p>Hides the keyboard for all the form fields.</p>
     */
    private void hideKeyboard() {
        // Each of the four fields' window tokens is passed, so the keyboard is closed whichever
        // field had focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(formLeaveCauseEt.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(formLeaveCauseDetailEt.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(formLeaveFromDateEt.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(formLeaveToDateEt.getWindowToken(), 0);
    }
}
