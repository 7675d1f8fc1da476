/*
 * Declares eight public static final int constants and no behavior; being compile-time constants,
 * their values are copied into any code that reads them.
 */
package com.google.firebase.abt.component.sRy.zntkxditnixkgfkootczthx;

public final class qsrjyppmqjwrspppsyjsyqypryays {
    public static final int ZDLIVCHTLP = 1223096647;
    public static final int PTSFRBSHAS = -225015948;
    public static final int LBEPNXRUFU = -246028428;
    public static final int EMQYDMNRRZ = 170970630;
    public static final int SMILFBAACU = 193433231;
    public static final int RLXQIIIKGD = -1652475600;
    public static final int JIFWBYNMGD = -133221785;
    public static final int EWGBAPFXNW = 225864495;
}
