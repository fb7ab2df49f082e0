package np.com.ezone.eschool.generic;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;

public class ListPresenterImpl<T> implements ListPresenter<T>, ListInteractor.ListListener<T> {

    private ListView<T> view;
    private ListInteractor<T> interactor;

    public ListPresenterImpl(ListView<T> view) {
        this.view = view;
        this.interactor = new ListInteractorImpl<>();
    }

    @Override
    public void getList(ListInteractor.ListCall<T> listCall) {
        view.showProgressBar(R.string.loading);
        interactor.getList(listCall, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getGroups(ListInteractor.GroupCall<?> groupCall) {
        view.showProgressBar(R.string.loading);
        interactor.getGroups(groupCall, (ListInteractor.ListListener<Object>) this);
    }

    @Override
    public void onSuccess(List<T> items) {
        if (view == null)
            return;
        view.hideProgressBar();
        if (items.isEmpty()) {
            view.showNoItemFound(App.getInstance().getString(R.string.no_items_found));
            return;
        }
        view.hideError();
        view.setListSuccess(items);
    }

    @Override
    public void onFailure(CharSequence title, CharSequence message) {
        if (view == null)
            return;
        view.hideProgressBar();
        view.showError(title + ": " + message);
    }

    @Override
    public void serviceError(String title, String message) {
        onFailure(title, message);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
