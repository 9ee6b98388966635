package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;
import com.welbelor.jdxs.bean.book.BookBean;
import com.welbelor.jdxs.bean.book.BookResponse;

import java.util.Map;

/**
 * Paged list of handlers; userId, employee id and name all come from the row index.
 */
public class BookMock extends MockApiHandler<BookResponse> implements RowFactory<BookBean> {
    @Override
    public BookBean createRow(int i, Map<String, String> params) {
        BookBean book = new BookBean();
        book.setUserId("userId" + i);
        book.setOauthEmployeeId("empId" + i);
        book.setName("经手人" + i);

        return book;
    }

    @Override
    protected BookResponse createData() {
        // Paging follows the request params.
        return this.paginate(new BookResponse(), this.params, this);
    }
}
