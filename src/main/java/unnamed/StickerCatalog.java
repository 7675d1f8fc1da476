/*
 * Holds a fixed sticker catalog and answers layer queries against it. It says whether a layer can
 * be rendered and which label resource describes the layer. Both queries resolve sticker layers
 * through `findSticker`, a linear search of the static list by id. `normalizeForSearch` folds user
 * text into an accent-free, lower-case, trimmed form for matching.
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.text.Normalizer;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class StickerCatalog {
    /**
     * The list is built once in the static initializer and grouped by category in this order:
     * faces, animals, nature, food, party, things, marks. This order is the iteration order
     * `findSticker` walks.
     */
    public static final List stickers;

    /**
     * Compiled once and shared by every `normalizeForSearch` call. It matches runs of Unicode
     * nonspacing marks, the category that NFD decomposition splits accents into.
     */
    public static final RegexPattern diacriticRegex;

    static {
        // Local aliases keep the entries below short. Each entry passes one of these seven
        // categories.
        StickerCategory faces = StickerCategory.FACES;
        StickerCategory animals = StickerCategory.ANIMALS;
        StickerCategory nature = StickerCategory.NATURE;
        StickerCategory food = StickerCategory.FOOD;
        StickerCategory party = StickerCategory.PARTY;
        StickerCategory things = StickerCategory.THINGS;
        StickerCategory marks = StickerCategory.MARKS;

        // Each entry pairs an id with the label resource whose name is `sticker_` plus that id,
        // such as `smile` and `sticker_smile`. Layer content is compared against these ids, so
        // renaming one stops existing layers with that content from matching.
        stickers = EntryFactory.listOf(new StickerItem[]{
                new StickerItem("smile", R.string.sticker_smile, faces),
                new StickerItem("laugh", R.string.sticker_laugh, faces),
                new StickerItem("wink", R.string.sticker_wink, faces),
                new StickerItem("cool", R.string.sticker_cool, faces),
                new StickerItem("love", R.string.sticker_love, faces),
                new StickerItem("wow", R.string.sticker_wow, faces),
                new StickerItem("kiss", R.string.sticker_kiss, faces),
                new StickerItem("star_eyes", R.string.sticker_star_eyes, faces),
                new StickerItem("sleepy", R.string.sticker_sleepy, faces),
                new StickerItem("sad", R.string.sticker_sad, faces),
                new StickerItem("angry", R.string.sticker_angry, faces),
                new StickerItem("ghost", R.string.sticker_ghost, faces),
                new StickerItem("skull", R.string.sticker_skull, faces),
                new StickerItem("alien", R.string.sticker_alien, faces),
                new StickerItem("robot", R.string.sticker_robot, faces),
                new StickerItem("cat", R.string.sticker_cat, animals),
                new StickerItem("dog", R.string.sticker_dog, animals),
                new StickerItem("bunny", R.string.sticker_bunny, animals),
                new StickerItem("bear", R.string.sticker_bear, animals),
                new StickerItem("paw", R.string.sticker_paw, animals),
                new StickerItem("fish", R.string.sticker_fish, animals),
                new StickerItem("bird", R.string.sticker_bird, animals),
                new StickerItem("bee", R.string.sticker_bee, animals),
                new StickerItem("ladybug", R.string.sticker_ladybug, animals),
                new StickerItem("butterfly", R.string.sticker_butterfly, animals),
                new StickerItem("sun", R.string.sticker_sun, nature),
                new StickerItem("moon", R.string.sticker_moon, nature),
                new StickerItem("cloud", R.string.sticker_cloud, nature),
                new StickerItem("rainbow", R.string.sticker_rainbow, nature),
                new StickerItem("lightning", R.string.sticker_lightning, nature),
                new StickerItem("fire", R.string.sticker_fire, nature),
                new StickerItem("snowflake", R.string.sticker_snowflake, nature),
                new StickerItem("drop", R.string.sticker_drop, nature),
                new StickerItem("flower", R.string.sticker_flower, nature),
                new StickerItem("leaf", R.string.sticker_leaf, nature),
                new StickerItem("tree", R.string.sticker_tree, nature),
                new StickerItem("clover", R.string.sticker_clover, nature),
                new StickerItem("mushroom", R.string.sticker_mushroom, nature),
                new StickerItem("cactus", R.string.sticker_cactus, nature),
                new StickerItem("snowman", R.string.sticker_snowman, nature),
                new StickerItem("pizza", R.string.sticker_pizza, food),
                new StickerItem("burger", R.string.sticker_burger, food),
                new StickerItem("fries", R.string.sticker_fries, food),
                new StickerItem("popcorn", R.string.sticker_popcorn, food),
                new StickerItem("ice_cream", R.string.sticker_ice_cream, food),
                new StickerItem("donut", R.string.sticker_donut, food),
                new StickerItem("cupcake", R.string.sticker_cupcake, food),
                new StickerItem("lollipop", R.string.sticker_lollipop, food),
                new StickerItem("coffee", R.string.sticker_coffee, food),
                new StickerItem("cherry", R.string.sticker_cherry, food),
                new StickerItem("apple", R.string.sticker_apple, food),
                new StickerItem("strawberry", R.string.sticker_strawberry, food),
                new StickerItem("watermelon", R.string.sticker_watermelon, food),
                new StickerItem("avocado", R.string.sticker_avocado, food),
                new StickerItem("pumpkin", R.string.sticker_pumpkin, food),
                new StickerItem("heart", R.string.sticker_heart, party),
                new StickerItem("star", R.string.sticker_star, party),
                new StickerItem("sparkle", R.string.sticker_sparkle, party),
                new StickerItem("crown", R.string.sticker_crown, party),
                new StickerItem("balloon", R.string.sticker_balloon, party),
                new StickerItem("gift", R.string.sticker_gift, party),
                new StickerItem("party_hat", R.string.sticker_party_hat, party),
                new StickerItem("cake", R.string.sticker_cake, party),
                new StickerItem("confetti", R.string.sticker_confetti, party),
                new StickerItem("boom", R.string.sticker_boom, party),
                new StickerItem("trophy", R.string.sticker_trophy, party),
                new StickerItem("medal", R.string.sticker_medal, party),
                new StickerItem("gem", R.string.sticker_gem, party),
                new StickerItem("ticket", R.string.sticker_ticket, party),
                new StickerItem("bomb", R.string.sticker_bomb, party),
                new StickerItem("thumbs_up", R.string.sticker_thumbs_up, things),
                new StickerItem("music", R.string.sticker_music, things),
                new StickerItem("speech", R.string.sticker_speech, things),
                new StickerItem("thought", R.string.sticker_thought, things),
                new StickerItem("camera", R.string.sticker_camera, things),
                new StickerItem("clapper", R.string.sticker_clapper, things),
                new StickerItem("film", R.string.sticker_film, things),
                new StickerItem("play", R.string.sticker_play, things),
                new StickerItem("microphone", R.string.sticker_microphone, things),
                new StickerItem("headphones", R.string.sticker_headphones, things),
                new StickerItem("megaphone", R.string.sticker_megaphone, things),
                new StickerItem("gamepad", R.string.sticker_gamepad, things),
                new StickerItem("dice", R.string.sticker_dice, things),
                new StickerItem("soccer", R.string.sticker_soccer, things),
                new StickerItem("bulb", R.string.sticker_bulb, things),
                new StickerItem("hourglass", R.string.sticker_hourglass, things),
                new StickerItem("envelope", R.string.sticker_envelope, things),
                new StickerItem("pin", R.string.sticker_pin, things),
                new StickerItem("paper_plane", R.string.sticker_paper_plane, things),
                new StickerItem("planet", R.string.sticker_planet, things),
                new StickerItem("rocket", R.string.sticker_rocket, things),
                new StickerItem("arrow", R.string.sticker_arrow, marks),
                new StickerItem("circle", R.string.sticker_circle, marks),
                new StickerItem("underline", R.string.sticker_underline, marks),
                new StickerItem("check", R.string.sticker_check, marks),
                new StickerItem("cross", R.string.sticker_cross, marks),
                new StickerItem("exclamation", R.string.sticker_exclamation, marks),
                new StickerItem("question", R.string.sticker_question, marks),
                new StickerItem("arrow_straight", R.string.sticker_arrow_straight, marks),
                new StickerItem("arrow_curl", R.string.sticker_arrow_curl, marks),
                new StickerItem("box", R.string.sticker_box, marks),
                new StickerItem("scribble", R.string.sticker_scribble, marks),
                new StickerItem("emphasis", R.string.sticker_emphasis, marks),
                new StickerItem("plus", R.string.sticker_plus, marks),
                new StickerItem("highlight", R.string.sticker_highlight, marks),
                new StickerItem("target", R.string.sticker_target, marks),
                new StickerItem("arrow_down", R.string.sticker_arrow_down, marks),
                new StickerItem("arrow_both", R.string.sticker_arrow_both, marks),
                new StickerItem("arrow_u", R.string.sticker_arrow_u, marks),
                new StickerItem("double_underline", R.string.sticker_double_underline, marks),
                new StickerItem("corners", R.string.sticker_corners, marks),
                new StickerItem("dashed_circle", R.string.sticker_dashed_circle, marks),
                new StickerItem("speed_lines", R.string.sticker_speed_lines, marks),
                new StickerItem("swirl", R.string.sticker_swirl, marks),
                new StickerItem("cursor", R.string.sticker_cursor, marks),
                new StickerItem("wavy_line", R.string.sticker_wavy_line, marks)});

        // Assigned after `stickers`. `normalizeForSearch` depends on it, so any static code that
        // ran earlier in this block would see null.
        diacriticRegex = new RegexPattern("\\p{Mn}+");
    }

    /**
     * Returns true for any image layer, and for a sticker layer whose content matches no catalog
     * id. It returns false for every other kind.
     */
    public static final boolean isUnrenderable(Layer layer) {
        ClipKind kind = layer.kind;
        if (kind == ClipKind.IMAGE) return true;
        // For example, a sticker layer with content `smile` returns false, while one with content
        // `unknown` returns true.
        return kind == ClipKind.STICKER && findSticker(layer.content) == null;
    }

    /**
     * Chooses the label resource by the position of the layer's kind in its enum, not by comparing
     * constants. Reordering that enum changes the labels returned.
     */
    public static final int getLayerLabel(Layer layer) {
        int ordinal = layer.kind.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Any ordinal other than 0, 1 or 2 reaches the branch below, which reports the
                // unexpected case and returns 0. Callers must be ready for a 0 that names no
                // resource.
                if (ordinal == 2) return R.string.layer_image;
                Logger2.unexpectedBranch();
                return 0;
            }
            // Ordinal 1 is treated as a sticker. A known sticker gets its own label, and an
            // unknown one gets the generic sticker label.
            StickerItem stickerItem = findSticker(layer.content);
            return stickerItem != null ? stickerItem.labelRes : R.string.layer_sticker;
        }
        // Ordinal 0 gets the text label.
        return R.string.layer_text;
    }

    /**
     * Returns the first catalog item whose id equals `str`, or null when none does. A null `str`
     * also yields null, since `String.equals(null)` is false.
     */
    public static final StickerItem findSticker(String str) {
        Iterator it = stickers.iterator();
        Object found;
        while (true) {
            // The list is exhausted with no match, so the result is null.
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            // Matching is exact and case-sensitive. No normalization is applied here, so
            // normalized search text and ids are compared only if the caller does it.
            if (((StickerItem) found).id.equals(str)) {
                break;
            }
        }
        return (StickerItem) found;
    }

    // Decomposes accents, strips the combining marks, lower-cases and trims.
    public static final String normalizeForSearch(String str) {
        // NFD splits a precomposed letter into its base letter plus combining marks. For example,
        // `"Café "` becomes `"Cafe"` with a separate acute mark, followed by the space.
        String normalize = Normalizer.normalize(str, Normalizer.Form.NFD);
        // Continuing the example, removing the marks gives `"Cafe "` and lower-casing gives `"cafe
        // "`. `Locale.ROOT` keeps the case mapping the same on every device locale.
        String lowerCase = diacriticRegex.removeMatches(normalize).toLowerCase(Locale.ROOT);
        // Trimming finishes the example at `"cafe"`.
        return StringOps.trim(lowerCase).toString();
    }
}
