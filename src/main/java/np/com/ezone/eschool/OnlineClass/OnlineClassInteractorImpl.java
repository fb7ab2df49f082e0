/*
 * Fetches online class lists for students or teachers and records student attendance over
 * Retrofit, reporting each outcome to an OnlineClassListener. Each public method first calls
 * showProgressBar, then wraps its request in a Callback2 passed to RestApi.execute, so the request
 * is built and sent only when invoke runs. Replies arrive asynchronously through enqueue. Both the
 * response and failure paths call hideProgressBar before the result callback, pairing each show
 * with one hide once an answer comes back. Error cases never pass the server body on; they send
 * fixed messages or a false attendance result.
 */
package np.com.ezone.eschool.OnlineClass;

import android.content.Context;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.database.EschoolDatabase;
import np.com.ezone.eschool.model.OnlineClassMasterInfo;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;
import np.com.ezone.eschool.utility.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineClassInteractorImpl implements OnlineClassInteractor {
    private EschoolSharedPreferenceManager sharedPreferenceManager;
    private EschoolDatabase eschoolDatabase;
    /**
     * Retrofit service; the student and attendance methods replace it with a new instance inside
     * invoke before each request, while the teacher method sends through whatever instance the
     * field holds at that time.
     */
    private ApiServiceInterface service;

    public OnlineClassInteractorImpl(Context context) {
        eschoolDatabase = new EschoolDatabase(context);
        sharedPreferenceManager = new EschoolSharedPreferenceManager();
        service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance());
    }

    @Override
    public void getOnlineClassInfo_Student(final OnlineClassListener listener) {
        listener.showProgressBar();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance());
                service.getOnlineClassStudent(EndPoint.ONINE_CLASS_STUDENT.getURL()).enqueue(new Callback<OnlineClassMasterInfo>() {
                    @Override
                    public void onResponse(Call<OnlineClassMasterInfo> call, Response<OnlineClassMasterInfo> response) {
                        listener.hideProgressBar();
                        LogManager.info("Response Code: " + response.code());
                        // Only 2xx codes count as success; any other code, such as 401 or 500,
                        // reaches getStudent_Failure with a generic message, and the body is
                        // dropped.
                        if (response.isSuccessful()) {
                            OnlineClassMasterInfo body = response.body();
                            listener.getStudent_Success(body);
                        } else {
                            listener.getStudent_Failure("Request Not Success");
                        }
                    }

                    @Override
                    public void onFailure(Call<OnlineClassMasterInfo> call, Throwable t) {
                        listener.hideProgressBar();
                        // Network and parsing errors land here; the Throwable is neither logged
                        // nor passed on, and the listener sees only the fixed message.
                        listener.getStudent_Failure("Error Occured. Please Contact System Administration.");
                    }
                });
            }
        });
    }

    @Override
    public void setStudentAttendance(final int id, final OnlineClassListener listener) {
        listener.showProgressBar();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance());
                // The class id is sent along with the attendance URL, and the same id is echoed
                // back in every callback below.
                service.onlineClass_Attendance(EndPoint.ONINE_CLASS_ATTENDANCE.getURL(), id).enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        listener.hideProgressBar();
                        LogManager.info("Response Code: " + response.code());
                        if (response.isSuccessful()) {
                            Boolean body = response.body();
                            // A successful reply forwards the server's Boolean unchanged.
                            listener.setStudentAttendance(body, id);
                        } else {
                            // Non-2xx replies and transport failures are both reported as false,
                            // meaning attendance was not recorded.
                            listener.setStudentAttendance(false, id);
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                        listener.hideProgressBar();
                        listener.setStudentAttendance(false, id);
                    }
                });
            }
        });
    }

    @Override
    public void getOnlineClassInfo_Teacher(final OnlineClassListener listener) {
        listener.showProgressBar();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                // Teacher classes use the same service method as the student list and differ only
                // by the ONINE_CLASS_TEACHER URL, so the reply has the same OnlineClassMasterInfo
                // shape.
                service.getOnlineClassStudent(EndPoint.ONINE_CLASS_TEACHER.getURL()).enqueue(new Callback<OnlineClassMasterInfo>() {
                    @Override
                    public void onResponse(Call<OnlineClassMasterInfo> call, Response<OnlineClassMasterInfo> response) {
                        listener.hideProgressBar();
                        if (response.isSuccessful())
                            listener.getTeacher_Success(response.body());
                        else
                            listener.getTeacher_Failure("Request Not Success");
                    }

                    @Override
                    public void onFailure(Call<OnlineClassMasterInfo> call, Throwable t) {
                        listener.hideProgressBar();
                        listener.getTeacher_Failure("Error Occured. Please Contact System Administration.");
                    }
                });
            }
        });
    }
}
