/*
 * Evaluates one fixed, straight-line boolean circuit over numbered words held in a shared
 * CipherState object, and changes that object in place instead of returning a value. The class
 * keeps only the CipherState passed to its constructor. transformBlock reads incoming words,
 * builds intermediate terms with AND, OR, XOR, AND-NOT and NOT, and writes results back into
 * fields of the same object. Many fields act as input, scratch and output in turn, so each
 * statement sees exactly what the statements before it left behind, and the order of statements
 * must stay as it is. Calls are not independent: a second call starts from the words the first one
 * rewrote.
 */
package com.google.android.gms.internal;

final class BitsliceBlockCipher implements BlockProcessor {
    /**
     * The object every step of transformBlock reads from and writes to. It is assigned only in the
     * constructor, so the cipher instance holds no working state of its own.
     */
    private CipherState engine;

    /**
     * Stores the reference it is given as is. A null base is accepted here, but transformBlock
     * then fails with a NullPointerException on its first field access.
     */
    BitsliceBlockCipher(CipherState base) {
        engine = base;
    }

    // Evaluates a bitsliced boolean circuit over the shared state words; the block arguments are not read here.
    @Override
    public final void transformBlock(byte[] in, byte[] out) {
        // Every operator here works bit by bit, so each bit position is an independent lane and
        // one pass evaluates the circuit for all lanes at once. Example over four bits: x26 = 1100
        // and x66 = 1010 give x1 = 1000. Only the matching bits of the operands decide each result
        // bit.
        engine.x1 = engine.x26 & engine.x66;
        engine.x1 = engine.x139 ^ engine.x1;
        engine.x1 = engine.x1 | engine.x42;
        // "a & ~b" is AND-NOT: it keeps the bits of a where b is 0. Example: x1 = 0110 and x124 =
        // 0011 give 0100. x124 is read here with its incoming value. The same word is replaced
        // much later, after x55 is folded in.
        engine.x1 = engine.x1 & ~engine.x124;
        engine.x177 = engine.x26 & ~engine.x4;
        engine.x177 = engine.x50 ^ engine.x177;
        // The form "y = t ^ y" folds a fresh term into a word that already held data, so the
        // word's incoming value is an input here. The x1 produced on the next line stays live
        // until it is folded into x139 once x34 is known.
        engine.x144 = engine.x177 ^ engine.x144;
        engine.x1 = engine.x144 ^ engine.x1;
        // x181 is read before it is overwritten, so its incoming value feeds this term. Moving any
        // earlier write of x181 above this line would change the result.
        engine.x181 = engine.x26 & ~engine.x181;
        engine.x181 = engine.x184 ^ engine.x181;
        engine.x138 = engine.x181 ^ engine.x138;
        engine.x174 = engine.x138 ^ engine.x174;
        // x138 becomes scratch only after its previous value has been folded into x174. Swapping
        // these two statements would fold the new term into x174 instead.
        engine.x138 = engine.x26 & ~engine.x4;
        engine.x138 = engine.x66 ^ engine.x138;
        engine.x100 = engine.x138 ^ engine.x100;
        engine.x148 = engine.x100 ^ engine.x148;
        engine.x100 = engine.x26 & ~engine.x50;
        engine.x44 = engine.x100 ^ engine.x44;
        engine.x64 = engine.x44 ^ engine.x64;
        // x139's incoming value was already used in the first x1 term above. From here on it holds
        // a new term, which is masked by x42 and then folded with x71.
        engine.x139 = engine.x26 & engine.x139;
        engine.x139 = engine.x180 ^ engine.x139;
        engine.x168 = engine.x139 ^ engine.x168;
        engine.x139 = engine.x42 & engine.x139;
        engine.x139 = engine.x71 ^ engine.x139;
        engine.x186 = engine.x186 ^ engine.x26;
        engine.x186 = engine.x42 & ~engine.x186;
        engine.x186 = engine.x127 ^ engine.x186;
        engine.x186 = engine.x124 | engine.x186;
        engine.x186 = engine.x168 ^ engine.x186;
        // This chain of folds ends in a new x5. That value, together with x21, x37 and x29, drives
        // the large block below until x147 is folded into x5 near the end.
        engine.x128 = engine.x122 ^ engine.x128;
        engine.x101 = engine.x128 ^ engine.x101;
        engine.x82 = engine.x101 ^ engine.x82;
        engine.x5 = engine.x82 ^ engine.x5;
        // x82 first holds x21 | x5. x101 and x128 are taken from it before x82 itself is narrowed
        // to x82 & ~x37, so those two reads must come first.
        engine.x82 = engine.x21 | engine.x5;
        engine.x101 = engine.x37 | engine.x82;
        engine.x128 = engine.x82 & ~engine.x21;
        engine.x82 = engine.x82 & ~engine.x37;
        engine.x82 = engine.x5 ^ engine.x82;
        // x122 holds x5 & x21 only long enough to build x168, x128, x127, x71 and x180. After that
        // it is rebound to a term that uses x154.
        engine.x122 = engine.x5 & engine.x21;
        engine.x168 = engine.x37 | engine.x122;
        engine.x168 = engine.x128 ^ engine.x168;
        engine.x165 = engine.x168 ^ engine.x165;
        engine.x128 = engine.x37 | engine.x122;
        engine.x128 = engine.x122 ^ engine.x128;
        engine.x127 = engine.x122 & ~engine.x37;
        engine.x71 = engine.x37 | engine.x122;
        engine.x71 = engine.x29 & engine.x71;
        engine.x180 = engine.x122 & ~engine.x37;
        engine.x180 = engine.x122 ^ engine.x180;
        engine.x180 = engine.x29 & ~engine.x180;
        // x154 is read here with its incoming value. This and later reads (into x158, x95 and x91)
        // must all come before x154 is rebound from the x36 | x44 term.
        engine.x122 = engine.x154 & ~engine.x5;
        engine.x49 = engine.x122 ^ engine.x49;
        engine.x49 = engine.x121 | engine.x49;
        // The same term x33 & ~x122 is placed in x44, x100 and, again, x100. It has to be
        // recomputed because x100 is consumed and overwritten in between. Example lane: x33 = 1
        // and x122 = 0 give 1 in all three.
        engine.x44 = engine.x33 & ~engine.x122;
        engine.x44 = engine.x122 ^ engine.x44;
        engine.x44 = engine.x44 & ~engine.x121;
        engine.x100 = engine.x33 & ~engine.x122;
        engine.x100 = engine.x5 ^ engine.x100;
        engine.x49 = engine.x100 ^ engine.x49;
        engine.x100 = engine.x33 & ~engine.x122;
        // x138 = x5 | x122 fans out into x66, x28 and x181 before x138 is narrowed with x33. All
        // three must read the wider value first.
        engine.x138 = engine.x5 | engine.x122;
        engine.x66 = engine.x138 & ~engine.x121;
        engine.x28 = engine.x138 ^ engine.x28;
        engine.x181 = engine.x138 ^ engine.x33;
        engine.x138 = engine.x33 & engine.x138;
        engine.x138 = engine.x122 ^ engine.x138;
        engine.x184 = engine.x138 & ~engine.x121;
        engine.x144 = engine.x33 & ~engine.x5;
        engine.x177 = engine.x121 | engine.x144;
        engine.x177 = engine.x181 ^ engine.x177;
        engine.x177 = engine.x51 | engine.x177;
        // x181 = x5 ^ x21 is the shared term for the x52, x166, x101 and x128 groups that follow,
        // each masked by x37 or x29 and then by x84.
        engine.x181 = engine.x5 ^ engine.x21;
        engine.x52 = engine.x181 & ~engine.x37;
        engine.x52 = engine.x5 ^ engine.x52;
        engine.x166 = engine.x29 & ~engine.x181;
        engine.x166 = engine.x82 ^ engine.x166;
        engine.x166 = engine.x84 & ~engine.x166;
        engine.x101 = engine.x181 ^ engine.x101;
        engine.x101 = engine.x29 & ~engine.x101;
        engine.x101 = engine.x52 ^ engine.x101;
        engine.x52 = engine.x181 & ~engine.x37;
        engine.x52 = engine.x21 ^ engine.x52;
        engine.x82 = engine.x29 & ~engine.x52;
        engine.x82 = engine.x5 ^ engine.x82;
        engine.x82 = engine.x84 & engine.x82;
        engine.x82 = engine.x165 ^ engine.x82;
        engine.x52 = engine.x29 & ~engine.x52;
        engine.x52 = engine.x128 ^ engine.x52;
        engine.x52 = engine.x84 & ~engine.x52;
        engine.x128 = engine.x29 & ~engine.x181;
        engine.x128 = engine.x168 ^ engine.x128;
        engine.x128 = engine.x84 & engine.x128;
        engine.x128 = engine.x101 ^ engine.x128;
        // x128 is split into an OR copy in x101 and an AND copy kept in x128. The OR copy must be
        // taken first because the next statement narrows x128.
        engine.x101 = engine.x121 | engine.x128;
        engine.x128 = engine.x128 & engine.x121;
        engine.x127 = engine.x181 ^ engine.x127;
        engine.x180 = engine.x127 ^ engine.x180;
        engine.x166 = engine.x180 ^ engine.x166;
        engine.x180 = engine.x121 | engine.x166;
        engine.x180 = engine.x82 ^ engine.x180;
        // The fold into x108 is immediately paired with x93 in x180. That x180 is not read again
        // until the x162 term that feeds x158, so nothing in between may reuse x180.
        engine.x108 = engine.x180 ^ engine.x108;
        engine.x180 = engine.x93 ^ engine.x108;
        engine.x166 = engine.x121 & engine.x166;
        engine.x166 = engine.x82 ^ engine.x166;
        engine.x164 = engine.x166 ^ engine.x164;
        // x119 and x131 are read with their incoming values before they are rewritten. The same
        // holds for x6 and x58 in the steps below, each of which reads its old value as a mask
        // against x164.
        engine.x119 = engine.x164 & engine.x119;
        engine.x119 = engine.x131 ^ engine.x119;
        engine.x41 = engine.x119 ^ engine.x41;
        engine.x119 = engine.x164 ^ engine.x38;
        engine.x131 = engine.x38 & engine.x164;
        engine.x6 = engine.x164 & ~engine.x6;
        engine.x6 = engine.x173 ^ engine.x6;
        engine.x84 = engine.x6 ^ engine.x84;
        // x6 and x173 receive the same value, x38 & ~x164. x6's previous term has just been folded
        // into x84, so it is free to reuse.
        engine.x6 = engine.x38 & ~engine.x164;
        engine.x173 = engine.x38 & ~engine.x164;
        engine.x58 = engine.x164 & ~engine.x58;
        engine.x58 = engine.x172 ^ engine.x58;
        engine.x31 = engine.x58 ^ engine.x31;
        engine.x58 = engine.x38 & engine.x164;
        engine.x83 = engine.x83 & ~engine.x164;
        engine.x83 = engine.x172 ^ engine.x83;
        engine.x83 = engine.x83 ^ engine.x154;
        engine.x71 = engine.x127 ^ engine.x71;
        engine.x52 = engine.x71 ^ engine.x52;
        engine.x101 = engine.x52 ^ engine.x101;
        engine.x34 = engine.x101 ^ engine.x34;
        // Once x34 is final, four held terms are masked by it and folded into x161, x7, x47 and
        // x21. The incoming values of x21, x7 and x47 are therefore consumed here.
        engine.x148 = engine.x34 & engine.x148;
        engine.x148 = engine.x68 ^ engine.x148;
        engine.x161 = engine.x148 ^ engine.x161;
        engine.x174 = engine.x34 & engine.x174;
        engine.x174 = engine.x186 ^ engine.x174;
        engine.x7 = engine.x174 ^ engine.x7;
        engine.x64 = engine.x34 & ~engine.x64;
        engine.x64 = engine.x74 ^ engine.x64;
        engine.x47 = engine.x64 ^ engine.x47;
        // Four words start out equal to x47 & x31. Each later receives a different fold: x186 with
        // x39, x74 with x167, x174 with x100 and x64 with x155. So they diverge, and they cannot
        // be merged into one word.
        engine.x64 = engine.x47 & engine.x31;
        engine.x74 = engine.x47 & engine.x31;
        engine.x174 = engine.x47 & engine.x31;
        engine.x186 = engine.x47 & engine.x31;
        engine.x139 = engine.x34 & ~engine.x139;
        engine.x139 = engine.x1 ^ engine.x139;
        engine.x21 = engine.x139 ^ engine.x21;
        // x139 = x84 | x21 uses the x21 just produced. It is held until it is folded with x114 in
        // the second half, after x5 changes.
        engine.x139 = engine.x84 | engine.x21;
        engine.x128 = engine.x52 ^ engine.x128;
        engine.x149 = engine.x128 ^ engine.x149;
        // x149 now acts as a selector. In each lane where x149 is 1 the x114, x60, x56 and similar
        // terms take one input; where it is 0 they take another. Each group is then masked by x2.
        engine.x114 = engine.x114 & engine.x149;
        engine.x114 = engine.x171 ^ engine.x114;
        engine.x60 = engine.x60 & engine.x149;
        engine.x60 = engine.x97 ^ engine.x60;
        engine.x60 = engine.x60 & ~engine.x2;
        engine.x60 = engine.x114 ^ engine.x60;
        engine.x114 = engine.x149 & ~engine.x81;
        engine.x114 = engine.x175 ^ engine.x114;
        engine.x114 = engine.x114 | engine.x2;
        engine.x175 = engine.x149 & ~engine.x142;
        engine.x175 = engine.x19 ^ engine.x175;
        engine.x175 = engine.x175 | engine.x2;
        engine.x94 = engine.x149 & ~engine.x94;
        engine.x94 = engine.x142 ^ engine.x94;
        engine.x94 = engine.x2 & engine.x94;
        engine.x56 = engine.x56 & engine.x149;
        engine.x56 = engine.x40 ^ engine.x56;
        // x171 reads its own old value, which was already read once by the x114 term above. That
        // first read has to stay ahead of this overwrite.
        engine.x171 = engine.x149 | engine.x171;
        engine.x171 = engine.x81 ^ engine.x171;
        engine.x114 = engine.x171 ^ engine.x114;
        engine.x94 = engine.x171 ^ engine.x94;
        engine.x102 = engine.x102 ^ engine.x149;
        engine.x175 = engine.x102 ^ engine.x175;
        engine.x167 = engine.x149 & engine.x167;
        engine.x167 = engine.x97 ^ engine.x167;
        engine.x167 = engine.x167 | engine.x2;
        engine.x167 = engine.x56 ^ engine.x167;
        engine.x56 = engine.x19 & ~engine.x149;
        engine.x56 = engine.x2 | engine.x56;
        engine.x97 = engine.x149 & ~engine.x97;
        engine.x97 = engine.x95 ^ engine.x97;
        engine.x56 = engine.x97 ^ engine.x56;
        engine.x97 = engine.x149 & ~engine.x24;
        engine.x97 = engine.x72 ^ engine.x97;
        engine.x97 = engine.x97 & ~engine.x2;
        engine.x19 = engine.x19 ^ engine.x149;
        engine.x97 = engine.x19 ^ engine.x97;
        engine.x136 = engine.x149 & ~engine.x136;
        engine.x136 = engine.x158 ^ engine.x136;
        engine.x136 = engine.x2 | engine.x136;
        engine.x183 = engine.x149 & engine.x183;
        engine.x183 = engine.x185 ^ engine.x183;
        engine.x136 = engine.x183 ^ engine.x136;
        // x183 and x185 both take x33 & ~x5. This x5 is still the earlier value, because the later
        // fold into x5 has not happened yet.
        engine.x183 = engine.x33 & ~engine.x5;
        engine.x185 = engine.x33 & ~engine.x5;
        engine.x185 = engine.x122 ^ engine.x185;
        engine.x185 = engine.x185 & ~engine.x121;
        // x158 first holds x154 | x5, then x154 & x5. The three reads in between (x19, x72 and
        // x122) must use the OR form.
        engine.x158 = engine.x154 | engine.x5;
        engine.x19 = engine.x33 & ~engine.x158;
        engine.x72 = engine.x33 & ~engine.x158;
        engine.x72 = engine.x122 ^ engine.x72;
        engine.x122 = engine.x33 & ~engine.x158;
        engine.x122 = engine.x158 ^ engine.x122;
        engine.x158 = engine.x154 & engine.x5;
        engine.x95 = engine.x5 & ~engine.x154;
        engine.x185 = engine.x95 ^ engine.x185;
        engine.x185 = engine.x51 | engine.x185;
        engine.x185 = engine.x49 ^ engine.x185;
        engine.x49 = engine.x33 & ~engine.x95;
        engine.x49 = engine.x95 ^ engine.x49;
        engine.x49 = engine.x121 & ~engine.x49;
        engine.x49 = engine.x144 ^ engine.x49;
        engine.x49 = engine.x51 | engine.x49;
        engine.x144 = engine.x5 & ~engine.x95;
        engine.x102 = engine.x121 | engine.x144;
        engine.x91 = engine.x144 ^ engine.x91;
        engine.x177 = engine.x91 ^ engine.x177;
        engine.x91 = engine.x33 & engine.x95;
        engine.x91 = engine.x95 ^ engine.x91;
        engine.x171 = engine.x91 & engine.x121;
        engine.x171 = engine.x144 ^ engine.x171;
        engine.x171 = engine.x51 | engine.x171;
        engine.x66 = engine.x91 ^ engine.x66;
        engine.x66 = engine.x51 | engine.x66;
        engine.x144 = engine.x121 | engine.x91;
        engine.x144 = engine.x138 ^ engine.x144;
        engine.x171 = engine.x144 ^ engine.x171;
        engine.x102 = engine.x91 ^ engine.x102;
        engine.x102 = engine.x102 & ~engine.x51;
        // x91 = x154 ^ x5 is built from the incoming x154 and the earlier x5. It keeps this value
        // through many later reads, up to the final statement.
        engine.x91 = engine.x154 ^ engine.x5;
        engine.x100 = engine.x91 ^ engine.x100;
        engine.x100 = engine.x100 & ~engine.x121;
        engine.x100 = engine.x122 ^ engine.x100;
        engine.x102 = engine.x100 ^ engine.x102;
        engine.x102 = engine.x123 & ~engine.x102;
        engine.x102 = engine.x171 ^ engine.x102;
        // The fold into x135 starts a block in which x26, x10, x34 and x105 combine with x135.
        // x144 = x10 & ~x135 and x114 = x10 | x135 serve as shared sub-terms.
        engine.x135 = engine.x102 ^ engine.x135;
        engine.x102 = engine.x26 & engine.x135;
        engine.x102 = engine.x102 & ~engine.x34;
        engine.x102 = engine.x105 | engine.x102;
        engine.x171 = engine.x10 ^ engine.x135;
        engine.x100 = engine.x26 & engine.x171;
        engine.x122 = engine.x171 ^ engine.x26;
        engine.x144 = engine.x10 & ~engine.x135;
        engine.x138 = engine.x26 & engine.x144;
        engine.x138 = engine.x10 ^ engine.x138;
        engine.x81 = engine.x138 | engine.x34;
        engine.x81 = engine.x10 ^ engine.x81;
        engine.x81 = engine.x105 | engine.x81;
        engine.x142 = engine.x26 & engine.x144;
        engine.x128 = engine.x34 & ~engine.x142;
        engine.x128 = engine.x10 ^ engine.x128;
        engine.x52 = engine.x34 & ~engine.x142;
        engine.x52 = engine.x171 ^ engine.x52;
        engine.x142 = engine.x34 & engine.x142;
        engine.x142 = engine.x26 ^ engine.x142;
        engine.x142 = engine.x142 & ~engine.x105;
        engine.x142 = engine.x52 ^ engine.x142;
        engine.x52 = engine.x26 & ~engine.x144;
        engine.x52 = engine.x135 ^ engine.x52;
        // x1 is free to reuse as scratch because its earlier value was consumed when it was folded
        // into x139.
        engine.x1 = engine.x26 & ~engine.x135;
        engine.x1 = engine.x135 ^ engine.x1;
        engine.x148 = engine.x1 & ~engine.x34;
        engine.x148 = engine.x26 ^ engine.x148;
        engine.x148 = engine.x105 | engine.x148;
        engine.x1 = engine.x1 & ~engine.x34;
        engine.x175 = engine.x135 & ~engine.x175;
        engine.x175 = engine.x94 ^ engine.x175;
        // x37 changes here, so earlier reads saw its incoming value. Example for the pair terms
        // that follow: x7 = 1100 and x37 = 1010 give x175 = 0110, x94 = 1000, x68 = 0010, x101 =
        // 0010, x71 = 1110, x127 = 0100 and x172 = 0100.
        engine.x37 = engine.x175 ^ engine.x37;
        engine.x175 = engine.x7 ^ engine.x37;
        engine.x94 = engine.x7 & engine.x37;
        engine.x68 = engine.x37 & ~engine.x94;
        engine.x101 = engine.x37 & ~engine.x7;
        engine.x71 = engine.x7 | engine.x37;
        engine.x127 = engine.x71 & ~engine.x37;
        engine.x172 = engine.x7 & ~engine.x37;
        engine.x167 = engine.x135 & ~engine.x167;
        engine.x167 = engine.x114 ^ engine.x167;
        // The fold into x89 makes x89 available as the mask for the x39, x47 and x31 group below.
        // Every use of x89 there relies on this updated value.
        engine.x89 = engine.x167 ^ engine.x89;
        engine.x167 = engine.x135 & engine.x10;
        engine.x167 = engine.x26 & engine.x167;
        engine.x167 = engine.x144 ^ engine.x167;
        engine.x167 = engine.x34 & engine.x167;
        engine.x114 = engine.x10 | engine.x135;
        engine.x166 = engine.x26 & ~engine.x114;
        engine.x166 = engine.x144 ^ engine.x166;
        engine.x166 = engine.x166 & ~engine.x34;
        engine.x144 = engine.x114 ^ engine.x26;
        engine.x167 = engine.x144 ^ engine.x167;
        engine.x81 = engine.x167 ^ engine.x81;
        engine.x100 = engine.x114 ^ engine.x100;
        engine.x100 = engine.x100 | engine.x34;
        engine.x100 = engine.x138 ^ engine.x100;
        // x60 reads the value it got from the x149 block. It then folds into x67, and x60 is
        // rebound to an x26/x135/x34 term.
        engine.x60 = engine.x135 & ~engine.x60;
        engine.x60 = engine.x136 ^ engine.x60;
        engine.x67 = engine.x60 ^ engine.x67;
        engine.x60 = engine.x26 & ~engine.x135;
        engine.x60 = engine.x34 & ~engine.x60;
        engine.x136 = engine.x26 & engine.x135;
        engine.x136 = engine.x171 ^ engine.x136;
        engine.x136 = engine.x136 | engine.x34;
        engine.x136 = engine.x10 ^ engine.x136;
        engine.x136 = engine.x136 & ~engine.x105;
        engine.x136 = engine.x100 ^ engine.x136;
        engine.x136 = engine.x2 & ~engine.x136;
        engine.x136 = engine.x81 ^ engine.x136;
        engine.x134 = engine.x136 ^ engine.x134;
        // x97 is first folded into x15 and then reused as x135 & ~x10. Every x97-based term down
        // to the fold into x45 uses that second value.
        engine.x97 = engine.x135 & ~engine.x97;
        engine.x97 = engine.x56 ^ engine.x97;
        engine.x15 = engine.x97 ^ engine.x15;
        engine.x97 = engine.x135 & ~engine.x10;
        engine.x56 = engine.x135 & ~engine.x97;
        engine.x56 = engine.x34 & ~engine.x56;
        engine.x56 = engine.x105 | engine.x56;
        engine.x56 = engine.x128 ^ engine.x56;
        engine.x56 = engine.x2 & ~engine.x56;
        engine.x1 = engine.x97 ^ engine.x1;
        engine.x1 = engine.x105 | engine.x1;
        engine.x1 = engine.x166 ^ engine.x1;
        engine.x1 = engine.x2 & engine.x1;
        engine.x1 = engine.x142 ^ engine.x1;
        // The fold into x39 opens a group over x39, x47, x31 and x89. x1 = x39 & x31 is shared by
        // several of its terms.
        engine.x39 = engine.x1 ^ engine.x39;
        engine.x1 = engine.x39 & engine.x31;
        engine.x142 = engine.x47 & engine.x1;
        engine.x142 = engine.x39 ^ engine.x142;
        engine.x142 = engine.x89 & ~engine.x142;
        engine.x166 = engine.x47 & engine.x1;
        engine.x128 = engine.x47 & ~engine.x39;
        engine.x128 = engine.x31 ^ engine.x128;
        engine.x128 = engine.x128 | engine.x89;
        engine.x136 = engine.x39 & engine.x7;
        engine.x81 = engine.x7 & ~engine.x136;
        // x186 still holds the x47 & x31 copy made earlier, so this fold yields (x47 & x31) ^ x39.
        // It is read by the x99 and x168 terms before being rebound to x39 | x7.
        engine.x186 = engine.x39 ^ engine.x186;
        engine.x100 = engine.x47 & ~engine.x39;
        engine.x171 = engine.x39 & ~engine.x7;
        engine.x167 = engine.x31 ^ engine.x39;
        engine.x144 = engine.x47 & ~engine.x167;
        engine.x144 = engine.x31 ^ engine.x144;
        engine.x144 = engine.x89 & engine.x144;
        engine.x144 = engine.x39 ^ engine.x144;
        engine.x82 = engine.x47 & ~engine.x167;
        engine.x82 = engine.x1 ^ engine.x82;
        engine.x82 = engine.x82 & ~engine.x89;
        engine.x181 = engine.x47 & engine.x167;
        engine.x168 = engine.x47 & engine.x167;
        engine.x74 = engine.x167 ^ engine.x74;
        engine.x74 = engine.x74 & ~engine.x89;
        engine.x165 = engine.x47 & ~engine.x167;
        engine.x176 = engine.x39 & engine.x15;
        // x182 = x31 | x39 is used for x100 first and only then narrowed with x47. Reversing these
        // steps would change x100.
        engine.x182 = engine.x31 | engine.x39;
        engine.x100 = engine.x182 ^ engine.x100;
        engine.x111 = engine.x100 | engine.x89;
        engine.x111 = engine.x168 ^ engine.x111;
        engine.x142 = engine.x100 ^ engine.x142;
        engine.x182 = engine.x47 & ~engine.x182;
        engine.x182 = engine.x1 ^ engine.x182;
        engine.x74 = engine.x182 ^ engine.x74;
        engine.x182 = engine.x89 & engine.x182;
        // x1 is reused once more, as x7 & ~x39. Its previous value was last read when building
        // x182.
        engine.x1 = engine.x7 & ~engine.x39;
        engine.x100 = engine.x31 & ~engine.x39;
        engine.x181 = engine.x100 ^ engine.x181;
        engine.x128 = engine.x181 ^ engine.x128;
        engine.x181 = engine.x100 | engine.x89;
        engine.x178 = engine.x47 & ~engine.x100;
        engine.x174 = engine.x100 ^ engine.x174;
        engine.x99 = engine.x174 & ~engine.x89;
        engine.x99 = engine.x186 ^ engine.x99;
        engine.x174 = engine.x174 & ~engine.x89;
        engine.x174 = engine.x31 ^ engine.x174;
        // x100 is widened with x39 after feeding x181, x178 and x174. x163, x165 and x168 then
        // read the wider form.
        engine.x100 = engine.x100 | engine.x39;
        engine.x163 = engine.x47 & engine.x100;
        engine.x163 = engine.x163 & ~engine.x89;
        engine.x165 = engine.x100 ^ engine.x165;
        engine.x165 = engine.x89 & engine.x165;
        engine.x165 = engine.x168 ^ engine.x165;
        engine.x168 = engine.x47 & engine.x100;
        engine.x168 = engine.x100 ^ engine.x168;
        engine.x168 = engine.x168 & ~engine.x89;
        engine.x168 = engine.x186 ^ engine.x168;
        // x186 is rebound to x39 | x7 only after its previous value has been read by the x99 and
        // x168 terms.
        engine.x186 = engine.x39 | engine.x7;
        engine.x100 = engine.x186 & ~engine.x7;
        engine.x113 = engine.x15 | engine.x100;
        engine.x155 = engine.x39 & ~engine.x31;
        engine.x166 = engine.x155 ^ engine.x166;
        engine.x182 = engine.x166 ^ engine.x182;
        engine.x166 = engine.x166 & ~engine.x89;
        engine.x166 = engine.x39 ^ engine.x166;
        engine.x178 = engine.x155 ^ engine.x178;
        engine.x181 = engine.x178 ^ engine.x181;
        engine.x178 = engine.x47 & engine.x155;
        engine.x178 = engine.x167 ^ engine.x178;
        engine.x163 = engine.x178 ^ engine.x163;
        engine.x64 = engine.x155 ^ engine.x64;
        engine.x178 = engine.x64 & ~engine.x89;
        engine.x178 = engine.x155 ^ engine.x178;
        engine.x64 = engine.x64 & ~engine.x89;
        engine.x64 = engine.x47 ^ engine.x64;
        // x155 is rebound to x39 ^ x7 after its x39 & ~x31 value has been consumed by the x64 and
        // x178 terms.
        engine.x155 = engine.x39 ^ engine.x7;
        engine.x167 = engine.x26 & engine.x97;
        engine.x60 = engine.x167 ^ engine.x60;
        engine.x60 = engine.x60 & ~engine.x105;
        engine.x167 = engine.x34 & ~engine.x97;
        engine.x167 = engine.x122 ^ engine.x167;
        engine.x60 = engine.x167 ^ engine.x60;
        engine.x56 = engine.x60 ^ engine.x56;
        // x56 gets x33 folded in. From here x56 is the mask paired with x51 and x5 in the later
        // block.
        engine.x56 = engine.x56 ^ engine.x33;
        engine.x97 = engine.x26 & ~engine.x97;
        engine.x97 = engine.x114 ^ engine.x97;
        engine.x114 = engine.x34 & ~engine.x97;
        engine.x114 = engine.x52 ^ engine.x114;
        engine.x148 = engine.x114 ^ engine.x148;
        engine.x148 = engine.x2 & ~engine.x148;
        engine.x97 = engine.x34 & engine.x97;
        engine.x97 = engine.x138 ^ engine.x97;
        engine.x102 = engine.x97 ^ engine.x102;
        engine.x148 = engine.x102 ^ engine.x148;
        // After the fold into x45, x148 and x102 both start as x7 & x45. Each is later folded
        // differently, one with x151 and the other with x98.
        engine.x45 = engine.x148 ^ engine.x45;
        engine.x148 = engine.x7 & engine.x45;
        engine.x102 = engine.x7 & engine.x45;
        engine.x127 = engine.x45 & ~engine.x127;
        engine.x19 = engine.x91 ^ engine.x19;
        engine.x184 = engine.x19 ^ engine.x184;
        engine.x183 = engine.x91 ^ engine.x183;
        engine.x44 = engine.x183 ^ engine.x44;
        engine.x49 = engine.x44 ^ engine.x49;
        engine.x44 = engine.x33 & ~engine.x91;
        engine.x44 = engine.x154 ^ engine.x44;
        engine.x44 = engine.x44 & ~engine.x51;
        engine.x44 = engine.x72 ^ engine.x44;
        engine.x44 = engine.x123 & ~engine.x44;
        engine.x44 = engine.x49 ^ engine.x44;
        // After the fold into x20, x44 = (x4 | x20) & ~x4. Example: x4 = 1100 and x20 = 1010 give
        // 1110 & 0011 = 0010, which equals x20 & ~x4. x72, x154 and x183 then all take x36 | x44.
        engine.x20 = engine.x44 ^ engine.x20;
        engine.x44 = engine.x4 | engine.x20;
        engine.x44 = engine.x44 & ~engine.x4;
        engine.x49 = engine.x36 | engine.x44;
        engine.x49 = engine.x4 ^ engine.x49;
        engine.x72 = engine.x36 | engine.x44;
        // x154 is overwritten here for the first time, so all earlier reads of x154 saw its
        // incoming value.
        engine.x154 = engine.x36 | engine.x44;
        engine.x183 = engine.x36 | engine.x44;
        engine.x19 = engine.x4 & ~engine.x20;
        engine.x19 = engine.x19 & ~engine.x36;
        engine.x19 = engine.x44 ^ engine.x19;
        engine.x19 = engine.x140 & ~engine.x19;
        // x44 and x97 are reused as scratch. x44 holds x20 & x4, then x20 & ~x4, and later the
        // x140 & x20 fold. The reads of x97, x138, x72 and x114 in between depend on this exact
        // order.
        engine.x44 = engine.x20 & engine.x4;
        engine.x97 = engine.x4 & ~engine.x44;
        engine.x138 = engine.x36 | engine.x97;
        engine.x138 = engine.x44 ^ engine.x138;
        engine.x44 = engine.x20 & ~engine.x4;
        engine.x72 = engine.x44 ^ engine.x72;
        engine.x72 = engine.x140 & ~engine.x72;
        engine.x114 = engine.x44 & ~engine.x36;
        engine.x114 = engine.x140 & ~engine.x114;
        engine.x44 = engine.x44 & ~engine.x36;
        engine.x44 = engine.x97 ^ engine.x44;
        engine.x72 = engine.x44 ^ engine.x72;
        engine.x114 = engine.x44 ^ engine.x114;
        engine.x44 = engine.x140 & engine.x20;
        engine.x97 = engine.x20 ^ engine.x4;
        engine.x154 = engine.x97 ^ engine.x154;
        engine.x44 = engine.x154 ^ engine.x44;
        engine.x154 = engine.x140 & engine.x97;
        engine.x154 = engine.x49 ^ engine.x154;
        engine.x154 = engine.x154 & engine.x12;
        engine.x49 = engine.x36 | engine.x97;
        engine.x49 = engine.x20 ^ engine.x49;
        engine.x19 = engine.x49 ^ engine.x19;
        engine.x154 = engine.x19 ^ engine.x154;
        // x19 and x154 split one value: x124 & ~x154 versus x154 & ~x124. x19 must be computed
        // before x154 is narrowed.
        engine.x19 = engine.x124 & ~engine.x154;
        engine.x154 = engine.x154 & ~engine.x124;
        engine.x49 = engine.x36 | engine.x97;
        engine.x49 = engine.x4 ^ engine.x49;
        engine.x52 = engine.x140 & ~engine.x49;
        engine.x52 = engine.x183 ^ engine.x52;
        engine.x52 = engine.x12 & engine.x52;
        engine.x52 = engine.x72 ^ engine.x52;
        engine.x19 = engine.x52 ^ engine.x19;
        // After the fold into x63, each pair "y = x63 & y; y = z ^ y" picks per lane: where x63 is
        // 0 the result is z, and where it is 1 the result is z ^ y. Example: z = 0110, y = 0011,
        // x63 = 0101 give 0111.
        engine.x63 = engine.x19 ^ engine.x63;
        engine.x178 = engine.x63 & engine.x178;
        engine.x178 = engine.x166 ^ engine.x178;
        engine.x142 = engine.x63 & engine.x142;
        engine.x142 = engine.x181 ^ engine.x142;
        engine.x99 = engine.x63 & ~engine.x99;
        engine.x99 = engine.x168 ^ engine.x99;
        engine.x174 = engine.x63 & ~engine.x174;
        engine.x174 = engine.x163 ^ engine.x174;
        engine.x82 = engine.x63 & ~engine.x82;
        engine.x82 = engine.x74 ^ engine.x82;
        engine.x111 = engine.x63 & engine.x111;
        engine.x111 = engine.x165 ^ engine.x111;
        engine.x182 = engine.x63 & ~engine.x182;
        engine.x182 = engine.x128 ^ engine.x182;
        engine.x64 = engine.x63 & engine.x64;
        engine.x64 = engine.x144 ^ engine.x64;
        engine.x154 = engine.x52 ^ engine.x154;
        // The fold into x53 makes it the mask for the x148, x110, x78, x102, x130, x27, x151 and
        // x172 outputs built after x29 changes.
        engine.x53 = engine.x154 ^ engine.x53;
        engine.x49 = engine.x140 & ~engine.x49;
        engine.x49 = engine.x4 ^ engine.x49;
        engine.x49 = engine.x12 & ~engine.x49;
        engine.x49 = engine.x44 ^ engine.x49;
        engine.x97 = engine.x140 & engine.x97;
        engine.x97 = engine.x138 ^ engine.x97;
        engine.x97 = engine.x12 & engine.x97;
        engine.x97 = engine.x114 ^ engine.x97;
        engine.x114 = engine.x124 & ~engine.x97;
        engine.x114 = engine.x49 ^ engine.x114;
        // The fold into x11 starts a group over x11, x41 and x134. x138 is read for x154 and only
        // then rebound to x11 & ~x41.
        engine.x11 = engine.x114 ^ engine.x11;
        engine.x114 = engine.x11 & ~engine.x41;
        engine.x114 = engine.x41 ^ engine.x114;
        engine.x138 = engine.x11 & engine.x41;
        engine.x44 = engine.x11 & engine.x41;
        engine.x44 = engine.x41 ^ engine.x44;
        engine.x154 = engine.x44 & ~engine.x134;
        engine.x154 = engine.x138 ^ engine.x154;
        engine.x44 = engine.x44 & ~engine.x134;
        engine.x138 = engine.x11 & ~engine.x41;
        engine.x97 = engine.x97 & ~engine.x124;
        engine.x97 = engine.x49 ^ engine.x97;
        // x97 gets x123 folded in. Its pairing with x83 then yields x49, x52, x144, x74, x163 and
        // x168, which x117 later selects between.
        engine.x97 = engine.x97 ^ engine.x123;
        engine.x49 = engine.x97 & ~engine.x83;
        engine.x52 = engine.x49 | engine.x83;
        engine.x144 = engine.x97 | engine.x83;
        engine.x128 = engine.x67 | engine.x144;
        engine.x165 = engine.x67 | engine.x144;
        engine.x74 = engine.x97 ^ engine.x83;
        engine.x163 = engine.x83 & engine.x97;
        engine.x168 = engine.x83 & ~engine.x97;
        engine.x165 = engine.x168 ^ engine.x165;
        engine.x181 = engine.x83 & ~engine.x168;
        engine.x166 = engine.x33 & engine.x91;
        engine.x166 = engine.x158 ^ engine.x166;
        engine.x125 = engine.x166 ^ engine.x125;
        engine.x125 = engine.x125 & ~engine.x51;
        engine.x125 = engine.x184 ^ engine.x125;
        engine.x125 = engine.x123 & engine.x125;
        engine.x125 = engine.x185 ^ engine.x125;
        // x132 is final from here and acts as the main selector for the terms that follow. x125
        // reads the incoming x0 before x0 is rebuilt from x132 and x27.
        engine.x132 = engine.x125 ^ engine.x132;
        engine.x125 = engine.x0 ^ engine.x132;
        engine.x185 = engine.x36 | engine.x132;
        engine.x184 = engine.x132 & ~engine.x48;
        engine.x184 = engine.x141 ^ engine.x184;
        engine.x184 = engine.x30 | engine.x184;
        engine.x166 = engine.x104 & ~engine.x132;
        engine.x166 = engine.x187 ^ engine.x166;
        engine.x166 = engine.x30 | engine.x166;
        engine.x156 = engine.x132 & ~engine.x156;
        engine.x156 = engine.x3 ^ engine.x156;
        engine.x184 = engine.x156 ^ engine.x184;
        // x14 is read with its incoming value here. The same word receives the x17 fold only after
        // x117 is known.
        engine.x156 = engine.x132 & engine.x14;
        engine.x156 = engine.x18 ^ engine.x156;
        engine.x156 = engine.x30 | engine.x156;
        engine.x156 = engine.x125 ^ engine.x156;
        engine.x141 = engine.x132 & ~engine.x141;
        engine.x141 = engine.x48 ^ engine.x141;
        engine.x141 = engine.x30 | engine.x141;
        engine.x48 = engine.x132 & engine.x104;
        engine.x48 = engine.x104 ^ engine.x48;
        engine.x125 = engine.x48 & ~engine.x30;
        engine.x125 = engine.x48 ^ engine.x125;
        engine.x125 = engine.x125 | engine.x38;
        engine.x48 = engine.x132 & ~engine.x93;
        engine.x18 = engine.x108 & engine.x48;
        engine.x3 = engine.x48 ^ engine.x108;
        engine.x3 = engine.x3 & engine.x36;
        engine.x3 = engine.x3 & ~engine.x187;
        engine.x158 = engine.x48 & engine.x36;
        engine.x162 = engine.x132 & ~engine.x162;
        engine.x162 = engine.x137 ^ engine.x162;
        engine.x17 = engine.x162 ^ engine.x17;
        engine.x125 = engine.x17 ^ engine.x125;
        // The fold into x112 starts a group over x112, x41, x11 and x134. x19, x8, x162 and x125
        // are rebound several times in it, so each read depends on its place.
        engine.x112 = engine.x125 ^ engine.x112;
        engine.x125 = engine.x41 ^ engine.x112;
        engine.x17 = engine.x125 ^ engine.x11;
        engine.x17 = engine.x17 | engine.x134;
        engine.x162 = engine.x11 & ~engine.x125;
        engine.x137 = engine.x11 & ~engine.x125;
        engine.x137 = engine.x125 ^ engine.x137;
        engine.x137 = engine.x137 | engine.x134;
        engine.x19 = engine.x112 & ~engine.x41;
        engine.x138 = engine.x19 ^ engine.x138;
        engine.x138 = engine.x134 & engine.x138;
        engine.x138 = engine.x114 ^ engine.x138;
        engine.x72 = engine.x112 & ~engine.x19;
        engine.x72 = engine.x11 & ~engine.x72;
        engine.x72 = engine.x19 ^ engine.x72;
        engine.x72 = engine.x72 | engine.x134;
        engine.x183 = engine.x11 & engine.x19;
        engine.x183 = engine.x183 & ~engine.x134;
        engine.x60 = engine.x19 & ~engine.x134;
        engine.x60 = engine.x11 ^ engine.x60;
        engine.x167 = engine.x19 ^ engine.x11;
        engine.x122 = engine.x167 | engine.x134;
        engine.x122 = engine.x114 ^ engine.x122;
        engine.x114 = engine.x11 & ~engine.x19;
        engine.x114 = engine.x125 ^ engine.x114;
        engine.x125 = engine.x114 | engine.x134;
        engine.x114 = engine.x114 ^ engine.x134;
        engine.x8 = engine.x41 & ~engine.x112;
        engine.x162 = engine.x8 ^ engine.x162;
        engine.x44 = engine.x162 ^ engine.x44;
        engine.x162 = engine.x112 | engine.x8;
        engine.x85 = engine.x11 & engine.x162;
        engine.x85 = engine.x8 ^ engine.x85;
        engine.x179 = engine.x134 & engine.x162;
        engine.x179 = engine.x167 ^ engine.x179;
        engine.x167 = engine.x11 & engine.x162;
        engine.x167 = engine.x19 ^ engine.x167;
        engine.x167 = engine.x167 ^ engine.x134;
        engine.x160 = engine.x11 & engine.x162;
        engine.x160 = engine.x112 ^ engine.x160;
        engine.x160 = engine.x160 | engine.x134;
        engine.x8 = engine.x11 & engine.x8;
        engine.x8 = engine.x19 ^ engine.x8;
        engine.x160 = engine.x8 ^ engine.x160;
        engine.x8 = engine.x11 & engine.x112;
        engine.x72 = engine.x8 ^ engine.x72;
        engine.x8 = engine.x11 & engine.x112;
        engine.x19 = engine.x41 & engine.x112;
        engine.x8 = engine.x19 ^ engine.x8;
        engine.x137 = engine.x8 ^ engine.x137;
        engine.x19 = engine.x19 ^ engine.x11;
        engine.x125 = engine.x19 ^ engine.x125;
        engine.x19 = engine.x112 | engine.x41;
        engine.x19 = engine.x11 & ~engine.x19;
        engine.x19 = engine.x162 ^ engine.x19;
        engine.x19 = engine.x19 & ~engine.x134;
        engine.x19 = engine.x85 ^ engine.x19;
        engine.x96 = engine.x132 & ~engine.x96;
        engine.x96 = engine.x98 ^ engine.x96;
        engine.x96 = engine.x96 & ~engine.x30;
        engine.x98 = engine.x93 ^ engine.x132;
        engine.x158 = engine.x98 ^ engine.x158;
        engine.x158 = engine.x187 | engine.x158;
        engine.x85 = engine.x108 & engine.x132;
        engine.x162 = engine.x93 & engine.x132;
        engine.x85 = engine.x162 ^ engine.x85;
        engine.x85 = engine.x36 | engine.x85;
        engine.x8 = engine.x108 & ~engine.x162;
        engine.x8 = engine.x162 ^ engine.x8;
        engine.x8 = engine.x8 & ~engine.x187;
        engine.x153 = engine.x108 & ~engine.x162;
        engine.x153 = engine.x48 ^ engine.x153;
        engine.x153 = engine.x153 & ~engine.x36;
        engine.x133 = engine.x108 & ~engine.x162;
        engine.x133 = engine.x132 ^ engine.x133;
        engine.x153 = engine.x133 ^ engine.x153;
        engine.x3 = engine.x153 ^ engine.x3;
        engine.x3 = engine.x140 | engine.x3;
        engine.x153 = engine.x108 & engine.x162;
        engine.x153 = engine.x48 ^ engine.x153;
        engine.x153 = engine.x153 & ~engine.x36;
        engine.x133 = engine.x132 & ~engine.x162;
        engine.x133 = engine.x108 & ~engine.x133;
        engine.x150 = engine.x108 & engine.x162;
        engine.x150 = engine.x36 | engine.x150;
        engine.x150 = engine.x98 ^ engine.x150;
        engine.x8 = engine.x150 ^ engine.x8;
        engine.x3 = engine.x8 ^ engine.x3;
        // The fold into x117 turns x117 into the selector for the x97/x83 terms prepared above and
        // for the x11/x41 terms in x72, x160, x183, x137, x44 and x122.
        engine.x117 = engine.x3 ^ engine.x117;
        engine.x52 = engine.x117 & engine.x52;
        engine.x52 = engine.x168 ^ engine.x52;
        engine.x52 = engine.x67 | engine.x52;
        engine.x3 = engine.x117 & ~engine.x168;
        engine.x3 = engine.x168 ^ engine.x3;
        engine.x8 = engine.x67 | engine.x3;
        engine.x150 = engine.x117 & ~engine.x168;
        engine.x98 = engine.x117 & engine.x168;
        engine.x98 = engine.x83 ^ engine.x98;
        engine.x72 = engine.x117 & engine.x72;
        engine.x72 = engine.x125 ^ engine.x72;
        engine.x125 = engine.x117 & engine.x97;
        engine.x125 = engine.x74 ^ engine.x125;
        engine.x146 = engine.x67 | engine.x125;
        engine.x126 = engine.x67 | engine.x125;
        engine.x65 = engine.x117 & engine.x74;
        engine.x128 = engine.x65 ^ engine.x128;
        engine.x65 = engine.x117 & engine.x49;
        engine.x143 = engine.x117 & engine.x97;
        engine.x143 = engine.x143 & ~engine.x67;
        engine.x143 = engine.x98 ^ engine.x143;
        engine.x17 = engine.x117 & ~engine.x17;
        engine.x17 = engine.x60 ^ engine.x17;
        engine.x17 = engine.x161 & engine.x17;
        engine.x49 = engine.x49 ^ engine.x117;
        engine.x49 = engine.x67 | engine.x49;
        engine.x49 = engine.x3 ^ engine.x49;
        engine.x3 = engine.x117 & engine.x168;
        engine.x3 = engine.x168 ^ engine.x3;
        engine.x3 = engine.x3 & ~engine.x67;
        engine.x60 = engine.x67 & ~engine.x117;
        engine.x168 = engine.x117 & engine.x168;
        engine.x168 = engine.x97 ^ engine.x168;
        engine.x168 = engine.x67 | engine.x168;
        engine.x98 = engine.x117 & ~engine.x97;
        engine.x98 = engine.x83 ^ engine.x98;
        engine.x90 = engine.x98 & engine.x67;
        engine.x90 = engine.x125 ^ engine.x90;
        engine.x126 = engine.x98 ^ engine.x126;
        engine.x163 = engine.x117 & engine.x163;
        engine.x163 = engine.x144 ^ engine.x163;
        engine.x146 = engine.x163 ^ engine.x146;
        engine.x163 = engine.x117 & ~engine.x83;
        engine.x163 = engine.x97 ^ engine.x163;
        engine.x168 = engine.x163 ^ engine.x168;
        engine.x160 = engine.x117 & ~engine.x160;
        engine.x160 = engine.x19 ^ engine.x160;
        engine.x163 = engine.x117 & ~engine.x97;
        engine.x163 = engine.x144 ^ engine.x163;
        engine.x183 = engine.x117 & ~engine.x183;
        engine.x183 = engine.x114 ^ engine.x183;
        engine.x17 = engine.x183 ^ engine.x17;
        // x17 is folded into x14. x17 is then reused at once for a different x117/x74 term.
        engine.x14 = engine.x17 ^ engine.x14;
        engine.x17 = engine.x117 & ~engine.x74;
        engine.x17 = engine.x181 ^ engine.x17;
        engine.x17 = engine.x67 | engine.x17;
        engine.x17 = engine.x163 ^ engine.x17;
        engine.x163 = engine.x117 & engine.x97;
        engine.x163 = engine.x97 ^ engine.x163;
        engine.x8 = engine.x163 ^ engine.x8;
        engine.x167 = engine.x167 | engine.x117;
        engine.x167 = engine.x19 ^ engine.x167;
        engine.x137 = engine.x117 & ~engine.x137;
        engine.x137 = engine.x138 ^ engine.x137;
        engine.x137 = engine.x137 & engine.x161;
        engine.x137 = engine.x72 ^ engine.x137;
        // The fold into x105 comes after every earlier read of x105 in the x135 block, which used
        // its incoming value.
        engine.x105 = engine.x137 ^ engine.x105;
        engine.x44 = engine.x117 & engine.x44;
        engine.x44 = engine.x154 ^ engine.x44;
        engine.x44 = engine.x161 & ~engine.x44;
        engine.x44 = engine.x160 ^ engine.x44;
        // x44 gets x76 folded in, and its complement is kept in x160 so both polarities are
        // available. Example: low bits 0101 become 1010. Since ~ flips every bit, x160 has 1
        // wherever x44 has 0.
        engine.x44 = engine.x44 ^ engine.x76;
        engine.x160 = ~engine.x44;
        engine.x122 = engine.x117 & ~engine.x122;
        engine.x122 = engine.x179 ^ engine.x122;
        engine.x122 = engine.x161 & ~engine.x122;
        engine.x122 = engine.x167 ^ engine.x122;
        // x122 is folded with x36 before x36 is overwritten further down, so this uses the
        // incoming x36. Its complement is kept in x167.
        engine.x122 = engine.x122 ^ engine.x36;
        engine.x167 = ~engine.x122;
        engine.x74 = engine.x74 ^ engine.x117;
        engine.x52 = engine.x74 ^ engine.x52;
        engine.x147 = engine.x132 & engine.x147;
        engine.x147 = engine.x187 ^ engine.x147;
        engine.x141 = engine.x147 ^ engine.x141;
        engine.x141 = engine.x38 | engine.x141;
        engine.x147 = engine.x108 & engine.x132;
        engine.x147 = engine.x132 ^ engine.x147;
        engine.x147 = engine.x147 & ~engine.x36;
        engine.x147 = engine.x93 ^ engine.x147;
        engine.x147 = engine.x187 | engine.x147;
        engine.x74 = engine.x108 & ~engine.x132;
        engine.x74 = engine.x74 & ~engine.x36;
        // x0 is rebuilt from its own incoming value, which was also read earlier into x125.
        engine.x0 = engine.x132 & ~engine.x0;
        engine.x0 = engine.x27 ^ engine.x0;
        engine.x166 = engine.x0 ^ engine.x166;
        engine.x141 = engine.x166 ^ engine.x141;
        // x51 changes here. All earlier reads (x177, x185, x49, x66, x171, x102, x44, x125) saw
        // its incoming value. The x56/x5 block below reads the new one.
        engine.x51 = engine.x141 ^ engine.x51;
        engine.x141 = engine.x51 & ~engine.x56;
        engine.x166 = engine.x51 & ~engine.x56;
        engine.x73 = engine.x132 & ~engine.x73;
        engine.x73 = engine.x104 ^ engine.x73;
        engine.x73 = engine.x73 & ~engine.x30;
        engine.x130 = engine.x132 & ~engine.x130;
        engine.x130 = engine.x57 ^ engine.x130;
        engine.x96 = engine.x130 ^ engine.x96;
        engine.x96 = engine.x96 & ~engine.x38;
        engine.x96 = engine.x184 ^ engine.x96;
        // The fold into x55 makes x55 the selector that finishes four outputs, x124, x64, x86 and
        // x10. The first three also keep their complements in x174, x82 and x178.
        engine.x55 = engine.x96 ^ engine.x55;
        engine.x174 = engine.x55 & ~engine.x174;
        engine.x174 = engine.x182 ^ engine.x174;
        // x124 is overwritten only now. Every earlier mask by x124 (in x1, x186, x19, x154, x114
        // and x97) used its incoming value.
        engine.x124 = engine.x174 ^ engine.x124;
        engine.x174 = ~engine.x124;
        engine.x64 = engine.x55 & engine.x64;
        engine.x64 = engine.x82 ^ engine.x64;
        engine.x64 = engine.x64 ^ engine.x187;
        engine.x82 = ~engine.x64;
        engine.x178 = engine.x55 & ~engine.x178;
        engine.x178 = engine.x111 ^ engine.x178;
        engine.x86 = engine.x178 ^ engine.x86;
        engine.x178 = ~engine.x86;
        engine.x99 = engine.x55 & engine.x99;
        engine.x99 = engine.x142 ^ engine.x99;
        engine.x10 = engine.x99 ^ engine.x10;
        // x99 = x132 ^ x108 is folded into x85 and then rebound to x93 | x132, which drives the
        // x162, x18 and x142 terms.
        engine.x99 = engine.x132 ^ engine.x108;
        engine.x85 = engine.x99 ^ engine.x85;
        engine.x99 = engine.x93 | engine.x132;
        engine.x142 = engine.x108 & ~engine.x99;
        engine.x142 = engine.x162 ^ engine.x142;
        engine.x162 = engine.x108 & engine.x99;
        engine.x162 = engine.x99 ^ engine.x162;
        engine.x162 = engine.x36 | engine.x162;
        engine.x162 = engine.x142 ^ engine.x162;
        engine.x18 = engine.x99 ^ engine.x18;
        engine.x18 = engine.x18 & ~engine.x187;
        engine.x18 = engine.x162 ^ engine.x18;
        engine.x162 = engine.x108 & ~engine.x99;
        engine.x162 = engine.x93 ^ engine.x162;
        engine.x162 = engine.x162 & ~engine.x36;
        engine.x162 = engine.x180 ^ engine.x162;
        engine.x158 = engine.x162 ^ engine.x158;
        engine.x162 = engine.x108 & ~engine.x99;
        engine.x162 = engine.x48 ^ engine.x162;
        engine.x162 = engine.x162 & engine.x36;
        engine.x162 = engine.x93 ^ engine.x162;
        engine.x147 = engine.x162 ^ engine.x147;
        engine.x147 = engine.x147 | engine.x140;
        engine.x147 = engine.x18 ^ engine.x147;
        // x5 changes here. Everything after this reads the new value, while the earlier block used
        // the earlier one. The x5, x21, x84 and x51, x56 combinations below are reused in the
        // outputs that follow the change to x29.
        engine.x5 = engine.x147 ^ engine.x5;
        engine.x147 = engine.x5 & ~engine.x84;
        engine.x18 = engine.x5 & ~engine.x56;
        engine.x162 = engine.x5 & ~engine.x18;
        engine.x162 = engine.x51 & ~engine.x162;
        engine.x166 = engine.x18 ^ engine.x166;
        engine.x48 = engine.x18 ^ engine.x51;
        engine.x180 = engine.x51 & engine.x18;
        engine.x142 = engine.x51 & engine.x18;
        engine.x111 = engine.x5 & ~engine.x84;
        engine.x111 = engine.x21 ^ engine.x111;
        engine.x182 = engine.x5 & ~engine.x21;
        engine.x96 = engine.x5 ^ engine.x21;
        engine.x184 = engine.x84 | engine.x96;
        engine.x130 = engine.x96 & ~engine.x84;
        engine.x57 = engine.x84 | engine.x96;
        engine.x104 = engine.x96 & ~engine.x84;
        engine.x0 = engine.x51 & engine.x5;
        engine.x179 = engine.x51 & ~engine.x5;
        engine.x154 = engine.x84 | engine.x5;
        engine.x154 = engine.x96 ^ engine.x154;
        // x96 first holds x21 | x5 for x137, then x96 & ~x21 for x72. The OR read has to come
        // before the narrowing.
        engine.x96 = engine.x21 | engine.x5;
        engine.x137 = engine.x84 | engine.x96;
        engine.x96 = engine.x96 & ~engine.x21;
        engine.x72 = engine.x84 | engine.x96;
        engine.x137 = engine.x96 ^ engine.x137;
        engine.x96 = engine.x51 & engine.x5;
        engine.x138 = engine.x51 & ~engine.x5;
        engine.x19 = engine.x56 | engine.x5;
        engine.x163 = engine.x19 ^ engine.x51;
        engine.x181 = engine.x51 & ~engine.x19;
        engine.x181 = engine.x56 ^ engine.x181;
        engine.x183 = engine.x51 & ~engine.x19;
        engine.x141 = engine.x19 ^ engine.x141;
        engine.x141 = engine.x97 & ~engine.x141;
        engine.x19 = engine.x51 & ~engine.x5;
        engine.x19 = engine.x18 ^ engine.x19;
        engine.x114 = engine.x5 & engine.x21;
        engine.x144 = engine.x21 & ~engine.x114;
        engine.x184 = engine.x144 ^ engine.x184;
        engine.x104 = engine.x144 ^ engine.x104;
        engine.x98 = engine.x84 | engine.x144;
        engine.x98 = engine.x144 ^ engine.x98;
        engine.x139 = engine.x114 ^ engine.x139;
        // x114 = x56 & ~x5 is the shared term for x144, x162, x96, x142, x125, x70, x138 and x157.
        // Each of them must read it before x114 is rebound.
        engine.x114 = engine.x56 & ~engine.x5;
        engine.x144 = engine.x51 & ~engine.x114;
        engine.x162 = engine.x114 ^ engine.x162;
        engine.x96 = engine.x114 ^ engine.x96;
        engine.x142 = engine.x114 ^ engine.x142;
        engine.x125 = engine.x114 | engine.x5;
        engine.x180 = engine.x125 ^ engine.x180;
        engine.x144 = engine.x125 ^ engine.x144;
        engine.x144 = engine.x97 & engine.x144;
        engine.x125 = engine.x51 & ~engine.x114;
        engine.x125 = engine.x114 ^ engine.x125;
        engine.x70 = engine.x51 & engine.x114;
        engine.x70 = engine.x18 ^ engine.x70;
        engine.x138 = engine.x114 ^ engine.x138;
        engine.x157 = engine.x114 ^ engine.x51;
        engine.x88 = engine.x51 & engine.x5;
        engine.x88 = engine.x56 ^ engine.x88;
        engine.x87 = engine.x56 ^ engine.x5;
        engine.x43 = engine.x51 & engine.x87;
        engine.x43 = engine.x56 ^ engine.x43;
        engine.x92 = engine.x87 ^ engine.x51;
        engine.x179 = engine.x87 ^ engine.x179;
        engine.x87 = engine.x21 & ~engine.x5;
        engine.x147 = engine.x87 ^ engine.x147;
        engine.x69 = engine.x5 ^ engine.x84;
        engine.x99 = engine.x99 & ~engine.x132;
        // x36 is overwritten here for the first time. Every earlier read of x36 used its incoming
        // value.
        engine.x36 = engine.x36 | engine.x99;
        engine.x36 = engine.x133 ^ engine.x36;
        engine.x36 = engine.x36 & ~engine.x187;
        engine.x133 = engine.x108 & ~engine.x132;
        engine.x133 = engine.x132 ^ engine.x133;
        engine.x153 = engine.x133 ^ engine.x153;
        engine.x36 = engine.x153 ^ engine.x36;
        engine.x36 = engine.x36 & ~engine.x140;
        engine.x36 = engine.x158 ^ engine.x36;
        // After the fold into x115, x36, x133 and x109 all take x89 & ~x115, and x153 and x118
        // both take x115 | x89.
        engine.x115 = engine.x36 ^ engine.x115;
        engine.x36 = engine.x89 & ~engine.x115;
        engine.x158 = engine.x89 ^ engine.x115;
        engine.x153 = engine.x115 | engine.x89;
        engine.x133 = engine.x89 & ~engine.x115;
        engine.x118 = engine.x115 | engine.x89;
        engine.x109 = engine.x89 & ~engine.x115;
        engine.x35 = engine.x89 & ~engine.x115;
        engine.x35 = engine.x89 ^ engine.x35;
        engine.x35 = engine.x35 & engine.x112;
        engine.x35 = engine.x134 & ~engine.x35;
        engine.x78 = engine.x132 & ~engine.x78;
        engine.x78 = engine.x27 ^ engine.x78;
        engine.x73 = engine.x78 ^ engine.x73;
        engine.x73 = engine.x73 | engine.x38;
        engine.x73 = engine.x156 ^ engine.x73;
        // x29 changes here. Earlier reads, in the x5/x21/x37 block, used its incoming value. The
        // x7, x37, x45 and x53 outputs below read the new one.
        engine.x29 = engine.x73 ^ engine.x29;
        engine.x73 = engine.x71 & ~engine.x29;
        engine.x73 = engine.x37 ^ engine.x73;
        engine.x73 = engine.x45 | engine.x73;
        engine.x156 = engine.x172 & ~engine.x29;
        engine.x156 = engine.x172 ^ engine.x156;
        engine.x78 = engine.x156 & ~engine.x45;
        engine.x182 = engine.x182 & engine.x29;
        engine.x182 = engine.x98 ^ engine.x182;
        engine.x182 = engine.x37 & engine.x182;
        engine.x27 = engine.x29 | engine.x71;
        engine.x27 = engine.x7 ^ engine.x27;
        engine.x27 = engine.x45 & ~engine.x27;
        engine.x130 = engine.x29 & ~engine.x130;
        engine.x130 = engine.x137 ^ engine.x130;
        engine.x137 = engine.x101 & ~engine.x29;
        engine.x151 = engine.x29 | engine.x37;
        engine.x151 = engine.x37 ^ engine.x151;
        engine.x78 = engine.x151 ^ engine.x78;
        engine.x148 = engine.x151 ^ engine.x148;
        engine.x148 = engine.x53 & ~engine.x148;
        engine.x148 = engine.x78 ^ engine.x148;
        engine.x151 = engine.x151 & ~engine.x45;
        // x78 first holds x29 | x7. It feeds x110 and x13, and only then is it narrowed with x45
        // and masked by x53.
        engine.x78 = engine.x29 | engine.x7;
        engine.x110 = engine.x45 & ~engine.x78;
        engine.x110 = engine.x101 ^ engine.x110;
        engine.x110 = engine.x53 & engine.x110;
        engine.x13 = engine.x45 & ~engine.x78;
        engine.x13 = engine.x137 ^ engine.x13;
        engine.x110 = engine.x13 ^ engine.x110;
        engine.x78 = engine.x45 & ~engine.x78;
        engine.x78 = engine.x37 ^ engine.x78;
        engine.x78 = engine.x53 & ~engine.x78;
        engine.x68 = engine.x29 | engine.x68;
        engine.x68 = engine.x71 ^ engine.x68;
        engine.x127 = engine.x68 ^ engine.x127;
        engine.x78 = engine.x127 ^ engine.x78;
        // x127 is rebound to x175 ^ x29 after its x68 term was consumed by x78. It then feeds
        // x151, x94 and x104.
        engine.x127 = engine.x175 ^ engine.x29;
        engine.x151 = engine.x127 ^ engine.x151;
        engine.x184 = engine.x184 & ~engine.x29;
        engine.x184 = engine.x98 ^ engine.x184;
        engine.x184 = engine.x37 & ~engine.x184;
        engine.x98 = engine.x94 & ~engine.x29;
        engine.x98 = engine.x172 ^ engine.x98;
        engine.x102 = engine.x98 ^ engine.x102;
        engine.x102 = engine.x53 & engine.x102;
        engine.x73 = engine.x98 ^ engine.x73;
        engine.x94 = engine.x94 & ~engine.x29;
        engine.x94 = engine.x45 & ~engine.x94;
        engine.x94 = engine.x127 ^ engine.x94;
        engine.x111 = engine.x29 & engine.x111;
        engine.x111 = engine.x69 ^ engine.x111;
        engine.x69 = engine.x45 | engine.x29;
        engine.x102 = engine.x69 ^ engine.x102;
        engine.x57 = engine.x29 | engine.x57;
        engine.x57 = engine.x87 ^ engine.x57;
        engine.x57 = engine.x37 & engine.x57;
        engine.x57 = engine.x111 ^ engine.x57;
        engine.x87 = engine.x29 & engine.x87;
        engine.x87 = engine.x72 ^ engine.x87;
        engine.x87 = engine.x37 & ~engine.x87;
        engine.x87 = engine.x130 ^ engine.x87;
        engine.x130 = engine.x172 & ~engine.x29;
        engine.x130 = engine.x175 ^ engine.x130;
        engine.x130 = engine.x130 & ~engine.x45;
        engine.x130 = engine.x156 ^ engine.x130;
        engine.x130 = engine.x53 & ~engine.x130;
        engine.x147 = engine.x29 & engine.x147;
        engine.x147 = engine.x154 ^ engine.x147;
        engine.x184 = engine.x147 ^ engine.x184;
        engine.x104 = engine.x29 & ~engine.x104;
        engine.x104 = engine.x139 ^ engine.x104;
        engine.x182 = engine.x104 ^ engine.x182;
        engine.x104 = engine.x71 & ~engine.x29;
        engine.x104 = engine.x101 ^ engine.x104;
        engine.x104 = engine.x104 & ~engine.x45;
        engine.x104 = engine.x127 ^ engine.x104;
        engine.x130 = engine.x104 ^ engine.x130;
        engine.x175 = engine.x29 | engine.x175;
        engine.x175 = engine.x71 ^ engine.x175;
        engine.x27 = engine.x175 ^ engine.x27;
        engine.x27 = engine.x53 & ~engine.x27;
        engine.x27 = engine.x151 ^ engine.x27;
        engine.x151 = engine.x7 & ~engine.x29;
        engine.x151 = engine.x7 ^ engine.x151;
        engine.x151 = engine.x151 & ~engine.x45;
        engine.x151 = engine.x29 ^ engine.x151;
        engine.x151 = engine.x53 & engine.x151;
        engine.x151 = engine.x73 ^ engine.x151;
        engine.x172 = engine.x172 & ~engine.x29;
        engine.x172 = engine.x172 & engine.x45;
        engine.x172 = engine.x53 & ~engine.x172;
        engine.x172 = engine.x94 ^ engine.x172;
        // x94 is rebound to x108 & x93 & ~x132 and feeds x185 and x74. Its previous value was last
        // read in x172.
        engine.x94 = engine.x93 & ~engine.x132;
        engine.x94 = engine.x108 & engine.x94;
        engine.x185 = engine.x94 ^ engine.x185;
        engine.x185 = engine.x187 | engine.x185;
        engine.x185 = engine.x99 ^ engine.x185;
        engine.x185 = engine.x185 & ~engine.x140;
        engine.x74 = engine.x94 ^ engine.x74;
        engine.x74 = engine.x187 | engine.x74;
        engine.x74 = engine.x85 ^ engine.x74;
        engine.x185 = engine.x74 ^ engine.x185;
        // The fold into x23 combines the x185 and x74 terms, each built from x94, x187 and x140.
        engine.x23 = engine.x185 ^ engine.x23;
        // x91 still holds the x154 ^ x5 value built from the incoming x154 and the earlier x5, not
        // the values those words hold now.
        engine.x91 = engine.x33 & ~engine.x91;
    }
}
