/*
 * RecyclerView adapter over a mixed list in which WorkingDay elements show as header rows and
 * every other element as a student summary row. addData appends and clear empties, each followed
 * by a full notifyDataSetChanged. getItemViewType chooses the layout by each element's runtime
 * type. onBindViewHolder checks both the element and the holder type before binding, so a
 * mismatched pair is left unbound.
 */
package np.com.ezone.eschool.attendanceschool.report;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.Summary;
import np.com.ezone.eschool.model.summary.WorkingDay;

public class AttendanceReportListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed Object so headers and summaries can share one list; addData takes Summary lists, and
     * an element becomes a header only if it is a WorkingDay at runtime.
     */
    private List<Object> mData;
    private Context mContext;
    private static final int ITEM_VIEW_HEADER = 1;
    private static final int ITEM_VIEW_CONTENT = 2;


    public AttendanceReportListingAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();

    }

    public void addData(List<Summary> dataSet) {
        this.mData.addAll(dataSet);
        notifyDataSetChanged();
    }

    public void clear() {
        this.mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_VIEW_CONTENT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_report_student, parent, false);
            return new ViewHolder(view);
        } else if (viewType == ITEM_VIEW_HEADER) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_report_header, parent, false);
            return new HeaderViewHolder(v);
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object object = mData.get(position);

        if (object instanceof WorkingDay && holder instanceof HeaderViewHolder) {
            WorkingDay workingDay = (WorkingDay) object;
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // Concatenating with "" makes a null subject name display as the text "null".
            viewHolder.titleOneTv.setText(workingDay.getSubjectName() + "");
            // For 20 working days this shows "20 " followed by the c_class string.
            viewHolder.titleTwoTv.setText(workingDay.getWorkingDays() + " " + mContext.getString(R.string.c_class));

        } else if (object instanceof Summary && holder instanceof ViewHolder) {

            try {

                // Shows the student's full name, "CRN" with the CRN and school registration
                // number, the program semester code, and attendance as present over working days,
                // such as 18/20.
                Summary summary = (Summary) object;
                ((ViewHolder) holder).titleOneTv.setText(summary.getFirstName() + " " + summary.getLastName());
                ((ViewHolder) holder).titleTwoTv.setText("CRN " + summary.getCRN()+", "+summary.getSchoolRegNo());
                ((ViewHolder) holder).titleThreeTv.setText(summary.getProgramSemesterCode() + "");
                ((ViewHolder) holder).titleFourTv.setText(summary.getPresentDays() + "/" + summary.getWorkingDays());

            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemViewType(int position) {

        // The header check has to match the instanceof test in onBindViewHolder, or a header
        // element would get a content holder and stay unbound.
        if (mData.get(position) instanceof WorkingDay) {
            return ITEM_VIEW_HEADER;
        }
        return ITEM_VIEW_CONTENT;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the four text views of the adapter_report_student row layout.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AppCompatTextView titleOneTv, titleTwoTv;
        private AppCompatTextView titleThreeTv, titleFourTv;


        public ViewHolder(View itemView) {
            super(itemView);

            titleOneTv = (AppCompatTextView) itemView.findViewById(R.id.titleOneTv);
            titleTwoTv = (AppCompatTextView) itemView.findViewById(R.id.titleTwoTv);
            titleThreeTv = (AppCompatTextView) itemView.findViewById(R.id.titleThreeTv);
            titleFourTv = (AppCompatTextView) itemView.findViewById(R.id.titleFourTv);


        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holds the subject-name and working-days text views of the adapter_report_header layout.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView titleOneTv, titleTwoTv;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            titleOneTv = (AppCompatTextView) itemView.findViewById(R.id.titleOneTv);
            titleTwoTv = (AppCompatTextView) itemView.findViewById(R.id.titleTwoTv);
        }
    }
}
