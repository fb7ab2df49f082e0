/*
 * Loads a library book list from whatever endpoint URL the caller passes, with an optional search
 * text. getLibrary shows the progress bar, then inside RestApi.execute picks one of two
 * service.getLibrary overloads and enqueues the call. Every outcome hides the progress bar before
 * the listener hears success or failure. No result is cached, so a network error is reported the
 * same way as a server error.
 */
package np.com.ezone.eschool.library;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.model.Library;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibraryInteractorImpl implements LibraryInteractor {

    private static final String TAG = LibraryInteractorImpl.class.getSimpleName();
    private ApiServiceInterface service;

    public LibraryInteractorImpl(Context context) {

        service = ServiceGenerator.createService(ApiServiceInterface.class, context);
    }

    @Override
    public void getLibrary(final String url, final String searchText, final LibraryListener listener) {

        listener.showProgressBar();

        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();

                Call<List<Library>> call;

                // A null searchText selects the URL-only request; an empty string still uses the
                // search overload.
                if (searchText != null) {
                    call = service.getLibrary(url, searchText);
                } else {
                    call = service.getLibrary(url);
                }

                call.enqueue(new Callback<List<Library>>() {
                    @Override
                    public void onResponse(Call<List<Library>> call, Response<List<Library>> response) {

                        listener.hideProgressBar();

                        LogManager.info(TAG, "CODE " + response.code());

                        // Non-2xx codes get a generic failure message, and the code itself is only
                        // logged.
                        if (response.isSuccessful()) {
                            List<Library> library = response.body();
                            LogManager.info(TAG, "Success: " + library.toString());

                            listener.onSuccess(library);
                        } else {
                            LogManager.warning(TAG, "Failure");
                            listener.onFailure(TAG, "Server Error");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Library>> call, Throwable t) {
                        // Every thrown failure, including a missing connection, ends with the same
                        // "Server Error" message.
                        listener.hideProgressBar();
                        listener.onFailure(TAG, "Server Error");
                        t.printStackTrace();
                    }
                });
            }
        });
    }
}
