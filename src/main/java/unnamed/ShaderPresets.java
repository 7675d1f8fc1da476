/*
 * Builds GLSL fragment shader sources for image effects, each made of the shared SHADER_PREFIX
 * header followed by an effect-specific main. The static initializer fills effectShaders with one
 * complete source per integer effect id. buildCurveShader wraps text generated from a list of
 * curves in the same header. createDetailEffects turns three adjustment values resolved from a
 * list into one combined sharpen-and-vignette Effect. Every effect reads pixels through tex or at
 * and writes through emit, so the HDR switch in the header governs all of them; uTexSampler,
 * uTexelSize, uParams and uTime must be set by whatever draws with these sources.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In the header, defining HDR makes tex encode each sampled channel with the HLG curve and divide
 * by 0.75, and makes emit multiply by 0.75 and apply the inverse curve, so effects do their maths
 * on encoded values; without HDR both are pass-throughs. at(x, y) moves by whole texels. For a
 * 1920x1080 frame uTexelSize is (1/1920, 1/1080), so aspect() is about 1.778 and toSquare maps uv
 * (1.0, 0.5) to (0.889, 0.0). sobel returns the length of the horizontal and vertical 3x3 luma
 * gradients, which is zero on flat areas.
 */
public abstract class ShaderPresets {

    // Shared GLSL header: uniforms, HDR (HLG) conversion and sampling helpers used by every effect.
    private static final String SHADER_PREFIX = "\n" +
            "        precision highp float;\n" +
            "        uniform sampler2D uTexSampler;\n" +
            "        uniform vec2 uTexelSize;\n" +
            "        uniform vec2 uParams;\n" +
            "        uniform float uTime;\n" +
            "        varying vec2 vTexSamplingCoord;\n" +
            "        \n" +
            "        #ifdef HDR\n" +
            "        const float HLG_A = 0.17883277;\n" +
            "        const float HLG_B = 0.28466892;\n" +
            "        const float HLG_C = 0.55991073;\n" +
            "        float hlgOetf(float x) { return x <= 1.0 / 12.0 ? sqrt(3.0 * x) : HLG_A * log(12.0 * x - HLG_B) + HLG_C; }\n" +
            "        float hlgEotf(float x) { return x <= 0.5 ? x * x / 3.0 : (HLG_B + exp((x - HLG_C) / HLG_A)) / 12.0; }\n" +
            "        vec3 toEffect(vec3 c) { c = max(c, 0.0); return vec3(hlgOetf(c.r), hlgOetf(c.g), hlgOetf(c.b)) / 0.75; }\n" +
            "        vec3 fromEffect(vec3 c) { c = max(c, 0.0) * 0.75; return vec3(hlgEotf(c.r), hlgEotf(c.g), hlgEotf(c.b)); }\n" +
            "        #else\n" +
            "        vec3 toEffect(vec3 c) { return c; }\n" +
            "        vec3 fromEffect(vec3 c) { return c; }\n" +
            "        #endif\n" +
            "        \n" +
            "        void emit(vec3 c) { gl_FragColor = vec4(fromEffect(c), 1.0); }\n" +
            "        vec3 tex(vec2 uv) { return toEffect(texture2D(uTexSampler, uv).rgb); }\n" +
            "        vec3 at(float x, float y) { return tex(vTexSamplingCoord + vec2(x, y) * uTexelSize); }\n" +
            "        float luma(vec3 c) { return dot(c, vec3(0.299, 0.587, 0.114)); }\n" +
            "        float lumaAt(float x, float y) { return luma(at(x, y)); }\n" +
            "        // Width over height, to keep circles and squares round.\n" +
            "        float aspect() { return uTexelSize.y / uTexelSize.x; }\n" +
            "        // Units of the frame's height, from the middle, and back.\n" +
            "        vec2 toSquare(vec2 uv) { return (uv - 0.5) * vec2(aspect(), 1.0); }\n" +
            "        vec2 fromSquare(vec2 p) { return p / vec2(aspect(), 1.0) + 0.5; }\n" +
            "        float sobel() {\n" +
            "            float gx = lumaAt(1.0, -1.0) + 2.0 * lumaAt(1.0, 0.0) + lumaAt(1.0, 1.0)\n" +
            "                - lumaAt(-1.0, -1.0) - 2.0 * lumaAt(-1.0, 0.0) - lumaAt(-1.0, 1.0);\n" +
            "            float gy = lumaAt(-1.0, 1.0) + 2.0 * lumaAt(0.0, 1.0) + lumaAt(1.0, 1.0)\n" +
            "                - lumaAt(-1.0, -1.0) - 2.0 * lumaAt(0.0, -1.0) - lumaAt(1.0, -1.0);\n" +
            "            return length(vec2(gx, gy));\n" +
            "        }\n" +
            "        ";

