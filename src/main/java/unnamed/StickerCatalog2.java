/*
 * Builds a static table from short sticker keys to drawable resource ids once, when the class is
 * first loaded. It creates one Pair2 per sticker and passes them all to MapBuilder.mapOf. The
 * abstract class has no instances or methods of its own, so callers read the stickers field
 * directly. Both the key set and the drawables are defined only in this block.
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.util.Map;

public abstract class StickerCatalog2 {
    /**
     * Raw Map built from the pairs below, holding 116 entries with no two keys alike. Under the
     * Map contract, a lookup with a key not listed here yields null rather than a drawable.
     */
    public static final Map stickers;

    static {
        // Every entry follows one pattern: the key equals the drawable name with its sticker_
        // prefix removed, so sun pairs with R.drawable.sticker_sun. Keeping that pattern lets a
        // maintainer find a sticker's image from its key alone.
        Pair2 sun = new Pair2("sun", R.drawable.sticker_sun);
        Pair2 heart = new Pair2("heart", R.drawable.sticker_heart);
        Pair2 star = new Pair2("star", R.drawable.sticker_star);
        Pair2 sparkle = new Pair2("sparkle", R.drawable.sticker_sparkle);
        Pair2 crown = new Pair2("crown", R.drawable.sticker_crown);
        Pair2 music = new Pair2("music", R.drawable.sticker_music);
        // Keys of more than one word keep the resource's underscore form, thumbs_up, not the camel
        // case of the local variable thumbsUp. Only the string goes into the map.
        Pair2 thumbsUp = new Pair2("thumbs_up", R.drawable.sticker_thumbs_up);
        Pair2 speech = new Pair2("speech", R.drawable.sticker_speech);
        // The plain arrow key is separate from arrow_straight, arrow_curl, arrow_down, arrow_both
        // and arrow_u further down. Each has its own drawable, so a lookup must use the exact key.
        Pair2 arrow = new Pair2("arrow", R.drawable.sticker_arrow);
        // circle and underline are marking shapes rather than pictures; their variants
        // dashed_circle and double_underline appear near the end as entries of their own.
        Pair2 circle = new Pair2("circle", R.drawable.sticker_circle);
        Pair2 underline = new Pair2("underline", R.drawable.sticker_underline);
        // Weather and nature stickers, moon through clover, are declared here in the same order
        // they take in the array passed to mapOf.
        Pair2 moon = new Pair2("moon", R.drawable.sticker_moon);
        Pair2 cloud = new Pair2("cloud", R.drawable.sticker_cloud);
        Pair2 rainbow = new Pair2("rainbow", R.drawable.sticker_rainbow);
        Pair2 lightning = new Pair2("lightning", R.drawable.sticker_lightning);
        Pair2 fire = new Pair2("fire", R.drawable.sticker_fire);
        Pair2 snowflake = new Pair2("snowflake", R.drawable.sticker_snowflake);
        Pair2 drop = new Pair2("drop", R.drawable.sticker_drop);
        Pair2 flower = new Pair2("flower", R.drawable.sticker_flower);
        Pair2 leaf = new Pair2("leaf", R.drawable.sticker_leaf);
        Pair2 tree = new Pair2("tree", R.drawable.sticker_tree);
        Pair2 clover = new Pair2("clover", R.drawable.sticker_clover);
        // Face stickers smile through wow form one run. Further faces, sad through star_eyes, are
        // declared later as separate keys, so star and star_eyes never collide.
        Pair2 smile = new Pair2("smile", R.drawable.sticker_smile);
        Pair2 laugh = new Pair2("laugh", R.drawable.sticker_laugh);
        Pair2 wink = new Pair2("wink", R.drawable.sticker_wink);
        Pair2 cool = new Pair2("cool", R.drawable.sticker_cool);
        Pair2 love = new Pair2("love", R.drawable.sticker_love);
        Pair2 wow = new Pair2("wow", R.drawable.sticker_wow);
        Pair2 ghost = new Pair2("ghost", R.drawable.sticker_ghost);
        // Animal stickers start here with cat, paw and butterfly and continue later from dog
        // through ladybug.
        Pair2 cat = new Pair2("cat", R.drawable.sticker_cat);
        Pair2 paw = new Pair2("paw", R.drawable.sticker_paw);
        Pair2 butterfly = new Pair2("butterfly", R.drawable.sticker_butterfly);
        // Celebration items, balloon through confetti, followed by gem, planet and rocket;
        // party_hat again keeps the underscore key of its drawable.
        Pair2 balloon = new Pair2("balloon", R.drawable.sticker_balloon);
        Pair2 gift = new Pair2("gift", R.drawable.sticker_gift);
        Pair2 partyHat = new Pair2("party_hat", R.drawable.sticker_party_hat);
        Pair2 cake = new Pair2("cake", R.drawable.sticker_cake);
        Pair2 trophy = new Pair2("trophy", R.drawable.sticker_trophy);
        Pair2 boom = new Pair2("boom", R.drawable.sticker_boom);
        Pair2 confetti = new Pair2("confetti", R.drawable.sticker_confetti);
        Pair2 gem = new Pair2("gem", R.drawable.sticker_gem);
        Pair2 planet = new Pair2("planet", R.drawable.sticker_planet);
        Pair2 rocket = new Pair2("rocket", R.drawable.sticker_rocket);
        // Media and everyday objects, camera through paper_plane, with ice_cream and paper_plane
        // as underscore keys.
        Pair2 camera = new Pair2("camera", R.drawable.sticker_camera);
        Pair2 clapper = new Pair2("clapper", R.drawable.sticker_clapper);
        Pair2 play = new Pair2("play", R.drawable.sticker_play);
        Pair2 bulb = new Pair2("bulb", R.drawable.sticker_bulb);
        Pair2 coffee = new Pair2("coffee", R.drawable.sticker_coffee);
        Pair2 pizza = new Pair2("pizza", R.drawable.sticker_pizza);
        Pair2 iceCream = new Pair2("ice_cream", R.drawable.sticker_ice_cream);
        Pair2 donut = new Pair2("donut", R.drawable.sticker_donut);
        Pair2 headphones = new Pair2("headphones", R.drawable.sticker_headphones);
        Pair2 pin = new Pair2("pin", R.drawable.sticker_pin);
        Pair2 paperPlane = new Pair2("paper_plane", R.drawable.sticker_paper_plane);
        // check through target are marks and symbols rather than pictures, such as cross,
        // question, box, scribble and highlight.
        Pair2 check = new Pair2("check", R.drawable.sticker_check);
        Pair2 cross = new Pair2("cross", R.drawable.sticker_cross);
        Pair2 exclamation = new Pair2("exclamation", R.drawable.sticker_exclamation);
        Pair2 question = new Pair2("question", R.drawable.sticker_question);
        Pair2 arrowStraight = new Pair2("arrow_straight", R.drawable.sticker_arrow_straight);
        Pair2 arrowCurl = new Pair2("arrow_curl", R.drawable.sticker_arrow_curl);
        Pair2 box = new Pair2("box", R.drawable.sticker_box);
        Pair2 scribble = new Pair2("scribble", R.drawable.sticker_scribble);
        Pair2 emphasis = new Pair2("emphasis", R.drawable.sticker_emphasis);
        Pair2 plus = new Pair2("plus", R.drawable.sticker_plus);
        Pair2 highlight = new Pair2("highlight", R.drawable.sticker_highlight);
        Pair2 target = new Pair2("target", R.drawable.sticker_target);
        Pair2 dog = new Pair2("dog", R.drawable.sticker_dog);
        Pair2 bunny = new Pair2("bunny", R.drawable.sticker_bunny);
        Pair2 bear = new Pair2("bear", R.drawable.sticker_bear);
        Pair2 fish = new Pair2("fish", R.drawable.sticker_fish);
        Pair2 bird = new Pair2("bird", R.drawable.sticker_bird);
        Pair2 bee = new Pair2("bee", R.drawable.sticker_bee);
        Pair2 ladybug = new Pair2("ladybug", R.drawable.sticker_ladybug);
        Pair2 mushroom = new Pair2("mushroom", R.drawable.sticker_mushroom);
        Pair2 cactus = new Pair2("cactus", R.drawable.sticker_cactus);
        // Food stickers, cherry through lollipop, sit beside the earlier coffee, pizza and donut;
        // cake and cupcake are distinct keys with distinct drawables.
        Pair2 cherry = new Pair2("cherry", R.drawable.sticker_cherry);
        Pair2 apple = new Pair2("apple", R.drawable.sticker_apple);
        Pair2 strawberry = new Pair2("strawberry", R.drawable.sticker_strawberry);
        Pair2 watermelon = new Pair2("watermelon", R.drawable.sticker_watermelon);
        Pair2 avocado = new Pair2("avocado", R.drawable.sticker_avocado);
        Pair2 burger = new Pair2("burger", R.drawable.sticker_burger);
        Pair2 fries = new Pair2("fries", R.drawable.sticker_fries);
        Pair2 popcorn = new Pair2("popcorn", R.drawable.sticker_popcorn);
        Pair2 cupcake = new Pair2("cupcake", R.drawable.sticker_cupcake);
        Pair2 lollipop = new Pair2("lollipop", R.drawable.sticker_lollipop);
        // Seasonal snowman and pumpkin come first, then more faces: sad, angry, sleepy, kiss and
        // star_eyes.
        Pair2 snowman = new Pair2("snowman", R.drawable.sticker_snowman);
        Pair2 pumpkin = new Pair2("pumpkin", R.drawable.sticker_pumpkin);
        Pair2 sad = new Pair2("sad", R.drawable.sticker_sad);
        Pair2 angry = new Pair2("angry", R.drawable.sticker_angry);
        Pair2 sleepy = new Pair2("sleepy", R.drawable.sticker_sleepy);
        Pair2 kiss = new Pair2("kiss", R.drawable.sticker_kiss);
        Pair2 starEyes = new Pair2("star_eyes", R.drawable.sticker_star_eyes);
        // Characters, games and objects run from skull to thought; each is still a plain
        // key-to-drawable pair with nothing beyond the id attached.
        Pair2 skull = new Pair2("skull", R.drawable.sticker_skull);
        Pair2 alien = new Pair2("alien", R.drawable.sticker_alien);
        Pair2 robot = new Pair2("robot", R.drawable.sticker_robot);
        Pair2 microphone = new Pair2("microphone", R.drawable.sticker_microphone);
        Pair2 gamepad = new Pair2("gamepad", R.drawable.sticker_gamepad);
        Pair2 dice = new Pair2("dice", R.drawable.sticker_dice);
        Pair2 soccer = new Pair2("soccer", R.drawable.sticker_soccer);
        Pair2 medal = new Pair2("medal", R.drawable.sticker_medal);
        Pair2 ticket = new Pair2("ticket", R.drawable.sticker_ticket);
        Pair2 film = new Pair2("film", R.drawable.sticker_film);
        Pair2 megaphone = new Pair2("megaphone", R.drawable.sticker_megaphone);
        Pair2 hourglass = new Pair2("hourglass", R.drawable.sticker_hourglass);
        Pair2 envelope = new Pair2("envelope", R.drawable.sticker_envelope);
        Pair2 bomb = new Pair2("bomb", R.drawable.sticker_bomb);
        Pair2 thought = new Pair2("thought", R.drawable.sticker_thought);
        // The closing run adds line and arrow shapes, arrow_down through wavy_line. Several share
        // a stem with earlier keys, such as underline and double_underline, but every key string
        // differs.
        Pair2 arrowDown = new Pair2("arrow_down", R.drawable.sticker_arrow_down);
        Pair2 arrowBoth = new Pair2("arrow_both", R.drawable.sticker_arrow_both);
        Pair2 arrowU = new Pair2("arrow_u", R.drawable.sticker_arrow_u);
        Pair2 doubleUnderline = new Pair2("double_underline", R.drawable.sticker_double_underline);
        Pair2 corners = new Pair2("corners", R.drawable.sticker_corners);
        Pair2 dashedCircle = new Pair2("dashed_circle", R.drawable.sticker_dashed_circle);
        Pair2 speedLines = new Pair2("speed_lines", R.drawable.sticker_speed_lines);
        Pair2 swirl = new Pair2("swirl", R.drawable.sticker_swirl);
        Pair2 cursor = new Pair2("cursor", R.drawable.sticker_cursor);
        Pair2 wavyLine = new Pair2("wavy_line", R.drawable.sticker_wavy_line);
        // The array lists all 116 locals in declaration order. A Pair2 created above but left out
        // of this array would never reach the map, so adding a sticker needs a drawable, a Pair2
        // line and its place in this list.
        stickers = MapBuilder.mapOf(new Pair2[]{sun, heart, star, sparkle, crown, music, thumbsUp, speech, arrow, circle, underline, moon, cloud, rainbow, lightning, fire, snowflake, drop, flower, leaf, tree, clover, smile, laugh, wink, cool, love, wow, ghost, cat, paw, butterfly, balloon, gift, partyHat, cake, trophy, boom, confetti, gem, planet, rocket, camera, clapper, play, bulb, coffee, pizza, iceCream, donut, headphones, pin, paperPlane, check, cross, exclamation, question, arrowStraight, arrowCurl, box, scribble, emphasis, plus, highlight, target, dog, bunny, bear, fish, bird, bee, ladybug, mushroom, cactus, cherry, apple, strawberry, watermelon, avocado, burger, fries, popcorn, cupcake, lollipop, snowman, pumpkin, sad, angry, sleepy, kiss, starEyes, skull, alien, robot, microphone, gamepad, dice, soccer, medal, ticket, film, megaphone, hourglass, envelope, bomb, thought, arrowDown, arrowBoth, arrowU, doubleUnderline, corners, dashedCircle, speedLines, swirl, cursor, wavyLine});
    }
}
