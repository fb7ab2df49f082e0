/*
 * Callbacks the homework presenter drives: list results, failure text, the error and empty states,
 * and file-upload outcomes.
 */
package np.com.ezone.eschool.homework.viewhomework;

import java.util.List;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.HomeWorkResult;

public interface HomeWorkView extends View {

    void setHomeWorkSuccess(List<HomeWorkResult> body);

    void setHomeWorkFailure(CharSequence title, CharSequence message);

    void showError(CharSequence error);

    void hideError();

    void onFileUploadSuccess(String message);

    void onFileUploadFail(String message);

    void showNoItemFound(CharSequence error);
}