    /**
     * Maps each effect id to a complete shader with the prefix included, in the iteration order of
     * sources. 10 bands colours into round(uParams.y) steps and blacks out pixels whose sobel
     * value reaches a threshold that slides from 0.9 down to 0.15 as uParams.x goes from 0 to 1.
     * 25 draws dark edges on white, with sobel scaled by uParams.x. 26 hatches with up to four
     * diagonal line sets, adding one set each time luma drops below 0.9, 0.7, 0.5 and 0.3. 27
     * draws one dot per cell of size uParams.x, and the radius grows with the darkness at the cell
     * centre. 12 pixelates into square cells of size uParams.x.
     */
    public static final LinkedHashMap<Integer, String> effectShaders;

    static {
        // 1 inverts each channel and clamps at zero. 22 rotates hue by uParams.x degrees while
        // keeping the max and min channels. 15 posterizes: uParams.x of 4 gives 3 steps, so
        // channels round to 0, 1/3, 2/3 or 1. 11 darkens by up to uParams.x from normalized
        // distance uParams.y outwards, where a corner is about 1.0. 21 sharpens with a
        // four-neighbour kernel of weight uParams.x. 23 averages the centre and 63 spiral samples,
        // with no blur within 0.08 of the row at 1 - uParams.x and full radius beyond 0.35. 24
        // averages 24 samples toward the centre.
        Map<Integer, String> sources = o43.T(
                new Pair2(1, "\n" +
                        "                void main() { emit(max(1.0 - at(0.0, 0.0), 0.0)); }\n" +
                        "                "),
                new Pair2(22, "\n" +
                        "                void main() {\n" +
                        "                    vec3 c = at(0.0, 0.0);\n" +
                        "                    vec4 p = mix(vec4(c.bg, -1.0, 2.0 / 3.0), vec4(c.gb, 0.0, -1.0 / 3.0), step(c.b, c.g));\n" +
                        "                    vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r));\n" +
                        "                    float range = q.x - min(q.w, q.y);\n" +
                        "                    float hue = abs(q.z + (q.w - q.y) / (6.0 * range + 1e-6)) + uParams.x / 360.0;\n" +
                        "                    vec3 k = clamp(abs(fract(hue + vec3(1.0, 2.0 / 3.0, 1.0 / 3.0)) * 6.0 - 3.0) - 1.0, 0.0, 1.0);\n" +
                        "                    emit(q.x - range + range * k);\n" +
                        "                }\n" +
                        "                "),
                new Pair2(15, "\n" +
                        "                void main() {\n" +
                        "                    float levels = floor(uParams.x + 0.5) - 1.0;\n" +
                        "                    emit(floor(at(0.0, 0.0) * levels + 0.5) / levels);\n" +
                        "                }\n" +
                        "                "),
                new Pair2(11, "\n" +
                        "                void main() {\n" +
                        "                    float fromCenter = distance(vTexSamplingCoord, vec2(0.5)) * 1.414;\n" +
                        "                    emit(at(0.0, 0.0) * (1.0 - smoothstep(uParams.y, 1.0, fromCenter) * uParams.x));\n" +
                        "                }\n" +
                        "                "),
                new Pair2(21, "\n" +
                        "                void main() {\n" +
                        "                    vec3 around = at(-1.0, 0.0) + at(1.0, 0.0) + at(0.0, -1.0) + at(0.0, 1.0);\n" +
                        "                    emit(at(0.0, 0.0) * (1.0 + 4.0 * uParams.x) - around * uParams.x);\n" +
                        "                }\n" +
                        "                "),
                new Pair2(23, "\n" +
                        "                void main() {\n" +
                        "                    vec2 uv = vTexSamplingCoord;\n" +
                        "                    float away = abs(uv.y - (1.0 - uParams.x));\n" +
                        "                    float radius = smoothstep(0.08, 0.35, away) * uParams.y * 0.05;\n" +
                        "                    vec3 sum = tex(uv);\n" +
                        "                    for (int i = 1; i < 64; i++) {\n" +
                        "                        float f = float(i);\n" +
                        "                        float r = sqrt(f / 64.0) * radius;\n" +
                        "                        float a = f * 2.39996;\n" +
                        "                        sum += tex(uv + vec2(cos(a) * r / aspect(), sin(a) * r));\n" +
                        "                    }\n" +
                        "                    emit(sum / 64.0);\n" +
                        "                }\n" +
                        "                "),
                new Pair2(24, "\n" +
                        "                void main() {\n" +
                        "                    vec2 toCenter = (vec2(0.5) - vTexSamplingCoord) * uParams.x * 0.2;\n" +
                        "                    vec3 sum = vec3(0.0);\n" +
                        "                    for (int i = 0; i < 24; i++) sum += tex(vTexSamplingCoord + toCenter * (float(i) / 23.0));\n" +
                        "                    emit(sum / 24.0);\n" +
                        "                }\n" +
                        "                "),
                new Pair2(10, "\n" +
                        "                void main() {\n" +
                        "                    float levels = floor(uParams.y + 0.5);\n" +
                        "                    vec3 banded = floor(at(0.0, 0.0) * levels + 0.5) / levels;\n" +
                        "                    float outline = step(mix(0.9, 0.15, uParams.x), sobel());\n" +
                        "                    emit(banded * (1.0 - outline));\n" +
                        "                }\n" +
                        "                "),
                new Pair2(25, "\n" +
                        "                void main() { emit(vec3(1.0 - clamp(sobel() * uParams.x, 0.0, 1.0))); }\n" +
                        "                "),
                new Pair2(26, "\n" +
                        "                void main() {\n" +
                        "                    vec2 p = toSquare(vTexSamplingCoord) / uParams.x;\n" +
                        "                    float l = luma(at(0.0, 0.0));\n" +
                        "                    float w = 0.15;\n" +
                        "                    float ink = 0.0;\n" +
                        "                    if (l < 0.9 && mod(p.x + p.y, 1.0) < w) ink = 1.0;\n" +
                        "                    if (l < 0.7 && mod(p.x - p.y, 1.0) < w) ink = 1.0;\n" +
                        "                    if (l < 0.5 && mod(p.x + p.y + 0.5, 1.0) < w) ink = 1.0;\n" +
                        "                    if (l < 0.3 && mod(p.x - p.y + 0.5, 1.0) < w) ink = 1.0;\n" +
                        "                    emit(vec3(1.0 - ink));\n" +
                        "                }\n" +
                        "                "),
                new Pair2(27, "\n" +
                        "                void main() {\n" +
                        "                    vec2 p = toSquare(vTexSamplingCoord) / uParams.x;\n" +
                        "                    vec2 cell = floor(p) + 0.5;\n" +
                        "                    float darkness = clamp(1.0 - luma(tex(fromSquare(cell * uParams.x))), 0.0, 1.0);\n" +
                        "                    float radius = sqrt(darkness) * 0.7;\n" +
                        "                    float ink = 1.0 - smoothstep(radius - 0.08, radius + 0.08, distance(p, cell));\n" +
                        "                    emit(vec3(1.0 - ink));\n" +
                        "                }\n" +
                        "                "),
                new Pair2(12, "\n" +
                        "                void main() {\n" +
                        "                    vec2 cell = (floor(toSquare(vTexSamplingCoord) / uParams.x) + 0.5) * uParams.x;\n" +
                        "                    emit(tex(fromSquare(cell)));\n" +
                        "                }\n" +
                        "                "),
                new Pair2(28, "\n" +
                        "                void main() {\n" +
                        "                    float i = uParams.x;\n" +
                        "                    vec3 c = at(0.0, 0.0) + i * (2.0 * at(1.0, -1.0) + at(1.0, 0.0) + at(0.0, -1.0)\n" +
                        "                        - 2.0 * at(-1.0, 1.0) - at(-1.0, 0.0) - at(0.0, 1.0));\n" +
                        "                    emit(c);\n" +
                        "                }\n" +
                        "                "),
                new Pair2(29, "\n" +
                        "                void main() {\n" +
                        "                    vec2 p = toSquare(vTexSamplingCoord);\n" +
                        "                    float radius = uParams.y;\n" +
                        "                    float dist = length(p);\n" +
                        "                    if (dist < radius) {\n" +
                        "                        float pull = (radius - dist) / radius;\n" +
                        "                        float theta = pull * pull * uParams.x * 8.0;\n" +
                        "                        float s = sin(theta);\n" +
                        "                        float c = cos(theta);\n" +
                        "                        p = vec2(p.x * c - p.y * s, p.x * s + p.y * c);\n" +
                        "                    }\n" +
                        "                    emit(tex(fromSquare(p)));\n" +
                        "                }\n" +
                        "                "),
                new Pair2(30, "\n" +
                        "                void main() {\n" +
                        "                    vec2 p = toSquare(vTexSamplingCoord);\n" +
                        "                    float radius = uParams.y;\n" +
                        "                    float dist = length(p);\n" +
                        "                    if (dist < radius) {\n" +
                        "                        float scale = 1.0 - (radius - dist) / radius * uParams.x;\n" +
                        "                        p *= scale * scale;\n" +
                        "                    }\n" +
                        "                    emit(tex(fromSquare(p)));\n" +
                        "                }\n" +
                        "                "),
                new Pair2(31, "\n" +
                        "                void main() {\n" +
                        "                    vec2 uv = vTexSamplingCoord;\n" +
                        "                    float phase = uv.y * 12.0 + uTime * uParams.y * 6.2832;\n" +
                        "                    uv.x += sin(phase) * uParams.x * 0.03;\n" +
                        "                    emit(tex(uv));\n" +
                        "                }\n" +
                        "                ")
        );
        LinkedHashMap<Integer, String> result = new LinkedHashMap<>(o43.S(sources.size()));
        // Of the sources above, 28 adds uParams.x times the difference between the (1, -1) side
        // and the (-1, 1) side neighbours. 29 twirls points inside radius uParams.y by up to
        // uParams.x * 8 radians, most strongly at the centre. 30 scales points inside radius
        // uParams.y by the square of 1 - (radius - dist) / radius * uParams.x, so with 0.5 the
        // centre samples at 0.25 of its offset and the image bulges. 31 shifts rows sideways by up
        // to uParams.x * 0.03, at uParams.y cycles per unit of uTime.
        for (Map.Entry<Integer, String> entry : sources.entrySet()) {
            // The header goes first because GLSL needs emit, at, tex and the uniforms declared
            // before main uses them.
            result.put(entry.getKey(), SHADER_PREFIX + entry.getValue());
        }
        effectShaders = result;
    }

