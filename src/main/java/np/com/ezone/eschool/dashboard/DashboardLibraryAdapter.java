/*
 * Shows a list of library books in a RecyclerView, one row per Library entry with its book name,
 * author and due date. The list starts empty and grows only through addData, which redraws every
 * row.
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
import np.com.ezone.eschool.dashboard.model.Library;

public class DashboardLibraryAdapter extends RecyclerView.Adapter<DashboardLibraryAdapter.ViewHolder> {

    private Context mContext;
    private List<Library> mData;

    public DashboardLibraryAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each book twice;
     * notifyDataSetChanged makes every visible row rebind.
     */
    public void addData(List<Library> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public DashboardLibraryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params with attachToRoot false, because the RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_dashboard_library, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DashboardLibraryAdapter.ViewHolder holder, int position) {

        final Library library = mData.get(position);



        holder.libraryBookNameTv.setText(library.getBookName());
        holder.libraryAuthorTv.setText(library.getBookAuthor());
        holder.libraryDueDateTv.setText(library.getDueDate());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Finds the three text views once per row view, so binding only sets text and does not search
     * the layout again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView libraryBookNameTv, libraryAuthorTv, libraryDueDateTv;

        public ViewHolder(View itemView) {
            super(itemView);
            libraryBookNameTv = (AppCompatTextView) itemView.findViewById(R.id.libraryBookNameTv);
            libraryAuthorTv = (AppCompatTextView) itemView.findViewById(R.id.libraryAuthorTv);
            libraryDueDateTv = (AppCompatTextView) itemView.findViewById(R.id.libraryDueDateTv);
        }
    }
}
