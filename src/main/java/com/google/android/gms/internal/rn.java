/*
 * Updates a shared qv object with one fixed pass of bitwise logic. The single method reads fields
 * of the qv object given to the constructor, combines them two at a time with AND, OR, XOR and NOT
 * (written as XOR with -1), and writes each result back into a field of the same object. There are
 * no branches or loops, so every call runs the same sequence of operations. Because these
 * operators act bit by bit, each bit of an output field depends only on the same bit position of
 * the inputs. Many fields are overwritten and read again as intermediate values, so statement
 * order fully defines the result, and a second call starts from the values the first call left
 * behind.
 */
package com.google.android.gms.internal;

/**
 * Implementation of qx whose only state is the reference to qv, so two instances built on the same
 * qv object act on the same fields.
 */
final class rn implements qx {
    /**
     * The state object that every statement reads and writes through. All effects of a() land in
     * this object and are visible to any other code holding the same reference.
     */
    private qv a;

    /**
     * Stores the given reference without checking it. A null argument is accepted here and only
     * fails with a NullPointerException when a() first dereferences the field.
     */
    rn(qv state) {
        this.a = state;
    }

    /**
     * Runs one straight-line pass in which every statement stores a binary combination of two qv
     * fields into a qv field, so the outcome is fixed by the field values on entry. The pattern x
     * & (y ^ -1) is AND NOT, because y ^ -1 flips every bit of y: for x = 1100 and y = 1010 in
     * binary it gives 1100 & 0101 = 0100.
     */
    @Override
    public final void a(byte[] plain16bytes, byte[] cipher16bytes) {
        // The two XORs fold bq and z into the previous ce, so ce ends as ce ^ bq ^ z. With ce =
        // 1010, bq = 0110 and z = 0011, this is 1100 after the first step and 1111 after the
        // second. Because ce is read before it is written, the result depends on the value left by
        // any earlier call.
        this.a.ce ^= this.a.bq;
        this.a.ce = this.a.ce ^ this.a.z;
        this.a.bS = this.a.ce ^ this.a.bS;
        this.a.br = this.a.z & this.a.br;
        // br must take the old bU here. The next statement replaces bU with b ^ ad, so moving this
        // line below it would change br and everything derived from br.
        this.a.br = this.a.bU ^ this.a.br;
        this.a.bU = this.a.b ^ this.a.ad;
        this.a.ce = this.a.bU ^ this.a.N;
        // bq = N | bU followed by XOR with bU reduces to N & ~bU. For N = 1100 and bU = 1010, N |
        // bU = 1110 and 1110 ^ 1010 = 0100; av then absorbs that value.
        this.a.bq = this.a.N | this.a.bU;
        this.a.bq = this.a.bU ^ this.a.bq;
        this.a.av = this.a.bq ^ this.a.av;
        // The OR of N and bU is computed again because bq was overwritten by the XOR above. The
        // chain then clears bits that are set in al and mixes in bZ before XORing the result into
        // bP.
        this.a.bq = this.a.N | this.a.bU;
        this.a.bq = this.a.bq & (this.a.al ^ -1);
        this.a.bq = this.a.bZ ^ this.a.bq;
        this.a.bP = this.a.bq ^ this.a.bP;
        // Starts a new chain in bq: ORed with al, XORed with bI, ORed with V, and finally XORed
        // with the av produced just above. av is then rebuilt from the next statement on, so this
        // read must come first.
        this.a.bq = this.a.b & (this.a.N ^ -1);
        this.a.bq = this.a.ad ^ this.a.bq;
        this.a.bq = this.a.al | this.a.bq;
        this.a.bq = this.a.bI ^ this.a.bq;
        this.a.bq = this.a.V | this.a.bq;
        this.a.bq = this.a.av ^ this.a.bq;
        // av is rebuilt from b ^ r, masked by z, mixed with bR, cleared where al is set, and XORed
        // with br. The result flows into aV and then into A, which many later steps read.
        this.a.av = this.a.b ^ this.a.r;
        this.a.av = this.a.av & this.a.z;
        this.a.av = this.a.bR ^ this.a.av;
        this.a.av = this.a.al & (this.a.av ^ -1);
        this.a.av = this.a.br ^ this.a.av;
        this.a.aV = this.a.av ^ this.a.aV;
        // A changes here, and the statements after it read the new A: aV becomes A & ~Q and av
        // becomes Q | A. Any step that needs the earlier A must come before this line.
        this.a.A = this.a.aV ^ this.a.A;
        this.a.aV = this.a.A & (this.a.Q ^ -1);
        this.a.av = this.a.Q | this.a.A;
        // bR = ad & b is the common factor for bI, bF and aN in the following lines. It keeps this
        // value until it is masked again after cb and k have been produced.
        this.a.bR = this.a.ad & this.a.b;
        this.a.bI = this.a.bR & this.a.al;
        this.a.bI = this.a.bL ^ this.a.bI;
        this.a.bI = this.a.bI & (this.a.V ^ -1);
        this.a.bF = this.a.bR ^ this.a.bF;
        this.a.as = this.a.bF ^ this.a.as;
        this.a.as = this.a.V | this.a.as;
        // bF is reassigned several times in a row, each step reading the previous one, so the
        // chain equals ce ^ (al | (bU ^ (bR & ~N))) before it is folded into aH.
        this.a.bF = this.a.bR & (this.a.N ^ -1);
        this.a.bF = this.a.bU ^ this.a.bF;
        this.a.bF = this.a.al | this.a.bF;
        this.a.bF = this.a.ce ^ this.a.bF;
        this.a.aH = this.a.bF ^ this.a.aH;
        this.a.aH = this.a.aH | this.a.F;
        this.a.aH = this.a.au ^ this.a.aH;
        // ag is updated by XOR with the aH chain. The next two lines read the new ag to form Q &
        // ~ag and A & ~ag.
        this.a.ag = this.a.aH ^ this.a.ag;
        this.a.aH = this.a.Q & (this.a.ag ^ -1);
        this.a.au = this.a.A & (this.a.ag ^ -1);
        this.a.bF = this.a.N | this.a.bR;
        this.a.bF = this.a.aN ^ this.a.bF;
        // aN first holds bR & ~N and then bR ^ that, which equals bR & N. For bR = 1100 and N =
        // 1010: 1100 & 0101 = 0100, and 1100 ^ 0100 = 1000, which is bR & N.
        this.a.aN = this.a.bR & (this.a.N ^ -1);
        this.a.aN = this.a.bR ^ this.a.aN;
        this.a.bU = this.a.aN & (this.a.al ^ -1);
        this.a.bU = this.a.aL ^ this.a.bU;
        this.a.bI = this.a.bU ^ this.a.bI;
        this.a.bI = this.a.bI | this.a.F;
        this.a.bI = this.a.bq ^ this.a.bI;
        // ai is updated here. The long run that follows builds many masks from ai together with g,
        // o and M, and each of those reads must see this new ai.
        this.a.ai = this.a.bI ^ this.a.ai;
        this.a.bI = this.a.g & this.a.ai;
        this.a.bq = this.a.g & (this.a.ai ^ -1);
        this.a.bq = this.a.bq & this.a.o;
        this.a.bq = this.a.ai ^ this.a.bq;
        this.a.bh = this.a.ai ^ this.a.bh;
        this.a.bU = this.a.ai & (this.a.M ^ -1);
        // aL and bU both receive g & bU, where bU is ai & ~M at this point. aL must be taken first
        // because the next line overwrites bU with the same product before going on to change it.
        this.a.aL = this.a.g & this.a.bU;
        this.a.bU = this.a.g & this.a.bU;
        this.a.bU = this.a.ai ^ this.a.bU;
        this.a.cf = this.a.bU ^ this.a.cf;
        this.a.bU = this.a.bU & (this.a.o ^ -1);
        this.a.bU = this.a.ai ^ this.a.bU;
        // bL = M & ~ai mirrors the ai & ~M formed above. bZ reads g & bL before bL itself is
        // narrowed to g & bL and then masked against o.
        this.a.bL = this.a.M & (this.a.ai ^ -1);
        this.a.bZ = this.a.g & this.a.bL;
        this.a.bZ = this.a.bL ^ this.a.bZ;
        this.a.bZ = this.a.bZ & (this.a.o ^ -1);
        this.a.bL = this.a.g & this.a.bL;
        this.a.bL = this.a.o & (this.a.bL ^ -1);
        this.a.bL = this.a.bh ^ this.a.bL;
        // bh holds M | ai here and M & ai a few steps later. bc, bI and bC each read the OR form,
        // so they must stay ahead of that reassignment.
        this.a.bh = this.a.M | this.a.ai;
        this.a.bc = this.a.g & (this.a.bh ^ -1);
        this.a.bI = this.a.bh ^ this.a.bI;
        this.a.bI = this.a.o & (this.a.bI ^ -1);
        this.a.bC = this.a.bh & (this.a.ai ^ -1);
        this.a.bC = this.a.g & (this.a.bC ^ -1);
        this.a.bC = this.a.bh ^ this.a.bC;
        // From here bh holds M & ai, the value that aT, be and aO read below.
        this.a.bh = this.a.M & this.a.ai;
        this.a.aT = this.a.bh ^ this.a.g;
        this.a.aT = this.a.o | this.a.aT;
        this.a.be = this.a.ai & (this.a.bh ^ -1);
        this.a.bg = this.a.g & (this.a.be ^ -1);
        this.a.ao = this.a.bg & this.a.o;
        this.a.bg = this.a.o | this.a.bg;
        this.a.bg = this.a.cd ^ this.a.bg;
        this.a.be = this.a.g & (this.a.be ^ -1);
        this.a.be = this.a.bh ^ this.a.be;
        this.a.aT = this.a.be ^ this.a.aT;
        this.a.aO = this.a.bh ^ this.a.aO;
        this.a.aO = this.a.o & this.a.aO;
        this.a.aO = this.a.cd ^ this.a.aO;
        // cd is read by bg and aO above while it still has its old value, and only then is
        // replaced with M ^ ai. The later cd ^ g feeds ao.
        this.a.cd = this.a.M ^ this.a.ai;
        this.a.bG = this.a.g & (this.a.cd ^ -1);
        this.a.bG = this.a.bh ^ this.a.bG;
        this.a.bI = this.a.bG ^ this.a.bI;
        this.a.cd = this.a.cd ^ this.a.g;
        this.a.ao = this.a.cd ^ this.a.ao;
        this.a.cb = this.a.aN ^ this.a.cb;
        this.a.cb = this.a.V | this.a.cb;
        this.a.cb = this.a.bf ^ this.a.cb;
        this.a.cb = this.a.cb & (this.a.F ^ -1);
        this.a.cb = this.a.bP ^ this.a.cb;
        // k absorbs the cb chain by XOR. k is read again later when av, aH, bj and related values
        // are masked with ~k or ORed with k.
        this.a.k = this.a.cb ^ this.a.k;
        // bR = ad & ~bR, with bR = ad & b, simplifies to ad & ~b. For ad = 1100 and b = 1010, the
        // inner AND is 1000 and the result is 0100.
        this.a.bR = this.a.ad & (this.a.bR ^ -1);
        this.a.bR = this.a.N | this.a.bR;
        this.a.bR = this.a.bY ^ this.a.bR;
        this.a.bY = this.a.al & (this.a.bR ^ -1);
        this.a.bY = this.a.ce ^ this.a.bY;
        this.a.am = this.a.bY ^ this.a.am;
        this.a.bR = this.a.bR & (this.a.al ^ -1);
        this.a.bR = this.a.bF ^ this.a.bR;
        this.a.as = this.a.bR ^ this.a.as;
        this.a.as = this.a.as & (this.a.F ^ -1);
        this.a.as = this.a.am ^ this.a.as;
        // i changes here, and the next lines derive several fields from i and G. Many receive
        // identical values (as, ce and bP get i & ~G; am, bY and cb get i & G) because each is
        // later modified along its own path.
        this.a.i = this.a.as ^ this.a.i;
        this.a.as = this.a.i & (this.a.G ^ -1);
        this.a.am = this.a.i & this.a.G;
        this.a.bR = this.a.am & (this.a.y ^ -1);
        this.a.bF = this.a.am & (this.a.y ^ -1);
        this.a.bY = this.a.i & this.a.G;
        this.a.ce = this.a.i & (this.a.G ^ -1);
        // ce becomes G ^ (i & ~G), which is i | G. For i = 1100 and G = 1010: i & ~G = 0100, and
        // 0100 ^ 1010 = 1110.
        this.a.ce = this.a.G ^ this.a.ce;
        this.a.cb = this.a.i & this.a.G;
        this.a.bP = this.a.i & (this.a.G ^ -1);
        // bf = j & ~b feeds bw and ap. bf is replaced by the r | b form before that form is used,
        // so the ap update must stay above it.
        this.a.bf = this.a.j & (this.a.b ^ -1);
        this.a.bw = this.a.bf ^ this.a.bw;
        this.a.bw = this.a.bw & (this.a.al ^ -1);
        this.a.bw = this.a.br ^ this.a.bw;
        this.a.bV = this.a.bw ^ this.a.bV;
        // E is updated by XOR with the bV chain. The block that follows forms combinations of a, E
        // and ac, several of them stored into more than one field that later diverge.
        this.a.E = this.a.bV ^ this.a.E;
        this.a.aL = this.a.E | this.a.aL;
        this.a.aL = this.a.bq ^ this.a.aL;
        this.a.bC = this.a.E | this.a.bC;
        this.a.bC = this.a.be ^ this.a.bC;
        this.a.bZ = this.a.E | this.a.bZ;
        this.a.bZ = this.a.aT ^ this.a.bZ;
        this.a.bN = this.a.E ^ this.a.bN;
        this.a.aT = this.a.a | this.a.E;
        // be = (a | E) & ~E, which is a & ~E. aD receives the same value a few lines down by
        // direct computation.
        this.a.be = this.a.aT & (this.a.E ^ -1);
        this.a.bq = this.a.ac & (this.a.be ^ -1);
        this.a.bq = this.a.a ^ this.a.bq;
        this.a.bV = this.a.ac & (this.a.aT ^ -1);
        // bV = aT ^ (ac & ~aT) equals aT | ac, that is a | E | ac.
        this.a.bV = this.a.aT ^ this.a.bV;
        this.a.bw = this.a.ac & (this.a.aT ^ -1);
        this.a.br = this.a.a & this.a.E;
        this.a.aN = this.a.ac & this.a.br;
        this.a.aN = this.a.a ^ this.a.aN;
        this.a.cd = this.a.ac & this.a.br;
        this.a.bG = this.a.ac & this.a.br;
        this.a.bG = this.a.E ^ this.a.bG;
        this.a.aD = this.a.a & (this.a.E ^ -1);
        this.a.bw = this.a.aD ^ this.a.bw;
        this.a.bp = this.a.ac & this.a.aD;
        this.a.az = this.a.aD ^ this.a.ac;
        this.a.aJ = this.a.ac & this.a.aD;
        this.a.aJ = this.a.E ^ this.a.aJ;
        this.a.aS = this.a.ac & this.a.aD;
        this.a.ch = this.a.ac & this.a.aD;
        this.a.ch = this.a.br ^ this.a.ch;
        // aD is overwritten last among the fields built from ac & aD. bp, az, aJ, aS and ch
        // therefore all read a & ~E before aD becomes ac & a & ~E.
        this.a.aD = this.a.ac & this.a.aD;
        this.a.bh = this.a.bh & (this.a.E ^ -1);
        this.a.bh = this.a.bc ^ this.a.bh;
        this.a.bc = this.a.ac & this.a.E;
        this.a.bc = this.a.br ^ this.a.bc;
        this.a.ci = this.a.E & (this.a.a ^ -1);
        this.a.bp = this.a.ci ^ this.a.bp;
        this.a.ci = this.a.ac & this.a.ci;
        this.a.bI = this.a.E | this.a.bI;
        this.a.bI = this.a.bL ^ this.a.bI;
        this.a.bL = this.a.ac & this.a.E;
        this.a.bL = this.a.a ^ this.a.bL;
        this.a.cf = this.a.cf & (this.a.E ^ -1);
        this.a.cf = this.a.aO ^ this.a.cf;
        this.a.bg = this.a.bg & (this.a.E ^ -1);
        this.a.bg = this.a.ao ^ this.a.bg;
        this.a.ao = this.a.a ^ this.a.E;
        this.a.aO = this.a.ac & (this.a.ao ^ -1);
        this.a.ci = this.a.ao ^ this.a.ci;
        this.a.aS = this.a.ao ^ this.a.aS;
        this.a.ao = this.a.ac & (this.a.ao ^ -1);
        this.a.ao = this.a.a ^ this.a.ao;
        this.a.bU = this.a.bU & (this.a.E ^ -1);
        this.a.bU = this.a.aF ^ this.a.bU;
        // ap absorbs bf, then bs and aR pick up that chain, and aR is masked with ~H before it is
        // XORed into O.
        this.a.ap = this.a.bf ^ this.a.ap;
        this.a.bs = this.a.ap ^ this.a.bs;
        this.a.aR = this.a.bs ^ this.a.aR;
        this.a.aR = this.a.H & (this.a.aR ^ -1);
        this.a.aR = this.a.n ^ this.a.aR;
        // O is updated. aR and n both get y & ~O, and bs and ap both get O | y; these copies are
        // changed separately once c is known.
        this.a.O = this.a.aR ^ this.a.O;
        this.a.aR = this.a.y & (this.a.O ^ -1);
        this.a.n = this.a.y & (this.a.O ^ -1);
        this.a.bs = this.a.O | this.a.y;
        this.a.ap = this.a.O | this.a.y;
        this.a.bf = this.a.r | this.a.b;
        // bf = b ^ (r | b) equals r & ~b. With r = 1100 and b = 1010, the OR is 1110 and XOR with
        // b leaves 0100.
        this.a.bf = this.a.b ^ this.a.bf;
        this.a.bf = this.a.bf & this.a.z;
        this.a.bf = this.a.ca ^ this.a.bf;
        this.a.aM = this.a.bf ^ this.a.aM;
        this.a.aM = this.a.H & (this.a.aM ^ -1);
        this.a.aM = this.a.bS ^ this.a.aM;
        // m is updated here and later serves as an AND mask for values built from e.
        this.a.m = this.a.aM ^ this.a.m;
        this.a.ba = this.a.ba & (this.a.c ^ -1);
        this.a.ba = this.a.bJ ^ this.a.ba;
        this.a.aC = this.a.ba ^ this.a.aC;
        this.a.aC = this.a.ae | this.a.aC;
        this.a.aC = this.a.bu ^ this.a.aC;
        // L changes here. Many fields are then replaced by their own value ANDed with L or ~L and
        // XORed with a partner, for example aq, bK, aA, aw, ax, bv and aG in the following lines.
        this.a.L = this.a.aC ^ this.a.L;
        this.a.aq = this.a.L & this.a.aq;
        this.a.aq = this.a.s ^ this.a.aq;
        this.a.aq = this.a.aq | this.a.aj;
        this.a.s = this.a.L & this.a.ax;
        this.a.s = this.a.an ^ this.a.s;
        this.a.s = this.a.bA | this.a.s;
        this.a.bK = this.a.L & this.a.bK;
        this.a.bK = this.a.aQ ^ this.a.bK;
        this.a.aA = this.a.L & (this.a.aA ^ -1);
        this.a.aA = this.a.by ^ this.a.aA;
        this.a.aw = this.a.L & this.a.aw;
        this.a.aw = this.a.ay ^ this.a.aw;
        this.a.aw = this.a.aw | this.a.aj;
        this.a.ay = this.a.L & (this.a.bo ^ -1);
        this.a.ay = this.a.aB ^ this.a.ay;
        this.a.s = this.a.ay ^ this.a.s;
        this.a.ax = this.a.L & this.a.ax;
        this.a.ax = this.a.bO ^ this.a.ax;
        this.a.ax = this.a.bA | this.a.ax;
        this.a.bv = this.a.L & this.a.bv;
        this.a.bv = this.a.at ^ this.a.bv;
        this.a.bv = this.a.bv & (this.a.aj ^ -1);
        this.a.aG = this.a.L & (this.a.aG ^ -1);
        this.a.aG = this.a.ar ^ this.a.aG;
        this.a.aq = this.a.aG ^ this.a.aq;
        // q absorbs the aq chain. The block up to an works on q, G, i, y and a, reusing aq, aG,
        // ar, at, ay, aB and bY as intermediates.
        this.a.q = this.a.aq ^ this.a.q;
        this.a.aq = this.a.G & this.a.q;
        this.a.cb = this.a.aq ^ this.a.cb;
        this.a.cb = this.a.y | this.a.cb;
        this.a.aG = this.a.G & (this.a.aq ^ -1);
        this.a.aG = this.a.i & (this.a.aG ^ -1);
        this.a.aG = this.a.aq ^ this.a.aG;
        this.a.ar = this.a.i & this.a.aq;
        this.a.at = this.a.i & this.a.q;
        this.a.bO = this.a.at & (this.a.y ^ -1);
        this.a.bO = this.a.ce ^ this.a.bO;
        this.a.at = this.a.y | this.a.at;
        // ay = (G & ~q) ^ i. It is XORed into bF and later into bP, so it must be formed before
        // either of them is finished.
        this.a.ay = this.a.G & (this.a.q ^ -1);
        this.a.ay = this.a.ay ^ this.a.i;
        this.a.bF = this.a.ay ^ this.a.bF;
        this.a.bF = this.a.bF & (this.a.a ^ -1);
        this.a.aB = this.a.q & (this.a.G ^ -1);
        this.a.by = this.a.i & this.a.aB;
        this.a.by = this.a.aq ^ this.a.by;
        this.a.by = this.a.y | this.a.by;
        this.a.by = this.a.aG ^ this.a.by;
        this.a.bY = this.a.aB ^ this.a.bY;
        this.a.aG = this.a.bY & (this.a.y ^ -1);
        this.a.aG = this.a.as ^ this.a.aG;
        this.a.aG = this.a.aG & (this.a.a ^ -1);
        this.a.aG = this.a.bO ^ this.a.aG;
        this.a.bY = this.a.y & (this.a.bY ^ -1);
        this.a.bY = this.a.as ^ this.a.bY;
        this.a.bY = this.a.a | this.a.bY;
        this.a.bO = this.a.aB & (this.a.a ^ -1);
        this.a.aB = this.a.aB | this.a.y;
        this.a.aq = this.a.q | this.a.G;
        this.a.aQ = this.a.aq ^ this.a.i;
        this.a.cb = this.a.aQ ^ this.a.cb;
        this.a.aQ = this.a.aq & (this.a.G ^ -1);
        this.a.bP = this.a.aQ ^ this.a.bP;
        this.a.an = this.a.bP | this.a.y;
        this.a.an = this.a.am ^ this.a.an;
        this.a.an = this.a.an & (this.a.a ^ -1);
        this.a.bP = this.a.bP | this.a.y;
        this.a.bP = this.a.ay ^ this.a.bP;
        this.a.bY = this.a.bP ^ this.a.bY;
        this.a.bP = this.a.i & (this.a.aq ^ -1);
        // bP = aq ^ (i & ~aq) equals aq | i.
        this.a.bP = this.a.aq ^ this.a.bP;
        this.a.bP = this.a.y & (this.a.bP ^ -1);
        this.a.bP = this.a.ce ^ this.a.bP;
        this.a.bO = this.a.bP ^ this.a.bO;
        // bP is reused for q ^ G, which ce, at, bR and ar read below.
        this.a.bP = this.a.q ^ this.a.G;
        this.a.ce = this.a.i & this.a.bP;
        this.a.ce = this.a.aQ ^ this.a.ce;
        this.a.aB = this.a.ce ^ this.a.aB;
        this.a.aB = this.a.aB & (this.a.a ^ -1);
        this.a.aB = this.a.by ^ this.a.aB;
        this.a.at = this.a.bP ^ this.a.at;
        this.a.bF = this.a.at ^ this.a.bF;
        this.a.bR = this.a.bP ^ this.a.bR;
        this.a.bR = this.a.a | this.a.bR;
        this.a.bR = this.a.cb ^ this.a.bR;
        this.a.ar = this.a.bP ^ this.a.ar;
        this.a.ar = this.a.y & this.a.ar;
        this.a.ar = this.a.as ^ this.a.ar;
        this.a.an = this.a.ar ^ this.a.an;
        this.a.bl = this.a.L & this.a.bl;
        this.a.bl = this.a.bB ^ this.a.bl;
        this.a.ax = this.a.bl ^ this.a.ax;
        this.a.bo = this.a.L & (this.a.bo ^ -1);
        this.a.bo = this.a.bD ^ this.a.bo;
        this.a.bo = this.a.bo | this.a.bA;
        this.a.bd = this.a.L & (this.a.bd ^ -1);
        this.a.bd = this.a.bk ^ this.a.bd;
        this.a.bd = this.a.bd & (this.a.aj ^ -1);
        this.a.bd = this.a.aA ^ this.a.bd;
        // w changes here, and the next statements use w as a selector. D, H, Z and ad each absorb
        // a value of the form w & x or w & ~x, XORed with a partner.
        this.a.w = this.a.bd ^ this.a.w;
        this.a.bh = this.a.w & (this.a.bh ^ -1);
        this.a.bh = this.a.bg ^ this.a.bh;
        this.a.D = this.a.bh ^ this.a.D;
        this.a.aL = this.a.aL & this.a.w;
        this.a.aL = this.a.bU ^ this.a.aL;
        this.a.H = this.a.aL ^ this.a.H;
        this.a.bC = this.a.w & (this.a.bC ^ -1);
        this.a.bC = this.a.bI ^ this.a.bC;
        this.a.Z = this.a.bC ^ this.a.Z;
        this.a.cf = this.a.w & (this.a.cf ^ -1);
        this.a.cf = this.a.bZ ^ this.a.cf;
        this.a.ad = this.a.cf ^ this.a.ad;
        this.a.bn = this.a.L & (this.a.bn ^ -1);
        this.a.bn = this.a.bM ^ this.a.bn;
        this.a.bo = this.a.bn ^ this.a.bo;
        this.a.bn = this.a.ah & this.a.bo;
        this.a.bn = this.a.ax ^ this.a.bn;
        // ak is updated. Most of what follows up to the next field update masks values with ~ak or
        // ORs them with ak before combining them with M and U.
        this.a.ak = this.a.bn ^ this.a.ak;
        this.a.bn = this.a.ch & (this.a.ak ^ -1);
        this.a.bn = this.a.ao ^ this.a.bn;
        this.a.bn = this.a.M & (this.a.bn ^ -1);
        this.a.ao = this.a.bq & (this.a.ak ^ -1);
        this.a.ao = this.a.bG ^ this.a.ao;
        this.a.aT = this.a.aT & (this.a.ak ^ -1);
        this.a.aT = this.a.aN ^ this.a.aT;
        this.a.aT = this.a.M & (this.a.aT ^ -1);
        this.a.aJ = this.a.aJ & (this.a.ak ^ -1);
        this.a.aJ = this.a.bq ^ this.a.aJ;
        this.a.aN = this.a.ak & (this.a.bp ^ -1);
        this.a.aN = this.a.br ^ this.a.aN;
        this.a.bV = this.a.bV & (this.a.ak ^ -1);
        this.a.bV = this.a.E ^ this.a.bV;
        this.a.aT = this.a.bV ^ this.a.aT;
        this.a.aT = this.a.U | this.a.aT;
        this.a.bV = this.a.bq & (this.a.ak ^ -1);
        this.a.bV = this.a.ch ^ this.a.bV;
        this.a.bV = this.a.M & this.a.bV;
        this.a.bL = this.a.ak | this.a.bL;
        this.a.bL = this.a.az ^ this.a.bL;
        this.a.bV = this.a.bL ^ this.a.bV;
        this.a.aT = this.a.bV ^ this.a.aT;
        this.a.l = this.a.aT ^ this.a.l;
        this.a.an = this.a.an & (this.a.ak ^ -1);
        this.a.an = this.a.bY ^ this.a.an;
        // F is updated, and the next statements build combinations of F and ad. With F = 1100 and
        // ad = 1010: an = 1110, aT = 0100, bV = 1000, bL = 0010, az = 0100, bG = 0110 and bM =
        // 0010. So bL always equals bM, and aT always equals az.
        this.a.F = this.a.an ^ this.a.F;
        this.a.an = this.a.F | this.a.ad;
        this.a.aT = this.a.an & (this.a.ad ^ -1);
        this.a.bV = this.a.ad & this.a.F;
        this.a.bL = this.a.ad & (this.a.bV ^ -1);
        this.a.az = this.a.F & (this.a.ad ^ -1);
        this.a.bG = this.a.F ^ this.a.ad;
        this.a.bM = this.a.ad & (this.a.F ^ -1);
        this.a.aS = this.a.aS & (this.a.ak ^ -1);
        this.a.aS = this.a.be ^ this.a.aS;
        this.a.be = this.a.ak | this.a.ci;
        this.a.be = this.a.bw ^ this.a.be;
        this.a.be = this.a.M & (this.a.be ^ -1);
        this.a.be = this.a.aJ ^ this.a.be;
        this.a.aG = this.a.ak | this.a.aG;
        this.a.aG = this.a.bF ^ this.a.aG;
        // aG ends with an XOR of bA. bA is changed later when bj is folded in, so this XOR uses
        // the earlier bA.
        this.a.aG = this.a.aG ^ this.a.bA;
        this.a.bF = this.a.ak & (this.a.a ^ -1);
        this.a.bF = this.a.ch ^ this.a.bF;
        this.a.bF = this.a.M & this.a.bF;
        this.a.bF = this.a.aN ^ this.a.bF;
        this.a.bF = this.a.U | this.a.bF;
        this.a.bF = this.a.be ^ this.a.bF;
        this.a.j = this.a.bF ^ this.a.j;
        this.a.cd = this.a.cd & (this.a.ak ^ -1);
        this.a.cd = this.a.aD ^ this.a.cd;
        this.a.cd = this.a.M & (this.a.cd ^ -1);
        this.a.cd = this.a.ao ^ this.a.cd;
        this.a.bc = this.a.ak | this.a.bc;
        this.a.bc = this.a.bp ^ this.a.bc;
        this.a.bn = this.a.bc ^ this.a.bn;
        this.a.aB = this.a.ak & (this.a.aB ^ -1);
        this.a.aB = this.a.bY ^ this.a.aB;
        this.a.B = this.a.aB ^ this.a.B;
        this.a.aB = this.a.a & (this.a.ak ^ -1);
        this.a.aB = this.a.bN ^ this.a.aB;
        this.a.aB = this.a.M & (this.a.aB ^ -1);
        this.a.bO = this.a.bO & (this.a.ak ^ -1);
        this.a.bO = this.a.bR ^ this.a.bO;
        // P changes. bO, bR, bY, bp and ao all receive H & P, while bN and bc receive H & ~P. bc
        // then becomes P ^ (H & ~P), which is P | H.
        this.a.P = this.a.bO ^ this.a.P;
        this.a.bO = this.a.H & this.a.P;
        this.a.bR = this.a.H & this.a.P;
        this.a.bN = this.a.H & (this.a.P ^ -1);
        this.a.bY = this.a.H & this.a.P;
        this.a.bc = this.a.H & (this.a.P ^ -1);
        this.a.bc = this.a.P ^ this.a.bc;
        this.a.bp = this.a.H & this.a.P;
        this.a.ao = this.a.H & this.a.P;
        this.a.bq = this.a.ak | this.a.bq;
        this.a.bq = this.a.aO ^ this.a.bq;
        this.a.aB = this.a.bq ^ this.a.aB;
        this.a.aB = this.a.aB & (this.a.U ^ -1);
        this.a.aB = this.a.cd ^ this.a.aB;
        // aj absorbs the aB chain. aB is then reused for aj ^ F, which is later masked with ~x
        // once x has been updated.
        this.a.aj = this.a.aB ^ this.a.aj;
        this.a.aB = this.a.aj ^ this.a.F;
        this.a.br = this.a.ak | this.a.br;
        this.a.br = this.a.ci ^ this.a.br;
        this.a.br = this.a.M & (this.a.br ^ -1);
        this.a.br = this.a.aS ^ this.a.br;
        this.a.br = this.a.U | this.a.br;
        this.a.br = this.a.bn ^ this.a.br;
        this.a.br = this.a.br ^ this.a.ah;
        this.a.bo = this.a.bo | this.a.ah;
        this.a.bo = this.a.ax ^ this.a.bo;
        // aa changes, and the block through r combines aa with C, K, S, g and ai. ax = aa & ~C,
        // and bn = aa & ~ax, which equals aa & C; for aa = 1100 and C = 1010, ax = 0100 and bn =
        // 1000.
        this.a.aa = this.a.bo ^ this.a.aa;
        this.a.bo = this.a.C | this.a.aa;
        this.a.bo = this.a.K & (this.a.bo ^ -1);
        this.a.bo = this.a.aa ^ this.a.bo;
        this.a.ax = this.a.aa & (this.a.C ^ -1);
        this.a.bn = this.a.aa & (this.a.ax ^ -1);
        this.a.aS = this.a.S | this.a.bn;
        this.a.ci = this.a.K & this.a.ax;
        // ci = ax ^ (K & ax) is ax & ~K.
        this.a.ci = this.a.ax ^ this.a.ci;
        this.a.bW = this.a.ax ^ this.a.bW;
        this.a.bW = this.a.bW & (this.a.S ^ -1);
        this.a.bW = this.a.bt ^ this.a.bW;
        this.a.bW = this.a.g & this.a.bW;
        this.a.cd = this.a.K & this.a.ax;
        this.a.bz = this.a.ax ^ this.a.bz;
        this.a.bW = this.a.bz ^ this.a.bW;
        this.a.bW = this.a.bW & (this.a.ai ^ -1);
        this.a.bz = this.a.K & (this.a.aa ^ -1);
        this.a.aY = this.a.aa ^ this.a.aY;
        this.a.aY = this.a.aY & (this.a.S ^ -1);
        this.a.aY = this.a.aa ^ this.a.aY;
        this.a.aY = this.a.g & this.a.aY;
        this.a.aY = this.a.bo ^ this.a.aY;
        this.a.aY = this.a.ai | this.a.aY;
        this.a.bo = this.a.aa & (this.a.S ^ -1);
        this.a.bo = this.a.ci ^ this.a.bo;
        this.a.bo = this.a.g & this.a.bo;
        this.a.bo = this.a.bi ^ this.a.bo;
        this.a.bo = this.a.ai | this.a.bo;
        this.a.bi = this.a.C & (this.a.aa ^ -1);
        this.a.bq = this.a.K & (this.a.bi ^ -1);
        this.a.bq = this.a.aa ^ this.a.bq;
        this.a.bq = this.a.S | this.a.bq;
        this.a.bq = this.a.cd ^ this.a.bq;
        this.a.bq = this.a.g & this.a.bq;
        this.a.cd = this.a.K & (this.a.bi ^ -1);
        this.a.cd = this.a.cd & (this.a.S ^ -1);
        this.a.aO = this.a.bi & (this.a.S ^ -1);
        this.a.bi = this.a.K & this.a.bi;
        this.a.bi = this.a.C ^ this.a.bi;
        this.a.bi = this.a.bi & this.a.S;
        this.a.bi = this.a.g & (this.a.bi ^ -1);
        this.a.aD = this.a.C & this.a.aa;
        this.a.bF = this.a.K & this.a.aD;
        this.a.bF = this.a.aa ^ this.a.bF;
        this.a.bF = this.a.bF & (this.a.S ^ -1);
        this.a.bF = this.a.ci ^ this.a.bF;
        this.a.bF = this.a.g & (this.a.bF ^ -1);
        this.a.aD = this.a.aD ^ this.a.K;
        this.a.aD = this.a.aD & this.a.S;
        this.a.aD = this.a.bt ^ this.a.aD;
        this.a.aD = this.a.g & this.a.aD;
        this.a.bt = this.a.C ^ this.a.aa;
        this.a.ci = this.a.K & (this.a.bt ^ -1);
        this.a.ci = this.a.bn ^ this.a.ci;
        this.a.aS = this.a.ci ^ this.a.aS;
        this.a.aD = this.a.aS ^ this.a.aD;
        this.a.aS = this.a.bt ^ this.a.K;
        this.a.ci = this.a.aS ^ this.a.S;
        this.a.bi = this.a.ci ^ this.a.bi;
        this.a.aY = this.a.bi ^ this.a.aY;
        this.a.d = this.a.aY ^ this.a.d;
        this.a.bc = this.a.bc & (this.a.d ^ -1);
        this.a.aY = this.a.d & this.a.H;
        this.a.bz = this.a.bt ^ this.a.bz;
        this.a.cd = this.a.bz ^ this.a.cd;
        this.a.bF = this.a.cd ^ this.a.bF;
        this.a.bo = this.a.bF ^ this.a.bo;
        // f changes, and bo, bF, cd, bz, bi and ci are formed from f and Z. cd = (f | Z) & ~Z
        // equals bz = f & ~Z, and ci = Z & ~(Z & f) equals Z & ~f. With f = 1100 and Z = 1010, bz
        // = 0100 and ci = 0010.
        this.a.f = this.a.bo ^ this.a.f;
        this.a.bo = this.a.f ^ this.a.Z;
        this.a.bF = this.a.f | this.a.Z;
        this.a.cd = this.a.bF & (this.a.Z ^ -1);
        this.a.bz = this.a.f & (this.a.Z ^ -1);
        this.a.bi = this.a.Z & this.a.f;
        this.a.ci = this.a.Z & (this.a.bi ^ -1);
        this.a.bn = this.a.K & this.a.bt;
        this.a.bn = this.a.ax ^ this.a.bn;
        this.a.aO = this.a.bn ^ this.a.aO;
        this.a.bn = this.a.g & this.a.aO;
        this.a.bn = this.a.aO ^ this.a.bn;
        this.a.bn = this.a.ai | this.a.bn;
        this.a.bn = this.a.aD ^ this.a.bn;
        this.a.x = this.a.bn ^ this.a.x;
        this.a.aB = this.a.aB & (this.a.x ^ -1);
        this.a.bn = this.a.K & (this.a.bt ^ -1);
        // bn = bt ^ (K & ~bt) equals bt | K, where bt here is C ^ aa.
        this.a.bn = this.a.bt ^ this.a.bn;
        this.a.bn = this.a.S | this.a.bn;
        this.a.bn = this.a.aS ^ this.a.bn;
        this.a.bq = this.a.bn ^ this.a.bq;
        this.a.bW = this.a.bq ^ this.a.bW;
        // r absorbs the bW chain. r was read near the start to form b ^ r and r | b, and those
        // reads saw the value from before this update.
        this.a.r = this.a.bW ^ this.a.r;
        this.a.bx = this.a.L & (this.a.bx ^ -1);
        this.a.bx = this.a.aE ^ this.a.bx;
        this.a.bv = this.a.bx ^ this.a.bv;
        // e changes, and the block up to aZ builds many masks from e, A, Q and ag, some of them
        // filtered by AND with m. bq, aW, aX and bn are reassigned more than once here, and each
        // read sees the most recent assignment above it.
        this.a.e = this.a.bv ^ this.a.e;
        this.a.bT = this.a.e | this.a.bT;
        this.a.bT = this.a.bX ^ this.a.bT;
        this.a.bT = this.a.m & (this.a.bT ^ -1);
        // bX = A & e, and bv = e & ~bX, which equals e & ~A. For e = 1100 and A = 1010 these are
        // 1000 and 0100.
        this.a.bX = this.a.A & this.a.e;
        this.a.bv = this.a.e & (this.a.bX ^ -1);
        this.a.bx = this.a.Q | this.a.bv;
        this.a.bx = this.a.bX ^ this.a.bx;
        this.a.aE = this.a.ag | this.a.bx;
        this.a.bW = this.a.ag | this.a.bv;
        // av, which held Q | A, absorbs e & ~A. bv is changed to that product XOR Q only after bx
        // and bW have read the plain product.
        this.a.av = this.a.bv ^ this.a.av;
        this.a.bv = this.a.bv ^ this.a.Q;
        this.a.bq = this.a.Q | this.a.bX;
        this.a.bq = this.a.e ^ this.a.bq;
        this.a.aV = this.a.bX ^ this.a.aV;
        this.a.aV = this.a.ag | this.a.aV;
        this.a.aV = this.a.bq ^ this.a.aV;
        this.a.bq = this.a.Q | this.a.bX;
        this.a.bq = this.a.bX ^ this.a.bq;
        this.a.bq = this.a.ag | this.a.bq;
        this.a.bn = this.a.Q | this.a.bX;
        this.a.aS = this.a.aX & this.a.e;
        this.a.aS = this.a.cc ^ this.a.aS;
        this.a.aS = this.a.m & (this.a.aS ^ -1);
        this.a.bt = this.a.e & (this.a.Q ^ -1);
        this.a.aD = this.a.ag | this.a.bt;
        this.a.aD = this.a.bv ^ this.a.aD;
        this.a.aX = this.a.aX & (this.a.e ^ -1);
        this.a.aX = this.a.bH ^ this.a.aX;
        this.a.bT = this.a.aX ^ this.a.bT;
        this.a.cc = this.a.e | this.a.cc;
        this.a.cc = this.a.bm ^ this.a.cc;
        this.a.bm = this.a.A & (this.a.e ^ -1);
        this.a.aZ = this.a.e | this.a.aZ;
        this.a.aZ = this.a.bQ ^ this.a.aZ;
        this.a.aS = this.a.aZ ^ this.a.aS;
        this.a.bE = this.a.bE & this.a.e;
        this.a.bE = this.a.bH ^ this.a.bE;
        this.a.bH = this.a.A ^ this.a.e;
        this.a.bn = this.a.bH ^ this.a.bn;
        this.a.bn = this.a.bn & (this.a.ag ^ -1);
        this.a.aZ = this.a.bH & (this.a.Q ^ -1);
        this.a.aX = this.a.Q | this.a.bH;
        this.a.aX = this.a.bm ^ this.a.aX;
        this.a.au = this.a.aX ^ this.a.au;
        this.a.aX = this.a.bH & (this.a.Q ^ -1);
        this.a.aX = this.a.A ^ this.a.aX;
        this.a.aU = this.a.aU & (this.a.e ^ -1);
        this.a.aU = this.a.bQ ^ this.a.aU;
        this.a.aU = this.a.m & this.a.aU;
        this.a.aU = this.a.cc ^ this.a.aU;
        this.a.cc = this.a.ag & (this.a.aU ^ -1);
        this.a.cc = this.a.bT ^ this.a.cc;
        // al absorbs cc. al was read from the start as a mask, so every earlier use saw its
        // previous value.
        this.a.al = this.a.cc ^ this.a.al;
        this.a.aU = this.a.aU & (this.a.ag ^ -1);
        this.a.aU = this.a.bT ^ this.a.aU;
        // ab changes. aU, bT and cc all take ab | D; cc then becomes D ^ (ab | D), which equals ab
        // & ~D, and bQ becomes D ^ ab.
        this.a.ab = this.a.aU ^ this.a.ab;
        this.a.aU = this.a.ab | this.a.D;
        this.a.bT = this.a.ab | this.a.D;
        this.a.cc = this.a.ab | this.a.D;
        this.a.cc = this.a.D ^ this.a.cc;
        this.a.bQ = this.a.D ^ this.a.ab;
        this.a.aW = this.a.aW & (this.a.e ^ -1);
        this.a.aW = this.a.cg ^ this.a.aW;
        this.a.aW = this.a.m & this.a.aW;
        this.a.aW = this.a.bE ^ this.a.aW;
        this.a.bE = this.a.ag | this.a.aW;
        this.a.bE = this.a.aS ^ this.a.bE;
        // J changes. bE = d & ~J; cg = d & ~bE, which equals d & J and so matches bm; bv = J & ~d;
        // aN and ch follow as the XOR and OR of J and d. Several of these are then ANDed with l.
        this.a.J = this.a.bE ^ this.a.J;
        this.a.bE = this.a.d & (this.a.J ^ -1);
        this.a.cg = this.a.d & (this.a.bE ^ -1);
        this.a.bm = this.a.J & this.a.d;
        this.a.bv = this.a.J & (this.a.d ^ -1);
        this.a.aO = this.a.d | this.a.bv;
        this.a.ax = this.a.bv & this.a.l;
        this.a.be = this.a.bv & this.a.l;
        this.a.aN = this.a.J ^ this.a.d;
        this.a.ch = this.a.J | this.a.d;
        // aJ and bw receive the same value, l & ~ch. cf = ch & l is its complement within l, so aJ
        // | cf equals l.
        this.a.aJ = this.a.l & (this.a.ch ^ -1);
        this.a.bw = this.a.l & (this.a.ch ^ -1);
        this.a.cf = this.a.ch & this.a.l;
        this.a.aW = this.a.aW & this.a.ag;
        this.a.aW = this.a.aS ^ this.a.aW;
        this.a.X = this.a.aW ^ this.a.X;
        this.a.aW = this.a.e & (this.a.Q ^ -1);
        this.a.aW = this.a.bH ^ this.a.aW;
        this.a.bq = this.a.aW ^ this.a.bq;
        this.a.aW = this.a.e & (this.a.A ^ -1);
        this.a.aS = this.a.aW & (this.a.Q ^ -1);
        this.a.aS = this.a.bX ^ this.a.aS;
        this.a.bZ = this.a.aW & (this.a.Q ^ -1);
        // bZ = aW ^ (aW & ~Q) equals aW & Q, where aW here is e & ~A.
        this.a.bZ = this.a.aW ^ this.a.bZ;
        this.a.bn = this.a.bZ ^ this.a.bn;
        this.a.aW = this.a.aW & (this.a.Q ^ -1);
        this.a.aW = this.a.bH ^ this.a.aW;
        this.a.aE = this.a.aW ^ this.a.aE;
        this.a.aW = this.a.e & (this.a.Q ^ -1);
        this.a.aW = this.a.bX ^ this.a.aW;
        this.a.aW = this.a.aW & (this.a.ag ^ -1);
        this.a.bX = this.a.e | this.a.A;
        this.a.aW = this.a.bX ^ this.a.aW;
        this.a.bH = this.a.bX & (this.a.Q ^ -1);
        // bH = bX ^ (bX & ~Q) equals bX & Q, where bX now holds e | A. It is then ANDed with ag
        // and XORed with bt.
        this.a.bH = this.a.bX ^ this.a.bH;
        this.a.bH = this.a.ag & this.a.bH;
        this.a.bH = this.a.bt ^ this.a.bH;
        this.a.bt = this.a.Q | this.a.bX;
        // bt = bX ^ (Q | bX) equals Q & ~bX.
        this.a.bt = this.a.bX ^ this.a.bt;
        this.a.bZ = this.a.ag | this.a.bt;
        this.a.bZ = this.a.bx ^ this.a.bZ;
        this.a.bW = this.a.bt ^ this.a.bW;
        this.a.bx = this.a.bt & this.a.ag;
        this.a.bC = this.a.bX & (this.a.e ^ -1);
        this.a.aH = this.a.bC ^ this.a.aH;
        this.a.bx = this.a.bC ^ this.a.bx;
        this.a.bC = this.a.ag | this.a.bC;
        this.a.bC = this.a.bt ^ this.a.bC;
        this.a.aZ = this.a.bX ^ this.a.aZ;
        this.a.aZ = this.a.ag | this.a.aZ;
        this.a.aZ = this.a.av ^ this.a.aZ;
        this.a.aP = this.a.L & (this.a.aP ^ -1);
        this.a.aP = this.a.aK ^ this.a.aP;
        this.a.aw = this.a.aP ^ this.a.aw;
        // c changes, and aw = c ^ (A & ~c), which is c | A. The block to bg builds combinations of
        // c, O, y and G, with copies such as bl and bB starting equal to y & ~c & ~O.
        this.a.c = this.a.aw ^ this.a.c;
        this.a.aw = this.a.A & (this.a.c ^ -1);
        this.a.aw = this.a.c ^ this.a.aw;
        this.a.aP = this.a.c & (this.a.O ^ -1);
        this.a.aK = this.a.c ^ this.a.O;
        this.a.av = this.a.c & (this.a.y ^ -1);
        this.a.bX = this.a.av & (this.a.O ^ -1);
        this.a.bs = this.a.av ^ this.a.bs;
        this.a.bs = this.a.G & (this.a.bs ^ -1);
        this.a.av = this.a.c & (this.a.k ^ -1);
        this.a.bt = this.a.O | this.a.c;
        this.a.bI = this.a.y & this.a.c;
        this.a.aL = this.a.bI & (this.a.O ^ -1);
        this.a.bX = this.a.bI ^ this.a.bX;
        this.a.bX = this.a.G | this.a.bX;
        this.a.bt = this.a.bI ^ this.a.bt;
        this.a.bt = this.a.bt ^ this.a.G;
        this.a.bU = this.a.c & (this.a.bI ^ -1);
        this.a.bh = this.a.O | this.a.bU;
        this.a.bg = this.a.bh & (this.a.G ^ -1);
        this.a.bh = this.a.bh | this.a.G;
        this.a.aP = this.a.bU ^ this.a.aP;
        this.a.bd = this.a.bI & (this.a.G ^ -1);
        this.a.aA = this.a.c & (this.a.G ^ -1);
        this.a.bk = this.a.y & (this.a.c ^ -1);
        this.a.bl = this.a.bk & (this.a.O ^ -1);
        this.a.bB = this.a.bk & (this.a.O ^ -1);
        this.a.bB = this.a.c ^ this.a.bB;
        this.a.bB = this.a.G & this.a.bB;
        this.a.bB = this.a.bU ^ this.a.bB;
        this.a.aR = this.a.bk ^ this.a.aR;
        this.a.aR = this.a.aR & (this.a.G ^ -1);
        this.a.bk = this.a.y | this.a.c;
        this.a.bl = this.a.bk ^ this.a.bl;
        this.a.aA = this.a.bl ^ this.a.aA;
        this.a.bl = this.a.O | this.a.bk;
        this.a.bl = this.a.bI ^ this.a.bl;
        this.a.bl = this.a.bl | this.a.G;
        this.a.bl = this.a.bk ^ this.a.bl;
        this.a.bk = this.a.O | this.a.bk;
        this.a.bs = this.a.bk ^ this.a.bs;
        this.a.bd = this.a.bk ^ this.a.bd;
        this.a.bk = this.a.bk | this.a.G;
        this.a.bI = this.a.c & (this.a.O ^ -1);
        this.a.ar = this.a.bI & (this.a.G ^ -1);
        this.a.ar = this.a.aK ^ this.a.ar;
        // aK is reused for y ^ c. as, bP, n, ap and aL read or XOR it in before the final step
        // makes aK = y ^ c ^ O for bg.
        this.a.aK = this.a.y ^ this.a.c;
        this.a.as = this.a.O | this.a.aK;
        this.a.as = this.a.as | this.a.G;
        this.a.bP = this.a.O | this.a.aK;
        this.a.bP = this.a.c ^ this.a.bP;
        this.a.as = this.a.bP ^ this.a.as;
        this.a.n = this.a.aK ^ this.a.n;
        this.a.bk = this.a.n ^ this.a.bk;
        this.a.n = this.a.aK & (this.a.O ^ -1);
        this.a.n = this.a.G & this.a.n;
        this.a.n = this.a.bI ^ this.a.n;
        this.a.ap = this.a.aK ^ this.a.ap;
        this.a.aR = this.a.ap ^ this.a.aR;
        this.a.aL = this.a.aK ^ this.a.aL;
        this.a.bX = this.a.aL ^ this.a.bX;
        this.a.aK = this.a.aK ^ this.a.O;
        this.a.bg = this.a.aK ^ this.a.bg;
        this.a.bj = this.a.bj & (this.a.L ^ -1);
        this.a.bj = this.a.bD ^ this.a.bj;
        this.a.bA = this.a.bj & (this.a.bA ^ -1);
        this.a.bA = this.a.bK ^ this.a.bA;
        this.a.bK = this.a.ah & this.a.bA;
        this.a.bK = this.a.s ^ this.a.bK;
        this.a.I = this.a.bK ^ this.a.I;
        this.a.aZ = this.a.I | this.a.aZ;
        this.a.aZ = this.a.aH ^ this.a.aZ;
        this.a.bC = this.a.bC & (this.a.I ^ -1);
        this.a.bC = this.a.bx ^ this.a.bC;
        this.a.bC = this.a.Y & (this.a.bC ^ -1);
        this.a.bx = this.a.A & this.a.I;
        this.a.aH = this.a.bx & (this.a.k ^ -1);
        this.a.bK = this.a.I | this.a.c;
        this.a.bj = this.a.bK | this.a.k;
        this.a.bD = this.a.bK & (this.a.c ^ -1);
        this.a.aK = this.a.A & (this.a.bD ^ -1);
        this.a.aL = this.a.A & (this.a.bD ^ -1);
        this.a.bD = this.a.A & (this.a.bD ^ -1);
        this.a.bD = this.a.c ^ this.a.bD;
        this.a.bD = this.a.bD & (this.a.k ^ -1);
        this.a.ap = this.a.A & (this.a.bK ^ -1);
        this.a.ap = this.a.k | this.a.ap;
        this.a.bI = this.a.c & this.a.I;
        this.a.aL = this.a.bI ^ this.a.aL;
        this.a.bP = this.a.aL & (this.a.k ^ -1);
        this.a.cb = this.a.c & (this.a.bI ^ -1);
        this.a.at = this.a.A & this.a.bI;
        this.a.at = this.a.bI ^ this.a.at;
        this.a.bj = this.a.at ^ this.a.bj;
        this.a.bW = this.a.bW & (this.a.I ^ -1);
        this.a.bW = this.a.aD ^ this.a.bW;
        this.a.bW = this.a.Y & (this.a.bW ^ -1);
        this.a.bW = this.a.aZ ^ this.a.bW;
        // V absorbs bW. bW is then reused for V & an, where an still holds F | ad from the F
        // block.
        this.a.V = this.a.bW ^ this.a.V;
        this.a.bW = this.a.V & this.a.an;
        this.a.aX = this.a.aX & (this.a.I ^ -1);
        this.a.aX = this.a.bH ^ this.a.aX;
        this.a.aX = this.a.Y & (this.a.aX ^ -1);
        this.a.bH = this.a.I & (this.a.c ^ -1);
        this.a.aZ = this.a.A & this.a.bH;
        this.a.aZ = this.a.bI ^ this.a.aZ;
        this.a.aH = this.a.aZ ^ this.a.aH;
        this.a.aH = this.a.aI & this.a.aH;
        this.a.aH = this.a.bj ^ this.a.aH;
        this.a.aH = this.a.aH & (this.a.bb ^ -1);
        this.a.aZ = this.a.aI & this.a.aZ;
        this.a.bj = this.a.A & this.a.bH;
        this.a.bj = this.a.bK ^ this.a.bj;
        this.a.bj = this.a.bj | this.a.k;
        this.a.bj = this.a.aw ^ this.a.bj;
        this.a.bj = this.a.aI & (this.a.bj ^ -1);
        this.a.aS = this.a.I | this.a.aS;
        this.a.aS = this.a.bq ^ this.a.aS;
        this.a.aX = this.a.aS ^ this.a.aX;
        // v changes. aS and aX both get D & ~(f ^ v), and bq = f ^ (v & ~f), which equals f | v.
        this.a.v = this.a.aX ^ this.a.v;
        this.a.aX = this.a.f ^ this.a.v;
        this.a.aS = this.a.D & (this.a.aX ^ -1);
        this.a.aX = this.a.D & (this.a.aX ^ -1);
        this.a.bq = this.a.v & (this.a.f ^ -1);
        this.a.bq = this.a.f ^ this.a.bq;
        this.a.aw = this.a.A & (this.a.I ^ -1);
        this.a.aw = this.a.bI ^ this.a.aw;
        this.a.bP = this.a.aw ^ this.a.bP;
        this.a.bP = this.a.aI & (this.a.bP ^ -1);
        this.a.aw = this.a.A & (this.a.I ^ -1);
        this.a.aw = this.a.c ^ this.a.aw;
        this.a.aw = this.a.aw & (this.a.k ^ -1);
        this.a.aw = this.a.aL ^ this.a.aw;
        this.a.aw = this.a.aI & this.a.aw;
        this.a.aL = this.a.c & (this.a.I ^ -1);
        this.a.bI = this.a.A & this.a.aL;
        this.a.bI = this.a.I ^ this.a.bI;
        this.a.bI = this.a.bI | this.a.k;
        this.a.bK = this.a.aL ^ this.a.A;
        this.a.aD = this.a.k & this.a.bK;
        this.a.aD = this.a.bx ^ this.a.aD;
        this.a.aD = this.a.aI & this.a.aD;
        this.a.bx = this.a.bK & (this.a.k ^ -1);
        this.a.av = this.a.bK ^ this.a.av;
        this.a.aw = this.a.av ^ this.a.aw;
        this.a.aw = this.a.aw & (this.a.bb ^ -1);
        this.a.aL = this.a.A & this.a.aL;
        this.a.bI = this.a.aL ^ this.a.bI;
        this.a.bI = this.a.aI & this.a.bI;
        // aL is reused for I ^ c. The av, bx and aD chains read it before aL is reassigned again
        // further down.
        this.a.aL = this.a.I ^ this.a.c;
        this.a.av = this.a.A & (this.a.aL ^ -1);
        this.a.av = this.a.bH ^ this.a.av;
        this.a.av = this.a.k & this.a.av;
        this.a.av = this.a.at ^ this.a.av;
        this.a.av = this.a.aI & (this.a.av ^ -1);
        this.a.bx = this.a.aL ^ this.a.bx;
        this.a.aD = this.a.bx ^ this.a.aD;
        this.a.aD = this.a.aD | this.a.bb;
        this.a.bx = this.a.aL ^ this.a.k;
        this.a.bP = this.a.bx ^ this.a.bP;
        this.a.aw = this.a.bP ^ this.a.aw;
        // N absorbs aw. N was read from the start to build bU, bq and others; from here on the new
        // N is combined with F, aj, an, ad and V, so old and new reads must not be moved across
        // this line.
        this.a.N = this.a.aw ^ this.a.N;
        this.a.aw = this.a.N | this.a.F;
        this.a.aw = this.a.aw & (this.a.V ^ -1);
        this.a.bP = this.a.F & (this.a.N ^ -1);
        this.a.bW = this.a.bP ^ this.a.bW;
        this.a.bW = this.a.al & (this.a.bW ^ -1);
        this.a.bP = this.a.N | this.a.F;
        this.a.bP = this.a.an ^ this.a.bP;
        this.a.bx = this.a.bP & this.a.V;
        this.a.bP = this.a.bP & this.a.V;
        this.a.at = this.a.N | this.a.F;
        this.a.at = this.a.bV ^ this.a.at;
        this.a.bH = this.a.V & (this.a.at ^ -1);
        this.a.bG = this.a.N | this.a.bG;
        this.a.bG = this.a.F ^ this.a.bG;
        this.a.by = this.a.aj & (this.a.N ^ -1);
        // by = aj ^ (aj & ~N) equals aj & N. Next, aq = aj ^ (N | aj) equals N & ~aj, and ay and
        // aq then both take that value ANDed with F.
        this.a.by = this.a.aj ^ this.a.by;
        this.a.ce = this.a.by & (this.a.F ^ -1);
        this.a.aQ = this.a.by & (this.a.x ^ -1);
        this.a.aq = this.a.an & (this.a.N ^ -1);
        this.a.aq = this.a.aT ^ this.a.aq;
        this.a.bP = this.a.aq ^ this.a.bP;
        this.a.bP = this.a.al & (this.a.bP ^ -1);
        this.a.aq = this.a.N | this.a.aj;
        this.a.aq = this.a.aj ^ this.a.aq;
        this.a.ay = this.a.aq & this.a.F;
        this.a.aq = this.a.aq & this.a.F;
        this.a.am = this.a.N | this.a.bL;
        this.a.aC = this.a.V | this.a.am;
        this.a.aC = this.a.at ^ this.a.aC;
        this.a.bW = this.a.aC ^ this.a.bW;
        this.a.bx = this.a.am ^ this.a.bx;
        this.a.bx = this.a.al & (this.a.bx ^ -1);
        this.a.bL = this.a.N | this.a.bL;
        this.a.bL = this.a.an ^ this.a.bL;
        this.a.bH = this.a.bL ^ this.a.bH;
        this.a.am = this.a.F & (this.a.N ^ -1);
        this.a.am = this.a.bM ^ this.a.am;
        this.a.am = this.a.am & (this.a.V ^ -1);
        this.a.am = this.a.bL ^ this.a.am;
        this.a.am = this.a.al & this.a.am;
        this.a.aC = this.a.az & (this.a.N ^ -1);
        this.a.aC = this.a.ad ^ this.a.aC;
        this.a.aw = this.a.aC ^ this.a.aw;
        this.a.bP = this.a.aw ^ this.a.bP;
        this.a.aw = this.a.az & (this.a.N ^ -1);
        this.a.at = this.a.N | this.a.aj;
        this.a.at = this.a.F & (this.a.at ^ -1);
        this.a.at = this.a.x | this.a.at;
        this.a.bu = this.a.N | this.a.an;
        this.a.ae = this.a.N | this.a.aT;
        this.a.ae = this.a.bV ^ this.a.ae;
        this.a.ae = this.a.V & (this.a.ae ^ -1);
        this.a.ae = this.a.bu ^ this.a.ae;
        this.a.am = this.a.ae ^ this.a.am;
        // an becomes (an ^ N) & V, dropping its old value F | ad only after bP, aq, bL and bu have
        // read it.
        this.a.an = this.a.an ^ this.a.N;
        this.a.an = this.a.an & this.a.V;
        this.a.ae = this.a.N | this.a.aT;
        // ae = aT ^ (N | aT) equals N & ~aT.
        this.a.ae = this.a.aT ^ this.a.ae;
        this.a.an = this.a.ae ^ this.a.an;
        this.a.an = this.a.al & this.a.an;
        this.a.bu = this.a.ae & (this.a.V ^ -1);
        this.a.bu = this.a.bL ^ this.a.bu;
        this.a.bx = this.a.bu ^ this.a.bx;
        this.a.az = this.a.az & (this.a.N ^ -1);
        this.a.az = this.a.bV ^ this.a.az;
        this.a.bV = this.a.V & (this.a.az ^ -1);
        this.a.bV = this.a.bG ^ this.a.bV;
        this.a.bG = this.a.N | this.a.ad;
        this.a.bG = this.a.V & (this.a.bG ^ -1);
        this.a.bG = this.a.aC ^ this.a.bG;
        this.a.an = this.a.bG ^ this.a.an;
        this.a.bG = this.a.N | this.a.aj;
        this.a.aC = this.a.V & (this.a.N ^ -1);
        this.a.aC = this.a.aw ^ this.a.aC;
        this.a.aC = this.a.al & (this.a.aC ^ -1);
        this.a.aC = this.a.bV ^ this.a.aC;
        this.a.bV = this.a.aj ^ this.a.N;
        this.a.ce = this.a.bV ^ this.a.ce;
        this.a.ce = this.a.x | this.a.ce;
        this.a.aT = this.a.aT ^ this.a.N;
        this.a.aT = this.a.aT & this.a.V;
        this.a.aT = this.a.ae ^ this.a.aT;
        this.a.aT = this.a.al & (this.a.aT ^ -1);
        this.a.aT = this.a.bH ^ this.a.aT;
        this.a.bH = this.a.bM ^ this.a.N;
        this.a.bH = this.a.V & (this.a.bH ^ -1);
        this.a.bH = this.a.az ^ this.a.bH;
        this.a.bH = this.a.al & this.a.bH;
        this.a.bM = this.a.bM & (this.a.N ^ -1);
        this.a.bM = this.a.F ^ this.a.bM;
        this.a.bM = this.a.V & (this.a.bM ^ -1);
        this.a.bH = this.a.bM ^ this.a.bH;
        this.a.bM = this.a.aj & (this.a.N ^ -1);
        this.a.bM = this.a.F | this.a.bM;
        this.a.bM = this.a.bV ^ this.a.bM;
        this.a.bM = this.a.x | this.a.bM;
        this.a.aK = this.a.aL ^ this.a.aK;
        this.a.ap = this.a.aK ^ this.a.ap;
        this.a.bj = this.a.ap ^ this.a.bj;
        this.a.ap = this.a.k & this.a.aL;
        this.a.ap = this.a.bK ^ this.a.ap;
        this.a.bI = this.a.ap ^ this.a.bI;
        this.a.aD = this.a.bI ^ this.a.aD;
        // R absorbs aD. The block that follows uses R with f, Z, bF, bi, bo, cd and br, and J and
        // B act as masks on the partial results.
        this.a.R = this.a.aD ^ this.a.R;
        this.a.aD = this.a.bF & (this.a.R ^ -1);
        this.a.bI = this.a.bF & (this.a.R ^ -1);
        this.a.bI = this.a.cd ^ this.a.bI;
        this.a.ap = this.a.br & this.a.bI;
        this.a.bK = this.a.bi & (this.a.R ^ -1);
        this.a.bK = this.a.br & this.a.bK;
        this.a.aK = this.a.bz & (this.a.R ^ -1);
        this.a.aK = this.a.ci ^ this.a.aK;
        this.a.aK = this.a.J & (this.a.aK ^ -1);
        // az = Z ^ (R | f), masked by br. az is later rebuilt from cd and then reused for R | f.
        this.a.az = this.a.R | this.a.f;
        this.a.az = this.a.Z ^ this.a.az;
        this.a.az = this.a.br & this.a.az;
        this.a.ae = this.a.f & (this.a.R ^ -1);
        this.a.ae = this.a.Z ^ this.a.ae;
        this.a.aw = this.a.f & (this.a.R ^ -1);
        this.a.aw = this.a.bF ^ this.a.aw;
        this.a.aw = this.a.br & this.a.aw;
        this.a.bu = this.a.f & (this.a.R ^ -1);
        this.a.bu = this.a.cd ^ this.a.bu;
        this.a.aw = this.a.bu ^ this.a.aw;
        this.a.aw = this.a.J & (this.a.aw ^ -1);
        this.a.bu = this.a.R | this.a.bi;
        this.a.bL = this.a.br & (this.a.bu ^ -1);
        this.a.ba = this.a.bz ^ this.a.R;
        this.a.bK = this.a.ba ^ this.a.bK;
        this.a.ba = this.a.bF & (this.a.R ^ -1);
        this.a.ba = this.a.f ^ this.a.ba;
        this.a.ba = this.a.ba | this.a.br;
        this.a.ba = this.a.ae ^ this.a.ba;
        this.a.bJ = this.a.bo ^ this.a.R;
        this.a.bJ = this.a.br & this.a.bJ;
        this.a.bJ = this.a.aD ^ this.a.bJ;
        this.a.bJ = this.a.J & (this.a.bJ ^ -1);
        this.a.bJ = this.a.ba ^ this.a.bJ;
        this.a.ba = this.a.R | this.a.bo;
        this.a.ba = this.a.br & this.a.ba;
        this.a.ba = this.a.bI ^ this.a.ba;
        this.a.aK = this.a.ba ^ this.a.aK;
        this.a.ba = this.a.f & (this.a.R ^ -1);
        this.a.ba = this.a.bo ^ this.a.ba;
        this.a.ba = this.a.br & (this.a.ba ^ -1);
        this.a.bz = this.a.bz & (this.a.R ^ -1);
        this.a.bz = this.a.bF ^ this.a.bz;
        this.a.bF = this.a.R | this.a.f;
        this.a.bF = this.a.bi ^ this.a.bF;
        this.a.bF = this.a.bF | this.a.br;
        this.a.bF = this.a.bu ^ this.a.bF;
        this.a.bF = this.a.J & this.a.bF;
        this.a.bF = this.a.bK ^ this.a.bF;
        this.a.bF = this.a.B & (this.a.bF ^ -1);
        this.a.cd = this.a.R | this.a.cd;
        this.a.cd = this.a.bi ^ this.a.cd;
        this.a.ap = this.a.cd ^ this.a.ap;
        this.a.cd = this.a.ci ^ this.a.R;
        this.a.bK = this.a.br & this.a.cd;
        this.a.bK = this.a.ae ^ this.a.bK;
        this.a.ae = this.a.cd ^ this.a.br;
        this.a.aw = this.a.ae ^ this.a.aw;
        this.a.bF = this.a.aw ^ this.a.bF;
        this.a.bF = this.a.bF ^ this.a.aI;
        this.a.cd = this.a.br & (this.a.cd ^ -1);
        this.a.cd = this.a.bz ^ this.a.cd;
        this.a.cd = this.a.J & this.a.cd;
        this.a.cd = this.a.ci ^ this.a.cd;
        this.a.cd = this.a.B & (this.a.cd ^ -1);
        this.a.ci = this.a.f & (this.a.R ^ -1);
        // ci = f ^ (f & ~R) equals f & R.
        this.a.ci = this.a.f ^ this.a.ci;
        this.a.ba = this.a.ci ^ this.a.ba;
        this.a.ba = this.a.J & (this.a.ba ^ -1);
        this.a.ba = this.a.ap ^ this.a.ba;
        this.a.cd = this.a.ba ^ this.a.cd;
        // U absorbs cd ^ ba. U was read earlier as an OR mask, and those reads used the earlier
        // value.
        this.a.U = this.a.cd ^ this.a.U;
        this.a.cd = this.a.R | this.a.Z;
        this.a.cd = this.a.bi ^ this.a.cd;
        this.a.az = this.a.cd ^ this.a.az;
        this.a.az = this.a.J & (this.a.az ^ -1);
        this.a.az = this.a.bK ^ this.a.az;
        this.a.az = this.a.az & this.a.B;
        this.a.az = this.a.bJ ^ this.a.az;
        // g absorbs az. g was read at many earlier points as an AND mask, and each of those reads
        // used the value from before this update.
        this.a.g = this.a.az ^ this.a.g;
        this.a.az = this.a.R | this.a.f;
        this.a.bL = this.a.az ^ this.a.bL;
        this.a.bo = this.a.bo & (this.a.R ^ -1);
        this.a.bo = this.a.J & this.a.bo;
        this.a.bo = this.a.bL ^ this.a.bo;
        this.a.bo = this.a.B & this.a.bo;
        this.a.bo = this.a.aK ^ this.a.bo;
        // u takes the bo chain by XOR, where bo combined bL, J, B and aK.
        this.a.u = this.a.bo ^ this.a.u;
        this.a.aL = this.a.A & this.a.aL;
        this.a.aL = this.a.cb ^ this.a.aL;
        this.a.aZ = this.a.aL ^ this.a.aZ;
        this.a.aZ = this.a.bb | this.a.aZ;
        this.a.aZ = this.a.bj ^ this.a.aZ;
        // T changes. aZ = T | D; bj = D ^ (ab | aZ), which equals (ab | T) & ~D; aL = T ^ (ab |
        // T), which equals ab & ~T; and cb = T & ~ab. For T = 1100, ab = 1010 and D = 0110 these
        // give 1110, 1000, 0010 and 0100.
        this.a.T = this.a.aZ ^ this.a.T;
        this.a.aZ = this.a.T | this.a.D;
        this.a.bj = this.a.ab | this.a.aZ;
        this.a.bj = this.a.D ^ this.a.bj;
        this.a.aL = this.a.ab | this.a.T;
        this.a.aL = this.a.T ^ this.a.aL;
        this.a.cb = this.a.T & (this.a.ab ^ -1);
    }
}
