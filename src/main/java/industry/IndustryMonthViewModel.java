/*
 * Holds the twelve accounting periods for the month-end screen as LiveData, either taken from a
 * saved list or generated from a start date and a year. Observers first receive a null value.
 * setMonths ignores null, so it never clears an existing list.
 */
package industry;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.DateUtil;

import com.welbelor.jdxs.bean.industry.IndustryMonthBean;

import java.util.ArrayList;
import java.util.List;

public class IndustryMonthViewModel extends AndroidViewModel {

    private final MutableLiveData<List<IndustryMonthBean>> months;

    public IndustryMonthViewModel(@NonNull Application application) {
        super(application);
        months = new MutableLiveData<>();
        months.setValue(null);
    }

    public LiveData<List<IndustryMonthBean>> getMonths() {
        return months;
    }

    // builds twelve consecutive periods starting at the given date
    public void loadMonths(String accountDate, String year) {
        List<IndustryMonthBean> list = new ArrayList<>();
        String dateEnd = accountDate;
        String dateBegin;
        for (int i = 0; i < 12; i++) {
            IndustryMonthBean month = new IndustryMonthBean();
            // period and month both count from 1 to 12 by position in the loop, not by calendar
            // month.
            month.period = month.month = i + 1;
            month.year = year;
            dateBegin = dateEnd;
            month.beginDate = dateBegin;
            dateEnd = DateUtil.plusOneMonth(dateBegin);
            // Both strings need at least ten characters. When characters 7 to 9 of the begin date
            // and of the date one month later agree, the period ends one day before that later
            // date, and that later date becomes the next begin. Otherwise the period ends on that
            // later date, and the next period begins one day after it.
            String dayBegin = dateBegin.substring(7, 10);
            String dayEnd = dateEnd.substring(7, 10);
            if (dayBegin.equals(dayEnd)) {
                month.endDate = DateUtil.minusOneDay(dateEnd);
            } else {
                month.endDate = dateEnd;
                dateEnd = DateUtil.plusOneDay(dateEnd);
            }
            list.add(month);
        }
        setMonths(list);
    }

    public void setMonths(List<IndustryMonthBean> months) {
        if (months != null) {
            this.months.setValue(months);
        }
    }
}
