/*
 * Runs the two marks requests against the school API through Retrofit. Each method hands
 * RestApi.execute a Callback2 whose invoke enqueues the call on the endpoint's URL and maps the
 * reply to the listener. A 2xx reply with a body goes to the success method. A non-2xx reply, an
 * empty body or a transport failure all become onFailure with the same Server Error text.
 */
package np.com.ezone.eschool.StudentMarksEntry.entry.listing;

import android.support.annotation.NonNull;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.model.SaveStudentMarks;
import np.com.ezone.eschool.model.StudentMarks;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarksEntryListInteractorImpl implements MarksEntryListInteractor {

    private ApiServiceInterface service;

    public MarksEntryListInteractorImpl() {
        // Built once per interactor from the application object, so App must have run onCreate
        // first.
        this.service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance());
    }

    @Override
    public void getStudentMarks(final int programSemesterID, final int sectionID, final int assessmentID, final int subjectID,
                                final int sortBy, final MarksEntryListListener listener) {
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                // The ids go as separate arguments in the order the service method declares them;
                // swapping two ints would still compile but query the wrong class.
                service.getStudentListForMarksEntry(EndPoint.NEWEXAM_MARKS_ENTRY.getURL(), programSemesterID, sectionID, assessmentID,
                        subjectID, sortBy).enqueue(new Callback<List<StudentMarks>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<StudentMarks>> call, @NonNull Response<List<StudentMarks>> response) {
                        // Retrofit leaves body null for non-2xx replies, so both checks are needed
                        // before passing the body on.
                        if (response.isSuccessful() && response.body() != null)
                            listener.onStudentMarksSuccess(response.body());
                        else
                            listener.onFailure("Server Error");
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<StudentMarks>> call, @NonNull Throwable t) {
                        listener.onFailure("Server Error");
                    }
                });
            }
        });
    }

    @Override
    public void saveStudentMarks(final SaveStudentMarks marks, final MarksEntryListListener listener) {
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.PostStudentMarks(EndPoint.NEWEXAM_SAVE_STUDENT_MARKS.getURL(), marks).enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
                        // A body of false means the server did not save; it is passed on as it is,
                        // not turned into a failure.
                        if (response.isSuccessful() && response.body() != null)
                            listener.onSaveSuccess(response.body());
                        else
                            listener.onFailure("Server Error");
                    }

                    @Override
                    public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {
                        listener.onFailure("Server Error");
                    }
                });
            }
        });
    }
}
