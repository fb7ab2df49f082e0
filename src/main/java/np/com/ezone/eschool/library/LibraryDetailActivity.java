/*
 * Detail screen for one Library item taken from the intent, filling the base detail layout's
 * header and its bottom rows. init hides the description card, reads the item and a FROM_SEARCH
 * flag, and sets the title and both subtitles. setItemsToBottomContent builds catalogue rows
 * (copies, group, compartment, rack) for a search result and loan rows (ISBN, issuer, dates,
 * category, genre) otherwise. The same flag selects getAuthor and getPublisher instead of
 * getAuthors and getPublishers for the header.
 */
package np.com.ezone.eschool.library;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseDetailActivity;
import np.com.ezone.eschool.generic.BottomContent;
import np.com.ezone.eschool.model.Library;
import np.com.ezone.eschool.utility.Utility;

public class LibraryDetailActivity extends BaseDetailActivity {

    private Library library;
    /**
     * Defaults to false, so an intent without the extra shows the loan layout.
     */
    private boolean fromSearch = false;

    @Override
    public int getToolbarTitle() {
        return R.string.library;
    }

    @Override
    public void init() {
        itemDescriptionViewCv.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            library = intent.getParcelableExtra("LIBRARY");
            fromSearch = intent.getBooleanExtra("FROM_SEARCH", false);

            // The header texts are set only when the intent carried an item; otherwise they stay
            // as the layout defines them.
            if (library != null) {
                itemTitleTv.setText(library.getBookName());
                itemSubTitleLeftTv.setText(getString(R.string.by) + " " + (fromSearch ? library.getAuthor() : library.getAuthors()));
                itemSubTitleRightTv.setText(getString(R.string.publishers) + " " + (fromSearch ? library.getPublisher() : library.getPublishers()));
            }
        }
    }

    /**
     * Builds the rows from the library and fromSearch values stored by init.
     */
    @Override
    public List<BottomContent> setItemsToBottomContent() {

        List<BottomContent> bottomContentList = new ArrayList<>();
        if (fromSearch) {
            // Concatenating with "" turns the integer counts into strings, for example 3 becomes
            // "3".
            BottomContent available = new BottomContent(getString(R.string.available), "" + library.getTotalAvailable());
            BottomContent issuedLost = new BottomContent(getString(R.string.issued_lost), "" + library.getTotalIssuedOrLost());
            BottomContent groupName = new BottomContent(getString(R.string.group_name), library.getGroupName());
            BottomContent compartment = new BottomContent(getString(R.string.compartment), library.getCompartmentName());
            BottomContent rack = new BottomContent(getString(R.string.rack), library.getRackName());
            bottomContentList.add(available);
            bottomContentList.add(issuedLost);
            bottomContentList.add(groupName);
            bottomContentList.add(compartment);
            bottomContentList.add(rack);
        } else {
            BottomContent isbnNo = new BottomContent(getString(R.string.isbn), library.getISBNNo());
            BottomContent issuedBy = new BottomContent(getString(R.string.issued_by), library.getIssuedBy());
            // Dates are formatted with Utility.convertDate, the same formatting LibraryAdapter
            // uses for its cards.
            BottomContent dateOfIssue = new BottomContent(getString(R.string.issued_date), Utility.convertDate(library.getDateOfIssue()));
            BottomContent category = new BottomContent(getString(R.string.category), library.getBookCategoryName());
            BottomContent genre = new BottomContent(getString(R.string.genre), library.getGenreName());
            BottomContent returnDate = new BottomContent(getString(R.string.return_date), Utility.convertDate(library.getReturnDate()));
            bottomContentList.add(isbnNo);
            bottomContentList.add(issuedBy);
            bottomContentList.add(dateOfIssue);
            bottomContentList.add(category);
            bottomContentList.add(genre);
            bottomContentList.add(returnDate);
        }

        // The edition row is appended last in both layouts, giving six rows for a search result
        // and seven for a loan.
        BottomContent edition = new BottomContent(getString(R.string.edition), library.getEdition());
        bottomContentList.add(edition);

        return bottomContentList;
    }
}
