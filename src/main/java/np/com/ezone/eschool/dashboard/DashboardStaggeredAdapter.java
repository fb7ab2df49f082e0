/*
 * Drives a dashboard RecyclerView laid out by a StaggeredGridLayoutManager. It mixes three
 * full-width section cards (events, assignments, library) with grid tiles for DashItem entries. A
 * single untyped list holds every entry, and getItemViewType picks a view type from each entry's
 * class. onCreateViewHolder inflates the matching layout, and onBindViewHolder then either fills a
 * nested vertical list or colors a tile through decorateView. A tile click looks up the entry at
 * the holder's adapter position and passes its type string to the registered listener; addItem,
 * addItems and clear each redraw the whole list.
 */
package np.com.ezone.eschool.dashboard;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.dashboard.model.Assignments;
import np.com.ezone.eschool.dashboard.model.DashItem;
import np.com.ezone.eschool.dashboard.model.Events;
import np.com.ezone.eschool.dashboard.model.Libraries;
import np.com.ezone.eschool.listeners.OnItemClickListener;

public class DashboardStaggeredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; only their
     * being distinct matters.
     */
    private static final int TYPE_EVENT = 1;
    private static final int TYPE_ASSIGNMENT = 2;
    private static final int TYPE_LIBRARY = 3;
    private static final int TYPE_GRID = 4;

    /**
     * Receives the type string of a tapped tile; DashGridViewHolder.onClick calls it without a
     * null check, so it must be set before any tile is clicked.
     */
    private OnItemClickListener listener;
    private Context mContext;
    /**
     * Holds Events, Assignments, Libraries and DashItem entries in display order, declared as
     * Object so one list can carry all of these classes.
     */
    private List<Object> mData;

    public DashboardStaggeredAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    public void setOnClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Inserts at index 0 so the new entry shows first, e.g. adding Events to [A, B] gives [Events,
     * A, B]; any object is accepted, and one of another class is treated as a grid tile.
     */
    public void addItem(Object obj){
        mData.add(0, obj);
        notifyDataSetChanged();
    }

    public void clear(){
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries, unlike addItem which prepends; a null list is ignored
     * and triggers no refresh.
     */
    public void addItems(List<DashItem> items){
        if (items != null) {
            mData.addAll(items);
            notifyDataSetChanged();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is one of the four codes from getItemViewType; since that method only returns
        // these four, the null return at the end is not reached through it.
        if (viewType == TYPE_EVENT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dashboard_event_container,
                    parent,false);
            return new EventViewHolder(view);
        }
        if (viewType == TYPE_ASSIGNMENT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dashboard_assignment_container,
                    parent, false);
            return new AssignmentViewHolder(view);
        }
        if (viewType == TYPE_LIBRARY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dashboard_library_container,
                    parent, false);
            return new LibraryViewHolder(view);
        }
        if (viewType == TYPE_GRID) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dashboard_item, parent, false);
            return new DashGridViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch checks both the holder class and the entry class, so an entry whose class
        // does not match its holder is left unbound instead of failing a cast.
        if (holder instanceof EventViewHolder && mData.get(position) instanceof Events) {
            // The cast requires the RecyclerView to use StaggeredGridLayoutManager; setFullSpan
            // makes the section card take every column instead of a single grid cell.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView
                    .getLayoutParams();
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);

            EventViewHolder eventViewHolder = (EventViewHolder) holder;
            Events events = (Events) mData.get(position);
            // A fresh nested adapter and LinearLayoutManager are made on each bind, so a recycled
            // holder shows only the current entry's rows.
            DashboardEventAdapter eventAdapter = new DashboardEventAdapter(mContext);
            eventAdapter.addData(events.getEvent());
            eventViewHolder.dashEventRv.setHasFixedSize(true);
            eventViewHolder.dashEventRv.setLayoutManager(new LinearLayoutManager(mContext));
            eventViewHolder.dashEventRv.setAdapter(eventAdapter);
        } else if (holder instanceof AssignmentViewHolder && mData.get(position) instanceof Assignments) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView
                    .getLayoutParams();
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);

            AssignmentViewHolder assignmentViewHolder = (AssignmentViewHolder) holder;
            Assignments assignments = (Assignments) mData.get(position);
            DashboardAssignmentAdapter assignmentAdapter = new DashboardAssignmentAdapter(mContext);
            assignmentAdapter.addData(assignments.getAssignment());
            assignmentViewHolder.dashAssignmentRv.setHasFixedSize(true);
            assignmentViewHolder.dashAssignmentRv.setLayoutManager(new LinearLayoutManager(mContext));
            assignmentViewHolder.dashAssignmentRv.setAdapter(assignmentAdapter);
        } else if (holder instanceof LibraryViewHolder && mData.get(position) instanceof Libraries) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView
                    .getLayoutParams();
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);

            LibraryViewHolder libraryViewHolder = (LibraryViewHolder) holder;
            Libraries libraries = (Libraries) mData.get(position);
            DashboardLibraryAdapter libraryAdapter = new DashboardLibraryAdapter(mContext);
            libraryAdapter.addData(libraries.getLibrary());
            libraryViewHolder.dashLibraryRv.setHasFixedSize(true);
            libraryViewHolder.dashLibraryRv.setLayoutManager(new LinearLayoutManager(mContext));
            libraryViewHolder.dashLibraryRv.setAdapter(libraryAdapter);
        } else if (holder instanceof DashGridViewHolder && mData.get(position) instanceof DashItem) {
            DashGridViewHolder fHolder = (DashGridViewHolder) holder;
            DashItem item = (DashItem) mData.get(position);

            fHolder.dashboardItemNameTv.setText(item.getTitle());
            fHolder.dashboardItemMessageTv.setText(item.getInfo());
            // The same getType value chooses the tile's look here and is sent to the listener on
            // click.
            decorateView(item.getType(), fHolder.dashboardItemCv, fHolder.dashboardItemIv);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the three section classes get their own type; anything else, including non-DashItem
        // objects passed to addItem, falls to TYPE_GRID.
        if (mData.get(position) instanceof Libraries) {
            return TYPE_LIBRARY;
        } else if (mData.get(position) instanceof Assignments) {
            return TYPE_ASSIGNMENT;
        } else if (mData.get(position) instanceof Events) {
            return TYPE_EVENT;
        } else {
            return TYPE_GRID;
        }
    }

    /**
     * Two-step lookup: the first switch maps a type string to an internal code, the second maps
     * that code to a card color and icon. Example: "MENU_GPS_MAP" gives 19, which shares its case
     * with 15 and so gets materialBlueGrey with the homework icon. A string not listed keeps code
     * -1 and takes the default, materialGreen with the marksheet icon; a null string throws
     * NullPointerException from the string switch.
     */
    public void decorateView(String keyName, CardView cv, AppCompatImageView image) {
        int symbolRes = -1;
        // This starting color is overwritten by every branch of the second switch, including
        // default.
        int colorRes = R.color.green2;
        switch (keyName) {
            case "Attendance":
                symbolRes = 1;
                break;
            case "MENU_ATTENDANCE_SCHOOL":
                symbolRes = 2;
                break;
            case "Bus":
                symbolRes = 4;
                break;
            case "Notice":
                symbolRes = 5;
                break;
            case "Exam":
                symbolRes = 6;
                break;
            case "MarkSheet":
                symbolRes = 7;
                break;
            case "TimeTable":
                symbolRes = 8;
                break;
            case "LectureNote":
                symbolRes = 9;
                break;
            case "Award":
                symbolRes = 10;
                break;
            case "QuestionBank":
                symbolRes = 11;
                break;
            case "TeacherComment":
                symbolRes = 12;
                break;
            case "Comments":
                symbolRes = 13;
                break;
            case "Syllabus":
                symbolRes = 14;
                break;
            case "HomeWork":
                symbolRes = 15;
                break;
            case "StudentFeedback":
                symbolRes = 16;
                break;
            case "LeaveRequest":
                symbolRes = 17;
                break;
            case "EducationalLink":
                symbolRes = 18;
                break;
            case "MENU_GPS_MAP":
                symbolRes = 19;
                break;
            case "MENU_LEAVE_EMP_REQUEST":
                symbolRes = 20;
                break;
            case "MENU_FEES":
                symbolRes = 21;
                break;
            case "MARKS_ENTRY":
                symbolRes = 22;
                break;
            case "ASSIGNMENT_CREATE":
                symbolRes = 23;
                break;
            case "Assignment":
                symbolRes = 0;
                break;
            case "Library":
                symbolRes = 3;
                break;
        }

        // Assigned in every branch of the switch below, so it is definitely set before use without
        // an initial value.
        int symbolImage;

        switch (symbolRes){
            case 0:
                colorRes = R.color.materialBlue;
                symbolImage = R.drawable.ic_dash_assignment;
                break;
            // Several codes share one look: 1 and 2 both get the pink attendance card, as 12 and
            // 13 both get the comments card.
            case 1:
            case 2:
                colorRes = R.color.materialPink;
                symbolImage = R.drawable.ic_dash_attendance;
                break;
            case 3:
                colorRes = R.color.materialGreen;
                symbolImage = R.drawable.ic_dash_library;
                break;
            case 4:
                colorRes = R.color.materialGrey;
                symbolImage = R.drawable.ic_dash_bus;
                break;
            case 5:
                colorRes = R.color.materialNavy;
                symbolImage = R.drawable.ic_dash_notice;
                break;
            case 6:
                colorRes = R.color.materialPurple;
                symbolImage = R.drawable.ic_dash_exam;
                break;
            case 7:
                colorRes = R.color.materialRed;
                symbolImage = R.drawable.ic_dash_marksheet;
                break;
            case 8:
                colorRes = R.color.materialOrange;
                symbolImage = R.drawable.ic_dash_timetable;
                break;
            case 9:
                colorRes = R.color.materialBlueGrey;
                symbolImage = R.drawable.ic_dash_lecturenote;
                break;
            case 10:
                colorRes = R.color.materialGrey;
                symbolImage = R.drawable.ic_dash_award;
                break;
            case 11:
                colorRes = R.color.materialCyan;
                symbolImage = R.drawable.ic_dash_questionbank;
                break;
            case 12:
            case 13:
                colorRes = R.color.materialTale;
                symbolImage = R.drawable.ic_dash_comments;
                break;
            // Code 14 uses the library icon, the same one as code 3, but on a materialAmber card.
            case 14:
                colorRes = R.color.materialAmber;
                symbolImage = R.drawable.ic_dash_library;
                break;
            case 15:
            case 19:
                colorRes = R.color.materialBlueGrey;
                symbolImage = R.drawable.ic_dash_homework;
                break;
            case 16:
                colorRes = R.color.materialGrey;
                symbolImage = R.drawable.ic_dash_comment_;
                break;
            case 17:
                colorRes = R.color.materialNavy;
                symbolImage = R.drawable.ic_dash_leave_;
                break;
            case 18:
                colorRes = R.color.materialRed;
                symbolImage = R.drawable.ic_dash_link;
                break;

            case 20:
                colorRes = R.color.colorDarkRed;
                symbolImage = R.drawable.ic_dash_empleave;
                break;
            case 21:
                colorRes = R.color.purple_1;
                symbolImage = R.drawable.ic_dash_fee;
                break;
            case 22:
                colorRes = R.color.green2;
                symbolImage = R.drawable.ic_dash_marksentry;
                break;
            case 23:
                colorRes = R.color.green2;
                symbolImage = R.drawable.ic_dash_link;
                break;
            default:
                symbolImage = R.drawable.ic_dash_marksheet;
                colorRes = R.color.materialGreen;
        }

        // ContextCompat resolves the color resource to a color int for the card, while the icon is
        // set directly by its resource id.
        cv.setCardBackgroundColor(ContextCompat.getColor(mContext, colorRes));
        image.setImageResource(symbolImage);
    }

    /**
     * Holds the nested list for an Events entry; its adapter and layout manager are set in
     * onBindViewHolder, not here.
     */
    protected class EventViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView dashEventRv;

        public EventViewHolder(View itemView) {
            super(itemView);
            dashEventRv = (RecyclerView) itemView.findViewById(R.id.dashEventRv);
        }
    }

    /**
     * Same pattern as EventViewHolder, for the nested list of an Assignments entry.
     */
    protected class AssignmentViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView dashAssignmentRv;

        public AssignmentViewHolder(View itemView) {
            super(itemView);
            dashAssignmentRv = (RecyclerView) itemView.findViewById(R.id.dashAssignmentRv);
        }
    }

    /**
     * Same pattern as EventViewHolder, for the nested list of a Libraries entry.
     */
    protected class LibraryViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView dashLibraryRv;

        public LibraryViewHolder(View itemView) {
            super(itemView);
            dashLibraryRv = (RecyclerView) itemView.findViewById(R.id.dashLibraryRv);
        }
    }

    /**
     * Only the card view receives clicks, with this holder as its listener, so taps outside the
     * card in the item layout are not reported.
     */
    protected class DashGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView dashboardItemCv;
        private AppCompatImageView dashboardItemIv;
        private AppCompatTextView dashboardItemNameTv;
        private AppCompatTextView dashboardItemMessageTv;

        public DashGridViewHolder(View itemView) {
            super(itemView);
            dashboardItemIv = (AppCompatImageView) itemView.findViewById(R.id.dashboardItemIv);
            dashboardItemNameTv = (AppCompatTextView) itemView.findViewById(R.id.dashboardItemNameTv);
            dashboardItemMessageTv = (AppCompatTextView) itemView.findViewById(R.id.dashboardItemMessageTv);
            dashboardItemCv = (CardView) itemView.findViewById(R.id.dashboardItemCv);
            dashboardItemCv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is returned while the item is removed or the data has changed but layout
            // has not yet run; reading mData with it would use index -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            Object object = mData.get(getAdapterPosition());

            // Only DashItem tiles report clicks; other objects bound as grid tiles are ignored
            // here.
            if (object instanceof DashItem) {
                DashItem item = (DashItem) object;
                listener.onItemClickListener(item.getType());
            }
        }
    }
}
