/*
 * Builds a Retrofit implementation of a service interface against ConfigUrl.RESOURCE_URL. Its
 * OkHttp client reads the stored access token on every request and adds a Bearer Authorization
 * header when a token exists. Asynchronous callbacks are handed to the Android main thread. Each
 * call makes a new client and a new Retrofit instance, and nothing is cached between calls.
 */
package np.com.ezone.eschool.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import np.com.ezone.eschool.ConfigUrl;
import np.com.ezone.eschool.model.AccessToken;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ServiceGenerator {

    public static <S> S createService(Class<S> serviceClass, Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The token is read inside the interceptor rather than once at build time,
                        // so a token saved after the service was created is still used. header
                        // replaces any Authorization header the request already had.
                        AccessToken token = new EschoolSharedPreferenceManager().getCurrentAccessToken();
                        if (token != null && token.getAccessToken() != null)
                            request = request.newBuilder()
                                    .header("Authorization", "Bearer " + token.getAccessToken()).build();
                        return chain.proceed(request);
                    }
                }).build();
        // Retrofit delivers enqueue callbacks through this executor, so posting them to the main
        // looper lets callbacks touch views directly.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Converters are tried in the order they are added. The scalars factory takes String and
        // primitive bodies first, and every other type falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConfigUrl.RESOURCE_URL)
                .client(client)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
