// Stand-in for media3's Subtitle (not served): the interface the app implements.
package androidx.media3.extractor.text;

import androidx.media3.common.text.Cue;
import java.util.List;

public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    List<Cue> getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();
}
