/*
 * Screen-side callbacks the presenter drives while an edited homework is sent.
 */
package np.com.ezone.eschool.homework.edithomework;

public interface HomeworkEditView {
    void showProgressDialog(String message);

    void hideProgressDialog();

    void showSuccessFailureDialog(CharSequence message);
}
