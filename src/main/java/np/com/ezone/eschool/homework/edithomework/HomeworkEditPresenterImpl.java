/*
 * Connects the edit screen to the interactor. postHomework forwards the data with this object as
 * listener, and each listener callback is passed on to the view. Every callback checks the view
 * first, so results that arrive after onDestroy has cleared it are dropped silently.
 */
package np.com.ezone.eschool.homework.edithomework;

import android.content.Context;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.PostHomework;

public class HomeworkEditPresenterImpl implements HomeworkEditPresenter, HomeworkEditInteractor.HomeWorkListener {
    private HomeworkEditInteractor homeworkEditInteractor;
    private Context context;
    private HomeworkEditView view;

    public HomeworkEditPresenterImpl(HomeworkEditView view, Context context) {
        this.view = view;
        this.context = context;
        // Each presenter creates its own interactor and therefore its own service instance.
        homeworkEditInteractor = new HomeworkEditInteractorImpl();
    }

    @Override
    public void serviceError(String tag, String msg) {

    }

    @Override
    public void onDestroy() {
        if (view != null) view = null;
    }

    @Override
    public void postHomework(PostHomework postHomework) {
        homeworkEditInteractor.postHomework(postHomework, this);
    }

    @Override
    public void onHomeWorkSuccess(String message) {
        if (view != null) {
            view.showSuccessFailureDialog(message);
        }
    }

    @Override
    public void onHomeWorkFailure(CharSequence tag, CharSequence msg) {
        if (view != null) {
            view.showSuccessFailureDialog(msg);
        }
    }

    @Override
    public void showProgressDialog() {
        if (view != null) {
            // The progress text is resolved here from the stored context because the interactor's
            // callback carries no message.
            view.showProgressDialog(context.getString(R.string.loading));
        }
    }

    @Override
    public void hideProgressDialog() {
        if (view != null) {
            view.hideProgressDialog();
        }
    }


}
