/*
 * Shows one editable row per student for theory and practical marks, with an absent checkbox, and
 * records the edits. addData puts the same StudentMarks references into two lists. Rows are bound
 * from mData, while watchers write into mReturnData by adapter position, so both lists see each
 * change. The text watchers parse each mark, turn incomplete input into zero, and reject values
 * above the subject's full marks with a dialog. A shared flag skips the watcher call caused by the
 * code's own setText, and checking absent zeroes both marks and blocks typing.
 */
package np.com.ezone.eschool.StudentMarksEntry.entry;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.StudentMarks;

public class MarksEntryAdapter extends RecyclerView.Adapter<MarksEntryAdapter.ViewHolder>
{

    private Context mContext;
    /**
     * Both lists hold the same elements in the same order, which the watchers rely on when they
     * index mReturnData with getAdapterPosition.
     */
    private List<StudentMarks> mData, mReturnData;
    private int selectedItems = 0;
    /**
     * One flag serves the whole adapter, not one per row. It is set just before a watcher clears
     * its own field, so the next onTextChanged call, fired by that setText, only resets the flag.
     */
    private boolean ignoreNextTextChange = false;
    private SelectedItemCountListener selectedItemCountListener;

    /**
     * Adapter constructor
     *
     * @param context context used for inflating views and showing dialogs
     */
    public MarksEntryAdapter(Context context)
    {
        mContext = context;
        mData = new ArrayList<StudentMarks>();
        mReturnData = new ArrayList<StudentMarks>();
    }

    /**
     * Remove all data from adapter.
     */
    public void clear()
    {
        // Both lists are cleared together so that positions in one still match positions in the
        // other.
        mData.clear();
        mReturnData.clear();
        this.notifyDataSetChanged();
    }

    public List<StudentMarks> getStudentList()
    {
        return this.mData;
    }

    public List<StudentMarks> getStudentReturnList()
    {
        return this.mReturnData;
    }

    /**
     * Adds data to adapter.
     *
     * @param data the collection of items to be added to adapter.
     */
    public void addData(List<StudentMarks> data)
    {
        // ArrayList.addAll stores references, not copies, so a mark set through mReturnData is the
        // same object that is later bound from mData.
        mData.addAll(data);
        mReturnData.addAll(data);
        this.notifyDataSetChanged();
    }

    public void setSelectedItemCountListener(SelectedItemCountListener listener)
    {
        selectedItemCountListener = listener;
    }

