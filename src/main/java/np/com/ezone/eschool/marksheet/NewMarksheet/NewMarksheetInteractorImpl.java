/*
 * Fetches spinner data from the server with Retrofit and reports it to a MarkSheetListener. The
 * three public getters only choose a call type and an endpoint URL, then hand both to
 * getTextValue. getTextValue issues the GET through the one ApiServiceInterface and forwards
 * either the list or a failure, tagged with the same call type. The presenter relies on that call
 * type to route the results to the right spinner.
 */
package np.com.ezone.eschool.marksheet.NewMarksheet;

import android.content.Context;
import android.util.Log;

import java.util.List;

import np.com.ezone.eschool.marksheet.MarkSheetInteractor;
import np.com.ezone.eschool.marksheet.MarkSheetInteractorImpl;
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

public class NewMarksheetInteractorImpl implements NewMarksheetInteractor {
    /**
     * Uses MarkSheetInteractorImpl's simple name, so log lines and the reason passed to onFailure
     * read MarkSheetInteractorImpl.
     */
    private static final String TAG = MarkSheetInteractorImpl.class.getSimpleName();
    private ApiServiceInterface service;

    public NewMarksheetInteractorImpl(Context context) {
        // The Retrofit service is built once per interactor and reused for every request.
        this.service = ServiceGenerator.createService(ApiServiceInterface.class, context);
    }

    @Override
    public void getProgramSemester(MarkSheetListener listener) {
        getTextValue("ProgramSemester", EndPoint.MASTERS_PROGRAM_SEMESTERS_NEW.getURL(), listener);
    }

    @Override
    public void getGradingPeriod(int ProgramSemesterID, MarkSheetListener listener) {
        // The ID is appended directly to the end of the endpoint URL; an ID of 7, for example,
        // adds "7".
        getTextValue("GradingPeriod", EndPoint.NEWEXAM_MASTER_GRADINGPERIOD.getURL() + ProgramSemesterID, listener);
    }

    @Override
    public void getSection(MarkSheetListener listener) {
        getTextValue("Sections", EndPoint.MASTERS_SECTIONS.getURL(), listener);
    }

    private void getTextValue(String callType, String url, MarkSheetListener listener) {
        // The request is wrapped in a Callback2 and handed to RestApi.execute, and the enqueue
        // happens when invoke runs.
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();

                service.getTextValue(url).enqueue(new Callback<List<TextValue>>() {
                    @Override
                    public void onResponse(Call<List<TextValue>> call, Response<List<TextValue>> response) {
                        // Progress is hidden before any result is delivered, on both the success
                        // and failure paths.
                        listener.hideProgressBar();

                        LogManager.info("Response Code: " + response.code());

                        // Only 2xx responses count as success; any other code calls onFailure with
                        // the details "Server Error".
                        if (response.isSuccessful()) {
                            List<TextValue> textValues = response.body();
                            Log.i(TAG, "Success Item Count: " + textValues.size());

                            // Logs every received item's text and value before the list is passed
                            // on.
                            for (TextValue textValue : textValues) {
                                Log.i(TAG, "Success: " + textValue.getText() + " " + textValue.getValue());
                            }

                            listener.onSuccess(callType, textValues);
                        } else {
                            Log.i(TAG, "Failure");
                            listener.onFailure(callType, TAG, "Server Error");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<TextValue>> call, Throwable t) {
                        listener.hideProgressBar();
                        listener.onFailure(callType, TAG, "Server Error");
                        t.printStackTrace();
                    }
                });
            }
        });
    }

    @Override
    public void downloadMarksheet(int programSemesterID, int gradingPeriodID, int sectionID, int studentID, MarkSheetInteractor.MarkSheetListener listener) {

    }
}
