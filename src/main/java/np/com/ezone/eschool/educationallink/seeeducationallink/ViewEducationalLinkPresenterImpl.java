/*
 * Connects the fragment to two interactors. It receives the educational-link callbacks and the
 * master interactor's batch results, and turns each into a view call. Every callback first checks
 * that view is not null, because onDestroy drops the view and responses that arrive later must be
 * ignored. getEducationalLink hides any earlier error before starting a new fetch.
 */
package np.com.ezone.eschool.educationallink.seeeducationallink;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.master.MasterInteractorImpl;
import np.com.ezone.eschool.model.EducationalLink;
import np.com.ezone.eschool.model.TextValue;

public class ViewEducationalLinkPresenterImpl implements ViewEducationalLinkPresenter, ViewEducationalLinkInteractor.EducationalLinkListener, MasterInteractor.TextValueListener {

    private ViewEducationalLinkView view;
    private ViewEducationalLinkInteractor interactor;
    private MasterInteractor masterInteractor;
    private Context context;

    public ViewEducationalLinkPresenterImpl(Context context, ViewEducationalLinkView view) {
        this.view = view;
        interactor = new ViewEducationalLinkInteractorImpl(context);
        masterInteractor = new MasterInteractorImpl();
        this.context = context;
    }

    @Override
    public void getEducationalLink() {
        view.hideError();
        interactor.getEducationalLink(this);
    }

    @Override
    public void getBatch() {
        masterInteractor.getBatch(this);
    }

    @Override
    public void onDestroy() {
        // After this, every callback below becomes a no-op.
        if (view != null)
            view = null;
    }

    @Override
    public void onSuccess(List<EducationalLink> data) {
        if (view != null) {
            // An empty list shows the no-items message instead of an empty list. Example: 0 links
            // shows the no_items_found string; 3 links hides the error and passes all 3 to the
            // view.
            if (data.size() > 0) {
                view.hideError();
                view.setEducationalLinkSuccess(data);
            } else {
                view.showNoItemFound(context.getString(R.string.no_items_found));
            }
        }
    }

    @Override
    public void onFailure(CharSequence title, CharSequence message) {
        if (view != null) {
            view.setEducationalLinkFailure(title, message);
        }
    }

    @Override
    public void onSuccess(String tag, List<TextValue> data) {
        if (view != null) {
            view.setBatchSuccess(data);
        }
    }


    @Override
    public void onFailure(String tag, CharSequence title, CharSequence message) {
        if (view != null) {
            // A batch failure shows only the message; the tag and title are dropped.
            view.showError(message);

        }
    }

    @Override
    public void showProgressBar() {
        if (view != null) {
            // Passes 0 as the id because only one progress bar exists.
            view.showProgressBar(0);
        }
    }

    @Override
    public void hideProgressBar() {
        if (view != null) {
            view.hideProgressBar();
        }
    }

    @Override
    public void serviceError(String tag, String message) {
        if (view != null) {
            view.showError(message);
        }
    }
}
