package np.com.ezone.eschool.generic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;

public class BottomAdapter extends RecyclerView.Adapter<BottomAdapter.BottomViewHolder> {

    private Context context;
    private List<BottomContent> items = new ArrayList<>();

    public BottomAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<BottomContent> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BottomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BottomViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bottom_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BottomViewHolder holder, int position) {
        holder.bottomTitleTv.setText(items.get(position).getTitle());
        holder.bottomValueTv.setText(items.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        TextView bottomTitleTv;
        TextView bottomValueTv;

        BottomViewHolder(android.view.View itemView) {
            super(itemView);
            bottomTitleTv = (TextView) itemView.findViewById(R.id.bottomTitleTv);
            bottomValueTv = (TextView) itemView.findViewById(R.id.bottomValueTv);
        }
    }
}
