/*
 * Entry point the edit screen uses to submit a homework for saving.
 */
package np.com.ezone.eschool.homework.edithomework;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.model.PostHomework;

public interface HomeworkEditPresenter extends Presenter {

    void postHomework(PostHomework postHomework);
}
