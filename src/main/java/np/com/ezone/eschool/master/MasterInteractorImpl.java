/*
 * Fetches lists of text/value pairs from the server for picker widgets, with one public method per
 * list. Each public method picks a call-type label and an endpoint URL, sometimes with a numeric
 * id appended, and passes them to getTextValue. getTextValue runs the request through RestApi and
 * the Retrofit service built in the constructor. Results return asynchronously to the caller's
 * listener: the progress bar is hidden first, then onSuccess gets the list or onFailure gets the
 * class tag and a fixed message.
 */
package np.com.ezone.eschool.master;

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

public class MasterInteractorImpl implements MasterInteractor {

    private static final String TAG = MasterInteractorImpl.class.getSimpleName();
    /**
     * Retrofit API proxy created once per instance and shared by every request this object makes.
     */
    private ApiServiceInterface service;

    public MasterInteractorImpl() {
        this.service = ServiceGenerator.
                createService(ApiServiceInterface.class, App.getInstance().getApplicationContext());
    }

    @Override
    public void getBatch(final TextValueListener listener) {
        getTextValue("Batch", EndPoint.MASTERS_BATCHES.getURL(), listener);
    }

    @Override
    public void getProgramSemester(int id, TextValueListener listener) {
        // The id is concatenated straight onto the endpoint string with no separator added here,
        // so id 7 gives the MASTERS_PROGRAM_SEMESTERS URL followed by "7".
        getTextValue("ProgramSemester", EndPoint.MASTERS_PROGRAM_SEMESTERS.getURL() + id, listener);
    }

    @Override
    public void getClasses(TextValueListener listener) {
        getTextValue("Class", EndPoint.MASTERS_CLASS.getURL(), listener);
    }

    @Override
    public void getProgramSemester(TextValueListener listener) {
        // Uses the same "ProgramSemester" call type as the id overload and the teacher variant, so
        // a listener receives all three results under one label.
        getTextValue("ProgramSemester", EndPoint.MASTERS_PROGRAM_SEMESTERS.getURL(), listener);
    }

    @Override
    public void getProgramSemesterTeacher(TextValueListener listener) {
        getTextValue("ProgramSemester", EndPoint.MASTERS_PROGRAM_SEMESTERS_TEACHER.getURL(), listener);
    }

    @Override
    public void getStudents(int programSemesterId, TextValueListener listener) {
        getTextValue("Student", EndPoint.MASTERS_STUDENTS.getURL() + programSemesterId, listener);
    }

    @Override
    public void getCommentTypes(TextValueListener listener) {
        getTextValue("CommentType", EndPoint.MASTERS_COMMENT_TYPES.getURL(), listener);
    }

    @Override
    public void getProgramSubjects(int programSemesterId, TextValueListener listener) {
        getTextValue("ProgramSubjects", EndPoint.MASTERS_PROGRAM_SUBJECTS.getURL() + programSemesterId, listener);
    }

    @Override
    public void getSections(TextValueListener listener) {
        getTextValue("Sections", EndPoint.MASTERS_SECTIONS.getURL(), listener);
    }

    @Override
    public void getPedagogies(TextValueListener listener) {
        getTextValue("Pedagogies", EndPoint.MASTERS_PEDAGOGIES.getURL(), listener);
    }

    @Override
    public void getPeriodsExtra(int filterPeriodID, TextValueListener listener) {
        getTextValue("PeriodsExtra", EndPoint.MASTERS_PERIOD_EXTRA.getURL() + filterPeriodID, listener);
    }

    @Override
    public void getPeriodsTimeTable(TextValueListener listener) {
        getTextValue("PeriodsTimeTable", EndPoint.MASTERS_PERIOD_TIMETABLE.getURL(), listener);
    }

    @Override
    public void getDays(TextValueListener listener) {
        getTextValue("Days", EndPoint.MASTERS_DAYS.getURL(), listener);
    }

    @Override
    public void getCurrentProgramSemesterAndSection(TextValueListener listener) {
        getTextValue("ProgramSemesterAndSection", EndPoint.MASTER_PROGRAM_SEMESTER_SECTION.getURL(), listener);
    }

    /**
     * Shared request path for every lookup: callType is passed back unchanged so the listener can
     * tell which list arrived, and url is sent as given to service.getTextValue.
     */
    private void getTextValue(final String callType, final String url, final TextValueListener listener) {
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.getTextValue(url).enqueue(new Callback<List<TextValue>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<TextValue>> call, @NonNull Response<List<TextValue>> response) {
                        // Progress is hidden before either outcome is delivered, so the listener's
                        // result handler runs with the indicator already gone.
                        listener.hideProgressBar();
                        LogManager.info("Response Code: " + response.code());
                        // isSuccessful means an HTTP 2xx status; any other code, such as 404 or
                        // 500, gets the same "Server Error" failure as a network error.
                        if (response.isSuccessful()) {
                            List<TextValue> list = response.body();
                            Log.i(TAG, "Success Item Count: " + list.size());
                            for (TextValue item : list)
                                Log.i(TAG, "Success: " + item.getText() + " " + item.getValue());

                            // The list is passed on as read from the response body, after each
                            // entry's text and value have been logged.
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
