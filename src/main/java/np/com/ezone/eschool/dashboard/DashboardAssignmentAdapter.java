/*
 * Binds a list of dashboard assignments to rows that show subject, title and deadline. The list
 * starts empty and only grows: addData appends and redraws, and nothing here removes items, so
 * repeated calls add more rows.
 */
package np.com.ezone.eschool.dashboard;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.dashboard.model.Assignment;

public class DashboardAssignmentAdapter extends RecyclerView.Adapter<DashboardAssignmentAdapter.ViewHolder>{

    private Context mContext;
    private List<Assignment> mData;

    public DashboardAssignmentAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * The data list must be non-null, since ArrayList.addAll throws on null. notifyDataSetChanged
     * rebinds every visible row instead of only the new ones.
     */
    public void addData(List<Assignment> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false takes layout params from the RecyclerView without
        // attaching the view; RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dashboard_assignment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and always lies within 0 to getItemCount() - 1.
        Assignment assignment = mData.get(position);
        holder.assignmentSubjectTv.setText(assignment.getSubject());
        holder.assignmentTitleTv.setText(assignment.getAssignmentTitle());
        holder.assignmentDueDateTv.setText(assignment.getDeadline());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Holds the three text views found once per row, so binding avoids repeated findViewById
     * calls.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView assignmentSubjectTv;
        private AppCompatTextView assignmentTitleTv;
        private AppCompatTextView assignmentDueDateTv;


        public ViewHolder(View itemView) {
            super(itemView);
            assignmentSubjectTv = itemView.findViewById(R.id.assignmentSubjectTv);
            assignmentTitleTv = itemView.findViewById(R.id.assignmentTitleTv);
            assignmentDueDateTv = itemView.findViewById(R.id.assignmentDueDateTv);
        }
    }
}
