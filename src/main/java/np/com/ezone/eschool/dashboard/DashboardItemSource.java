/*
 * Maps each dashboard item key to a title string resource and to the activity that opens it, using
 * parallel arrays that share one index. getTitle and getClass look up the key's position in
 * DASH_ITEM_TYPE with ArrayUtils.indexOf, then read the same position in DASH_ITEM_TITLE or
 * ACTIVITIES. The arrays must keep the same length and order, or keys will get another item's
 * title or screen. Employees get different activities for the two attendance keys.
 */
package np.com.ezone.eschool.dashboard;

import np.com.ezone.eschool.OnlineClass.OnlineClassActivity;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.StudentMarksEntry.MarksEntrySchoolActivity;
import np.com.ezone.eschool.assignment.AssignmentActivity;
import np.com.ezone.eschool.attendance.AttendanceActivity;
import np.com.ezone.eschool.attendance.home.AttendanceHomeActivity;
import np.com.ezone.eschool.attendanceschool.AttendanceSchoolActivity;
import np.com.ezone.eschool.attendanceschool.home.AttendanceSchoolHomeActivity;
import np.com.ezone.eschool.award.AwardActivity;
import np.com.ezone.eschool.bus.filter.BusFilterActivity;
import np.com.ezone.eschool.commenttab.CommentActivity;
import np.com.ezone.eschool.educationallink.EducationalLinkActivity;
import np.com.ezone.eschool.exam.ExamActivity;
import np.com.ezone.eschool.fee.FeeActivity;
import np.com.ezone.eschool.homework.HomeWorkActivity;
import np.com.ezone.eschool.leave.LeaveActivity;
import np.com.ezone.eschool.leaveForEmployee.LeaveEmpActivity;
import np.com.ezone.eschool.lecturenote.LectureNoteActivity;
import np.com.ezone.eschool.library.LibraryActivity;
import np.com.ezone.eschool.lmsAssignmentCreate.AssignmentCreateActivity;
import np.com.ezone.eschool.marksheet.NewMarksheet.NewMarksheetActivity;
import np.com.ezone.eschool.notice.NoticeActivity;
import np.com.ezone.eschool.questionbank.QuestionActivity;
import np.com.ezone.eschool.studentfeedback.FeedbackActivity;
import np.com.ezone.eschool.syllabus.SyllabusActivity;
import np.com.ezone.eschool.timetable.TimeTableActivity;

import org.apache.commons.lang.ArrayUtils;

public class DashboardItemSource {

    /**
     * Keys that name dashboard items; only values listed in DASH_ITEM_TYPE can be looked up, so
     * TEACHER_COMMENT, which is absent there, gives index -1 in getTitle and getClass.
     */
    public static String ATTENDANCE = "Attendance";
    public static String ASSIGNMENT = "Assignment";
    public static String TIMETABLE = "TimeTable";
    public static String QUESTIONBANK = "QuestionBank";
    public static String NOTICE = "Notice";
    public static String AWARD = "Award";
    public static String LIBRARY = "Library";
    public static String LECTURENOTE = "LectureNote";
    public static String SYLLABUS = "Syllabus";
    public static String COMMENTS = "Comments";
    public static String MARKSHEET = "MarkSheet";
    public static String EXAM_SCHEDULE = "Exam";
    public static String LEAVE_REQUEST = "LeaveRequest";
    public static String HOMEWORK = "HomeWork";
    public static String STUDENT_FEEDBACK = "StudentFeedback";
    public static String EDUCATIONAL_LINK = "EducationalLink";
    public static String TEACHER_COMMENT = "TeacherComment";
    /**
     * The MENU_ and remaining keys use the same text as the matching menu code in
     * DASH_VIEW_DECIDER, e.g. MENU_FEES is "MENU_FEES" at position 18 in both arrays.
     */
    public static String MENU_ATTENDANCE_SCHOOL = "MENU_ATTENDANCE_SCHOOL";
    public static String MENU_GPS_MAP = "MENU_GPS_MAP";
    public static String MENU_FEES = "MENU_FEES";
    public static String MENU_LEAVE_EMP_REQUEST = "MENU_LEAVE_EMP_REQUEST";
    public static String MENU_MARKSENTRY = "MARKS_ENTRY";
    public static String MENU_ASSIGNMENTCREATE = "ASSIGNMENT_CREATE";
    public static String ONLINECLASS_STUDENT = "ONLINECLASS_VIEW";



    /**
     * Master order for the lookups: position 0 is ATTENDANCE, position 4 is NOTICE, and the title
     * and activity arrays must follow this order entry for entry.
     */
    public static String[] DASH_ITEM_TYPE = {
            ATTENDANCE,
            MENU_ATTENDANCE_SCHOOL,
            ASSIGNMENT,
            LIBRARY,
            NOTICE,
            MARKSHEET,
            TIMETABLE,
            LECTURENOTE,
            AWARD,
            QUESTIONBANK,
            COMMENTS,
            SYLLABUS,
            EXAM_SCHEDULE,
            LEAVE_REQUEST,
            HOMEWORK,
            STUDENT_FEEDBACK,
            EDUCATIONAL_LINK,
            MENU_GPS_MAP,
            MENU_FEES,
            MENU_LEAVE_EMP_REQUEST,
            MENU_MARKSENTRY,
            MENU_ASSIGNMENTCREATE,
            ONLINECLASS_STUDENT
    };

