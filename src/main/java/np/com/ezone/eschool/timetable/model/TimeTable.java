package np.com.ezone.eschool.timetable.model;

import com.google.gson.annotations.SerializedName;

public class TimeTable {

    @SerializedName("PeriodName")
    private String periodName;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("SubjectName")
    private String subjectName;
    @SerializedName("TeacherName")
    private String teacherName;

    public String getPeriodName() {
        return periodName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
