/*
 * Screen showing one homework's details and, for students, letting them type an answer, attach
 * files and submit. init builds an inline HomeWorkView whose callbacks drive a progress dialog and
 * result alerts, creates the presenter with it, then reads the HomeWorkResult from the "HOMEWORK"
 * intent extra and fills the inherited views from it. Answer editing and the submit button are
 * turned off once the due date's day has ended, and answer controls are hidden for any group type
 * other than "Student". Picked files arrive in onActivityResult and queue in a ReadyFileAdapter; a
 * confirmed submit sends the answer text and that queue to the presenter.
 */
package np.com.ezone.eschool.homework.viewhomework;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseDetailActivity;
import np.com.ezone.eschool.generic.BottomContent;
import np.com.ezone.eschool.homework.posthomework.ReadyFileAdapter;
import np.com.ezone.eschool.model.HomeWorkResult;
import np.com.ezone.eschool.model.ReadyFileUpload;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;
import np.com.ezone.eschool.utility.FileUpload.FilePath;
import np.com.ezone.eschool.utility.FileUpload.GenericFileUploader;
import np.com.ezone.eschool.utility.Utility;

/**
 * HomeWorkDetailActivity is the activity to show detail of a assignment
 */

public class HomeWorkDetailActivity extends BaseDetailActivity implements View.OnClickListener {

    /**
     * Label restored when the cancel icon next to the single-file name is tapped.
     */
    private static String NoFileSelectText = "No File Selected!";
    /**
     * Homework passed in the intent; if it is missing, none of the views below are bound or
     * filled.
     */
    HomeWorkResult homeWork;
    private ProgressDialog progressDialog;
    HomeWorkView view;
    /**
     * Supplies the read-permission check and the pick-file request code, and holds the last picked
     * path.
     */
    GenericFileUploader fileUploader;
    ImageView ivAttachment;
    TextView tvFileName;
    ImageView btnCancelFileUpload;
    HomeWorkPresenter presenter;
    private FloatingActionButton fab_submit;

    private ReadyFileAdapter filesAdapter;
    private EschoolSharedPreferenceManager sharedPreferenceManager;
    LinearLayout formLeaveTwoLayout;

