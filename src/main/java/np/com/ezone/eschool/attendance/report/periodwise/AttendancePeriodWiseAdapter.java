/*
 * Shows a period-wise attendance report as one mixed list. Each addData call puts the summary list
 * (a List<Table1>) first, followed by one AttendancePeriodWise record per row. getItemViewType
 * tells the items apart by runtime class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either fills a detail row or builds a nested list through
 * AttendancePeriodHeaderAdapter. mData is shared by all three, and only addData and clear change
 * it.
 */
package np.com.ezone.eschool.attendance.report.periodwise;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.AttendancePeriodWise;
import np.com.ezone.eschool.model.PeriodWiseReport;
import np.com.ezone.eschool.model.Table1;
import np.com.ezone.eschool.utility.Utility;

public class AttendancePeriodWiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view-type values are only compared with each other, so they just need to differ.
     */
    private static final int VIEW_TYPE_PERIOD = 0x36;
    private static final int VIEW_TYPE_HEADER = 0x4f;
    private Context mContext;
    /**
     * Holds mixed item types, and binding decides how to cast by checking the class, so anything
     * that is not an AttendancePeriodWise is treated as a header list.
     */
    private List<Object> mData;

    public AttendancePeriodWiseAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * A null report is ignored and nothing is redrawn. For example, Table1 = [A, B, Total] and
     * Table = [r1, r2] add three items: the Table1 list itself at the header slot, then r1 and r2.
     */
    public void addData(PeriodWiseReport reportModels) {
        if (reportModels != null) {
            mData.add(reportModels.getTable1());
            mData.addAll(reportModels.getTable());
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_PERIOD gets the header container layout.
        if (viewType == VIEW_TYPE_PERIOD) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.adapter_detail_attendance, parent, false);
            return new PeriodWiseViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.adapter_attendance_periodwise_header_container, parent, false);
            return new PeriodWiseHeaderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object object = mData.get(position);
        // Both checks must hold for a detail row; otherwise the item falls through to the header
        // branch below.
        if (object instanceof AttendancePeriodWise && holder instanceof PeriodWiseViewHolder) {
            AttendancePeriodWise model = (AttendancePeriodWise) object;
            if (model != null) {
                PeriodWiseViewHolder hold = ((PeriodWiseViewHolder) holder);
                hold.itemDateTv.setText(Utility.convertDate(model.getDateOfAttendanceAD()));
                hold.itemAbsentPresentTv.setText(model.getDayName() + "");
                hold.itemOneTv.setText(model.getEmpName() + " (" + model.getStaffID() + ")");
                hold.itemTwoTv.setText(model.getSubjectName() + " (" + model.getPedagogyName() + ")");
                hold.itemPeriodTv.setText(model.getPeriodName() + " " + mContext.getString(R.string.period));
                // The shared detail layout has a third text view that this report leaves hidden.
                hold.itemThreeTv.setVisibility(View.GONE);
            }
        } else {
            PeriodWiseHeaderViewHolder hold = ((PeriodWiseHeaderViewHolder) holder);
            // Unchecked cast that relies on addData putting only the Table1 list in non-record
            // slots.
            List<Table1> table1List = (List<Table1>) mData.get(position);
            // A new inner adapter on every bind means a recycled header view never keeps rows from
            // an earlier bind.
            AttendancePeriodHeaderAdapter adapter = new AttendancePeriodHeaderAdapter(mContext);
            if (table1List != null && table1List.size() > 0) {
                adapter.addData(table1List);
                // The title uses the employee name from the first summary row. The extra total row
                // is appended at the end, so it never supplies this name.
                hold.headerTv.setText(mContext.getString(R.string.attendance_report,
                        table1List.get(0).getEmpName()));
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            hold.recyclerViewRv.setHasFixedSize(true);
            hold.recyclerViewRv.setLayoutManager(linearLayoutManager);
            hold.recyclerViewRv.setAdapter(adapter);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes only from the item's runtime class.
        if (mData.get(position) instanceof AttendancePeriodWise) {
            return VIEW_TYPE_PERIOD;
        }
        return VIEW_TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected class PeriodWiseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AppCompatTextView itemDateTv, itemAbsentPresentTv, itemPeriodTv;
        private AppCompatTextView itemOneTv, itemTwoTv, itemThreeTv;

        public PeriodWiseViewHolder(View itemView) {
            super(itemView);
            itemDateTv = (AppCompatTextView) itemView.findViewById(R.id.itemDateTv);
            itemAbsentPresentTv = (AppCompatTextView) itemView.findViewById(R.id.itemAbsentPresentTv);
            itemPeriodTv = (AppCompatTextView) itemView.findViewById(R.id.itemPeriodTv);
            itemOneTv = (AppCompatTextView) itemView.findViewById(R.id.itemOneTv);
            itemTwoTv = (AppCompatTextView) itemView.findViewById(R.id.itemTwoTv);
            itemThreeTv = (AppCompatTextView) itemView.findViewById(R.id.itemThreeTv);
        }

        @Override
        public void onClick(View v) {

        }
    }

    protected class PeriodWiseHeaderViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerViewRv;
        private AppCompatTextView headerTv;

        public PeriodWiseHeaderViewHolder(View itemView) {
            super(itemView);
            recyclerViewRv = (RecyclerView) itemView.findViewById(R.id.recyclerViewRv);
            headerTv = (AppCompatTextView) itemView.findViewById(R.id.headerTv);
        }

    }
}
