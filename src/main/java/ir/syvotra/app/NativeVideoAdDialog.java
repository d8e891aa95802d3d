/*
 * Wraps a VideoAdDialog for a NativeVideoAdSuggestion in a retained DialogFragment. The suggestion
 * field is read when the dialog is created. The video view is paused in onPause and playback
 * restarts in onResume.
 */
package ir.syvotra.app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import ir.syvotra.app.models.suggestions.NativeVideoAdSuggestion;

public final class NativeVideoAdDialog extends DialogFragment {

    public NativeVideoAdSuggestion suggestion;
    public VideoAdDialog adDialog;

    public NativeVideoAdDialog(){
        this.setRetainInstance(true);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (suggestion == null) dismiss();

        adDialog = new VideoAdDialog(getActivity(), suggestion);
        return adDialog;
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            // Clearing the dismiss message keeps the retained fragment's dialog from being
            // dismissed when its view is torn down on a configuration change.
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // adDialog is assigned in onCreateDialog; pause errors are logged rather than rethrown.
        if(adDialog.videoView != null){
            try {
                adDialog.videoView.pause();
            }catch (Exception e){
                Logger.logError(e.getMessage());
            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        adDialog.startPlayback();
    }
}
