/*
 * Holds one feedback entry for a student: the student id, a title, detail text and a creation date
 * string.
 */
package np.com.ezone.eschool.model;

/**
 * No field has Gson annotations, so Gson keys them by their exact names, such as "FeedBackTitle".
 * StudentID reads 0 when it has not been set.
 */
public class StudentFeedback {

    private int StudentID;
    private String FeedBackTitle;
    private String FeedBackDetail;
    private String CreatedDateAD;

    public int getStudentID() {
        return StudentID;
    }

    public void setStudentID(int studentID) {
        StudentID = studentID;
    }

    public String getFeedBackTitle() {
        return FeedBackTitle;
    }

    public void setFeedBackTitle(String feedBackTitle) {
        FeedBackTitle = feedBackTitle;
    }

    public String getFeedBackDetail() {
        return FeedBackDetail;
    }

    public void setFeedBackDetail(String feedBackDetail) {
        FeedBackDetail = feedBackDetail;
    }

    public String getCreatedDateAD() {
        return CreatedDateAD;
    }

    public void setCreatedDateAD(String createdDateAD) {
        CreatedDateAD = createdDateAD;
    }
}
