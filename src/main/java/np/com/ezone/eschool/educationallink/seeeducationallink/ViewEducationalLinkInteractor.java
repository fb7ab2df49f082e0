/*
 * Contract for fetching educational links asynchronously: the listener gets progress show and hide
 * calls, then either the link list or a failure title and message, plus whatever
 * ServiceErrorListener adds.
 */
package np.com.ezone.eschool.educationallink.seeeducationallink;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.EducationalLink;

public interface ViewEducationalLinkInteractor {

    void getEducationalLink(EducationalLinkListener listener);

    interface EducationalLinkListener extends ServiceErrorListener {

        void onSuccess(List<EducationalLink > data);

        void onFailure(CharSequence title, CharSequence message);

        void showProgressBar();

        void hideProgressBar();
    }
}
