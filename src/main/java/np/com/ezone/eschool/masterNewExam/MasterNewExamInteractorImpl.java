/*
 * Fetches exam-setup picker lists from the server. Each public method chooses a call-type label
 * and an endpoint, usually with an id appended, and delegates to getTextValue. getTextValue issues
 * the request through RestApi and a Retrofit service created at construction, then reports back:
 * progress hidden, then onSuccess with the list or onFailure with the class tag and a fixed
 * message.
 */
package np.com.ezone.eschool.masterNewExam;

import android.support.annotation.NonNull;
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

public class MasterNewExamInteractorImpl implements MasterNewExamInteractor {
    private static final String TAG = MasterNewExamInteractorImpl.class.getSimpleName();
    /**
     * Retrofit proxy built once in the constructor and reused for each request.
     */
    private ApiServiceInterface service;


    public MasterNewExamInteractorImpl() {
        this.service = ServiceGenerator.
                createService(ApiServiceInterface.class, App.getInstance().getApplicationContext());
    }

    @Override
    public void getTeacherAssociatedProgramSem(TextValueListener listener) {
        getTextValue("ProgramSemester", EndPoint.NEWEXAM_TEACHERASSOCIATED_PROGRAMSEM.getURL(), listener);

    }

    @Override
    public void getTeacherAssociatedSection(int id, TextValueListener listener) {
        // The id is appended with no separator, so id 3 gives the endpoint URL followed by "3".
        getTextValue("Sections", EndPoint.NEWEXAM_TEACHERASSOCIATED_SECTION.getURL() + id, listener);
    }

    @Override
    public void getGradingPeriod(int id, TextValueListener listener) {
        getTextValue("GradingPeriod", EndPoint.NEWEXAM_MASTER_GRADINGPERIOD.getURL() + id, listener);

    }

    @Override
    public void getAssessment(int id, TextValueListener listener) {
        getTextValue("Assessment", EndPoint.NEWEXAM_MASTER_ASSESSMENT.getURL() + id, listener);
    }

    @Override
    public void getSubjects(int id, TextValueListener listener) {
        getTextValue("Subjects", EndPoint.NEWEXAM_MASTER_SUBJECTS.getURL() + id, listener);
    }


    /**
     * callType is returned unchanged so one listener can route several concurrent lookups; url
     * goes to service.getTextValue as given.
     */
    private void getTextValue(final String callType, final String url, final TextValueListener listener) {
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.getTextValue(url).enqueue(new Callback<List<TextValue>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<TextValue>> call, @NonNull Response<List<TextValue>> response) {
                        // Runs before either branch, so progress is cleared on success and on an
                        // HTTP error alike.
                        listener.hideProgressBar();
                        LogManager.info("Response Code: " + response.code());
                        // Only a 2xx status counts as success; any other code is reported as
                        // "Server Error" together with this class's TAG.
                        if (response.isSuccessful()) {
                            List<TextValue> list = response.body();
                            Log.i(TAG, "Success Item Count: " + list.size());
                            for (TextValue item : list)
                                Log.i(TAG, "Success: " + item.getText() + " " + item.getValue());

                            listener.onSuccess(callType, list);
                        } else {
                            Log.i(TAG, "Failure");
                            listener.onFailure(callType, TAG, "Server Error");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<TextValue>> call, @NonNull Throwable e) {
                        listener.hideProgressBar();
                        listener.onFailure(callType, TAG, "Server Error");
                        e.printStackTrace();
                    }
                });
            }
        });
    }

}
