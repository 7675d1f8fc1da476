/*
 * Holds one object per instance and lets it play one of many roles: the `kind` byte says which
 * role, `value` holds that role's object, and each interface method casts `value` to the type it
 * needs. A wrapper whose `value` has another type throws ClassCastException from those methods,
 * and no method checks `kind` first. The methods that treat `value` as a list of TimedCue form a
 * cue timeline. insertCue keeps that list ordered by start time, and indexForTime, getCues,
 * nextCueStart, previousStart and discardBefore all rely on that order. parse turns MP4-boxed
 * WebVTT bytes into one TimedCue. Other methods forward scrub, scroll, menu and remote callbacks
 * to the wrapped object, and mixBlock rewrites the words of a PermutationState in place.
 */
package unnamed;

import android.app.Application;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper;
import com.google.android.gms.ads.internal.client.hsdp.IHsdpServiceCallback;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.torvino.VidTrim.EditActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class TypedWrapper implements MenuCallback, TimeMapper, CueParser, ScrollController, CueTimeline, IndexedAnimations, ScrubListener, HsdpCallbackHost, BlockMixer, ValueProvider, InitializationStatus {
    /**
     * Shared instance that getInstance creates on first use and returns on every later call.
     */
    public static TypedWrapper instance;
    public static final RootTelemetryConfiguration DEFAULT_TELEMETRY = new RootTelemetryConfiguration(0, false, false, 0, 0);
    /**
     * Built in the static block with kind 1; toString names only this kind.
     */
    public static final TypedWrapper BRADFORD;
    /**
     * Fixed at construction. Only the byte constructor's switch and toString read it; the
     * interface methods rely on the caller having built the right kind.
     */
    public final byte kind;
    /**
     * Mutable and public, so any code can replace the wrapped object after construction.
     */
    public Object value;

    static {
        // Bradford chromatic adaptation matrix
        float[] matrix = {0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F};
        // Stores the nine floats as given, row after row of the literal, as this wrapper's value.
        BRADFORD = new TypedWrapper(matrix, (byte) 1);
    }

    /**
     * Creates a default value for the kinds listed below. Any other kind, such as the 0 that
     * getInstance passes, leaves value null until someone assigns it.
     */
    public TypedWrapper(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                value = new Object();
                return;
            case 6:
                // A handler built from the main looper, so its work runs on the main thread.
                value = HandlerUtil.createAsync(Looper.getMainLooper());
                return;
            case 8:
                value = new AnimationConfig(5, 1.0F, false, (byte) 0);
                return;
            case 10:
                // Starts empty: a 16-slot backing array and a count of zero.
                value = new ItemVector(new VectorEntry[16], 0);
                return;
            case 12:
                value = new ByteReader();
                return;
            case 16:
                // An empty list fits the methods that cast value to ArrayList, such as clear and
                // the cue-timeline methods.
                value = new ArrayList<>();
                return;
            case 22:
                {
                    Object marker = InitHolder.marker;
                    value = new SparseIntArray();
                    return;
                }
            // Every kind without a case keeps a null value.
            default:
                return;
        }
    }

    public static MediaResult onBindViewHolder(ScrubSource source) {
        new DefaultSettings((byte) 18);
        throw null;
    }

    /**
     * Synchronized on the class, so two threads calling at once still share one instance. Its kind
     * is 0, so its value starts null.
     */
    public static synchronized TypedWrapper getInstance() {
        TypedWrapper wrapper = instance;
        if (wrapper == null) {
            wrapper = new TypedWrapper((byte) 0);
            instance = wrapper;
        }
        return wrapper;
    }

    // Mixes the state words in place; the byte arrays are not read.
    @Override
    public final void mixBlock(byte[] input, byte[] output) {
        // Every word is read from and written back to this state object. Many words are copied
        // into locals before the code overwrites them, so later expressions see the values from
        // the start of the call. Moving a read below the write of the same word changes the
        // result.
        PermutationState state = (PermutationState) value;
        int w3 = state.w3;
        int t0 = state.w165 & w3;
        // A chained assignment stores the new w165 and keeps it in t1 for reuse in the line that
        // computes t38.
        int t1 = state.w165 = state.w13 ^ t0;
        int t2 = state.w49;
        int w57 = state.w57;
        int t3 = ~w57;
        int t4 = t2 & t3;
        int w178 = state.w178;
        // Java binds & tighter than ^, and ^ tighter than |. So this is (w122 ^ ((~w178) & w57)) &
        // w3, and it reads w122 before the next lines overwrite it.
        int t5 = (state.w122 ^ ~w178 & w57) & w3;
        int w72 = state.w72;
        int t6 = w72 & w57;
        // Overwrites w122 only after the line above has used its old value.
        state.w122 = t6;
        int t7 = state.w33;
        int t8 = ~t6;
        int t9 = t2 & t8;
        int t10 = ~(state.w120 ^ t9) & w3;
        int t11 = state.w111 ^ t10;
        int t12 = t8 & w72;
        int t13 = state.w69 ^ t12 | t7;
        int t14 = t3 & w72 ^ t2;
        int w159 = state.w159;
        int t15 = w3 & (state.w41 ^ ~w159 & w57);
        int t16 = w57 ^ w72;
        int t17 = state.w97 ^ t16 | t7;
        int t18 = state.w74 = t16 ^ t2 ^ t7 & t8;
        int w63 = state.w63;
        int t19 = w3 & ~(~t12 & t2 ^ ~(t2 & t16) & t7);
        int t20 = state.w105 ^ w57 & w63;
        int t21 = state.w139 & w57;
        int w124 = state.w124;
        int t22 = state.w164 ^ w3 & (w124 ^ t21);
        int w11 = state.w11;
        int t23 = ~w11;
        int t24 = state.w133 & w57;
        int t25 = w3 & ~(state.w141 ^ t24);
        // Evaluated inside out: w133 gets w93 ^ t25, then w139 gets that value ^ (t22 & t23), then
        // t26 adds the old w38. The next line stores that result back into w38.
        int t26 = (state.w139 = (state.w133 = state.w93 ^ t25) ^ t22 & t23) ^ state.w38;
        state.w38 = t26;
        int t27 = ~state.w171 & w57;
        int t28 = w3 & ~(state.w65 ^ t27);
        int t29 = t2 & w57;
        int t30 = t6 ^ t29;
        int t31 = state.w69 = t30 ^ t13;
        int t32 = state.w146 ^ t30;
        int t33 = t30 ^ t17;
        int t34 = w3 & t33;
        int t35 = w3 & ~t33;
        int t36 = state.w147;
        int t37 = t12 ^ t9;
        // The new w63 is built from the local w63 read earlier, so it uses the value from the
        // start of the call, not one written in this call.
        int t38 = t1 ^ ((state.w63 = w178 ^ (w63 | w57)) ^ t15) & t23 ^ state.w24;
        state.w24 = t38;
        int t39 = w159 ^ ~w124 & w57;
        int t40 = t20 ^ t28 ^ (w11 | t39 ^ w3 & t39) ^ state.w44;
        state.w44 = t40;
        int t41 = w57 | w72;
        int t42 = t41 ^ t4;
        int t43 = ~t42 & t7;
        int t44 = t4 ^ t43 ^ t19;
        int t45 = t16 ^ t42 & t7;
        int t46 = w3 & (t43 ^ t14);
        int t47 = ~w72;
        int t48 = t41 & t47;
        int t49 = w57 ^ t2 & ~t48 ^ t7;
        int t50 = w57 & t47;
        int t51 = t7 & t50;
        int t52 = t14 ^ t51;
        int t53 = t32 ^ w3 & ~(t48 ^ t29 ^ t51);
        int t54 = t7 & (t50 ^ state.w163);
        int t55 = w3 & ~(t37 ^ t54);
        int t56 = state.w81 & w57;
        int t57 = state.w79 ^ t56 ^ state.w68 ^ (~t36 & w57 ^ t5 | w11) ^ state.w103;
        state.w103 = t57;
        int t58 = state.w84;
        int t59 = w3 & ~(t48 ^ t2 & t41 ^ t54);
        int t60 = state.w34;
        int t61 = ~t60;
        int t62 = state.w149 ^ t58 & t61;
        int w18 = state.w18;
        int t63 = w18 | t62;
        int w128 = state.w128;
        int t64 = t60 | w128;
        int t65 = state.w87 ^ w18 & ~(w128 ^ t64);
        int w10 = state.w10;
        int t66 = state.w59 ^ ~t65 & w10;
        int t67 = t60 | state.w131;
        int t68 = state.w110 ^ t67 ^ state.w47;
        int t69 = state.w130;
        int t70 = w128 ^ (t60 | t69);
        int t71 = w10 & t70;
        int t72 = ~t70 & w10;
        int t73 = state.w155;
        int t74 = t52 ^ t59;
        int t75 = t45 ^ t46;
        int t76 = state.w160 ^ (t73 ^ w18 & t61) & w10;
        int w2 = state.w2;
        int t77 = t66 ^ ~t76 & w2 ^ state.w25;
        state.w25 = t77;
        int t78 = ~t77;
        // Ends by XORing in the old w14, the same pattern used for w25, w0, w12, w40, w73 and the
        // other words that end with their own state field.
        state.w14 = t18 ^ t34 ^ (t31 ^ t35) & t78 ^ state.w14;
        int w168 = state.w168;
        int t79 = state.w75 ^ ~w168 & t77;
        int t110 = state.w112;
        int t80 = t77 & t110;
        int w1 = state.w1;
        int w9 = state.w9;
        int t81 = w9 | w1 ^ t80;
        int t82 = t75 ^ t11 & t78 ^ state.w0;
        state.w0 = t82;
        int t83 = ~state.w181;
        int w167 = state.w167;
        int t84 = ~w9;
        int t85 = state.w80 ^ (w167 ^ t77 & t83) & t84;
        int t86 = state.w78;
        int t87 = state.w172 ^ ~t110 & t77;
        int t88 = state.w143;
        int t89 = state.w125 ^ t77 & t88;
        int t90 = ~state.w161;
        int t91 = state.w83 ^ t77 & t90;
        // w29 is replaced outright; its old value is never read.
        state.w29 = t74 ^ (t44 | t77) ^ w18;
        int t92 = state.w179 ^ t80;
        int t93 = t89 ^ (w9 | state.w86 ^ t77 & w167) | t86;
        state.w12 = t87 ^ t81 ^ ~(t88 ^ state.w89 & t78 ^ t92 & t84) & t86 ^ state.w12;
        int t94 = state.w90;
        int t95 = state.w40 = t79 ^ (w9 | t77 & t94) ^ ~t85 & t86 ^ state.w40;
        int t96 = state.w153 & t77;
        int t97 = ~(state.w100 ^ t96 ^ (w9 | w168 ^ ~state.w67 & t77)) & t86;
        int t98 = state.w30;
        int t99 = t91 ^ (w1 ^ ~t94 & t77) & t84;
        int t100 = t49 ^ t55;
        int t101 = t97 ^ t99 ^ t98;
        state.w30 = t101;
        int t102 = t26 & t101;
        int t103 = ~t102;
        int t104 = state.w161 = t101 & t103;
        int t105 = t101 | t26;
        int t106 = ~t101;
        int t107 = t26 & t106;
        int t108 = t26 ^ t101;
        int t109 = ~t26;
        // Both w161 (previous line) and w112 are written here, after t80 and t87 have already used
        // the old w112 and t91 the old w161.
        int t111 = state.w112 = t101 & t109;
        int t112 = state.w73 = t99 ^ t93 ^ state.w73;
        int t113 = t100 ^ (t77 | t53) ^ state.w36;
        state.w36 = t113;
        int t114 = state.w154 & t61;
        int t115 = w10 & ~(state.w115 ^ t114);
        int t116 = t114 ^ t63 ^ t71 ^ w2 & (w128 ^ t60 ^ w18 & ~(t69 ^ t114) ^ t72) ^ state.w45;
        state.w45 = t116;
        int w66 = state.w66;
        int t117 = ~t116;
        int t118 = ~state.w136;
        int w104 = state.w104;
        int t119 = t116 & t118;
        int t120 = state.w42;
        int w7 = state.w7;
        int t121 = ~w7;
        int t122 = state.w37;
        int t123 = t122 | w66 & t117 ^ (t120 ^ t119) & t121;
        int t124 = w7 | state.w137 & t117;
        int t125 = state.w158 & t116;
        int t126 = state.w70 ^ t125;
        int t127 = ~state.w88;
        int t128 = state.w150 ^ t116 & t127;
        int t129 = ~t122;
        int t130 = w104 ^ t119 ^ t124 ^ (t128 ^ t126 & t121) & t129 ^ state.w4;
        state.w4 = t130;
        int t131 = ~state.w71;
        int w109 = state.w109;
        int t132 = ~state.w101 & t116;
        int t133 = w7 | w109 ^ ~state.w94 & t116;
        int t134 = t122 | state.w92 ^ t133;
        int t135 = state.w132 & t116;
        int t136 = (state.w58 ^ t135) & t121;
        int t137 = w7 | state.w114 ^ t116;
        int t138 = t120 ^ t132 ^ (w7 | t132) ^ (state.w148 ^ t137) & t129 ^ state.w22;
        state.w22 = t138;
        int t139 = t138 | t101;
        int t140 = state.w95 ^ t116 ^ (w109 ^ t116 & t131) & t121 ^ t134 ^ w2;
        state.w94 = t140;
        int t141 = t38 ^ t140;
        int t142 = ~t38;
        int t143 = t140 & t142;
        int t144 = t38 | t140;
        int t145 = ~t143;
        int t146 = state.w58 = t38 & t140;
        int t147 = t38 & ~t140;
        int w61 = state.w61;
        int t148 = state.w16 = state.w119 ^ t116 & ~w61 ^ t136 ^ t123 ^ state.w16;
        int t149 = t60 | state.w157;
        int t150 = state.w144 ^ t149 ^ state.w21;
        int w5 = state.w5;
        int t151 = w5 | t150;
        int t152 = t122 | t151;
        int t153 = t151 & t129;
        int t154 = w5 ^ t150;
        int t155 = t154 & t129;
        int t156 = ~t150;
        int t157 = state.w138;
        int t158 = t157 & (t150 ^ t155);
        int t159 = t157 & ~(t154 ^ t155);
        int w162 = state.w162;
        int t160 = t157 & ~t154;
        int t161 = w5 & t150;
        int t162 = t122 | t161;
        int t163 = t161 & t129;
        int t164 = t151 & t156 ^ t163;
        int t165 = w162 & ~(t163 ^ t160);
        int t166 = w162 & ~(t150 ^ t163 ^ t158);
        int w113 = state.w113;
        int t167 = t150 & ~w5 ^ t162;
        int t168 = t167 ^ t157 & (t150 ^ t162) ^ w162 & (t161 ^ t152 ^ t160);
        int t169 = state.w48;
        int t170 = t164 ^ t159 ^ w162 & ~(t155 ^ t158);
        int t171 = state.w48 = t170 ^ w113 & t168 ^ t169;
        int t172 = t171 & t140;
        int t173 = ~t147;
        int t174 = t38 ^ t172;
        int t175 = t140 & t145;
        int t176 = t171 & t141;
        int t177 = state.w101 = t140 ^ t176;
        int t178 = t171 & ~t144;
        int t179 = t167 ^ t157 & ~t164 ^ t166;
        int t180 = t146 ^ t178;
        int t181 = ~t175;
        int t182 = t170 ^ (t168 | w113) ^ t60;
        state.w92 = t182;
        int t183 = t38 ^ t171 & t147;
        int t184 = ~t182;
        state.w131 = t140 & t184;
        int t185 = t112 & t184;
        state.w89 = t140 & t182;
        state.w143 = t112 & t182;
        int t186 = t151 ^ t157 & (w5 & t156 ^ t153) ^ t165;
        int t187 = t179 ^ ~w113 & t186 ^ state.w52;
        state.w52 = t187;
        int t188 = state.w80 = t40 | t187;
        int t189 = t179 ^ w113 & ~t186 ^ state.w62;
        state.w62 = t189;
        int t190 = ~t40;
        int t191 = state.w127 ^ w10 & ~(w128 & t61 & w18) ^ state.w117 ^ state.w39;
        state.w39 = t191;
        int t192 = w2 & ~(w18 & t60 ^ t115);
        int w64 = state.w64;
        int w55 = state.w55;
        int t193 = state.w31;
        int t194 = w55 & ~(t193 ^ (t191 | w64));
        int t195 = ~t191;
        int t196 = t193 & t195;
        int w116 = state.w116;
        int t197 = w55 & (w116 ^ t196);
        int t198 = t191 | t193;
        int t199 = t193 ^ t198;
        int t200 = t191 | t86;
        int t201 = state.w26;
        int t202 = w1 & (t201 ^ t200 ^ w55 & (w64 ^ t191));
        int w156 = state.w156;
        int t203 = t201 ^ w156 & t195;
        int t204 = state.w151;
        int t205 = t86 & t195;
        int t206 = t201 ^ t205;
        int t207 = w55 & ~(t204 ^ t198);
        int t208 = t86 ^ (w55 | t206);
        int t209 = t68 & (w116 ^ t200 ^ w1 & (w156 ^ t205 ^ t197));
        int t210 = w1 & ~(t206 ^ t194);
        int t211 = state.w187;
        int t212 = state.w188;
        int t213 = t212 ^ t211 & t191;
        int w129 = state.w129;
        int t214 = w129 & t195;
        int t215 = w116 ^ t214;
        int t216 = w55 & t215;
        int t217 = w55 & ~t215;
        int t218 = w156 ^ t191;
        int w106 = state.w106;
        int t219 = t112 & t130;
        int t220 = t130 ^ t219;
        int t221 = t130 ^ t112;
        int t222 = t218 ^ w106;
        int t223 = t68 & (t199 ^ w55 & ~t218 ^ t202);
        int t224 = t206 ^ w55 & ~t198;
        int t225 = w116 & t195;
        int t226 = w1 & (t225 ^ t207);
        int t227 = w116 ^ t198 ^ w55 & (t201 ^ t196) ^ t210;
        int t228 = state.w134;
        int t229 = state.w186;
        int w15 = state.w15;
        int t230 = w15 | t228 ^ (t229 ^ t228 & t191) & w7;
        int t231 = w55 & t225;
        int t232 = w7 & ~(t229 ^ state.w176 & t191);
        int t233 = w129 ^ t214;
        int t234 = w7 & ~(t228 ^ (t191 | w61));
        int t235 = t222 ^ w1 & ~(t233 ^ t217) ^ t223 ^ state.w60;
        state.w60 = t235;
        int t236 = t138 | t235;
        state.w117 = t235 ^ t236;
        state.w125 = (t101 | t235) ^ t236;
        int t237 = ~t138;
        int t238 = state.w98 = t235 & t101;
        int t239 = state.w97 = t238 & t237;
        int t240 = t235 & t106;
        state.w149 = t240;
        int t241 = ~t240 & t235;
        int t242 = state.w87 = t138 | t241;
        state.w114 = t241 ^ t139;
        int t243 = t101 & ~t235;
        state.w68 = t243;
        state.w81 = t101 ^ t243 & t237;
        state.w59 = t243 ^ t239;
        int t244 = t243 | t235;
        state.w41 = t240 ^ t244 & t237;
        state.w160 = t244 ^ t242;
        state.w106 = t235 & t237 ^ t243;
        state.w79 = t243 ^ t138;
        int t245 = t101 ^ t235;
        state.w146 = t238 ^ t245 & t237;
        state.w159 = (t138 | t245) ^ t245;
        state.w155 = t245 ^ t242;
        int t246 = t227 ^ t68 & ~(t224 ^ w1 & (t233 ^ t207)) ^ state.w140;
        state.w140 = t246;
        int w126 = state.w126;
        int t247 = t246 & ~t220;
        int t248 = ~t219 & t246;
        int t249 = t246 & ~t221;
        int t250 = t193 ^ w7 & (t193 ^ w126 & t191) | w15;
        int t251 = t191 & ~state.w145;
        int t252 = state.w185;
        int t253 = t252 ^ t251;
        int t254 = t252 ^ t191 & ~state.w184;
        int t255 = t191 & ~state.w76 ^ t234 | w15;
        int w180 = state.w180;
        int t256 = t254 ^ (t191 & ~t212 ^ w180) & w7 ^ t255 ^ state.w50;
        state.w50 = t256;
        int t257 = t112 & ~t256;
        int t258 = t256 & t130;
        int t259 = t112 & t258;
        int t260 = ~t258;
        int t261 = t130 & t260;
        state.w185 = t261;
        int t262 = ~t261;
        int t263 = state.w188 = t130 ^ t112 & t262;
        int t264 = t220 ^ (t246 | t261 ^ t112) ^ (t182 | t261 ^ t257 ^ t248) | t57;
        int t265 = state.w150 = t261 ^ t219;
        int t266 = t182 | t258;
        int t267 = t130 ^ t112 & t260;
        int t268 = t246 & t267;
        int t269 = t256 | t130;
        int t270 = t112 & ~t269;
        int t271 = state.w111 = t258 ^ t270 ^ t246;
        int t272 = state.w184 = t267 ^ (t246 | t269);
        int t273 = t270 ^ t130;
        int t274 = ~t130;
        int t275 = t112 & (t274 & t256);
        state.w124 = t275;
        int t276 = ~t57;
        // Writes w147 first, then w91, then builds the new w57. The trailing w57 is the local copy
        // taken at the top of the method.
        int t277 = (state.w91 = t271 ^ ((state.w147 = t269 ^ t275) ^ t246 & ~(t261 ^ t275)) & t184)
                ^ (t112 ^ t246 & t275 ^ (t182 | t273 ^ t247)) & t276 ^ w57;
        state.w57 = t277;
        int t278 = t256 ^ t130;
        // w76 and w158 are both set here; t279 keeps the w158 value for the w130, w66, w136 and
        // w144 updates at the end.
        int t279 = state.w158 = (state.w76 = t272 ^ (t263 ^ t246 & (t278 ^ t259)) & t184)
                ^ (t269 ^ t246 & t262 ^ (t182 | t273 ^ t249) | t57) ^ t68;
        int t280 = state.w137 = (state.w64 = t278 ^ t112 & t256) ^ t268 ^ (t182 | t275 ^ t246 & (t278 ^ t257)) ^ t264 ^ w7;
        state.w21 = t269 ^ t112 ^ t246 ^ t266
                ^ (t265 ^ t246 & (t278 ^ t112 & ~(t269 & t274)) ^ (t182 | t269 ^ t112 & ~t278)) & t276 ^ t150;
        int t281 = t203 ^ w55 & ~t214;
        int t282 = w156 ^ (t191 | t201);
        int t283 = state.w10 = t208 ^ w1 & ~(t282 ^ t231) ^ t68 & ~(t282 ^ state.w152 ^ t226) ^ w10;
        int t284 = t213 ^ w7 & ~(state.w182 & t191) ^ (t253 ^ w7 & (t191 | state.w190)) & ~w15 ^ state.w54;
        state.w54 = t284;
        int t285 = t284 & t101;
        int t286 = ~t284;
        int t287 = t102 & t286;
        int t288 = ~(t105 & t106);
        int t289 = state.w183 ^ t191 ^ t232 ^ t230 ^ state.w32;
        state.w32 = t289;
        int t290 = ~t289;
        int t291 = t38 & t290;
        int t292 = ~t82;
        int t293 = t289 & t38;
        state.w183 = t293;
        int t294 = t38 | t289;
        int t295 = t148 & (t294 ^ t82);
        int t296 = t289 & t142;
        int t297 = ~t293;
        int t298 = t82 | t289;
        int t299 = t148 & ~(t296 & t292);
        int t300 = w180 ^ t191 & state.w177 ^ w7 & ~(t211 ^ (t191 | state.w189)) ^ t250 ^ state.w28;
        state.w28 = t300;
        int t301 = t300 ^ t187;
        state.w126 = t301;
        int t302 = t187 & t190;
        int t303 = t294 & t290;
        int t304 = t293 & t292;
        int t305 = t187 ^ t302;
        int t306 = t301 ^ t40 ^ t113;
        int t307 = ~t301 & t113;
        int t308 = t40 | t301;
        int t309 = t300 & t187;
        int t310 = t40 | t309;
        int t311 = t309 & t190;
        int t312 = ~t113;
        int t313 = ~(t300 ^ t40) & t113;
        int t314 = ~t300 & t187;
        state.w120 = t314;
        int t315 = state.w186 = t300 ^ t314 & t190;
        int t316 = t314 ^ t302;
        state.w175 = t316 ^ t113 & (t314 ^ t311) ^ t235 & (t316 ^ t113 & t314);
        int t317 = ~(t40 | t300) & t113;
        int t318 = t235 & (t305 ^ t317);
        int t319 = t300 & t190;
        state.w180 = t301 ^ t308 & t312 ^ t235 & (t314 ^ t319 ^ t317);
        int t320 = ~t187;
        int t321 = t300 & t320;
        int t322 = t321 ^ t321 & t190;
        int t323 = t322 ^ t301 & t312;
        state.w187 = t309 ^ t310 ^ t307 ^ t235 & ~t323;
        state.w157 = t321 ^ t311 ^ t313 ^ t235 & t323;
        int t324 = t300 | t187;
        int t325 = t40 | t324 & t320;
        int t326 = state.w177 = t188 ^ ~(t314 ^ t325) & t113;
        state.w88 = t301 ^ t113 & (t187 ^ t325) ^ t235 & ~t319;
        state.w42 = t306 ^ t235 & ~(t187 ^ ~t324 & t113);
        int t327 = t300 ^ t319;
        state.w189 = t327;
        state.w7 = t326 ^ t235 & (t315 ^ t113 & ~t327);
        state.w132 = t327 ^ t113 & t322 ^ t318;
        int t328 = t281 ^ w1 & ~(w116 ^ t204 & t195 ^ t216) ^ t209 ^ state.w8;
        state.w8 = t328;
        int t329 = t328 & t38;
        int t330 = t289 ^ t329;
        int t331 = t148 & ~(t330 ^ t298);
        int t332 = t148 & ~(~t294 & t328 ^ t303 ^ t304);
        int t333 = state.w172 = t38 ^ t328;
        int t334 = t289 & t297;
        int t335 = t289 & t292;
        int t336 = ~t303 & t328;
        int t337 = t38 ^ t336;
        int t338 = t330 ^ t337 & t292 ^ t299;
        state.w156 = t338;
        int t339 = t293 ^ t328 & t293;
        int t340 = state.w2 = t296 ^ t328 & t297;
        int t341 = state.w116 = t328 ^ (t82 | t38 ^ t328 & t290);
        int t342 = t148 & ((state.w134 = t293 ^ t329) ^ t304);
        int t343 = state.w119 = t337 ^ (t336 ^ t289 | t82) ^ t331;
        int t344 = t328 & t296;
        int t345 = state.w152 = t38 ^ t344;
        int t346 = t289 ^ t328 & t291;
        state.w171 = t346;
        int t347 = (state.w129 = t333 ^ t346 & t292) ^ t295;
        int t348 = state.w47 = t346 ^ t328 & t294 & t292;
        int t349 = ~t189;
        state.w138 = t343 ^ (t348 ^ t342) & t349 ^ t157;
        int t350 = (state.w179 = (t341 ^ t148 & ~(t345 ^ (t296 ^ t328) & t292)) & t189 ^ t338) ^ state.w27;
        state.w27 = t350;
        int t351 = t347 ^ (t189 | t339 ^ t148 & ((state.w83 = t293 ^ t344) ^ t335)) ^ w72;
        state.w72 = t351;
        int t352 = ~t277;
        int t353 = state.w176 = t351 & t352;
        state.w26 = t277 | t351;
        state.w151 = t353;
        state.w31 = (state.w127 = t338 ^ ((state.w86 = t340 ^ (t38 ^ t328 & ~t334 | t82)) ^ t332 | t189)) ^ t193;
        int t354 = state.w102 ^ w18 & ~(t58 ^ t64) ^ state.w142 ^ t192 ^ state.w43;
        state.w43 = t354;
        int w123 = state.w123;
        int t355 = ~t354;
        int t356 = state.w173 ^ w123 & t355;
        int w77 = state.w77;
        int t357 = t284 & t288;
        int t358 = t356 ^ w113 & ~(state.w166 ^ (w77 | t354)) ^ state.w46;
        state.w46 = t358;
        int t359 = t358 & t106;
        int t360 = t102 ^ t359;
        int t361 = t284 & t360;
        int t362 = t360 & t286;
        int t363 = t358 & t102;
        int t364 = t284 & ~(t105 ^ t359);
        int t365 = t358 & t103;
        int t366 = t105 ^ t365;
        int t367 = ~t108 & t358;
        int t368 = t108 ^ t367;
        // w18 gets t368 ^ t284 first, and w166 is then derived from it. The local w18 read near
        // the top keeps the old value for the lines that used it earlier.
        int t369 = state.w166 = (state.w18 = t368 ^ t284) ^ (t366 ^ (t284 | t26 ^ t359) | t189);
        int t370 = state.w102 = t111 ^ t288 & t358 ^ t284 & ~t368;
        int t371 = t108 ^ t358 & t108;
        int t372 = ~t105 & t358;
        state.w181 = t367;
        int t373 = ((state.w142 = t367 ^ t284 & ~(t105 ^ t363)) ^ (t101 ^ t365 ^ t364 | t189)) & t292;
        int t374 = state.w182 = t371 ^ t357 ^ (t189 | t367 ^ t287);
        int t375 = t358 & t109;
        int t376 = t104 ^ t375;
        int t377 = t284 & (t26 ^ t363);
        int t378 = state.w173 = t366 ^ t377 ^ (t371 ^ t285 | t189) ^ t373 ^ w113;
        state.w190 = t350 | t378;
        state.w67 = t378 ^ t350;
        int t379 = state.w145 = (state.w128 = t105 ^ t358 & t26) ^ t377;
        // Also sets w100 and w168 inside the expression. It folds in w9 through the local copied
        // before any write.
        state.w9 = t374 ^ ((state.w168 = (state.w100 = t358 & t107) ^ t284 & t372) ^ (t362 ^ t376) & t349 | t82) ^ w9;
        state.w61 = (state.w123 = (state.w77 = t370 ^ (t189 | t358 & t286)) ^ (t284 & ~t376 ^ (t26 ^ t375 ^ t361) & t349) & t292)
                ^ w61;
        int t380 = t171 & t181;
        int t381 = t171 & t143;
        int t382 = t171 & t173;
        int t383 = t175 ^ t380;
        int t384 = t143 ^ t172;
        int t385 = t141 ^ t380;
        int t386 = t141 ^ t382;
        int t387 = t144 ^ t381;
        int t388 = t143 ^ t178;
        // w115 is written inside this line, and w11 then takes it XORed with the old w11 from the
        // local copy.
        state.w11 = (state.w115 = t369 ^ (t82 | t379 ^ ((state.w153 = t111 ^ t372) ^ t364) & t349)) ^ w11;
        int t389 = t354 | state.w169;
        // t389 reads the old w169 before this line replaces it.
        int t390 = state.w169 = state.w121 ^ t389;
        // The OR reads w82's current value before storing the masked result back.
        state.w82 = w113 & (t354 | state.w82);
        int t391 = state.w174 & t355;
        // w174 is read for t391 first, then replaced here before w56 is updated.
        int t392 = (state.w174 = t390 ^ w113 & ~(state.w96 ^ t391)) ^ state.w56;
        state.w56 = t392;
        state.w109 = t141 ^ t171 ^ ~t383 & t392;
        state.w104 = t383 ^ t392 & t38 | t95;
        int t393 = ~t95;
        // Also stores into w37. The final & ~t280 uses the w137 value computed above.
        state.w70 = (state.w37 = ~t385 & t392 ^ t384 ^ (t177 ^ ~t174 & t392 | t95) ^ (t289 | (t176 ^ t392 & t147) & t393) ^ t122)
                & ~t280;
        int t394 = t392 & t182;
        state.w108 = t394;
        int t395 = state.w154 = t112 & t394;
        state.w167 = t394 ^ t185 ^ t140 & ~(t182 ^ t112 & t392);
        int t396 = ~t392;
        state.w75 = t283 | t395 ^ t392 ^ t140 & t396;
        state.w163 = t112 & t396;
        int t397 = t386 ^ t392 ^ (t38 ^ ~t183 & t392) & t393 ^ (t387 ^ t381 & t392 ^ (t183 ^ ~t141 & t392 | t95)) & t290
                ^ state.w19;
        state.w19 = t397;
        state.w71 = t397 & t350;
        state.w110 = (state.w13 = t397 & t352) & t350;
        int t398 = t171 & t145 ^ t141 ^ (t140 ^ t382) & t392 ^ (t388 ^ ~t178 & t392) & t393
                ^ (t384 ^ t392 & t172 ^ (t180 ^ t392 & t140) & t393 | t289) ^ w1;
        state.w1 = t398;
        int t399 = state.w130 = t279 & t398;
        int t400 = t279 & ~t398;
        // w66 and w136 both receive t400 below, and w144 receives t399.
        state.w191 = t398 ^ t400;
        state.w66 = t400;
        state.w144 = t399;
        state.w136 = t400;
        int t401 = t182 & t396;
        state.w95 = t401;
        state.w148 = t140 & t401;
        state.w90 = t401 | t392;
    }

    @Override
    public final long mapTime(long timeUs) {
        // Converts a time in microseconds to a frame index: timeUs × frameRate ÷ 1,000,000, kept
        // between 0 and frameCount − 1. For example, with frameRate 30 and frameCount 100,
        // 2,500,000 µs gives 75, and 10,000,000 µs gives 300, clamped to 99. Negative times give
        // 0. With frameCount 0, min gives −1 and max lifts that to 0.
        FrameTimeline timeline = (FrameTimeline) value;
        String tag = DeviceInfo.TAG;
        long scaled = timeUs * timeline.frameRate;
        long count = timeline.frameCount;
        return Math.max(0L, Math.min(scaled / 1000000L, count + -1L));
    }

    @Override
    public final void onStateChanged(MenuModel menu, boolean closeAll) {
        if (menu instanceof RenderedTrack) {
            ((RenderedTrack) menu).owner.root().close(false);
        }
        MenuCallback callback = ((TrackHolder) value).callback;
        if (callback != null) {
            callback.onStateChanged(menu, closeAll);
        }
    }

    @Override
    public final void clear() {
        ((ArrayList) value).clear();
    }

    @Override
    public final void onScrubUpdate(int position, boolean finished) {
        // While a drag is in progress, marks the editor state as changed. If the player is ready,
        // it sets scrubbing to !finished, applies an IntAction with code 8 and mode 3, and moves
        // the trim view and playhead to position. On the finishing call it also calls
        // setPaused2(false), even when the player is not ready.
        EditActivity activity = (EditActivity) value;
        if (!finished) {
            EditActivityCompanion companion = EditActivity.companion;
            activity.getEditorViewModel().changed = true;
        }
        if (activity.playerReady) {
            ScrubPlayerView playerView = activity.playerView;
            playerView.setScrubbing(!finished);
            ClipState state = activity.getEditorViewModel();
            ClipState.applyEditAction(state, new IntAction(state, position, (byte) 8), 3);
            TrimTimelineView trimView = activity.trimView;
            trimView.setCurrentPosition(position);
            activity.setPlayheadPosition(position);
        }
        if (finished) {
            activity.getEditorViewModel().setPaused2(false);
        }
    }

    // -9223372036854775807L marks an unset time.
    @Override
    public final long nextCueStart(long timeUs) {
        // Returns the next time after timeUs at which the active cue can change. The list must be
        // sorted by start. With cues [0,1000) and [2000,3000): 500 gives 1000, the earlier cue's
        // end; 1500 gives 2000; 2500 gives 3000; 3500 gives Long.MIN_VALUE. An empty list also
        // gives Long.MIN_VALUE.
        ArrayList list = (ArrayList) value;
        if (!list.isEmpty()) {
            if (timeUs < ((TimedCue) list.get(0)).startTimeUs) {
                return ((TimedCue) list.get(0)).startTimeUs;
            }
            for (int i = 1; i < list.size(); i++) {
                long startTimeUs = ((TimedCue) list.get(i)).startTimeUs;
                if (timeUs < startTimeUs) {
                    long endTimeUs = ((TimedCue) list.get(i - 1)).endTimeUs;
                    // The previous cue's end is used only if it falls strictly between timeUs and
                    // the next start. Otherwise the next start is the nearer change.
                    if (endTimeUs != -9223372036854775807L && endTimeUs > timeUs && endTimeUs < startTimeUs) {
                        return endTimeUs;
                    }
                    return startTimeUs;
                }
            }
            long endTimeUs = ((TimedCue) Lists.last(list)).endTimeUs;
            if (endTimeUs != -9223372036854775807L && timeUs < endTimeUs) {
                return endTimeUs;
            }
        }
        // Long.MIN_VALUE here, not the unset marker, means there is no later change.
        return Long.MIN_VALUE;
    }

    @Override
    public final boolean insertCue(TimedCue cue, long timeUs) {
        // Inserts the cue in start order and returns whether it is the cue in effect at timeUs.
        // That holds only if it has started, has not ended, and no later-starting cue has also
        // started by timeUs.
        ArrayList list = (ArrayList) value;
        long startTimeUs = cue.startTimeUs;
        // A cue must have a known start, or it could not be placed in order.
        Checks.checkArgument(startTimeUs != -9223372036854775807L);
        boolean active;
        if (startTimeUs <= timeUs) {
            long endTimeUs = cue.endTimeUs;
            if (endTimeUs == -9223372036854775807L || timeUs < endTimeUs) {
                active = true;
            } else {
                active = false;
            }
        } else {
            active = false;
        }
        // Scans from the end and inserts after the last cue whose start is less than or equal to
        // the new start, so cues with equal starts keep arrival order. For example, with starts
        // [0,500], timeUs 600 and a new start of 100, the cue at 500 is passed and has begun, so
        // active turns false. The cue then goes at index 1.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (startTimeUs >= ((TimedCue) list.get(i)).startTimeUs) {
                list.add(i + 1, cue);
                return active;
            }
            // Any cue passed over starts later than the new one; if it has already begun by
            // timeUs, it hides the new cue.
            if (((TimedCue) list.get(i)).startTimeUs <= timeUs) {
                active = false;
            }
        }
        // Reached when the list is empty or every cue starts later than the new one.
        list.add(0, cue);
        return active;
    }

    @Override
    public final ColorAdjust get(int index) {
        // Works only on the array built by the float/Parameters constructor. An index outside 0 to
        // size − 1 throws ArrayIndexOutOfBoundsException.
        return ((ColorMatrix2[]) value)[index];
    }

    @Override
    public final Map getAdapterStatusMap() {
        // Returns the wrapped map itself, so changes made by the caller show up in this wrapper.
        return (HashMap) value;
    }

    @Override
    public final void onScrubPreview(int position, boolean finished) {
        // Same flow as onScrubUpdate, except the IntAction uses code 9.
        EditActivity activity = (EditActivity) value;
        if (!finished) {
            EditActivityCompanion companion = EditActivity.companion;
            activity.getEditorViewModel().changed = true;
        }
        if (activity.playerReady) {
            ScrubPlayerView playerView = activity.playerView;
            playerView.setScrubbing(!finished);
            ClipState state = activity.getEditorViewModel();
            ClipState.applyEditAction(state, new IntAction(state, position, (byte) 9), 3);
            TrimTimelineView trimView = activity.trimView;
            trimView.setCurrentPosition(position);
            activity.setPlayheadPosition(position);
        }
        if (finished) {
            activity.getEditorViewModel().setPaused2(false);
        }
    }

    @Override
    public final void onScrubRelease(int position, boolean finished) {
        // Like the other scrub handlers, but it applies no edit action and leaves the trim view
        // alone. Only the scrubbing flag and the playhead move.
        EditActivity activity = (EditActivity) value;
        if (!finished) {
            EditActivityCompanion companion = EditActivity.companion;
            activity.getEditorViewModel().changed = true;
        }
        if (activity.playerReady) {
            ScrubPlayerView playerView = activity.playerView;
            playerView.setScrubbing(!finished);
            activity.setPlayheadPosition(position);
        }
        if (finished) {
            activity.getEditorViewModel().setPaused2(false);
        }
    }

    @Override
    public final void onScrubTo(int position) {
        // Seeks the player view only when the player is ready; otherwise the request is dropped.
        EditActivity activity = (EditActivity) value;
        if (activity.playerReady) {
            ScrubPlayerView playerView = activity.playerView;
            playerView.seekToPosition(position);
        }
    }

    @Override
    public final CueSource getCues(long timeUs) {
        // indexForTime counts the cues that start at or before timeUs. Only the last of these can
        // be active. For cues [0,1000) and [2000,3000) at 1500, the index is 1, and cue 0 has
        // ended by then, so the empty source is returned. Earlier cues that overlap it are never
        // returned.
        int index = indexForTime(timeUs);
        if (index == 0) {
            CueIterator iterator = CueSource.EMPTY_ITERATOR;
            return EmptyCueSource.EMPTY;
        }
        ArrayList list = (ArrayList) value;
        index--;
        TimedCue cue = (TimedCue) list.get(index);
        long endTimeUs = cue.endTimeUs;
        if (endTimeUs != -9223372036854775807L && timeUs >= endTimeUs) {
            CueIterator iterator = CueSource.EMPTY_ITERATOR;
            return EmptyCueSource.EMPTY;
        }
        return cue.cues;
    }

    @Override
    public final long previousStart(long timeUs) {
        // Returns the latest change time at or before timeUs. With cues [0,1000) and [2000,3000):
        // 500 gives 0, 1500 gives 1000, 2000 gives 2000 and 3500 gives 3000. It returns the unset
        // marker when the list is empty or timeUs is before the first start.
        ArrayList list = (ArrayList) value;
        if (!list.isEmpty() && timeUs >= ((TimedCue) list.get(0)).startTimeUs) {
            for (int i = 1; i < list.size(); i++) {
                long startTimeUs = ((TimedCue) list.get(i)).startTimeUs;
                // An exact hit on a later cue's start is itself the change time.
                if (timeUs == startTimeUs) {
                    return startTimeUs;
                }
                if (timeUs < startTimeUs) {
                    TimedCue cue = (TimedCue) list.get(i - 1);
                    long endTimeUs = cue.endTimeUs;
                    // Between two starts, the earlier cue's end counts once timeUs has reached it;
                    // otherwise that cue's start is the last change.
                    if (endTimeUs != -9223372036854775807L && endTimeUs <= timeUs) {
                        return endTimeUs;
                    }
                    return cue.startTimeUs;
                }
            }
            TimedCue cue = (TimedCue) Lists.last(list);
            long endTimeUs = cue.endTimeUs;
            if (endTimeUs != -9223372036854775807L && timeUs >= endTimeUs) {
                return endTimeUs;
            }
            return cue.startTimeUs;
        }
        return -9223372036854775807L;
    }

    @Override
    public final boolean scrollBy(float velocity) {
        // The axis is chosen by view.P, with vertical checked first. The float is cut to an int,
        // so a speed below 1 in magnitude, or a view that scrolls on neither axis, returns false
        // and changes nothing.
        RecyclerView view = (RecyclerView) value;
        int velocityY;
        int velocityX;
        if (view.P.scrollsVertically()) {
            velocityY = (int) velocity;
            velocityX = 0;
        } else if (view.P.scrollsHorizontally()) {
            velocityX = (int) velocity;
            velocityY = 0;
        } else {
            velocityX = 0;
            velocityY = 0;
        }
        if (velocityX == 0 && velocityY == 0) {
            return false;
        }
        // Any running scroll is stopped before the new call, in the same steps as stopScroll.
        view.setScrollState(0);
        FlingRunner runner = view.D0;
        runner.host.removeCallbacks(runner);
        runner.scroller.abortAnimation();
        RecyclerLayout layout = view.P;
        if (layout != null) {
            ScrollAnimator animator = layout.animator;
            if (animator != null) {
                animator.stop();
            }
        }
        // Passes the chosen velocities, 0 and Integer.MAX_VALUE to view.F and returns its result.
        return view.F(velocityX, velocityY, 0, Integer.MAX_VALUE);
    }

    @Override
    public final void discardBefore(long timeUs) {
        // Removes cues that can no longer be in effect at timeUs. The last started cue stays while
        // it is open. With cues [0,1000), [2000,3000) and [4000,…), time 2500 removes only the
        // first, while 3500 removes the first two.
        ArrayList list = (ArrayList) value;
        int index = indexForTime(timeUs);
        if (index == 0) {
            return;
        }
        long endTimeUs = ((TimedCue) list.get(index - 1)).endTimeUs;
        // subList(...).clear() removes that range from the list itself. A cue with an unset end is
        // kept.
        list.subList(0, endTimeUs == -9223372036854775807L || endTimeUs >= timeUs ? index - 1 : index).clear();
    }

    @Override
    public final float scrollOffset() {
        // Returns the negated B0 when view.P scrolls vertically, the negated A0 when it scrolls
        // only horizontally, and 0 when it scrolls on neither axis.
        RecyclerView view = (RecyclerView) value;
        float factor;
        if (view.P.scrollsVertically()) {
            factor = view.B0;
        } else {
            if (!view.P.scrollsHorizontally()) {
                return 0.0F;
            }
            factor = view.A0;
        }
        return -factor;
    }

    @Override
    public final void onDismissed(Bundle bundle) {
        // A null callback makes this a no-op. A RemoteException is logged and swallowed, so the
        // caller never sees the failure. onError and onShown follow the same pattern.
        IHsdpServiceCallback callback = (IHsdpServiceCallback) value;
        if (callback != null) {
            try {
                callback.onDismissed(bundle);
                return;
            } catch (RemoteException e) {
                zzo.zzg("RemoteException in onDismissed", e);
                return;
            }
        }
    }

    @Override
    public final void onError(Bundle bundle) {
        IHsdpServiceCallback callback = (IHsdpServiceCallback) value;
        if (callback != null) {
            try {
                callback.onError(bundle);
                return;
            } catch (RemoteException e) {
                zzo.zzg("RemoteException in onError", e);
                return;
            }
        }
    }

    @Override
    public final void onShown(Bundle bundle) {
        IHsdpServiceCallback callback = (IHsdpServiceCallback) value;
        if (callback != null) {
            try {
                callback.onShown(bundle);
                return;
            } catch (RemoteException e) {
                zzo.zzg("RemoteException in onShown", e);
                return;
            }
        }
    }

    /**
     * A FixedPlacement is returned unchanged. Any other placement is wrapped with the negated
     * offset, read fresh from the OffsetSource on each call.
     */
    public final Placement withOffset(Placement placement) {
        if (placement instanceof FixedPlacement) {
            return placement;
        }
        return new ShiftedPlacement(-((OffsetSource) value).offset(), placement);
    }

    @Override
    public final void stopScroll() {
        // Sets the scroll state to 0, then removes the fling runner's pending posts and aborts its
        // scroller. A layout animator is stopped if one exists. Without the removeCallbacks step,
        // a queued fling step could run after the scroller is aborted.
        RecyclerView view = (RecyclerView) value;
        view.setScrollState(0);
        FlingRunner runner = view.D0;
        runner.host.removeCallbacks(runner);
        runner.scroller.abortAnimation();
        RecyclerLayout layout = view.P;
        if (layout != null) {
            ScrollAnimator animator = layout.animator;
            if (animator != null) {
                animator.stop();
            }
        }
    }

    @Override
    public final void parse(byte[] data, int offset, int length, SampleInput input, CueConsumer output) {
        // Resetting the shared reader to end at offset + length and then positioning it at offset
        // limits parsing to the given slice. Because the reader is reused, parse calls must not
        // overlap.
        ByteReader reader = (ByteReader) value;
        reader.reset(length + offset, data);
        reader.setPosition(offset);
        ArrayList list = new ArrayList<>();
        // Each top-level box has a 4-byte size, which includes its own 8-byte header, followed by
        // a 4-byte type. So a box of size 40 has 32 bytes of body.
        while (reader.bytesLeft() > 0) {
            Checks.require("Incomplete Mp4Webvtt Top Level box header found.", reader.bytesLeft() >= 8);
            int boxSize = reader.readInt();
            int boxType = reader.readInt();
            int remaining = boxSize - 8;
            // 'vttc' box
            if (boxType == 1987343459) {
                CharSequence text = null;
                CueBuilder builder = null;
                // Walks the child boxes inside the cue box. Each child is counted against the
                // parent's remaining size as its header and payload are read.
                while (remaining > 0) {
                    Checks.require("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = reader.readInt();
                    int childType = reader.readInt();
                    remaining -= 8;
                    int payloadSize = childSize - 8;
                    byte[] bytes = reader.data;
                    int position = reader.position;
                    String encoding = Encodings.DEFAULT;
                    // Decodes the payload as UTF-8 from the current position, then skips past it
                    // so the reader lands on the next child header.
                    String payload = new String(bytes, position, payloadSize, StandardCharsets.UTF_8);
                    reader.skipBytes(payloadSize);
                    remaining -= payloadSize;
                    // 'sttg' settings box
                    if (childType == 1937011815) {
                        CueInfoBuilder infoBuilder = new CueInfoBuilder();
                        VttCueDecoder.parseSettings(payload, infoBuilder);
                        // If several settings boxes appear, the last one wins.
                        builder = infoBuilder.toCueBuilder();
                        continue;
                    }
                    // 'payl' text box
                    if (childType == 1885436268) {
                        text = VttCueDecoder.parseText(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue box with no text child still produces a cue, with empty text.
                if (text == null) {
                    text = "";
                }
                SubtitleCue cue;
                if (builder != null) {
                    builder.text = text;
                    builder.image = null;
                    cue = builder.build();
                } else {
                    Pattern cuePattern = VttCueDecoder.CUE_PATTERN;
                    CueInfoBuilder infoBuilder = new CueInfoBuilder();
                    infoBuilder.text = text;
                    cue = infoBuilder.toCueBuilder().build();
                }
                list.add(cue);
                continue;
            }
            // Box types other than the cue box are skipped whole, by their declared size.
            reader.skipBytes(remaining);
        }
        // Every cue found goes out in one TimedCue whose start and end are unset. It is emitted
        // even when the list is empty.
        output.accept(new TimedCue(-9223372036854775807L, -9223372036854775807L, list));
    }

    public final ResolveResult resolve(ResolveRequest request) {
        // Always returns the same default result, whatever the request.
        return ResolveResult.DEFAULT;
    }

    @Override
    public final String toString() {
        // Only kind 1, the BRADFORD constant, has a custom name.
        switch (kind) {
            case 1:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean accept(MenuModel menu) {
        // Events for the holder's own menu return false without reaching the callback. Any other
        // menu is cast to RenderedTrack, so a different type throws ClassCastException. With no
        // callback the result is false.
        TrackHolder holder = (TrackHolder) value;
        if (menu != holder.menu) {
            MenuEntry entry = ((RenderedTrack) menu).item;
            MenuCallback callback = holder.callback;
            if (callback != null) {
                return callback.accept(menu);
            }
        }
        return false;
    }

    /**
     * Linear scan that returns the index of the first cue starting after timeUs, or the size if
     * none does. A cue starting exactly at timeUs counts as started: with starts [0,2000], time
     * 2000 gives 2.
     */
    public final int indexForTime(long timeUs) {
        ArrayList list = (ArrayList) value;
        for (int i = 0; i < list.size(); i++) {
            if (timeUs < ((TimedCue) list.get(i)).startTimeUs) {
                return i;
            }
        }
        return list.size();
    }

    @Override
    public final Object zzb() {
        // Builds a new ApplicationWrapper on every call around the held application.
        Application application = (Application) ((AppHolder) value).application;
        return new ApplicationWrapper(application);
    }

    public TypedWrapper(Context context, Executor executor) {
        kind = 28;
        // Stores what TaskFactory.submit returns for a ContextSupplier over this context and the
        // given executor.
        value = TaskFactory.submit(new ContextSupplier(context, (byte) 0), executor);
    }

    public TypedWrapper(HsdpDeepLinkServiceWrapper wrapper, IHsdpServiceCallback callback) {
        kind = 26;
        // Only the callback is kept, and the HSDP forwarding methods read it. If it is null, they
        // do nothing.
        value = callback;
    }

    /**
     * The caller is responsible for matching value to kind; nothing checks the pair.
     */
    public TypedWrapper(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    public TypedWrapper(View view) {
        kind = 18;
        // On API 30 and above, the helper's view field is also set to the same view after
        // construction. Older versions get a CompatHelper.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsHelper helper = new WindowInsetsHelper(view, (byte) 17);
            helper.view = view;
            value = helper;
        } else {
            value = new CompatHelper(view, (byte) 17);
        }
    }

    public TypedWrapper(Bundle bundle) {
        kind = 13;
        String string;
        LicenseKind selection;
        // A null bundle or a missing key leaves the selection null. A stored name that no
        // LicenseKind matches makes valueOf throw IllegalArgumentException.
        if (bundle != null && (string = bundle.getString("openSourceLicenses.open")) != null) {
            selection = LicenseKind.valueOf(string);
        } else {
            selection = null;
        }
        // The selection, possibly null, goes to e.h, and its result becomes the value.
        value = androidx.compose.runtime.e.h(selection);
    }

    public TypedWrapper(Uri uri, ClipDescription description, Uri linkUri) {
        kind = 9;
        // API 25 and above get a UriClip; earlier versions get a LegacyUriClip holding the same
        // three arguments.
        if (Build.VERSION.SDK_INT >= 25) {
            value = new UriClip(uri, description, linkUri);
        } else {
            value = new LegacyUriClip(uri, description, linkUri, (byte) 18);
        }
    }

    public TypedWrapper(float dampingRatio, float stiffness, Parameters parameters) {
        kind = 20;
        // Builds one ColorMatrix2 per parameter, all sharing the same damping ratio and stiffness,
        // in parameter order, so get(i) matches parameters.get(i). An empty Parameters gives an
        // empty array.
        int size = parameters.size();
        ColorMatrix2[] matrices = new ColorMatrix2[size];
        for (int i = 0; i < size; i++) {
            matrices[i] = new ColorMatrix2(dampingRatio, stiffness, parameters.get(i));
        }
        value = matrices;
    }
}