    /**
     * The generated main calls curve0, curve1 and curve2 on red, green and blue, so the text
     * produced from curves must define those three functions; it sits after the header, so it can
     * use the header's helpers. uParams.x blends the original and curved colour: 0 leaves the
     * pixel unchanged, 1 applies the curves fully, and 0.25 moves a quarter of the way.
     */
    public static String buildCurveShader(List curves) {
        return StringConcat.concat(SHADER_PREFIX,
                tf0.G0(tf0.d1(curves), "\n", null, null, new LambdaGroup((byte) 12), 30),
                "\n" +
                "            void main() {\n" +
                "                vec3 c = at(0.0, 0.0);\n" +
                "                emit(mix(c, vec3(curve0(c.r), curve1(c.g), curve2(c.b)), uParams.x));\n" +
                "            }\n" +
                "            ");
    }

    /**
     * Three lists of (x, y) pairs with three points each, where x rises from 0.0 to 1.0; the first
     * and third lists do not start at y 0 or end at y 1.
     */
    public static final List curvePoints = u53.J(
            u53.J(new Pair2(Float.valueOf(0.0f), Float.valueOf(0.11f)), new Pair2(Float.valueOf(0.42f), Float.valueOf(0.51f)), new Pair2(Float.valueOf(1.0f), Float.valueOf(0.95f))),
            u53.J(new Pair2(Float.valueOf(0.0f), Float.valueOf(0.0f)), new Pair2(Float.valueOf(0.5f), Float.valueOf(0.48f)), new Pair2(Float.valueOf(1.0f), Float.valueOf(1.0f))),
            u53.J(new Pair2(Float.valueOf(0.0f), Float.valueOf(0.22f)), new Pair2(Float.valueOf(0.49f), Float.valueOf(0.44f)), new Pair2(Float.valueOf(1.0f), Float.valueOf(0.8f)))
    );

