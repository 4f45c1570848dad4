package com.torrivo.ghsupervisor.generated.callback;

/**
 * Click listener for a layout's android:onClick expressions. It forwards each click to the
 * binding that created it, together with the source id that tells that binding which expression
 * to run.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    /**
     * Implemented by the binding classes. sourceId is the number the listener was built with.
     */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
