/*
 * Declares a playlist contract made up of a list of MediaItem entries with add, insert, remove and
 * clear operations. It also covers a selected index with forward and backward navigation, repeat
 * and shuffle settings, and a title and subtitle.
 */
package app.player;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Playlist {

    @NotNull
    List<MediaItem> getItems();

    void addItem(@NotNull MediaItem item);

    void removeItem(@NotNull MediaItem item);

    boolean isEmpty();

    int getSize();

    /**
     * Declared non-null, so implementations must deal with an out-of-range index some other way
     * than returning null.
     */
    @NotNull
    MediaItem item(int index);

    void selectIndex(int index);

    @Nullable
    MediaItem getCurrentItem();

    void clearSelection();

    int getSelectedIndex();

    void moveTo(int index);

    void moveToPrevious();

    void next();

    void rewind();

    /**
     * Accepts one of the RepeatMode values ONCE, Loop or ALL.
     */
    void setRepeatMode(@NotNull RepeatMode mode);

    boolean isRepeating();

    boolean isCircular();

    boolean hasNext();

    boolean hasPrevious();

    void clear();

    void removeAt(int index);

    void insertItem(@NotNull MediaItem item);

    void shuffle();

    boolean isShuffled();

    void setTitle(@Nullable String title);

    @NotNull
    String getTitle();

    void setSubtitle(@NotNull String subtitle);

    final class PlaylistDefaults {
        public static void applyDefaults(@NotNull Playlist self, int defaults) {
        }
    }
}
