package np.com.ezone.eschool.generic;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Response;

public class ServiceErrorHandling {

    public ServiceErrorHandling(Response<?> response, ServiceErrorListener listener) {
        String title = "Error " + response.code();
        String message = response.message();
        try {
            JsonObject error = new Gson().fromJson(response.errorBody().string(), JsonObject.class);
            if (error.has("Message"))
                message = error.get("Message").getAsString();
            if (error.has("ExceptionMessage"))
                message = error.get("ExceptionMessage").getAsString();
        } catch (Exception e) {
            // the body is not the server's error object: the status line is shown
        }
        listener.serviceError(title, message);
    }
}
