/*
 * Sits between the homework view and an interactor it builds itself. Requests pass straight
 * through to the interactor with this object as the listener. The interactor's callbacks come back
 * here and are forwarded to the view. The view reference is the only shared state: onDestroy
 * clears it, and every callback checks it first, so late network replies are dropped once the
 * screen is gone.
 */
package np.com.ezone.eschool.homework.viewhomework;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.HomeWorkResult;
import np.com.ezone.eschool.model.ReadyFileUpload;

public class HomeWorkPresenterImpl implements HomeWorkPresenter, HomeWorkInteractor.HomeWorkListener {

    private HomeWorkView view;
    private HomeWorkInteractor interactor;

    public HomeWorkPresenterImpl(HomeWorkView view) {
        this.view = view;
        this.interactor = new HomeWorkInteractorImpl();
    }

    @Override
    public void getHomeWorks(String programSemesterId, String sectionId, String subjectMasterId, String dateFrom, String dateTo) {
        interactor.getHomeWorks(programSemesterId, sectionId, subjectMasterId, dateFrom, dateTo, this);
    }

    @Override
    public void SubmitHomework(HomeWorkResult homework, List<ReadyFileUpload> files) {
        interactor.submitHomework(homework, files, this);
    }

    @Override
    public void onDestroy() {
        // After this, every listener callback below turns into a no-op.
        view = null;
    }

    @Override
    public void onSuccess(List<HomeWorkResult> body) {
        // An empty list is not passed to the view as data; instead the no-items message is shown
        // and the error area stays as it is.
        if (view == null)
            return;
        if (body.isEmpty()) {
            view.showNoItemFound(App.getInstance().getString(R.string.no_items_found));
            return;
        }
        // The error layout is hidden before the data is set, so a previous error or empty message
        // does not cover a fresh list.
        view.hideError();
        view.setHomeWorkSuccess(body);
    }

    @Override
    public void onFailure(CharSequence title, CharSequence message) {
        if (view != null)
            view.setHomeWorkFailure(title, message);
    }

    @Override
    public void showProgressBar() {
        if (view != null)
            view.showProgressBar(0);
    }

    @Override
    public void hideProgressBar() {
        if (view != null)
            view.hideProgressBar();
    }

    @Override
    public void onFileUploadSuccess(String message) {
        if (view != null)
            view.onFileUploadSuccess(message);
    }

    @Override
    public void onFileUploadFail(String message) {
        if (view != null)
            view.onFileUploadFail(message);
    }

    @Override
    public void serviceError(String title, String message) {
        // Service errors take the same path as ordinary failures, with the title and message shown
        // together.
        onFailure(title, message);
    }
}
