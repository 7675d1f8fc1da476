/*
 * Builds the editing interface for intro and outro titles: the template picker sheet, the editor
 * for each title tool, the crop preview, the picture and video-placement controls, the safe-zone
 * overlay and the title tool bar. It also holds plain helpers that resolve labels and crop
 * rectangles, gather source media and render title frames to bitmaps. The composable functions all
 * follow one pattern: they build a `dirty` mask from `changed`, gate their body on `composer.S`,
 * keep callback objects through `composer.P`/`composer.k0`, and finally store an object holding
 * their own arguments on the scope from `composer.t()`. Data flows in from `EditState` (the
 * selected clip's `TitleSpec`, `titleTool`, `pictureIndex`, `titleSheetKind`). User actions flow
 * back out through `EditorViewModel` or `TitleActions`. `cropRect`/`cropAspect` are shared by
 * `CropPreview` and `TypeEditor`, and `sourcesAndMedia`/`renderSource` feed both bitmap loading
 * and frame rendering.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.format.DateFormat;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.torvino.VidTrim.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only static members and is never instantiated in this code; every entry point takes the
 * state and callbacks it needs as arguments, so nothing is shared between calls except the two
 * constants below.
 */
public abstract class TitleSheetKt {
    /**
     * Four icon keys in a fixed order; `SocialIconButton` itself validates against
     * `TitleFieldKeys.ICONS`, not this list, so the two lists are separate.
     */
    public static final List ICON_KEYS = u53.J(new String[]{"play", "camera", "note", "link"});
    /**
     * The whole picture in normalised 0..1 coordinates. `cropRect` returns it for templates that
     * are not square-cropped, and `cropAspect` reports `ORIGINAL` for any rectangle `qk2.n` finds
     * equal to it.
     */
    public static final CropRect2 FULL_RECT = new CropRect2(0.0F, 0.0F, 1.0F, 1.0F);

    /**
     * Maps a template key to its display-name string resource through a plain string switch;
     * `templateKey` must be non-null because a Java switch on a null String throws
     * `NullPointerException`. Only the fallback after the switch looks at `type`.
     */
    public static final int templateTitleResId(IndicatorType type, String templateKey) {
        switch (templateKey) {
            case "socials":
                return R.string.title_template_socials;
            case "editorial":
                return R.string.title_template_editorial;
            case "episode":
                return R.string.title_template_episode;
            case "circle":
                return R.string.title_template_circle;
            case "question":
                return R.string.title_template_question;
            case "mosaic":
                return R.string.title_template_mosaic;
            case "made_with_vidtrim":
                return R.string.title_template_made_with_vidtrim;
            case "reveal":
                return R.string.title_template_reveal;
            case "window":
                return R.string.title_template_window;
            case "lower_third":
                return R.string.title_template_lower_third;
            case "comments":
                return R.string.title_template_comments;
            case "monogram":
                return R.string.title_template_monogram;
            case "gallery":
                return R.string.title_template_gallery;
            case "like_save":
                return R.string.title_template_like_save;
            case "day":
                return R.string.title_template_day;
            case "fin":
                return R.string.title_template_fin;
            case "arch":
                return R.string.title_template_arch;
            case "hook":
                return R.string.title_template_hook;
            case "iris":
                return R.string.title_template_iris;
            case "soft":
                return R.string.title_template_soft;
            case "frame":
                return R.string.title_template_frame;
            case "split":
                return R.string.title_template_split;
            case "stack":
                return R.string.title_template_stack;
            case "subscribe":
                return R.string.title_template_subscribe;
            case "channel":
                return R.string.title_template_channel;
            case "chapter":
                return R.string.title_template_chapter;
            case "collage":
                return R.string.title_template_collage;
            case "contact":
                return R.string.title_template_contact;
            case "credits":
                return R.string.title_template_credits;
            case "minimal":
                return R.string.title_template_minimal;
            case "part_two":
                return R.string.title_template_part_two;
            case "countdown":
                return R.string.title_template_countdown;
            // The key "follow_more" maps to the resource named `title_template_follow`; the key
            // and resource names differ here, so search by key when renaming.
            case "follow_more":
                return R.string.title_template_follow;
            case "cinematic":
                return R.string.title_template_cinematic;
            case "end_card":
                return R.string.title_template_end_card;
            case "duotone":
                return R.string.title_template_duotone;
            default:
                break;
        }
        // Unknown keys fall back to the generic intro/outro label.
        if (type == IndicatorType.INTRO) {
            return R.string.title_intro;
        }
        // Reached for any `type` other than `INTRO`, so both `OUTRO` and a null type get the outro
        // label.
        return R.string.title_outro;
    }

