/*
 * Contract for submitting an edited homework, with a listener the caller implements to receive
 * progress toggles and the success or failure message.
 */
package np.com.ezone.eschool.homework.edithomework;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.PostHomework;

public interface HomeworkEditInteractor {
    void postHomework(PostHomework postHomework, HomeWorkListener listener);

    interface HomeWorkListener extends ServiceErrorListener {
        void hideProgressDialog();

        void showProgressDialog();

        void onHomeWorkSuccess(String message);

        void onHomeWorkFailure(CharSequence tag, CharSequence msg);
    }
}
