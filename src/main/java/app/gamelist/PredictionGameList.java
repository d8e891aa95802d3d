/*
 * Holds a fixed list of three GameItem entries offered as game choices. Each entry has a numeric
 * id, a Persian title and description, a further field set to an empty string, a null field, and a
 * drawable resource id for its icon. getGames exposes the list.
 */
package app.gamelist;

import com.cylara.gamification.R;

import app.watchtime.GameItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class PredictionGameList {

    /**
     * The list is built once when the class loads. Ids run 1 to 3 in list order, and the third
     * entry's description is an empty string.
     */
    @NotNull
    public static final List<GameItem> games =
            CollectionsKt.listOf(new GameItem[]{
                    new GameItem(
                            1,
                            "پیش‌ بینی مسابقات ورزشی",
                            "نتیجه بازی‌ها رو پیش‌بینی کن و جایزه بگیر.",
                            "",
                            null,
                            Integer.valueOf(R.drawable.footbal)),

                    new GameItem(
                            2,
                            "سوال و جواب",
                            "به سوال ها جواب بده و امتیاز ببر",
                            "",
                            null,
                            Integer.valueOf(R.drawable.game)
                    ),



                    new GameItem(
                            3,
                            "خرید امتیاز",
                            "",
                            "",
                            null,
                            Integer.valueOf(R.drawable.buypackage)
                    )
            });

    @NotNull
    public static final List<GameItem> getGames() {
        return games;
    }

}
