/*
 * Plain mutable holder that pairs a subject label with two numeric values; it has no JSON or
 * Parcel mapping, so it is filled only through its setters.
 */
package np.com.ezone.eschool.model;

public class GraphDatum {
    private String subject;
    private double subjectValue;
    /**
     * Starts at 0.0, the same as Java's default for a double, so an unset overall value reads as
     * zero rather than as missing.
     */
    private double subjectOverAllValue=0d;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public double getSubjectValue() {
        return subjectValue;
    }

    public void setSubjectValue(double subjectValue) {
        this.subjectValue = subjectValue;
    }

    public double getSubjectOverAllValue() {
        return subjectOverAllValue;
    }

    public void setSubjectOverAllValue(double subjectOverAllValue) {
        this.subjectOverAllValue = subjectOverAllValue;
    }

    /**
     * Produces text such as GraphDatum{subject='Math', subjectValue=72.0,
     * subjectOverAllValue=0.0}.
     */
    @Override
    public String toString() {
        return "GraphDatum{" +
                "subject='" + subject + '\'' +
                ", subjectValue=" + subjectValue +
                ", subjectOverAllValue=" + subjectOverAllValue +
                '}';
    }
}