    private void displayInvalidMarks(String message)
    {
        // Show an alert with the given message
        new AlertDialog.Builder(mContext)
                .setTitle("Invalid")
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                {
                    // Empty handler, so pressing the button only closes the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i)
    {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.adapter_studentmarks_entry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i)
    {
        // Rows are bound from mData; a null entry leaves the recycled row showing its previous
        // contents.
        StudentMarks studentMarks = mData.get(i);
        if(studentMarks != null)
        {
            viewHolder.isAbsentCheckBox.setChecked(studentMarks.getIsAbsent());
            viewHolder.marksEntryStudentNameTV.setText(studentMarks.getStudentName());
            viewHolder.marksEntryStudentIdTV.setText(Integer.toString(studentMarks.getStudentID()));
            // Float.toString shows a mark of 12.5f as "12.5" and a zero mark as "0.0".
            viewHolder.theoryObtainedMarksET.setText(Float.toString(studentMarks.getTheoryMarks()));
            viewHolder.practicalObtainedMarksET.setText(Float.toString(studentMarks.getPracticalMarks()));

            // INVISIBLE rather than GONE keeps the practical field's space in the row layout.
            if(!studentMarks.getHasPractical())
            {
                viewHolder.practicalObtainedMarksET.setVisibility(View.INVISIBLE);
            }
            else
            {
                viewHolder.practicalObtainedMarksET.setVisibility(View.VISIBLE);
            }

            // TYPE_NULL stops the keyboard from editing the marks of an absent student.
            if(studentMarks.getIsAbsent())
            {
                viewHolder.theoryObtainedMarksET.setInputType(InputType.TYPE_NULL);
                viewHolder.practicalObtainedMarksET.setInputType(InputType.TYPE_NULL);
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private AppCompatTextView marksEntryStudentNameTV;
        private AppCompatTextView marksEntryStudentIdTV;
        private AppCompatCheckBox isAbsentCheckBox;
        private AppCompatEditText theoryObtainedMarksET;
        private AppCompatEditText practicalObtainedMarksET;
        private View attendanceEntryLl;

        public ViewHolder(View view)
        {
            super(view);
            attendanceEntryLl = view.findViewById(R.id.marksEntryCv);
            marksEntryStudentNameTV = (AppCompatTextView) view.findViewById(R.id.marksEntryStudentNameTV);
            marksEntryStudentIdTV = (AppCompatTextView) view.findViewById(R.id.marksEntryStudentIdTV);
            theoryObtainedMarksET = (AppCompatEditText) view.findViewById(R.id.theoryObtainedMarksET);
            practicalObtainedMarksET = (AppCompatEditText) view.findViewById(R.id.practicalObtainedMarksET);
            isAbsentCheckBox = (AppCompatCheckBox) view.findViewById(R.id.isAbsentCheckBox);

            attendanceEntryLl.setOnClickListener(this);

            theoryObtainedMarksET.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // When the flag is set, this call was fired by the code's own setText(""), so
                    // it only clears the flag.
                    if(!ignoreNextTextChange)
                    {
                        if(!mReturnData.get(getAdapterPosition()).getIsAbsent())
                        {
                            // The pattern matches only "", "-", "." and "-.", which are partial
                            // inputs that Float.parseFloat cannot read, so the mark is stored as
                            // 0.
                            if (s.toString().matches("-?\\.?"))
                            {
                                mReturnData.get(getAdapterPosition()).setTheoryMarks(0.0f);
                            }
                            else if (mReturnData.get(getAdapterPosition()).getTheoryFullMarks() < Float.parseFloat(s.toString()))
                            {
                                // Example: with full marks 50, typing "75" gives 50 < 75, so the
                                // mark is reset to 0, the field is emptied and an alert is shown.
                                // The flag is set first so that the setText("") call returns early
                                // in this watcher.
                                ignoreNextTextChange = true;
                                mReturnData.get(getAdapterPosition()).setTheoryMarks(0.0f);
                                theoryObtainedMarksET.setText("");
                                displayInvalidMarks("Obtained Marks Cannot Be Greater Than Full Marks");
                            }
                            else
                            {
                                // Values up to and including full marks are stored as parsed; for
                                // example, "50" against full marks 50 is kept.
                                mReturnData.get(getAdapterPosition()).setTheoryMarks(Float.parseFloat(s.toString()));
                            }
                        }
                        else
                        {
                            // An absent row cannot hold a theory mark, so any typed text is
                            // cleared and the mark is forced to 0.
                            ignoreNextTextChange = true;
                            mReturnData.get(getAdapterPosition()).setTheoryMarks(0.0f);
                            theoryObtainedMarksET.setText("");
                        }
                    }
                    else
                    {
                        ignoreNextTextChange = false;
                    }
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            });
            practicalObtainedMarksET.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // Follows the same rules as the theory watcher, but checks against
                    // getPracticalFullMarks and writes with setPracticalMarks.
                    if(!ignoreNextTextChange)
                    {
                        if(!mReturnData.get(getAdapterPosition()).getIsAbsent())
                        {
                            if (s.toString().matches("-?\\.?"))
                            {
                                mReturnData.get(getAdapterPosition()).setPracticalMarks(0.0f);
                            }
                            else if (mReturnData.get(getAdapterPosition()).getPracticalFullMarks() < Float.parseFloat(s.toString()))
                            {
                                ignoreNextTextChange = true;
                                mReturnData.get(getAdapterPosition()).setPracticalMarks(0.0f);
                                practicalObtainedMarksET.setText("");
                                displayInvalidMarks("Obtained Marks Cannot Be Greater Than Full Marks");
                            }
                            else
                            {
                                mReturnData.get(getAdapterPosition()).setPracticalMarks(Float.parseFloat(s.toString()));
                            }
                        }
                        else
                        {
                            ignoreNextTextChange = true;
                            mReturnData.get(getAdapterPosition()).setPracticalMarks(0.0f);
                            practicalObtainedMarksET.setText("");
                        }
                    }
                    else
                    {
                        ignoreNextTextChange = false;
                    }
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            });
            isAbsentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    // The absent state is stored before the marks are zeroed, so the watchers
                    // fired by the setText calls below see the row as absent.
                    mReturnData.get(getAdapterPosition()).setIsAbsent(isChecked);
                    if(isChecked)
                    {
                        mReturnData.get(getAdapterPosition()).setTheoryMarks(0.0f);
                        mReturnData.get(getAdapterPosition()).setPracticalMarks(0.0f);
                        // Each setText fires that field's watcher. Because the row is now absent,
                        // the watcher sets the mark to 0, raises the flag and empties the field,
                        // so both fields end up blank.
                        practicalObtainedMarksET.setText("0.0");
                        theoryObtainedMarksET.setText("0.0");
                        practicalObtainedMarksET.setInputType(InputType.TYPE_NULL);
                        theoryObtainedMarksET.setInputType(InputType.TYPE_NULL);
                    }
                    else
                    {
                        // Unchecking restores a signed decimal number keyboard, and the stored
                        // marks stay 0 until new text is typed.
                        practicalObtainedMarksET.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                        theoryObtainedMarksET.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                    }
                }
            });
        }

        /**
         * Clicks on the marksEntryCv row view are routed here but take no action.
         */
        @Override
        public void onClick(View view)
        {

        }
    }
}
