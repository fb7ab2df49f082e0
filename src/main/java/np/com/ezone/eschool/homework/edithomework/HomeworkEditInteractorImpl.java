/*
 * Sends an edited homework to the server through a Retrofit service built once in the constructor
 * from the application context. postHomework shows progress first, then runs the request inside a
 * Callback2 handed to RestApi.execute and enqueues it asynchronously. Every outcome hides the
 * progress before reporting back.
 */
package np.com.ezone.eschool.homework.edithomework;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.HomeWorkResult;
import np.com.ezone.eschool.model.PostHomework;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkEditInteractorImpl implements HomeworkEditInteractor {
    private static final String TAG = HomeworkEditInteractorImpl.class.getSimpleName();
    private ApiServiceInterface service;

    public HomeworkEditInteractorImpl() {
        service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance().getApplicationContext());
    }

    @Override
    public void postHomework(final PostHomework postHomework, final HomeWorkListener listener) {
        listener.showProgressDialog();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.postHomework(EndPoint.HOMEWORKS.getURL(), postHomework).enqueue(new Callback<HomeWorkResult>() {
                    @Override
                    public void onResponse(Call<HomeWorkResult> call, Response<HomeWorkResult> response) {
                        listener.hideProgressDialog();
                        LogManager.info("Response Code: " + response.code());
                        if (response.isSuccessful()) {
                            // A 2xx reply counts as saved only when the returned id is positive. A
                            // zero or negative id still goes through onHomeWorkSuccess but carries
                            // the failure text, so the listener shows it the same way.
                            if (response.body().getHomeworkID() > 0)
                                listener.onHomeWorkSuccess(App.getInstance().getApplicationContext().getString(R.string.homework_success));
                            else
                                listener.onHomeWorkSuccess(App.getInstance().getApplicationContext().getString(R.string.homework_failure));
                        } else {
                            LogManager.warning("FAILURE");
                            // Non-2xx codes such as 400 or 500 land here with a fixed message; the
                            // code itself is only logged above.
                            listener.onHomeWorkFailure(TAG, "Server Error");
                        }

                    }

                    @Override
                    public void onFailure(Call<HomeWorkResult> call, Throwable t) {
                        listener.hideProgressDialog();
                        // Reached when no HTTP response is processed, for example on a network
                        // error.
                        listener.onHomeWorkFailure(TAG, App.getInstance().getString(R.string.sww));
                        t.printStackTrace();
                    }
                });
            }
        });
    }
}
