/*
 * Sits between a LibraryView and a LibraryInteractorImpl. Requests go to the interactor with this
 * object as the listener, and the interactor's callbacks are forwarded to the view. onDestroy
 * drops the view reference, so every callback that arrives afterwards is ignored.
 */
package np.com.ezone.eschool.library;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.Library;

public class LibraryPresenterImpl implements LibraryPresenter, LibraryInteractor.LibraryListener {

    /**
     * Null after onDestroy; each callback checks it before use.
     */
    private LibraryView view;
    private LibraryInteractor interactor;
    private Context context;

    public LibraryPresenterImpl(Context context, LibraryView view) {
        this.view = view;
        this.context = context;
        this.interactor = new LibraryInteractorImpl(context);
    }

    @Override
    public void getLibrary(String url, String query) {
        interactor.getLibrary(url, query, this);
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onSuccess(List<Library> libraries) {
        if (view != null) {
            // An empty list is reported as no items found, with a message from string resources,
            // rather than as a success. A non-empty list first hides any earlier error.
            if (libraries.size() > 0) {
                view.hideError();
                view.setLibrarySuccess(libraries);
            } else {
                view.showNoItemFound(context.getString(R.string.no_items_found));
            }
        }
    }

    @Override
    public void onFailure(CharSequence tag, CharSequence errorMessage) {
        if (view != null) {
            view.setLibraryFailure(tag, errorMessage);
        }
    }

    @Override
    public void showProgressBar() {
        if (view != null) {
            // The view is always given id 0 here.
            view.showProgressBar(0);
        }
    }

    @Override
    public void hideProgressBar() {
        if (view != null)
            view.hideProgressBar();
    }

    @Override
    public void serviceError(String errorCode, String errorMessage) {
        if (view != null) {
            view.showError(errorMessage);
        }
    }
}
