/*
 * Combines static date helpers that use SimpleDateFormat in the default locale and time zone with
 * an instance timer that calls a TickListener. start creates a fresh Timer and TimerTask, then
 * schedules a single run when period <= 0 and a repeating run otherwise. Each run posts MSG_TICK
 * to the instance handler, which stops a one-shot timer before calling the listener. The running
 * flag makes repeated start or stop calls no-ops and lets the timer be restarted after stop.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimeUtils {
    private Timer timer;
    private TimerTask task;
    /**
     * Free slot for callers. Nothing here reads it.
     */
    public Object tag = null;
	private static final int MSG_TICK = 1;
    private static final long DEDUP_WINDOW_MS = 30000;
    public static String formatMonthDay(String ref) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        // ref is Unix seconds as text, and appending "000" turns it into milliseconds, so "100"
        // becomes 100000. Non-numeric text throws NumberFormatException.
        Long long_ref = Long.valueOf(ref + "000");
        Date date = new Date(long_ref);
        return sdf.format(date);
    }
    /**
     * Joins the current year, ref in "MM-dd" form and time in "HH:mm" form, then returns the
     * parsed instant as epoch milliseconds. Unparseable input gives "".
     */
    public static String toTimestamp(String ref, String time) {
        long current = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        String ref_string = time;
        try {
            ref_string = yearFormat.format(new Date(current)) + "-" + ref + " " + time;
            Date t = sdf.parse(ref_string);
            ref_string = String.valueOf(t.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            ref_string = "";
        }
        return ref_string;
    }
    public static String formatHourMinute(String ref) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Long long_ref = Long.valueOf(ref + "000");
        Date date = new Date(long_ref);
        return sdf.format(date);
    }
    /**
     * Splits milliseconds into {hours, minutes, seconds} and drops leftover milliseconds, so
     * 3,725,000 gives {1, 2, 5}.
     */
    public static long[] splitDuration(long duration) {
        long[] ret = new long[3];
        long hour = duration / (1000 * 60 * 60);
        ret[0] = hour;
        long minute = (duration - hour * 60 * 60 * 1000) / (1000 * 60);
        ret[1] = minute;
        long second = (((duration - hour * 60 * 60 * 1000) - minute * 60 * 1000)) / 1000;
        ret[2] = second;
        return ret;
    }
    public static interface TickListener {
    	/**
    	 * Receives the TimeUtils that fired, so one listener can tell several timers apart.
    	 */
    	void onTick(TimeUtils cdt);
    }
    /**
     * Repeats every 100 ms after an initial 100 ms delay.
     */
    public TimeUtils(TickListener listener) {
        this.listener = listener;
        this.delay = 100;
        this.period = 100;
    }
    /**
     * Fires once after delay, because the negative period selects the single schedule.
     */
    public TimeUtils(TickListener listener, int delay) {
        this.listener = listener;
        this.delay = delay;
        this.period = -1;
    }
    public TimeUtils(TickListener listener, int delay, int period) {
        this.listener = listener;
        this.delay = delay;
        this.period = period;
    }
    private TickListener listener = null;
    private int delay;
    private int period;
    private boolean running = false;

    private void initTimer() {
        // A cancelled Timer cannot be scheduled again, so each start builds a new Timer and
        // TimerTask.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = MSG_TICK;
                // run executes on the Timer's background thread. Posting hands the tick to the
                // handler's thread.
                handler.sendMessage(message);
            }
        };
    }

    /**
     * Binds to the Looper of the thread constructing this object, which must have one, and
     * delivers every listener call on that thread.
     */
    private Handler handler = new Handler() {

	    @Override
	    public void handleMessage(Message msg) {
	        switch (msg.what) {
	            case MSG_TICK:
	                // A one-shot timer has run its single tick, so it can be started again.
	                if (period <= 0) {
	                    stop();
	                }
	                if (listener != null) {
	                    listener.onTick(TimeUtils.this);
	                }
	                break;
	        }
	        super.handleMessage(msg);
        }
    };

    /*
     * 启动定时器
     */
    public void start() {
        if (!running) {
            initTimer();
            if (period <= 0) {
                timer.schedule(task, delay);
            } else {
                timer.schedule(task, delay, period);
            }
            running = true;
        }
    }

    /*
     * 停止定时器
     */
    public void stop() {
        if (running) {
            // Cancels both the task and the timer thread. purge then clears cancelled tasks from
            // the queue.
            task.cancel();
            timer.cancel();
            timer.purge();
            running = false;
        }
    }

    /**
     * @param timestamp1 the first timestamp.
     * @param timestamp2 the second timestamp.
     * @return {@code true} if the two timestamps are less than {@link #DEDUP_WINDOW_MS} apart.
     */
    public static boolean isWithinWindow(long timestamp1, long timestamp2) {
        // The absolute difference makes the order of the arguments irrelevant: 10,000 and 39,999
        // give true, while 10,000 and 40,000 give false.
        long diff = timestamp1 - timestamp2;
        return Math.abs(diff) < DEDUP_WINDOW_MS;
    }

    /**
     *
     * @param s the String presentation of the date.
     * @param format such as yyyyMMdd HHmmss.
     */
    public static Date parseDate(String s, String format) {
        // An invalid pattern throws IllegalArgumentException here, while unparseable text only
        // returns null.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = formatter.parse(s);
        } catch(ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Hours are not capped at 24, and 3,725,000 ms formats as "01:02:05".
     */
    public static String formatDuration(long duration) {
        long seconds = duration / 1000;
        long minutes = seconds / 60;
        long hour = 0;
        if (minutes >= 60) {
            hour = minutes / 60;
            minutes = minutes % 60;
        }
        seconds = seconds % 60;
        return String.format("%02d:%02d:%02d", hour, minutes, seconds);
    }

    /**
     * Takes seconds but prints only minutes and seconds. The hours are computed and left out, so
     * 3,725 gives "02:05".
     */
    public static String formatMinutes(int duration) {
        int _minutes = duration / 60;
        int _hour = 0;
        if (_minutes >= 60) {
            _hour = _minutes/60;
            _minutes = _minutes % 60;
        }
        int _seconds = duration % 60;
        return String.format("%02d:%02d",
                _minutes, _seconds);
    }

    public static String currentTimestamp() {
        return Long.toString(System.currentTimeMillis());
    }

    public static String futureDateTime(int afterdays) {
        // Each day counts as 86,400,000 ms, and a negative count gives a past time.
        long futuretimestamp = System.currentTimeMillis() + (1000L*60*60*24) * afterdays;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = new Date(futuretimestamp);
        return f.format(d);
    }

    public static String currentYear() {
        long ml = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date d = new Date(ml);
        return sdf.format(d);
    }

    /**
     * month is 1 to 12 and is shifted to Calendar's zero-based months.
     */
    public static int daysInMonth(int year,int month) {
        Calendar a = Calendar.getInstance();
        // Day 1 first, so that today's day of month cannot roll a shorter month over.
        a.set(Calendar.DATE, 1);
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        return a.getActualMaximum(Calendar.DATE);
    }

    public static String formatDate(long timestamp) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(new Date(timestamp));
    }
    /**
     * Labels by age: 2 minutes or less, under an hour (minutes), under 24 hours (hours), up to 48
     * hours, up to 72 hours, otherwise the "MM-dd" date. A timestamp 30 hours old gets the 48-hour
     * label, and a future timestamp falls into the first one.
     */
    public static String formatRelativeTime(long ts) {
        long cur = System.currentTimeMillis();
        long seconds = (cur - ts) / 1000;
        String ret = "";
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        // Truncates toward zero, so 179 seconds is 2 minutes and still takes the first label.
        int minutes = (int)(seconds/60.0f);
        if (minutes <= 2) {
            ret = "刚刚";
        } else if (seconds < 3600) {
            ret = minutes + "分钟前";
        } else {
            long hr = seconds / 3600;
            if (hr < 24) {
                ret = hr + "小时前";
            } else if (hr <= 48) {
                ret = "昨天";
            } else if (hr <= 72) {
                ret = "前天";
            } else {
                // cur minus whole seconds is ts truncated to the second.
                ret = sdf.format(new Date(cur - seconds*1000));
            }
        }
        return ret;
    }

    public static String formatTime(long time) {
        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
        return f.format(new Date(time));
    }
}
