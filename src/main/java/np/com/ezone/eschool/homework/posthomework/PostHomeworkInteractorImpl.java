/*
 * Sends the homework form and its attachments to the server through a Retrofit service built once
 * in the constructor. postHomework shows progress, posts the PostHomework inside a RestApi.execute
 * callback and maps the response to listener calls, passing on the new homework id.
 * postHomeworkFile turns each file location into a multipart part and posts the parts with the id
 * as a plain-text part. Both methods report every outcome, including failures, through the
 * HomeWorkListener, and both hide the progress dialog first.
 */
package np.com.ezone.eschool.homework.posthomework;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.HomeWorkResult;
import np.com.ezone.eschool.model.PostHomework;
import np.com.ezone.eschool.model.ReadyFileUpload;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.LogManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostHomeworkInteractorImpl implements PostHomeworkInteractor {

    private static final String TAG = "PostHomeworkInteractorImpl";
    private ApiServiceInterface service;


    public PostHomeworkInteractorImpl() {
        service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance().getApplicationContext());
    }

    @Override
    public void postHomework(final PostHomework postHomework, final HomeWorkListener homeWorkListener) {
        // Shown before the request is queued; every response path below hides it again.
        homeWorkListener.showProgressDialog();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.postHomework(EndPoint.HOMEWORKS.getURL(), postHomework).enqueue(new Callback<HomeWorkResult>() {
                    @Override
                    public void onResponse(Call<HomeWorkResult> call, Response<HomeWorkResult> response) {
                        homeWorkListener.hideProgressDialog();
                        LogManager.info("Response Code: " + response.code());
                        if (response.isSuccessful()) {
                            HomeWorkResult result = response.body();
                            // A positive id means the homework was created, which leads to the
                            // success text, the id and the field resets. Otherwise the failure
                            // text still goes through onHomeWorkSuccess with id 0, so callers must
                            // check the id rather than rely on which callback fired.
                            if (result.getHomeworkID()>0) {
                                homeWorkListener.onHomeWorkSuccess(App.getInstance()
                                        .getApplicationContext()
                                        .getString(R.string.homework_success),result.getHomeworkID());
                                homeWorkListener.resetTitle();
                                homeWorkListener.resetDetail();
                            } else {
                                homeWorkListener.onHomeWorkSuccess(App.getInstance().getApplicationContext().getString(R.string.homework_failure),0);
                            }
                        } else {
                            LogManager.warning("FAILURE");
                            // A non-2xx status takes this path: a 500 reply, for example, gives
                            // "Server Error", the status message and 500 on separate lines, titled
                            // with TAG.
                            homeWorkListener.onHomeWorkFailure(TAG, "Server Error\n"+response.message()+"\n"+response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeWorkResult> call, Throwable t) {
                        homeWorkListener.hideProgressDialog();
                        // A network or conversion error takes this path and shows a generic string
                        // resource, with the stack trace printed.
                        homeWorkListener.onHomeWorkFailure(TAG, App.getInstance().getString(R.string.sww));
                        t.printStackTrace();
                    }
                });
            }
        });
    }

    @Override
    public void postHomeworkFile(final List<ReadyFileUpload> files, final Integer homeworkID, final HomeWorkListener homeWorkListener) {

          ArrayList<MultipartBody.Part> fileParts=new ArrayList<>();
          // Part names count from 1, so three files become files1, files2 and files3; an empty
          // list still sends the request, carrying only the id.
          for(int i=0;i<files.size();i++){
              File file=new File(files.get(i).getLocation());
              fileParts.add(prepareImageFilePart("files"+(i+1), file));
          }

        // The homework id travels as a text/plain body, so 42 becomes the text 42.
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("text/plain"), homeworkID.toString());

        String postHomeWorkFileURL= EndPoint.GIVE_HOMEWORK.getURL();
       // Catches only exceptions thrown while building or queuing the call; errors during the
       // request arrive in onFailure. hideProgressDialog is called on every outcome, even though
       // this method never shows the dialog.
       try{
           service.GiveHomework(postHomeWorkFileURL,fileParts,description).enqueue(new Callback<String>() {
               @Override
               public void onResponse(Call<String> call, Response<String> response) {
                   homeWorkListener.hideProgressDialog();
                   LogManager.info("Response Code: " + response.code());
                   if (response.isSuccessful()) {
                       homeWorkListener.onFileUploadSuccess("File Upload Success");
                   }else{
                       homeWorkListener.onFileUploadFail("File Upload Fail!");
                   }
               }

               @Override
               public void onFailure(Call<String> call, Throwable t) {

                   homeWorkListener.hideProgressDialog();
                   homeWorkListener.onFileUploadFail("Error");
                   t.printStackTrace();

               }
           });
       }catch (Exception e){

           homeWorkListener.hideProgressDialog();
           // getMessage may return null, and that null is passed on as is.
           homeWorkListener.onFileUploadFail(e.getMessage());
       }

    }


    /**
     * Every file is sent with a wildcard media type whatever its kind, under its bare file name
     * rather than its full path.
     */
    @NonNull
    private MultipartBody.Part prepareImageFilePart(String partName, File file) {
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("*/*"),
                        file
                );

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

}
