/*
 * Shows attendance detail records in a RecyclerView, one row per record with date, present or
 * absent status, period, student name and CRN. addData appends records and clear empties the list,
 * and each triggers a full data-set refresh. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills that row from the record at the same position.
 */
package np.com.ezone.eschool.attendanceschool.report.details;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.AttendanceDetail;
import np.com.ezone.eschool.utility.Utility;

public class AttendanceDetailsAdapter extends RecyclerView.Adapter<AttendanceDetailsAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The list starts empty, and getItemCount always reports its current size.
     */
    private List<AttendanceDetail> mData;

    public AttendanceDetailsAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    public void addData(List<AttendanceDetail> data) {
        // New records are appended rather than replacing the old ones, so a reload must call clear
        // first. A null list throws from addAll.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_detail_attendance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position is assumed to be within the list, since getItemCount bounds it.
        AttendanceDetail item = mData.get(position);
        // For a null entry the row keeps whatever text a recycled holder last showed, because
        // nothing is reset.
        if (item != null) {
            holder.itemDateTv.setText(Utility.convertDate(item.getDateOfAttendanceAD()));
            // One flag chooses both the label and the colour: true gives the present string in
            // dark green, false gives absent in dark red.
            holder.itemAbsentPresentTv.setText(mContext.getString(item.getIsPresent() ? R.string.present : R.string.absent));
            holder.itemAbsentPresentTv
                    .setTextColor(ContextCompat.getColor(mContext, item.getIsPresent() ? R.color.colorDarkGreen : R.color.colorDarkRed));
            holder.itemPeriodTv.setText(item.getPeriodName());
            holder.itemOneTv.setText(item.getStudentName());
            // The CRN is prefixed with a literal "CRN: " label, so a CRN of 12 shows as "CRN: 12".
            holder.itemTwoTv.setText("CRN: " + item.getCRN());

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The holder looks up the five text views once, so that binding only sets their values.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatTextView itemDateTv, itemAbsentPresentTv;
        private AppCompatTextView itemPeriodTv, itemOneTv, itemTwoTv;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemDateTv = (AppCompatTextView) itemView.findViewById(R.id.itemDateTv);
            this.itemAbsentPresentTv = (AppCompatTextView) itemView.findViewById(R.id.itemAbsentPresentTv);
            this.itemPeriodTv = (AppCompatTextView) itemView.findViewById(R.id.itemPeriodTv);
            this.itemOneTv = (AppCompatTextView) itemView.findViewById(R.id.itemOneTv);
            this.itemTwoTv = (AppCompatTextView) itemView.findViewById(R.id.itemTwoTv);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
