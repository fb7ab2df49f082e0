/*
 * Binds comments into the generic item card. Employees see the student's name and other users see
 * the comment type. Each row shows the author and the converted date, and an "Edit" label appears
 * only on comments written by the signed-in employee. A tap on the card or on that label marks the
 * comment as being edited or not and hands it to the registered click listener.
 */
package np.com.ezone.eschool.commenttab;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.listeners.OnParcelableItemClickListener;
import np.com.ezone.eschool.model.Comment;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;
import np.com.ezone.eschool.utility.Utility;

// comments; a teacher's own comments carry an Edit action, which opens them for editing
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Fixed when the adapter is built; it decides both the subtitle text and whether any comment
     * can be edited.
     */
    private boolean employee;
    private String fullName;
    private List<Comment> mData = new ArrayList<>();
    private OnParcelableItemClickListener mListener;

    public CommentAdapter(Context context, String groupType) {
        mContext = context;
        employee = "Employee".equalsIgnoreCase(groupType);
        // Read once from the stored access token, then compared with each comment's author to find
        // the user's own comments.
        fullName = new EschoolSharedPreferenceManager().getCurrentAccessToken().getFullName();
    }

    public void setOnParcelableItemClickListener(OnParcelableItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Adds to the current rows without clearing them, so a caller that reloads has to call clear
     * first.
     */
    public void addData(List<Comment> comments) {
        mData.addAll(comments);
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
        Comment comment = mData.get(position);
        // Escaped angle brackets are turned back into markup before parsing, so
        // "&lt;b&gt;Hi&lt;/b&gt;" shows "Hi" in bold.
        holder.itemTitleTv.setText(Html.fromHtml(comment.getComment().replace("&lt;", "<").replace("&gt;", ">")));
        holder.itemSubTitleLeftTv.setText(employee ? comment.getStudentName() : comment.getCommentTypeName());
        holder.itemInfoLeftTv.setText(mContext.getString(R.string.by) + " " + comment.getCommentedBy() + ", " + Utility.convertDate(comment.getCommentDateAD()));
        // The right-hand label is blank on other users' comments; it still gets taps, but those
        // never turn on edit mode.
        holder.itemInfoRightTv.setText(editable(comment) ? mContext.getString(R.string.edit) : "");
    }

    /**
     * Matches the author by exact full-name equality, so two staff with the same full name would
     * each see the other's comments as editable.
     */
    private boolean editable(Comment comment) {
        return employee && fullName != null && fullName.equals(comment.getCommentedBy());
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
            itemInfoRightTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Comment comment = mData.get(getAdapterPosition());
            // The stored comment is changed in place. A tap on "Edit" for one's own comment sets
            // edit to true, and a tap anywhere else sets it to false, so a stale flag from an
            // earlier tap is cleared.
            comment.setEdit(v == itemInfoRightTv && editable(comment));
            if (mListener != null)
                mListener.onItemClickListener(comment);
        }
    }
}
