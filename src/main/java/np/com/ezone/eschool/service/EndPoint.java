/*
 * Lists the relative paths of the service's resources and turns them into request URLs for
 * ApiServiceInterface calls. Each constant stores one path. getURL() prefixes it with the service
 * URL held in the current access token from shared preferences, endPoint(url) prefixes a base that
 * the caller supplies, and getDownloadFileUrl adds a download query. Every prefix is joined by
 * plain concatenation, so the base must end with a slash for the path to form its own segment.
 */
package np.com.ezone.eschool.service;

import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;
import np.com.ezone.eschool.utility.LogManager;

public enum EndPoint {
    ASSIGNMENTS("assignments"),
    LECTURE_NOTE("lecturenotes"),
    LIBRARY_ISSUED("library/issued"),
    LIBRARY_RETURNED("library/returned"),
    LIBRARY_LOST("library/lost"),
    /**
     * Paths ending in a slash, like this one, are meant to have an ID or keyword appended to the
     * returned URL. For example, getURL() + "42" ends in "library/books/42".
     */
    LIBRARY_SEARCH("library/books/"),
    AWARDS("awards"),
    QUESTIONS("questionsbank"),
    COMMENTS("comments"),
    COMMENTS_TEACHER("comments/teacher"),
    SYLLABUS("syllabus"),
    NOTICE("notice"),
    EVENT("events"),
    MARKSHEET("marksheet/ledger/"),
    FCM_TOKEN_UPDATE("account/register"),
    UNREGISTER("unregister"),
    TIMETABLE("timetable"),
    EXAM_SCHEDULE("examschedule"),

    FEE_SUMMARY("feespayment"),
    MASTERS_BATCHES("masters/batches"),
    MASTERS_PROGRAM_SEMESTERS("masters/programsemesters/"),
    MASTERS_PROGRAM_SEMESTERS_NEW("newexam/programsemesters"),
    MASTERS_PROGRAM_SEMESTERS_TEACHER("teacher/programsemester"),
    MASTERS_CLASS("masters/class"),
    MASTERS_STUDENTS("masters/students/"),
    MASTERS_COMMENT_TYPES("masters/commenttypes"),
    MASTERS_PROGRAM_SUBJECTS("masters/programsubjects/"),
    MASTERS_SECTIONS("masters/sections"),
    MASTERS_PEDAGOGIES("masters/pedagogies"),
    MASTERS_PERIOD_EXTRA("masters/periods/extra/"),
    MASTERS_PERIOD_TIMETABLE("masters/periods/timetable"),
    MASTERS_DAYS("masters/days"),
    MASTER_PROGRAM_SEMESTER_SECTION("masters/students/programsemester"),

    ATTENDANCE_STUDENT_LIST("attendance/students"),
    ATTENDANCE_STUDENT_SCHOOL_LIST("attendance/students_for_school"),
    ATTENDANCE_REPORTS_DETAIL("attendance/reports/details"),
    ATTENDANCE_REPORTS_DETAIL_SCHOOL("attendance/reports/details_school"),
    ATTENDANCE_REPORTS_SUMMARY("attendance/reports/summary"),
    ATTENDANCE_REPORTS_SUMMARY_SCHOOL("attendance/reports/summary_school"),
    ATTENDANCE_REPORTS_SUMMARY_TP("attendance/reports/summarytp"),
    ATTENDANCE_REPORTS_SUMMARY_SHEET("attendance/reports/sheet"),
    ATTENDANCE_REPORTS_SUMMARY_SHEET_TP("attendance/reports/sheettp"),
    ATTENDANCE_REPORTS_PERIOD_WISE("attendance/reports/periodwise"),
    ATTENDANCE_REPORTS_HOUR_WISE("attendance/reports/hourwise"),
    ATTENDANCE_REPORTS_GRAPH("attendance/reports/graph"),

    ATTENDANCE_REPORTS_GRAPH_SCHOOL("attendance/reports/graph_school"),

    PROFILE("profile"),
    PROFILE_COMPANY("profile/company"),

    LEAVE_REQUEST("leaverequest"),
    STUDENT_FEEDBACK("studentfeedbacks"),

