/*
 * Shows one assignment passed in through the launching intent and, for students, lets them type an
 * answer, attach one file and submit it before the deadline. init fills the inherited header,
 * reference-link list, HTML body, download list and answer form from the Assignment parcel, then
 * sets visibility from the deadline and the logged-in group type. Submission goes through a
 * confirm dialog to the presenter, which reports back through the anonymous AssignmentView built
 * in init. The file-name TextView is shared state: onActivityResult writes the picked path into
 * it, the cancel button and clearField reset it to NoFileSelectText, and submit sends whatever
 * text it holds as the file path.
 */
package np.com.ezone.eschool.assignment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseDetailActivity;
import np.com.ezone.eschool.generic.BottomContent;
import np.com.ezone.eschool.generic.OnDownloadClickedListener;
import np.com.ezone.eschool.generic.OnReferenceLinkClickedListener;
import np.com.ezone.eschool.model.AssigmentDetailModel;
import np.com.ezone.eschool.model.Assignment;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;
import np.com.ezone.eschool.utility.FileUpload.FilePath;
import np.com.ezone.eschool.utility.Utility;

public class AssignmentDetailActivity extends BaseDetailActivity implements OnDownloadClickedListener {
    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult;
     * the write-storage request in init uses 1000, which has no case there, so that result shows
     * no toast.
     */
    final int PERMISSION_CAMERA_CODE = 1001;
    final int PERMISSION_READ_STORAGE_CODE = 1002;
    private Assignment assignment;
    /**
     * Doubles as the "no attachment" marker: the submit handler sends the label text as the file
     * path, and the interactor skips the file part when the text equals this string.
     */
    private static String NoFileSelectText = "No File Selected!";
    private EschoolSharedPreferenceManager sharedPreferenceManager;
    private FloatingActionButton fab_submit;
    LinearLayout formLeaveTwoLayout;
    TextView tvFileName;
    /**
     * Callback target handed to the presenter; only showError, setAssignmentFailure and clearField
     * act, while progress and list callbacks are left empty on this screen.
     */
    AssignmentView view;

    @Override
    @SuppressLint("RestrictedApi")
    public void init() {
        sharedPreferenceManager = new EschoolSharedPreferenceManager();
        // Built before the presenter because the presenter constructor receives it.
        view = new AssignmentView() {
            @Override
            public void showProgressBar(int progress) {

            }

            @Override
            public void setAssignmentSuccess(List<Assignment> assignment) {

            }

            @Override
            public void showNoItemFound(CharSequence msg) {

            }

            // Shows the error in a cancelable dialog whose OK button only closes it.
            @Override
            public void showError(CharSequence err) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(AssignmentDetailActivity.this);
                dialog.setCancelable(true);
                dialog.setMessage(err.toString());
                dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
                dialog.create().show();
            }

            @Override
            public void hideError() {

            }

            @Override
            public void hideProgressBar() {

            }

            @Override
            public void setAssignmentFailure(CharSequence title, CharSequence message) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(AssignmentDetailActivity.this);
                dialog.setCancelable(true);
                dialog.setTitle(title.toString());
                dialog.setMessage(message.toString());
                dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
                dialog.create().show();
            }

