/*
 * Shows a leave-year spinner and a leave-type spinner, each seeded with a placeholder entry, and
 * opens LeaveEmpListActivity with the chosen values. On view creation it builds the lists and
 * adapters, then creates LeaveEmpPresenterImpl and asks it for both lists. The presenter relays
 * the replies through setLeaveTypeSuccess and setLeaveYearSuccess, which refill each list behind
 * the same placeholder and refresh its adapter. The button handler reads whatever items are
 * selected and passes their integer values as strings in the intent extras.
 */
package np.com.ezone.eschool.leaveForEmployee.filter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import np.com.ezone.eschool.leaveForEmployee.detail.LeaveEmpListActivity;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.TextValue;

public class LeaveEmpFilterFragment extends Fragment implements LeaveEmpFilterView, View.OnClickListener,
        AdapterView.OnItemSelectedListener {


    /**
     * Value carried by the placeholder entry; if the user leaves a spinner on the placeholder, the
     * button sends this number, so the list screen receives "-1111".
     */
    private static final int MINUS_VALUE = -1111;
    private LeaveEmpFilterPresenter presenter;
    private AppCompatSpinner formLeaveTypeSpinner, formLeaveYearSpinner;
    private AppCompatTextView formLeaveTypeTV, formLeaveYearTV;
    private AppCompatButton formBtnViewAll;
    private ProgressDialog progressDialog;
    private List<TextValue> leaveTypeValue, leaveYearValue;
    private TextValueAdapter leaveTypeAdapter, leaveYearAdapter;
    /**
     * One placeholder instance shared as the first entry of both lists; the success callbacks add
     * this same object back after clearing.
     */
    private TextValue textValue;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_leave_emp_filter, container, false);

        formLeaveYearTV = rootView.findViewById(R.id.leaveYearTV);
        formLeaveTypeTV = rootView.findViewById(R.id.leaveTypeTV);
        formLeaveYearSpinner = rootView.findViewById(R.id.leaveYearSpinner);
        formLeaveTypeSpinner = rootView.findViewById(R.id.leaveTypeDetailSpinner);
        formBtnViewAll = rootView.findViewById(R.id.formLeaveRequestViewBtn);

        // The placeholder shows the localized select text and carries MINUS_VALUE, so the spinners
        // show a choice before any server data arrives.
        textValue = new TextValue();
        textValue.setText(getString(R.string.text_select));
        textValue.setValue(MINUS_VALUE);

        leaveYearValue = new ArrayList<>();
        leaveTypeValue = new ArrayList<>();

        leaveYearValue.add(textValue);
        leaveTypeValue.add(textValue);

        // The success callbacks refill these same list objects and then call notifyDataSetChanged
        // on these adapters.
        leaveYearAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), leaveYearValue);
        leaveTypeAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), leaveTypeValue);

        progressDialog = new ProgressDialog(getActivity());

        formLeaveTypeSpinner.setAdapter(leaveTypeAdapter);
        formLeaveYearSpinner.setAdapter(leaveYearAdapter);

        formBtnViewAll.setOnClickListener(this);

        // Both list requests are issued here, once per view creation; their results come back
        // later through the setLeave...Success and setLeave...Failure methods.
        presenter = new LeaveEmpPresenterImpl(this);
        presenter.getLeaveType();
        presenter.getLeaveYear();

        return rootView;
    }

    @Override
    public void showProgressDialog(String msg) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showSuccessFailureDialog(CharSequence message) {

    }

    @Override
    public void setLeaveTypeSuccess(List<TextValue> leaveType) {
        // Clearing and re-adding the placeholder keeps it at index 0 and stops repeated loads from
        // stacking entries; a reply of 3 leave types leaves 4 items.
        leaveTypeValue.clear();
        leaveTypeValue.add(textValue);
        leaveTypeValue.addAll(leaveType);
        leaveTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLeaveTypeFailure(String message) {

    }

    @Override
    public void setLeaveYearSuccess(List<TextValue> leaveYear) {
        // Same refill as for leave types: placeholder first, then every year from the reply.
        leaveYearValue.clear();
        leaveYearValue.add(textValue);
        leaveYearValue.addAll(leaveYear);
        leaveYearAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLeaveYearFailure(String message) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v)
    {
        // The id check keeps this handler to the view-all button, the only view it is registered
        // on here.
        if (v.getId() == R.id.formLeaveRequestViewBtn) {
            // The casts hold because both adapters are given only TextValue items; before the
            // lists load, the selected item is the placeholder.
            int year = ((TextValue) formLeaveYearSpinner.getSelectedItem()).getValue();
            int leaveTypeID = ((TextValue) formLeaveTypeSpinner.getSelectedItem()).getValue();

            Intent intent = new Intent(getContext(),LeaveEmpListActivity.class);
            // Both extras are strings, so the receiving activity has to read them as strings under
            // these exact keys.
            intent.putExtra("LEAVEYEARID",Integer.toString(year));
            intent.putExtra("LEAVETYPEID",Integer.toString(leaveTypeID));

            startActivity(intent);
        }
    }
}
