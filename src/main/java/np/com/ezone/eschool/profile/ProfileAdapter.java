/*
 * Backs a RecyclerView with a growing list of KeyValueString pairs. addData appends pairs and asks
 * the view to redraw, onCreateViewHolder inflates one row layout, and onBindViewHolder copies the
 * pair at a given position into that row's two text views.
 */
package np.com.ezone.eschool.profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.KeyValueString;

// rows of a name and its value
public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 and nothing is drawn until addData runs.
     */
    private List<KeyValueString> items = new ArrayList<>();

    public ProfileAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each pair twice.
     * A null list throws from addAll.
     */
    public void addData(List<KeyValueString> items) {
        this.items.addAll(items);
        // Tells the RecyclerView that any row may have changed, so it rebinds every visible row.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. parent is still
        // passed so that the row's layout parameters resolve against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bottom_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.keyTv.setText(items.get(position).getKey());
        holder.valueTv.setText(items.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView keyTv, valueTv;

        /**
         * Looks up both text views once for each row view, so binding does not search the view
         * tree again.
         */
        ViewHolder(View itemView) {
            super(itemView);
            keyTv = (TextView) itemView.findViewById(R.id.bottomTitleTv);
            valueTv = (TextView) itemView.findViewById(R.id.bottomValueTv);
        }
    }
}
