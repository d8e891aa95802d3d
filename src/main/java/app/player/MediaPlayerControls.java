/*
 * Declares the core playback contract: setup with an Android Context, preparation, transport
 * controls, release and reset, single or playlist data sources, a playback range and lookup of
 * Bitrate entries by id.
 */
package app.player;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediaPlayerControls {
    void init(@NotNull Context context);

    void prepare2();

    void play();

    void pause();

    void stop();

    void skipNext();

    void skipPrevious();

    boolean isReady();

    void release2();

    int getCurrentIndex();

    void reset();

    void setListener(@NotNull Bitrate bitrate);

    void resume();

    @Nullable
    Object getCurrentMedia();

    @Nullable
    Object getMediaState();

    void setPlaybackRange(int start, int end);

    void setDataSource(@NotNull Object dataSource);

    void setPlaylistSource(@NotNull Object playlistSource);

    /**
     * Declared non-null even when ids is null, so implementations must return a list in that case,
     * for example an empty one.
     */
    @NotNull
    List<Bitrate> getItemsByIds(@Nullable List<Integer> ids);
}
