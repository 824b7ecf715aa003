package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Puts plain text on the system clipboard and tells the listeners added since the last change,
 * once each, when the clip changes; then it lets them go.
 */
public class ClipboardHelper {
    private static ClipboardHelper instance;
    private final ClipboardManager clipboard;
    private final Set<ClipListener> listeners = new LinkedHashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ClipListener {
        void onClipboardChanged(ClipboardManager clipboard);
    }

    private ClipboardHelper(Context context) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                // Posted, so a listener added right after the copy still hears of it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (ClipListener listener : listeners) {
                            listener.onClipboardChanged(clipboard);
                        }
                        listeners.clear();
                    }
                });
            }
        });
    }

    public static synchronized ClipboardHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ClipboardHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void setPlainText(CharSequence label, CharSequence text) {
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public void addListener(ClipListener listener) {
        listeners.add(listener);
    }
}
