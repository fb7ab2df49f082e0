/*
 * Shows a class's students as checkable rows for choosing who gets an assignment, using each
 * Student's isPresent flag as the selection state. The fragment fills the rows through clear and
 * addData, toggles them all with selectUnSelectAllItems, and reads the chosen rows back with
 * getSelectedStudentList. Tapping a row flips its flag, rebinds that row and reports the running
 * count to the registered SelectedItemCountListener.
 */
package np.com.ezone.eschool.lmsAssignmentCreate.AssignmentCreate;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.Student;

public class AssignmentCreateAdapter extends RecyclerView.Adapter<AssignmentCreateAdapter.ViewHolder> {
    /**
     * Running count of selected rows; selectUnSelectAllItems sets it in bulk and each row tap
     * moves it by one.
     */
    private int selectedItems=0;
    private Context mContext;
    private List<Student> mData;
    private SelectedItemCountListener selectedItemCountListener;

    public AssignmentCreateAdapter(Context mContext) {
        this.mContext = mContext;
        this.mData = new ArrayList<>();
    }

    public void clear() {
        this.mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, not a copy, so changes made through it alter the rows
     * without notifying the adapter.
     */
    public List<Student> getStudentList() {
        return mData;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public List<Student> getSelectedStudentList() {
        // Keeps list order; for example, flags true, false, true return the first and third
        // students.
        List<Student> mySelectedStudentList = new ArrayList<>();
        for(int i=0;i<mData.size();i++){
            if(mData.get(i).getIsPresent()){
                mySelectedStudentList.add(mData.get(i));
            }
        }
        return mySelectedStudentList;
    }


    /**
     * Appends rather than replaces; a caller that wants a fresh list calls clear first, as the
     * fragment does.
     */
    public void addData(List<Student> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void setSelectedItemCountListener(SelectedItemCountListener selectedItemCountListener){
        this.selectedItemCountListener = selectedItemCountListener;
    }

    public void selectUnSelectAllItems(boolean value) {
        for (int i=0;i<mData.size();i++){
            mData.get(i).setIsPresent(value);
        }
        // With value true and 30 students the count becomes 30; with false it becomes 0.
        selectedItems = value?mData.size():0;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_attendance_entry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Student student = mData.get(position);
        if (student != null) {
            holder.attendanceEntryCheckBox.setChecked(student.getIsPresent());
            // Concatenating with an empty string turns a null name into the text "null" rather
            // than passing null.
            holder.attendanceEntryStudentNameTv.setText(""+mData.get(position).getStudentName());
            holder.attendanceEntryStudentIdTv.setText(mContext.getString(R.string.student_id)+" "+mData.get(position).getSchoolStudentID());
            // Selected rows get the green background and others white, so the colour follows the
            // flag on every bind.
            if(student.getIsPresent()){
                holder.attendanceEntryLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bgGreen));
            }else{
                holder.attendanceEntryLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatCheckBox attendanceEntryCheckBox;
        private AppCompatTextView attendanceEntryStudentNameTv, attendanceEntryStudentIdTv;
        private  View attendanceEntryLl;

        public ViewHolder(View itemView) {
            super(itemView);
            attendanceEntryLl = itemView.findViewById(R.id.attendanceCv);
            attendanceEntryStudentNameTv = (AppCompatTextView) itemView.findViewById(R.id.attendanceEntryStudentNameTv);
            attendanceEntryStudentIdTv = (AppCompatTextView) itemView.findViewById(R.id.attendanceEntryStudentIdTv);
            attendanceEntryCheckBox = (AppCompatCheckBox) itemView.findViewById(R.id.attendanceEntryCheckBox);
            // The click is taken on the row container, so a tap anywhere on the row toggles that
            // student.
            attendanceEntryLl.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Flips the student's flag and moves the counter by one in the same direction.
            Student item = mData.get(getAdapterPosition());
            if(!item.getIsPresent()){
                item.setIsPresent(true);
                selectedItems++;
            }else{
                item.setIsPresent(false);
                selectedItems--;
            }
            // The list already holds this same object, so set leaves the contents as they are;
            // notifyItemChanged then rebinds the row with the new checkbox state and colour.
            mData.set(getAdapterPosition(), item);
            notifyItemChanged(getAdapterPosition());
            // Reports selected and total counts, such as 12 of 30; the call has no null check, so
            // setSelectedItemCountListener has to run before any row is tapped.
            selectedItemCountListener.onSelectedItemCountListener(selectedItems,mData.size());
        }
    }


}
