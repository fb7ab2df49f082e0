package np.com.ezone.eschool.StudentMarksEntry;

import np.com.ezone.eschool.StudentMarksEntry.entry.MarksEntryActivity;

// the dashboard's marks entry: the school's arrangement of the marks entry screen
public class MarksEntrySchoolActivity extends MarksEntryActivity {
}
