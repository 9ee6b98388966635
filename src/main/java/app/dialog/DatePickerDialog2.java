/*
 * Shows a single date picker that edits one end of a date range at a time and reports both ends as
 * milliseconds. The static entry points build the dialog and call initAndShow, which seeds the
 * start and end calendars and loads one of them into the picker. The binding's position (1 for
 * start, 2 for end) tells readPickedDate which calendar to overwrite. Every tab switch and the
 * confirm button first save the picker into the calendar being edited, and only then change
 * position.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.welbelor.jdxs.R;

import app.binding2.DatePickerBinding;
import app.listener.DateRangeCallback;
import app.ui.BaseDialog;

import java.util.Calendar;

public class DatePickerDialog2 extends BaseDialog<DatePickerBinding> implements View.OnClickListener {
    /**
     * Working copies of the range. Each is replaced on every initAndShow call and then changed in
     * place by readPickedDate.
     */
    private Calendar startDate;
    private Calendar endDate;
    private DateRangeCallback callback;

    private DatePickerDialog2(Context context, int layoutId) {
        super(context, layoutId, true);
    }

    public static void showStartDatePicker(Context context, long start, long end, DateRangeCallback callback) {
        DatePickerDialog2 picker = new DatePickerDialog2(context, R.layout.dialog_date_picker);
        picker.initAndShow(1, start, end, callback);

    }

    /**
     * Passing 0 for both bounds makes initAndShow start both calendars at the current time.
     */
    public static void showDatePicker(Context context, DateRangeCallback callback) {
        DatePickerDialog2 picker = new DatePickerDialog2(context, R.layout.dialog_date_picker);
        picker.initAndShow(1, 0, 0, callback);

    }

    public static void showEndDatePicker(Context context, long start, long end, DateRangeCallback callback) {
        DatePickerDialog2 picker = new DatePickerDialog2(context, R.layout.dialog_date_picker);
        picker.initAndShow(2, start, end, callback);
    }

    /**
     * Copies the picker's year, month and day into the calendar chosen by the binding's position.
     * The month is zero-based in both DatePicker and Calendar, so no shift is needed. Calendar.set
     * keeps the hour, minute and second of the seeded instant.
     */
    private void readPickedDate() {
        int year = binding.datePicker.getYear();
        int month = binding.datePicker.getMonth();
        int day = binding.datePicker.getDayOfMonth();

        switch (binding.getPosition()) {
            case 1:
                startDate.set(year, month, day);
                break;
            case 2:
                endDate.set(year, month, day);
                break;
        }
    }

    private void setPickerDate(Calendar calendar) {
        binding.datePicker.updateDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    // position 1 edits the start date, 2 the end date
    public Dialog initAndShow(int position, long start, long end, DateRangeCallback callback) {
        this.callback = callback;
        // A value of 0 means no bound was given, so the calendar keeps the current time instead of
        // being set to the epoch.
        startDate = Calendar.getInstance();
        if (start != 0) startDate.setTimeInMillis(start);

        endDate = Calendar.getInstance();
        if (end != 0) endDate.setTimeInMillis(end);

        // Any position other than 1 is treated as the end date.
        if (position == 1) {
            binding.setPosition(1);
            setPickerDate(startDate);
        } else {
            binding.setPosition(2);
            setPickerDate(endDate);
        }
        binding.setClickListener(this);
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTV:
                dialog.dismiss();
                break;
            // The picker is saved before switching, otherwise edits to the bound being left would
            // be lost when the picker is reloaded with the other bound.
            case R.id.startTV:
                readPickedDate();
                binding.setPosition(1);
                setPickerDate(startDate);
                break;
            case R.id.endTV:
                readPickedDate();
                binding.setPosition(2);
                setPickerDate(endDate);
                break;
            case R.id.sureTV:
                readPickedDate();
                // The check compares full milliseconds, so the time of day carried over from the
                // seeded values counts as well. On failure a toast is shown and the dialog stays
                // open so the range can be corrected.
                if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                    ToastDialog.showMessageRes(context, R.string.date_pick_error);
                    return;
                }
                if (callback != null) {
                    callback.onRangePicked(startDate.getTimeInMillis(), endDate.getTimeInMillis());
                }
                dialog.dismiss();
                break;
        }

    }


}
