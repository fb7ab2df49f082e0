/*
 * Declares the Retrofit HTTP contract between the app and the school service. Each method maps to
 * one request and returns an unexecuted Call, which the caller runs with execute() or enqueue().
 * Every method except getRefreshAccessToken takes its full target address through @Url, so the
 * caller builds it (for example with EndPoint.getURL()), and Retrofit resolves it against its base
 * URL only when it is relative. Objects in @Body are serialized, and responses are decoded into
 * the declared types, by whatever converter the Retrofit instance is built with; multipart methods
 * send files and text fields as separate parts.
 */
package np.com.ezone.eschool.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import np.com.ezone.eschool.model.AccessToken;
import np.com.ezone.eschool.model.Assignment;
import np.com.ezone.eschool.model.AssignmentCreateInfo;
import np.com.ezone.eschool.model.AssignmentEvaluationInfo;
import np.com.ezone.eschool.model.Attendance;
import np.com.ezone.eschool.model.AttendanceDetail;
import np.com.ezone.eschool.model.AttendancePeriodWise;
import np.com.ezone.eschool.model.AttendanceSchoolGraphResponse;
import np.com.ezone.eschool.model.Award;
import np.com.ezone.eschool.model.Comment;
import np.com.ezone.eschool.model.CommentPost;
import np.com.ezone.eschool.model.EducationalLink;
import np.com.ezone.eschool.model.EventCalendar;
import np.com.ezone.eschool.model.Exam;
import np.com.ezone.eschool.model.FcmToken;
import np.com.ezone.eschool.model.Feedback;
import np.com.ezone.eschool.model.HomeWorkResult;
import np.com.ezone.eschool.model.KeyValueString;
import np.com.ezone.eschool.model.LeaveEmpRequest;
import np.com.ezone.eschool.model.LeaveReport;
import np.com.ezone.eschool.model.LeaveRequest;
import np.com.ezone.eschool.model.LectureNote;
import np.com.ezone.eschool.model.Library;
import np.com.ezone.eschool.model.Marksheet;
import np.com.ezone.eschool.model.Notice;
import np.com.ezone.eschool.model.OnlineClassMasterInfo;
import np.com.ezone.eschool.model.PeriodWiseReport;
import np.com.ezone.eschool.model.PostHomework;
import np.com.ezone.eschool.model.QuestionBank;
import np.com.ezone.eschool.model.Route;
import np.com.ezone.eschool.model.SaveStudentMarks;
import np.com.ezone.eschool.model.Student;
import np.com.ezone.eschool.model.StudentFeedback;
import np.com.ezone.eschool.model.StudentMarks;
import np.com.ezone.eschool.model.SummaryResponse;
import np.com.ezone.eschool.model.Syllabus;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.model.Vehicle;
import np.com.ezone.eschool.model.VehicleHistory;
import np.com.ezone.eschool.model.eSewaConfirmResponse;
import np.com.ezone.eschool.model.eSewaPostInfo;
import np.com.ezone.eschool.model.summary.AttendanceSummary;
import np.com.ezone.eschool.timetable.model.TimeTable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiServiceInterface {
    @GET
    Call<List<Notice>> getNotice(@Url String url);

    /**
     * The IDs and the date are strings and are sent as given as query values. A null argument
     * makes Retrofit leave that parameter out of the query string, so the server sees it as absent
     * rather than empty.
     */
    @GET
    Call<List<Feedback>> feedbackReport(@Url String url, @Query("programSemesterID") String programSemesterID, @Query("studentID") String studentID, @Query("feedbackDateAD") String feedbackDateAD);

    @GET
    Call<List<EventCalendar>> getEventCalendar(@Url String url, @Query("from") String from, @Query("to") String to, @Query("userid") String eSchoolUserID);

    @GET
    Call<String> getFeeSummary(@Url String url);

    @GET
    Call<List<Comment>> getComments(@Url String url);

    /**
     * The int and String overloads of getComments send the same programSemesterID and studentID
     * query names, and Java picks one by argument type. The int form always sends both values
     * because primitives cannot be null.
     */
    @GET
    Call<List<Comment>> getComments(@Url String url, @Query("programSemesterID") int programSemesterID, @Query("studentID") int studentID);

    @GET
    Call<List<Comment>> getComments(@Url String url, @Query("programSemesterID") String programSemesterID, @Query("studentID") String studentID);


    /**
     * postComment and putComment send the same CommentPost body to the given url and differ only
     * in HTTP method.
     */
    @POST
    Call<String> postComment(@Url String url, @Body CommentPost commentPost);

    @PUT
    Call<String> putComment(@Url String url, @Body CommentPost commentPost);


    @GET
    Call<List<Vehicle>> getVehicle(@Url String url);

    @GET
    Call<List<Route>> getRoute(@Url String url);


    @GET
    Call<List<VehicleHistory>> getVehicleHistory(@Url String url);

    @GET
    Call<List<Award>> getAward(@Url String url);

    @GET
    Call<List<Marksheet>> getMarkSheet(@Url String url);

    @GET
    Call<ArrayList<Assignment>> getAssignments(@Url String url);


    @GET
    Call<List<Syllabus>> getSyllabus(@Url String url);


    /**
     * The three getStudentList overloads select students by different keys. This one uses
     * programSemesterID, section, subject, day and period; the next drops the subject and adds an
     * OrderBy value; the third uses ClassID and PedagogyID. All of them send the date as
     * AttendanceDateAD.
     */
    @GET
    Call<List<Student>> getStudentList(@Url String url, @Query("programSemesterID") int programSemesterID, @Query("sectionID") int sectionID, @Query("subjectMasterID") int subjectID, @Query("dayID") String dayID, @Query("periodID") String periodID, @Query("AttendanceDateAD") String date);

    @GET
    Call<List<Student>> getStudentList(@Url String url, @Query("programSemesterID") int programSemesterID, @Query("sectionID") int sectionID, @Query("dayID") String dayID, @Query("periodID") String periodID, @Query("AttendanceDateAD") String date, @Query("OrderBy") String orderBy);

    @GET
    Call<List<Student>> getStudentList(@Url String url, @Query("ClassID") int classID, @Query("PedagogyID") int pedagogyID, @Query("AttendanceDateAD") String date, @Query("OrderBy") String orderBy);

    /**
     * The whole list goes out as one request body, so one call posts the entry of every student in
     * it; an empty list still sends a request.
     */
    @POST
    Call<String> postAttendance(@Url String url, @Body List<Attendance> attendanceList);


    @GET
    Call<List<LeaveReport>> leaveReport(@Url String url, @Query("programSemesterID") String programSemesterID, @Query("studentID") String userID, @Query("dateFrom") String fromDate, @Query("dateTo") String toDate);

    @POST
    Call<Boolean> requestLeave(@Url String url, @Body LeaveRequest leaveRequest);


    @POST
    Call<List<eSewaPostInfo>> postEPaymentInfo(@Url String url, @Body eSewaPostInfo eSewaPostInfo);

    @POST
    Call<List<eSewaConfirmResponse>> ePaymentConfirmResponse(@Url String url, @Body eSewaPostInfo eSewaPostInfo);

    /**
     * These query names start with capitals (ProgramSemesterID, SortByID) unlike most others here,
     * and Retrofit sends them exactly as written.
     */
    @GET
    Call<List<StudentMarks>> getStudentListForMarksEntry(@Url String url, @Query("ProgramSemesterID") int programSemesterID, @Query("SectionID") int sectionID, @Query("AssessmentID") int assessmentID, @Query("SubjectID") int subjectID, @Query("SortByID") int sortBy);


    @GET
    Call<List<Student>> getStudentByClassID(@Url String url, @Query("ClassID") int classID);

    @FormUrlEncoded
    @POST
    Call<AccessToken> getAccessToken(
            @Field("client_id") String client_id,
            @Field("grant_type") String grant_type,
            @Field("username") String userName
            , @Field("password") String password
            , @Field("product_name") String productName
            , @Url String baseUrl
    );

    @GET
    Call<List<EducationalLink>> getEducationalLink(@Url String url, @Query("linkType") String linkType);

    @POST
    Call<Boolean> postEducationalLink(@Url String url, @Body EducationalLink educationalLink);

    /**
     * The response is decoded into a map from string keys to lists of exams, so the grouping comes
     * from the server rather than from client code.
     */
    @GET
    Call<Map<String, List<Exam>>> getExamSchedule(@Url String url);

    @GET
    Call<Map<String, List<TimeTable>>> getTimeTable(@Url String url);


    @GET
    Call<List<KeyValueString>> getProfile(@Url String url);


    @GET
    Call<List<QuestionBank>> getQuestionBank(@Url String url);

    @GET
    Call<List<LectureNote>> getLectureNotes(@Url String url);

    @GET
    Call<List<Library>> getLibrary(@Url String url);


    /**
     * The part name carries an escaped quote that closes name="file" and adds filename="pp.png" to
     * the Content-Disposition header. As a result every upload is labelled pp.png whatever the
     * real file is, and the AssignmentID travels as a separate text part.
     */
    @Multipart
    @POST
    Call<String> UploadFile(@Url String url, @Part("file\"; filename=\"pp.png\" ") RequestBody file, @Part("AssignmentID") RequestBody
            ID);

    /**
     * Uses the same filename trick as UploadFile and adds the StudentResponse text part.
     * UploadStudentAnswerNoFile below sends only the two text parts.
     */
    @Multipart
    @POST
    Call<String> UploadStudentAnswer(@Url String url, @Part("file\"; filename=\"pp.png\" ") RequestBody file, @Part("AssignmentID") RequestBody
            ID, @Part("StudentResponse") RequestBody response);

    /**
     * Each MultipartBody.Part in the list carries its own name and headers, so one call can send
     * any number of files, including none. This method differs from postHomework below only in
     * letter case, and it sends multipart form data instead of a PostHomework body.
     */
    @Multipart
    @POST
    Call<String> PostHomework(@Url String url, @Part List<MultipartBody.Part> file, @Part("HomeworkID") RequestBody
            ID, @Part("StudentResponse") RequestBody response);

    @POST
    Call<Boolean> sendStudentFeedback(@Url String url, @Body StudentFeedback studentFeedback);


    @GET
    Call<List<TextValue>> getTextValue(@Url String url);


    /**
     * Overloads getLibrary with a keyword query; a null keyword drops the parameter and gives the
     * same request as the one-argument form.
     */
    @GET
    Call<List<Library>> getLibrary(@Url String url, @Query("keyword") String query);

    @GET
    Call<PeriodWiseReport> getPeriodWiseReport(@Url String url, @Query("programSemesterID") int programSemesterID, @Query("sectionID") int sectionID, @Query("subjectMasterID") int subjectID);

    @GET
    Call<List<AttendancePeriodWise>> getAttendanceHourWise(@Url String url, @Query("programSemesterID") int programSemesterID, @Query("sectionID") int sectionID, @Query("subjectMasterID") int subjectID);

    @GET
    Call<List<AttendanceDetail>> getAttendanceDetail(@Url String url, @Query("programSemesterID") int programSemesterID, @Query("sectionID") int sectionID, @Query("subjectMasterID") int subjectID, @Query("dateFrom") String dateFrom, @Query("dateTo") String dateTo);

    /**
     * The getAttendanceSummary overloads differ in return type as well as in parameters. With
     * subjectMasterID the response decodes to AttendanceSummary; without it, the overload at 237
     * decodes to SummaryResponse.
     */
    @GET
    Call<AttendanceSummary> getAttendanceSummary(@Url String url, @Query("programSemesterID") int programSemesterID, @Query("sectionID") int sectionID, @Query("subjectMasterID") int subjectID, @Query("dateFrom") String dateFrom, @Query("dateTo") String dateTo);


    /**
     * Same as the detail query above but without subjectMasterID, so the server receives only
     * programSemesterID, section and the date range.
     */
    @GET
    Call<List<AttendanceDetail>> getAttendanceDetail(@Url String url, @Query("programSemesterID") int programSemesterID, @Query("sectionID") int sectionID, @Query("dateFrom") String dateFrom, @Query("dateTo") String dateTo);

    @GET
    Call<SummaryResponse> getAttendanceSummary(@Url String url, @Query("programSemesterID") int programSemesterID, @Query("sectionID") int sectionID, @Query("dateFrom") String dateFrom, @Query("dateTo") String dateTo);


    /**
     * The query name here is assignmentId in camel case, unlike the ID names used elsewhere in
     * this interface.
     */
    @GET
    Call<List<AssignmentEvaluationInfo>> getAssignmentEvaluationStudentList(@Url String url, @Query("assignmentId")int assignmentId);

    @GET
    Call<List<HomeWorkResult>> getHomeWork(@Url String url, @Query("programSemesterID") String programSemesterID, @Query("sectionID") String sectionID, @Query("subjectMasterID") String subjectID, @Query("dateFrom") String dateFrom, @Query("dateTo") String dateTo);

    @GET
    Call<List<LeaveReport>> leaveEmpReport(@Url String url, @Query("LeaveYearID") int LeaveYearID, @Query("LeaveTypeID") int LeaveTypeID);

    @POST
    Call<String> postEmployeeLeaveRequest(@Url String url, @Body LeaveEmpRequest leaveEmpRequest);

    @POST
    Call<HomeWorkResult> postHomework(@Url String url, @Body PostHomework postHomework);

    @GET
    Call<List<TextValue>> getHomeworkSubjects(@Url String url, @Query("programSemesterID") int programSemesterID);

    @GET
    Call<List<AttendanceSchoolGraphResponse>> getSchoolGraphData(@Url String url);

    /**
     * Each row comes back as an untyped map of field names to values, so callers must cast the
     * values themselves.
     */
    @GET
    Call<List<HashMap<String, Object>>> getGraphData(@Url String url);

    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);


    /**
     * Sends classID in place of programSemesterID; the Added detail variant below sends both.
     */
    @GET
    Call<AttendanceSummary> getAttendanceSummaryAdded(@Url String url, @Query("classID") int classID, @Query("sectionID") int sectionID, @Query("subjectMasterID") int subjectID, @Query("dateFrom") String dateFrom, @Query("dateTo") String dateTo);

    @GET
    Call<List<AttendanceDetail>> getAttendanceDetailAdded(@Url String url, @Query("programSemesterID") int programSemesterID,@Query("classID") int classID, @Query("sectionID") int sectionID, @Query("subjectMasterID") int subjectID, @Query("dateFrom") String dateFrom, @Query("dateTo") String dateTo);

    @Multipart
    @POST
    Call<String> UploadStudentAnswerNoFile(@Url String url, @Part("AssignmentID") RequestBody
            ID, @Part("StudentResponse") RequestBody response);

    @POST
    Call<Boolean> assignmentEvaluationSubmit(@Url String url, @Body List<AssignmentEvaluationInfo> info);


    /**
     * Like PostHomework but without the StudentResponse part: only the file parts and HomeworkID
     * are sent.
     */
    @Multipart
    @POST
    Call<String> GiveHomework(@Url String url, @Part List<MultipartBody.Part> file, @Part("HomeworkID") RequestBody
            ID);
    @POST
    Call<Boolean> PostStudentMarks(@Url String url, @Body SaveStudentMarks info);

    @POST
    Call<String> postAssignmentCreate(@Url String url, @Body AssignmentCreateInfo info);

    @GET
    Call<OnlineClassMasterInfo> getOnlineClassStudent(@Url String url);

    /**
     * Unlike every other method, this one has a fixed relative path, "token". It is resolved
     * against the base URL of the Retrofit instance, so that base must point at the token service.
     */
    @FormUrlEncoded
    @POST("token")
    Call<AccessToken> getRefreshAccessToken
            (
                    @Field("client_id") String client_id,
                    @Field("grant_type") String grant_type,
                    @Field("refresh_token") String refreshToken
            );

    /**
     * The bare int is serialized by the converter as the entire request body, with no wrapping
     * object or field name.
     */
    @POST
    Call<Boolean> onlineClass_Attendance(@Url String url, @Body int studentId);

    /**
     * The whole token list is sent in one body; the reply is decoded as a String.
     */
    @POST
    Call<String> updateFcmToken(@Url String url, @Body List<FcmToken> params);
}