            // Runs when the presenter asks to clear the form: the label goes back to the marker
            // text, so a resubmit sends no file, and the answer box is emptied.
            @Override
            public void clearField() {
                tvFileName.setText(NoFileSelectText);
                assignmentAnswerET.setText("");

            }
        };
        // The presenter gets the application context, not the activity, while its results come
        // back through view.
        presenter = new AssignmentPresenterImpl(getApplicationContext(), view);
        Intent intent = getIntent();
        if (intent != null) {
            formLeaveTwoLayout = (LinearLayout) findViewById(R.id.formLeaveTwoLayout);
            // Everything below reads this parcel; if the extra is missing, assignment stays null
            // and the whole screen setup is skipped.
            assignment = intent.getParcelableExtra("ASSIGNMENT");
            String studentReply = intent.getStringExtra("StudentReply");
            // The separate StudentReply extra fills the response only when the parcel has none, so
            // a response already in the parcel wins.
            if (assignment != null && TextUtils.isEmpty(assignment.getStudentResponse())) {
                assignment.setStudentResponse(studentReply);
            }

            if (assignment != null) {
                itemTitleTv.setText(assignment.getAssignmentName());
                itemSubTitleLeftTv.setText(assignment.getSubjectName());
                // The label is the submission-date string followed by the deadline as Utility
                // formats it relative to the app instance.
                itemSubTitleRightTv.setText(getString(R.string.submission_date) +" "
                        + Utility.convertDateToCountableFormat(App.getInstance(),assignment.getLastDateOfSubmissionAD()));

                itemDescriptionViewTitleTv.setText(R.string.assignment);
                // References come as one comma-separated string, e.g. "a.com,b.com" becomes two
                // rows that open in a browser via ACTION_VIEW.
                if (!TextUtils.isEmpty(assignment.getReferencesLink())) {
                    String[] references = assignment.getReferencesLink().split(",");
                    // A string made only of commas, such as ",", splits into zero elements, so the
                    // card is hidden in that case.
                    if (references.length > 0) {
                        itemDescriptionViewFourCv.setVisibility(View.VISIBLE);
                        ReferenceLinkListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        ReferenceLinkListView.setAdapter(mReferenceListAdapter);
                        mReferenceListAdapter.addOnReferenceLinkClickListener(new OnReferenceLinkClickedListener() {
                            @Override
                            public void setOnReferenceLinkClickedListener(String name) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(name)));
                            }
                        });
                        mReferenceListAdapter.addData(Arrays.asList(references));

                    } else
                        itemDescriptionViewFourCv.setVisibility(View.GONE);
                }

                try {
                    // The body arrives with escaped angle brackets; turning "&lt;" and "&gt;" back
                    // into "<" and ">" lets the WebView render it as markup. Any exception here,
                    // including a null body, is logged and toasted instead of stopping setup.
                    wbAssignmentDetail.loadData(assignment.getAssignment().replace("&lt;", "<").replace("&gt;", ">"),
                            "text/html", "utf-8");
                } catch (Exception e) {
                    Log.d("webviewerror", e.getMessage());
                    Toast.makeText(AssignmentDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                itemDescriptionViewTitleTwoTv.setText(R.string.description);
                itemDescriptionViewValueTwoTv.setText(assignment.getAssignmentDescription());
                itemDescriptionViewTwoCv.setVisibility(View.GONE);
                txtAnswerBorder.setVisibility(View.VISIBLE);
                // These views are looked up here, after the assignment is known, and the listeners
                // below capture them.
                assignmentAnswerET = (EditText) findViewById(R.id.assignmentAnswerET);
                tvFileName = (TextView) findViewById(R.id.tv_file_name);
                fab_submit = (FloatingActionButton) findViewById(R.id.fab_submit);
                fab_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(AssignmentDetailActivity.this);
                        dialog.setCancelable(true);
                        dialog.setTitle("Confirm");
                        dialog.setMessage("Are You Sure To Submit Assignment?");
                        dialog.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Built only when the user confirms, so it reads the answer text
                                // and file label as they are at that moment.
                                AssigmentDetailModel assigmentDetailModel = new AssigmentDetailModel();
                                assigmentDetailModel.setAssignmentId(assignment.getAssignmentID());
                                assigmentDetailModel.setStudentReply(assignmentAnswerET.getText().toString());
                                assigmentDetailModel.fileUri = new ArrayList<String>();
                                // Exactly one entry is sent: either a picked file path or the
                                // marker text when nothing was chosen.
                                assigmentDetailModel.fileUri.add(tvFileName.getText().toString());
                                presenter.postAssignment(assigmentDetailModel);
                            }
                        });
                        dialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                        dialog.create().show();
                    }
                });

                uploadFiles.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a chooser for any MIME type; the picked file comes back in
                        // onActivityResult under fileUploader's pick-file request code. Without
                        // read permission only a toast is shown.
                        if (fileUploader.checkPermissionREAD_EXTERNAL_STORAGE(getApplicationContext())) {
                            Intent intent = new Intent();
                            intent.setType("*/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(
                                    Intent.createChooser(intent, "Choose File to Upload.."),
                                    fileUploader.getPickFileRequest());
                        } else {
                            Toast.makeText(getApplicationContext(), "Permission Problem", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                btnCancelFileUpload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resets just the label to the marker text, which is enough to make submit
                        // send no file.
                        tvFileName.setText(NoFileSelectText);
                    }
                });

                // Download names are comma separated; the card's text shows the raw string while
                // the list gets one row per name.
                if (!TextUtils.isEmpty(assignment.getAssignmentReferenceFileName())) {
                    itemDownloadCardView.setVisibility(View.VISIBLE);
                    itemDownloadTv.setText(assignment.getAssignmentReferenceFileName());
                    // Arrays.asList keeps the array's fixed size but allows set, so each name is
                    // prefixed in place, e.g. "notes.pdf" becomes "a_notes.pdf"; that prefixed
                    // name is what setOnDownloadClickedListener receives.
                    List<String> stringList = Arrays.asList(assignment.getAssignmentReferenceFileName().split(","));
                    for (int i = 0; i < stringList.size(); i++) {
                        stringList.set(i,"a_" + stringList.get(i));
                    }
                    mDownloadListAdapter.addData(stringList);
                    mDownloadListAdapter.addOnDownloadClickListener(this);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                            Toast.makeText(getApplicationContext(), "Please Provide Permission For Accessing External Storage!", Toast.LENGTH_LONG).show();
                            // Asked only on API 23 and above, where runtime permissions exist, and
                            // only when a reference file is available for download.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                        }
                    }
                }
                assignmentAnswerET.setText(assignment.getStudentResponse());

                try {
                    // Only a value that contains a "T" is checked; one without it leaves the form
                    // open.
                    if (!TextUtils.isEmpty(assignment.getLastDateOfSubmissionAD()))
                        if (assignment.getLastDateOfSubmissionAD().split("T").length > 1) {
                            // The time part is dropped and the end of that day is used, so a
                            // deadline of "<day>T10:00:00" becomes "<day> 23:59:59" in local time
                            // and submission stays open all that day.
                            Date deadlineDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(assignment.getLastDateOfSubmissionAD().split("T")[0] + " 23:59:59");

                            // After the deadline the answer box is disabled and submit hidden; a
                            // parse failure is toasted and leaves the form as it was.
                            if (new Date().after(deadlineDate)) {
                                assignmentAnswerET.setEnabled(false);
                                fab_submit.setVisibility(View.GONE);
                            }

                        }
                }catch (Exception e)
                {
                    Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                }

                // Runs after the deadline check so that the submit button's visibility can follow
                // whether the answer box is still enabled.
                if (sharedPreferenceManager.getCurrentAccessToken().getGroupType().equals("Student")) {
                    txtAnswerBorder.setVisibility(View.VISIBLE);
                    uploadFiles.setVisibility(View.VISIBLE);
                    fab_submit.setVisibility(assignmentAnswerET.isEnabled() ? View.VISIBLE : View.GONE);
                    formLeaveTwoLayout.setVisibility(View.VISIBLE);
                } else {
                    // Any group type other than "Student" gets a read-only view with the answer,
                    // upload and submit controls hidden.
                    txtAnswerBorder.setVisibility(View.GONE);
                    uploadFiles.setVisibility(View.GONE);
                    fab_submit.setVisibility(View.GONE);
                    formLeaveTwoLayout.setVisibility(View.GONE);
                    rltSingleFileSelect.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public List<BottomContent> setItemsToBottomContent() {
        List<BottomContent> items = new ArrayList<>();
        // Reads assignment without a null check, so it relies on init having set it.
        BottomContent submissionMode = new BottomContent(getString(R.string.submission_mode),
                getString(assignment.getIsOnlineSubmission() ? R.string.submission_mode_online : R.string.submission_mode_offline));
        BottomContent className = new BottomContent(getString(R.string.class_name), assignment.getClassName());
        // Concatenating with "" turns a null teacher name into the text "null" rather than
        // failing.
        BottomContent teacher = new BottomContent(getString(R.string.teacher), assignment.getTeacherName() + "");
        BottomContent assignedDate = new BottomContent(getString(R.string.assigned_date),
                Utility.convertDate(assignment.getAssignedDateAD()));

        items.add(submissionMode);
        items.add(className);
        items.add(teacher);
        items.add(assignedDate);

        return items;
    }

    @Override
    public void setOnDownloadClickedListener(String filename) {
        if (assignment != null) {
            // The name is already "a_"-prefixed from init; the trailing text, "Assignment /
            // <name>", is passed as the third argument.
            onDownloadClicked(EndPoint.ASSIGNMENTS.getDownloadFileUrl(filename), filename,
                    getString(R.string.assignment) + " / " + assignment.getAssignmentName());
        }
    }

    /**
     * Bottom sheet offering camera or gallery; the gallery option launches the same picker and
     * request code as the upload button, and either choice closes the sheet.
     */
    private void openDialog() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_camera, null);
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);

        TextView camera = view.findViewById(R.id.camera);
        TextView gallery = view.findViewById(R.id.gallery);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //if system is marshmallow api
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above a denied camera permission is requested under
                    // PERMISSION_CAMERA_CODE.
                    if (checkSelfPermission(Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(getApplicationContext(), "Please Provide Permission For Accessing External Storage!", Toast.LENGTH_LONG).show();
                        String[] permissions = {Manifest.permission.CAMERA};
                        requestPermissions(permissions, PERMISSION_CAMERA_CODE);
                    }
                }
                dialog.dismiss();
            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fileUploader.checkPermissionREAD_EXTERNAL_STORAGE(getApplicationContext())) {
                    Intent intent = new Intent();
                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(
                            Intent.createChooser(intent, "Choose File to Upload.."),
                            fileUploader.getPickFileRequest());
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Problem", Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty grantResults array, as when the request is cancelled, is treated as denied.
        switch (requestCode) {
            case PERMISSION_CAMERA_CODE:
                // GRANTED
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();

                }
                break;
            case PERMISSION_READ_STORAGE_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    // A storage grant under PERMISSION_READ_STORAGE_CODE goes straight on to the
                    // picker.
                    dispatchGalleryIntent();

                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    /**
     * Asks for any file type with the REQUEST_GALLERY_PHOTO code.
     */
    private void dispatchGalleryIntent() {

        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("*/*");
        galleryIntent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityForResult(galleryIntent, REQUEST_GALLERY_PHOTO);
    }


    Uri mImageUri;
    static final int REQUEST_TAKE_PHOTO = 1;
    static final int REQUEST_GALLERY_PHOTO = 2;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Only OK results for fileUploader's pick-file code are handled; every other result is
            // ignored.
            if (requestCode == fileUploader.getPickFileRequest()) {

                if (data == null) {
                    //no data present
                    Toast.makeText(getApplicationContext(), "No Data Present", Toast.LENGTH_LONG).show();
                    return;
                }
                Uri selectedUri = data.getData();
                // FilePath turns the content URI into a file path; a null or empty result is
                // toasted and leaves the label, and so the file to send, unchanged.
                fileUploader.setSelectedFilePath(FilePath.getPath(getApplicationContext(), selectedUri));

                if (fileUploader.getSelectedFilePath() != null && !fileUploader.getSelectedFilePath().equals("")) {
                    tvFileName.setText(fileUploader.getSelectedFilePath());
                } else {
                    Toast.makeText(getApplicationContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public int getToolbarTitle() {
        return R.string.assignment_detail;
    }
}
