/*
 * Requests library records from a URL with an optional query string.
 */
package np.com.ezone.eschool.library;

import np.com.ezone.eschool.generic.Presenter;

public interface LibraryPresenter extends Presenter{
    void getLibrary(String url, String query);
}
