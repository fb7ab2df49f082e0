package np.com.ezone.eschool.homework.viewhomework;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.HomeWorkResult;
import np.com.ezone.eschool.model.ReadyFileUpload;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeWorkInteractorImpl implements HomeWorkInteractor {

    private ApiServiceInterface service;

    public HomeWorkInteractorImpl() {
        this.service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance());
    }

    @Override
    public void getHomeWorks(final String programSemesterId, final String sectionId, final String subjectMasterId,
                             final String dateFrom, final String dateTo, final HomeWorkListener listener) {
        listener.showProgressBar();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.getHomeWork(EndPoint.GET_HOMEWORKS.getURL(), programSemesterId, sectionId, subjectMasterId, dateFrom, dateTo)
                        .enqueue(new Callback<List<HomeWorkResult>>() {
                            @Override
                            public void onResponse(@NonNull Call<List<HomeWorkResult>> call, @NonNull Response<List<HomeWorkResult>> response) {
                                listener.hideProgressBar();
                                if (response.isSuccessful() && response.body() != null)
                                    listener.onSuccess(response.body());
                                else
                                    listener.onFailure("Server Error", response.message());
                            }

                            @Override
                            public void onFailure(@NonNull Call<List<HomeWorkResult>> call, @NonNull Throwable t) {
                                listener.hideProgressBar();
                                listener.onFailure("Error", App.getInstance().getString(R.string.sww));
                            }
                        });
            }
        });
    }

    @Override
    public void submitHomework(final HomeWorkResult homework, final List<ReadyFileUpload> files, final HomeWorkListener listener) {
        final List<MultipartBody.Part> fileParts = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File file = new File(files.get(i).getLocation());
            fileParts.add(MultipartBody.Part.createFormData("files" + (i + 1), file.getName(),
                    RequestBody.create(MediaType.parse("*/*"), file)));
        }
        final RequestBody homeworkId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(homework.getHomeworkID()));
        final RequestBody response = RequestBody.create(MediaType.parse("text/plain"), homework.getStudentResponse());
        listener.showProgressBar();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.PostHomework(EndPoint.POST_HOMEWORK.getURL(), fileParts, homeworkId, response).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        listener.hideProgressBar();
                        if (response.isSuccessful())
                            listener.onFileUploadSuccess("Homework Submitted Successfully");
                        else
                            listener.onFileUploadFail("File Upload Fail!");
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        listener.hideProgressBar();
                        listener.onFileUploadFail("Error");
                    }
                });
            }
        });
    }
}
