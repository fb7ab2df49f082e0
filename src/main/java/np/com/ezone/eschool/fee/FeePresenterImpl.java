/*
 * Shows the progress bar, asks the interactor for the fee summary, gives the summary to the view,
 * and then sends its transactions through the list presenter's onSuccess(List).
 */
package np.com.ezone.eschool.fee;

import java.util.ArrayList;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.ListPresenterImpl;
import np.com.ezone.eschool.model.FeeSummary;
import np.com.ezone.eschool.model.Transaction;

// the fee summary on top; its transactions shown as any list is
public class FeePresenterImpl extends ListPresenterImpl<Transaction> implements FeePresenter, FeeInteractor.FeeListener {

    private FeeView view;
    private FeeInteractor interactor;

    public FeePresenterImpl(FeeView view) {
        super(view);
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
        // view is null after onDestroy, so a reply that arrives later is dropped.
        if (view == null)
            return;
        view.setFeeSummary(feeSummary);
        // Null transactions become an empty list, so the onSuccess(List) overload always gets a
        // list.
        onSuccess(feeSummary.getTransactions() == null ? new ArrayList<Transaction>() : feeSummary.getTransactions());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
