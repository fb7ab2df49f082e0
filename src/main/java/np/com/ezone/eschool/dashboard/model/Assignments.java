/*
 * Holds the list of Assignment entries, read through getAssignment.
 */
package np.com.ezone.eschool.dashboard.model;

import java.util.List;

public class Assignments {

    private List<Assignment> assignment;

    public List<Assignment> getAssignment() {
        return assignment;
    }
}