    HOMEWORKS("homeworks"),
    GET_HOMEWORKS("gethomeworks"),
    HOMEWORK_SUBJECT("homeworksubjects/"),
    EDUCATIONAL_LINK("educationallinks"),
    VEHICLE("vehicles/"),
    VEHICLE_STUDENT("vehicles/students/"),
    VEHICLE_HISTORY("gpsdatahistory/"),
    ROUTE("vehicles/routes"),
    LEAVEEMP_LEAVETYPE("leaveType"),
    LEAVEEMP_EMPREQUESTLIST("empRequestList"),
    LEAVEEMP_REQUESTLEAVE("requestLeave"),
    LEAVEEMP_LEAVEYEAR("leaveYear"),
    LEAVEEMP_SEARCHEMPLEAVE("searchEmpLeave"),

    /**
     * Paths are appended exactly as written, keeping capitals such as NewExam and LMS_Assignment.
     */
    NEWEXAM_MASTER_GRADINGPERIOD("NewExam/GradingPeriod/"),
    NEWEXAM_MASTER_ASSESSMENT("NewExam/Assessment/"),
    NEWEXAM_MASTER_SUBJECTS("NewExam/Subjects/"),
    NEWEXAM_MARKS_ENTRY("NewExam/StudentListMarksEntry"),
    NEWEXAM_TEACHERASSOCIATED_PROGRAMSEM("NewExam/TeacherAssociatedProgramSem/"),
    NEWEXAM_TEACHERASSOCIATED_SECTION("NewExam/TeacherAssociatedSection/"),
    NEWEXAM_SAVE_STUDENT_MARKS("NewExam/SaveStudentMarks"),

    ASSIGNMENTCREATE_GETCLASS("LMS_Assignment/GetClass"),
    ASSIGNMENTCREATE_GetAssignmentCategory("LMS_Assignment/GetAssignmentCategory"),
    ASSIGNMENTCREATE_GetScoreType("LMS_Assignment/GetScoreType"),
    ASSIGNMENTCREATE_GetStudentByClass("LMS_Assignment/GetStudentByClass"),
    ASSIGNMENTCREATE_SaveAssignment("LMS_Assignment/SaveAssignment"),
    ASSIGNMENTCREATE_UploadFile("LMS_Assignment/UploadFile"),
    ASSIGNMENT_STUDENT_REPLY("assignment/student"),
    GIVE_HOMEWORK("homeworks/upload"),
    POST_HOMEWORK("homeworks/student"),

    ASSIGNMENT_EVALUATION_GET_STUDENT("assignment/students"),
    ASSIGNMENT_EVALUATION_SUBMIT("assignment/evaluation"),
    ONINE_CLASS_STUDENT("onlineclass/student"),
    ONINE_CLASS_TEACHER("onlineclass/employee"),
    ONINE_CLASS_ATTENDANCE("onlineclass/attendance"),
    ;

    /**
     * Set only by the constructor and never reassigned inside the enum.
     */
    private String endpoint;

    EndPoint(String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Builds the service URL, then the path, then "/downloads/?name=" and fileName. For
     * LECTURE_NOTE and the file "a.pdf" the result ends in "lecturenotes/downloads/?name=a.pdf".
     * fileName is concatenated as given, so any characters that need escaping in a query must
     * arrive already encoded.
     */
    public String getDownloadFileUrl(String fileName) {
        return new EschoolSharedPreferenceManager().getCurrentAccessToken().getServiceUrl() + endpoint + "/downloads/?name=" + fileName;
    }

    /**
     * Uses the caller's url as the prefix and skips the shared-preferences lookup, so it needs no
     * stored token. For example, endPoint("api/") on NOTICE returns "api/notice".
     */
    public String endPoint(String url) {
        return url + endpoint;
    }

    /**
     * Reads the stored access token on each call, so a changed service URL takes effect on the
     * next URL built. The full URL is logged before it is returned.
     */
    public String getURL() {
        String url = new EschoolSharedPreferenceManager().getCurrentAccessToken().getServiceUrl();
        LogManager.info("EndPoint Service Url" + url + endpoint);
        return url + endpoint;
    }
}
