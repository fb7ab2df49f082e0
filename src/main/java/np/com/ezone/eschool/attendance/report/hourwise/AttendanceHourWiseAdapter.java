/*
 * Shows an attendance report as one flat list in which a total-time header row comes before the
 * period rows. Callers append a mixed list through addData and empty it through clear.
 * getItemViewType picks the row layout from each element's class, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it only when the element and holder types agree. The
 * report type given at construction decides whether period rows also show their start time, end
 * time and length.
 */
package np.com.ezone.eschool.attendance.report.hourwise;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.AttendancePeriodWise;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.utility.Utility;

public class AttendanceHourWiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; any element that is not an AttendancePeriodWise
     * maps to the header code, so the header layout is also the fallback for unknown types.
     */
    private static final int ITEM_VIEW_HEADER = 1;
    private static final int ITEM_VIEW_CONTENT = 2;

    /**
     * Compared exactly and case-sensitively with "Hour Wise" during binding, and equals is called
     * on it, so it must not be null.
     */
    private String reportType;

    private Context mContext;

    /**
     * Holds AttendancePeriodWise rows and TextValue header entries in display order; an element of
     * any other type gets a header holder but is left unbound.
     */
    private List<Object> mData;

    public AttendanceHourWiseAdapter(String reportType, Context context) {
        this.reportType = reportType;
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Appends to the current rows rather than replacing them, so a reload must call clear first or
     * every row would repeat; the whole list is then redrawn.
     */
    public void addData(List<Object> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the list before a reload so the next addData starts from nothing.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_VIEW_CONTENT) {
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_detail_attendance,
                    parent, false);
            return new ContentViewHolder(convertView);

        } else {
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_report_header,
                    parent, false);
            return new HeaderViewHolder(convertView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        Object object = mData.get(position);

        // Both checks guard the casts below: a row is filled only when its element matches the
        // holder type chosen for that position.
        if(object instanceof AttendancePeriodWise && viewHolder instanceof ContentViewHolder){
            AttendancePeriodWise attendance = (AttendancePeriodWise) mData.get(position);
            ContentViewHolder holder = (ContentViewHolder) viewHolder;

            if (attendance != null) {
                holder.itemDateTv.setText(Utility.convertDate(attendance.getDateOfAttendanceAD()));
                holder.itemAbsentPresentTv.setText("" + attendance.getDayName());

                holder.itemOneTv.setText(attendance.getEmpName() + " (" + attendance.getStaffID() + ")");
                holder.itemTwoTv.setText(attendance.getSubjectName() + " (" + attendance.getPedagogyName() + ")");
                holder.itemPeriodTv.setText(attendance.getPeriodName()+ " "+mContext.getString(R.string.period));

                // Only the hour-wise report shows the time range line; for any other report type
                // it is hidden and the row collapses.
                if(reportType.equals("Hour Wise")) {
                    holder.itemThreeTv.setText(mContext.getString(R.string.hour_detail, attendance.getStartTime(), attendance.getEndTime(), attendance.getPeriodTimeInMinute()));

                    holder.itemThreeTv.setVisibility(View.VISIBLE);
                } else {
                    holder.itemThreeTv.setVisibility(View.GONE);
                }

            }

        } else if (object instanceof TextValue && viewHolder instanceof HeaderViewHolder){
            TextValue value = (TextValue) mData.get(position);
            HeaderViewHolder holder = (HeaderViewHolder)viewHolder;

            if(value != null){
                holder.titleOneTv.setText(value.getText());

                // The header value is a minute count split into whole hours and the remainder,
                // e.g. 135 minutes gives 2 and 15 for the hours string.
                int totalMinute= value.getValue();
                int hour = totalMinute / 60;
                int minute = totalMinute % 60;

                holder.titleTwoTv.setText(mContext.getString(R.string.hours, hour, minute));

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position) instanceof AttendancePeriodWise ? ITEM_VIEW_CONTENT : ITEM_VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the period row's text views once per inflated view, so binding does not search the
     * layout again.
     */
    protected class ContentViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView itemDateTv;
        private AppCompatTextView itemAbsentPresentTv;
        private AppCompatTextView itemPeriodTv;
        private AppCompatTextView itemOneTv;
        private AppCompatTextView itemTwoTv;
        private AppCompatTextView itemThreeTv;


        public ContentViewHolder(View itemView) {
            super(itemView);

            itemDateTv = (AppCompatTextView) itemView.findViewById(R.id.itemDateTv);
            itemAbsentPresentTv = (AppCompatTextView) itemView.findViewById(R.id.itemAbsentPresentTv);
            itemPeriodTv= (AppCompatTextView)itemView.findViewById(R.id.itemPeriodTv);

            itemOneTv = (AppCompatTextView) itemView.findViewById(R.id.itemOneTv);
            itemTwoTv = (AppCompatTextView) itemView.findViewById(R.id.itemTwoTv);
            itemThreeTv = (AppCompatTextView) itemView.findViewById(R.id.itemThreeTv);

        }
    }

    /**
     * Looks up the header row's title and total-time views once per inflated view.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        private AppCompatTextView titleOneTv;
        private AppCompatTextView titleTwoTv;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);

            titleOneTv = (AppCompatTextView) itemView.findViewById(R.id.titleOneTv);
            titleTwoTv = (AppCompatTextView) itemView.findViewById(R.id.titleTwoTv);

        }
    }
}
