package np.com.ezone.eschool.homework.viewhomework;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.HomeWorkResult;
import np.com.ezone.eschool.model.ReadyFileUpload;

/**
 * The interactor interface is the business logic of classes.
 */

public interface HomeWorkInteractor {

    void getHomeWorks(String subId, String sectId, String subjectId, String dateBS, String sSubjectID, HomeWorkListener listener);

    void submitHomework(HomeWorkResult homework, List<ReadyFileUpload> files, HomeWorkListener readyFileUploadsList);

    interface HomeWorkListener extends ServiceErrorListener {
        void onSuccess(List<HomeWorkResult> body);

        void onFailure(CharSequence title, CharSequence message);

        void showProgressBar();

        void hideProgressBar();

        void onFileUploadSuccess(String message);

        void onFileUploadFail(String message);
    }
}
