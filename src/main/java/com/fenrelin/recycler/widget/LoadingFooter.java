/*
 * Builds a footer row in code and gives it one of three looks by state: Idle shows nothing,
 * Loading shows the spinner and a loading text, and TheEnd shows the end text. The owner drives it
 * through setState, either at once or after a delay. A tap on the idle row, if taps are enabled,
 * moves the footer to Loading itself and then calls the LoadNextListener. Further taps do nothing
 * until something sets the footer back to Idle.
 */
package com.fenrelin.recycler.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.LoadNextListener;

/**
 * The footer row of a paged list: empty while idle, a spinner while the next page loads, and the
 * end text once there is no more.
 */
public class LoadingFooter {
    public enum State {
        Idle, Loading, TheEnd
    }

    private final LinearLayout view;
    private final ProgressBar progressBar;
    private final TextView textView;
    private State state = State.Idle;
    private String nextText = "没有更多了";
    private boolean loadNextClick = true;
    private LoadNextListener loadNextListener;

    public LoadingFooter(Context context) {
        view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER);
        // Converts 12dp to pixels: at density 2.0 the padding is 24px, and the spinner below is
        // 48x48px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(padding * 2, padding * 2));
        textView = new TextView(context);
        view.addView(progressBar);
        view.addView(textView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the idle footer asks for the next page, as scrolling to it does.
                if (loadNextClick && state == State.Idle && loadNextListener != null) {
                    // Switching to Loading before the callback makes later taps fail the Idle
                    // check, so one tap asks for one page.
                    setState(State.Loading);
                    loadNextListener.onLoadNext();
                }
            }
        });
        // Applies the Idle look, so the spinner starts hidden and the text empty.
        setState(State.Idle);
    }

    public View getView() {
        return view;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        progressBar.setVisibility(state == State.Loading ? View.VISIBLE : View.GONE);
        // nextText is only read here, so a change made while already at TheEnd shows only after
        // the next setState call.
        textView.setText(state == State.Loading ? "加载中···" : state == State.TheEnd ? nextText : "");
    }

    public void setState(final State state, long delay) {
        // The change is posted to the view's queue and runs on the UI thread after delay ms. A
        // direct setState made in between is overwritten when it fires.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(state);
            }
        }, delay);
    }

    /** The text shown once the list has reached its end. */
    public void setNextText(String nextText) {
        this.nextText = nextText;
    }

    public void setNextTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setLoadNextClick(boolean isCancel) {
        // The argument is inverted: true stops taps from loading, and false allows them.
        loadNextClick = !isCancel;
    }

    public void setLoadNextListener(LoadNextListener loadNextListener) {
        this.loadNextListener = loadNextListener;
    }
}
