/*
 * Fee screen with its own layout: a summary block on top and one row per transaction below, on
 * BaseListActivity's list. load creates the presenter on first use and requests the summary. The
 * reply fills the header through setFeeSummary, and its transactions become rows through bind.
 */
package np.com.ezone.eschool.fee;

import android.widget.TextView;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.model.FeeSummary;
import np.com.ezone.eschool.model.Transaction;
import np.com.ezone.eschool.utility.Utility;

public class FeeActivity extends BaseListActivity<Transaction> implements FeeView {

    private FeePresenter presenter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_fee;
    }

    @Override
    public void load() {
        // load can run more than once; the presenter is built only the first time and reused after
        // that.
        if (presenter == null)
            presenter = new FeePresenterImpl(this);
        presenter.getFeeSummary();
    }

    /**
     * Looks up each text view on every call. fee_totals gets seven values in this order: opening,
     * assigned, tax, scholarship, discount, advance, paid.
     */
    @Override
    public void setFeeSummary(FeeSummary fee) {
        ((TextView) findViewById(R.id.feeTitleTv)).setText(fee.getTitle());
        ((TextView) findViewById(R.id.feeTotalsTv)).setText(getString(R.string.fee_totals, fee.getTotalOpening(), fee.getTotalFeeAssigned(),
                fee.getTotalTax(), fee.getTotalScholarship(), fee.getTotalDiscount(), fee.getTotalAdvance(), fee.getTotalPaidAmount()));
        ((TextView) findViewById(R.id.feeGrandTotalTv)).setText(getString(R.string.grand_total, fee.getGrandTotal()));
        ((TextView) findViewById(R.id.feeDueTv)).setText(getString(R.string.due_amount, fee.getTotalDueAmount()));
    }

    @Override
    public void bind(Transaction item, ItemViewHolder holder) {
        holder.itemTitleTv.setText(item.getDescription());
        holder.itemSubTitleLeftTv.setText(Utility.convertDate(item.getTransDate()));
        // assigned_paid gets the assigned amount first, then the paid amount.
        holder.itemInfoLeftTv.setText(getString(R.string.assigned_paid, item.getFeeAssigned(), item.getPaidAmount()));
        holder.itemInfoRightTv.setText(getString(R.string.due_amount, item.getDueAmount()));
    }

    @Override
    public int getToolbarTitle() {
        return R.string.fees_and_payments;
    }
}
