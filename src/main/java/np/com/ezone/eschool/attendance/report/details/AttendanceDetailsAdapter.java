/*
 * Feeds a RecyclerView with attendance rows, one per AttendanceDetail, each showing the date, a
 * present or absent label, the period, the student name and the subject name. The owning fragment
 * adds batches with addData and empties the list with clear before a reload, and both tell the
 * RecyclerView to redraw every row. Rows come from the adapter_detail_attendance layout. Each
 * ViewHolder looks up its text views once, so binding only sets text and color.
 */
package np.com.ezone.eschool.attendance.report.details;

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

    /**
     * Backing list in display order. It starts empty, grows only through addData, and is read by
     * both getItemCount and onBindViewHolder.
     */
    private List<AttendanceDetail> mData;

    private Context mContext;

    public AttendanceDetailsAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Appends to the list rather than replacing it, so calling it twice without clear shows both
     * batches: 4 rows and then 3 rows gives 7.
     */
    public void addData(List<AttendanceDetail> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_detail_attendance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AttendanceDetail attendanceDetail = mData.get(position);

        if (attendanceDetail != null) {
            holder.itemDateTv.setText(Utility.convertDate(attendanceDetail.getDateOfAttendanceAD()));
            // The single isPresent flag picks both the label and its color, so a present row reads
            // present in dark green and an absent row reads absent in dark red.
            holder.itemAbsentPresentTv.setText(mContext.getString(attendanceDetail.getIsPresent() ? R.string.present : R.string.absent));
            holder.itemAbsentPresentTv.setTextColor(ContextCompat.getColor(mContext, attendanceDetail.getIsPresent() ? R.color.colorDarkGreen : R.color.colorDarkRed));
            holder.itemPeriodTv.setText(attendanceDetail.getPeriodName());
            holder.itemOneTv.setText(attendanceDetail.getStudentName());
            holder.itemTwoTv.setText(attendanceDetail.getSubjectName());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AppCompatTextView itemDateTv;
        private AppCompatTextView itemAbsentPresentTv;
        private AppCompatTextView itemPeriodTv;
        private AppCompatTextView itemOneTv;
        private AppCompatTextView itemTwoTv;


        public ViewHolder(final View view) {
            super(view);

            itemDateTv = (AppCompatTextView) view.findViewById(R.id.itemDateTv);
            itemAbsentPresentTv = (AppCompatTextView) view.findViewById(R.id.itemAbsentPresentTv);
            itemPeriodTv = (AppCompatTextView) view.findViewById(R.id.itemPeriodTv);
            itemOneTv = (AppCompatTextView) view.findViewById(R.id.itemOneTv);
            itemTwoTv = (AppCompatTextView) view.findViewById(R.id.itemTwoTv);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
