/*
 * Binds NameValueStrings items to a spinner-style widget and displays each item's name in a single
 * text view. The collapsed view and the drop-down entries both go through getCustomView, so they
 * share one layout and look the same.
 */
package np.com.ezone.eschool.masterNewExam;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.NameValueStrings;
import np.com.ezone.eschool.utility.LogManager;

public class NameValueStringAdapter extends ArrayAdapter<NameValueStrings> {

    /**
     * Layout inflater obtained from the context given to the constructor and used for every row.
     */
    private LayoutInflater inflater;

    public NameValueStringAdapter(Context context, List<NameValueStrings> list) {
        super(context, R.layout.adapter_text_value, list);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Fetches the item at position and inflates a new row each call, ignoring convertView. Passing
     * parent with attachToRoot false gives the row proper layout params while the adapter view
     * attaches it.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        NameValueStrings model = getItem(position);
        String text = model.getName();
        LogManager.info("Adapter " + model.getName());
        View view = inflater.inflate(R.layout.adapter_text_value, parent, false);
        AppCompatTextView textView = (AppCompatTextView) view.findViewById(R.id.text);
        textView.setText(text);
        return view;
    }
}