    /**
     * Three point lists with five, five and four pairs, where x rises from 0.0 to 1.0; in the
     * second list the last two points share y 0.815.
     */
    public static final List toneCurves = u53.J(
            u53.J(new Pair2(Float.valueOf(0.0f), Float.valueOf(0.0f)), new Pair2(Float.valueOf(0.25f), Float.valueOf(0.156f)), new Pair2(Float.valueOf(0.5f), Float.valueOf(0.5f)), new Pair2(Float.valueOf(0.75f), Float.valueOf(0.843f)), new Pair2(Float.valueOf(1.0f), Float.valueOf(1.0f))),
            u53.J(new Pair2(Float.valueOf(0.0f), Float.valueOf(0.0f)), new Pair2(Float.valueOf(0.25f), Float.valueOf(0.188f)), new Pair2(Float.valueOf(0.38f), Float.valueOf(0.501f)), new Pair2(Float.valueOf(0.745f), Float.valueOf(0.815f)), new Pair2(Float.valueOf(1.0f), Float.valueOf(0.815f))),
            u53.J(new Pair2(Float.valueOf(0.0f), Float.valueOf(0.0f)), new Pair2(Float.valueOf(0.231f), Float.valueOf(0.094f)), new Pair2(Float.valueOf(0.709f), Float.valueOf(0.874f)), new Pair2(Float.valueOf(1.0f), Float.valueOf(1.0f)))
    );

