/*
 * Callbacks a library screen implements so a presenter can deliver results, an empty result,
 * errors or failures, and hide a shown error.
 */
package np.com.ezone.eschool.library;

import java.util.List;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.Library;

public interface LibraryView extends View {
    void setLibrarySuccess(List<Library> libraries);
    void showError(CharSequence errorMessage);
    void showNoItemFound(CharSequence message);
    void hideError();
    void setLibraryFailure(CharSequence tag, CharSequence message);
}
