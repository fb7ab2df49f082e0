/*
 * Contract between the presenter and the network layer for posting a homework and then its
 * attached files. Outcomes come back through HomeWorkListener, which also carries the progress,
 * field-reset and upload-result calls.
 */
package np.com.ezone.eschool.homework.posthomework;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.PostHomework;
import np.com.ezone.eschool.model.ReadyFileUpload;

public interface PostHomeworkInteractor {
    void postHomework(PostHomework postHomework, HomeWorkListener homeWorkListener);

    void postHomeworkFile(List<ReadyFileUpload> files, Integer homeworkID, HomeWorkListener homeWorkListener);

    interface HomeWorkListener extends ServiceErrorListener {
        /**
         * In the shown implementation, this is also called with id 0 when the server returns no
         * positive id.
         */
        void onHomeWorkSuccess(String message,int homeworkId);

        void onHomeWorkFailure(CharSequence title, CharSequence message);

        void showProgressDialog();

        void hideProgressDialog();

        void resetTitle();

        void resetDetail();

        void onFileUploadSuccess(String message);

        void onFileUploadFail(String message);
    }
}