    @Override
    @SuppressLint("RestrictedApi")
    public void init() {
        progressDialog = new ProgressDialog(this);
        // Only the progress and file-upload callbacks act; the list, error and empty-state
        // callbacks do nothing on this screen.
        view = new HomeWorkView() {
            @Override
            public void setHomeWorkSuccess(List<HomeWorkResult> body) {

            }

            @Override
            public void setHomeWorkFailure(CharSequence title, CharSequence message) {

            }

            @Override
            public void showProgressBar(int message) {

                progressDialog.setMessage("Progress...");
                progressDialog.show();
            }

            @Override
            public void hideProgressBar() {

                progressDialog.dismiss();
            }

            @Override
            public void showError(CharSequence error) {

            }

            @Override
            public void hideError() {

            }

            @Override
            public void onFileUploadSuccess(String message) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeWorkDetailActivity.this);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.ok, null);
                builder.create();
                builder.show();
                // After a successful submission the answer text and queued files are cleared, so
                // they are not sent again.
                assignmentAnswerET.setText("");
                filesAdapter.clear();
            }

            @Override
            public void onFileUploadFail(String message) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeWorkDetailActivity.this);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.ok, null);
                builder.create();
                builder.show();
            }

            @Override
            public void showNoItemFound(CharSequence error) {

            }


        };
        fileUploader = new GenericFileUploader(getApplicationContext());
        // Created after the view object so the presenter holds a fully built callback target.
        presenter = new HomeWorkPresenterImpl(view);
        Intent intent = getIntent();
        if (null != intent) {
            sharedPreferenceManager = new EschoolSharedPreferenceManager();
            // The caller must put a Parcelable HomeWorkResult under this exact key.
            homeWork = intent.getParcelableExtra("HOMEWORK");
            if (homeWork != null) {
                // These views are bound only here, and onClick identifies clicks by comparing
                // against them.
                ivAttachment = (ImageView) findViewById(R.id.ivAttachment);
                tvFileName = (TextView) findViewById(R.id.tv_file_name);
                btnCancelFileUpload = (ImageView) findViewById(R.id.btnCancelFileUpload);
                fab_submit = (FloatingActionButton) findViewById(R.id.fab_submit);
                formLeaveTwoLayout = (LinearLayout) findViewById(R.id.formLeaveTwoLayout);
                fab_submit.setOnClickListener(this);
                ivAttachment.setOnClickListener(this);
                btnCancelFileUpload.setOnClickListener(this);
                itemTitleTv.setText(homeWork.getHomeWorkTitle());
                itemSubTitleLeftTv.setText(homeWork.getHomeWorkDateBS());
                itemSubTitleRightTv.setText(Utility.convertDate(homeWork.getHomeWorkDateAD()));
                itemDescriptionViewTitleTv.setText(R.string.description);
                try {
                    // The detail arrives with &lt; and &gt; escaped; turning them back into angle
                    // brackets lets the WebView render it as HTML. Only these two entities are
                    // unescaped, and any exception is logged and toasted instead of ending init.
                    wbAssignmentDetail.loadData(homeWork.getHomeWorkDetail().replace("&lt;", "<").replace("&gt;", ">"), "text/html", "utf-8");
                } catch (Exception e) {
                    Log.d("webviewerror", e.getMessage());
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                itemAssignmentTV.setText("Homework Answer");
                // Shows the multi-file list in place of the single-file picker row.
                rltReadyFileList.setVisibility(View.VISIBLE);
                rltSingleFileSelect.setVisibility(View.GONE);
                filesAdapter = new ReadyFileAdapter(getApplicationContext(), "".split(","));
                lstFileSelected.setAdapter(filesAdapter);
                txtAnswerBorder.setVisibility(View.VISIBLE);
                // Pre-fills any answer the student already gave.
                assignmentAnswerET.setText(homeWork.getStudentResponse());
                try {
                    if (!"".equals(homeWork.getDueDateAD())) {
                        if (homeWork.getDueDateAD().split("T").length > 1) {
                            // Only the part before 'T' is kept and 23:59:59 is appended, so a
                            // yyyy-MM-ddTHH:mm:ss value locks answers only after the whole due day
                            // has passed, in the device's time zone. Values without a 'T' skip the
                            // check; a parse error or null due date is toasted.
                            Date dueDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(homeWork.getDueDateAD().split("T")[0] + " 23:59:59");
                            if (new Date().after(dueDate)) {
                                assignmentAnswerET.setEnabled(false);
                                fab_submit.setVisibility(View.GONE);
                            }
                        }

                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }

              // The group type comes from the stored access token.
              if (sharedPreferenceManager.getCurrentAccessToken().getGroupType().equals("Student")) {
                  txtAnswerBorder.setVisibility(View.VISIBLE);
                  uploadFiles.setVisibility(View.VISIBLE);
                  // Keeps the due-date lock: submit stays visible only if the answer field is
                  // still enabled.
                  fab_submit.setVisibility(assignmentAnswerET.isEnabled() ? View.VISIBLE : View.GONE);
                  formLeaveTwoLayout.setVisibility(View.VISIBLE);
              }else{
                  // Non-students see the details only, with every answer control hidden.
                  txtAnswerBorder.setVisibility(View.GONE);
                  uploadFiles.setVisibility(View.GONE);
                  fab_submit.setVisibility(View.GONE);
                  formLeaveTwoLayout.setVisibility(View.GONE);
              }
            }

        }
    }

    @Override
    public int getToolbarTitle() {
        return R.string.homework;
    }

    @Override
    public List<BottomContent> setItemsToBottomContent() {
        // Returns an empty list when no homework was passed.
        List<BottomContent> list = new ArrayList<>();
        BottomContent teacher, subject;
        if (null != homeWork) {
            teacher = new BottomContent(getString(R.string.teacher), "" + homeWork.getHomeworkUploadedBYEmp());
            subject = new BottomContent(getString(R.string.subject), "" + homeWork.getSubjectName());

            list.add(teacher);
            list.add(subject);
        }

        return list;
    }

    @Override
    public void onClick(View v) {
        if (v == ivAttachment) {

            if (fileUploader.checkPermissionREAD_EXTERNAL_STORAGE(this)) {
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), fileUploader.getPickFileRequest());
            } else {
                Toast.makeText(getApplicationContext(), "Permission Problem", Toast.LENGTH_LONG).show();
            }
        } else if (v == btnCancelFileUpload) {
            // Only resets the single-file label; the queued file list is untouched.
            tvFileName.setText(NoFileSelectText);
        } else if (v == fab_submit) {
            AlertDialog.Builder submitAlertDialog = new AlertDialog.Builder(this);
            submitAlertDialog.setCancelable(true);
            submitAlertDialog.setTitle("Confirm");
            submitAlertDialog.setMessage("Are You Sure To Submit Homework?");
            submitAlertDialog.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The submitted object carries only the homework ID and the answer text.
                    HomeWorkResult homeWorks = new HomeWorkResult();
                    homeWorks.setHomeworkID(homeWork.getHomeworkID());
                    homeWorks.setStudentResponse(assignmentAnswerET.getText().toString());
                    // Passes the adapter's live list, which the upload-success callback later
                    // clears.
                    presenter.SubmitHomework(homeWorks, filesAdapter.getAll());
                }
            });
            submitAlertDialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }

            });
            submitAlertDialog.create().show();

        }

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and cancelled picks.
        if (resultCode == RESULT_OK && requestCode == fileUploader.getPickFileRequest()) {
            if (data == null) {
                Toast.makeText(getApplicationContext(), "No Data Present", Toast.LENGTH_LONG).show();
                return;
            }

            Uri uri = data.getData();
            // The returned Uri is turned into a path string by FilePath and stored on the
            // uploader.
            fileUploader.setSelectedFilePath(FilePath.getPath(getApplicationContext(), uri));

            // A null or empty path queues nothing and shows a toast.
            if (fileUploader.getSelectedFilePath() != null && !(fileUploader.getSelectedFilePath().equals(""))) {
                ReadyFileUpload readyFileUpload = new ReadyFileUpload();
                // Name and location are both the full path, so the list row shows the whole path.
                readyFileUpload.setFileName(fileUploader.getSelectedFilePath());
                readyFileUpload.setLocation(fileUploader.getSelectedFilePath());
                filesAdapter.addSingleData(readyFileUpload);
            } else {
                Toast.makeText(getApplicationContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
