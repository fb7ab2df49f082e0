/*
 * Builds the create-assignment form: three spinners filled from the presenter, a student list in
 * AssignmentCreateAdapter, a deadline picker and an optional file attachment. Spinner and student
 * data arrive through the AssignmentCreateView callbacks, which rebuild each list behind a shared
 * "--Select--" placeholder kept at index 0. Choosing a class asks the presenter for its students,
 * and the floating submit button gathers every field into an AssignmentCreateInfo and posts it
 * after a confirmation dialog. The file-name label doubles as attachment state: the picker writes
 * the chosen path into it and processFileUpload reads it back to start the upload.
 */
package np.com.ezone.eschool.lmsAssignmentCreate.AssignmentCreate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.AssignmentCreateInfo;
import np.com.ezone.eschool.model.Student;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.utility.FileUpload.FilePath;
import np.com.ezone.eschool.utility.FileUpload.GenericFileUploader;
import np.com.ezone.eschool.utility.Utility;

/**
 * Acts as the presenter's view, as the adapter's count listener and as the click handler for the
 * buttons and the attachment icons.
 */
public class AssignmentCreateFragment extends Fragment implements SelectedItemCountListener, AssignmentCreateView, View.OnClickListener {
    private AppCompatSpinner classNameSpinner, assignmentCategorySpinner, scoreTypeSpinner;
    private RecyclerView generalRv;
    private AppCompatCheckBox countOnMarksheetCHK, attendanceEntryTitleCheckBox,submissionModeCHK;
    private AppCompatButton deadlineSelectBTN, formSubmitBTN;
    private FloatingActionButton fab_submit;
    private ProgressDialog progressDialog;
    private AssignmentCreateAdapter assignmentCreateAdapter;
    private TextValueAdapter classNameAdapter, assignmentCategoryAdapter, scoreTypeAdapter;
    private List<TextValue> classNameValue, assignmentCategoryValue, scoreTypeValue;
    private AssignmentCreatePresenter presenter;
    private AppCompatEditText assignmentNameET, referenceLinkET, assignmentET, formSubmissionDeadlineET;
    private String deadline;
    private TextValue textValue;
    /**
     * Today's date, read once when the view is created and used as the date picker's starting
     * point every time it opens.
     */
    private int mYear, mMonth, mDay;
    /**
     * Label text that means no attachment; resetForm and the cancel icon write it, and
     * processFileUpload compares against it.
     */
    private static  String NoFileSelectText = "No File Selected!";
    /**
     * Value carried by the placeholder entry, so a spinner left on the placeholder yields this as
     * its ID.
     */
    private static final int MINUS_VALUE = -1111;

    ImageView ivAttachment;
    TextView tvFileName;
    ImageView btnCancelFileUpload;