    /**
     * Menu codes in the same order as DASH_ITEM_TYPE, so position 2 "MENU_ASSIGNMENTS" pairs with
     * the ASSIGNMENT key.
     */
    public static String[] DASH_VIEW_DECIDER = {
            "MENU_ATTENDANCE",
            "MENU_ATTENDANCE_SCHOOL",
            "MENU_ASSIGNMENTS",
            "MENU_LIBRARY",
            "MENU_NOTICE",
            "MENU_MARKSHEET",
            "MENU_TIMETABLE",
            "MENU_LECTURE_NOTES",
            "MENU_AWARDS",
            "MENU_QUESTION_BANKS",
            "MENU_COMMENTS",
            "MENU_SYLLABUS",
            "MENU_EXAM",
            "MENU_LEAVE_REQUEST",
            "MENU_HOMEWORK",
            "MENU_STUDENT_FEEDBACK",
            "MENU_EDUCATIONAL_LINKS",
            "MENU_GPS_MAP",
            "MENU_FEES",
            "MENU_LEAVE_EMP_REQUEST",
            "MARKS_ENTRY",
            "ASSIGNMENT_CREATE",
            "ONLINECLASS_VIEW"
    };

    /**
     * Title resources by position; DASH_ITEM_TYPE position 17, MENU_GPS_MAP, shows the tracking
     * title.
     */
    public static int[] DASH_ITEM_TITLE = {
            R.string.attendance,
            R.string.attendance_school,
            R.string.assignment,
            R.string.library,
            R.string.notice,
            R.string.marksheet,
            R.string.timetable,
            R.string.lecture_note,
            R.string.award,
            R.string.question_bank,
            R.string.comments,
            R.string.syllabus,
            R.string.exam,
            R.string.leave,
            R.string.homework,
            R.string.student_feedback,
            R.string.educational_link,
            R.string.tracking,
            R.string.fees_and_payments,
            R.string.empLeave,
            R.string.marksEntry,
            R.string.assignmentCreate,
            R.string.onlineClassStudent
    };

    /**
     * Default activity by position; the employee attendance cases in getClass override positions 0
     * and 1, and MENU_GPS_MAP opens BusFilterActivity.
     */
    public static Class<?>[] ACTIVITIES = {
            AttendanceHomeActivity.class,
            AttendanceSchoolHomeActivity.class,
            AssignmentActivity.class,
            LibraryActivity.class,
            NoticeActivity.class,
            NewMarksheetActivity.class,
            TimeTableActivity.class,
            LectureNoteActivity.class,
            AwardActivity.class,
            QuestionActivity.class,
            CommentActivity.class,
            SyllabusActivity.class,
            ExamActivity.class,
            LeaveActivity.class,
            HomeWorkActivity.class,
            FeedbackActivity.class,
            EducationalLinkActivity.class,
            BusFilterActivity.class,
            FeeActivity.class,
            LeaveEmpActivity.class,
            MarksEntrySchoolActivity.class,
            AssignmentCreateActivity.class,
            OnlineClassActivity.class
    };

    /**
     * Example: "Notice" is at index 4, so this returns R.string.notice. A key not in
     * DASH_ITEM_TYPE gives index -1 and the array read throws ArrayIndexOutOfBoundsException.
     */
    public static int getTitle(String ITEM) {
        int index = ArrayUtils.indexOf(DASH_ITEM_TYPE, ITEM);

        return DASH_ITEM_TITLE[index];
    }

    /**
     * Example: "Attendance" with userType "Employee" returns AttendanceActivity, while any other
     * user type gets AttendanceHomeActivity from index 0. userType must be non-null because equals
     * is called on it, and an unknown ITEM fails with index -1 as in getTitle.
     */
    public static Class<?> getClass(String ITEM, String userType, boolean paying) {
        int index = ArrayUtils.indexOf(DASH_ITEM_TYPE, ITEM);

        // The reference comparison reads the array entry, not ITEM, and the array was filled from
        // these same fields, so it matches at ATTENDANCE's position whatever string object the
        // caller passed.
        if (userType.equals("Employee") && DASH_ITEM_TYPE[index] == ATTENDANCE)
            // For Employee Dashboard
            return AttendanceActivity.class;
        else if (userType.equals("Employee") && DASH_ITEM_TYPE[index] == MENU_ATTENDANCE_SCHOOL)
            // For Employee Dashboard
            return AttendanceSchoolActivity.class;
        else
            return ACTIVITIES[index];
    }


    /**
     * Counts the title array, which holds 23 entries, one per key in DASH_ITEM_TYPE.
     */
    public static int getItemSize() {
        return DASH_ITEM_TITLE.length;
    }

}
