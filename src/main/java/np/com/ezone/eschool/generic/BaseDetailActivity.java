/*
 * Base for detail screens on activity_base_detail. onCreate binds the title, subtitle, description
 * cards, web view, reference and download lists, answer box and upload controls, and creates the
 * file uploader and two file-name adapters. It then calls the subclass's init and finally fills
 * the bottom list with setItemsToBottomContent. A subclass that changes getContentLayout must keep
 * the ids for lstFileSelected, itemDownloadRv and bottomRv, because onCreate calls methods on
 * those views directly.
 */
package np.com.ezone.eschool.generic;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.assignment.AssignmentPresenter;
import np.com.ezone.eschool.utility.FileUpload.GenericFileUploader;

public abstract class BaseDetailActivity extends BaseActivity {

    protected TextView itemTitleTv, itemSubTitleLeftTv, itemSubTitleRightTv;
    protected View itemDescriptionViewCv, itemDescriptionViewTwoCv, itemDescriptionViewFourCv, itemDownloadCardView;
    protected TextView itemDescriptionViewTitleTv, itemDescriptionViewTitleTwoTv, itemDescriptionViewValueTwoTv;
    protected TextView itemDownloadTv, itemAssignmentTV;
    protected WebView wbAssignmentDetail;
    protected RecyclerView ReferenceLinkListView, lstFileSelected;
    protected FileNameAdapter mReferenceListAdapter, mDownloadListAdapter;
    protected View txtAnswerBorder, uploadFiles, btnCancelFileUpload, rltSingleFileSelect, rltReadyFileList;
    protected EditText assignmentAnswerET;
    protected GenericFileUploader fileUploader;
    protected BottomSheetDialog dialog;
    /**
     * Not assigned in this class.
     */
    protected AssignmentPresenter presenter;
    protected BottomAdapter mBottomAdapter;

    public abstract void init();

    public abstract List<BottomContent> setItemsToBottomContent();

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemTitleTv = (TextView) findViewById(R.id.itemTitleTv);
        itemSubTitleLeftTv = (TextView) findViewById(R.id.itemSubTitleLeftTv);
        itemSubTitleRightTv = (TextView) findViewById(R.id.itemSubTitleRightTv);
        itemDescriptionViewCv = findViewById(R.id.itemDescriptionViewCv);
        itemDescriptionViewTitleTv = (TextView) findViewById(R.id.itemDescriptionViewTitleTv);
        wbAssignmentDetail = (WebView) findViewById(R.id.wbAssignmentDetail);
        itemDescriptionViewTwoCv = findViewById(R.id.itemDescriptionViewTwoCv);
        itemDescriptionViewTitleTwoTv = (TextView) findViewById(R.id.itemDescriptionViewTitleTwoTv);
        itemDescriptionViewValueTwoTv = (TextView) findViewById(R.id.itemDescriptionViewValueTwoTv);
        itemDescriptionViewFourCv = findViewById(R.id.itemDescriptionViewFourCv);
        ReferenceLinkListView = (RecyclerView) findViewById(R.id.ReferenceLinkListView);
        itemDownloadCardView = findViewById(R.id.itemDownloadCardView);
        itemDownloadTv = (TextView) findViewById(R.id.itemDownloadTv);
        itemAssignmentTV = (TextView) findViewById(R.id.itemAssignmentTV);
        txtAnswerBorder = findViewById(R.id.txtAnswerBorder);
        assignmentAnswerET = (EditText) findViewById(R.id.assignmentAnswerET);
        uploadFiles = findViewById(R.id.uploadFiles);
        btnCancelFileUpload = findViewById(R.id.btnCancelFileUpload);
        rltSingleFileSelect = findViewById(R.id.rltSingleFileSelect);
        rltReadyFileList = findViewById(R.id.rltReadyFileList);
        lstFileSelected = (RecyclerView) findViewById(R.id.lstFileSelected);
        // Only the selected-file list, the download list and the bottom list get layout managers
        // here.
        lstFileSelected.setLayoutManager(new LinearLayoutManager(this));
        fileUploader = new GenericFileUploader(this);
        mReferenceListAdapter = new FileNameAdapter(this);
        mDownloadListAdapter = new FileNameAdapter(this);
        // Kept local; subclasses change the download rows through mDownloadListAdapter.
        RecyclerView downloadRv = (RecyclerView) findViewById(R.id.itemDownloadRv);
        downloadRv.setLayoutManager(new LinearLayoutManager(this));
        downloadRv.setAdapter(mDownloadListAdapter);

        // init runs after every view field, the uploader and both file-name adapters exist, but
        // before the bottom list is set up, so on first creation mBottomAdapter is still null
        // inside init.
        init();

        RecyclerView bottomRv = (RecyclerView) findViewById(R.id.bottomRv);
        bottomRv.setLayoutManager(new LinearLayoutManager(this));
        mBottomAdapter = new BottomAdapter(this);
        bottomRv.setAdapter(mBottomAdapter);
        // Called once per onCreate, after init, so it can use what init set up.
        mBottomAdapter.addData(setItemsToBottomContent());
    }

    // downloads the file into the app's storage and records it among the downloads
    protected void onDownloadClicked(final String url, final String fileName, final String title) {
        // Passes the activity as context, with url, file name and title, to FileDownloader.
        FileDownloader.download(this, url, fileName, title);
    }
}
