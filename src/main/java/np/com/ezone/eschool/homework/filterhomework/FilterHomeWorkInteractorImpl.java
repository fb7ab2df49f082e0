/*
 * Fetches homework subjects through Retrofit and reports them to TextValueListener. getHwSubjects
 * tags the request "ProgramSubjects" and passes the HOMEWORK_SUBJECT URL to getTextValue.
 * getTextValue hands a Callback2 to RestApi.execute, and when that callback is invoked it builds
 * the call from the service created in the constructor and enqueues it. On success the response
 * body is forwarded with the call type, while HTTP errors and transport failures both report
 * "Server Error".
 */
package np.com.ezone.eschool.homework.filterhomework;

import android.util.Log;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterHomeWorkInteractorImpl implements FilterHomeWorkInteractor {

    private static final String TAG = FilterHomeWorkInteractorImpl.class.getSimpleName();
    private ApiServiceInterface service;

    public FilterHomeWorkInteractorImpl() {
        this.service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance().getApplicationContext());
    }

    @Override
    public void getHwSubjects(int programSemesterId, final TextValueListener textValueListener) {
        getTextValue("ProgramSubjects", programSemesterId, EndPoint.HOMEWORK_SUBJECT.getURL(), textValueListener);

    }

    /**
     * The parameters are final so the anonymous callbacks can capture them.
     */
    private void getTextValue(final String callType, final int programSemesterId, final String url, final TextValueListener textValueListener) {

        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();

                Call<List<TextValue>> call = service.getHomeworkSubjects(url, programSemesterId);
                call.enqueue(new Callback<List<TextValue>>() {
                    @Override
                    public void onResponse(Call<List<TextValue>> call, Response<List<TextValue>> response) {

                        int statusCode = response.code();
                        LogManager.info("Response Code: " + statusCode);
                        // isSuccessful means a 2xx code; any other code takes the failure path
                        // with a fixed message, and the status is only logged above.
                        if (response.isSuccessful()) {
                            List<TextValue> textValues = response.body();
                            Log.i(TAG, "Success: " + textValues.toString());
                            textValueListener.onHwSubjectSuccess(callType, textValues);
                        } else {
                            Log.i(TAG, "Failure");
                            textValueListener.onHwSubjectFailure(callType, TAG, "Server Error");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<TextValue>> call, Throwable t) {
                        t.printStackTrace();
                        textValueListener.onHwSubjectFailure(callType, TAG, "Server Error");
                    }
                });
            }


        });
    }


}
