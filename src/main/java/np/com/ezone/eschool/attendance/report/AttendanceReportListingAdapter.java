/*
 * Renders the flat, mixed list built by the interactor. WorkingDay entries become header rows with
 * a subject name and class count, and Summary entries become student rows. getItemViewType picks a
 * layout from each element's runtime type. onBindViewHolder checks both the item type and the
 * holder type before it binds anything. The data only grows through addData and is emptied by
 * clear, and each of these asks for a full redraw.
 */
package np.com.ezone.eschool.attendance.report;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.summary.Summary;
import np.com.ezone.eschool.model.summary.WorkingDay;

public class AttendanceReportListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and compared in onCreateViewHolder.
     */
    private static final int ITEM_VIEW_HEADER = 1;
    private static final int ITEM_VIEW_CONTENT = 2;
    private Context mContext;
    private List<Object> mData;

    public AttendanceReportListingAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }


    /**
     * Appends to the current rows rather than replacing them, so callers must clear first to
     * reload.
     */
    public void addData(List<Object> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these two ids, so one branch always runs and null is not
        // returned.
        RecyclerView.ViewHolder viewHolder = null;
        View itemView;
        if (viewType == ITEM_VIEW_CONTENT) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_report_student, parent, false);
            viewHolder = new ViewHolder(itemView);
        } else if (viewType == ITEM_VIEW_HEADER) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_report_header, parent, false);
            viewHolder = new HeaderViewHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object object = mData.get(position);
        // Both checks must pass; if an item and a holder do not match, the row stays unbound.
        if (object instanceof WorkingDay && holder instanceof HeaderViewHolder) {
            WorkingDay day = (WorkingDay) object;
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.titleOneTv.setText(day.getSubjectName() + "");
            // For example, 20 working days gives "20 " followed by the class string.
            headerViewHolder.titleTwoTv.setText(day.getWorkingDays() + " " + mContext.getString(R.string.c_class));
        } else if (object instanceof Summary && holder instanceof ViewHolder) {
            try {
                Summary summary = (Summary) object;
                ((ViewHolder) holder).titleOneTv.setText(summary.getFirstName() + " " + summary.getLastName());
                ((ViewHolder) holder).titleTwoTv.setText(summary.getSchoolStudentID());
                ((ViewHolder) holder).titleThreeTv.setText(String.format("%.2f", summary.getPercent()) + "%");
                ((ViewHolder) holder).titleFourTv.setText(summary.getDayPresent() + "/" + summary.getTotalClass());
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a WorkingDay, Summary included, gets the student row layout.
        if (mData.get(position) instanceof WorkingDay) {
            return ITEM_VIEW_HEADER;
        } else {
            return ITEM_VIEW_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Student row holder with four text slots: name, school student id, percent, and present over
     * total.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatTextView titleOneTv, titleTwoTv, titleThreeTv, titleFourTv;

        public ViewHolder(View view) {
            super(view);
            titleOneTv = (AppCompatTextView) view.findViewById(R.id.titleOneTv);
            titleTwoTv = (AppCompatTextView) view.findViewById(R.id.titleTwoTv);
            titleThreeTv = (AppCompatTextView) view.findViewById(R.id.titleThreeTv);
            titleFourTv = (AppCompatTextView) view.findViewById(R.id.titleFourTv);
        }


        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Header row holder for a subject name and its class count.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView titleOneTv, titleTwoTv;

        public HeaderViewHolder(View view) {
            super(view);
            titleOneTv = (AppCompatTextView) view.findViewById(R.id.titleOneTv);
            titleTwoTv = (AppCompatTextView) view.findViewById(R.id.titleTwoTv);
        }
    }
}
