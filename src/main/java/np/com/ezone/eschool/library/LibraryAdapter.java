/*
 * Shows Library items as cards in a RecyclerView and lays out the info row according to the tab
 * type given at construction. addData appends items, clear empties the list, and both refresh the
 * whole list. A tap on a card passes the item at the holder's current position to the listener set
 * with setOnItemClickListener.
 */
package np.com.ezone.eschool.library;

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
import np.com.ezone.eschool.model.Library;
import np.com.ezone.eschool.utility.Utility;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.ViewHolder> {

    private Context mContext;
    private List<Library> mData;
    private OnParcelableItemClickListener mListener;
    /**
     * Set once in the constructor; onBindViewHolder fills the two info texts only for the values 1
     * to 4.
     */
    private int tabType;

    public LibraryAdapter(Context context, int tabType) {
        mContext = context;
        mData = new ArrayList<>();
        this.tabType = tabType;
    }

    public void setOnItemClickListener(OnParcelableItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    /**
     * Appends rather than replaces, so a caller reloading the same tab must call clear first or
     * the items appear twice.
     */
    public void addData(List<Library> libraries) {
        mData.addAll(libraries);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_generic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Library library = mData.get(position);

        holder.itemTitleTv.setText(library.getBookName());

        // Uses getAuthors if it is non-empty, otherwise getAuthor, otherwise a blank; the blank is
        // set explicitly because a recycled holder would otherwise keep the previous item's
        // author.
        if (!library.getAuthors().equals("")) {
            holder.itemSubTitleLeftTv.setText(library.getAuthors());
        } else if (!library.getAuthor().equals("")) {
            holder.itemSubTitleLeftTv.setText(library.getAuthor());
        } else {
            holder.itemSubTitleLeftTv.setText("");
        }

        holder.itemSubTitleLeftTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_drawable_author, 0, 0, 0);

        // Tab types: 1 = search, 2 = issued, 3 = returned, 4 = lost
        if (tabType == 2) {

            // Issued tab: the left text shows the issue date, and the right text shows the return
            // date in the countable form from Utility.convertDateToCountableFormat.
            holder.itemInfoLeftTv.setText(Utility.convertDate(library.getDateOfIssue()));
            holder.itemInfoLeftTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_drawable_date, 0, 0, 0);

            holder.itemInfoRightTv.setText(Utility.convertDateToCountableFormat(mContext, library.getReturnDate()));
            holder.itemInfoRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_drawable_clock, 0);
        } else if (tabType == 4) {

            holder.itemInfoLeftTv.setText(mContext.getString(R.string.lost_on) + " " + Utility.convertDate(library.getLostDate()));
            holder.itemInfoLeftTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_drawable_date, 0, 0, 0);

            holder.itemInfoRightTv.setText(mContext.getString(R.string.return_e) + " " + Utility.convertDate(library.getReturnDate()));
            holder.itemInfoRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_drawable_clock, 0);
        } else if (tabType == 3) {

            // Returned tab: the left text is cleared so a recycled card shows nothing there, and
            // the returned date goes on the right with a date icon.
            holder.itemInfoLeftTv.setText("");

            holder.itemInfoRightTv.setText(mContext.getString(R.string.returned) + " " + Utility.convertDate(library.getReturnedDate()));
            holder.itemInfoRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_drawable_date, 0);
        } else if (tabType == 1) {

            holder.itemInfoLeftTv.setText(library.getGroupName() + " (" + library.getCompartmentName() + "-" + library.getRackName() + ")");
            holder.itemInfoLeftTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_drawable_copy, 0, 0, 0);

            // The total is available copies plus issued-or-lost copies; for 3 available and 2
            // issued or lost, the right text reads "3/5" followed by the available string.
            int total = library.getTotalAvailable() + library.getTotalIssuedOrLost();
            holder.itemInfoRightTv.setText(library.getTotalAvailable() + "/" + total + " " + mContext.getString(R.string.available));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AppCompatTextView itemTitleTv;
        private AppCompatTextView itemSubTitleLeftTv;
        private AppCompatTextView itemInfoLeftTv;
        private AppCompatTextView itemInfoRightTv;
        private View libraryCv;
        private View itemInfoRl;

        public ViewHolder(View view) {
            super(view);

            itemTitleTv = (AppCompatTextView) view.findViewById(R.id.itemTitleTv);
            itemSubTitleLeftTv = (AppCompatTextView) view.findViewById(R.id.itemSubTitleLeftTv);
            itemInfoLeftTv = (AppCompatTextView) view.findViewById(R.id.itemInfoLeftTv);
            itemInfoRightTv = (AppCompatTextView) view.findViewById(R.id.itemInfoRightTv);
            libraryCv = view.findViewById(R.id.itemCardView);
            itemInfoRl = view.findViewById(R.id.itemInfoRl);

            libraryCv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter position is NO_POSITION while the item is being removed or the list is
            // mid-update; the tap is ignored then instead of indexing mData with -1.
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                mListener.onItemClickListener(mData.get(getAdapterPosition()));
        }
    }
}