    /**
     * Holds the storage permission check, the pick-file request code and the last picked path.
     */
    GenericFileUploader fileUploader;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lms_assignment_create, container, false);

        fileUploader = new GenericFileUploader(getContext());
        classNameSpinner = v.findViewById(R.id.classNameSpinner);
        assignmentNameET = v.findViewById(R.id.assignmentNameET);
        assignmentCategorySpinner = v.findViewById(R.id.assignmentCategorySpinner);
        scoreTypeSpinner = v.findViewById(R.id.scoreTypeSpinner);
        countOnMarksheetCHK = v.findViewById(R.id.countOnMarksheetCHK);
        assignmentET = v.findViewById(R.id.assignmentET);
        referenceLinkET = v.findViewById(R.id.referenceLinkET);
        formSubmitBTN = v.findViewById(R.id.formSubmitBTN);
        deadlineSelectBTN = v.findViewById(R.id.deadlineSelectBTN);
        formSubmissionDeadlineET = v.findViewById(R.id.formSubmissionDeadlineET);

        btnCancelFileUpload = v.findViewById(R.id.btnCancelFileUpload);

        fab_submit = v.findViewById(R.id.fab_submit);
        attendanceEntryTitleCheckBox = v.findViewById(R.id.attendanceEntryTitleCheckBox);
        submissionModeCHK = v.findViewById(R.id.submissionModeCHK);
        // Online submission starts on, and resetForm restores the same default.
        submissionModeCHK.setChecked(true);

        ivAttachment = v.findViewById(R.id.ivAttachment);
        tvFileName = v.findViewById(R.id.tv_file_name);
        ivAttachment.setOnClickListener(this);

        btnCancelFileUpload.setOnClickListener(this);


        // The presenter gets this fragment as its view, so its results come back through the
        // callback methods below.
        presenter = new AssignmentCreatePresenterImpl(this);

        formSubmitBTN.setOnClickListener(this);
        deadlineSelectBTN.setOnClickListener(this);
        fab_submit.setOnClickListener(this);

        progressDialog = new ProgressDialog(getContext());

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // Spinner Drop down elements
        classNameValue = new ArrayList<>();
        assignmentCategoryValue = new ArrayList<>();
        scoreTypeValue = new ArrayList<>();
        // One placeholder instance is shared by all three lists and is re-added at index 0
        // whenever a list is rebuilt.
        textValue = new TextValue();
        textValue.setText("--Select--");
        textValue.setValue(MINUS_VALUE);
        classNameValue.add(textValue);
        assignmentCategoryValue.add(textValue);
        scoreTypeValue.add(textValue);
        // Loading spinner data from API
        presenter.getClassName();
        presenter.getAssignmentCategory();
        presenter.getScoreType();
        // The adapters wrap the same list objects that the success callbacks refill, so those
        // callbacks only need notifyDataSetChanged to show new entries.
        classNameAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), classNameValue);
        assignmentCategoryAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), assignmentCategoryValue);
        scoreTypeAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), scoreTypeValue);
        classNameSpinner.setAdapter(classNameAdapter);
        assignmentCategorySpinner.setAdapter(assignmentCategoryAdapter);
        scoreTypeSpinner.setAdapter(scoreTypeAdapter);
        generalRv = v.findViewById(R.id.generalRv);
        generalRv.setLayoutManager(new LinearLayoutManager(getContext()));
        assignmentCreateAdapter = new AssignmentCreateAdapter(getContext());
        // The adapter calls this listener on every row tap without a null check, so it is set
        // before the list is attached.
        assignmentCreateAdapter.setSelectedItemCountListener(this);
        generalRv.setAdapter(assignmentCreateAdapter);
        classNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 is the placeholder, so picking it empties the student list instead of
                // asking for students of MINUS_VALUE.
                if (i == 0) {
                    assignmentCreateAdapter.clear();
                } else {
                    TextValue classNameDetails = (TextValue) classNameSpinner.getSelectedItem();
                    int classId = classNameDetails.getValue();
                    presenter.getStudentByClassID(classId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Selects or clears every student; setGetStudentByClassNameSuccess also checks this box
        // from code, which fires this listener.
        attendanceEntryTitleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean selectUnSelectValue) {
                assignmentCreateAdapter.selectUnSelectAllItems(selectUnSelectValue);
            }
        });
        return v;
    }

    @Override
    public void setClassNameError() {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void showProgressDialog(String message) {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void setClassNameSuccess(List<TextValue> classNameList) {
        // Clearing and then re-adding the placeholder keeps it at index 0 however often the list
        // reloads, which the class listener's index check relies on.
        classNameValue.clear();
        classNameValue.add(textValue);
        classNameValue.addAll(classNameList);
        classNameAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAssignmentCategoryError() {

    }

    @Override
    public void setSubmissionDeadlineError() {

    }

    @Override
    public void setScoreTypeError() {

    }

    @Override
    public void setAssignmentCategorySuccess(List<TextValue> assignmentCategoryList) {
        assignmentCategoryValue.clear();
        assignmentCategoryValue.add(textValue);
        assignmentCategoryValue.addAll(assignmentCategoryList);
        assignmentCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(CharSequence message) {
    }

    @Override
    public void showSuccessFailureDialog(CharSequence message) {
        // Shows the message with a single OK button that only dismisses the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(R.string.ok, null);
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    @Override
    public void setFailure(CharSequence title, CharSequence message) {

    }

    @Override
    public void setSubmissionDeadlineSuccess() {

    }

    @Override
    public void setScoreTypeSuccess(List<TextValue> scoreTypeList) {
        scoreTypeValue.clear();
        scoreTypeValue.add(textValue);
        scoreTypeValue.addAll(scoreTypeList);
        scoreTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetForm() {
        // Moving back to the placeholder fires the class listener's clear branch when the
        // selection changes; the direct clear below empties the list either way.
        classNameSpinner.setSelection(0);
        assignmentNameET.setText("");
        assignmentCategorySpinner.setSelection(0);
        scoreTypeSpinner.setSelection(0);
        formSubmissionDeadlineET.setText("");
        countOnMarksheetCHK.setChecked(false);
        submissionModeCHK.setChecked(true);
        assignmentET.setText("");
        referenceLinkET.setText("");
        assignmentCreateAdapter.clear();

        // Drops the attachment, since processFileUpload treats this text as no file.
        tvFileName.setText(NoFileSelectText);
    }


    @Override
    public void setGetStudentByClassNameSuccess(List<Student> studentListByClassID) {
        // Every fetched student starts selected, to match the header checkbox checked just after.
        for(int i=0;i<studentListByClassID.size();i++){
            studentListByClassID.get(i).setIsPresent(true);
        }
        // Checking the box runs selectUnSelectAllItems on the old rows, which are cleared next;
        // the loop above is what marks the new rows, and it also covers the case where the box is
        // already checked and no change event fires.
        attendanceEntryTitleCheckBox.setChecked(true);
        assignmentCreateAdapter.clear();
        assignmentCreateAdapter.addData(studentListByClassID);

    }

    @Override
    public void setGetStudentByClassNameFailure(String message) {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View view) {

        if (view == fab_submit) {

                // Final so the Confirm listener can read it; all values are captured here, so
                // edits made while the dialog is open are not sent.
                final AssignmentCreateInfo assignmentCreateInfo = new AssignmentCreateInfo();
                assignmentCreateInfo.setAssignmentName(assignmentNameET.getText().toString());
                assignmentCreateInfo.setAssignment(assignmentET.getText().toString());
                // The text converted here is the day-month-year string that onDateSet writes into
                // this field.
                assignmentCreateInfo.setLastDateOfSubmissionAD(Utility.convertDateToUploadableFormat(formSubmissionDeadlineET.getText().toString()));
                assignmentCreateInfo.setOnlineSubmission(submissionModeCHK.isChecked());

                //getting all spinner details
                TextValue classDetails = (TextValue) classNameSpinner.getSelectedItem();
                // A spinner still on the placeholder gives MINUS_VALUE here; the same holds for
                // score type and category below.
                assignmentCreateInfo.setClassID(classDetails.getValue());

                TextValue scoreTypeDetails = (TextValue) scoreTypeSpinner.getSelectedItem();
                assignmentCreateInfo.setScoreTypeID(scoreTypeDetails.getValue());

                assignmentCreateInfo.setReferenceLink(referenceLinkET.getText().toString());

                TextValue assignmentCategoryDetails = (TextValue) assignmentCategorySpinner.getSelectedItem();
                assignmentCreateInfo.setAssignmentCategoryID(assignmentCategoryDetails.getValue());


                assignmentCreateInfo.setCountOnMarksheet(countOnMarksheetCHK.isChecked());

                // Only students whose flag is still set in the list are sent.
                assignmentCreateInfo.setSelectedStudent(assignmentCreateAdapter.getSelectedStudentList());

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setCancelable(true);
                builder.setTitle("Confirm");
                builder.setMessage("Are You Sure To Create Assignment?");
                builder.setPositiveButton("Confirm",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Posting happens only on Confirm; Cancel or dismissing the dialog
                                // leaves the form unchanged.
                                presenter.postAssignmentCreate(assignmentCreateInfo);
                            }
                        });

                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Do nothing
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();

        } else if (view.getId() == R.id.deadlineSelectBTN) {
            // Opens on the date read in onCreateView, not on the last date picked.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {

                    // The picker's zero-based month goes to dateInString, which adds one.
                    formSubmissionDeadlineET.setText(dateInString(dayOfMonth, monthOfYear , year));
                }
            }, mYear, mMonth, mDay);

            datePickerDialog.show();
        } else if (view == ivAttachment) {
            // The chooser opens only when the uploader reports read permission; otherwise a toast
            // is shown and nothing else happens.
            if(fileUploader.checkPermissionREAD_EXTERNAL_STORAGE(getContext())){
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The picked file comes back to onActivityResult under this same request code.
                startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), fileUploader.getPickFileRequest());
            }else {
                Toast.makeText(getContext(), "Permission Problem", Toast.LENGTH_LONG).show();
            }
        } else if (view == btnCancelFileUpload) {
            // Resetting the label is enough to drop the attachment, because processFileUpload
            // reads the path from the label and not from fileUploader.
            tvFileName.setText(NoFileSelectText);
        }else if(view.getId() == R.id.formSubmitBTN){
            // This button only shows a message; posting the assignment is done by fab_submit.
            showSuccessFailureDialog("Process To Upload File!");
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == fileUploader.getPickFileRequest()) {
            if (data == null) {
                //no data present
                Toast.makeText(getContext(), "No Data Present", Toast.LENGTH_LONG).show();
                return;
            }

            Uri selectedFileUri = data.getData();
            // Turns the content URI into a file path; a null or empty result gives a toast and
            // leaves the label unchanged.
            String selectedFilePath = FilePath.getPath(getContext(), selectedFileUri);
            fileUploader.setSelectedFilePath(selectedFilePath);
            if (fileUploader.getSelectedFilePath() != null && !fileUploader.getSelectedFilePath().equals("")) {
                // The label now holds the full path that processFileUpload later sends.
                tvFileName.setText(fileUploader.getSelectedFilePath());
            } else {
                Toast.makeText(getContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void processFileUpload(int assignmentID) {
        // With a picked path in the label, that path and the assignment ID go to
        // presenter.uploadFile; with the no-file text nothing is uploaded.
        if(!tvFileName.getText().equals(NoFileSelectText)){
            presenter.uploadFile(tvFileName.getText().toString(), assignmentID);
        }
    }

    @Override
    public void onSelectedItemCountListener(int selectedItem,int totalItems) {
    }


    private void showValidationError(String fieldName) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setMessage("Please Select " + fieldName + " To Process");
        alertDialogBuilder.setPositiveButton(R.string.ok, null);
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    // month is zero-based, as delivered by the date picker
    private String dateInString(int day, int month, int year) {
        // For day 5 and month 11 the month part is built from 12, and day, month and year are
        // joined with hyphens.
        return Utility.getDoubleDigit(day)+"-"+Utility.getDoubleDigit(month+1)+"-"+year;
    }

    private boolean isFormValid() {
        return true;
    }
}
