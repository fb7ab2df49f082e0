/*
 * Contract for loading library books from a URL, optionally filtered by search text, and reporting
 * progress, results and failures to a listener that also receives service errors.
 */
package np.com.ezone.eschool.library;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.Library;

public interface LibraryInteractor {

    void getLibrary(String url, String searchText, LibraryListener listener);

    interface LibraryListener extends ServiceErrorListener {

        void onSuccess(List<Library> libraryList);

        void onFailure(CharSequence tag, CharSequence errorMessage);

        void showProgressBar();

        void hideProgressBar();
    }
}
