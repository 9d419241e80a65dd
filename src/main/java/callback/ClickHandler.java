package callback;

import android.view.View;

/**
 * The click listener a binding creates once per clickable view. It hands every click to the
 * binding's ClickCallback together with the source id the binding gave it, so one callback method
 * can serve several views.
 */
public final class ClickHandler implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onCallbackClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void onCallbackClick(int sourceId, View callbackArg_0);
    }
}
