/*
 * Presenter contract for the fee screen: one call to load the summary.
 */
package np.com.ezone.eschool.fee;

import np.com.ezone.eschool.generic.Presenter;

public interface FeePresenter extends Presenter {

    void getFeeSummary();
}
