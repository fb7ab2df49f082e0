/*
 * Fills a flat nested list with summary rows, one row per Table1 item, showing the pedagogy name
 * and that item's lecture count. Rows only accumulate through addData and nothing removes them, so
 * AttendancePeriodWiseAdapter creates a fresh instance each time it binds a header.
 */
package np.com.ezone.eschool.attendance.report.periodwise;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.Table1;

public class AttendancePeriodHeaderAdapter extends RecyclerView.Adapter<AttendancePeriodHeaderAdapter.ViewHolder> {

    private Context mContext;
    private List<Table1> mData;

    public AttendancePeriodHeaderAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, then redraws the whole list, so passing the same list twice
     * shows each entry twice.
     */
    public void addData(List<Table1> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_attendance_periodwise_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Table1 data = mData.get(position);
        holder.periodOneTv.setText(data.getPedagogyName());
        // Appending an empty string turns the numeric count into text; handing a bare int to
        // setText would make it be read as a string resource id.
        holder.periodTwoTv.setText(data.getTotalLecture() + "");
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView periodOneTv, periodTwoTv;

        public ViewHolder(View itemView) {
            super(itemView);
            periodOneTv = (AppCompatTextView) itemView.findViewById(R.id.periodOneTv);
            periodTwoTv = (AppCompatTextView) itemView.findViewById(R.id.periodTwoTv);
        }
    }
}