    /**
     * Draws a small text label using the theme's colours and style from `t53.a`; `TemplateCard`
     * places it over the preview corner of Pro templates.
     */
    public static final void ProBadge(ad3 modifier, r62 composer, int changed) {
        composer.c0(-106601299);
        // The modifier's flag group is 4 when `composer.f(modifier)` returns true and 2 otherwise;
        // it is ORed into `changed` so bits the caller already set survive.
        int dirty = changed | (composer.f(modifier) ? 4 : 2);
        // `(dirty & 3) != 2` is false only when bit 0 is clear and the modifier group holds 2; for
        // example `changed` 0 with `composer.f` false gives `dirty` 2 and so passes false.
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            String label = g4a.C(R.string.title_pro_badge, composer);
            oe1 theme = t53.a;
            yj5 style = ((q53) composer.j(theme)).b.o;
            r12 weight = r12.G;
            long textColour = ((q53) composer.j(theme)).a.k;
            // Text colour `a.k` and background colour `a.j` come from the same theme lookup, so a
            // theme change updates both together.
            yi5.b(label, gg6.G(lj6.d(modifier, ((q53) composer.j(theme)).a.j, jk4.a), 6.0F, 1.0F), textColour, 0L,
                    weight, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131000);
        } else {
            composer.V();
        }
        // The stored `av3` captures the original `changed`, not `dirty`, so a later re-invocation
        // recomputes the flags from scratch.
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new av3(modifier, changed, (byte) 17);
        }
    }

    /**
     * Renders the button for social icon slot `index`. It resolves which icon the spec currently
     * holds, builds a spoken description from the icon's name and wires a click object `fq2` that
     * receives the view model, slot, icon list and current icon.
     */
    public static final void SocialIconButton(TitleSpec titleSpec, int index, EditorViewModel editorViewModel,
            r62 composer, int changed) {
        composer.c0(91158369);
        int dirty;
        // If the caller already settled the first group (bits in 6), the check is skipped;
        // otherwise bit 8 chooses `composer.h` over `composer.f` for the spec.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(titleSpec) : composer.h(titleSpec)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each parameter occupies a three-bit group: `titleSpec` at 2/4/8, `index` at 16/32/64 and
        // `editorViewModel` at 128/256/512, with 4, 32 and 256 recording a true check.
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.f(editorViewModel) : composer.h(editorViewModel)) ? 256 : 128;
        }
        // 0x93 is 147 = 1 + 2 + 16 + 128 and 146 drops bit 0, so the second argument is false only
        // when bit 0 is clear and all three groups carry their low "2/16/128" bit.
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            List icons = TitleFieldKeys.ICONS;
            // The stored value is kept only if it appears in `TitleFieldKeys.ICONS`; anything
            // else, including a key that was never set, becomes null and then the list's first
            // entry, so `ICONS` must not be empty.
            String icon = titleSpec.value(TitleFieldKeys.icon(index));
            if (!icons.contains(icon)) {
                icon = null;
            }
            if (icon == null) {
                icon = (String) icons.get(0);
            }
            int iconName;
            // Only "play", "note", "at" and "camera" have their own names; every other key,
            // including "link", falls to the link name.
            switch (icon) {
                case "play":
                    iconName = R.string.title_icon_play;
                    break;
                case "note":
                    iconName = R.string.title_icon_note;
                    break;
                case "at":
                    iconName = R.string.title_icon_at;
                    break;
                case "camera":
                    iconName = R.string.title_icon_camera;
                    break;
                default:
                    iconName = R.string.title_icon_link;
                    break;
            }
            // The accessibility text is `title_social_icon` formatted with the icon's own
            // localised name, e.g. the play name for "play".
            String description = g4a.D(R.string.title_social_icon, new Object[]{g4a.C(iconName, composer)}, composer);
            oh0 colours = ((q53) composer.j(t53.a)).a;
            int tint = g83.a0(colours.d);
            // Non-short-circuit `|` makes every `composer.h`/`composer.f` call run on each pass,
            // whatever the earlier terms returned; only the view-model term inside uses `||`.
            boolean clickInvalid = ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.h(editorViewModel))
                    | (dirty & 0x70) == 32 | composer.h(icons) | composer.f(icon);
            Object onClick = composer.P();
            l10 empty = ll0.a;
            // The click object is rebuilt when any input changed or when the stored slot still
            // holds the `empty` marker, which is the case on the first pass.
            if (clickInvalid || onClick == empty) {
                onClick = new fq2(editorViewModel, index, icons, icon);
                composer.k0(onClick);
            }
            w42 cycleIcon = (w42) onClick;
            boolean descriptionChanged = composer.f(description);
            Object semantics = composer.P();
            // The semantics object `td2` depends only on the description, so it is rebuilt just
            // when the text changes or nothing is stored yet.
            if (descriptionChanged || semantics == empty) {
                semantics = new td2(description, (byte) 18);
                composer.k0(semantics);
            }
            y42 describe = (y42) semantics;
            o08.b(cycleIcon, xs4.b(xc3.a, false, describe), false, null, null,
                    is7.M(1063833751, new am4(icon, tint), composer), composer, 1572864);
        } else {
            composer.V();
        }
        // Captures the original arguments and `changed` in `vp5` for a later re-invocation.
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new vp5(titleSpec, index, editorViewModel, changed);
        }
    }

    /**
     * Renders a 64 by 44 thumbnail chip for the timeline moment `timeMs` across `clips`, with a
     * border in theme colour `a.a` when `selected`, and sends taps to `onClick`.
     */
    public static final void StillFrameChip(ArrayList clips, long timeMs, boolean selected, w42 onClick, r62 composer,
            int changed) {
        composer.c0(738499446);
        // Four groups: `clips` 4/2, `timeMs` 32/16, `selected` 256/128 and `onClick` 2048/1024;
        // 0x493 is 1171 = 1 + 2 + 16 + 128 + 1024 and 1170 drops bit 0.
        int dirty = changed | (composer.f(clips) ? 4 : 2) | (composer.e(timeMs) ? 32 : 16)
                | (composer.g(selected) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024);
        yc4 scope;
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            int size = clips.size();
            long offset = timeMs;
            EditClip clip = null;
            // Finds the clip that contains the time, leaving the offset relative to that clip.
            for (int index = 0; index < size; index++) {
                EditClip candidate = (EditClip) clips.get(index);
                // Worked example: clips of 3000 ms and 5000 ms with `timeMs` 4500; 4500 < 3000
                // fails so `offset` becomes 1500, then 1500 < 5000 picks the second clip with an
                // offset of 1500 into it.
                if (offset < candidate.durationMs()) {
                    clip = candidate;
                    break;
                }
                offset -= candidate.durationMs();
            }
            // When `timeMs` reaches or passes the summed durations no clip matches and the clip
            // from `tf0.I0(clips)` is used; if that is null too, the function records `up5` with
            // tag 0 and returns before emitting anything.
            if (clip == null) {
                clip = (EditClip) tf0.I0(clips);
                if (clip == null) {
                    scope = composer.t();
                    if (scope != null) {
                        scope.d = new up5(clips, timeMs, selected, onClick, changed, (byte) 0);
                    }
                    return;
                }
            }
            float start = clip.trimStart;
            long duration = clip.durationMs();
            // Source time is min(offset, duration) × speed + trimStart, truncated to long; e.g.
            // offset 1500, speed 2.0 and trimStart 1000 give 4000. With the fallback clip `offset`
            // is whatever remained after subtracting every duration, and the `min` caps it at that
            // clip's duration.
            long sourceTime = (long) ((offset > duration ? duration : offset) * clip.speed + start);
            List frames;
            // Photo clips take `photoFrames`, which has no time argument; video clips ask
            // `videoFrames` for a count of 1 with start and end both at `sourceTime`, so a single
            // still is requested.
            if (clip.isPhoto) {
                composer.b0(1028375425);
                frames = ThumbnailsKt.photoFrames(clip.path, clip.rotation, clip.flipHorizontal, clip.flipVertical,
                        composer);
            } else {
                composer.b0(1028378036);
                frames = ThumbnailsKt.videoFrames(clip.path, sourceTime, sourceTime, 1, clip.rotation,
                        clip.flipHorizontal, clip.flipVertical, composer);
            }
            composer.p(false);
            // `(int) timeMs` keeps the low 32 bits, so the label is correct only for times below
            // about 24.8 days.
            String description = g4a.D(R.string.title_still_at, new Object[]{TimeFormat.clockText((int) timeMs)},
                    composer);
            ad3 chipSize = u05.k(xc3.a, 64.0F, 44.0F);
            long borderColour;
            // The unselected branch passes `0L` as the border colour, so the same border call is
            // made whether or not the chip is selected.
            if (selected) {
                composer.b0(1028387901);
                borderColour = ((q53) composer.j(t53.a)).a.a;
                composer.p(false);
            } else {
                composer.b0(1028388513);
                composer.p(false);
                borderColour = 0L;
            }
            // Layers the chip modifier from the inside out: sized box, border, then `gg6.F` with
            // 2.0, clip to a 6-radius `jk4.b` shape, background `a.B`, and finally the click
            // handler `onClick`.
            ad3 chip = o08.p(lj6.d(pz0.f(gg6.F(me6.d(chipSize, 2.0F, borderColour, jk4.b(8.0F)), 2.0F), jk4.b(6.0F)),
                    ((q53) composer.j(t53.a)).a.B, zga.D), false, null, new oj4(3), onClick, 11);
            boolean descriptionChanged = composer.f(description);
            Object semantics = composer.P();
            if (descriptionChanged || semantics == ll0.a) {
                semantics = new td2(description, (byte) 19);
                composer.k0(semantics);
            }
            ad3 boxModifier = xs4.b(chip, false, (y42) semantics);
            i63 measurePolicy = q30.c(bp1.B, false);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            ad3 materialized = st8.J(composer, boxModifier);
            composer.e0();
            if (composer.T) {
                composer.k(xr2.s0);
            } else {
                composer.n0();
            }
            s39.I(hb9.F, composer, measurePolicy);
            s39.I(hb9.E, composer, locals);
            Integer boxedHash = keyHash;
            s39.I(hb9.G, composer, boxedHash);
            s39.B(composer);
            s39.I(hb9.D, composer, materialized);
            // Uses the frame `tf0.C0(frames)` returns; when that is null the box is emitted with
            // no image inside.
            pc frame = (pc) tf0.C0(frames);
            if (frame == null) {
                composer.b0(1048980849);
            } else {
                composer.b0(1048980850);
                ox8.c(frame, d40.a.b(), lp0.a, composer, 24624, 232);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        // Tag 1 distinguishes this normal-exit capture from the early-return capture with tag 0;
        // both hold the same arguments.
        scope.d = new up5(clips, timeMs, selected, onClick, changed, (byte) 1);
    }

    /**
     * Renders one template choice: a framed preview sized by `aspectRatio`, drawn by `cg` when
     * `media` is loaded, a Pro badge when `pro`, the template's name and an optional "same as
     * intro" or "last used" note. The spoken description combines state and note.
     */
    public static final void TemplateCard(TitleTemplate template, TitleSpec titleSpec, TitleMedia media,
            float aspectRatio, v35 mediaVersion, boolean current, boolean pro, boolean sameAsIntro, boolean lastUsed,
            w42 onClick, r62 composer, int changed) {
        composer.c0(-1160021348);
        // Ten three-bit groups in argument order, the true-flag value growing by ×8 each time (4,
        // 32, 256, … 536870912); 0x12492493 selects bit 0 plus each group's low bit and 306783378
        // is the same mask without bit 0.
        int dirty = changed | (composer.f(template) ? 4 : 2) | (composer.f(titleSpec) ? 32 : 16)
                | (composer.h(media) ? 256 : 128) | (composer.c(aspectRatio) ? 2048 : 1024)
                | (composer.f(mediaVersion) ? 16384 : 8192) | (composer.g(current) ? 131072 : 65536)
                | (composer.g(pro) ? 1048576 : 524288) | (composer.g(sameAsIntro) ? 8388608 : 4194304)
                | (composer.g(lastUsed) ? 67108864 : 33554432) | (composer.h(onClick) ? 536870912 : 268435456);
        if (composer.S(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            Integer badgeRes;
            // `sameAsIntro` wins over `lastUsed`: with both true the badge is
            // `title_same_as_intro`; with neither it is null and no badge row text appears.
            if (sameAsIntro) {
                badgeRes = R.string.title_same_as_intro;
            } else if (!lastUsed) {
                badgeRes = null;
            } else {
                badgeRes = R.string.title_last_used;
            }
            String name = g4a.C(templateTitleResId(template.kind, template.key), composer);
            String label;
            // `current` wins over `pro`, so the current template reads only as "current" even when
            // it is a Pro template; only non-current Pro templates get the Pro wording.
            if (current) {
                composer.b0(1911000209);
                label = g4a.D(R.string.title_template_current, new Object[]{name}, composer);
                composer.p(false);
            } else if (!pro) {
                composer.b0(1911004096);
                composer.p(false);
                label = name;
            } else {
                composer.b0(1911002381);
                label = g4a.D(R.string.title_template_pro, new Object[]{name}, composer);
                composer.p(false);
            }
            String badge;
            if (badgeRes == null) {
                composer.b0(-888395637);
                composer.p(false);
                badge = null;
            } else {
                composer.b0(-888395636);
                badge = g4a.C(badgeRes.intValue(), composer);
                composer.p(false);
            }
            // The spoken description is built from the label and the badge, which may be null
            // here, joined with ", " by `tf0.G0`.
            String description = tf0.G0(kn.j0(new String[]{label, badge}), ", ", null, null, null, 62);
            ik4 cardShape = jk4.b(10.0F);
            xc3 modifier = xc3.a;
            // The whole card, not only the preview, is clipped to the 10-radius card shape and
            // made clickable with `onClick`.
            ad3 clickable = o08.p(pz0.f(modifier, cardShape), false, null, new oj4(0), onClick, 11);
            boolean descriptionChanged = composer.f(description);
            Object semantics = composer.P();
            l10 empty = ll0.a;
            if (descriptionChanged || semantics == empty) {
                semantics = new td2(description, (byte) 21);
                composer.k0(semantics);
            }
            // `true` is passed here while the chips pass `false`, so the card's semantics differ
            // from the chips' in that argument.
            ad3 cardModifier = xs4.b(clickable, true, (y42) semantics);
            yh0 columnPolicy = wh0.a(rw5.c, bp1.N, composer, 0);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            ad3 materialized = st8.J(composer, cardModifier);
            composer.e0();
            boolean inserting = composer.T;
            oh1 nodeFactory = xr2.s0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            pk0 setMeasurePolicy = hb9.F;
            s39.I(setMeasurePolicy, composer, columnPolicy);
            pk0 setLocals = hb9.E;
            s39.I(setLocals, composer, locals);
            Integer boxedHash = keyHash;
            pk0 setCompositeKeyHash = hb9.G;
            s39.I(setCompositeKeyHash, composer, boxedHash);
            s39.B(composer);
            pk0 setModifier = hb9.D;
            s39.I(setModifier, composer, materialized);
            ad3 previewSize = me6.b(u05.a, is7.m(aspectRatio, 0.5F, 2.0F));
            long outerBorder;
            // The outer border takes theme colour `a.a` and the inner border `a.p` only on the
            // current card; other cards pass `0L` for both, so both states make the same border
            // calls.
            if (current) {
                composer.b0(879845369);
                outerBorder = ((q53) composer.j(t53.a)).a.a;
                composer.p(false);
            } else {
                composer.b0(879845981);
                composer.p(false);
                outerBorder = 0L;
            }
            ad3 outer = gg6.F(me6.d(previewSize, 4.0F, outerBorder, jk4.b(10.0F)), 4.0F);
            long innerBorder;
            if (current) {
                composer.b0(879853625);
                innerBorder = ((q53) composer.j(t53.a)).a.p;
                composer.p(false);
            } else {
                composer.b0(879854237);
                composer.p(false);
                innerBorder = 0L;
            }
            ad3 inner = pz0.f(gg6.F(me6.d(outer, 2.0F, innerBorder, jk4.b(8.0F)), 2.0F), jk4.b(6.0F));
            // Fixed background colour for the preview area, used whether or not media has loaded.
            ad3 previewBackground = lj6.d(inner, -68948115025035264L, zga.D);
            i63 boxPolicy = q30.c(bp1.B, false);
            int boxHash = Long.hashCode(composer.U);
            gv3 boxLocals = composer.l();
            ad3 boxMaterialized = st8.J(composer, previewBackground);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            s39.I(setMeasurePolicy, composer, boxPolicy);
            s39.I(setLocals, composer, boxLocals);
            ar0.t(boxHash, composer, setCompositeKeyHash, composer);
            s39.I(setModifier, composer, boxMaterialized);
            d40 box = d40.a;
            // The preview is drawn only once `media` is non-null; before that the box shows just
            // its background.
            if (media != null) {
                composer.b0(-1198086661);
                ad3 fill = box.b();
                // The draw object is rebuilt when the spec (32), media version (16384) or template
                // (4) groups changed, or when the media group is 256 or `composer.h(media)` is
                // true.
                boolean drawInvalid = (dirty & 0x70) == 32 | (0xe000 & dirty) == 16384 | (dirty & 0xe) == 4
                        | ((dirty & 0x380) == 256 || composer.h(media));
                Object onDraw = composer.P();
                if (drawInvalid || onDraw == empty) {
                    // `mediaVersion` is captured with the spec, template and media so that a bump
                    // of it by `TitleSheet`'s media observer leads to a new draw object.
                    onDraw = new cg(titleSpec, mediaVersion, template, media, (byte) 14);
                    composer.k0(onDraw);
                }
                g4a.a(fill, (y42) onDraw, composer, 0);
                composer.p(false);
            } else {
                composer.b0(-1197703222);
                composer.p(false);
            }
            // The badge is aligned inside the preview box with `bp1.D` and offset by `gg6.F` with
            // 4.0; non-Pro cards emit a separate group so the two branches stay distinct.
            if (pro) {
                composer.b0(-177182160);
                ProBadge(gg6.F(box.a(modifier, bp1.D), 4.0F), composer, 0);
            } else {
                composer.b0(-1197625846);
            }
            composer.p(false);
            composer.p(true);
            a10 centerVertically = bp1.L;
            xm spacing = new xm(6.0F, true, new sz0((byte) 7));
            ad3 rowPadding = gg6.J(modifier, 2.0F, 4.0F, 0.0F, 0.0F, 12);
            ok4 rowPolicy = nk4.a(spacing, centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.U);
            gv3 rowLocals = composer.l();
            ad3 rowMaterialized = st8.J(composer, rowPadding);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            s39.I(setMeasurePolicy, composer, rowPolicy);
            s39.I(setLocals, composer, rowLocals);
            ar0.t(rowHash, composer, setCompositeKeyHash, composer);
            s39.I(setModifier, composer, rowMaterialized);
            oe1 theme = t53.a;
            yj5 nameStyle = ((q53) composer.j(theme)).b.n;
            yi5.b(name, new ns2(1.0F, false), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, nameStyle,
                    composer, 0, 24960, 110588);
            // `badgeRes` is resolved a second time here for the visible note; the earlier `badge`
            // string feeds only the description.
            if (badgeRes != null) {
                composer.b0(-1993886820);
                String badgeText = g4a.C(badgeRes, composer);
                yj5 badgeStyle = ((q53) composer.j(theme)).b.o;
                oh0 colours = ((q53) composer.j(theme)).a;
                yi5.b(badgeText, null, colours.d, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, badgeStyle,
                        composer, 0, 0, 131066);
            } else {
                composer.b0(-1993779188);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new hq5(template, titleSpec, media, aspectRatio, mediaVersion, current, pro, sameAsIntro,
                    lastUsed, onClick, changed);
        }
    }

    /**
     * Renders a horizontal list of five category chips: a null entry standing for suggestions,
     * then `SIMPLE`, `CREATOR`, `ELEGANT` and `EVENTS`. Chip content `fe` gets the chips, the
     * current selection, `onSelect` and `isPro`.
     */
    public static final void CategoryChips(TemplateCategory selected, boolean isPro, y42 onSelect, r62 composer,
            int changed) {
        composer.c0(-1296796307);
        // The selection is compared by ordinal with −1 standing for null, so choosing the
        // suggested chip still counts as a distinct value.
        int dirty = changed | (composer.d(selected == null ? -1 : selected.ordinal()) ? 4 : 2)
                | (composer.g(isPro) ? 32 : 16) | (composer.h(onSelect) ? 256 : 128);
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            rs3[] chips = new rs3[5];
            Integer suggested = R.string.title_chip_suggested;
            // The suggestions chip carries a null category, matching `TitleSheet`, where a null
            // category means the suggested list is built.
            chips[0] = new rs3(null, suggested);
            Integer simple = R.string.title_chip_simple;
            chips[1] = new rs3(TemplateCategory.SIMPLE, simple);
            Integer creator = R.string.title_section_creator;
            chips[2] = new rs3(TemplateCategory.CREATOR, creator);
            Integer elegant = R.string.title_chip_elegant;
            chips[3] = new rs3(TemplateCategory.ELEGANT, elegant);
            Integer events = R.string.title_chip_events;
            chips[4] = new rs3(TemplateCategory.EVENTS, events);
            List chipList = u53.J(chips);
            Object cached = composer.P();
            l10 empty = ll0.a;
            // The starting list position is worked out only when nothing is stored yet, so later
            // selection changes do not scroll the list here; e.g. selecting `ELEGANT` first gives
            // index 3 and `rv2(3, 0)`.
            if (cached == empty) {
                Iterator iterator = chipList.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        // If no chip matches, the index becomes −1 and is then turned into 0
                        // below, so the list opens at its start rather than at a negative index.
                        index = -1;
                        break;
                    }
                    if (((rs3) iterator.next()).A == selected) {
                        break;
                    }
                    index++;
                }
                int firstVisible = index < 0 ? 0 : index;
                rv2 state = new rv2(firstVisible, 0);
                composer.k0(state);
                cached = state;
            }
            rv2 listState = (rv2) cached;
            Object nestedScroll = composer.P();
            if (nestedScroll == empty) {
                nestedScroll = new qk0((byte) 9);
                composer.k0(nestedScroll);
            }
            n52 scrollConnection = (n52) nestedScroll;
            ad3 modifier = uh8.A(u4a.D(xc3.a, scrollConnection));
            ms3 padding = gg6.j(2, 16.0F);
            xm spacing = new xm(8.0F, true, new sz0((byte) 7));
            // The chip content is rebuilt when the chip list, `isPro` (32), the selection (4) or
            // `onSelect` (256) changed.
            boolean contentInvalid = composer.f(chipList) | (dirty & 0x70) == 32 | (dirty & 0xe) == 4
                    | (dirty & 0x380) == 256;
            Object content = composer.P();
            if (contentInvalid || content == empty) {
                fe items = new fe((byte) 8, chipList, selected, onSelect, isPro);
                composer.k0(items);
                content = items;
            }
            u4a.h(modifier, listState, padding, spacing, null, null, false, null, null, (y42) content, composer, 25008,
                    1000);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new rw4(selected, isPro, onSelect, changed, (byte) 7);
        }
    }

    /**
     * Shows the selected title clip's current picture with a crop overlay. It returns early when
     * no clip or title is selected, shows a loading indicator on the backdrop while the bitmap is
     * null, and otherwise hands bitmap, crop rect, free flag and view model to `aq5`.
     */
    public static final void CropPreview(EditState editState, EditorViewModel editorViewModel, r62 composer,
            int changed) {
        kc2 rectangle = zga.D;
        composer.c0(-1416419183);
        int dirty = (composer.h(editState) ? 4 : 2) | changed | (composer.h(editorViewModel) ? 32 : 16);
        yc4 scope;
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            EditClip clip = editState.selectedClip();
            TitleSpec titleSpec;
            // Both a missing selected clip and a clip without a title lead to the same early exit,
            // tagged 17.
            if (clip == null || (titleSpec = clip.title) == null) {
                scope = composer.t();
                if (scope != null) {
                    scope.d = new mf1(editState, editorViewModel, changed, (byte) 17);
                }
                return;
            }
            int pictureIndex = editState.pictureIndex;
            // Passing `8 | (dirty & 0xe)` leaves bits 0x380 at zero, so inside
            // `rememberTitleBitmap` (0 ^ 0x180) = 384 > 256 holds and `composer.d(pictureIndex)`
            // decides whether the index changed.
            Bitmap bitmap = rememberTitleBitmap(editState, titleSpec, pictureIndex, composer, 8 | dirty & 0xe);
            xc3 modifier = xc3.a;
            if (bitmap == null) {
                composer.b0(1510046109);
                ad3 background = lj6.d(u05.c(modifier, 1.0F), CropChooserKt.BACKDROP, rectangle);
                i63 measurePolicy = q30.c(bp1.B, false);
                int keyHash = Long.hashCode(composer.U);
                gv3 locals = composer.l();
                ad3 materialized = st8.J(composer, background);
                composer.e0();
                if (composer.T) {
                    composer.k(xr2.s0);
                } else {
                    composer.n0();
                }
                s39.I(hb9.F, composer, measurePolicy);
                s39.I(hb9.E, composer, locals);
                Integer boxedHash = keyHash;
                s39.I(hb9.G, composer, boxedHash);
                s39.B(composer);
                s39.I(hb9.D, composer, materialized);
                // The loading path closes its box and group and records the scope with tag 18
                // before returning, so it never reaches the crop UI below.
                CommonUiKt.LoadingIndicator(6, composer);
                composer.p(true);
                composer.p(false);
                scope = composer.t();
                if (scope != null) {
                    scope.d = new mf1(editState, editorViewModel, changed, (byte) 18);
                }
                return;
            }
            composer.b0(1510249841);
            composer.p(false);
            // Width over height as a float, e.g. a 4000 × 3000 bitmap gives about 1.333; this
            // ratio drives both the aspect match and the default rect.
            float imageRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            // `FREE` from `cropAspect` means the stored rect matches neither the full image nor
            // any preset ratio, so the overlay is told to allow free-form dragging.
            boolean free = cropAspect(titleSpec, pictureIndex, imageRatio) == CropAspect.FREE;
            // The rect is recomputed from the spec on every pass, so a crop saved through the view
            // model shows up once the spec changes.
            CropRect2 rect = cropRect(titleSpec, pictureIndex, imageRatio);
            vh3 rectState = androidx.compose.runtime.e.i(rect, composer);
            eo6.c(lj6.d(u05.c(modifier, 1.0F), CropChooserKt.BACKDROP, rectangle), bp1.F,
                    is7.M(-525953413, new aq5(bitmap, rect, free, rectState, editorViewModel), composer), composer,
                    3120, 4);
        } else {
            composer.V();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        scope.d = new mf1(editState, editorViewModel, changed, (byte) 19);
    }

    /**
     * Renders a text field bound to `titleSpec.value(field)`. Edits go through a `cg` object
     * holding the view model, field key, `transform` and spec; focus changes go through an `rf1`
     * holding the view model. Bit 0x20 of `defaults` means the caller left out `onChange`.
     */
    public static final void FieldEditor(TitleSpec titleSpec, String field, String label,
            EditorViewModel editorViewModel, ad3 modifier, y42 onChange, r62 composer, int changed, int defaults) {
        composer.c0(-2145847354);
        int dirty;
        // Groups: spec 4/2, field 32/16, label 256/128, view model 2048/1024, modifier 16384/8192
        // and `onChange` 131072/65536; bits 8 and 0x1000 choose `composer.h` over `composer.f`.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(titleSpec) : composer.h(titleSpec)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(field) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(label) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.f(editorViewModel) : composer.h(editorViewModel)) ? 2048
                    : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(modifier) ? 16384 : 8192;
        }
        // When `onChange` is defaulted its group is forced to 0x30000, so it is not compared and
        // the cached default below is used instead.
        int onChangeDefault = defaults & 0x20;
        y42 transform = onChange;
        if (onChangeDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onChange) ? 131072 : 65536;
        }
        // 0x12493 is 74899 = 1 + 2 + 16 + 128 + 1024 + 8192 + 65536, and 74898 drops bit 0, so the
        // six parameter groups and bit 0 decide the second argument.
        if (composer.S(dirty & 1, (0x12493 & dirty) != 74898)) {
            l10 empty = ll0.a;
            // The default transform `si5` is created once and then reused, so every defaulted call
            // shares the same object while this slot remains.
            if (onChangeDefault != 0) {
                Object cached = composer.P();
                if (cached == empty) {
                    cached = new si5((byte) 17);
                    composer.k0(cached);
                }
                transform = (y42) cached;
            }
            String text = titleSpec.value(field);
            lo2 keyboardOptions = new lo2(7, 119);
            int viewModelBits = dirty & 0x1c00;
            // True when the view-model group is 2048, or when bit 0x1000 is set and `composer.h`
            // reports a change.
            boolean viewModelChanged = viewModelBits == 2048 || (dirty & 0x1000) != 0 && composer.h(editorViewModel);
            Object onFocus = composer.P();
            if (viewModelChanged || onFocus == empty) {
                onFocus = new rf1(editorViewModel, (byte) 27);
                composer.k0(onFocus);
            }
            ad3 fieldModifier = rw5.I(modifier, (y42) onFocus);
            // The change handler depends on the view model, field (32), transform (131072) and
            // spec (4 or `composer.h`), since the handler closes over all four.
            boolean changeInvalid = (viewModelBits == 2048 || (dirty & 0x1000) != 0 && composer.h(editorViewModel))
                    | (dirty & 0x70) == 32 | (0x70000 & dirty) == 131072
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.h(titleSpec));
            Object onValueChange = composer.P();
            if (changeInvalid || onValueChange == empty) {
                onValueChange = new cg(editorViewModel, field, transform, titleSpec, (byte) 13);
                composer.k0(onValueChange);
            }
            vk6.e(text, (y42) onValueChange, fieldModifier, false, null,
                    is7.M(194248812, new bc0(label, (byte) 12), composer), null, null, null, null, null,
                    keyboardOptions, null, true, 0, 0, null, null, composer, 1572864, 12779520, 8224696);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            // Stores `transform`, which for a defaulted call is the cached `si5` rather than the
            // null `onChange` that was passed in.
            scope.d = new jq5(titleSpec, field, label, editorViewModel, modifier, transform, changed, defaults);
        }
    }

    /**
     * Renders one row holding the selected clip's label, weighted to fill the space, then a line
     * combining its start time and its duration in text colour `a.s`. When no clip is selected the
     * row is emitted empty.
     */
    public static final void TimeLabel(EditState editState, r62 composer, int changed) {
        composer.c0(28009099);
        int dirty = changed | (composer.h(editState) ? 4 : 2);
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            oe1 theme = t53.a;
            yj5 style = yj5.a(((q53) composer.j(theme)).b.l, 0L, 0L, null, null, 0L, null, 0, 0L, null, 16777151);
            long textColour = ((q53) composer.j(theme)).a.s;
            ad3 rowModifier = u05.f(gg6.H(u05.a, 16.0F, 0.0F, 2), 48.0F, 0.0F, 2);
            a10 centerVertically = bp1.L;
            ok4 rowPolicy = nk4.a(rw5.a, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            ad3 materialized = st8.J(composer, rowModifier);
            composer.e0();
            if (composer.T) {
                composer.k(xr2.s0);
            } else {
                composer.n0();
            }
            s39.I(hb9.F, composer, rowPolicy);
            s39.I(hb9.E, composer, locals);
            Integer boxedHash = keyHash;
            s39.I(hb9.G, composer, boxedHash);
            s39.B(composer);
            s39.I(hb9.D, composer, materialized);
            composer.b0(-1669269040);
            EditClip clip = editState.selectedClip();
            if (clip == null) {
                composer.p(false);
            } else {
                String clipName = clipLabel(clip, composer);
                Object[] timeArgs = new Object[2];
                yi5.b(clipName, new ns2(1.0F, true), textColour, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        style, composer, 0, 0, 131064);
                // The start comes from `clipStarts()` at the clip's position in `editState.clips`;
                // `indexOf` returns −1 for a clip not in that list, which throws
                // `ArrayIndexOutOfBoundsException`, so the selected clip must be one of `clips`.
                timeArgs[0] = TimeFormat.clockText((int) editState.clipStarts()[editState.clips.indexOf(clip)]);
                timeArgs[1] = CommonUiKt.durationText(clip.durationMs(), composer);
                yi5.b(g4a.D(R.string.title_line_time, timeArgs, composer), null, textColour, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new lq2(editState, changed, (byte) 5);
        }
    }

    /**
     * Edits which picture a picture template uses. It shows a picture-slot selector when there is
     * more than one slot, a strip of stills from the media clips for non-social templates, and
     * buttons to pick a picture and to clear it.
     */
    public static final void PictureFrames(EditState editState, TitleSpec titleSpec, EditorViewModel editorViewModel,
            TitleActions actions, r62 composer, int changed) {
        pk0 setModifier = hb9.D;
        pk0 setCompositeKeyHash = hb9.G;
        pk0 setLocals = hb9.E;
        pk0 setMeasurePolicy = hb9.F;
        composer.c0(1961275171);
        int dirty;
        // Groups: state 4/2, spec 32/16, view model 256/128 and actions 2048/1024; bits 8, 0x40,
        // 0x200 and 0x1000 choose `composer.h` over `composer.f`.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(editState) : composer.h(editState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(titleSpec) : composer.h(titleSpec)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.f(editorViewModel) : composer.h(editorViewModel)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.f(actions) : composer.h(actions)) ? 2048 : 1024;
        }
        yc4 scope;
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            int pictureCount = titleSpec.template().pictureCount;
            Integer count = pictureCount;
            // A template with zero or negative `pictureCount` has no slots, so the count becomes
            // null and the function exits with tag 0 before emitting anything.
            if (pictureCount <= 0) {
                count = null;
            }
            if (count == null) {
                scope = composer.t();
                if (scope != null) {
                    scope.d = new iq5(editState, titleSpec, editorViewModel, actions, changed, (byte) 0);
                }
                return;
            }
            int frameCount = count;
            // `is7.n` receives the stored `pictureIndex` and the bounds 0 and `frameCount - 1`;
            // its result picks the slot shown in the selector and the entry read from `pictures`.
            int selected = is7.n(editState.pictureIndex, 0, frameCount - 1);
            ArrayList clips = editState.timelineClips();
            ArrayList mediaClips = new ArrayList<>();
            int size = clips.size();
            int index = 0;
            // Only media clips are kept, in timeline order; their durations are summed next, e.g.
            // media clips of 2000 ms and 4000 ms give `totalDuration` 6000.
            while (index < size) {
                Object item = clips.get(index);
                index++;
                if (((EditClip) item).isMedia()) {
                    mediaClips.add(item);
                }
            }
            int mediaCount = mediaClips.size();
            long totalDuration = 0L;
            int mediaIndex = 0;
            while (mediaIndex < mediaCount) {
                Object item = mediaClips.get(mediaIndex);
                mediaIndex++;
                totalDuration = ((EditClip) item).durationMs() + totalDuration;
            }
            yh0 columnPolicy = wh0.a(new xm(6.0F, true, new sz0((byte) 7)), bp1.N, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            xc3 modifier = xc3.a;
            ad3 materialized = st8.J(composer, modifier);
            composer.e0();
            boolean inserting = composer.T;
            oh1 nodeFactory = xr2.s0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            s39.I(setMeasurePolicy, composer, columnPolicy);
            s39.I(setLocals, composer, locals);
            ar0.t(keyHash, composer, setCompositeKeyHash, composer);
            s39.I(setModifier, composer, materialized);
            l10 empty = ll0.a;
            if (frameCount > 1) {
                composer.b0(990176029);
                composer.b0(990177073);
                // One label per number from 1 to `frameCount`, each formatted with
                // `title_picture_frame`, e.g. three slots give labels for 1, 2 and 3.
                jj2 range = new lj2(1, frameCount, 1);
                ArrayList labels = new ArrayList<>(uf0.p0(range, 10));
                Iterator iterator = range.iterator();
                while (((kj2) iterator).C) {
                    labels.add(g4a.D(R.string.title_picture_frame,
                            new Object[]{Integer.valueOf(((kj2) iterator).nextInt())}, composer));
                }
                composer.p(false);
                boolean viewModelChanged = (dirty & 0x380) == 256
                        || (dirty & 0x200) != 0 && composer.h(editorViewModel);
                Object onSelect = composer.P();
                // The selector's `rf1` is rebuilt only when the view model changes, since it
                // captures nothing else.
                if (viewModelChanged || onSelect == empty) {
                    onSelect = new rf1(editorViewModel, (byte) 28);
                    composer.k0(onSelect);
                }
                eo6.j(labels, selected, (y42) onSelect, composer, 0);
            } else {
                composer.b0(630812681);
            }
            composer.p(false);
            // The entry at `selected` may be null when that slot has no picture yet; this matters
            // for the clear button below.
            TitlePicture picture = (TitlePicture) titleSpec.pictures.get(selected);
            // Social templates skip the stills strip entirely and go straight to the buttons.
            if (!titleSpec.template().isSocial) {
                composer.b0(630975214);
                String stillLabel = g4a.C(R.string.title_still, composer);
                oe1 theme = t53.a;
                yj5 style = ((q53) composer.j(theme)).b.n;
                yi5.b(stillLabel, null, ((q53) composer.j(theme)).a.s, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, style, composer, 0, 0, 131066);
                xm spacing = new xm(6.0F, true, new sz0((byte) 7));
                // The stills content `ck1` captures the total duration, the media clips, the
                // current picture and the view model, and is rebuilt when any of them changes.
                boolean stillsInvalid = composer.e(totalDuration) | composer.h(mediaClips) | composer.h(picture)
                        | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.h(editorViewModel));
                Object stills = composer.P();
                if (stillsInvalid || stills == empty) {
                    ck1 content = new ck1(totalDuration, mediaClips, picture, editorViewModel, (byte) 4);
                    composer.k0(content);
                    stills = content;
                }
                u4a.h(null, null, null, spacing, null, null, false, null, null, (y42) stills, composer, 24576, 1007);
                composer.p(false);
            } else {
                composer.b0(631493193);
                composer.p(false);
            }
            ok4 rowPolicy = nk4.a(new xm(8.0F, true, new sz0((byte) 7)), bp1.K, composer, 6);
            int rowHash = Long.hashCode(composer.U);
            gv3 rowLocals = composer.l();
            ad3 rowMaterialized = st8.J(composer, modifier);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            s39.I(setMeasurePolicy, composer, rowPolicy);
            s39.I(setLocals, composer, rowLocals);
            ar0.t(rowHash, composer, setCompositeKeyHash, composer);
            s39.I(setModifier, composer, rowMaterialized);
            boolean actionsChanged = (dirty & 0x1c00) == 2048 || (dirty & 0x1000) != 0 && composer.h(actions);
            Object pick = composer.P();
            if (actionsChanged || pick == empty) {
                // The pick button is bound to `TitleActions.onPickTitlePicture` through a `ji1`
                // naming the method, rebuilt only when `actions` changes.
                pick = new ji1(0, actions, TitleActions.class, "onPickTitlePicture", "onPickTitlePicture()V", 0,
                        (byte) 25);
                composer.k0(pick);
            }
            uh8.b((w42) (x52) pick, null, false, null, null, null, null, m47.E, composer, 805306368, 510);
            // The clear button is hidden only when the slot is empty and the template needs a
            // picture; an empty slot on a template that does not need one still shows it.
            if (picture == null && titleSpec.template().needsPicture) {
                composer.b0(-998215547);
                composer.p(false);
            } else {
                composer.b0(-998508652);
                boolean viewModelChanged = (dirty & 0x380) == 256
                        || (dirty & 0x200) != 0 && composer.h(editorViewModel);
                Object clear = composer.P();
                if (viewModelChanged || clear == empty) {
                    clear = new mq2(editorViewModel, (byte) 8);
                    composer.k0(clear);
                }
                uh8.b((w42) clear, null, false, null, null, null, null, m47.F, composer, 805306368, 510);
                composer.p(false);
            }
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        // Tag 1 marks the normal exit; tag 0 was used for the no-slots exit above.
        scope.d = new iq5(editState, titleSpec, editorViewModel, actions, changed, (byte) 1);
    }

    /**
     * Draws labelled safe zones over the output frame. Portrait frames get three zones (top,
     * bottom, side); landscape frames get one end zone and only for outro titles. Nothing is drawn
     * when there is no output size or no titled clip with a kind.
     */
    public static final void ZoneOverlay(EditState editState, r62 composer, int changed) {
        composer.c0(86843481);
        int dirty = (composer.h(editState) ? 4 : 2) | changed;
        yc4 scope;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            rs3 outputSize = editState.outputSize();
            if (outputSize == null) {
                scope = composer.t();
                if (scope != null) {
                    scope.d = new lq2(editState, changed, (byte) 1);
                }
                return;
            }
            int width = ((Number) outputSize.A).intValue();
            int height = ((Number) outputSize.B).intValue();
            EditClip clip = editState.selectedClip();
            TitleSpec titleSpec;
            IndicatorType kind;
            // A missing clip, title or kind all lead to the same early exit with tag 2.
            if (clip == null || (titleSpec = clip.title) == null || (kind = titleSpec.kind) == null) {
                scope = composer.t();
                if (scope != null) {
                    scope.d = new lq2(editState, changed, (byte) 2);
                }
                return;
            }
            List zones;
            // Orientation decides the zone set; e.g. 1080 × 1920 is portrait and gets all three
            // zones, while a square frame counts as landscape because the test is strictly `height
            // > width`.
            if (height > width) {
                zones = u53.J(new SafeZone[]{new SafeZone(0.0F, 0.0F, 0.09F, R.string.title_zone_top),
                        new SafeZone(0.0F, 0.79F, 1.0F, R.string.title_zone_bottom),
                        new SafeZone(0.84000003F, 0.38F, 0.84F, R.string.title_zone_side)});
            } else {
                // In landscape only outros get a zone, so a landscape intro returns early with tag
                // 3 and draws nothing.
                if (kind != IndicatorType.OUTRO) {
                    scope = composer.t();
                    if (scope != null) {
                        scope.d = new lq2(editState, changed, (byte) 3);
                    }
                    return;
                }
                zones = u53.I(new SafeZone(0.5F, 0.0F, 1.0F, R.string.title_zone_end));
            }
            // The zone list is drawn by `t43` together with the frame's width and height.
            eo6.c(u05.c(xc3.a, 1.0F), bp1.F, is7.M(1649204143, new t43((byte) 1, width, height, zones), composer),
                    composer, 3126, 4);
        } else {
            composer.V();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        scope.d = new lq2(editState, changed, (byte) 4);
    }

    /**
     * Builds the template picker sheet for the kind in `editState.titleSheetKind`. It gathers
     * sample words, a subtitle from the project name or the media date, the user's last-used
     * template, a preview bitmap and a media version counter. It then works out which templates to
     * show, either one category or a suggestion list of up to six, and wires selection, pending
     * selection and close actions into the `yp5` sheet content.
     */
    public static final void TitleSheet(EditState editState, EditorViewModel editorViewModel, TitleActions actions,
            boolean isPro, r62 composer, int changed) {
        List clips = editState.clips;
        composer.c0(1941092803);
        // Groups: state 4/2, view model 32/16, actions 256/128 and `isPro` 2048/1024; 0x493 and
        // 1170 work as in `StillFrameChip`.
        int dirty = changed | (composer.h(editState) ? 4 : 2) | (composer.h(editorViewModel) ? 32 : 16)
                | (composer.f(actions) ? 256 : 128);
        dirty = (composer.g(isPro) ? 2048 : 1024) | dirty;
        yc4 scope;
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            IndicatorType kind = editState.titleSheetKind;
            // With no sheet kind the sheet is not open, so nothing is emitted and the scope is
            // recorded with tag 4.
            if (kind == null) {
                scope = composer.t();
                if (scope != null) {
                    scope.d = new ig1(editState, editorViewModel, actions, isPro, changed, (byte) 4);
                }
                return;
            }
            zm0 localContext = eb.b;
            Context applicationContext = ((Context) composer.j(localContext)).getApplicationContext();
            // `current` is the spec of the existing title clip of this kind; it is null when that
            // title has not been added yet, which also changes the sheet heading below.
            EditClip titleClip = TitleClips.find(clips, kind);
            TitleSpec current = titleClip != null ? titleClip.title : null;
            ProjectInfo project = editorViewModel.project;
            String projectName;
            if (project != null) {
                projectName = project.name;
            } else {
                projectName = null;
            }
            Context context = (Context) composer.j(localContext);
            EditClip datedClip = null;
            // The first clip that is both media and video supplies the date; if none exists or its
            // path is null, `editState.sourcePath` is used instead.
            for (Object item : clips) {
                EditClip candidate = (EditClip) item;
                if (candidate.isMedia() && candidate.isVideo()) {
                    datedClip = candidate;
                    break;
                }
            }
            String datePath;
            if (datedClip == null || (datePath = datedClip.path) == null) {
                datePath = editState.sourcePath;
            }
            // `now` is the starting value handed to `me6.y` with the `uc` producer keyed on
            // `datePath`, so `dateMs` is the current time until the producer's value replaces it.
            Long now = System.currentTimeMillis();
            boolean dateInvalid = composer.h(context) | composer.f(datePath) | composer.h(datedClip);
            Object dateProducer = composer.P();
            l10 empty = ll0.a;
            if (dateInvalid || dateProducer == empty) {
                dateProducer = new uc(context, datePath, datedClip, null, (byte) 11);
                composer.k0(dateProducer);
            }
            long dateMs = ((Number) me6.y(now, datePath, (m52) dateProducer, composer, 0).getValue()).longValue();
            // Formats the date with the locale's best pattern for full month name and four-digit
            // year, so the order of month and year follows the device locale.
            String monthYear = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMyyyy"),
                    Locale.getDefault()).format(Long.valueOf(dateMs));
            // The project name is the default subtitle, the media's month otherwise.
            if (projectName != null) {
                // A project name for which `n95.l0` is true is dropped and the month text used in
                // its place, so that case is treated like a missing project.
                if (n95.l0(projectName)) {
                    projectName = null;
                }
                if (projectName == null) {
                    projectName = monthYear;
                }
            } else {
                projectName = monthYear;
            }
            String thanks = g4a.C(R.string.title_words_thanks, composer);
            String theEnd = g4a.C(R.string.title_words_the_end, composer);
            String seeYou = g4a.C(R.string.title_words_see_you, composer);
            String untilNext = g4a.C(R.string.title_words_until_next, composer);
            String thankYou = g4a.C(R.string.title_words_thank_you, composer);
            String fin = g4a.C(R.string.title_words_fin, composer);
            String subscribe = g4a.C(R.string.title_words_subscribe, composer);
            String watchNext = g4a.C(R.string.title_words_watch_next, composer);
            String previous = g4a.C(R.string.title_words_previous, composer);
            boolean contextChanged = composer.h(context);
            Object handleProducer = composer.P();
            if (contextChanged || handleProducer == empty) {
                handleProducer = new l54(context, null, (byte) 4);
                composer.k0(handleProducer);
            }
            // The handle comes from the `l54` producer keyed on the context; while it is null the
            // generic `title_words_handle` string stands in.
            String handle = (String) me6.w((m52) handleProducer, composer).getValue();
            if (handle == null) {
                handle = ar0.l(composer, -1019797399, R.string.title_words_handle, composer, false);
            } else {
                composer.b0(-1019797833);
                composer.p(false);
            }
            // Each map is keyed by template key, so `jg0` can look up words per template;
            // "comments" and "part_two" appear in both the title and line maps with different
            // words.
            rs3[] titlePairs = new rs3[5];
            String question = g4a.C(R.string.title_words_question, composer);
            titlePairs[0] = new rs3("question", question);
            String comments = g4a.C(R.string.title_words_comments, composer);
            titlePairs[1] = new rs3("comments", comments);
            String partTwo = g4a.C(R.string.title_words_part_two, composer);
            titlePairs[2] = new rs3("part_two", partTwo);
            String findMe = g4a.C(R.string.title_words_find_me, composer);
            titlePairs[3] = new rs3("socials", findMe);
            String saveThis = g4a.C(R.string.title_words_save_this, composer);
            titlePairs[4] = new rs3("like_save", saveThis);
            Map titleWords = o43.T(titlePairs);
            rs3[] linePairs = new rs3[3];
            String channelLine = g4a.C(R.string.title_words_channel_line, composer);
            linePairs[0] = new rs3("channel", channelLine);
            String reply = g4a.C(R.string.title_words_reply, composer);
            linePairs[1] = new rs3("comments", reply);
            String tomorrow = g4a.C(R.string.title_words_tomorrow, composer);
            linePairs[2] = new rs3("part_two", tomorrow);
            Map lineWords = o43.T(linePairs);
            rs3[] numberPairs = new rs3[2];
            String episode = g4a.C(R.string.title_words_episode, composer);
            numberPairs[0] = new rs3("episode", episode);
            String day = g4a.C(R.string.title_words_day, composer);
            numberPairs[1] = new rs3("day", day);
            Map numberWords = o43.T(numberPairs);
            String follow = g4a.C(R.string.title_words_follow, composer);
            boolean wordsInvalid = composer.f(handle) | composer.f(titleWords) | composer.f(lineWords)
                    | composer.f(numberWords) | composer.f(follow);
            Object wordsCached = composer.P();
            if (wordsInvalid || wordsCached == empty) {
                // `jg0` bundles the handle, the three word maps and the follow text into
                // `sampleWords`, which `zp5` below receives.
                wordsCached = new jg0(handle, titleWords, lineWords, numberWords, follow, (byte) 9);
                composer.k0(wordsCached);
            }
            m52 sampleWords = (m52) wordsCached;
            boolean sampleInvalid = composer.f(projectName) | composer.f(monthYear) | composer.f(sampleWords)
                    | composer.f(theEnd) | composer.f(untilNext) | composer.f(thankYou) | composer.f(fin)
                    | composer.f(thanks) | composer.f(seeYou) | composer.f(subscribe) | composer.f(watchNext)
                    | composer.f(previous);
            Object sampleCached = composer.P();
            if (sampleInvalid || sampleCached == empty) {
                // `zp5` gets the subtitle, month text, `sampleWords` and the closing phrases; it
                // becomes `applySampleText`, which the apply step receives.
                sampleCached = new zp5(projectName, monthYear, sampleWords, theEnd, untilNext, thankYou, fin, thanks,
                        seeYou, subscribe, watchNext, previous);
                composer.k0(sampleCached);
            }
            y42 applySampleText = (y42) sampleCached;
            IndicatorType intro = IndicatorType.INTRO;
            EditClip introClip = TitleClips.find(clips, intro);
            TitleSpec introTitle;
            String introTemplateId;
            // Only the intro's template id is read, since it feeds the outro-side compatibility
            // checks below.
            if (introClip != null && (introTitle = introClip.title) != null) {
                introTemplateId = introTitle.templateId;
            } else {
                introTemplateId = null;
            }
            IndicatorType outro = IndicatorType.OUTRO;
            // Outros pass `TitleTemplates.OUTROS` through `tf0.P0` with an `nk1` built from the
            // intro's template id; intros use `INTROS` unchanged. The chosen list feeds both the
            // category view and the pending-selection effect.
            Iterable templates = kind == outro ? tf0.P0(TitleTemplates.OUTROS, new nk1(introTemplateId, (byte) 4))
                    : TitleTemplates.INTROS;
            boolean filterInvalid = composer.d(kind.ordinal()) | composer.f(introTemplateId);
            Object filterCached = composer.P();
            if (filterInvalid || filterCached == empty) {
                // `on5` holds the kind and intro id and goes to the sheet as `isCompatible`,
                // rebuilt when either changes.
                filterCached = new on5(kind, introTemplateId, (byte) 1);
                composer.k0(filterCached);
            }
            y42 isCompatible = (y42) filterCached;
            // A null category means the suggestions chip is active and the suggested list is built
            // below.
            TemplateCategory category = (TemplateCategory) editState.templateCategories.get(kind);
            Boolean notLoaded = Boolean.FALSE;
            // The pair starts as (false, null): not loaded and no last-used key, so suggestions
            // stay empty until the `uc` producer has answered.
            rs3 initialRecent = new rs3(notLoaded, null);
            boolean recentInvalid = composer.h(applicationContext) | composer.d(kind.ordinal());
            Object recentProducer = composer.P();
            if (recentInvalid || recentProducer == empty) {
                recentProducer = new uc(applicationContext, kind, null);
                composer.k0(recentProducer);
            }
            rs3 recent = (rs3) me6.y(initialRecent, kind, (m52) recentProducer, composer, 6).getValue();
            boolean recentLoaded = (Boolean) recent.A;
            String lastUsedKey = (String) recent.B;
            rs3 frameSize = editState.outputSize();
            boolean portrait;
            if (frameSize != null) {
                int width = ((Number) frameSize.A).intValue();
                // Portrait only when height exceeds width; with no output size the layout is
                // treated as landscape, which changes the group order below.
                portrait = ((Number) frameSize.B).intValue() > width;
            } else {
                portrait = false;
            }
            TemplateCategory creatorCategory = TemplateCategory.CREATOR;
            List shown;
            // A chosen category shows every template of that category from `templates`, in that
            // list's order, with no cap and no compatibility ordering.
            if (category != null) {
                ArrayList filtered = new ArrayList<>();
                shown = filtered;
                for (Object template : templates) {
                    if (((TitleTemplate) template).category() == category) {
                        filtered.add(template);
                    }
                }
            } else {
                tm1 none = tm1.A;
                if (recentLoaded) {
                    List all = TitleTemplates.forKind(kind);
                    Collection matching;
                    // For an outro with a known intro, templates whose `introKeys` contain the
                    // intro id come first; otherwise that part is empty.
                    if (kind == outro && introTemplateId != null) {
                        ArrayList compatible = new ArrayList<>();
                        matching = compatible;
                        for (Object template : all) {
                            if (((TitleTemplate) template).introKeys.contains(introTemplateId)) {
                                compatible.add(template);
                            }
                        }
                    } else {
                        matching = none;
                    }
                    ArrayList simple = new ArrayList<>();
                    Iterator simpleIterator = all.iterator();
                    while (simpleIterator.hasNext()) {
                        Object template = simpleIterator.next();
                        if (((TitleTemplate) template).category() == TemplateCategory.SIMPLE) {
                            simple.add(template);
                        }
                    }
                    ArrayList creator = new ArrayList<>();
                    Iterator creatorIterator = all.iterator();
                    while (creatorIterator.hasNext()) {
                        Object template = creatorIterator.next();
                        if (((TitleTemplate) template).category() == creatorCategory) {
                            creator.add(template);
                        }
                    }
                    ArrayList featured = new ArrayList<>();
                    for (Object template : all) {
                        if (((TitleTemplate) template).featured) {
                            featured.add(template);
                        }
                    }
                    // Portrait frames put creator templates first, landscape frames simple ones
                    // first; featured templates always come third. A featured simple template
                    // appears in both its groups.
                    Iterable groups = portrait ? u53.J(new List[]{creator, simple, featured})
                            : u53.J(new List[]{simple, creator, featured});
                    // Interleaves the groups so that suggestions alternate between them.
                    jj2 range = is7.S(0, all.size());
                    ArrayList interleaved = new ArrayList<>();
                    Iterator rangeIterator = range.iterator();
                    // For each position, the row collects, in group order, the non-null template
                    // `tf0.D0` gives for that position in each group, and `yf0.r0` receives the
                    // row and `interleaved`. E.g. with groups of lengths 2, 1 and 3 the rows hold
                    // 3, 2 and 1 templates.
                    while (((kj2) rangeIterator).C) {
                        int position = ((kj2) rangeIterator).nextInt();
                        ArrayList row = new ArrayList<>();
                        for (List group : (Iterable<List>) groups) {
                            TitleTemplate template = (TitleTemplate) tf0.D0(position, group);
                            if (template != null) {
                                row.add(template);
                            }
                        }
                        yf0.r0(row, interleaved);
                    }
                    TitleTemplate lastUsed;
                    // The last-used key is resolved for this kind only; an unknown key or no key
                    // leaves `lastUsed` null and `u53.K` receives that null.
                    if (lastUsedKey != null) {
                        lastUsed = TitleTemplates.find(kind, lastUsedKey);
                    } else {
                        lastUsed = null;
                    }
                    // The parts go in fixed order: compatible templates, then the last-used one,
                    // then the interleaved groups. The result passes through `tf0.x0`, then
                    // `tf0.Q0` with 6.
                    shown = tf0.Q0(tf0.x0(tf0.K0(tf0.K0(matching, u53.K(lastUsed)), interleaved)), 6);
                } else {
                    // Before the recent lookup has loaded, the suggestion list is empty even if
                    // templates exist.
                    shown = none;
                }
            }
            Object[] saveKeys = new Object[0];
            Object initialUses = composer.P();
            if (initialUses == empty) {
                initialUses = new ej5((byte) 3);
                composer.k0(initialUses);
            }
            // `creatorUses` is restored by `g4a.z` with no keys and starts from `ej5`; the upsell
            // shows only when the count is exactly 1, so counts 0 and 2 both hide it.
            t35 creatorUses = (t35) g4a.z(saveKeys, (w42) initialUses, composer, 48);
            boolean showCreatorUpsell;
            if (category == creatorCategory && !isPro && creatorUses.h() == 1) {
                showCreatorUpsell = true;
            } else {
                showCreatorUpsell = false;
            }
            // `sources` and `infos` come as a pair from `sourcesAndMedia` and are passed together
            // to the preview producer.
            rs3 media = sourcesAndMedia(editState);
            List sources = (List) media.A;
            List infos = (List) media.B;
            boolean snapshotContextChanged = composer.h(applicationContext);
            Object snapshotProducer = composer.P();
            if (snapshotContextChanged || snapshotProducer == empty) {
                snapshotProducer = new l54(applicationContext, null, (byte) 3);
                composer.k0(snapshotProducer);
            }
            vh3 snapshotState = me6.w((m52) snapshotProducer, composer);
            String snapshot = (String) snapshotState.getValue();
            // The preview loader is rebuilt when the kind, snapshot state, sources, context or
            // media infos change, since `xh1` captures them.
            boolean previewInvalid = composer.d(kind.ordinal()) | composer.f(snapshotState) | composer.h(sources)
                    | composer.h(applicationContext) | composer.h(infos);
            Object previewProducer = composer.P();
            if (previewInvalid || previewProducer == empty) {
                previewProducer = new xh1(kind, sources, applicationContext, infos, snapshotState, null);
                composer.k0(previewProducer);
            }
            m52 loadPreview = (m52) previewProducer;
            // The preview state is keyed on sources, kind and the current snapshot string, so a
            // new snapshot value leads to a new preview load.
            vh3 previewState = me6.z(um1.A, sources, kind, snapshot, loadPreview, composer);
            boolean sampleContextChanged = composer.h(applicationContext);
            Object sampleProducer = composer.P();
            if (sampleContextChanged || sampleProducer == empty) {
                sampleProducer = new l54(applicationContext, null, (byte) 2);
                composer.k0(sampleProducer);
            }
            vh3 sampleState = me6.w((m52) sampleProducer, composer);
            ContentResolver contentResolver = ((Context) composer.j(eb.b)).getContentResolver();
            Object versionCached = composer.P();
            if (versionCached == empty) {
                // The version counter is created once; `zq2` receives it along with the content
                // resolver, and it is then passed to every card as `mediaVersion`.
                versionCached = androidx.compose.runtime.e.f(1000L);
                composer.k0(versionCached);
            }
            v35 mediaVersion = (v35) versionCached;
            boolean resolverChanged = composer.h(contentResolver);
            Object observer = composer.P();
            if (resolverChanged || observer == empty) {
                observer = new zq2(contentResolver, mediaVersion, null, (byte) 1);
                composer.k0(observer);
            }
            i42.e((m52) observer, composer, jy5.a);
            rs3 outputSize = editState.outputSize();
            // Width over height of the output, e.g. 1080 × 1920 gives 0.5625; with no output size
            // the 16:9 value 1.7777778 is used.
            float aspectRatio = outputSize != null
                    ? (float) ((Number) outputSize.A).intValue() / ((Number) outputSize.B).intValue() : 1.7777778F;
            // Heading: "add intro/outro" when no title of this kind exists yet, otherwise the
            // intro or outro template heading.
            String sheetTitle = g4a.C(current == null
                    ? kind == intro ? R.string.title_add_intro : R.string.title_add_outro
                    : kind == intro ? R.string.title_intro_template : R.string.title_outro_template, composer);
            boolean defaultsContextChanged = composer.h(applicationContext);
            Object defaultsCached = composer.P();
            if (defaultsContextChanged || defaultsCached == empty) {
                defaultsCached = new wp5(applicationContext, (byte) 0);
                composer.k0(defaultsCached);
            }
            y42 templateDefaults = (y42) defaultsCached;
            boolean applyInvalid = composer.h(current) | composer.f(applySampleText) | composer.f(snapshotState);
            Object applyCached = composer.P();
            if (applyInvalid || applyCached == empty) {
                applyCached = new dh5(current, applySampleText, snapshotState, (byte) 4);
                composer.k0(applyCached);
            }
            y42 applyTemplate = (y42) applyCached;
            boolean currentChanged = composer.h(current);
            int viewModelBits = dirty & 0x70;
            // When the view-model group is not 32, `composer.h(editorViewModel)` decides; the
            // other terms cover `isPro` (2048), actions (256), defaults, context, kind and the
            // apply step, all captured by `xp5`.
            boolean selectInvalid = currentChanged | (viewModelBits == 32 || composer.h(editorViewModel))
                    | (dirty & 0x1c00) == 2048 | (dirty & 0x380) == 256 | composer.f(templateDefaults)
                    | composer.h(applicationContext) | composer.d(kind.ordinal()) | composer.f(applyTemplate);
            Object selectCached = composer.P();
            if (selectInvalid || selectCached == empty) {
                selectCached = new xp5(current, editorViewModel, isPro, actions, templateDefaults, applicationContext,
                        kind, applyTemplate);
                composer.k0(selectCached);
            }
            y42 onSelect = (y42) selectCached;
            // The view model's pending template id is read as state; when it changes the `zc0`
            // effect runs again with the templates, view model, `onSelect` and the state.
            q75 pendingState = androidx.compose.runtime.e.b(editorViewModel.pendingTemplateId, composer);
            String pending = (String) pendingState.getValue();
            boolean pendingInvalid = composer.h(templates) | composer.f(pendingState)
                    | (viewModelBits == 32 || composer.h(editorViewModel)) | composer.f(onSelect);
            Object pendingEffect = composer.P();
            if (pendingInvalid || pendingEffect == empty) {
                zc0 effect = new zc0(templates, editorViewModel, onSelect, pendingState, null, (byte) 3);
                composer.k0(effect);
                pendingEffect = effect;
            }
            i42.e((m52) pendingEffect, composer, pending);
            boolean closeInvalid = viewModelBits == 32 || composer.h(editorViewModel);
            Object close = composer.P();
            if (closeInvalid || close == empty) {
                // Close is bound by name to `EditorViewModel.closeTitleSheet`, rebuilt only when
                // the view model changes.
                close = new ji1(0, editorViewModel, EditorViewModel.class, "closeTitleSheet", "closeTitleSheet()V", 0,
                        (byte) 26);
                composer.k0(close);
            }
            // `yp5` receives every value the sheet body needs, including the shown list, preview
            // and sample states, the apply and select steps and `lastUsedKey`.
            qk2.g(sheetTitle, (w42) (x52) close, null, true,
                    is7.M(-229915654, new yp5(sheetTitle, category, isPro, editorViewModel, creatorUses, shown,
                            previewState, sampleState, applyTemplate, showCreatorUpsell, aspectRatio, mediaVersion,
                            current, isCompatible, lastUsedKey, actions, onSelect), composer),
                    composer, 27648, 4);
        } else {
            composer.V();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        scope.d = new ig1(editState, editorViewModel, actions, isPro, changed, (byte) 5);
    }

    /**
     * Shows the editor for the title tool in `editState.titleTool`: fields for TEXT, placement for
     * VIDEO, picture slots, tone choice, colour picker, length slider or crop aspect chooser. With
     * no tool nothing is shown.
     */
    public static final void TypeEditor(EditState editState, EditorViewModel editorViewModel, TitleActions actions,
            r62 composer, int changed) {
        int pictureIndex = editState.pictureIndex;
        composer.c0(-224083706);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(editState) : composer.h(editState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(editorViewModel) : composer.h(editorViewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.f(actions) : composer.h(actions)) ? 256 : 128;
        }
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            EditClip clip = editState.selectedClip();
            // Without a selected clip the function exits with tag 0; `clip.title` is then read
            // without a null check, so a selected clip here must carry a title.
            if (clip == null) {
                yc4 scope = composer.t();
                if (scope != null) {
                    scope.d = new bq5(editState, editorViewModel, actions, changed, (byte) 0);
                }
                return;
            }
            TitleSpec titleSpec = clip.title;
            long durationMs = titleSpec.durationMs;
            ToolType tool = editState.titleTool;
            l10 empty = ll0.a;
            if (tool == null) {
                composer.b0(-595996598);
                composer.p(false);
            } else {
                switch (tool) {
                    case TEXT: {
                        composer.b0(-596069703);
                        boolean focusTitle = editState.focusTitle;
                        // `dirty << 3 & 0x380` moves the view-model group from 16/32/64 to
                        // `FieldList`'s third group, and 0x200 makes `FieldList` use `composer.h`.
                        // The spec and focus groups are left 0, so `FieldList` checks them itself.
                        FieldList(titleSpec, focusTitle, editorViewModel, composer, 0x200 | dirty << 3 & 0x380);
                        composer.p(false);
                        break;
                    }
                    case VIDEO: {
                        composer.b0(-596067154);
                        // Keeps this state group (`dirty & 0xe`), adds 0x208 (8 and 0x200 select
                        // `composer.h` for the state and view model) and shifts the view-model
                        // group into the third slot; the spec group stays 0.
                        VideoPlays(editState, titleSpec, editorViewModel, composer,
                                dirty & 0xe | 0x208 | dirty << 3 & 0x380);
                        composer.p(false);
                        break;
                    }
                    case PICTURES: {
                        composer.b0(-596064838);
                        int shifted = dirty << 3;
                        // Like VIDEO, but the actions group is also shifted from 0x380 to 0x1c00
                        // to match `PictureFrames`' fourth parameter.
                        PictureFrames(editState, titleSpec, editorViewModel, actions, composer,
                                dirty & 0xe | 0x208 | shifted & 0x380 | shifted & 0x1c00);
                        composer.p(false);
                        break;
                    }
                    case TONE: {
                        composer.b0(-596061710);
                        // The selected index is `tone().ordinal()`, so the tone enum's order must
                        // match this list: light at 0, dark at 1.
                        List tones = u53.J(new String[]{g4a.C(R.string.title_tone_light, composer),
                                g4a.C(R.string.title_tone_dark, composer)});
                        int selectedTone = titleSpec.tone().ordinal();
                        boolean viewModelChanged = (dirty & 0x70) == 32
                                || (dirty & 0x40) != 0 && composer.h(editorViewModel);
                        Object onTone = composer.P();
                        if (viewModelChanged || onTone == empty) {
                            onTone = new rf1(editorViewModel, (byte) 25);
                            composer.k0(onTone);
                        }
                        eo6.j(tones, selectedTone, (y42) onTone, composer, 0);
                        composer.p(false);
                        break;
                    }
                    case COLOUR: {
                        composer.b0(-1297772543);
                        // A template accent colour becomes a first swatch labelled `colour_gold`,
                        // and any stock swatch with the same colour value is skipped. E.g. if the
                        // accent equals one stock swatch, that colour appears once, at the front.
                        Integer accent = titleSpec.template().accentColour();
                        ColourSwatch accentSwatch;
                        if (accent != null) {
                            int accentColour = accent.intValue();
                            accentSwatch = new ColourSwatch(accentColour, R.string.colour_gold);
                        } else {
                            accentSwatch = null;
                        }
                        List first = u53.K(accentSwatch);
                        ArrayList swatches = ColourPickerKt.SWATCHES;
                        ArrayList others = new ArrayList<>();
                        int size = swatches.size();
                        int index = 0;
                        while (index < size) {
                            Object swatch = swatches.get(index);
                            index++;
                            int colour = ((ColourSwatch) swatch).colour;
                            if (accent != null && colour == accent.intValue()) {
                                continue;
                            }
                            others.add(swatch);
                        }
                        ArrayList options = tf0.K0(first, others);
                        String title = g4a.C(R.string.title_colour, composer);
                        String label = g4a.C(R.string.title_colour, composer);
                        // The selected colour is the spec's current colour; it is compared against
                        // the option colours to mark the selection.
                        int selectedColour = titleSpec.colour();
                        int viewModelBits = dirty & 0x70;
                        boolean colourChanged = viewModelBits == 32
                                || (dirty & 0x40) != 0 && composer.h(editorViewModel);
                        Object setColour = composer.P();
                        if (colourChanged || setColour == empty) {
                            // Changes are bound by name to `EditorViewModel.setTitleColor`, and
                            // `holdStep` receives a boolean as the picker interaction starts or
                            // ends.
                            setColour = new pq2(1, editorViewModel, EditorViewModel.class, "setTitleColor",
                                    "setTitleColor(I)V", 0, (byte) 17);
                            composer.k0(setColour);
                        }
                        y42 onColour = (y42) (x52) setColour;
                        boolean holdChanged = viewModelBits == 32
                                || (dirty & 0x40) != 0 && composer.h(editorViewModel);
                        Object hold = composer.P();
                        if (holdChanged || hold == empty) {
                            hold = new pq2(1, editorViewModel, EditorViewModel.class, "holdStep", "holdStep(Z)V", 0,
                                    (byte) 18);
                            composer.k0(hold);
                        }
                        ColourPickerKt.ColourPicker(title, label, selectedColour, onColour, (y42) (x52) hold, null,
                                null, options, null, false, false, composer, 196608, 0, 1856);
                        composer.p(false);
                        break;
                    }
                    case LENGTH: {
                        composer.b0(-1297274714);
                        // Milliseconds to seconds for the slider, e.g. 3500 ms gives 3.5; the same
                        // milliseconds also feed the value text.
                        float seconds = durationMs / 1000.0F;
                        SliderRange range = new SliderRange(seconds, 2.0F, 10.0F, 15);
                        String label = g4a.C(R.string.title_length, composer);
                        String valueText = CommonUiKt.durationText(durationMs, composer);
                        boolean viewModelChanged = (dirty & 0x70) == 32
                                || (dirty & 0x40) != 0 && composer.h(editorViewModel);
                        Object onLength = composer.P();
                        if (viewModelChanged || onLength == empty) {
                            onLength = new rf1(editorViewModel, (byte) 26);
                            composer.k0(onLength);
                        }
                        SliderRowKt.SliderRow(label, seconds, range, valueText, 0.0F, null, false, null,
                                (y42) onLength, composer, 0, 240);
                        composer.p(false);
                        break;
                    }
                    case CROP: {
                        composer.b0(-1296861112);
                        int stateBits = dirty & 0xe;
                        // The crop chooser needs the picture's ratio, so while the bitmap is null
                        // this branch closes its group and returns early with tag 1.
                        Bitmap bitmap = rememberTitleBitmap(editState, titleSpec, pictureIndex, composer,
                                8 | stateBits);
                        if (bitmap == null) {
                            composer.p(false);
                            yc4 scope = composer.t();
                            if (scope != null) {
                                scope.d = new bq5(editState, editorViewModel, actions, changed, (byte) 1);
                            }
                            return;
                        }
                        float imageRatio = (float) bitmap.getWidth() / bitmap.getHeight();
                        TitleTemplate template = titleSpec.template();
                        String key = template.key;
                        boolean square;
                        // Square crops apply to "end_card", "subscribe" and every social template,
                        // the same rule `cropRect` uses for its default rect.
                        if (!key.equals("end_card") && !key.equals("subscribe") && !template.isSocial) {
                            square = false;
                        } else {
                            square = true;
                        }
                        CropAspect aspect = cropAspect(titleSpec, pictureIndex, imageRatio);
                        // `cq5` captures the view model, square flag, spec, state and image ratio,
                        // so any of them changing rebuilds it.
                        boolean aspectInvalid = ((dirty & 0x70) == 32
                                || (dirty & 0x40) != 0 && composer.h(editorViewModel)) | composer.g(square)
                                | composer.h(titleSpec) | (stateBits == 4 || (dirty & 8) != 0 && composer.h(editState))
                                | composer.c(imageRatio);
                        Object onAspect = composer.P();
                        if (aspectInvalid || onAspect == empty) {
                            cq5 select = new cq5(editorViewModel, square, titleSpec, editState, imageRatio);
                            composer.k0(select);
                            onAspect = select;
                        }
                        y42 selectAspect = (y42) onAspect;
                        CropChooserKt.AspectChooser(CropAspect.ENTRIES, aspect, selectAspect, composer, 0);
                        composer.p(false);
                        break;
                    }
                    default:
                        composer.b0(-596069101);
                        composer.p(false);
                        lw1.s();
                        return;
                }
            }
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new bq5(editState, editorViewModel, actions, changed, (byte) 2);
        }
    }

    /**
     * Lists the text field editors for the spec's template and focuses the first one when
     * `focusFirst` asks for it. The "credits" template gets a title field plus up to eight
     * role/name rows; other templates get one editor per template field, a social-icon button
     * beside social fields and optional hint lines.
     */
    public static final void FieldList(TitleSpec titleSpec, boolean focusFirst, EditorViewModel editorViewModel,
            r62 composer, int changed) {
        pk0 setModifier = hb9.D;
        pk0 setCompositeKeyHash = hb9.G;
        pk0 setLocals = hb9.E;
        pk0 setMeasurePolicy = hb9.F;
        z00 alignStart = bp1.N;
        composer.c0(1330512865);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(titleSpec) : composer.h(titleSpec)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(focusFirst) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.f(editorViewModel) : composer.h(editorViewModel)) ? 256 : 128;
        }
        yc4 scope;
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            TitleTemplate template = titleSpec.template();
            Object cached = composer.P();
            l10 empty = ll0.a;
            // One `vz1` per call site is created once and attached to the first field so the focus
            // effect can target it.
            if (cached == empty) {
                cached = new vz1();
                composer.k0(cached);
            }
            vz1 focusRequester = (vz1) cached;
            boolean focusChanged = (dirty & 0x70) == 32;
            Object focusEffect = composer.P();
            if (focusChanged || focusEffect == empty) {
                // `b30` gets `focusFirst` and the requester and runs keyed on `jy5.a`; it is
                // rebuilt only when the `focusFirst` group reports a change (32).
                focusEffect = new b30(focusFirst, focusRequester, null, (byte) 25);
                composer.k0(focusEffect);
            }
            i42.e((m52) focusEffect, composer, jy5.a);
            boolean isCredits = template.key.equals("credits");
            xc3 modifier = xc3.a;
            oh1 nodeFactory = xr2.s0;
            if (isCredits) {
                composer.b0(-944128770);
                Object rowsCached = composer.P();
                if (rowsCached == empty) {
                    // Starts with as many rows as the last filled credit, at least one.
                    Iterator iterator = new lj2(1, 8, 1).iterator();
                    Object lastFilled = null;
                    while (((kj2) iterator).C) {
                        Object row = ((kj2) iterator).next();
                        int number = ((Number) row).intValue();
                        if (titleSpec.value(TitleFieldKeys.role(number)).length() <= 0
                                && titleSpec.value(TitleFieldKeys.creditName(number)).length() <= 0) {
                            continue;
                        }
                        lastFilled = row;
                    }
                    Integer last = (Integer) lastFilled;
                    rowsCached = androidx.compose.runtime.e.e(Math.max(1, last != null ? last.intValue() : 0));
                    composer.k0(rowsCached);
                }
                t35 rowCount = (t35) rowsCached;
                yh0 columnPolicy = wh0.a(new xm(4.0F, true, new sz0((byte) 7)), alignStart, composer, 6);
                int keyHash = Long.hashCode(composer.U);
                gv3 locals = composer.l();
                ad3 materialized = st8.J(composer, modifier);
                composer.e0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                s39.I(setMeasurePolicy, composer, columnPolicy);
                s39.I(setLocals, composer, locals);
                ar0.t(keyHash, composer, setCompositeKeyHash, composer);
                s39.I(setModifier, composer, materialized);
                String titleLabel = g4a.C(R.string.title_field_title, composer);
                ad3 titleModifier = me6.q(u05.a, focusRequester);
                int specBits = dirty & 0xe;
                int viewModelBits = dirty << 3 & 0x1c00;
                // 0x30 marks the field group as settled because "title" is a literal, 0x1000 picks
                // `composer.h` for the view model, and `defaults` 32 means the default transform
                // is used.
                FieldEditor(titleSpec, "title", titleLabel, editorViewModel, titleModifier, null, composer,
                        specBits | 0x1030 | viewModelBits, 32);
                composer.b0(-1790071918);
                Iterator rows = new lj2(1, rowCount.h(), 1).iterator();
                while (((kj2) rows).C) {
                    int number = ((kj2) rows).nextInt();
                    ok4 rowPolicy = nk4.a(new xm(8.0F, true, new sz0((byte) 7)), bp1.K, composer, 6);
                    int rowHash = Long.hashCode(composer.U);
                    gv3 rowLocals = composer.l();
                    ad3 rowMaterialized = st8.J(composer, modifier);
                    composer.e0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    s39.I(setMeasurePolicy, composer, rowPolicy);
                    s39.I(setLocals, composer, rowLocals);
                    ar0.t(rowHash, composer, setCompositeKeyHash, composer);
                    s39.I(setModifier, composer, rowMaterialized);
                    String roleKey = TitleFieldKeys.role(number);
                    String roleLabel = g4a.D(R.string.title_field_role, new Object[]{number}, composer);
                    ns2 roleWeight = new ns2(1.0F, true);
                    // Role and name editors share these flags; their field keys are built per row,
                    // but the field group is left 0 so `FieldEditor` compares them itself.
                    int fieldChanged = specBits | 0x1000 | viewModelBits;
                    FieldEditor(titleSpec, roleKey, roleLabel, editorViewModel, roleWeight, null, composer,
                            fieldChanged, 32);
                    FieldEditor(titleSpec, TitleFieldKeys.creditName(number),
                            g4a.D(R.string.title_field_credit_name, new Object[]{number}, composer), editorViewModel,
                            new ns2(1.0F, true), null, composer, fieldChanged, 32);
                    composer.p(true);
                }
                composer.p(false);
                // The add-row button shows only below eight rows; `dn4` receives the same
                // `rowCount` state the rows loop reads.
                if (rowCount.h() < 8) {
                    composer.b0(-1790057190);
                    Object addRow = composer.P();
                    if (addRow == empty) {
                        addRow = new dn4(rowCount, (byte) 15);
                        composer.k0(addRow);
                    }
                    uh8.h((w42) addRow, null, false, null, o92.c(composer), null, m47.D, composer, 805306374, 494);
                } else {
                    composer.b0(342901904);
                }
                composer.p(false);
                composer.p(true);
                composer.p(false);
                scope = composer.t();
                if (scope != null) {
                    scope.d = new eq5(titleSpec, focusFirst, editorViewModel, changed, (byte) 0);
                }
                // The credits layout records its own scope (tag 0) and returns, so the generic
                // field loop below never runs for "credits".
                return;
            }
            composer.b0(-943234079);
            composer.p(false);
            Context applicationContext = ((Context) composer.j(eb.b)).getApplicationContext();
            yh0 columnPolicy = wh0.a(new xm(4.0F, true, new sz0((byte) 7)), alignStart, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            ad3 materialized = st8.J(composer, modifier);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            s39.I(setMeasurePolicy, composer, columnPolicy);
            s39.I(setLocals, composer, locals);
            ar0.t(keyHash, composer, setCompositeKeyHash, composer);
            s39.I(setModifier, composer, materialized);
            composer.b0(1297905626);
            IndicatorType kind = template.kind;
            boolean isSocial = template.isSocial;
            String templateKey = template.key;
            Iterator fields = template.fields.iterator();
            int index = 0;
            while (fields.hasNext()) {
                Object item = fields.next();
                int nextIndex = index + 1;
                // `index` can only be negative after the int overflowed past `Integer.MAX_VALUE`;
                // then `u53.i0()` is called and the loop throws.
                if (index < 0) {
                    u53.i0();
                    throw null;
                }
                TitleField field = (TitleField) item;
                // Only the first template field carries the focus requester, matching the single
                // `vz1` above.
                ad3 fieldModifier = u05.a.d(index == 0 ? me6.q(modifier, focusRequester) : modifier);
                String key = field.key;
                // A key for which `u95.a0(key, "icon")` is true gets no editor here; social rows
                // show their icon through `SocialIconButton` instead.
                if (u95.a0(key, "icon")) {
                    composer.b0(-1654248816);
                    composer.p(false);
                } else if (key.startsWith("social")) {
                    composer.b0(257956351);
                    // The slot number is taken from the key with "social" passed to `n95.q0` and
                    // parsed by `u95.b0`; when parsing yields null the slot defaults to 1.
                    Integer parsed = u95.b0(n95.q0(key, "social"));
                    int number;
                    if (parsed != null) {
                        number = parsed;
                    } else {
                        number = 1;
                    }
                    a10 centerVertically = bp1.L;
                    ok4 rowPolicy = nk4.a(new xm(8.0F, true, new sz0((byte) 7)), centerVertically, composer, 54);
                    int rowHash = Long.hashCode(composer.U);
                    gv3 rowLocals = composer.l();
                    ad3 rowMaterialized = st8.J(composer, modifier);
                    composer.e0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    s39.I(setMeasurePolicy, composer, rowPolicy);
                    s39.I(setLocals, composer, rowLocals);
                    ar0.t(rowHash, composer, setCompositeKeyHash, composer);
                    s39.I(setModifier, composer, rowMaterialized);
                    int specBits = dirty & 0xe;
                    // The icon button and its text field share slot `number`, so the icon edited
                    // beside a field is the one stored under `TitleFieldKeys.icon(number)`.
                    SocialIconButton(titleSpec, number, editorViewModel, composer, specBits | 0x200 | dirty & 0x380);
                    FieldEditor(titleSpec, key, g4a.D(R.string.title_field_social, new Object[]{number}, composer),
                            editorViewModel, fieldModifier.d(new ns2(1.0F, true)), null, composer,
                            specBits | 0x1000 | dirty << 3 & 0x1c00, 32);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.b0(-1654232241);
                    String label;
                    // Checks run in order, so the special cases come first: the "title" field of
                    // "hook" or "question", and the "number" field of social templates, both take
                    // the template's own name as label. Any unmatched key falls through to the
                    // plain title label.
                    if (key.equals("title") && u53.J(new String[]{"hook", "question"}).contains(templateKey)) {
                        composer.b0(1215015830);
                        label = g4a.C(templateTitleResId(kind, templateKey), composer);
                        composer.p(false);
                    } else if (key.equals("number") && isSocial) {
                        composer.b0(1215019638);
                        label = g4a.C(templateTitleResId(kind, templateKey), composer);
                        composer.p(false);
                    } else if (key.equals("subtitle") && isSocial) {
                        label = ar0.l(composer, 1215023490, R.string.title_field_line, composer, false);
                    } else if (key.equals("handle")) {
                        label = ar0.l(composer, 1215026020, R.string.title_field_handle, composer, false);
                    } else if (key.equals("place")) {
                        label = ar0.l(composer, 1215028579, R.string.title_field_place, composer, false);
                    } else if (key.equals("subtitle")) {
                        label = ar0.l(composer, 1215031206, R.string.title_field_subtitle, composer, false);
                    } else if (key.equals("above")) {
                        label = ar0.l(composer, 1215033827, R.string.title_field_above, composer, false);
                    } else if (key.equals("number")) {
                        label = ar0.l(composer, 1215036388, R.string.title_field_number, composer, false);
                    } else if (key.equals("initials")) {
                        label = ar0.l(composer, 1215039046, R.string.title_field_initials, composer, false);
                    } else if (key.equals("button")) {
                        label = ar0.l(composer, 1215041697, R.string.title_field_cta, composer, false);
                    } else if (key.equals("next")) {
                        composer.b0(1215044138);
                        label = g4a.D(R.string.title_field_end_place, new Object[]{1}, composer);
                        composer.p(false);
                    } else if (key.equals("previous")) {
                        composer.b0(1215046986);
                        label = g4a.D(R.string.title_field_end_place, new Object[]{2}, composer);
                        composer.p(false);
                    } else if (key.startsWith("link")) {
                        composer.b0(1215049711);
                        Integer parsed = u95.b0(n95.q0(key, "link"));
                        label = g4a.D(R.string.title_field_link,
                                new Object[]{parsed != null ? parsed.intValue() : 1}, composer);
                        composer.p(false);
                    } else {
                        label = ar0.l(composer, 1215052963, R.string.title_field_title, composer, false);
                    }
                    boolean transformInvalid = composer.f(key) | composer.h(template)
                            | composer.h(applicationContext);
                    Object transformCached = composer.P();
                    if (transformInvalid || transformCached == empty) {
                        // `dh5` holds the key, template and context and is passed as the
                        // transform, with `defaults` 0 so `FieldEditor` uses it instead of its own
                        // default.
                        transformCached = new dh5(key, template, applicationContext, (byte) 5);
                        composer.k0(transformCached);
                    }
                    y42 transform = (y42) transformCached;
                    FieldEditor(titleSpec, key, label, editorViewModel, fieldModifier, transform, composer,
                            dirty & 0xe | 0x1000 | dirty << 3 & 0x1c00, 0);
                    composer.p(false);
                }
                Integer hint;
                // The hint order matters: a non-featured, non-social intro title gets the bold
                // hint even when its template is "hook", since that check comes first.
                if (key.equals("title") && !template.featured && !isSocial && kind == IndicatorType.INTRO) {
                    hint = R.string.title_bold_hint;
                } else if (key.equals("title") && templateKey.equals("hook")) {
                    hint = R.string.title_hook_hint;
                } else if (key.equals("handle") && isSocial) {
                    hint = R.string.title_handle_hint;
                } else {
                    hint = null;
                }
                if (hint != null) {
                    composer.b0(259132956);
                    String hintText = g4a.C(hint, composer);
                    oe1 theme = t53.a;
                    yj5 style = ((q53) composer.j(theme)).b.l;
                    yi5.b(hintText, null, ((q53) composer.j(theme)).a.s, 0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, style, composer, 0, 0, 131066);
                } else {
                    composer.b0(259250198);
                }
                composer.p(false);
                index = nextIndex;
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        scope.d = new eq5(titleSpec, focusFirst, editorViewModel, changed, (byte) 1);
    }

    /**
     * Shows where the title's video plays: a line with the title length and clip number, the
     * played time range, a draggable strip of eight frames across the clip's trimmed range, and
     * clip chips when more than one media clip exists.
     */
    public static final void VideoPlays(EditState editState, TitleSpec titleSpec, EditorViewModel editorViewModel,
            r62 composer, int changed) {
        composer.c0(812705532);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(editState) : composer.h(editState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(titleSpec) : composer.h(titleSpec)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.f(editorViewModel) : composer.h(editorViewModel)) ? 256 : 128;
        }
        yc4 scope;
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            ArrayList clips = editState.timelineClips();
            ArrayList mediaClips = new ArrayList<>();
            int size = clips.size();
            int index = 0;
            while (index < size) {
                Object item = clips.get(index);
                index++;
                if (((EditClip) item).isMedia()) {
                    mediaClips.add(item);
                }
            }
            // `z50.a0` gets the render source, the render clips and the spec; a null placement
            // means there is nothing to show, so the function exits with tag 0.
            VideoPlacement placement = z50.a0(renderSource(editState), editState.renderClips(), titleSpec);
            long durationMs = titleSpec.durationMs;
            if (placement == null) {
                scope = composer.t();
                if (scope != null) {
                    scope.d = new fq5(editState, titleSpec, editorViewModel, changed, (byte) 0);
                }
                return;
            }
            long start = placement.start;
            ArrayList timeline = editState.timelineClips();
            // The clip comes from `tf0.D0` with `placement.clipIndex` over the timeline clips; a
            // null result ends the function with tag 1.
            EditClip clip = (EditClip) tf0.D0(placement.clipIndex, timeline);
            if (clip == null) {
                scope = composer.t();
                if (scope != null) {
                    scope.d = new fq5(editState, titleSpec, editorViewModel, changed, (byte) 1);
                }
                return;
            }
            // The position is among media clips only, so a clip missing from that list gives −1
            // and the shown clip number becomes 0.
            int clipPosition = mediaClips.indexOf(clip);
            int trimStart = clip.trimStart;
            long rangeStart = trimStart;
            // The trimmed length is kept at least 1 ms, e.g. trimStart and trimEnd both 2000 give
            // a length of 1 instead of 0.
            long rangeLength = clip.trimEnd - trimStart;
            if (rangeLength < 1L) {
                rangeLength = 1L;
            }
            oe1 theme = t53.a;
            yj5 smallStyle = yj5.a(((q53) composer.j(theme)).b.l, 0L, 0L, null, null, 0L, null, 0, 0L, null,
                    16777151);
            yh0 columnPolicy = wh0.a(new xm(6.0F, true, new sz0((byte) 7)), bp1.N, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            xc3 modifier = xc3.a;
            ad3 materialized = st8.J(composer, modifier);
            composer.e0();
            boolean inserting = composer.T;
            oh1 nodeFactory = xr2.s0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            pk0 setMeasurePolicy = hb9.F;
            s39.I(setMeasurePolicy, composer, columnPolicy);
            pk0 setLocals = hb9.E;
            s39.I(setLocals, composer, locals);
            Integer boxedHash = keyHash;
            pk0 setCompositeKeyHash = hb9.G;
            s39.I(setCompositeKeyHash, composer, boxedHash);
            s39.B(composer);
            pk0 setModifier = hb9.D;
            s39.I(setModifier, composer, materialized);
            a10 centerVertically = bp1.L;
            ok4 rowPolicy = nk4.a(rw5.a, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.U);
            gv3 rowLocals = composer.l();
            ad3 rowMaterialized = st8.J(composer, modifier);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            s39.I(setMeasurePolicy, composer, rowPolicy);
            s39.I(setLocals, composer, rowLocals);
            ar0.t(rowHash, composer, setCompositeKeyHash, composer);
            s39.I(setModifier, composer, rowMaterialized);
            Object[] playsArgs = new Object[2];
            playsArgs[0] = CommonUiKt.durationText(durationMs, composer);
            int clipNumber = clipPosition + 1;
            playsArgs[1] = clipNumber;
            String plays = g4a.D(R.string.title_video_plays, playsArgs, composer);
            yj5 mediumStyle = ((q53) composer.j(theme)).b.m;
            ns2 weight = new ns2(1.0F, true);
            Object[] rangeArgs = new Object[2];
            yi5.b(plays, weight, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, mediumStyle, composer, 0, 0,
                    131068);
            // The played range is the placement's start and end, each cast to int for `clockText`,
            // with the same 32-bit limit as elsewhere.
            rangeArgs[0] = TimeFormat.clockText((int) start);
            rangeArgs[1] = TimeFormat.clockText((int) placement.end);
            yi5.b(g4a.D(R.string.title_video_range, rangeArgs, composer), null, ((q53) composer.j(theme)).a.s, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 131066);
            composer.p(true);
            List frames;
            if (clip.isPhoto) {
                composer.b0(-1089184143);
                frames = ThumbnailsKt.photoFrames(clip.path, clip.rotation, clip.flipHorizontal, clip.flipVertical,
                        composer);
                composer.p(false);
            } else {
                composer.b0(-1089181517);
                // Video clips request eight frames spread from the trim start to the trim end;
                // photo clips get their photo frames regardless of range.
                frames = ThumbnailsKt.videoFrames(clip.path, rangeStart, rangeStart + rangeLength, 8, clip.rotation,
                        clip.flipHorizontal, clip.flipVertical, composer);
                composer.p(false);
            }
            // The start is held in state so that the drag handler `pq5` reads the latest start
            // without being rebuilt on every move.
            vh3 startState = androidx.compose.runtime.e.i(start, composer);
            String description = g4a.D(R.string.title_video_plays,
                    new Object[]{CommonUiKt.durationText(durationMs, composer), clipNumber}, composer);
            ad3 stripModifier = lj6.d(pz0.f(u05.e(u05.a, 44.0F), jk4.b(6.0F)), ((q53) composer.j(theme)).a.B,
                    zga.D);
            boolean descriptionChanged = composer.f(description);
            Object semantics = composer.P();
            l10 empty = ll0.a;
            if (descriptionChanged || semantics == empty) {
                semantics = new td2(description, (byte) 20);
                composer.k0(semantics);
            }
            ad3 semanticModifier = xs4.b(stripModifier, false, (y42) semantics);
            // The clip id and trimmed range are passed as keys with the handler to `wc5`,
            // alongside the handler object itself.
            Object[] pointerKeys = {clip.id, rangeStart, rangeLength};
            boolean startChanged = composer.f(startState);
            int viewModelBits = dirty & 0x380;
            // The handler is rebuilt when the start state, view model, range, spec or clip
            // position changes; `|` makes each check run every pass.
            boolean dragInvalid = startChanged
                    | (viewModelBits == 256 || (dirty & 0x200) != 0 && composer.h(editorViewModel))
                    | composer.e(rangeLength) | composer.e(rangeStart);
            int titleBits = dirty & 0x70;
            dragInvalid = dragInvalid | (titleBits == 32 || (dirty & 0x40) != 0 && composer.h(titleSpec))
                    | composer.d(clipPosition);
            Object drag = composer.P();
            if (dragInvalid || drag == empty) {
                drag = new pq5(startState, editorViewModel, rangeLength, rangeStart, titleSpec, clipPosition);
                composer.k0(drag);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) drag;
            eo6.c(semanticModifier.d(new wc5(null, null, pointerKeys, handler, 3)), null,
                    is7.M(-1667552080, new gq5(placement, rangeStart, rangeLength, frames), composer), composer, 3072,
                    6);
            // Chips to move the title to another clip appear only when there is more than one
            // media clip; `ic0` gets the clips, the current position, view model and spec.
            if (mediaClips.size() > 1) {
                composer.b0(597345234);
                xm spacing = new xm(8.0F, true, new sz0((byte) 7));
                boolean chipsInvalid = composer.h(mediaClips) | composer.d(clipPosition)
                        | (viewModelBits == 256 || (dirty & 0x200) != 0 && composer.h(editorViewModel))
                        | (titleBits == 32 || (dirty & 0x40) != 0 && composer.h(titleSpec));
                Object chips = composer.P();
                if (chipsInvalid || chips == empty) {
                    chips = new ic0(mediaClips, clipPosition, editorViewModel, titleSpec);
                    composer.k0(chips);
                }
                u4a.h(null, null, null, spacing, null, null, false, null, null, (y42) chips, composer, 24576, 1007);
                composer.p(false);
            } else {
                composer.b0(597754620);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        scope.d = new fq5(editState, titleSpec, editorViewModel, changed, (byte) 2);
    }

    /**
     * True only in `TITLES` mode with the `CROP` tool, a selected titled clip and a template with
     * at least one picture slot; every other case, including a missing clip or template, returns
     * false.
     */
    public static final boolean isCropOverlayVisible(EditState editState) {
        if (editState.mode == EditMode.TITLES && editState.titleTool == ToolType.CROP) {
            EditClip clip = editState.selectedClip();
            TitleSpec titleSpec;
            TitleTemplate template;
            int pictureCount;
            if (clip != null && (titleSpec = clip.title) != null && (template = titleSpec.template()) != null) {
                pictureCount = template.pictureCount;
            } else {
                pictureCount = 0;
            }
            if (pictureCount > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the bitmap for one picture slot, loaded by an `xq5` that gets the context, sources,
     * spec, media infos and index. The spec is first passed through `is7.V` with the picture
     * `editState.pictureFor` returns for that slot.
     */
    public static final Bitmap rememberTitleBitmap(EditState editState, TitleSpec titleSpec, int pictureIndex,
            r62 composer, int changed) {
        Context applicationContext = ((Context) composer.j(eb.b)).getApplicationContext();
        TitleSpec withPicture = is7.V(titleSpec, pictureIndex, null,
                editState.pictureFor(titleSpec.template().pictureCount, pictureIndex));
        rs3 media = sourcesAndMedia(editState);
        List sources = (List) media.A;
        List infos = (List) media.B;
        Object picture = withPicture.pictures.get(pictureIndex);
        String templateId = withPicture.templateId;
        // `(changed & 0x380 ^ 0x180)` parses as `(changed & 0x380) ^ 0x180`. With bits 0x380 clear
        // it is 384 > 256, so `composer.d(pictureIndex)` is checked; with group 256 the last term
        // is true instead.
        boolean invalid = composer.h(applicationContext) | composer.h(sources) | composer.h(withPicture)
                | composer.h(infos)
                | ((changed & 0x380 ^ 0x180) > 256 && composer.d(pictureIndex) || (changed & 0x180) == 256);
        Object cached = composer.P();
        if (invalid || cached == ll0.a) {
            xq5 loader = new xq5(applicationContext, sources, withPicture, infos, pictureIndex, null);
            composer.k0(loader);
            cached = loader;
        }
        // The value is keyed on the slot's picture, the template id and the sources, and is null
        // until the loader yields a bitmap.
        return (Bitmap) me6.z(null, picture, templateId, sources, (m52) cached, composer).getValue();
    }

    /**
     * Finds the preset ratio the current crop corresponds to. A rect equal to `FULL_RECT` is
     * `ORIGINAL`. Otherwise each entry with a ratio is turned into a rect by `CropMath.rectFor`
     * and matched within 0.001 in both width and height. No match gives `FREE`.
     */
    public static final CropAspect cropAspect(TitleSpec titleSpec, int pictureIndex, float imageRatio) {
        CropRect2 rect = cropRect(titleSpec, pictureIndex, imageRatio);
        if (qk2.n(rect, FULL_RECT)) {
            return CropAspect.ORIGINAL;
        }
        ao1 entries = CropAspect.ENTRIES;
        Iterator iterator = ar0.i(entries, entries);
        Object match;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            Number ratio = ((CropAspect) match).ratio();
            // Entries whose `ratio()` is null are skipped, so they can never be matched here.
            if (ratio == null) {
                continue;
            }
            CropRect2 candidate = CropMath.rectFor(imageRatio, ratio.floatValue());
            // The 0.001 tolerance absorbs float rounding; e.g. widths 0.75 and 0.7504 match, but
            // 0.75 and 0.752 do not.
            if (Math.abs(candidate.width() - rect.width()) < 0.001F
                    && Math.abs(candidate.height() - rect.height()) < 0.001F) {
                break;
            }
        }
        CropAspect aspect = (CropAspect) match;
        if (aspect == null) {
            return CropAspect.FREE;
        }
        return aspect;
    }

    /**
     * Priority: a crop stored on the slot's picture wins; otherwise non-square templates use the
     * full image and square templates ("end_card", "subscribe", social) use `CropMath.rectFor`
     * with ratio 1.0 for the image ratio.
     */
    public static final CropRect2 cropRect(TitleSpec titleSpec, int pictureIndex, float imageRatio) {
        TitlePicture picture = (TitlePicture) titleSpec.pictures.get(pictureIndex);
        if (picture != null) {
            CropRect2 crop = picture.crop();
            if (crop != null) {
                return crop;
            }
        }
        TitleTemplate template = titleSpec.template();
        String key = template.key;
        if (!key.equals("end_card") && !key.equals("subscribe") && !template.isSocial) {
            return FULL_RECT;
        }
        return CropMath.rectFor(imageRatio, 1.0F);
    }

    /**
     * Builds the render input from the state's sources and a copy of its export settings made by
     * `ExportSettings.copy` with these arguments.
     */
    public static final RenderSource renderSource(EditState editState) {
        return new RenderSource(editState.sources(), ExportSettings.copy(editState.exportSettings(), null, null, null,
                false, null, null, null, null, 234881023), false, null, 24);
    }

    /**
     * Returns "" for a clip without a title; otherwise the intro or outro word and the template's
     * name are formatted together with `edit_step_value`.
     */
    public static final String clipLabel(EditClip clip, r62 composer) {
        composer.b0(-1585912322);
        TitleSpec titleSpec = clip.title;
        if (titleSpec == null) {
            composer.p(false);
            return "";
        }
        IndicatorType kind = titleSpec.kind;
        String label = g4a.D(R.string.edit_step_value,
                new Object[]{g4a.C(kind == IndicatorType.INTRO ? R.string.title_intro : R.string.title_outro, composer),
                g4a.C(templateTitleResId(kind, titleSpec.template().key), composer)}, composer);
        composer.p(false);
        return label;
    }

    /**
     * Returns an `l24` for the view model and kind only in `CLIPS` mode or with no mode, when
     * there is media or a nonzero source duration, and when no title of that kind exists yet;
     * every other case returns null.
     */
    public static final l24 addTitleAction(EditState editState, EditorViewModel editorViewModel, IndicatorType kind) {
        EditMode mode = editState.mode;
        if ((mode == null || mode == EditMode.CLIPS) && (editState.hasMedia() || editState.sourceDuration != 0)) {
            if (TitleClips.find(editState.clips, kind) == null) {
                return new l24(editorViewModel, kind, (byte) 20);
            }
        }
        return null;
    }

    /**
     * Returns a pair of source list and media-info list. Sources with a non-null `parentId` are
     * left out. When no top-level source remains, the single `sourcePath` is wrapped as one
     * source, and with no path both lists are `tm1.A`.
     */
    public static final rs3 sourcesAndMedia(EditState editState) {
        Iterable sources = editState.sources();
        Map mediaInfo = editState.mediaInfo;
        ArrayList primary = new ArrayList<>();
        for (Object source : sources) {
            if (((SourceMedia) source).parentId == null) {
                primary.add(source);
            }
        }
        // Infos follow the media clips in timeline order, one per clip looked up by path, so their
        // count and order match the media clips rather than `primary`; `Map.get` yields null for a
        // path with no entry.
        if (!primary.isEmpty()) {
            ArrayList clips = editState.timelineClips();
            ArrayList mediaClips = new ArrayList<>();
            int size = clips.size();
            int infoIndex = 0;
            int index = 0;
            while (index < size) {
                Object item = clips.get(index);
                index++;
                if (((EditClip) item).isMedia()) {
                    mediaClips.add(item);
                }
            }
            ArrayList infos = new ArrayList<>(uf0.p0(mediaClips, 10));
            int mediaCount = mediaClips.size();
            while (infoIndex < mediaCount) {
                Object item = mediaClips.get(infoIndex);
                infoIndex++;
                infos.add((MediaInfo) mediaInfo.get(((EditClip) item).path));
            }
            return new rs3(primary, infos);
        }
        String sourcePath = editState.sourcePath;
        if (sourcePath == null) {
            tm1 none = tm1.A;
            return new rs3(none, none);
        }
        // The fallback source covers the whole path from 0 to `sourceDuration`, and its info is
        // the map entry for that path, possibly null.
        List single = u53.I(new SourceMedia(sourcePath, 0L, editState.sourceDuration, 0.0F, 0, 0, null, false, 0.0F,
                false, false, 0.0F, null, null, null, null, 65530));
        List singleInfo = u53.I(mediaInfo.get(sourcePath));
        return new rs3(single, singleInfo);
    }

    /**
     * Renders one title frame at the output size, with `timeMs` passed through `is7.p` with 0 and
     * the title's length first; returns null when the state has no output size.
     */
    public static final Bitmap renderFrame(EditState editState, Context context, TitleSpec titleSpec, long timeMs) {
        rs3 outputSize = editState.outputSize();
        if (outputSize != null) {
            int width = ((Number) outputSize.A).intValue();
            int height = ((Number) outputSize.B).intValue();
            return renderTitle(context, titleSpec, renderSource(editState), editState.renderClips(),
                    is7.p(timeMs, 0L, titleSpec.durationMs), width, height, true);
        }
        return null;
    }

    public static final Bitmap renderTitle(Context context, TitleSpec titleSpec, RenderSource source, ArrayList clips,
            long timeMs, int width, int height, boolean opaque) {
        // A new `TitleMediaLoader` loads the spec's media on every call, so each rendered frame
        // does its own loading work.
        TitleMedia media = (TitleMedia) TitleMediaLoader.create(context, source, clips, null, 16).load(titleSpec);
        // `Bitmap.createBitmap` throws `IllegalArgumentException` for a width or height of zero or
        // less, so the output size must be positive.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (opaque) {
            // -16777216 is the ARGB int 0xFF000000, which fills every pixel with opaque black
            // before the template draws; without `opaque` the bitmap starts fully transparent.
            bitmap.eraseColor(-16777216);
        }
        titleSpec.template().draw(new Canvas(bitmap), timeMs, titleSpec.durationMs, width, height, titleSpec, media);
        return bitmap;
    }

    /**
     * Builds the tool bar for the title of `kind` in a fixed nine-slot order: template, text,
     * video, pictures, tone, colour, safe zones, length, remove. Slots that do not apply are null
     * when passed to `kn.j0`. With no kind or no such title clip it returns `tm1.A`.
     */
    public static final List toolItems(EditState editState, EditorViewModel editorViewModel, TitleActions actions,
            IndicatorType kind, r62 composer, int changed) {
        composer.b0(-1738223191);
        if (kind != null) {
            EditClip clip = TitleClips.find(editState.clips, kind);
            if (clip != null) {
                TitleSpec titleSpec = clip.title;
                TitleTemplate template = titleSpec.template();
                ToolType selectedTool = editState.titleTool;
                String templateLabel = g4a.C(R.string.title_template, composer);
                // Parsed as `(changed & 0x70) ^ 0x30`: group 0 gives 48 > 32, so `composer.h`
                // decides; group 16 gives 32, not > 32, and group 32 passes through `(changed &
                // 0x30) == 32`.
                int viewModelBits = changed & 0x70 ^ 0x30;
                boolean templatesChanged = viewModelBits > 32 && composer.h(editorViewModel)
                        || (changed & 0x30) == 32;
                Object openTemplates = composer.P();
                l10 empty = ll0.a;
                if (templatesChanged || openTemplates == empty) {
                    ji1 open = new ji1(0, editorViewModel, EditorViewModel.class, "openTemplateSheet",
                            "openTemplateSheet()V", 0, (byte) 27);
                    composer.k0(open);
                    openTemplates = open;
                }
                w42 onTemplates = (w42) (x52) openTemplates;
                Integer templateIcon = R.drawable.ic_template;
                ToolItem templateItem = new ToolItem(templateLabel, onTemplates, templateIcon, null, null, null, null,
                        false, null, null, false, 16376);
                ToolItem textItem = toolItem(editorViewModel, selectedTool, ToolType.TEXT, R.string.title_text,
                        R.drawable.ic_text, composer);
                ToolType video = ToolType.VIDEO;
                ToolItem videoTool = toolItem(editorViewModel, selectedTool, video, R.string.title_video,
                        R.drawable.ic_play, composer);
                // Video, pictures, tone and colour are built every pass but kept only when `is7.L`
                // accepts the template for that tool.
                ToolItem videoItem = is7.L(template, video) ? videoTool : null;
                boolean isSocial = template.isSocial;
                int picturesLabel = isSocial ? R.string.title_picture : R.string.title_pictures;
                ToolType pictures = ToolType.PICTURES;
                ToolItem picturesTool = toolItem(editorViewModel, selectedTool, pictures, picturesLabel,
                        R.drawable.ic_image, composer);
                ToolItem picturesItem = is7.L(template, pictures) ? picturesTool : null;
                ToolType tone = ToolType.TONE;
                ToolItem toneTool = toolItem(editorViewModel, selectedTool, tone, R.string.title_tone,
                        R.drawable.ic_contrast, composer);
                ToolItem toneItem = is7.L(template, tone) ? toneTool : null;
                boolean colourLocked;
                // Only social templates lock colour, and only for users whose `ProStatus` is not
                // Pro; non-social templates never read Pro status here.
                if (isSocial) {
                    composer.b0(309832694);
                    Context context = (Context) composer.j(eb.b);
                    colourLocked = !ProStatus.get(context).isPro();
                    composer.p(false);
                } else {
                    composer.b0(1014880159);
                    composer.p(false);
                    colourLocked = false;
                }
                ToolItem colourItem;
                if (colourLocked) {
                    composer.b0(1014952239);
                    String colourLabel = g4a.C(R.string.title_colour, composer);
                    boolean actionsChanged = (changed & 0x380 ^ 0x180) > 256 && composer.h(actions)
                            || (changed & 0x180) == 256;
                    Object colourPro = composer.P();
                    if (actionsChanged || colourPro == empty) {
                        colourPro = new ji1(0, actions, TitleActions.class, "onTitleColourPro",
                                "onTitleColourPro()V", 0, (byte) 28);
                        composer.k0(colourPro);
                    }
                    x52 onColourPro = (x52) colourPro;
                    String proLabel = g4a.D(R.string.title_template_pro,
                            new Object[]{g4a.C(R.string.title_colour, composer)}, composer);
                    // The locked colour item opens `onTitleColourPro` instead of selecting a tool,
                    // and carries the Pro-formatted label and the `m47.C` icon.
                    colourItem = new ToolItem(colourLabel, (w42) onColourPro, null, null, null, m47.C, null, false,
                            proLabel, null, false, 14268);
                    composer.p(false);
                } else {
                    composer.b0(1015412930);
                    ToolType colour = ToolType.COLOUR;
                    ToolItem colourTool = toolItem(editorViewModel, selectedTool, colour, R.string.title_colour,
                            R.drawable.ic_palette, composer);
                    colourItem = is7.L(template, colour) ? colourTool : null;
                    composer.p(false);
                }
                String safeZonesLabel = g4a.C(R.string.title_safe_zones, composer);
                boolean toggleChanged = viewModelBits > 32 && composer.h(editorViewModel) || (changed & 0x30) == 32;
                Object toggle = composer.P();
                if (toggleChanged || toggle == empty) {
                    ji1 toggleZones = new ji1(0, editorViewModel, EditorViewModel.class, "toggleSafeZones",
                            "toggleSafeZones()V", 0, (byte) 29);
                    composer.k0(toggleZones);
                    toggle = toggleZones;
                }
                w42 onToggle = (w42) (x52) toggle;
                Integer safeZonesIcon = R.drawable.ic_safe_zones;
                // The safe-zones item shows the state's `safeZonesOn` flag and toggles it through
                // `toggleSafeZones`.
                Boolean safeZonesOn = editState.safeZonesOn;
                ToolItem safeZonesItem = new ToolItem(safeZonesLabel, onToggle, safeZonesIcon, null, null, null,
                        safeZonesOn, false, null, null, false, 15992);
                // Safe zones are offered only for social templates; for others the slot is null.
                if (!isSocial) {
                    safeZonesItem = null;
                }
                ToolItem lengthItem = toolItem(editorViewModel, selectedTool, ToolType.LENGTH, R.string.title_length,
                        R.drawable.ic_duration, composer);
                String removeLabel = g4a.C(R.string.edit_remove, composer);
                boolean removeChanged = viewModelBits > 32 && composer.h(editorViewModel) || (changed & 0x30) == 32;
                Object remove = composer.P();
                if (removeChanged || remove == empty) {
                    // Remove is bound by name to `EditorViewModel.removeTitle`, rebuilt only under
                    // the same view-model check as the other items.
                    remove = new yq5(0, editorViewModel, EditorViewModel.class, "removeTitle", "removeTitle()V", 0,
                            (byte) 0);
                    composer.k0(remove);
                }
                ToolItem[] items = new ToolItem[9];
                w42 onRemove = (w42) (x52) remove;
                Integer removeIcon = R.drawable.ic_delete;
                ToolItem removeItem = new ToolItem(removeLabel, onRemove, removeIcon, null, null, null, null, false,
                        null, null, false, 16376);
                items[0] = templateItem;
                items[1] = textItem;
                items[2] = videoItem;
                items[3] = picturesItem;
                items[4] = toneItem;
                items[5] = colourItem;
                items[6] = safeZonesItem;
                items[7] = lengthItem;
                items[8] = removeItem;
                ArrayList list = kn.j0(items);
                composer.p(false);
                return list;
            }
        }
        composer.p(false);
        return tm1.A;
    }

    /**
     * Builds one selectable tool entry whose click object `l24` gets the view model and the tool;
     * the selection flag follows the rule below.
     */
    public static final ToolItem toolItem(EditorViewModel editorViewModel, ToolType selectedTool, ToolType tool,
            int labelRes, int iconRes, r62 composer) {
        String label = g4a.C(labelRes, composer);
        // The click object captures the tool as well, yet is rebuilt only when the view model
        // changes, so each call site must keep passing the same tool.
        boolean viewModelChanged = composer.h(editorViewModel);
        Object onClick = composer.P();
        if (viewModelChanged || onClick == ll0.a) {
            onClick = new l24(editorViewModel, tool, (byte) 19);
            composer.k0(onClick);
        }
        w42 select = (w42) onClick;
        Integer icon = iconRes;
        // The crop tool belongs to the pictures tool, so pictures stays highlighted while cropping.
        Boolean selected = selectedTool == tool || tool == ToolType.PICTURES && selectedTool == ToolType.CROP;
        return new ToolItem(label, select, icon, null, null, null, selected, false, null, null, false, 15736);
    }
}
