/*
 * Contract for homework data: fetching homework filtered by program semester, section, subject and
 * a date range, all given as strings, and submitting a student's answer with files. Results come
 * back through HomeWorkListener, which also carries progress toggles and file-upload outcomes.
 */
package np.com.ezone.eschool.homework.viewhomework;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.HomeWorkResult;
import np.com.ezone.eschool.model.ReadyFileUpload;

/**
 * The interactor interface is the business logic of classes.
 */

public interface HomeWorkInteractor {

    void getHomeWorks(String programSemesterId, String sectionId, String subjectMasterId, String dateFrom, String dateTo, HomeWorkListener listener);

    void submitHomework(HomeWorkResult homework, List<ReadyFileUpload> files, HomeWorkListener listener);

    /**
     * Extends ServiceErrorListener, so implementers also receive its service-error callbacks.
     */
    interface HomeWorkListener extends ServiceErrorListener {
        void onSuccess(List<HomeWorkResult> body);

        void onFailure(CharSequence title, CharSequence message);

        void showProgressBar();

        void hideProgressBar();

        void onFileUploadSuccess(String message);

        void onFileUploadFail(String message);
    }
}
