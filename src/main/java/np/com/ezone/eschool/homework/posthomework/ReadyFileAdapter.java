/*
 * RecyclerView adapter listing files queued for upload, one row per ReadyFileUpload, showing its
 * file name next to a remove button. The list starts empty and grows through addData or
 * addSingleData. getAll returns the adapter's own list, not a copy, so callers see later removals.
 * Every change triggers a full notifyDataSetChanged redraw.
 */
package np.com.ezone.eschool.homework.posthomework;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.ReadyFileUpload;

public class ReadyFileAdapter extends RecyclerView.Adapter<ReadyFileAdapter.ViewHolder> {
    Context context;
    List<ReadyFileUpload> mData;

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_simple_list_view_btn, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ReadyFileUpload data = mData.get(i);
        viewHolder.txt.setText(data.getFileName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * View Holder Class
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView txt;
        Button btn;
        public ViewHolder(View view) {
            super(view);
            txt = (TextView) view.findViewById(R.id.txt);
            btn = (Button) view.findViewById(R.id.btn);
            // The holder listens to its own button and removes its row when tapped.
            btn.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives NO_POSITION while the row is unbound or pending layout;
            // passing that to remove would throw.
            if (view==btn && getAdapterPosition() != RecyclerView.NO_POSITION){
                mData.remove(getAdapterPosition());
                notifyDataSetChanged();
            }
        }
    }


    /**
     * Constructor
     */
    public ReadyFileAdapter(Context context, String[] values) {
        this.context = context;
        // Starts with an empty list whatever is passed in values.
        mData = new ArrayList<>();
    }


    public void addData(List<ReadyFileUpload> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public List<ReadyFileUpload> getAll() {
        return this.mData;
    }

    public void addSingleData(ReadyFileUpload data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
}
