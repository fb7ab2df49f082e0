/*
 * Calls the presenter makes to drive the educational link screen: show the links, a failure, a
 * no-items message or a general error, hide the error state, and deliver batch values. Progress
 * bar calls come from the extended View.
 */
package np.com.ezone.eschool.educationallink.seeeducationallink;

import java.util.List;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.EducationalLink;
import np.com.ezone.eschool.model.TextValue;

public interface ViewEducationalLinkView extends View {

    void hideError();

    void setEducationalLinkSuccess(List<EducationalLink> data);

    void setEducationalLinkFailure(CharSequence title, CharSequence message);

    void setBatchSuccess(List<TextValue> data);

    void showNoItemFound(CharSequence message);

    void showError(CharSequence message);
}
