package np.com.ezone.eschool.fee;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.FeeSummary;

public class FeePresenterImpl implements FeePresenter, FeeInteractor.FeeListener {

    private FeeView view;
    private FeeInteractor interactor;

    public FeePresenterImpl(FeeView view) {
        this.view = view;
        this.interactor = new FeeInteractorImpl();
    }

    @Override
    public void getFeeSummary() {
        view.showProgressBar(R.string.loading);
        interactor.getFeeSummary(this);
    }

    @Override
    public void onSuccess(FeeSummary feeSummary) {
        if (view == null)
            return;
        view.hideProgressBar();
        view.setFeeSummary(feeSummary);
        if (feeSummary.getTransactions() == null || feeSummary.getTransactions().isEmpty()) {
            view.showNoItemFound(App.getInstance().getString(R.string.no_items_found));
            return;
        }
        view.hideError();
        view.setListSuccess(feeSummary.getTransactions());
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
