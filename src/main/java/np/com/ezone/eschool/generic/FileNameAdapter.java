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

// the reference links and the files to download of a detail screen; a tap hands the name to the listener
public class FileNameAdapter extends RecyclerView.Adapter<FileNameAdapter.NameViewHolder> {

    private Context context;
    private List<String> names = new ArrayList<>();
    private OnReferenceLinkClickedListener referenceLinkListener;
    private OnDownloadClickedListener downloadListener;

    public FileNameAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<String> names) {
        this.names = names;
        notifyDataSetChanged();
    }

    public void addOnReferenceLinkClickListener(OnReferenceLinkClickedListener listener) {
        this.referenceLinkListener = listener;
    }

    public void addOnDownloadClickListener(OnDownloadClickedListener listener) {
        this.downloadListener = listener;
    }

    @NonNull
    @Override
    public NameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NameViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_file_name, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NameViewHolder holder, int position) {
        final String name = names.get(position);
        holder.fileNameTv.setText(name);
        holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (downloadListener != null)
                    downloadListener.setOnDownloadClickedListener(name);
                if (referenceLinkListener != null)
                    referenceLinkListener.setOnReferenceLinkClickedListener(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class NameViewHolder extends RecyclerView.ViewHolder {
        TextView fileNameTv;

        NameViewHolder(android.view.View itemView) {
            super(itemView);
            fileNameTv = (TextView) itemView.findViewById(R.id.fileNameTv);
        }
    }
}
