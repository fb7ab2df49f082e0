/*
 * Binds a growing list of dashboard events to rows that show name, date, a days-remaining line and
 * a marker for all-day events. addData appends and redraws, and nothing here removes items. Each
 * row's marker is set on every bind because rows are recycled.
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
import np.com.ezone.eschool.dashboard.model.Event;

public class DashboardEventAdapter extends RecyclerView.Adapter<DashboardEventAdapter.ViewHolder> {

    private Context mContext;
    private List<Event> mData;

    public DashboardEventAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Appends to the current data and rebinds all rows; a null list throws from addAll.
     */
    public void addData(List<Event> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dashboard_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Event event = mData.get(position);

        holder.eventNameTv.setText(event.getEventName());
        holder.eventDateTv.setText(event.getEventDate());
        // Builds the text from the localised "after" string, the day count and a fixed " days"
        // suffix. For example, 3 gives that string followed by " 3 days".
        holder.eventAfterTv.setText(mContext.getString(R.string.after) + " " + event.getRemainingDays() + " days");
        // Both branches are needed because holders are reused. Without the else, a recycled row
        // from a holiday would keep its marker. INVISIBLE rather than GONE keeps the marker's
        // space, so rows stay aligned.
        if (event.getIsHoliday()) {
            holder.eventColorView.setVisibility(View.VISIBLE);
        } else {
            holder.eventColorView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the row's views once when the holder is created.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView eventDateTv;
        private AppCompatTextView eventNameTv;
        private AppCompatTextView eventAfterTv;
        private View eventColorView;

        public ViewHolder(View itemView) {
            super(itemView);
            eventDateTv = itemView.findViewById(R.id.eventDateTv);
            eventNameTv = itemView.findViewById(R.id.eventNameTv);
            eventAfterTv = itemView.findViewById(R.id.eventAfterTv);
            eventColorView = itemView.findViewById(R.id.eventColorView);
        }
    }
}
