/*
 * Transaction list view that can also show the fee summary header.
 */
package np.com.ezone.eschool.fee;

import np.com.ezone.eschool.generic.ListView;
import np.com.ezone.eschool.model.FeeSummary;
import np.com.ezone.eschool.model.Transaction;

public interface FeeView extends ListView<Transaction> {

    void setFeeSummary(FeeSummary feeSummary);
}
