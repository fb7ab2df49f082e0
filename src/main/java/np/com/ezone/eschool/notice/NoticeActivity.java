/*
 * Lists notices on the shared list screen of BaseListActivity. getListCall supplies the Retrofit
 * call for the notice endpoint, bind writes each notice into a row, and a tap opens a dialog with
 * the notice text. These overrides are hooks the base class calls; this class never calls them
 * itself, and it only adds the toolbar title.
 */
package np.com.ezone.eschool.notice;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.generic.FileDownloader;
import np.com.ezone.eschool.generic.ListInteractor;
import np.com.ezone.eschool.model.Notice;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.utility.Utility;

import retrofit2.Call;

public class NoticeActivity extends BaseListActivity<Notice> {

    @Override
    public ListInteractor.ListCall<Notice> getListCall() {
        // Returns a new factory on each call. Its create method builds the call from whatever
        // service it is handed, using the URL from EndPoint.NOTICE.
        return new ListInteractor.ListCall<Notice>() {
            @Override
            public Call<List<Notice>> create(ApiServiceInterface service) {
                return service.getNotice(EndPoint.NOTICE.getURL());
            }
        };
    }

    @Override
    public void bind(Notice item, ItemViewHolder holder) {
        holder.itemTitleTv.setText(item.getNoticeTitle());
        holder.itemSubTitleLeftTv.setText(item.getNoticeCategoryName());
        // Passes the notice date through Utility.convertDate before showing it.
        holder.itemInfoLeftTv.setText(Utility.convertDate(item.getNoticeDate()));
    }

    // a notice shows its story; one with a file offers it for download
    @Override
    public void onItemClicked(final Notice item) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(item.getNoticeTitle())
                .setMessage(item.getNoticeStory())
                .setNegativeButton(R.string.ok, null);
        // TextUtils.isEmpty is true for both null and an empty string, so only notices that name a
        // file get a Download button. The OK button has no listener, so it only closes the dialog.
        if (!TextUtils.isEmpty(item.getNoticeReferenceFileName()))
            dialog.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // item is declared final so that this anonymous listener can capture it. The
                    // download is labelled with the notice string resource, then " / ", then the
                    // notice title.
                    FileDownloader.download(NoticeActivity.this, EndPoint.NOTICE.getDownloadFileUrl(item.getNoticeReferenceFileName()),
                            item.getNoticeReferenceFileName(), getString(R.string.notice) + " / " + item.getNoticeTitle());
                }
            });
        dialog.show();
    }

    @Override
    public int getToolbarTitle() {
        return R.string.notice;
    }
}
