package np.com.ezone.eschool.generic;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.assignment.AssignmentPresenter;
import np.com.ezone.eschool.database.EschoolDatabase;
import np.com.ezone.eschool.model.MyDownloads;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.FileUpload.GenericFileUploader;
import np.com.ezone.eschool.utility.LogManager;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        lstFileSelected.setLayoutManager(new LinearLayoutManager(this));
        fileUploader = new GenericFileUploader(this);
        mReferenceListAdapter = new FileNameAdapter(this);
        mDownloadListAdapter = new FileNameAdapter(this);
        RecyclerView downloadRv = (RecyclerView) findViewById(R.id.itemDownloadRv);
        downloadRv.setLayoutManager(new LinearLayoutManager(this));
        downloadRv.setAdapter(mDownloadListAdapter);

        init();

        RecyclerView bottomRv = (RecyclerView) findViewById(R.id.bottomRv);
        bottomRv.setLayoutManager(new LinearLayoutManager(this));
        mBottomAdapter = new BottomAdapter(this);
        bottomRv.setAdapter(mBottomAdapter);
        mBottomAdapter.addData(setItemsToBottomContent());
    }

    // downloads the file into the app's storage and records it among the downloads
    protected void onDownloadClicked(final String url, final String fileName, final String title) {
        final ApiServiceInterface service = ServiceGenerator.createService(ApiServiceInterface.class, this);
        Toast.makeText(this, R.string.downloading, Toast.LENGTH_SHORT).show();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.downloadFileWithDynamicUrlSync(url).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        File file = new File(getFilesDir(), fileName);
                        if (!response.isSuccessful() || !save(response.body(), file)) {
                            Toast.makeText(BaseDetailActivity.this, R.string.download_failed, Toast.LENGTH_LONG).show();
                            return;
                        }
                        MyDownloads download = new MyDownloads();
                        download.setName(title);
                        download.setUrl(url);
                        download.setPath(file.getPath());
                        EschoolDatabase database = new EschoolDatabase(BaseDetailActivity.this);
                        database.open();
                        database.insertInToDownloads(download);
                        database.close();
                        Toast.makeText(BaseDetailActivity.this, getString(R.string.downloaded) + " " + fileName, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Toast.makeText(BaseDetailActivity.this, R.string.download_failed, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    private boolean save(ResponseBody body, File file) {
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
            return true;
        } catch (IOException e) {
            LogManager.warning(e.getMessage());
            return false;
        }
    }
}