    /**
     * Sixteen values read as a 4x4 matrix. The fourth row and the fourth column are both (0, 0, 0,
     * 1), so whichever way the matrix is laid out, the fourth component neither feeds into nor
     * takes from the other three.
     */
    public static final float[] colorMatrix = new float[]{
            0.0621f, 0.2477f, 1.1850f, 0.0f,
            0.1229f, 0.9674f, -0.1555f, 0.0f,
            0.8150f, -0.2151f, -0.0295f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f
    };

    /**
     * Returns tm1.A as it is when the Feature2.DETAIL check is false. Otherwise it reads three
     * adjustments from the resolved values by enum ordinal, so that list must follow Adjustment's
     * order and reach every ordinal used, and it wraps them in one Effect. For sharpen 50,
     * vignette 40 and G 50 the values are 0.75, 0.4 and 0.45.
     */
    public static List createDetailEffects(List list) {
        if (!Arrangement.hasUnsatisfiedConstraint(list, Feature2.DETAIL)) {
            return tm1.A;
        }
        List<Float> values = Arrangement.resolveSizes(list);
        // Same kernel as effect 21: at 0.75 the centre weight is 4.0 and each neighbour is -0.75,
        // so a flat area keeps its colour because 4.0 - 3.0 = 1.
        float amount = ((Number) values.get(Adjustment.SHARPEN.ordinal())).floatValue() * 0.015f;
        // The shader multiplies the darkening by this fraction, so 100 gives full black where the
        // smoothstep reaches 1, which is at normalized distance 1.0, about the corners.
        float vignetteStrength = ((Number) values.get(Adjustment.VIGNETTE.ordinal())).floatValue() / 100.0f;
        // Becomes the normalized distance where the vignette starts: 0 starts darkening at the
        // centre, while 0.45 (from 50) leaves everything untouched out to 0.45 of the
        // centre-to-corner distance.
        float strength = ((Number) values.get(Adjustment.G.ordinal())).floatValue() * 0.009f;

        // The order must match the shader's reads of uValues0.x, .y and .z.
        List values2 = u53.J(new Float[]{amount, vignetteStrength, strength});

        // Sharpening and vignette run in one pass, with the vignette scaling the sharpened colour;
        // uValues0.w is never read.
        return u53.I(
                new Effect(
                        SHADER_PREFIX + "\n            uniform vec4 uValues0;\n            void main() {\n                float amount = uValues0.x;\n                vec3 around = at(-1.0, 0.0) + at(1.0, 0.0) + at(0.0, -1.0) + at(0.0, 1.0);\n                vec3 c = at(0.0, 0.0) * (1.0 + 4.0 * amount) - around * amount;\n                float fromCenter = distance(vTexSamplingCoord, vec2(0.5)) * 1.414;\n                emit(c * (1.0 - smoothstep(uValues0.z, 1.0, fromCenter) * uValues0.y));\n            }\n            ",
                        tm1.A,
                        values2
                )
        );
    }
}
