/*
 * What an assignment screen offers its presenter: the list, the no-items and error messages, a
 * failure, and clearing the form after an upload.
 */
package np.com.ezone.eschool.assignment;

import java.util.List;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.Assignment;

public interface AssignmentView extends View {

    void setAssignmentSuccess(List<Assignment> assignment);

    void showNoItemFound(CharSequence msg);

    void showError(CharSequence err);

    void hideError();

    void setAssignmentFailure(CharSequence title, CharSequence message);

    void clearField();
}
