/*
 * Fetches the leave-type and leave-year lists from their endpoints with Retrofit and forwards each
 * result to a listener. Both methods take the same path: resolve the URL, hand a Callback2 to
 * RestApi.execute, and inside its invoke enqueue an asynchronous getTextValue request. A
 * successful response passes the parsed body to the success method; any other status or a
 * transport failure passes the fixed text "Error" to the failure method.
 */
package np.com.ezone.eschool.leaveForEmployee.filter;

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

public class LeaveEmpFilterInteractorImpl implements LeaveEmpFilterInteractor
{
    /**
     * Built once when the instance is created, from the application context, and reused by both
     * requests.
     */
    private ApiServiceInterface service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance().getApplicationContext());

    @Override
    public void getLeaveType(final LeaveEmpFilterListener listener) {
        // The URL is resolved outside the callback and held in a final local so the anonymous
        // class can capture it.
        final String url = EndPoint.LEAVEEMP_LEAVETYPE.getURL();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();

                service.getTextValue(url).enqueue(new Callback<List<TextValue>>() {
                    @Override
                    public void onResponse(Call<List<TextValue>> call, Response<List<TextValue>> response) {
                        LogManager.info("Response Code: " + response.code());

                        // isSuccessful covers status codes 200 to 299; the body is forwarded as it
                        // is, and for a reply with no content it is null.
                        if (response.isSuccessful()) {
                            List<TextValue> data = response.body();
                            listener.onGetLeaveTypeSuccess(data);
                        } else {
                            // The status code is only logged; the listener gets the same "Error"
                            // text whatever the server returned.
                            listener.onGetLeaveTypeFailure("Error");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<TextValue>> call, Throwable t) {

                        // Retrofit calls this for network errors and for failures while processing
                        // the response; the stack trace goes to standard error, not to LogManager.
                        listener.onGetLeaveTypeFailure("Error");
                        t.printStackTrace();

                    }
                });
            }
        });
    }

    @Override
    public void getLeaveYear(final LeaveEmpFilterListener listener) {
        // Follows getLeaveType step for step, differing only in the endpoint and the listener
        // methods called.
        final String url = EndPoint.LEAVEEMP_LEAVEYEAR.getURL();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();

                service.getTextValue(url).enqueue(new Callback<List<TextValue>>() {
                    @Override
                    public void onResponse(Call<List<TextValue>> call, Response<List<TextValue>> response) {
                        LogManager.info("Response Code: " + response.code());

                        if (response.isSuccessful()) {
                            List<TextValue> data = response.body();
                            listener.onGetLeaveYearSuccess(data);
                        } else {
                            listener.onGetLeaveYearFailure("Error");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<TextValue>> call, Throwable t) {

                        listener.onGetLeaveYearFailure("Error");
                        t.printStackTrace();

                    }
                });
            }
        });
    }
}
