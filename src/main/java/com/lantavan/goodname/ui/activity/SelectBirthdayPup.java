/*
 * A dialog fragment with year, month and day pickers that reports the chosen date as a string
 * through DateSelectedListener. onViewCreated reads the optional year range and format flag from
 * the arguments. setupPickers then fills the year labels and starts all three pickers at today's
 * date. Each picker change updates the selected fields through onValueChanged, which also resizes
 * the day picker after a year or month change. Confirm sends the date with the day clamped to its
 * month, and both buttons dismiss the dialog.
 */
package com.lantavan.goodname.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.Log.PrettyLogger;
import com.lantavan.goodname.R;
import com.lantavan.goodname.widget.NumberPicker;

import unnamed.TimeUtils;

public class SelectBirthdayPup extends DialogFragment implements View.OnClickListener, NumberPicker.OnValueChangedListener {

  /**
   * Each dialog starts from 1900 to 2100; its arguments may narrow or widen its own range.
   */
  private int minYear = 1900;
  private int maxYear = 2100;
  private int selectedYear = minYear;
  private int selectedMonth = 1;
  private int selectedDay = 1;
  /**
   * Year labels, with index 0 holding minYear. A year picker value v shows displayedYears[v - 1].
   */
  private String [] displayedYears;
  private DateSelectedListener callback;
  @BindView(android.support.v4.R.id.title)
  TextView title;
  @BindView(R.id.confirm)
  TextView confirm;
  @BindView(R.id.cancel)
  TextView cancel;
  private Context context;
  private boolean isFormat;
  @BindView(R.id.yeah)
  NumberPicker yeah;
  @BindView(R.id.month)
  NumberPicker month;
  @BindView(R.id.day)
  NumberPicker day;

  /**
   * Without arguments the defaults stay, and confirm sends the zero-padded form.
   */
  public static SelectBirthdayPup create() {
    return newInstance(null);
  }

  public static SelectBirthdayPup newInstance(Bundle bundle) {
    SelectBirthdayPup fragment = new SelectBirthdayPup();
    if (bundle != null) fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle has to run before the dialog is built, which is why it sits in onCreate.
    setStyle(STYLE_NO_TITLE, R.style.SampleTheme_pop);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.activity_select_birthday, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.context = getContext();
    ButterKnife.bind(this, view);

    Bundle arguments = getArguments();
    if (arguments != null) {
      // Callers must use the keys "minYeah", "maxYeah" and "isFormat" exactly.
      minYear = arguments.getInt("minYeah", minYear);
      maxYear = arguments.getInt("maxYeah", maxYear);
      isFormat = arguments.getBoolean("isFormat", false);
    }
    setupPickers();
  }

  private void setupPickers() {
    title.setText("选择日期");
    cancel.setOnClickListener(this);
    confirm.setOnClickListener(this);

    // A range of 1900 to 2100 gives numYears 200 and 201 labels.
    int numYears = maxYear - minYear;
    displayedYears = new String[numYears + 1];
    for (int i = 0; i <= numYears; ++i)
      displayedYears[i] = String.valueOf(minYear + i);

    String dateStr = TimeUtils.formatDate(System.currentTimeMillis());
    String[] date = dateStr.split("-");
    // If the formatted date does not split into at least three parts, the selection keeps minYear,
    // month 1 and day 1.
    if (date.length > 2) {
      selectedYear = Integer.parseInt(date[0]);
      selectedMonth = Integer.parseInt(date[1]);
      selectedDay = Integer.parseInt(date[2]);
    }

    yeah.setMaxValue(numYears + 1);
    yeah.setMinValue(1);
    yeah.setFocusable(true);
    yeah.setFocusableInTouchMode(true);
    yeah.setLabel("年");
    yeah.setDisplayedValues(displayedYears);
    yeah.setOnValueChangedListener(this);
    // With minYear 1900 and selectedYear 1950, the value is 51, which shows displayedYears[50],
    // "1950". The value falls within 1..numYears+1 only while the year lies inside the range.
    yeah.setValue(selectedYear - minYear + 1);

    month.setMaxValue(12);
    month.setMinValue(1);
    month.setFocusable(true);
    month.setFocusableInTouchMode(true);
    month.setLabel("月");
    month.setOnValueChangedListener(this);
    month.setValue(selectedMonth);

    day.setMaxValue(TimeUtils.daysInMonth(selectedYear, selectedMonth));
    day.setMinValue(1);
    day.setFocusable(true);
    day.setFocusableInTouchMode(true);
    day.setLabel("日");
    day.setOnValueChangedListener(this);
    day.setValue(selectedDay);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.confirm:
        // With no listener set, confirm acts like cancel.
        if (callback != null) {
          // The selected day can exceed the month's current length. For example, after picking 31
          // and then switching to a month for which daysInMonth returns 30, the day is still 31,
          // so it is clamped to maxDay here.
          int maxDay = TimeUtils.daysInMonth(selectedYear, selectedMonth);
          // When isFormat is true, the parts go out unpadded, as in "1950-3-5". Otherwise the same
          // date goes out as "1950-03-05".
          if (isFormat) {
            callback.onDateSelected(selectedYear + "-" +
                selectedMonth + "-" + (selectedDay <= maxDay ? selectedDay : maxDay));
          } else {
            callback.onDateSelected(selectedYear + "-" +
                String.format("%02d", selectedMonth) + "-" +
                String.format("%02d", selectedDay <= maxDay ? selectedDay : maxDay));
          }
        }
        // falls through: confirm also closes the dialog
      case R.id.cancel:
        dismiss();
        break;
    }
  }

  @Override
  public void onValueChanged(NumberPicker view, int oldValue, int newValue, EditText editText) {
    switch (view.getId()) {
      case R.id.yeah:
        // Reads the year from the picker's text rather than from newValue, stripping the 年 label.
        // parseInt throws if anything other than digits remains.
        selectedYear = Integer.parseInt(editText.getText().toString().replace("年", ""));
        updateDayRange();
        break;
      case R.id.month:
        selectedMonth = Integer.parseInt(editText.getText().toString().replace("月", ""));
        updateDayRange();
        break;
      case R.id.day:
        PrettyLogger.info("day =============================================");
        selectedDay = Integer.parseInt(editText.getText().toString().replace("日", ""));
        break;
    }
  }

  /**
   * Only the day picker's maximum changes here. selectedDay keeps its value, which is why confirm
   * clamps it.
   */
  private void updateDayRange() {
    int maxDay = TimeUtils.daysInMonth(selectedYear, selectedMonth);
    day.setMaxValue(maxDay);
  }

  /**
   * Must be set before the user can confirm. The listener is held only in this field, not in the
   * arguments.
   */
  public void setCallback(DateSelectedListener callback) {
    this.callback = callback;
  }

  public interface DateSelectedListener {
    void onDateSelected(String date);
  }
}
