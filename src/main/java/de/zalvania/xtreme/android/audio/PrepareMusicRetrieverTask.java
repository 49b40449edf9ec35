package de.zalvania.xtreme.android.audio;

import android.os.AsyncTask;

/**
 * Runs prepare() off the main thread and notifies the listener on the main thread once it returns.
 */
public class PrepareMusicRetrieverTask extends AsyncTask<Void, Void, Void> {

    MusicRetriever mRetriever;
    MusicRetrieverPreparedListener mListener;

    public PrepareMusicRetrieverTask(MusicRetriever retriever,
            MusicRetrieverPreparedListener listener) {
        mRetriever = retriever;
        mListener = listener;
    }

    /** Prepares the retriever. This runs on a background thread. */
    @Override
    protected Void doInBackground(Void... arg0) {
        // If prepare() throws, onPostExecute never runs and the listener is not notified.
        mRetriever.prepare();
        return null;
    }

    /**
     * Notifies the listener that the {@link MusicRetriever} is ready. This
     * runs on the main thread.
     */
    @Override
    protected void onPostExecute(Void result) {
        mListener.onMusicRetrieverPrepared();
    }

    public interface MusicRetrieverPreparedListener {
        public void onMusicRetrieverPrepared();
    }
}
