/*
 * Applies one fixed sequence of bitwise operations to the words held in a qv object, changing them
 * in place. The constructor stores the qv reference. Each call to a(byte[], byte[]) then reads and
 * rewrites that object's fields, so every call depends on, and changes, the state left by earlier
 * calls and by any other holder of the same qv. The method runs in one straight line with no
 * branches or loops. Each step combines fields with AND, OR, XOR or complement and writes the
 * result back, and many fields are overwritten and reused later, so statement order is part of the
 * result.
 */
package com.google.android.gms.internal;

/**
 * Keeps no state of its own apart from the qv reference. Every effect of a call lands in that
 * object, and the caller that supplied it sees each change through its own reference.
 */
final class rl implements qx {
    /**
     * Set once by the constructor and never reassigned here. Every statement in a(...) goes
     * through this reference, so a null value fails with NullPointerException at the first field
     * access.
     */
    private qv a;

    /**
     * Stores the given reference itself rather than a copy, so the object passed here is the one
     * that a(...) mutates.
     */
    rl(qv state) {
        this.a = state;
    }

    // Runs one fixed round of bitwise mixing over the shared state words; the arguments are not read.
    @Override
    public final void a(byte[] input, byte[] output) {
        // Throughout, x ^ -1 is the bitwise complement of x, because -1 has every bit set, so x &
        // (y ^ -1) keeps the bits of x that are clear in y. For example, x = 0b1100 and y = 0b1010
        // give 0b0100. Only AND, OR, XOR and complement appear, with no shifts or arithmetic, so
        // nothing can overflow and each bit position is computed independently of the others.
        this.a.aN ^= this.a.aR;
        // Uses br as it stands on entry. br is XOR-updated further down, and only the steps after
        // that update see its new value.
        this.a.aN &= this.a.br ^ -1;
        this.a.aN ^= this.a.C;
        // The fresh aN is folded into ao, and the next statement then replaces ao entirely with bt
        // & ~ao. The entry value of ao therefore matters only through this pair.
        this.a.ao ^= this.a.aN;
        this.a.ao = this.a.bt & (this.a.ao ^ -1);
        this.a.ao ^= this.a.cv;
        // U absorbs ao here and is read by most of the steps that follow. ao is reused for U & ~ci
        // in the next statement, so swapping these two lines would feed a different value into U.
        this.a.U ^= this.a.ao;
        this.a.ao = this.a.U & (this.a.ci ^ -1);
        // The next four assignments replace cv, bt, aN and C outright, discarding their entry
        // values. They read only M, U, ci and the just-made ao, so their order among themselves is
        // free, but they must come after the update of U.
        this.a.cv = this.a.M & this.a.ao;
        this.a.bt = this.a.M & (this.a.U ^ -1);
        this.a.aN = this.a.M & this.a.U;
        this.a.C = this.a.U & this.a.ci;
        // Reads C only after it was set to U & ci just above, so aR becomes the bits of ci not set
        // in U & ci.
        this.a.aR = this.a.ci & (this.a.C ^ -1);
        this.a.bB = this.a.C ^ this.a.bB;
        this.a.aN ^= this.a.C;
        this.a.H = this.a.ay & this.a.aN;
        this.a.aN |= this.a.ay;
        this.a.cD = this.a.M & this.a.C;
        this.a.cD ^= this.a.U;
        this.a.cD |= this.a.ay;
        this.a.cr ^= this.a.C;
        this.a.aw = this.a.ay & this.a.cr;
        this.a.aw ^= this.a.bB;
        this.a.aH = this.a.cr | this.a.ay;
        this.a.aH ^= this.a.bB;
        this.a.ag ^= this.a.U;
        this.a.ag &= this.a.ay;
        this.a.ag ^= this.a.cr;
        this.a.ag &= this.a.E ^ -1;
        // cr is overwritten with U | ci only after ag has consumed its earlier value. Moving this
        // assignment higher would change ag.
        this.a.cr = this.a.U | this.a.ci;
        this.a.bB = this.a.M & (this.a.cr ^ -1);
        this.a.bB ^= this.a.ci;
        this.a.bB &= this.a.ay;
        this.a.cF = this.a.M & this.a.cr;
        this.a.cF ^= this.a.aR;
        this.a.aQ = this.a.ay | this.a.cF;
        this.a.aQ ^= this.a.bp;
        this.a.bB ^= this.a.cF;
        this.a.bB &= this.a.E ^ -1;
        // Recomputes M & cr into cF because cF was altered and consumed in between. This must come
        // before the next statement: clearing the ci bits from cr changes what M & cr would give,
        // for example cr = 0b1110 and ci = 0b0110 leave 0b1000.
        this.a.cF = this.a.M & this.a.cr;
        this.a.cr &= this.a.ci ^ -1;
        this.a.cF ^= this.a.cr;
        this.a.cF = this.a.ay | this.a.cF;
        this.a.bp = this.a.M & (this.a.cr ^ -1);
        this.a.bp ^= this.a.ao;
        this.a.bp &= this.a.ay ^ -1;
        this.a.aV = this.a.ci & (this.a.U ^ -1);
        this.a.g ^= this.a.aV;
        this.a.av = this.a.g & (this.a.ay ^ -1);
        this.a.av ^= this.a.bt;
        this.a.av |= this.a.E;
        this.a.av ^= this.a.aQ;
        this.a.aQ = this.a.g & (this.a.ay ^ -1);
        this.a.aQ ^= this.a.U;
        this.a.aQ |= this.a.E;
        this.a.bt = this.a.M & this.a.aV;
        this.a.bt ^= this.a.cr;
        this.a.bp ^= this.a.bt;
        this.a.bp |= this.a.E;
        this.a.cr = this.a.U ^ this.a.ci;
        this.a.cv ^= this.a.cr;
        this.a.cD ^= this.a.cv;
        this.a.ag ^= this.a.cD;
        this.a.cD = this.a.M & (this.a.cr ^ -1);
        this.a.cD ^= this.a.aR;
        this.a.cF ^= this.a.cD;
        this.a.bp ^= this.a.cF;
        this.a.cF = this.a.M & (this.a.cr ^ -1);
        this.a.cF ^= this.a.ao;
        this.a.cF &= this.a.ay;
        this.a.cF ^= this.a.g;
        this.a.cF &= this.a.E ^ -1;
        this.a.cF ^= this.a.aw;
        this.a.cF = this.a.ac & (this.a.cF ^ -1);
        this.a.aw = this.a.M & this.a.cr;
        this.a.aw ^= this.a.ao;
        this.a.aw &= this.a.ay ^ -1;
        this.a.aw ^= this.a.C;
        this.a.aw &= this.a.E ^ -1;
        this.a.aw ^= this.a.aH;
        this.a.aw &= this.a.ac;
        this.a.aw ^= this.a.bp;
        // bz is XOR-updated with the mix built from U, ci, M, ay, E and ac above. Its new value
        // then gates bN, X, ai, by, bU and bQ in the steps that follow. It receives a second XOR
        // and a complement near the end of the method.
        this.a.bz ^= this.a.aw;
        this.a.bN &= this.a.bz;
        this.a.bN ^= this.a.aa;
        this.a.aa = this.a.bz & this.a.bw;
        this.a.aa ^= this.a.aM;
        this.a.X &= this.a.bz;
        this.a.X ^= this.a.i;
        this.a.X &= this.a.cf;
        this.a.ai |= this.a.bz;
        this.a.ai ^= this.a.bw;
        this.a.X ^= this.a.ai;
        this.a.X ^= this.a.M;
        // Six of the next seven words combine the finished X with am by AND, both AND-NOTs, XOR
        // and OR, and one combines X with o. The bC steps below read these words.
        this.a.ai = this.a.X & this.a.am;
        this.a.bw = this.a.am & (this.a.ai ^ -1);
        this.a.i = this.a.X & (this.a.am ^ -1);
        this.a.aM = this.a.o & this.a.X;
        this.a.aw = this.a.X ^ this.a.am;
        this.a.bp = this.a.am | this.a.X;
        this.a.aH = this.a.am & (this.a.X ^ -1);
        this.a.by = this.a.bz & (this.a.by ^ -1);
        this.a.by ^= this.a.d;
        this.a.by = this.a.cf & (this.a.by ^ -1);
        this.a.by ^= this.a.bN;
        // After this XOR, y is paired with aI into by, d, ao, g and cD. y is replaced by a plain
        // assignment much later, so every reader between here and there sees this XOR-updated
        // value.
        this.a.y ^= this.a.by;
        this.a.by = this.a.y | this.a.aI;
        this.a.by ^= this.a.aI;
        this.a.by &= this.a.S ^ -1;
        // bN now holds the complement of y. This replaces the value bN was given from bz above,
        // which has already been folded into y.
        this.a.bN = this.a.y ^ -1;
        this.a.d = this.a.aI & (this.a.y ^ -1);
        this.a.d |= this.a.S;
        this.a.ao = this.a.aI ^ this.a.y;
        this.a.g = this.a.ao & this.a.S;
        this.a.cD = this.a.y | this.a.aI;
        this.a.bU &= this.a.bz;
        this.a.bU ^= this.a.cm;
        this.a.bU = this.a.cf & (this.a.bU ^ -1);
        this.a.an = this.a.bz & (this.a.an ^ -1);
        this.a.an ^= this.a.r;
        this.a.bU ^= this.a.an;
        this.a.aP ^= this.a.bU;
        this.a.bU = this.a.aP & (this.a.bs ^ -1);
        this.a.an = this.a.aP & (this.a.bs ^ -1);
        this.a.bQ &= this.a.bz;
        this.a.bQ ^= this.a.cj;
        this.a.bQ = this.a.cf & (this.a.bQ ^ -1);
        this.a.bQ ^= this.a.aa;
        this.a.Q ^= this.a.bQ;
        this.a.bQ = this.a.bu & (this.a.Q ^ -1);
        // aa becomes the complement of Q, replacing the bz-derived aa that was consumed into bQ a
        // few steps earlier.
        this.a.aa = this.a.Q ^ -1;
        this.a.cj = this.a.M & (this.a.cr ^ -1);
        this.a.cj ^= this.a.ci;
        this.a.cj |= this.a.ay;
        this.a.cj ^= this.a.bt;
        this.a.bB ^= this.a.cj;
        this.a.cF ^= this.a.bB;
        // br takes the first of its two XOR updates. The aT, aK, aF and cz terms that follow read
        // this value, while the clearing of aN at the top of the method used br's entry value.
        this.a.br ^= this.a.cF;
        this.a.cB &= this.a.br ^ -1;
        this.a.cB ^= this.a.cx;
        this.a.cx = this.a.br | this.a.aK;
        this.a.cx ^= this.a.bv;
        this.a.cx = this.a.aT & (this.a.cx ^ -1);
        this.a.cx ^= this.a.a;
        this.a.cx |= this.a.aF;
        this.a.aS &= this.a.br ^ -1;
        this.a.aS ^= this.a.bI;
        this.a.aS = this.a.aT & (this.a.aS ^ -1);
        this.a.bM = this.a.br & (this.a.bM ^ -1);
        this.a.bM ^= this.a.ch;
        this.a.bI = this.a.aK & (this.a.br ^ -1);
        this.a.bI ^= this.a.ch;
        this.a.aO |= this.a.br;
        this.a.aO ^= this.a.cy;
        this.a.aO = this.a.aT & (this.a.aO ^ -1);
        this.a.aO ^= this.a.bM;
        this.a.W |= this.a.br;
        this.a.W ^= this.a.R;
        this.a.W &= this.a.aT;
        this.a.W ^= this.a.bI;
        this.a.W |= this.a.aF;
        this.a.W ^= this.a.aO;
        this.a.bC ^= this.a.W;
        // bC, updated in the previous step, is combined here with X, ai, bp, am, aH and i under o
        // to refill W, aO, bI, R, bM, ch, a, bv, cF and bB. Several of these words, such as aO, bI
        // and aw, are rebuilt more than once, each time after their previous value has been
        // consumed.
        this.a.W = this.a.bC & (this.a.X ^ -1);
        this.a.W ^= this.a.aH;
        this.a.W &= this.a.o;
        this.a.aO = this.a.bC & (this.a.X ^ -1);
        this.a.aO ^= this.a.X;
        this.a.W ^= this.a.aO;
        this.a.bI = this.a.bC & this.a.ai;
        this.a.bI ^= this.a.aw;
        this.a.aM ^= this.a.bI;
        this.a.R = this.a.bC & (this.a.ai ^ -1);
        this.a.bM = this.a.R & (this.a.o ^ -1);
        this.a.bM ^= this.a.bI;
        this.a.R |= this.a.o;
        this.a.R ^= this.a.aO;
        this.a.aO = this.a.bC & (this.a.bp ^ -1);
        this.a.aO ^= this.a.bp;
        this.a.aO |= this.a.o;
        this.a.bI = this.a.bC & this.a.bp;
        this.a.bI ^= this.a.i;
        this.a.cy = this.a.bC & this.a.X;
        this.a.cy ^= this.a.aw;
        this.a.aw = this.a.bC & (this.a.am ^ -1);
        this.a.aw ^= this.a.am;
        this.a.ch = this.a.bC & (this.a.am ^ -1);
        this.a.ch &= this.a.o ^ -1;
        this.a.ch ^= this.a.aw;
        this.a.aw = this.a.bC & this.a.ai;
        this.a.a = this.a.bC & this.a.aH;
        this.a.a ^= this.a.am;
        this.a.bv = this.a.bC & (this.a.ai ^ -1);
        this.a.bv ^= this.a.aH;
        this.a.cF = this.a.bC & this.a.i;
        this.a.bB = this.a.bC & this.a.am;
        this.a.bB ^= this.a.i;
        this.a.bB &= this.a.o ^ -1;
        this.a.bB ^= this.a.cy;
        this.a.cy = this.a.X ^ this.a.bC;
        this.a.cy ^= this.a.o;
        this.a.bw ^= this.a.bC;
        this.a.bw = this.a.o & (this.a.bw ^ -1);
        this.a.bw ^= this.a.aw;
        this.a.bp = this.a.bC & (this.a.bp ^ -1);
        this.a.bp |= this.a.o;
        this.a.bp ^= this.a.a;
        // ai has not been written since it was set to X & am, so this yields bC & X & am before am
        // is XORed in. Every earlier reader of ai in this stretch runs before the overwrite.
        this.a.ai = this.a.bC & this.a.ai;
        this.a.ai ^= this.a.am;
        this.a.ai &= this.a.o;
        this.a.ai ^= this.a.aw;
        this.a.aK ^= this.a.br;
        this.a.aS ^= this.a.aK;
        this.a.aK = this.a.br | this.a.cz;
        this.a.aK ^= this.a.s;
        this.a.bL ^= this.a.aK;
        this.a.bL &= this.a.aF ^ -1;
        this.a.aK = this.a.cA & (this.a.br ^ -1);
        this.a.aK ^= this.a.cC;
        this.a.ci ^= this.a.aK;
        // ci has just been XOR-updated, and aK now stores its complement. Earlier steps read ci's
        // entry value.
        this.a.aK = this.a.ci ^ -1;
        this.a.s = this.a.aJ & this.a.br;
        this.a.s ^= this.a.af;
        this.a.I ^= this.a.s;
        this.a.s = this.a.I & (this.a.bu ^ -1);
        this.a.a = this.a.bu & (this.a.I ^ -1);
        this.a.i = this.a.I & this.a.bu;
        this.a.cj = this.a.bu & (this.a.i ^ -1);
        this.a.bt = this.a.I ^ this.a.bu;
        this.a.r = this.a.bt & this.a.Q;
        this.a.cm = this.a.I ^ -1;
        this.a.aR = this.a.I | this.a.bu;
        this.a.cv = this.a.aR & (this.a.bu ^ -1);
        this.a.cb |= this.a.br;
        this.a.cb ^= this.a.bk;
        this.a.cb &= this.a.aT;
        this.a.cA = this.a.br & (this.a.cA ^ -1);
        this.a.cA ^= this.a.cC;
        this.a.be ^= this.a.cA;
        this.a.cA = this.a.be & this.a.bs;
        this.a.cC = this.a.be & (this.a.aP ^ -1);
        this.a.ck |= this.a.br;
        this.a.ck ^= this.a.cg;
        this.a.bO ^= this.a.ck;
        this.a.bL ^= this.a.bO;
        this.a.u ^= this.a.bL;
        this.a.t &= this.a.br;
        this.a.t ^= this.a.cz;
        this.a.t = this.a.aT & (this.a.t ^ -1);
        this.a.t ^= this.a.cB;
        this.a.t &= this.a.aF ^ -1;
        this.a.t ^= this.a.aS;
        this.a.bF ^= this.a.t;
        this.a.t = this.a.bF & this.a.y;
        this.a.cg &= this.a.br ^ -1;
        this.a.cg ^= this.a.as;
        this.a.cb ^= this.a.cg;
        this.a.cx ^= this.a.cb;
        // cx, built from cb and now XORed with U, serves as a mask in much of the later ac
        // stretch. Its complement is stored in as right away.
        this.a.cx ^= this.a.U;
        this.a.cb = this.a.cx | this.a.S;
        this.a.cg = this.a.cx & this.a.S;
        this.a.as = this.a.cx ^ -1;
        this.a.aJ |= this.a.br;
        this.a.aJ ^= this.a.af;
        this.a.bT ^= this.a.aJ;
        this.a.aJ = this.a.bT ^ -1;
        this.a.cr = this.a.M & this.a.cr;
        this.a.cr ^= this.a.aV;
        this.a.cr &= this.a.ay;
        // U is rewritten from M and C only after every reader of the U set at the start of the
        // method. M keeps its entry value until it is reassigned from j and aL below, so this must
        // stay ahead of that reassignment.
        this.a.U = this.a.M & (this.a.U ^ -1);
        this.a.U ^= this.a.C;
        this.a.cr ^= this.a.U;
        this.a.cr |= this.a.E;
        this.a.H ^= this.a.U;
        this.a.cr ^= this.a.H;
        this.a.cr = this.a.ac & (this.a.cr ^ -1);
        this.a.cr ^= this.a.ag;
        // j is XOR-updated here, and combined with aL, bl and bi it drives the updates of bD, bo,
        // J, bX, bf and ag that lead to A.
        this.a.j ^= this.a.cr;
        this.a.cr = this.a.j | this.a.aL;
        this.a.ag = this.a.bl | this.a.cr;
        this.a.ag ^= this.a.j;
        this.a.H = this.a.cr & this.a.bi;
        this.a.cr = this.a.bi & (this.a.cr ^ -1);
        this.a.cr ^= this.a.ag;
        this.a.ag = this.a.aL & (this.a.j ^ -1);
        // ag was just set to aL & ~j, so aL & ~ag keeps only the bits of aL that are also set in
        // j. For aL = 0b1100 and j = 0b1010, ag is 0b0100 and C becomes 0b1000.
        this.a.C = this.a.aL & (this.a.ag ^ -1);
        this.a.bD ^= this.a.ag;
        this.a.bD &= this.a.bi ^ -1;
        this.a.bD ^= this.a.cc;
        this.a.bo ^= this.a.ag;
        this.a.M = this.a.j & (this.a.aL ^ -1);
        this.a.ay = this.a.bi & (this.a.M ^ -1);
        this.a.ay ^= this.a.bo;
        this.a.J ^= this.a.ay;
        this.a.bX ^= this.a.M;
        this.a.bX = this.a.bi & (this.a.bX ^ -1);
        this.a.bX ^= this.a.C;
        this.a.bX = this.a.bE & (this.a.bX ^ -1);
        this.a.C = this.a.aL | this.a.M;
        this.a.ay = this.a.j ^ this.a.aL;
        this.a.bo = this.a.ay & (this.a.bl ^ -1);
        this.a.bo ^= this.a.ay;
        this.a.bo &= this.a.bi;
        this.a.bo ^= this.a.cc;
        this.a.bo = this.a.bE & (this.a.bo ^ -1);
        this.a.bo ^= this.a.cr;
        this.a.bo = this.a.al | this.a.bo;
        this.a.bf ^= this.a.ay;
        this.a.cr = this.a.bf & (this.a.bi ^ -1);
        this.a.cr ^= this.a.bf;
        this.a.cc = this.a.bf & this.a.bi;
        this.a.bf = this.a.bi & (this.a.bf ^ -1);
        this.a.bf ^= this.a.ag;
        this.a.ag = this.a.bl | this.a.ay;
        this.a.ag ^= this.a.M;
        this.a.ag = this.a.bi & (this.a.ag ^ -1);
        this.a.M = this.a.ay ^ this.a.bl;
        this.a.H ^= this.a.M;
        this.a.bX ^= this.a.H;
        this.a.bo ^= this.a.bX;
        // A takes the bo mix and is then paired with bF, I, bu, Q, s, cv, aR, cj and bt to fill
        // the many words that the e and c steps later combine.
        this.a.A ^= this.a.bo;
        this.a.bo = this.a.bF & (this.a.A ^ -1);
        this.a.H = this.a.A & this.a.aR;
        this.a.M = this.a.A & this.a.s;
        this.a.M ^= this.a.cv;
        this.a.aV = this.a.A & this.a.I;
        this.a.aV ^= this.a.bt;
        this.a.aV &= this.a.Q;
        this.a.af = this.a.A ^ this.a.bF;
        this.a.aS = this.a.A & this.a.bu;
        this.a.aS ^= this.a.I;
        this.a.cB = this.a.aS & (this.a.Q ^ -1);
        this.a.cz = this.a.A & (this.a.I ^ -1);
        this.a.cz ^= this.a.s;
        this.a.cz &= this.a.Q ^ -1;
        this.a.cv = this.a.A & (this.a.cv ^ -1);
        this.a.cv ^= this.a.a;
        this.a.cv &= this.a.Q ^ -1;
        this.a.s = this.a.A & (this.a.i ^ -1);
        this.a.s ^= this.a.aR;
        this.a.bL = this.a.A & this.a.bu;
        this.a.cB ^= this.a.bL;
        this.a.bL = this.a.A & (this.a.cj ^ -1);
        this.a.bL ^= this.a.bt;
        this.a.bO = this.a.Q | this.a.bL;
        this.a.ck = this.a.A & (this.a.I ^ -1);
        this.a.ck ^= this.a.bu;
        // bk and ck start from the same value, Q | ck. They diverge below when bk absorbs H and ck
        // absorbs aS.
        this.a.bk = this.a.Q | this.a.ck;
        this.a.ck = this.a.Q | this.a.ck;
        this.a.a = this.a.A & this.a.a;
        this.a.a = this.a.Q | this.a.a;
        this.a.ct = this.a.A & this.a.bF;
        this.a.at = this.a.bF & (this.a.ct ^ -1);
        this.a.ba = this.a.bb & this.a.ct;
        this.a.bx = this.a.A | this.a.bF;
        this.a.aX = this.a.bx & (this.a.bF ^ -1);
        this.a.bJ = this.a.A & (this.a.bF ^ -1);
        // bR and bY both start as bb & bJ and diverge later, bR by folding in bS and bY by folding
        // in bo.
        this.a.bR = this.a.bb & this.a.bJ;
        this.a.bY = this.a.bb & this.a.bJ;
        this.a.ca = this.a.A & (this.a.cj ^ -1);
        this.a.ca ^= this.a.aR;
        this.a.a ^= this.a.ca;
        this.a.bO ^= this.a.ca;
        this.a.ca = this.a.A & (this.a.aR ^ -1);
        this.a.ca ^= this.a.aR;
        this.a.ca = this.a.Q | this.a.ca;
        this.a.ca ^= this.a.H;
        this.a.H = this.a.A & (this.a.cj ^ -1);
        this.a.au = this.a.Q | this.a.H;
        this.a.au ^= this.a.bL;
        this.a.bk ^= this.a.H;
        this.a.H = this.a.A & (this.a.bt ^ -1);
        this.a.bL = this.a.H & (this.a.Q ^ -1);
        this.a.bL ^= this.a.s;
        this.a.r ^= this.a.H;
        this.a.H = this.a.A & (this.a.bu ^ -1);
        this.a.H ^= this.a.bu;
        this.a.H &= this.a.Q ^ -1;
        this.a.H ^= this.a.aS;
        this.a.aS = this.a.A & (this.a.I ^ -1);
        this.a.aS ^= this.a.bt;
        this.a.ck ^= this.a.aS;
        // Q is replaced by aS & ~Q only after every step above that reads its XOR-updated value.
        // From here on it holds this new word combined with M.
        this.a.Q = this.a.aS & (this.a.Q ^ -1);
        this.a.Q ^= this.a.M;
        this.a.cv ^= this.a.aS;
        this.a.aR = this.a.A & this.a.aR;
        this.a.aR ^= this.a.i;
        this.a.bQ ^= this.a.aR;
        this.a.aR = this.a.j & (this.a.bl ^ -1);
        this.a.i = this.a.aR & this.a.bi;
        this.a.i = this.a.bE & this.a.i;
        this.a.i ^= this.a.cr;
        this.a.i |= this.a.al;
        this.a.cr = this.a.j & this.a.aL;
        this.a.K ^= this.a.cr;
        this.a.K &= this.a.bi;
        this.a.cr = this.a.j & (this.a.bl ^ -1);
        this.a.cr ^= this.a.ay;
        this.a.ag ^= this.a.cr;
        this.a.ag = this.a.bE & (this.a.ag ^ -1);
        this.a.ag ^= this.a.bf;
        this.a.ag = this.a.al & this.a.ag;
        this.a.ag ^= this.a.bX;
        // E is XOR-updated with the ag mix. The statements that follow derive pairings of S with E
        // (XOR, AND, both AND-NOTs, OR, and the complement of E) that the ac stretch further down
        // relies on.
        this.a.E ^= this.a.ag;
        this.a.ag = this.a.S ^ this.a.E;
        this.a.bX = this.a.S & this.a.E;
        this.a.bf = this.a.S & (this.a.E ^ -1);
        // bf is S with E's bits cleared, so E | bf equals E | S. The bits set in cx are then
        // dropped.
        this.a.cr = this.a.E | this.a.bf;
        this.a.cr &= this.a.cx ^ -1;
        this.a.ay = this.a.E & (this.a.S ^ -1);
        // ay is E & ~S, so this leaves E & S. With E = 0b1100 and S = 0b1010, ay is 0b0100 and aS
        // is 0b1000.
        this.a.aS = this.a.E & (this.a.ay ^ -1);
        this.a.M = this.a.aS & (this.a.cx ^ -1);
        this.a.bt = this.a.cx | this.a.aS;
        this.a.s = this.a.S | this.a.E;
        this.a.bh = this.a.E ^ -1;
        this.a.ar = this.a.bl | this.a.j;
        this.a.ar ^= this.a.C;
        this.a.C = this.a.bi | this.a.ar;
        this.a.C ^= this.a.aR;
        this.a.C = this.a.bE & this.a.C;
        this.a.C ^= this.a.bD;
        this.a.i ^= this.a.C;
        this.a.O ^= this.a.i;
        // i becomes the complement of the new O, replacing the value i held, which was consumed
        // into O just above.
        this.a.i = this.a.O ^ -1;
        this.a.K ^= this.a.ar;
        this.a.K = this.a.bE & this.a.K;
        this.a.cc ^= this.a.ar;
        this.a.K ^= this.a.cc;
        this.a.K &= this.a.al ^ -1;
        this.a.K ^= this.a.J;
        this.a.m ^= this.a.K;
        // m is now updated, and the next steps build its pairings with u: u & ~m, the XOR, m & ~u,
        // the OR, the AND, and the complement of m. The bK stretch near the end reads K, cc, ar, C
        // and aR from these.
        this.a.K = this.a.u & (this.a.m ^ -1);
        this.a.J = this.a.K & (this.a.bs ^ -1);
        this.a.cc = this.a.m ^ this.a.u;
        this.a.ar = this.a.m & (this.a.u ^ -1);
        this.a.C = this.a.ar | this.a.u;
        this.a.bD = this.a.m ^ -1;
        this.a.aR = this.a.u & this.a.m;
        this.a.aN ^= this.a.U;
        this.a.aQ ^= this.a.aN;
        this.a.aQ &= this.a.ac;
        this.a.aQ ^= this.a.av;
        // After its XOR update, aj gates aW, N, bG, cp, cE, bV, bS, bg, aY and others. Each result
        // is folded into a word such as bj, cd, c, w or e.
        this.a.aj ^= this.a.aQ;
        this.a.aQ = this.a.aj & (this.a.aW ^ -1);
        this.a.aQ ^= this.a.bG;
        this.a.av = this.a.aj & (this.a.N ^ -1);
        this.a.av ^= this.a.b;
        this.a.av &= this.a.p ^ -1;
        this.a.av ^= this.a.aD;
        this.a.aN = this.a.aj & (this.a.N ^ -1);
        this.a.aN ^= this.a.N;
        this.a.aN |= this.a.F;
        this.a.U = this.a.aj & this.a.bG;
        this.a.U ^= this.a.N;
        this.a.aU = this.a.aj & this.a.cp;
        this.a.aU ^= this.a.bZ;
        this.a.bj ^= this.a.aU;
        this.a.aU = this.a.aj & (this.a.bG ^ -1);
        this.a.aU ^= this.a.b;
        this.a.aq = this.a.aj & this.a.cp;
        this.a.aN ^= this.a.aq;
        this.a.aN &= this.a.x;
        this.a.aq = this.a.aj & (this.a.cE ^ -1);
        this.a.aq |= this.a.p;
        this.a.aq ^= this.a.U;
        this.a.U = this.a.aj & (this.a.aW ^ -1);
        this.a.U ^= this.a.bZ;
        this.a.n = this.a.aj & this.a.cp;
        this.a.n ^= this.a.aW;
        this.a.n |= this.a.F;
        this.a.bV = this.a.aj & (this.a.bV ^ -1);
        this.a.bV ^= this.a.bA;
        this.a.cd ^= this.a.bV;
        // cd, y, aI and S are combined here into g, by, bW, aB, ah, q, bH, d and cD, which the G
        // steps near the end consume. aI is overwritten partway through, so the steps after that
        // reassignment see the new aI.
        this.a.bV = this.a.cd & this.a.aI;
        this.a.bV &= this.a.y ^ -1;
        this.a.bV ^= this.a.aI;
        this.a.g ^= this.a.bV;
        this.a.bA = this.a.aI & (this.a.cd ^ -1);
        this.a.bA &= this.a.y ^ -1;
        this.a.bA ^= this.a.aI;
        this.a.bH = this.a.cd & (this.a.aI ^ -1);
        this.a.bm = this.a.bH & (this.a.y ^ -1);
        this.a.bm ^= this.a.bH;
        this.a.by ^= this.a.bm;
        this.a.bm = this.a.y | this.a.bH;
        this.a.bm ^= this.a.aI;
        this.a.bH = this.a.y | this.a.bH;
        this.a.aB = this.a.cd | this.a.aI;
        this.a.aB ^= this.a.y;
        this.a.aB &= this.a.S;
        this.a.bc = this.a.cd & (this.a.y ^ -1);
        this.a.bc ^= this.a.aI;
        this.a.bW = this.a.S | this.a.bc;
        this.a.bW ^= this.a.bV;
        this.a.bV = this.a.bc & (this.a.S ^ -1);
        this.a.bV ^= this.a.aI;
        this.a.aB ^= this.a.bc;
        // bc becomes the complement of cd, replacing the y-masked value it held, which bW, bV and
        // aB consumed just above.
        this.a.bc = this.a.cd ^ -1;
        this.a.aC = this.a.cd ^ this.a.aI;
        this.a.cD ^= this.a.aC;
        this.a.ah = this.a.S | this.a.cD;
        this.a.ah ^= this.a.bH;
        this.a.cD &= this.a.S ^ -1;
        this.a.bH = this.a.y | this.a.aC;
        this.a.bH ^= this.a.cd;
        this.a.q = this.a.S | this.a.bH;
        this.a.q ^= this.a.aI;
        this.a.bH = this.a.S | this.a.bH;
        this.a.bH ^= this.a.bm;
        this.a.bm = this.a.y | this.a.aC;
        this.a.bm ^= this.a.aI;
        this.a.aI = this.a.bm & (this.a.S ^ -1);
        this.a.aI ^= this.a.bm;
        this.a.bm = this.a.aC ^ this.a.y;
        this.a.d ^= this.a.bm;
        this.a.bm = this.a.aC & (this.a.y ^ -1);
        this.a.bm ^= this.a.cd;
        this.a.cD ^= this.a.bm;
        this.a.aC = this.a.aC & this.a.S;
        this.a.aC ^= this.a.ao;
        this.a.cd &= this.a.S ^ -1;
        this.a.cd ^= this.a.bA;
        this.a.bS = this.a.aj & (this.a.bS ^ -1);
        this.a.bS ^= this.a.cq;
        // c is XOR-updated and then paired with bF, y, bb, bx, bJ, bT, k, O and I. These steps
        // feed T, ae and bE, plus the words that L, aL, ap and aX absorb in the G steps.
        this.a.c ^= this.a.bS;
        this.a.bS = this.a.bb & this.a.c;
        this.a.bS ^= this.a.af;
        this.a.cq = this.a.bF & this.a.c;
        this.a.aX |= this.a.c;
        this.a.aX ^= this.a.bo;
        this.a.bA = this.a.c & (this.a.y ^ -1);
        this.a.ao = this.a.bA ^ this.a.bF;
        this.a.bm = this.a.bF & this.a.bA;
        this.a.bm ^= this.a.bA;
        this.a.bm &= this.a.bT;
        this.a.bA = this.a.bx & (this.a.c ^ -1);
        this.a.bA ^= this.a.bJ;
        this.a.ax = this.a.c | this.a.at;
        this.a.ax = this.a.k & (this.a.ax ^ -1);
        this.a.ct ^= this.a.c;
        this.a.ba ^= this.a.ct;
        this.a.ba = this.a.k & (this.a.ba ^ -1);
        this.a.ba ^= this.a.bS;
        this.a.bS = this.a.c | this.a.bx;
        this.a.bS ^= this.a.bx;
        this.a.bR ^= this.a.bS;
        this.a.bR &= this.a.k;
        this.a.ct = this.a.c | this.a.y;
        this.a.cn = this.a.bF & (this.a.ct ^ -1);
        this.a.cn ^= this.a.ct;
        this.a.cn |= this.a.bT;
        this.a.bm ^= this.a.ct;
        this.a.bq = this.a.bF & this.a.ct;
        this.a.aZ = this.a.bT | this.a.ct;
        this.a.z = this.a.bF & this.a.ct;
        this.a.z ^= this.a.y;
        this.a.cn ^= this.a.z;
        this.a.cn &= this.a.O ^ -1;
        this.a.ct &= this.a.y ^ -1;
        this.a.z = this.a.bo & (this.a.c ^ -1);
        this.a.z ^= this.a.af;
        this.a.bP = this.a.bb & (this.a.z ^ -1);
        this.a.az = this.a.bb & this.a.z;
        this.a.bd = this.a.c ^ -1;
        this.a.cG = this.a.c | this.a.bx;
        this.a.cG ^= this.a.at;
        this.a.cG &= this.a.bb;
        this.a.cG ^= this.a.aX;
        this.a.aX = this.a.c | this.a.bF;
        this.a.aX ^= this.a.bx;
        this.a.co = this.a.bb & (this.a.aX ^ -1);
        this.a.ak = this.a.y & (this.a.c ^ -1);
        this.a.cH = this.a.bF & this.a.ak;
        this.a.cH &= this.a.bT ^ -1;
        this.a.cI = this.a.bT | this.a.ak;
        this.a.cI ^= this.a.ao;
        this.a.ao = this.a.bF & this.a.ak;
        this.a.ak &= this.a.bT;
        this.a.cJ = this.a.bJ & (this.a.c ^ -1);
        this.a.cJ = this.a.k & (this.a.cJ ^ -1);
        // cK saves c ^ y as it stands before y is reassigned further down. cL, cM, ao, bq and bP
        // all read this saved value.
        this.a.cK = this.a.c ^ this.a.y;
        this.a.cL = this.a.cK & (this.a.bT ^ -1);
        this.a.cM = this.a.bF & (this.a.cK ^ -1);
        this.a.cM ^= this.a.y;
        this.a.ak ^= this.a.cM;
        this.a.ak |= this.a.O;
        this.a.ak ^= this.a.bm;
        this.a.ao ^= this.a.cK;
        this.a.cL ^= this.a.ao;
        this.a.cL &= this.a.O ^ -1;
        this.a.ao = this.a.bx & (this.a.c ^ -1);
        this.a.ao ^= this.a.af;
        this.a.ao &= this.a.bb;
        this.a.ao ^= this.a.z;
        this.a.ax ^= this.a.ao;
        this.a.ax |= this.a.I;
        // af loses the bits set in c. af was computed as A ^ bF and has already been read in full
        // by the bS, z and ao steps.
        this.a.af &= this.a.c ^ -1;
        this.a.az ^= this.a.af;
        this.a.at = this.a.c | this.a.at;
        this.a.at ^= this.a.bF;
        this.a.ao = this.a.at | this.a.bb;
        this.a.ao ^= this.a.z;
        this.a.cJ ^= this.a.ao;
        this.a.ax ^= this.a.cJ;
        this.a.T ^= this.a.ax;
        this.a.bP ^= this.a.at;
        this.a.bx &= this.a.c ^ -1;
        this.a.bx ^= this.a.bF;
        this.a.co ^= this.a.bx;
        this.a.bx &= this.a.bb ^ -1;
        this.a.bx ^= this.a.aX;
        this.a.bR ^= this.a.bx;
        this.a.bR |= this.a.I;
        this.a.bx = this.a.c & this.a.y;
        this.a.aX = this.a.bT | this.a.bx;
        this.a.aX ^= this.a.t;
        this.a.aX |= this.a.O;
        this.a.bq ^= this.a.bx;
        this.a.t = this.a.bF & this.a.bx;
        this.a.at = this.a.O | this.a.t;
        this.a.aX ^= this.a.t;
        this.a.t = this.a.bF & (this.a.bx ^ -1);
        this.a.t ^= this.a.c;
        this.a.t &= this.a.bT ^ -1;
        this.a.t ^= this.a.bq;
        this.a.bq = this.a.bF & (this.a.bx ^ -1);
        this.a.bq |= this.a.bT;
        this.a.bq ^= this.a.cK;
        this.a.at ^= this.a.bq;
        this.a.cq ^= this.a.bx;
        this.a.bq = this.a.bF & (this.a.bx ^ -1);
        this.a.bq ^= this.a.y;
        this.a.cH ^= this.a.bq;
        this.a.cH &= this.a.O ^ -1;
        this.a.cH ^= this.a.cI;
        this.a.bx = this.a.y & (this.a.bx ^ -1);
        this.a.bx = this.a.bF & (this.a.bx ^ -1);
        this.a.bx ^= this.a.ct;
        this.a.bx = this.a.bT & (this.a.bx ^ -1);
        this.a.ct = this.a.bF & this.a.c;
        this.a.ct ^= this.a.c;
        this.a.ct &= this.a.bT ^ -1;
        this.a.ct ^= this.a.cq;
        this.a.cq = this.a.bF & (this.a.c ^ -1);
        this.a.cq ^= this.a.bF;
        // y is replaced outright by a mix of cq, bb, bS, k and cG, and bR then absorbs the new y.
        // Every earlier read of y in this method used its XOR-updated value.
        this.a.y = this.a.cq & (this.a.bb ^ -1);
        this.a.y ^= this.a.bS;
        this.a.y = this.a.k & (this.a.y ^ -1);
        this.a.y ^= this.a.cG;
        this.a.bR ^= this.a.y;
        this.a.bR ^= this.a.N;
        this.a.cq = this.a.bb & this.a.cq;
        this.a.cq ^= this.a.bA;
        this.a.cq &= this.a.k;
        this.a.cq ^= this.a.co;
        this.a.cq &= this.a.I ^ -1;
        this.a.cq ^= this.a.ba;
        this.a.ae ^= this.a.cq;
        // Together with the previous step, this sets ae to the complement of ae ^ cq. In the low
        // four bits, ae = 0b1010 and cq = 0b0110 give 0b1100 and then 0b0011, with every higher
        // bit flipped as well.
        this.a.ae ^= -1;
        this.a.bo &= this.a.c ^ -1;
        this.a.bo ^= this.a.A;
        this.a.bY ^= this.a.bo;
        this.a.bY = this.a.k & (this.a.bY ^ -1);
        this.a.bY ^= this.a.bP;
        this.a.bP = this.a.bF & this.a.c;
        this.a.bP ^= this.a.cK;
        this.a.bx ^= this.a.bP;
        this.a.cn ^= this.a.bx;
        this.a.aZ ^= this.a.bP;
        this.a.aZ &= this.a.O ^ -1;
        this.a.aZ ^= this.a.ct;
        this.a.bT = this.a.bP & (this.a.bT ^ -1);
        this.a.bT ^= this.a.cM;
        this.a.bT |= this.a.O;
        this.a.bT ^= this.a.t;
        this.a.c = this.a.bJ ^ this.a.c;
        this.a.c = this.a.bb & (this.a.c ^ -1);
        this.a.c ^= this.a.af;
        this.a.c = this.a.k & this.a.c;
        this.a.c ^= this.a.az;
        this.a.c |= this.a.I;
        this.a.c ^= this.a.bY;
        this.a.bE ^= this.a.c;
        this.a.bG = this.a.aj & (this.a.bG ^ -1);
        this.a.aD = this.a.aj & (this.a.aD ^ -1);
        this.a.aD ^= this.a.h;
        this.a.aD |= this.a.F;
        this.a.aD ^= this.a.aU;
        this.a.aD = this.a.x & (this.a.aD ^ -1);
        this.a.aU = this.a.aj & (this.a.h ^ -1);
        // bE has already taken c in the step above, and only now is c reused for aj ^ (aU & ~p).
        // Doing the reuse first would feed that new value into bE.
        this.a.c = this.a.aU & (this.a.p ^ -1);
        this.a.c = this.a.aj ^ this.a.c;
        this.a.n ^= this.a.c;
        this.a.n = this.a.x & (this.a.n ^ -1);
        this.a.aU |= this.a.p;
        this.a.b = this.a.aj & this.a.b;
        this.a.b ^= this.a.N;
        this.a.b &= this.a.p;
        this.a.N = this.a.aj & (this.a.bZ ^ -1);
        this.a.N ^= this.a.h;
        this.a.N |= this.a.p;
        this.a.N ^= this.a.aQ;
        this.a.N |= this.a.F;
        this.a.N ^= this.a.aq;
        this.a.aD ^= this.a.N;
        this.a.Y ^= this.a.aD;
        // aD becomes the complement of the new Y. Y itself is replaced by a plain assignment in
        // the ac stretch, after the e steps have read it.
        this.a.aD = this.a.Y ^ -1;
        this.a.bZ ^= this.a.aj;
        this.a.aU ^= this.a.bZ;
        this.a.bg = this.a.aj & (this.a.bg ^ -1);
        this.a.bg ^= this.a.aA;
        // w takes the bg mix and then masks the cF, aM, W, bv, aH, ch, aw and bI words built from
        // bC earlier. The results are folded into ad, D, bi and Z.
        this.a.w ^= this.a.bg;
        this.a.cF = this.a.w & (this.a.cF ^ -1);
        this.a.cF ^= this.a.bM;
        this.a.aM = this.a.w & (this.a.aM ^ -1);
        this.a.aM ^= this.a.aO;
        this.a.aM &= this.a.E;
        this.a.W &= this.a.w;
        this.a.W ^= this.a.bw;
        this.a.aM ^= this.a.W;
        this.a.ad ^= this.a.aM;
        this.a.ad ^= -1;
        this.a.bv &= this.a.w;
        this.a.bv ^= this.a.bp;
        this.a.aH &= this.a.w;
        this.a.aH ^= this.a.R;
        this.a.aH = this.a.E & (this.a.aH ^ -1);
        this.a.aH ^= this.a.cF;
        this.a.D ^= this.a.aH;
        this.a.ch = this.a.w & (this.a.ch ^ -1);
        this.a.ch ^= this.a.cy;
        this.a.aw = this.a.w & (this.a.aw ^ -1);
        this.a.aw ^= this.a.ai;
        this.a.aw &= this.a.E;
        this.a.aw ^= this.a.ch;
        this.a.bi ^= this.a.aw;
        this.a.bI &= this.a.w;
        this.a.bI ^= this.a.bB;
        this.a.bI = this.a.E & (this.a.bI ^ -1);
        this.a.bI ^= this.a.bv;
        this.a.Z ^= this.a.bI;
        this.a.Z ^= -1;
        this.a.aY &= this.a.aj;
        this.a.aY ^= this.a.B;
        // e is XOR-updated and, with Y gating, masks the ca, r, bk, bO, aV, bL, cz and cB words
        // from the A steps. This produces the updates of h, cf, V and v.
        this.a.e ^= this.a.aY;
        this.a.ca = this.a.e & (this.a.ca ^ -1);
        this.a.ca ^= this.a.au;
        this.a.r &= this.a.e;
        this.a.r ^= this.a.Q;
        this.a.r |= this.a.Y;
        this.a.bk = this.a.e & (this.a.bk ^ -1);
        this.a.bk ^= this.a.bQ;
        this.a.bk &= this.a.Y ^ -1;
        this.a.bO = this.a.e & (this.a.bO ^ -1);
        this.a.bO ^= this.a.cv;
        this.a.r ^= this.a.bO;
        this.a.h ^= this.a.r;
        this.a.h ^= -1;
        this.a.aV = this.a.e & (this.a.aV ^ -1);
        this.a.aV ^= this.a.H;
        this.a.bL &= this.a.e;
        this.a.bL ^= this.a.cj;
        this.a.bL |= this.a.Y;
        this.a.bL ^= this.a.ca;
        this.a.cf ^= this.a.bL;
        this.a.cf ^= -1;
        this.a.cz = this.a.e & (this.a.cz ^ -1);
        this.a.cz ^= this.a.a;
        this.a.bk ^= this.a.cz;
        this.a.V ^= this.a.bk;
        this.a.cB &= this.a.e;
        this.a.cB ^= this.a.ck;
        this.a.cB |= this.a.Y;
        this.a.cB ^= this.a.aV;
        this.a.v ^= this.a.cB;
        // cB is overwritten only after v has absorbed its previous value. aj & ~aW XORed with aW
        // equals aj | aW, and this new word feeds cu, b, and later the step before n.
        this.a.cB = this.a.aj & (this.a.aW ^ -1);
        this.a.cB ^= this.a.aW;
        this.a.cu ^= this.a.cB;
        this.a.cu &= this.a.F ^ -1;
        this.a.cu ^= this.a.av;
        this.a.cu = this.a.x & (this.a.cu ^ -1);
        this.a.b ^= this.a.cB;
        this.a.b |= this.a.F;
        this.a.b ^= this.a.bj;
        this.a.cu ^= this.a.b;
        // ac is XOR-updated with the cu mix. The run that follows pairs ac with S, E, s, ag, ay,
        // bf, bX and cx to rebuild b, bj, M, cr, av, aW, aV, cb, Y, ck, aS, bk, cz and cu, ending
        // in the updates of cb, j, br and bz.
        this.a.ac ^= this.a.cu;
        this.a.cu = this.a.S ^ this.a.ac;
        this.a.b = this.a.ac | this.a.s;
        this.a.b ^= this.a.ag;
        this.a.b |= this.a.cx;
        this.a.bj = this.a.ac | this.a.E;
        this.a.bj ^= this.a.ag;
        this.a.M ^= this.a.bj;
        this.a.bj = this.a.ay & (this.a.ac ^ -1);
        this.a.cr ^= this.a.bj;
        this.a.cr |= this.a.ci;
        this.a.av = this.a.ac | this.a.ay;
        this.a.av ^= this.a.E;
        this.a.aW = this.a.ag & (this.a.ac ^ -1);
        this.a.s = this.a.ac | this.a.s;
        this.a.s ^= this.a.S;
        this.a.aV = this.a.cx | this.a.s;
        this.a.cb ^= this.a.s;
        this.a.cb |= this.a.ci;
        this.a.Y = this.a.bX & (this.a.ac ^ -1);
        this.a.Y &= this.a.cx ^ -1;
        this.a.Y |= this.a.ci;
        this.a.ck = this.a.ac | this.a.E;
        this.a.ck ^= this.a.aS;
        this.a.aS = this.a.ay & (this.a.ac ^ -1);
        this.a.aS ^= this.a.ay;
        this.a.aS |= this.a.cx;
        this.a.bk = this.a.E & (this.a.ac ^ -1);
        this.a.aS ^= this.a.bk;
        this.a.bk = this.a.ac | this.a.E;
        this.a.bk ^= this.a.E;
        this.a.bk &= this.a.cx ^ -1;
        this.a.bk ^= this.a.aW;
        this.a.aW = this.a.bf & (this.a.ac ^ -1);
        this.a.aW ^= this.a.bf;
        this.a.cz = this.a.cx | this.a.aW;
        this.a.cz ^= this.a.cu;
        this.a.cu = this.a.S & (this.a.ac ^ -1);
        this.a.cu ^= this.a.E;
        this.a.b ^= this.a.cu;
        this.a.Y ^= this.a.b;
        this.a.cu &= this.a.cx;
        this.a.cu ^= this.a.bj;
        this.a.cb ^= this.a.cu;
        this.a.cb &= this.a.X ^ -1;
        // S is overwritten from ac only after every step here that needs its previous value. It is
        // reassigned twice more before this run ends, each time after the last read of the value
        // before.
        this.a.S = this.a.ac | this.a.S;
        this.a.S ^= this.a.ay;
        this.a.aV ^= this.a.S;
        this.a.S = this.a.ac | this.a.ay;
        this.a.S &= this.a.cx ^ -1;
        this.a.S ^= this.a.s;
        this.a.S |= this.a.ci;
        this.a.S ^= this.a.bk;
        this.a.cb ^= this.a.S;
        // cb also folds in aj before its final complement, so its result depends on the aj from
        // the earlier stretch as well as on ac.
        this.a.cb ^= this.a.aj;
        this.a.cb ^= -1;
        this.a.S = this.a.ac ^ -1;
        this.a.bk = this.a.ay & (this.a.ac ^ -1);
        this.a.bk ^= this.a.bX;
        this.a.bX = this.a.cx | this.a.bk;
        this.a.bX ^= this.a.aW;
        this.a.bX &= this.a.ci ^ -1;
        this.a.bX ^= this.a.M;
        this.a.bk &= this.a.cx ^ -1;
        this.a.bk ^= this.a.ck;
        this.a.bk &= this.a.ci ^ -1;
        this.a.bk ^= this.a.cz;
        this.a.cz = this.a.bf & (this.a.ac ^ -1);
        this.a.cz ^= this.a.ag;
        this.a.cg ^= this.a.cz;
        this.a.cg |= this.a.ci;
        this.a.cg ^= this.a.aS;
        this.a.cg |= this.a.X;
        this.a.cg ^= this.a.bX;
        // This is j's second XOR update. The first fed the steps that built A, and nothing after
        // this point writes j.
        this.a.j ^= this.a.cg;
        this.a.cx = this.a.cz & (this.a.cx ^ -1);
        this.a.cx ^= this.a.av;
        this.a.cr ^= this.a.cx;
        this.a.cr &= this.a.X ^ -1;
        this.a.cr ^= this.a.bk;
        // br takes its second XOR update. No later statement in this method reads br, so this
        // value is seen only after the method returns.
        this.a.br ^= this.a.cr;
        this.a.ay = this.a.ac | this.a.ay;
        this.a.ay ^= this.a.bf;
        this.a.bt ^= this.a.ay;
        this.a.bt &= this.a.ci ^ -1;
        this.a.bt ^= this.a.aV;
        this.a.bt |= this.a.X;
        this.a.bt ^= this.a.Y;
        this.a.bz ^= this.a.bt;
        // With the previous step, this leaves ~(bz ^ bt) in bz.
        this.a.bz ^= -1;
        this.a.cB |= this.a.p;
        this.a.cB &= this.a.F ^ -1;
        this.a.cB ^= this.a.aU;
        this.a.n ^= this.a.cB;
        // G takes the n mix and then gates cL, bH, bW, cd, aZ, aI, ah, ak, q, bV and aX. These
        // settle L, aL, aF, bH, P, ap, aG and aX.
        this.a.G ^= this.a.n;
        this.a.cL |= this.a.G;
        this.a.cL ^= this.a.bT;
        this.a.L ^= this.a.cL;
        this.a.bH = this.a.G & (this.a.bH ^ -1);
        this.a.bH ^= this.a.g;
        this.a.bH = this.a.ci & (this.a.bH ^ -1);
        this.a.bW &= this.a.G;
        this.a.bW ^= this.a.aB;
        this.a.bW &= this.a.ci ^ -1;
        this.a.cd &= this.a.G;
        this.a.cd |= this.a.ci;
        this.a.aZ |= this.a.G;
        this.a.aZ ^= this.a.cn;
        this.a.aL ^= this.a.aZ;
        this.a.aI = this.a.G & (this.a.aI ^ -1);
        this.a.aI ^= this.a.d;
        this.a.bW ^= this.a.aI;
        this.a.aF ^= this.a.bW;
        this.a.aF ^= -1;
        this.a.bH ^= this.a.aI;
        this.a.bH ^= this.a.F;
        this.a.bH ^= -1;
        this.a.ah &= this.a.G;
        this.a.ah ^= this.a.cD;
        this.a.cd ^= this.a.ah;
        this.a.P ^= this.a.cd;
        this.a.ak &= this.a.G ^ -1;
        this.a.ak ^= this.a.cH;
        this.a.ap ^= this.a.ak;
        this.a.q = this.a.G & (this.a.q ^ -1);
        this.a.q ^= this.a.by;
        // ci is replaced by q & ~ci and then XORed with bV before aG absorbs it. Up to this point
        // the ac-stretch and G masks read the ci from its earlier XOR update.
        this.a.ci = this.a.q & (this.a.ci ^ -1);
        this.a.bV = this.a.G & (this.a.bV ^ -1);
        this.a.bV ^= this.a.aC;
        this.a.ci ^= this.a.bV;
        this.a.aG ^= this.a.ci;
        this.a.aX &= this.a.G ^ -1;
        this.a.aX ^= this.a.at;
        this.a.aX ^= this.a.p;
        this.a.aX ^= -1;
        this.a.cp &= this.a.aj;
        this.a.cp ^= this.a.cE;
        this.a.cE = this.a.cp & (this.a.p ^ -1);
        this.a.cE ^= this.a.bG;
        // F = cE & ~F reads F's previous value, so it must run before the F ^= cp step that
        // completes F.
        this.a.F = this.a.cE & (this.a.F ^ -1);
        this.a.cp |= this.a.p;
        this.a.cp ^= this.a.U;
        this.a.F ^= this.a.cp;
        this.a.aN ^= this.a.F;
        // bK is XOR-updated with aN and then paired with be, aP, bs, u, m, C, cc, K and e. This
        // produces the updates of l and aT, and leaves words such as bG, cc and U set at the end.
        this.a.bK ^= this.a.aN;
        this.a.aN = this.a.be & (this.a.bK ^ -1);
        this.a.aR &= this.a.bK ^ -1;
        this.a.aR ^= this.a.u;
        this.a.aR &= this.a.bs;
        this.a.F = this.a.aP & this.a.bK;
        this.a.cp = this.a.F & (this.a.bs ^ -1);
        this.a.cp = this.a.be & this.a.cp;
        this.a.cp = this.a.bC & (this.a.cp ^ -1);
        this.a.U = this.a.C & (this.a.bK ^ -1);
        this.a.U ^= this.a.u;
        this.a.p = this.a.bs | this.a.bK;
        this.a.cE = this.a.p & (this.a.be ^ -1);
        this.a.p |= this.a.be;
        this.a.bG = this.a.u & (this.a.bK ^ -1);
        this.a.bG ^= this.a.ar;
        this.a.bG = this.a.bs & (this.a.bG ^ -1);
        this.a.aj = this.a.m & (this.a.bK ^ -1);
        this.a.aj ^= this.a.u;
        this.a.aj |= this.a.bs;
        this.a.aj ^= this.a.cc;
        this.a.aj = this.a.e & (this.a.aj ^ -1);
        this.a.at = this.a.bK | this.a.u;
        this.a.at ^= this.a.cc;
        this.a.ci = this.a.at & (this.a.bs ^ -1);
        this.a.ci ^= this.a.U;
        this.a.aR ^= this.a.at;
        this.a.aj ^= this.a.aR;
        this.a.aR = this.a.aP & (this.a.bK ^ -1);
        this.a.at = this.a.aR & (this.a.bs ^ -1);
        this.a.at ^= this.a.F;
        this.a.aN ^= this.a.at;
        this.a.at = this.a.be & this.a.aR;
        this.a.U = this.a.aR & (this.a.bs ^ -1);
        this.a.cC ^= this.a.U;
        this.a.cC &= this.a.bC;
        this.a.cC ^= this.a.cE;
        this.a.cC &= this.a.am ^ -1;
        this.a.aR ^= this.a.bs;
        this.a.aR ^= this.a.be;
        this.a.cE = this.a.bK | this.a.cc;
        this.a.cE ^= this.a.u;
        this.a.U = this.a.bK | this.a.u;
        this.a.U ^= this.a.K;
        this.a.U &= this.a.bs ^ -1;
        this.a.bV = this.a.bK | this.a.m;
        this.a.bV ^= this.a.u;
        this.a.bV = this.a.bs & (this.a.bV ^ -1);
        this.a.bV ^= this.a.cc;
        this.a.bV = this.a.e & this.a.bV;
        this.a.aC = this.a.bK & (this.a.bs ^ -1);
        this.a.aC ^= this.a.F;
        // K still holds u & ~m from the m steps, so this gives u & ~m & ~bK before bs is ORed in.
        this.a.K = this.a.K & (this.a.bK ^ -1);
        this.a.K = this.a.bs | this.a.K;
        this.a.K ^= this.a.cE;
        this.a.bV ^= this.a.K;
        this.a.cc = this.a.bK | this.a.cc;
        this.a.cc ^= this.a.m;
        this.a.U ^= this.a.cc;
        this.a.U = this.a.e & this.a.U;
        this.a.U ^= this.a.ci;
        // U is used twice with bu. First an AND gives ci, which l absorbs, then an OR rewrites U,
        // which aT absorbs. The OR must come second because it overwrites U.
        this.a.ci = this.a.U & this.a.bu;
        this.a.ci ^= this.a.aj;
        this.a.l ^= this.a.ci;
        this.a.U |= this.a.bu;
        this.a.U ^= this.a.aj;
        this.a.aT ^= this.a.U;
        this.a.bG ^= this.a.cc;
        this.a.bG = this.a.e & (this.a.bG ^ -1);
        // The last two statements leave cc as bs | bK and U as the complement of bK. Nothing after
        // them in this method reads either value, so they are seen only after the method returns.
        this.a.cc = this.a.bs | this.a.bK;
        this.a.U = this.a.bK ^ -1;
    }
}
