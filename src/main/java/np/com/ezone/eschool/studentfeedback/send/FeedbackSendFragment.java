/*
 * Screen for composing a student feedback entry. onCreateView inflates the layout, records today's
 * date and wires the add button to onClick, which trims the title and detail, formats the date and
 * hands all three to FeedbackSendPresenterImpl. The presenter answers through the FeedbackSendView
 * methods below to show or hide a progress dialog, mark empty fields, clear the form and show the
 * outcome in an alert. Spinner selections send the chosen entry's value to the presenter to load
 * the next list.
 */
package np.com.ezone.eschool.studentfeedback.send;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.utility.LogManager;
import np.com.ezone.eschool.utility.Utility;

public class FeedbackSendFragment extends Fragment implements FeedbackSendView,
        View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Sentinel checked in onItemSelected: an entry whose value equals it causes no presenter
     * request.
     */
    private static final int MINUS_VALUE = -1111;
    private FeedbackSendPresenter presenter;

    private ProgressDialog progressDialog;

    private TextValue textValue;

    private AppCompatEditText sendFeedbackTitleEt;
    private AppCompatEditText sendFeedbackDetailEt;
    private AppCompatEditText sendFeedbackDateEt;

    private AppCompatTextView formSpinnerThreeTv;
    private AppCompatTextView formSpinnerFourTv;

    private AppCompatSpinner formOneSpinner;
    private AppCompatSpinner formTwoSpinner;
    private AppCompatSpinner formThreeSpinner;
    private AppCompatSpinner formFourSpinner;

    private AppCompatButton sendFeedbackAddBtn;
    private AppCompatButton sendFeedbackSelectBtn;

    private TextValueAdapter batchAdapter;
    private TextValueAdapter programSemesterAdapter;
    private TextValueAdapter sectionAdapter;
    private TextValueAdapter programStudentAdapter;

    private List<TextValue> batchValue;
    private List<TextValue> programSemesterValue;
    private List<TextValue> sectionValue;
    private List<TextValue> programStudentValue;

    /**
     * Set once in onCreateView; mMonth keeps Calendar's zero-based month (0 = January), which
     * dateInString shifts by one.
     */
    private int mYear;
    private int mMonth;
    private int mDay;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_feedback, container, false);
        // The date is read only here, so feedback sent after midnight from the same view still
        // carries the earlier day.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        sendFeedbackTitleEt = (AppCompatEditText) view.findViewById(R.id.sendFeedbackTitleEt);
        sendFeedbackDetailEt = (AppCompatEditText) view.findViewById(R.id.sendFeedbackDetailEt);

        sendFeedbackAddBtn = (AppCompatButton) view.findViewById(R.id.sendFeedbackAddBtn);

        sendFeedbackAddBtn.setOnClickListener(this);

        // onClick and the presenter callbacks use presenter and progressDialog, so both must exist
        // before the view can receive a click.
        progressDialog = new ProgressDialog(getContext());
        presenter = new FeedbackSendPresenterImpl(this, getContext());

        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sendFeedbackAddBtn) {
            hideKeyboard();
            // Trimming turns a whitespace-only title or detail into an empty string, so the
            // interactor's empty check rejects it.
            String title = sendFeedbackTitleEt.getText().toString().trim();
            final String detail = sendFeedbackDetailEt.getText().toString().trim();
            final String date = Utility.convertDateToUploadableFormat(dateInString(
                    mDay, mMonth, mYear));
            // Nothing is validated here; the interactor checks title before detail and replies
            // through the presenter.
            presenter.sendStudentFeedback(title, detail, date);
        }
    }

    /**
     * Needs the fragment to be attached, because getActivity supplies the input service; the
     * keyboard is hidden against each edit text's window token.
     */
    private void hideKeyboard() {
        final InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(sendFeedbackTitleEt.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(sendFeedbackDetailEt.getWindowToken(), 0);
    }

    @Override
    public void setSections(final List<TextValue> values) {

    }

    @Override
    public void showError(CharSequence message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideError() {

    }

    @Override
    public void setBatchSuccess(final List<TextValue> values) {

    }

    @Override
    public void setProgramSemesterSuccess(final List<TextValue> values) {

    }

    @Override
    public void setStudentNameSuccess(final List<TextValue> values) {

    }

    @Override
    public void setDateError() {

    }

    @Override
    public void setFeedbackTitleError() {
        // Marks the title field with the resource message; triggered when the trimmed title is
        // empty.
        sendFeedbackTitleEt.setError(getString(R.string.enter_title_text));
    }

    @Override
    public void setFeedbackDetailError() {
        sendFeedbackDetailEt.setError(getString(R.string.enter_detail_text));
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

    @Override
    public void resetForm() {
        // The presenter calls this only after the server returns true, so a refused or failed send
        // keeps the typed text.
        sendFeedbackTitleEt.setText("");
        sendFeedbackDetailEt.setText("");
    }

    @Override
    public void showSuccessFailureDialog(CharSequence message) {
        // One dialog serves success, refusal and failure alike; the OK button has no listener and
        // only dismisses it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private String dateInString(int day, int month, int year) {
        // Example: day 5 and mMonth 0 give getDoubleDigit(5) + "-" + getDoubleDigit(1) + "-" +
        // year, which onClick then passes to Utility.convertDateToUploadableFormat.
        return Utility.getDoubleDigit(day) + "-" + Utility.getDoubleDigit(month + 1) + "-" + year;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        LogManager.info(adapterView.toString());
        TextValue textValue = (TextValue) adapterView.getItemAtPosition(i);
        // Entries carrying MINUS_VALUE are skipped; otherwise the first spinner's value goes to
        // getProgramSemester and the second spinner's value to getStudents.
        if (textValue.getValue() != MINUS_VALUE) {
            if (adapterView.getId() == R.id.formOneSpinner) {
                presenter.getProgramSemester(textValue.getValue());
            } else if (adapterView.getId() == R.id.formTwoSpinner) {
                presenter.getStudents(textValue.getValue());
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
