/*
 * Shows one comment received as the "COMMENT" parcelable extra of the launching intent. init
 * renders the comment body as HTML in the title of the base detail layout, with the author and
 * converted date in the subtitles. setItemsToBottomContent adds rows for comment type and program
 * semester. setItemsToBottomContent reads the field that init sets, so it depends on init having
 * found a comment.
 */
package np.com.ezone.eschool.commenttab;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseDetailActivity;
import np.com.ezone.eschool.generic.BottomContent;
import np.com.ezone.eschool.model.Comment;
import np.com.ezone.eschool.utility.Utility;

public class CommentDetailActivity extends BaseDetailActivity {

    Comment comment;

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            comment = intent.getParcelableExtra("COMMENT");
            if(comment!= null) {
                // The description card is hidden because the comment body is placed in the title
                // view instead.
                itemDescriptionViewCv.setVisibility(View.GONE);
                // API 24 and later use the overload with FROM_HTML_MODE_COMPACT; older devices
                // fall back to the single-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Escaped brackets and non-breaking spaces are turned back into raw characters
                    // so fromHtml parses them as markup. For example, "&lt;b&gt;Hi&lt;/b&gt;"
                    // becomes "<b>Hi</b>" and renders bold. Other entities are left for fromHtml
                    // to handle.
                    String content = comment.getComment().replace("&lt;", "<");
                    content = content.replace("&gt;", ">").replace("&nbsp;"," ");
                    itemTitleTv.setText(Html.fromHtml(content,
                            Html.FROM_HTML_MODE_COMPACT));

                } else {
                    String content = comment.getComment().replace("&lt;", "<");
                    content = content.replace("&gt;", ">").replace("&nbsp;"," ");
                    itemTitleTv.setText(Html.fromHtml(content));
                }
                itemSubTitleLeftTv.setText(getString(R.string.by) + " " + comment.getCommentedBy());
                itemSubTitleRightTv.setText(Utility.convertDate(comment.getCommentDateAD()));
            }
        }
    }

    @Override
    public List<BottomContent> setItemsToBottomContent() {
        List<BottomContent> bottomContents = new ArrayList<>();
        BottomContent commentType = new BottomContent(getString(R.string.comment_type), comment.getCommentTypeName());
        BottomContent programSemester = new BottomContent(getString(R.string.program_semester), comment.getProgramSemesterCode());
        bottomContents.add(commentType);
        bottomContents.add(programSemester);
        return bottomContents;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.comments;
    }
}
