/*
 * Actions the view can request: load educational links or load batches.
 */
package np.com.ezone.eschool.educationallink.seeeducationallink;

import np.com.ezone.eschool.generic.Presenter;

public interface ViewEducationalLinkPresenter extends Presenter {

    void getEducationalLink();

    void getBatch();
}
