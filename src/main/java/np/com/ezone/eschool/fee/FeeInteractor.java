/*
 * Contract for fetching the fee summary; the listener also takes ServiceErrorListener callbacks
 * and a failure with a title and message.
 */
package np.com.ezone.eschool.fee;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.FeeSummary;

public interface FeeInteractor {

    interface FeeListener extends ServiceErrorListener {
        void onSuccess(FeeSummary feeSummary);

        void onFailure(CharSequence title, CharSequence message);
    }

    void getFeeSummary(FeeListener listener);
}
