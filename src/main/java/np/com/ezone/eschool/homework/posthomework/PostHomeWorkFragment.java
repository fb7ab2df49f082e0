/*
 * Builds the homework posting form and drives it through a presenter. Four spinners hold batch,
 * program-semester, section and subject choices, and each list keeps a shared "select" placeholder
 * at index 0. The presenter fills the lists through the set* callbacks, and picking a batch or
 * program semester asks it for the dependent list. The add button packs the form into a
 * PostHomework and hands it to the presenter. When the post succeeds, HomeworkPostSuccess sends
 * the files gathered from the system file picker with the returned homework id. onCreateView must
 * run first, because every callback writes into the lists, adapters and views it creates.
 */
package np.com.ezone.eschool.homework.posthomework;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.leave.filter.LeaveFilterFragment;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.PostHomework;
import np.com.ezone.eschool.model.ReadyFileUpload;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.utility.FileUpload.FilePath;
import np.com.ezone.eschool.utility.FileUpload.GenericFileUploader;
import np.com.ezone.eschool.utility.LogManager;
import np.com.ezone.eschool.utility.Utility;

public class PostHomeWorkFragment extends Fragment implements PostHomeworkView,
        View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Value of the placeholder entry; onItemSelected treats it as "nothing chosen" and loads
     * nothing for it, while the add button sends it unchanged if a spinner is left on the
     * placeholder.
     */
    private static final int MINUS_VALUE = -1111;
    private static final String TAG = LeaveFilterFragment.class.getSimpleName();

    /**
     * One placeholder instance shared by all four lists; the set* methods re-add this same object
     * after clearing, so position 0 is always the placeholder.
     */
    private TextValue textValue;
    private static String NoFileSelectText = "No File Selected!";

    private List<TextValue> batchValue;
    private List<TextValue> programSemesterValue;
    private List<TextValue> sectionValue;
    private List<TextValue> subjectValue;
    private TextValueAdapter batchAdapter;
    private TextValueAdapter programSemesterAdapter;
    private TextValueAdapter sectionAdapter;
    private TextValueAdapter subjectAdapter;

    private PostHomeworkPresenter presenter;
    private ProgressDialog progressDialog;
    private AppCompatSpinner formOneSpinner;
    private AppCompatSpinner formTwoSpinner;
    private AppCompatSpinner formThreeSpinner;
    private AppCompatSpinner formFourSpinner;

    private AppCompatTextView formSpinnerThreeTv;
    private AppCompatTextView formSpinnerFourTv;

    private AppCompatEditText giveHomeworkDateEt;
    private AppCompatEditText giveHomeworkDetailEt;
    private AppCompatEditText giveHomeworkTitleEt;
    private AppCompatButton giveHomeworkAddBtn;
    private AppCompatButton giveHomeworkSelectBtn;
    private AppCompatEditText formSubmissionDeadlineET;
    private AppCompatButton hwdeadlineSelectBTN;
    /**
     * Today's date, taken once in onCreateView; both date pickers open on it, and it is not
     * updated when a date is picked.
     */
    private int mYear, mMonth, mDay;
    ImageView ivAttachment,btnCancelFileUpload;
    TextView tvFileName;
    public RecyclerView lstFileSelected;
    private ReadyFileAdapter filesAdapter;

    GenericFileUploader fileUploader;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_post_homework, container, false);

        fileUploader = new GenericFileUploader(getContext());

        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        formOneSpinner = (AppCompatSpinner) view.findViewById(R.id.formOneSpinner);

        formTwoSpinner = (AppCompatSpinner) view.findViewById(R.id.formTwoSpinner);
        formThreeSpinner = (AppCompatSpinner) view.findViewById(R.id.formThreeSpinner);
        formFourSpinner = (AppCompatSpinner) view.findViewById(R.id.formFourSpinner);
        formSpinnerThreeTv = (AppCompatTextView) view.findViewById(R.id.formSpinnerThreeTv);
        formSpinnerFourTv = (AppCompatTextView) view.findViewById(R.id.formSpinnerFourTv);
        giveHomeworkDateEt = (AppCompatEditText) view.findViewById(R.id.giveHomeworkDateEt);
        giveHomeworkDetailEt = (AppCompatEditText) view.findViewById(R.id.giveHomeworkDetailEt);
        giveHomeworkTitleEt = (AppCompatEditText) view.findViewById(R.id.giveHomeworkTitleEt);
        formSubmissionDeadlineET = (AppCompatEditText) view.findViewById(R.id.hwformSubmissionDeadlineET);
        btnCancelFileUpload=(ImageView)view.findViewById(R.id.btnCancelFileUpload);
        // Prefills the homework date with today; dateInString adds one to the zero-based Calendar
        // month, so for 5 March, month 2 becomes 3.
        giveHomeworkDateEt.setText(dateInString(mDay, mMonth, mYear));
        giveHomeworkAddBtn = (AppCompatButton) view.findViewById(R.id.giveHomeworkAddBtn);
        hwdeadlineSelectBTN = (AppCompatButton) view.findViewById(R.id.hwdeadlineSelectBTN);
        giveHomeworkSelectBtn = (AppCompatButton) view.findViewById(R.id.giveHomeworkSelectBtn);

        formSpinnerThreeTv.setText(R.string.section);
        formSpinnerFourTv.setText(R.string.subject);
        textValue = new TextValue();
        textValue.setText(getString(R.string.text_select));
        textValue.setValue(MINUS_VALUE);
        batchValue = new ArrayList<>();
        programSemesterValue = new ArrayList<>();
        sectionValue = new ArrayList<>();
        subjectValue = new ArrayList<>();
        // Seeding every list with the placeholder gives each spinner an item at position 0 before
        // any data arrives, which clearField relies on when it resets the selections to 0.
        batchValue.add(textValue);
        programSemesterValue.add(textValue);
        sectionValue.add(textValue);
        subjectValue.add(textValue);
        // The adapters wrap the same list objects that the set* methods change, so
        // notifyDataSetChanged is enough to refresh them.
        batchAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), batchValue);
        programSemesterAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), programSemesterValue);
        sectionAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), sectionValue);
        subjectAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), subjectValue);
        progressDialog = new ProgressDialog(getContext());

        formOneSpinner.setAdapter(batchAdapter);
        formTwoSpinner.setAdapter(programSemesterAdapter);
        formThreeSpinner.setAdapter(sectionAdapter);
        formFourSpinner.setAdapter(subjectAdapter);

        formOneSpinner.setOnItemSelectedListener(this);
        formTwoSpinner.setOnItemSelectedListener(this);
        formThreeSpinner.setOnItemSelectedListener(this);
        formFourSpinner.setOnItemSelectedListener(this);

        giveHomeworkAddBtn.setOnClickListener(this);
        hwdeadlineSelectBTN.setOnClickListener(this);
        giveHomeworkSelectBtn.setOnClickListener(this);

        // The presenter is created only after the lists, adapters and listeners exist, because its
        // callbacks write into them. Batches, sections and the unfiltered program-semester list
        // load at once; subjects wait until a program semester is chosen.
        presenter = new PostHomeworkPresenterImpl(this, getContext());
        presenter.getBatch();
        presenter.getSections();
        presenter.getProgramSemester();

        giveHomeworkDetailEt.setSelection(0);

        ivAttachment=(ImageView)view.findViewById(R.id.ivAttachment);
        tvFileName=(TextView) view.findViewById(R.id.tv_file_name);

        ivAttachment.setOnClickListener(this);
        btnCancelFileUpload.setOnClickListener(this);

        lstFileSelected=(RecyclerView)view.findViewById(R.id.lstFileSelected);
        lstFileSelected.setLayoutManager(new LinearLayoutManager(getContext()));
        filesAdapter=new ReadyFileAdapter(getContext(),"".split(","));
        lstFileSelected.setAdapter(filesAdapter);

        return view;
    }
    @Override
    public void onClick(View view) {
        // The branches are separate ifs, but each tests a different view, so one click runs at
        // most one of them.
        if (view.getId() == R.id.giveHomeworkSelectBtn) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    giveHomeworkDateEt.setText(dateInString(dayOfMonth, monthOfYear, year));
                }
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }
        // Ids are read straight from the selected TextValue items with no check, so a spinner left
        // on the placeholder contributes -1111. The batch choice is not sent; it only filters the
        // program semesters.
        if (view.getId() == R.id.giveHomeworkAddBtn) {
            String homeworkDate = Utility.convertDateToUploadableFormat(giveHomeworkDateEt.getText().toString());
            int programSemesterID = ((TextValue) formTwoSpinner.getSelectedItem()).getValue();
            int sectionID = ((TextValue) formThreeSpinner.getSelectedItem()).getValue();
            int subjectMasterID = ((TextValue) formFourSpinner.getSelectedItem()).getValue();
            String submissionDeadline = Utility.convertDateToUploadableFormat(formSubmissionDeadlineET.getText().toString());

            LogManager.info(TAG + programSemesterID + "," + programSemesterID);

            String homeworkTitle = giveHomeworkTitleEt.getText().toString();
            String homeworkDetails = giveHomeworkDetailEt.getText().toString();


            PostHomework postHomework = new PostHomework();
            postHomework.setHomeworkTitle(homeworkTitle);
            postHomework.setHomeworkDetails(homeworkDetails);
            postHomework.setHomeworkDate(homeworkDate);
            postHomework.setProgramSemesterID(programSemesterID);
            postHomework.setSectionID(sectionID);
            postHomework.setSubjectMasterID(subjectMasterID);
            postHomework.setHomeworkDueDate(submissionDeadline);
            // The presenter reports the outcome through the view callbacks below, and the attached
            // files are sent from HomeworkPostSuccess.
            presenter.postHomework(postHomework);
        }
        if (view.getId() == R.id.hwdeadlineSelectBTN) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // dateInString already turns the zero-based month into a calendar month
                    formSubmissionDeadlineET.setText(dateInString(dayOfMonth, monthOfYear, year));
                }
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }

        // Compared by view identity rather than by id. The request code comes from fileUploader so
        // that onActivityResult can match the result; without read-storage permission, only a
        // toast is shown.
        if (view == ivAttachment) {
            if (fileUploader.checkPermissionREAD_EXTERNAL_STORAGE(getContext())) {
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), fileUploader.getPickFileRequest());
            } else {
                Toast.makeText(getContext(), "Permission Problem", Toast.LENGTH_LONG).show();
            }
        }

        // Drops every attached file and restores the label.
        if (view == btnCancelFileUpload) {
            tvFileName.setText(NoFileSelectText);
            filesAdapter.clear();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        LogManager.info(adapterView.toString());
        // One listener serves all four spinners, so the item is read through the adapterView and
        // the branch is chosen by its id; section and subject selections load nothing.
        TextValue textValue = (TextValue) adapterView.getItemAtPosition(position);
        // A real batch reloads the program semesters for that batch, and a real program semester
        // loads its subjects. For example, picking a batch with value 3 calls
        // getProgramSemester(3), and setProgramSemesterSuccess then replaces the program-semester
        // list with the result.
        if (textValue.getValue() != MINUS_VALUE) {
            if (adapterView.getId() == R.id.formOneSpinner) {
                presenter.getProgramSemester(textValue.getValue());
            } else if (adapterView.getId() == R.id.formTwoSpinner) {
                presenter.getSubjects(textValue.getValue());
            }
        }

        // Returning the batch spinner to the placeholder restores the unfiltered program-semester
        // list; returning the program-semester spinner to it leaves the subject list as it was.
        if (textValue.getValue() == MINUS_VALUE && adapterView.getId() == R.id.formOneSpinner) {
            presenter.getProgramSemester();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void setBatchSuccess(List<TextValue> textValueList) {
        // Appends after the placeholder added in onCreateView without clearing, unlike the other
        // setters, so the placeholder stays at index 0.
        batchValue.addAll(textValueList);
        batchAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProgramSemesterSuccess(List<TextValue> textValueList) {
        // Clearing and then re-adding the placeholder keeps it at index 0; the spinner sees the
        // change because its adapter wraps this same list.
        programSemesterValue.clear();
        programSemesterValue.add(textValue);
        programSemesterValue.addAll(textValueList);
        programSemesterAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSections(List<TextValue> textValueList) {
        sectionValue.clear();
        sectionValue.add(textValue);
        sectionValue.addAll(textValueList);
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSubject(List<TextValue> textValueList) {
        // Runs once a program semester is chosen and follows the same clear, placeholder and
        // append pattern as the other list setters.
        subjectValue.clear();
        subjectValue.add(textValue);
        subjectValue.addAll(textValueList);
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetTitle() {
        // Guarded so that a call made before onCreateView has set the field does nothing.
        if (giveHomeworkTitleEt != null) {
            giveHomeworkTitleEt.setText("");
        }
    }

    @Override
    public void resetDetail() {
        if (giveHomeworkDetailEt != null) {
            giveHomeworkDetailEt.setText("");
        }
    }

    @Override
    public void showProgressDialog(String message) {
        // Reuses the single ProgressDialog made in onCreateView, so a second show only changes its
        // message.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void showSuccessFailureDialog(CharSequence message) {
        // A plain message dialog whose OK button only dismisses it; it serves both success and
        // failure text.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);
        builder.create();
        builder.show();
    }

    @Override
    public void clearField() {
        // Resetting the spinners to position 0 selects the placeholders; the batch change reaches
        // onItemSelected, which reloads the unfiltered program-semester list.
        formOneSpinner.setSelection(0);
        formTwoSpinner.setSelection(0);
        formThreeSpinner.setSelection(0);
        formFourSpinner.setSelection(0);
        resetTitle();
        resetDetail();
        formSubmissionDeadlineET.setText("");

        // Also drops any attached files.
        filesAdapter.clear();
    }

    @Override
    public void HomeworkPostSuccess(String message, int homeworkId) {
        // Shows the result message, then uploads the attached files under the id the server
        // returned; the interactor reports id 0 when the server gives no positive id.
        showSuccessFailureDialog(message);
        presenter.postHomeworkFiles(filesAdapter.getAll(),homeworkId);
    }

    /**
     * Formats the date as day-month-year joined by dashes, padding each part through
     * Utility.getDoubleDigit; monthOfYear is zero-based like Calendar and DatePicker months, so 0
     * becomes 1 for January.
     */
    private String dateInString(int day, int monthOfYear, int year) {
        return Utility.getDoubleDigit(day) + "-" + Utility.getDoubleDigit(monthOfYear + 1) + "-" + year;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the file picker started in onClick are handled; a cancelled pick has a
        // different result code and is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == fileUploader.getPickFileRequest()) {
            if (data == null) {
                Toast.makeText(getContext(), "No Data Present", Toast.LENGTH_LONG).show();
            } else {
                Uri selectedFileUri = data.getData();
                // FilePath.getPath turns the content Uri into a file path; a null or empty path
                // cannot be uploaded and is rejected below.
                fileUploader.setSelectedFilePath(FilePath.getPath(getContext(), selectedFileUri));

                if ((fileUploader.getSelectedFilePath() != null) && !fileUploader.getSelectedFilePath().equals("")) {
                    ReadyFileUpload readyFileUpload=new ReadyFileUpload();
                    // The full path serves as both the name and the location; the interactor later
                    // opens a File from the location, and each successful pick adds one more
                    // entry.
                    readyFileUpload.setFileName(fileUploader.getSelectedFilePath());
                    readyFileUpload.setLocation(fileUploader.getSelectedFilePath());
                    filesAdapter.addSingleData(readyFileUpload);
                } else {
                    Toast.makeText(getContext(), "Cannot upload file to server",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

}
