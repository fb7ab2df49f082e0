/*
 * Screen that lets the user pick a program semester and a grading period, then downloads a
 * marksheet file through the system DownloadManager. onCreate builds three spinners, each backed
 * by a list that starts with a shared placeholder item, and asks the presenter for program
 * semesters. The presenter calls feedSpinner with the fetched items, and choosing a program
 * semester starts the grading-period fetch. The download button sends the selected IDs to the
 * presenter, which checks them and calls processDownload to confirm and enqueue the request.
 */
package np.com.ezone.eschool.marksheet.NewMarksheet;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.ConfigUrl;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;
import np.com.ezone.eschool.generic.BottomAdapter;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.AccessToken;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;

public class NewMarksheetActivity extends BaseActivity implements NewMarksheetView, AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Value of the placeholder item; because it is at or below zero, the presenter refuses a
     * download while the placeholder is still selected.
     */
    private static final int MINUS_VALUE = -1111;
    public Toolbar mToolbar;
    public BottomAdapter mBottomAdapter;
    private NewMarksheetPresenter presenter;
    private AppCompatSpinner programSemesterSpinner, gradingPeriodSpinner, sectionSpinner;
    private List<TextValue> programSemesterValue, gradingPeriodValue, sectionValue;
    private TextValueAdapter programSemesterAdapter, gradingPeriodAdapter, sectionAdapter;
    private AppCompatButton btnDownload;
    /**
     * One placeholder instance shared by all three lists; feedSpinner and onItemSelected re-add it
     * so it stays at position 0.
     */
    private TextValue textValue;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Any exception thrown during setup is caught and its message is shown in a long toast.
        try {
            super.onCreate(savedInstanceState);

            mToolbar = findViewById(R.id.toolbar);

            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(getToolbarTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            mBottomAdapter = new BottomAdapter(this);

            programSemesterSpinner = findViewById(R.id.programSemesterSpinner);
            gradingPeriodSpinner = findViewById(R.id.gradingPerdioSpinner);
            sectionSpinner = findViewById(R.id.sectionSpinner);

            btnDownload = findViewById(R.id.downloadNewMarksheet);

            presenter = new NewMarksheetPresenterImpl(getApplicationContext(), this);

            //Adapter Values
            programSemesterValue = new ArrayList<>();
            gradingPeriodValue = new ArrayList<>();
            sectionValue = new ArrayList<>();

            // Placeholder shown as "--Select--" carrying MINUS_VALUE, so an untouched spinner
            // yields -1111.
            textValue = new TextValue();
            textValue.setText("--Select--");
            textValue.setValue(MINUS_VALUE);

            programSemesterValue.add(textValue);
            gradingPeriodValue.add(textValue);
            sectionValue.add(textValue);


            programSemesterAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), programSemesterValue);
            gradingPeriodAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), gradingPeriodValue);
            sectionAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), sectionValue);

            programSemesterSpinner.setAdapter(programSemesterAdapter);
            gradingPeriodSpinner.setAdapter(gradingPeriodAdapter);
            sectionSpinner.setAdapter(sectionAdapter);

            // Only the program-semester spinner gets a selection listener, and grading periods are
            // loaded in response to it.
            programSemesterSpinner.setOnItemSelectedListener(this);
            btnDownload.setOnClickListener(this);

            // Starts the first fetch; the results arrive later in feedSpinner with call type
            // "ProgramSemester".
            presenter.getProgramSemester();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == btnDownload) {
            // Both IDs are read from the selected TextValue, so with the placeholder still
            // selected they are -1111.
            int ProgramSemesterID = ((TextValue) programSemesterSpinner.getSelectedItem()).getValue();
            int GradingPeriodID = ((TextValue) gradingPeriodSpinner.getSelectedItem()).getValue();
            // The section is not read from sectionSpinner; the fixed value 2 is passed on, and
            // processDownload leaves it out of the URL.
            int SectionID = 2;
            presenter.downloadMarksheet(ProgramSemesterID, GradingPeriodID, SectionID);
        }

    }

    @Override
    public void feedSpinner(String callType, List<TextValue> textValues) {
        // These call-type strings must match the ones sent by NewMarksheetInteractorImpl, and an
        // unknown type is ignored. Each branch rebuilds its list with the placeholder first, so
        // index 0 remains the placeholder that onItemSelected checks for.
        if (callType.equals("ProgramSemester")) {
            programSemesterValue.clear();
            programSemesterValue.add(textValue);
            programSemesterValue.addAll(textValues);
            programSemesterAdapter.notifyDataSetChanged();
        } else if (callType.equals("Sections")) {
            sectionValue.clear();
            sectionValue.add(textValue);
            sectionValue.addAll(textValues);
            sectionAdapter.notifyDataSetChanged();
        } else if (callType.equals("GradingPeriod")) {
            gradingPeriodValue.clear();
            gradingPeriodValue.add(textValue);
            gradingPeriodValue.addAll(textValues);
            gradingPeriodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void processDownload(final int ProgramSemesterID, final int GradingPeriodID, int SectionID) {
        // Asks for confirmation first; only OK starts the download, and Cancel just closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage("Are you sure to download report?");
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    // Environment.DIRECTORY_DOCUMENTS, used below, exists only from API 19
                    // (KitKat).
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    public void onClick(DialogInterface dialog, int which) {
                        AccessToken accessToken = new EschoolSharedPreferenceManager().getCurrentAccessToken();
                        // For example, IDs 5 and 3 give
                        // marksheet?args.programSemesterID=5&args.gradingPeriodID=3, which is
                        // appended to ConfigUrl.RESOURCE_URL; SectionID is not used.
                        String url = "marksheet?args.programSemesterID=" + ProgramSemesterID + "&args.gradingPeriodID=" + GradingPeriodID;
                        String downloadUrl = ConfigUrl.RESOURCE_URL + url;

                        try {
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                                    DownloadManager.Request.NETWORK_MOBILE);
                            request.setTitle("Eschool Marksheet");
                            request.setDescription("Please wait while we download your file....");
                            request.allowScanningByMediaScanner();
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            // The file is saved under the fixed name StudentMarksheet in the
                            // public Documents folder.
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS, "StudentMarksheet");
                            // The token is read from shared preferences when OK is pressed and
                            // sent as a Bearer header, so the server can authorize the download.
                            request.addRequestHeader("Authorization", "Bearer " + accessToken.getAccessToken());
                            DownloadManager downloadManager = (DownloadManager) getApplicationContext().getSystemService(DOWNLOAD_SERVICE);
                            downloadManager.enqueue(request);
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the program-semester spinner is handled here, because it is the only spinner given
        // this listener.
        if (adapterView.getId() == R.id.programSemesterSpinner) {
            // Position 0 is the placeholder, so the grading-period adapter is cleared and the
            // placeholder added back, rather than fetching periods for -1111.
            if (i == 0) {
                gradingPeriodAdapter.clear();
                gradingPeriodValue.add(textValue);
                gradingPeriodAdapter.notifyDataSetChanged();
            } else {
                // A real semester fetches its grading periods, which come back through feedSpinner
                // with type "GradingPeriod".
                int ProgramSemesterID = ((TextValue) programSemesterSpinner.getSelectedItem()).getValue();
                presenter.getGradingPeriod(ProgramSemesterID);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void showProgressDialog(String message) {

    }

    @Override
    public void showSuccessFailureDialog(String message) {
        // Shows validation and server messages in a cancelable dialog whose OK button only closes
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.show();
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_new_marksheet;
    }

    /**
     * The returned string resource becomes the action bar title in onCreate.
     */
    @Override
    public int getToolbarTitle() {
        return R.string.marksheetDownload;
    }
}
