/*
 * Lists lecture notes on the generic list screen. The presenter is created on the first load and
 * reused after that. Results go to setListSuccess, and a tap on a note with a file name starts a
 * download of that file.
 */
package np.com.ezone.eschool.lecturenote;

import android.text.TextUtils;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.generic.FileDownloader;
import np.com.ezone.eschool.model.LectureNote;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.utility.Utility;

public class LectureNoteActivity extends BaseListActivity<LectureNote> implements LectureNoteView {

    private LectureNotePresenter presenter;

    @Override
    public void load() {
        // Built lazily because load can run more than once; each later load reuses the same
        // presenter.
        if (presenter == null)
            presenter = new LectureNotePresenterImpl(this, this);
        presenter.getLectureNote();
    }

    @Override
    public void bind(LectureNote item, ItemViewHolder holder) {
        holder.itemTitleTv.setText(item.getLectureNoteName());
        holder.itemSubTitleLeftTv.setText(item.getSubjectName());
        holder.itemInfoLeftTv.setText(item.getTeacherName());
        holder.itemInfoRightTv.setText(Utility.convertDate(item.getUploadedDateAD()));
    }

    @Override
    public void onItemClicked(LectureNote item) {
        // Notes with an empty or null file name do nothing on tap.
        if (!TextUtils.isEmpty(item.getLectureNoteFileName()))
            FileDownloader.download(this, EndPoint.LECTURE_NOTE.getDownloadFileUrl(item.getLectureNoteFileName()),
                    item.getLectureNoteFileName(), getString(R.string.lecture_note) + " / " + item.getLectureNoteName());
    }

    @Override
    public void setLectureNoteSuccess(List<LectureNote> lectureNotes) {
        setListSuccess(lectureNotes);
    }

    @Override
    public void setLectureNoteFailure(CharSequence tag, CharSequence message) {
        // The progress bar is hidden before the error is shown. Only the message is displayed and
        // the tag is ignored.
        hideProgressBar();
        showError(message);
    }

    @Override
    public int getToolbarTitle() {
        return R.string.lecture_note;
    }
}
