package np.com.ezone.eschool.homework.viewhomework;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.listeners.OnParcelableItemClickListener;
import np.com.ezone.eschool.model.HomeWorkResult;
import np.com.ezone.eschool.utility.Utility;

public class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeWorkResult> mData = new ArrayList<>();
    private OnParcelableItemClickListener mListener;

    public HomeWorkAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnParcelableItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    public void addData(List<HomeWorkResult> homeWorks) {
        mData.addAll(homeWorks);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_generic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeWorkResult homeWork = mData.get(position);
        holder.itemTitleTv.setText(homeWork.getHomeWorkTitle());
        holder.itemSubTitleLeftTv.setText(homeWork.getSubjectName());
        holder.itemInfoLeftTv.setText(Utility.convertDate(homeWork.getHomeWorkDateAD()));
        holder.itemInfoRightTv.setText(mContext.getString(R.string.due_date) + " " + Utility.convertDate(homeWork.getDueDateAD()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatTextView itemTitleTv, itemSubTitleLeftTv, itemInfoLeftTv, itemInfoRightTv;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTitleTv = (AppCompatTextView) itemView.findViewById(R.id.itemTitleTv);
            itemSubTitleLeftTv = (AppCompatTextView) itemView.findViewById(R.id.itemSubTitleLeftTv);
            itemInfoLeftTv = (AppCompatTextView) itemView.findViewById(R.id.itemInfoLeftTv);
            itemInfoRightTv = (AppCompatTextView) itemView.findViewById(R.id.itemInfoRightTv);
            itemView.findViewById(R.id.itemCardView).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                mListener.onItemClickListener(mData.get(getAdapterPosition()));
        }
    }
}
