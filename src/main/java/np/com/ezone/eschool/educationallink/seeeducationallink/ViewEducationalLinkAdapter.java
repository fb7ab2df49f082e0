/*
 * Shows educational links in a RecyclerView and narrows them by a case-insensitive substring match
 * on the title. mData holds the rows on screen, and backUpData holds every loaded link. Filtering
 * always rebuilds mData from backUpData, so the full set is never lost while a search is active.
 * addData appends to both lists and then reapplies the last published query, so newly loaded rows
 * obey the current search. A tap on an item's card passes the link at that position to the
 * registered listener.
 */
package np.com.ezone.eschool.educationallink.seeeducationallink;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.listeners.OnParcelableItemClickListener;
import np.com.ezone.eschool.model.EducationalLink;

public class ViewEducationalLinkAdapter extends RecyclerView.Adapter<ViewEducationalLinkAdapter.ViewHolder> implements Filterable {

    private Context mContext;
    private List<EducationalLink> mData;
    private OnParcelableItemClickListener mListener;
    /**
     * Replaced with a new list instead of being changed in place, and volatile, because Filter
     * runs performFiltering on a worker thread that must see a whole list while the main thread
     * adds data.
     */
    private volatile List<EducationalLink> backUpData;
    /**
     * Holds the last constraint that publishResults applied, not text that is still being
     * filtered. An empty value means no search is active.
     */
    private CharSequence query = "";

    public ViewEducationalLinkAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        backUpData = new ArrayList<>();
    }

    /**
     * The new items first go into mData unfiltered. Example: 5 links with query "math" show 2;
     * adding 3 more briefly shows 5, then the re-run filter replaces mData with the matches among
     * all 8.
     */
    public void addData(List<EducationalLink> data) {
        mData.addAll(data);
        List<EducationalLink> backUp = new ArrayList<>(backUpData);
        backUp.addAll(data);
        backUpData = backUp;
        notifyDataSetChanged();
        if (query.length() > 0)
            getFilter().filter(query);
    }

    /**
     * The query is kept, so the next addData filters the new data by the same search.
     */
    public void clear() {
        mData.clear();
        backUpData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnParcelableItemClickListener(OnParcelableItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_generic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index the filtered mData, not backUpData.
        EducationalLink educationalLink = mData.get(position);
        holder.itemTitleTv.setText(educationalLink.getLinkTitle());
        holder.itemSubTitleLeftTv.setText(educationalLink.getLink());
        holder.itemInfoLeftTv.setText(educationalLink.getLinkUploadedBYEmp());
        holder.itemInfoLeftTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_drawable_teacher, 0, 0, 0);
        holder.itemInfoRightTv.setText(educationalLink.getLinkType());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<EducationalLink> filteredResults = null;
                // An empty constraint restores every loaded link.
                if (charSequence.length() == 0) {
                    // copy so that mData never shares the backup list
                    filteredResults = new ArrayList<>(backUpData);
                } else {
                    filteredResults = getFilteredResults(charSequence.toString().toLowerCase());
                }
                filterResults.values = filteredResults;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                query = charSequence;
                // publishResults runs on the main thread, so mData is swapped only there, and the
                // RecyclerView is then told the data changed.
                mData = (List<EducationalLink>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Expects an already lowercased constraint. Example: typing "Math" becomes "math", which
     * matches the title "Basic Mathematics" but not "Physics".
     */
    protected List<EducationalLink> getFilteredResults(String constraint) {
        List<EducationalLink> results = new ArrayList<>();
        for (EducationalLink item : backUpData) {
            if (item.getLinkTitle().toLowerCase().contains(constraint)) {
                results.add(item);
            }
        }
        return results;

    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AppCompatTextView itemTitleTv;

        private AppCompatTextView itemSubTitleLeftTv;

        private AppCompatTextView itemInfoLeftTv;

        private AppCompatTextView itemInfoRightTv;

        private View itemCardView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTitleTv = (AppCompatTextView) itemView.findViewById(R.id.itemTitleTv);
            itemSubTitleLeftTv = (AppCompatTextView) itemView.findViewById(R.id.itemSubTitleLeftTv);
            itemInfoLeftTv = (AppCompatTextView) itemView.findViewById(R.id.itemInfoLeftTv);
            itemInfoRightTv = (AppCompatTextView) itemView.findViewById(R.id.itemInfoRightTv);
            itemCardView = itemView.findViewById(R.id.itemCardView);
            // Only the card view listens for clicks, not the whole row.
            itemCardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setOnParcelableItemClickListener must have been called before any click, since
            // mListener is used without a check.
            mListener.onItemClickListener(mData.get(getAdapterPosition()));
        }
    }
}
