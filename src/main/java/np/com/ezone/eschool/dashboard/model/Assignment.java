/*
 * One assignment's subject, title and deadline, all strings with getters only.
 */
package np.com.ezone.eschool.dashboard.model;

public class Assignment {

    private String subject;
    private String assignmentTitle;
    private String deadline;

    public String getSubject() {
        return subject;
    }

    public String getAssignmentTitle() {
        return assignmentTitle;
    }

    public String getDeadline() {
        return deadline;
    }
}
