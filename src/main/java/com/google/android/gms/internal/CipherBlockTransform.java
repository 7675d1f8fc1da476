/*
 * Applies one fixed network of bitwise steps to the registers of a CipherState that is handed in
 * at construction and kept for the life of the object. transformBlock is the single entry point
 * through BlockProcessor: it reads and rewrites that shared state in place and returns nothing, so
 * callers see its effect only through the state object. Every step is an AND, AND-NOT, OR or XOR
 * on whole registers, with no shifts or arithmetic, so each bit position is computed independently
 * of all the others. The order of steps matters because most registers double as temporaries and
 * are overwritten several times, and many later steps must see a value set by one specific earlier
 * step.
 */
package com.google.android.gms.internal;

/**
 * Implements BlockProcessor by working entirely on the CipherState it wraps and carries no other
 * data, so two instances built on the same state object update the same registers.
 */
final class CipherBlockTransform implements BlockProcessor
{
    /**
     * Reference to the register bank that every call mutates. It is stored as given, so the caller
     * and any other holder of the same object see each change. A null here is not caught until
     * transformBlock first dereferences it and throws NullPointerException.
     */
    private CipherState cipherState;
    
    /**
     * Only stores the reference, without checking or initializing any register, so the values seen
     * by the first transformBlock call are the ones the caller left in the state object.
     */
    CipherBlockTransform(final CipherState cipherState) {
        super();
        this.cipherState = cipherState;
    }
    
    // Mixes the shared register state in place with a fixed sequence of boolean steps; the byte arrays are not read.
    @Override
    public final void transformBlock(final byte[] array, final byte[] array2) {
        // Reads the field once so that every step writes into the same object. The registers hold
        // int- or long-valued data, since ~ is not defined for boolean and narrower types would
        // need a cast for these assignments.
        final CipherState cipherState = this.cipherState;
        // Starts a chain in r0 over the entry values of r1 to r4. r1 keeps its entry value until
        // r81 is folded into it much later, so this read is the old r1. Example: r0 = 1100 and r1
        // = 1010 in binary gives 0100, because bits set in r1 are cleared.
        cipherState.r0 = cipherState.r0 & ~cipherState.r1;
        cipherState.r0 = cipherState.r2 ^ cipherState.r0;
        cipherState.r0 = cipherState.r3 | cipherState.r0;
        cipherState.r0 = cipherState.r4 ^ cipherState.r0;
        // XOR folds the chain into r5 and then r5 into r6, so r6 ends up as its entry value XORed
        // with both. r5 is replaced by an r19 mask before it is read again, so the lasting effect
        // of this step is on r6.
        cipherState.r5 = cipherState.r0 ^ cipherState.r5;
        cipherState.r6 = cipherState.r5 ^ cipherState.r6;
        // Second chain, built in r7 from r7, r8, r9, r10 and r1. It reads the entry values of r8,
        // r9 and r10, which are all reused as temporaries further down, so this chain has to run
        // before any of them is overwritten.
        cipherState.r7 = cipherState.r8 | cipherState.r7;
        cipherState.r7 = cipherState.r9 ^ cipherState.r7;
        cipherState.r7 = cipherState.r7 | cipherState.r1;
        cipherState.r7 = cipherState.r10 ^ cipherState.r7;
        // r11 is XORed with the chain, masked by r12 and offset by r13 (still its entry value).
        // The result goes into r14, which is written only here and later serves as a mask and XOR
        // partner in the r148 block.
        cipherState.r11 = cipherState.r7 ^ cipherState.r11;
        cipherState.r11 = cipherState.r12 & cipherState.r11;
        cipherState.r11 = cipherState.r13 ^ cipherState.r11;
        cipherState.r14 = cipherState.r11 ^ cipherState.r14;
        // r16 is consumed here before it is overwritten with an r19 mask, and r17 receives its new
        // value right after. r17 keeps that value until it is XORed with r54 near the r116 block,
        // so every use in between sees the value set here. Example: r16 = 0110 and r15 = 0011 give
        // r15 = 0101; with r17 = 1111, r17 becomes 1010.
        cipherState.r15 = cipherState.r16 ^ cipherState.r15;
        cipherState.r17 = cipherState.r15 ^ cipherState.r17;
        // r15 becomes a fresh temporary, r17 & r18, that drives the r19 and r20 masks below. r18
        // still holds its entry value and keeps it until it is XORed with r67 in the r147 block.
        cipherState.r15 = cipherState.r17 & cipherState.r18;
        // The next steps derive masks from r15, r18, r19 and r20. r11 and r13 start from the same
        // r19 & r15 value, and r13 is then narrowed to the bits of r20 that are clear in it.
        cipherState.r16 = cipherState.r19 & ~cipherState.r15;
        cipherState.r11 = cipherState.r19 & cipherState.r15;
        cipherState.r13 = cipherState.r19 & cipherState.r15;
        cipherState.r13 = cipherState.r20 & ~cipherState.r13;
        cipherState.r7 = cipherState.r20 & cipherState.r15;
        // r10 = r18 without the bits of r15. r9, r5, r0 and finally r10 itself each take r19 &
        // ~r10 from it. r10 has to be overwritten last, because rewriting it earlier would make
        // the other three read the changed value.
        cipherState.r10 = cipherState.r18 & ~cipherState.r15;
        cipherState.r9 = cipherState.r19 & ~cipherState.r10;
        cipherState.r5 = cipherState.r19 & ~cipherState.r10;
        // r5 = r17 XOR that mask, while r0 becomes (mask XOR r15) OR r20. With mask 0010, r15 =
        // 0100 and r20 = 1000, r0 is 1110.
        cipherState.r5 = cipherState.r17 ^ cipherState.r5;
        cipherState.r0 = cipherState.r19 & ~cipherState.r10;
        cipherState.r0 = cipherState.r15 ^ cipherState.r0;
        cipherState.r0 = cipherState.r0 | cipherState.r20;
        cipherState.r10 = cipherState.r19 & ~cipherState.r10;
        // Chain on r4 and r2 that combines r17 with r21 to r26. r4 is computed, folded into r2 and
        // then restarted from r21, so r2 keeps the first r4 result while r4 goes on to a second
        // one.
        cipherState.r4 = cipherState.r17 | cipherState.r21;
        cipherState.r4 = cipherState.r22 ^ cipherState.r4;
        cipherState.r4 = cipherState.r4 ^ cipherState.r23;
        cipherState.r2 = cipherState.r24 & ~cipherState.r17;
        cipherState.r2 = cipherState.r2 & cipherState.r23;
        cipherState.r2 = cipherState.r22 ^ cipherState.r2;
        // Clearing the r25 bits before folding in r4 means that wherever r25 is 1, r2 receives the
        // first r4 result unchanged.
        cipherState.r2 = cipherState.r2 & ~cipherState.r25;
        cipherState.r2 = cipherState.r4 ^ cipherState.r2;
        cipherState.r4 = cipherState.r21 & ~cipherState.r17;
        cipherState.r4 = cipherState.r26 ^ cipherState.r4;
        cipherState.r4 = cipherState.r4 & cipherState.r23;
        // r27 = r17 OR r18 is the base for r28, r29 and r30. r27 is then reused for r16 ^ r20 and
        // again for r17 ^ r18, so each later read of r27 gets the value assigned most recently
        // above it.
        cipherState.r27 = cipherState.r17 | cipherState.r18;
        cipherState.r28 = cipherState.r19 & ~cipherState.r27;
        cipherState.r28 = cipherState.r27 ^ cipherState.r28;
        cipherState.r28 = cipherState.r20 & ~cipherState.r28;
        cipherState.r29 = cipherState.r19 & cipherState.r27;
        cipherState.r29 = cipherState.r17 ^ cipherState.r29;
        // r7 was last set to r20 & r15. XOR with r29 and OR with r23 turn it into an r23-forced
        // term that is read again only when r28 is folded into it in the r21 step.
        cipherState.r7 = cipherState.r29 ^ cipherState.r7;
        cipherState.r7 = cipherState.r23 | cipherState.r7;
        cipherState.r29 = cipherState.r20 & cipherState.r29;
        cipherState.r30 = cipherState.r27 | cipherState.r20;
        cipherState.r16 = cipherState.r27 ^ cipherState.r16;
        cipherState.r27 = cipherState.r16 ^ cipherState.r20;
        // r31 = r17 without r18 feeds the r10 term that ends with r32, plus r33, an updated r11
        // and the r16 chain. r31 is then rewritten to (r17 ^ r18) ^ (r19 & r31), so these steps
        // must keep their order.
        cipherState.r31 = cipherState.r17 & ~cipherState.r18;
        cipherState.r10 = cipherState.r31 ^ cipherState.r10;
        cipherState.r10 = cipherState.r10 & ~cipherState.r20;
        // r32 read here and in the r39 chain is its entry value, because r32 is first assigned in
        // the r45 block.
        cipherState.r10 = cipherState.r32 ^ cipherState.r10;
        cipherState.r33 = cipherState.r31 ^ cipherState.r19;
        cipherState.r29 = cipherState.r33 ^ cipherState.r29;
        cipherState.r33 = cipherState.r31 & ~cipherState.r20;
        cipherState.r33 = cipherState.r16 ^ cipherState.r33;
        // OR with r23 forces every bit where r23 is set. r23 is never written in this method, so
        // it acts as a fixed selector for all the r23-gated terms.
        cipherState.r33 = cipherState.r23 | cipherState.r33;
        cipherState.r11 = cipherState.r31 ^ cipherState.r11;
        cipherState.r16 = cipherState.r19 & cipherState.r31;
        cipherState.r16 = cipherState.r15 ^ cipherState.r16;
        cipherState.r16 = cipherState.r20 & ~cipherState.r16;
        cipherState.r16 = cipherState.r11 ^ cipherState.r16;
        cipherState.r16 = cipherState.r16 & ~cipherState.r23;
        cipherState.r16 = cipherState.r27 ^ cipherState.r16;
        cipherState.r31 = cipherState.r19 & cipherState.r31;
        cipherState.r27 = cipherState.r17 ^ cipherState.r18;
        cipherState.r31 = cipherState.r27 ^ cipherState.r31;
        cipherState.r0 = cipherState.r31 ^ cipherState.r0;
        cipherState.r0 = cipherState.r0 & ~cipherState.r23;
        cipherState.r11 = cipherState.r19 & cipherState.r27;
        cipherState.r11 = cipherState.r15 ^ cipherState.r11;
        cipherState.r34 = cipherState.r19 & ~cipherState.r27;
        cipherState.r34 = cipherState.r15 ^ cipherState.r34;
        // (r35 & ~r17) ^ r35 equals r35 & r17; for r35 = 1100 and r17 = 1010 both give 1000. The
        // result is masked by r23, XORed with r17, cleared at r25 bits, XORed with r17 again, and
        // finally used to clear bits of r36, leaving r15 ready for the r79 step.
        cipherState.r15 = cipherState.r35 & ~cipherState.r17;
        cipherState.r15 = cipherState.r35 ^ cipherState.r15;
        cipherState.r15 = cipherState.r15 & cipherState.r23;
        cipherState.r15 = cipherState.r17 ^ cipherState.r15;
        cipherState.r15 = cipherState.r15 & ~cipherState.r25;
        cipherState.r15 = cipherState.r17 ^ cipherState.r15;
        cipherState.r15 = cipherState.r36 & ~cipherState.r15;
        // r37 = r18 without r17 seeds r38, r39 and r34. r34 is recomputed from r19 & r37 twice,
        // and each time its previous value has already been consumed.
        cipherState.r37 = cipherState.r18 & ~cipherState.r17;
        cipherState.r38 = cipherState.r19 & cipherState.r37;
        cipherState.r39 = cipherState.r20 & ~cipherState.r38;
        cipherState.r39 = cipherState.r5 ^ cipherState.r39;
        cipherState.r39 = cipherState.r23 | cipherState.r39;
        cipherState.r39 = cipherState.r29 ^ cipherState.r39;
        cipherState.r38 = cipherState.r20 & cipherState.r38;
        cipherState.r38 = cipherState.r34 ^ cipherState.r38;
        cipherState.r34 = cipherState.r19 & cipherState.r37;
        cipherState.r34 = cipherState.r27 ^ cipherState.r34;
        cipherState.r13 = cipherState.r34 ^ cipherState.r13;
        cipherState.r13 = cipherState.r23 | cipherState.r13;
        cipherState.r34 = cipherState.r19 & cipherState.r37;
        cipherState.r34 = cipherState.r37 ^ cipherState.r34;
        cipherState.r34 = cipherState.r20 & cipherState.r34;
        cipherState.r34 = cipherState.r31 ^ cipherState.r34;
        cipherState.r33 = cipherState.r34 ^ cipherState.r33;
        // r40, never written in this method, decides how much of r33 reaches the r39 combination,
        // and the result is XORed into r41. r41, written only here, immediately updates r42, r43
        // and r33 and later splits values in the r80, r85 and r108 steps.
        cipherState.r33 = cipherState.r40 & cipherState.r33;
        cipherState.r33 = cipherState.r39 ^ cipherState.r33;
        cipherState.r41 = cipherState.r33 ^ cipherState.r41;
        cipherState.r42 = cipherState.r41 | cipherState.r42;
        cipherState.r43 = cipherState.r43 & ~cipherState.r41;
        cipherState.r33 = cipherState.r41 | cipherState.r44;
        cipherState.r39 = cipherState.r20 & cipherState.r37;
        cipherState.r39 = cipherState.r32 ^ cipherState.r39;
        cipherState.r39 = cipherState.r39 & ~cipherState.r23;
        cipherState.r39 = cipherState.r38 ^ cipherState.r39;
        cipherState.r39 = cipherState.r40 & ~cipherState.r39;
        cipherState.r39 = cipherState.r16 ^ cipherState.r39;
        // r45 accumulates r39 and is written only here. The block that follows expands r45, r46,
        // r47 and r49 into many terms, and r46 keeps its entry value through all of them until its
        // own update in the last block.
        cipherState.r45 = cipherState.r39 ^ cipherState.r45;
        cipherState.r39 = cipherState.r45 & cipherState.r46;
        // r16 and r38 both take r39 & ~r47. Each copy is read once, as an operand of its own
        // rebuild from r51 or r50, before it is overwritten.
        cipherState.r16 = cipherState.r39 & ~cipherState.r47;
        cipherState.r38 = cipherState.r39 & ~cipherState.r47;
        cipherState.r48 = cipherState.r39 ^ cipherState.r48;
        // r39 is repurposed to r45 & ~r46. r32, r34 and the r49-based r31 and r27 derive from it,
        // and r39 itself is then masked by r49 and XORed with r32.
        cipherState.r39 = cipherState.r45 & ~cipherState.r46;
        cipherState.r32 = cipherState.r39 & ~cipherState.r47;
        cipherState.r32 = cipherState.r39 ^ cipherState.r32;
        cipherState.r34 = cipherState.r39 ^ cipherState.r47;
        cipherState.r31 = cipherState.r49 & ~cipherState.r34;
        cipherState.r27 = cipherState.r49 & cipherState.r34;
        cipherState.r27 = cipherState.r48 ^ cipherState.r27;
        cipherState.r39 = cipherState.r39 & cipherState.r49;
        cipherState.r39 = cipherState.r32 ^ cipherState.r39;
        // r32 = r46 ^ r45 is read by r48 and r50 here and again when it is combined with an r63
        // mask in the r11 block.
        cipherState.r32 = cipherState.r46 ^ cipherState.r45;
        cipherState.r48 = cipherState.r32 & ~cipherState.r49;
        cipherState.r50 = cipherState.r32 ^ cipherState.r50;
        cipherState.r29 = cipherState.r49 & cipherState.r50;
        cipherState.r5 = cipherState.r49 & ~cipherState.r50;
        cipherState.r5 = cipherState.r45 ^ cipherState.r5;
        // r51 = r46 | r45, and r52 = r51 & ~r45, which equals r46 & ~r45. With r46 = 0110 and r45
        // = 0011, r51 is 0111 and r52 is 0100.
        cipherState.r51 = cipherState.r46 | cipherState.r45;
        cipherState.r52 = cipherState.r51 & ~cipherState.r45;
        cipherState.r53 = cipherState.r49 | cipherState.r52;
        cipherState.r53 = cipherState.r34 ^ cipherState.r53;
        // r54 and r55 each XOR into their entry values here. r54 is then masked by r49 twice, once
        // into r52 and once in place, and r55 is cleared at r49 bits.
        cipherState.r54 = cipherState.r52 ^ cipherState.r54;
        cipherState.r52 = cipherState.r54 & cipherState.r49;
        cipherState.r52 = cipherState.r45 ^ cipherState.r52;
        cipherState.r54 = cipherState.r54 & cipherState.r49;
        cipherState.r16 = cipherState.r51 ^ cipherState.r16;
        cipherState.r54 = cipherState.r16 ^ cipherState.r54;
        cipherState.r55 = cipherState.r51 ^ cipherState.r55;
        cipherState.r55 = cipherState.r55 & ~cipherState.r49;
        // r16 is rebuilt as (r45 & ~r47) ^ r46, cleared at r49 bits and XORed with r50, which at
        // this point still holds the value set from r32 a few steps above.
        cipherState.r16 = cipherState.r45 & ~cipherState.r47;
        cipherState.r16 = cipherState.r46 ^ cipherState.r16;
        cipherState.r16 = cipherState.r16 & ~cipherState.r49;
        cipherState.r16 = cipherState.r50 ^ cipherState.r16;
        cipherState.r50 = cipherState.r46 & ~cipherState.r45;
        cipherState.r38 = cipherState.r50 ^ cipherState.r38;
        cipherState.r31 = cipherState.r38 ^ cipherState.r31;
        cipherState.r38 = cipherState.r50 & ~cipherState.r47;
        cipherState.r38 = cipherState.r51 ^ cipherState.r38;
        cipherState.r29 = cipherState.r38 ^ cipherState.r29;
        cipherState.r48 = cipherState.r38 ^ cipherState.r48;
        cipherState.r50 = cipherState.r50 & ~cipherState.r47;
        cipherState.r50 = cipherState.r45 ^ cipherState.r50;
        // r56 takes a value derived from r50 and r45 by XOR into its entry value. r50 is then
        // reused for ((r45 ^ r47) | r49) ^ r32.
        cipherState.r56 = cipherState.r50 ^ cipherState.r56;
        cipherState.r50 = cipherState.r45 ^ cipherState.r47;
        cipherState.r50 = cipherState.r49 | cipherState.r50;
        cipherState.r50 = cipherState.r32 ^ cipherState.r50;
        // r9, an r19 mask from the opening part, is combined with r37, r20 and r11 and XORed into
        // r0, which still holds the r23-masked value from the r31 chain.
        cipherState.r9 = cipherState.r37 ^ cipherState.r9;
        cipherState.r9 = cipherState.r20 & cipherState.r9;
        cipherState.r9 = cipherState.r11 ^ cipherState.r9;
        cipherState.r0 = cipherState.r9 ^ cipherState.r0;
        // r57 is read twice with its entry value and then overwritten with r35 & ~r17, so the two
        // kinds of r57 reads in this stretch see different values. r58 is also still its entry
        // value here.
        cipherState.r9 = cipherState.r57 ^ cipherState.r17;
        cipherState.r9 = cipherState.r9 & ~cipherState.r23;
        cipherState.r9 = cipherState.r57 ^ cipherState.r9;
        cipherState.r9 = cipherState.r25 | cipherState.r9;
        cipherState.r57 = cipherState.r35 & ~cipherState.r17;
        cipherState.r58 = cipherState.r57 ^ cipherState.r58;
        cipherState.r58 = cipherState.r25 | cipherState.r58;
        // r11 is rebuilt from r57, r22, r25 and r36 on top of r2 and then XORed with the entry
        // value of r59. The resulting r11, together with r60, r61 and r63, none of which this
        // method writes, masks much of what follows until the r53 chain.
        cipherState.r11 = cipherState.r57 & cipherState.r23;
        cipherState.r11 = cipherState.r22 ^ cipherState.r11;
        cipherState.r11 = cipherState.r25 | cipherState.r11;
        cipherState.r11 = cipherState.r57 ^ cipherState.r11;
        cipherState.r11 = cipherState.r36 & cipherState.r11;
        cipherState.r11 = cipherState.r2 ^ cipherState.r11;
        cipherState.r11 = cipherState.r11 ^ cipherState.r59;
        // r54 is cleared wherever r11 is set and then XORed with r48 from the r45 block. r48 is
        // reused straight away for r11 & ~r60.
        cipherState.r54 = cipherState.r54 & ~cipherState.r11;
        cipherState.r54 = cipherState.r48 ^ cipherState.r54;
        // Each bit of r11 and r60 selects among the masks built here: r11 & ~r60, later r60 | r11,
        // r11 & r60 and r60 ^ r11. For r11 = 1100 and r60 = 1010 these are 0100, 1110, 1000 and
        // 0110.
        cipherState.r48 = cipherState.r11 & ~cipherState.r60;
        cipherState.r2 = cipherState.r61 & cipherState.r48;
        cipherState.r48 = cipherState.r48 ^ cipherState.r61;
        // r62 XORs into its entry value here and is read again only when it is cleared at r147
        // bits in the r147 block.
        cipherState.r62 = cipherState.r48 ^ cipherState.r62;
        cipherState.r56 = cipherState.r56 | cipherState.r11;
        cipherState.r48 = cipherState.r60 | cipherState.r11;
        cipherState.r57 = cipherState.r61 & ~cipherState.r48;
        cipherState.r57 = cipherState.r11 ^ cipherState.r57;
        cipherState.r57 = cipherState.r57 & cipherState.r63;
        cipherState.r22 = cipherState.r61 & cipherState.r48;
        cipherState.r37 = cipherState.r61 & ~cipherState.r48;
        cipherState.r32 = cipherState.r63 & ~cipherState.r37;
        cipherState.r32 = cipherState.r64 ^ cipherState.r32;
        cipherState.r64 = cipherState.r48 & ~cipherState.r11;
        cipherState.r38 = cipherState.r48 ^ cipherState.r61;
        cipherState.r51 = cipherState.r63 | cipherState.r38;
        // r65, r68, r69, r72 and r73 each start from their entry values through an XOR. r65 is
        // read once into r57 and then replaced by r11 & r60.
        cipherState.r65 = cipherState.r48 ^ cipherState.r65;
        cipherState.r57 = cipherState.r65 ^ cipherState.r57;
        cipherState.r65 = cipherState.r11 & cipherState.r60;
        cipherState.r34 = cipherState.r63 | cipherState.r65;
        cipherState.r66 = cipherState.r65 ^ cipherState.r61;
        cipherState.r66 = cipherState.r66 ^ cipherState.r63;
        cipherState.r67 = cipherState.r11 & ~cipherState.r65;
        cipherState.r2 = cipherState.r67 ^ cipherState.r2;
        cipherState.r68 = cipherState.r67 ^ cipherState.r68;
        cipherState.r68 = cipherState.r63 | cipherState.r68;
        cipherState.r68 = cipherState.r61 ^ cipherState.r68;
        cipherState.r69 = cipherState.r67 ^ cipherState.r69;
        cipherState.r67 = cipherState.r63 & ~cipherState.r69;
        cipherState.r70 = cipherState.r60 ^ cipherState.r11;
        cipherState.r22 = cipherState.r70 ^ cipherState.r22;
        cipherState.r22 = cipherState.r63 | cipherState.r22;
        cipherState.r71 = cipherState.r61 & cipherState.r70;
        cipherState.r71 = cipherState.r65 ^ cipherState.r71;
        cipherState.r71 = cipherState.r71 & ~cipherState.r63;
        cipherState.r71 = cipherState.r69 ^ cipherState.r71;
        cipherState.r69 = cipherState.r61 & cipherState.r70;
        cipherState.r69 = cipherState.r64 ^ cipherState.r69;
        cipherState.r69 = cipherState.r63 & ~cipherState.r69;
        cipherState.r70 = cipherState.r61 & ~cipherState.r70;
        cipherState.r70 = cipherState.r48 ^ cipherState.r70;
        cipherState.r70 = cipherState.r63 | cipherState.r70;
        cipherState.r70 = cipherState.r37 ^ cipherState.r70;
        cipherState.r72 = cipherState.r11 ^ cipherState.r72;
        cipherState.r22 = cipherState.r72 ^ cipherState.r22;
        cipherState.r73 = cipherState.r72 ^ cipherState.r73;
        // r52, r31, r5, r29 and r55 from the r45 block are each cleared or extended by r11 here,
        // so the r45-based values reach the r116 block already filtered by r11.
        cipherState.r52 = cipherState.r11 | cipherState.r52;
        cipherState.r52 = cipherState.r39 ^ cipherState.r52;
        cipherState.r39 = cipherState.r63 & ~cipherState.r11;
        cipherState.r39 = cipherState.r2 ^ cipherState.r39;
        cipherState.r31 = cipherState.r31 & ~cipherState.r11;
        cipherState.r31 = cipherState.r27 ^ cipherState.r31;
        cipherState.r5 = cipherState.r5 & ~cipherState.r11;
        cipherState.r5 = cipherState.r50 ^ cipherState.r5;
        cipherState.r50 = cipherState.r61 & ~cipherState.r11;
        cipherState.r50 = cipherState.r11 ^ cipherState.r50;
        cipherState.r69 = cipherState.r50 ^ cipherState.r69;
        cipherState.r50 = cipherState.r63 | cipherState.r50;
        cipherState.r29 = cipherState.r29 & ~cipherState.r11;
        cipherState.r29 = cipherState.r16 ^ cipherState.r29;
        cipherState.r55 = cipherState.r11 | cipherState.r55;
        cipherState.r55 = cipherState.r53 ^ cipherState.r55;
        // The r53 chain mixes r74, r26, r24 and r21 with r17 and r23. r75 takes r53's first value
        // by XOR into its entry value, and r26 and r74 are rebuilt from it.
        cipherState.r53 = cipherState.r74 & ~cipherState.r17;
        cipherState.r53 = cipherState.r26 ^ cipherState.r53;
        cipherState.r26 = cipherState.r53 & cipherState.r23;
        cipherState.r75 = cipherState.r53 ^ cipherState.r75;
        cipherState.r53 = cipherState.r24 & ~cipherState.r17;
        cipherState.r53 = cipherState.r21 ^ cipherState.r53;
        cipherState.r26 = cipherState.r53 ^ cipherState.r26;
        cipherState.r26 = cipherState.r25 | cipherState.r26;
        cipherState.r74 = cipherState.r74 & ~cipherState.r17;
        cipherState.r74 = cipherState.r24 ^ cipherState.r74;
        cipherState.r74 = cipherState.r74 & cipherState.r23;
        // r21 = r17 ^ r19 completes r30 and r28, which are absorbed by r13 and r7. r7 is then
        // gated by r40, combined with r0 and XORed into r76, which is written only here.
        cipherState.r21 = cipherState.r17 ^ cipherState.r19;
        cipherState.r30 = cipherState.r21 ^ cipherState.r30;
        cipherState.r13 = cipherState.r30 ^ cipherState.r13;
        cipherState.r28 = cipherState.r21 ^ cipherState.r28;
        cipherState.r7 = cipherState.r28 ^ cipherState.r7;
        cipherState.r7 = cipherState.r40 & ~cipherState.r7;
        cipherState.r7 = cipherState.r0 ^ cipherState.r7;
        cipherState.r76 = cipherState.r7 ^ cipherState.r76;
        // r7 and r74 are both set from r17 | r35 and XORed with r77 and r78 respectively, both of
        // which still hold their entry values.
        cipherState.r7 = cipherState.r17 | cipherState.r35;
        cipherState.r7 = cipherState.r77 ^ cipherState.r7;
        cipherState.r4 = cipherState.r7 ^ cipherState.r4;
        cipherState.r74 = cipherState.r7 ^ cipherState.r74;
        cipherState.r26 = cipherState.r74 ^ cipherState.r26;
        cipherState.r74 = cipherState.r17 | cipherState.r35;
        cipherState.r74 = cipherState.r78 ^ cipherState.r74;
        cipherState.r74 = cipherState.r74 & ~cipherState.r23;
        cipherState.r74 = cipherState.r25 | cipherState.r74;
        cipherState.r74 = cipherState.r4 ^ cipherState.r74;
        cipherState.r74 = cipherState.r36 & ~cipherState.r74;
        // r4 = r53 ^ (r23 & (r17 | r24)) is chained through r9 and r15 into r79. r79 is written
        // only here and selects the terms in the r80 to r90 steps that follow.
        cipherState.r4 = cipherState.r17 | cipherState.r24;
        cipherState.r4 = cipherState.r23 & cipherState.r4;
        cipherState.r4 = cipherState.r53 ^ cipherState.r4;
        cipherState.r9 = cipherState.r4 ^ cipherState.r9;
        cipherState.r15 = cipherState.r9 ^ cipherState.r15;
        cipherState.r79 = cipherState.r15 ^ cipherState.r79;
        // r15 = r6 ^ r79 is kept until the r137 block, where it is read several times. The r6 used
        // here is the value that received the XOR in the opening lines.
        cipherState.r15 = cipherState.r6 ^ cipherState.r79;
        // r80 and r82 update from their entry values under r79, then r41 splits them: r81 keeps
        // the bits clear in r41, and r80 keeps the r41 bits that are clear in the old r80. Both
        // results are folded with r82 into r1 and r84.
        cipherState.r80 = cipherState.r79 | cipherState.r80;
        cipherState.r80 = cipherState.r81 ^ cipherState.r80;
        cipherState.r81 = cipherState.r80 & ~cipherState.r41;
        cipherState.r80 = cipherState.r41 & ~cipherState.r80;
        cipherState.r82 = cipherState.r82 & ~cipherState.r79;
        cipherState.r82 = cipherState.r83 ^ cipherState.r82;
        cipherState.r81 = cipherState.r82 ^ cipherState.r81;
        // This is the only write to r1: the opening chains read its entry value, and the r132 and
        // r3 blocks read this one. Example: with r82 = 0101 and r81 = 0011, r81 becomes 0110, and
        // an r1 of 1111 becomes 1001.
        cipherState.r1 = cipherState.r81 ^ cipherState.r1;
        cipherState.r80 = cipherState.r82 ^ cipherState.r80;
        cipherState.r84 = cipherState.r80 ^ cipherState.r84;
        // The same split as for r80, applied to r85 and r86 with r88 and r89 as XOR partners; the
        // results go into r19 and r90.
        cipherState.r85 = cipherState.r85 & ~cipherState.r79;
        cipherState.r85 = cipherState.r86 ^ cipherState.r85;
        cipherState.r86 = cipherState.r85 & ~cipherState.r41;
        cipherState.r85 = cipherState.r41 & ~cipherState.r85;
        // Between the two splits, r80, r82, r81, r83, r9, r4 and r53 are reset to masks of r6, r79
        // and r87. r83 = r6 & r79 and r9 = r79 & ~r83, which is r79 & ~r6. For r6 = 1100 and r79 =
        // 1010, r83 is 1000 and r9 is 0010.
        cipherState.r80 = cipherState.r6 & ~cipherState.r79;
        cipherState.r82 = cipherState.r80 & ~cipherState.r87;
        cipherState.r81 = cipherState.r80 & ~cipherState.r87;
        cipherState.r83 = cipherState.r6 & cipherState.r79;
        cipherState.r9 = cipherState.r79 & ~cipherState.r83;
        cipherState.r4 = cipherState.r87 | cipherState.r9;
        cipherState.r53 = cipherState.r79 | cipherState.r6;
        cipherState.r53 = cipherState.r53 & ~cipherState.r79;
        cipherState.r88 = cipherState.r79 | cipherState.r88;
        cipherState.r88 = cipherState.r89 ^ cipherState.r88;
        cipherState.r86 = cipherState.r88 ^ cipherState.r86;
        // Only write to r19, so every r19 mask built above used its entry value.
        cipherState.r19 = cipherState.r86 ^ cipherState.r19;
        cipherState.r85 = cipherState.r88 ^ cipherState.r85;
        cipherState.r90 = cipherState.r85 ^ cipherState.r90;
        // r85 is reset to r79 & ~r6 and waits for the r137 block, where it masks r137 and then
        // absorbs it by XOR.
        cipherState.r85 = cipherState.r79 & ~cipherState.r6;
        // r91 and r92 XOR into their entry values, pass through r23, r10 and r40 masks and r13,
        // and end in r93, which is written only here. r93 then drives the block down to r104
        // together with r94, r95, r97 and r99, none of which this method writes.
        cipherState.r91 = cipherState.r17 ^ cipherState.r91;
        cipherState.r92 = cipherState.r91 ^ cipherState.r92;
        cipherState.r92 = cipherState.r92 & ~cipherState.r23;
        cipherState.r92 = cipherState.r10 ^ cipherState.r92;
        cipherState.r92 = cipherState.r40 & cipherState.r92;
        cipherState.r92 = cipherState.r13 ^ cipherState.r92;
        cipherState.r93 = cipherState.r92 ^ cipherState.r93;
        cipherState.r92 = cipherState.r94 | cipherState.r93;
        // r13 and r10 both get r95 & ~r93, and r21, r30, r98 and r2 are computed from the same
        // inputs; each copy diverges through its own later updates. With r95 = 1100 and r93 =
        // 1010, r95 & ~r93 is 0100 and r95 & r93 is 1000.
        cipherState.r13 = cipherState.r95 & ~cipherState.r93;
        cipherState.r10 = cipherState.r95 & ~cipherState.r93;
        cipherState.r91 = cipherState.r95 & cipherState.r93;
        cipherState.r91 = cipherState.r94 & ~cipherState.r91;
        cipherState.r96 = cipherState.r93 ^ cipherState.r96;
        // r88 = r93 & ~r97 and r0 = r93 & r97 split r93 by r97. r86, r89, r7 and r77 are derived
        // from r88, and r28 from r0.
        cipherState.r88 = cipherState.r93 & ~cipherState.r97;
        cipherState.r86 = cipherState.r95 & cipherState.r88;
        cipherState.r89 = cipherState.r93 & ~cipherState.r88;
        cipherState.r7 = cipherState.r94 & ~cipherState.r89;
        cipherState.r77 = cipherState.r95 & ~cipherState.r88;
        cipherState.r77 = cipherState.r88 ^ cipherState.r77;
        cipherState.r0 = cipherState.r93 & cipherState.r97;
        cipherState.r28 = cipherState.r0 ^ cipherState.r95;
        cipherState.r92 = cipherState.r28 ^ cipherState.r92;
        cipherState.r28 = cipherState.r28 & cipherState.r94;
        cipherState.r21 = cipherState.r95 & cipherState.r93;
        cipherState.r30 = cipherState.r95 & ~cipherState.r93;
        cipherState.r30 = cipherState.r30 & cipherState.r94;
        // r98 is read here with its entry value before it is reused. r99 gating follows one
        // pattern across this block: r99 & x keeps a term only where r99 is set, and r99 & ~x only
        // where it is clear.
        cipherState.r30 = cipherState.r98 ^ cipherState.r30;
        cipherState.r30 = cipherState.r99 & ~cipherState.r30;
        cipherState.r98 = cipherState.r95 & ~cipherState.r93;
        cipherState.r98 = cipherState.r88 ^ cipherState.r98;
        cipherState.r88 = cipherState.r95 & cipherState.r93;
        cipherState.r88 = cipherState.r0 ^ cipherState.r88;
        cipherState.r16 = cipherState.r88 & cipherState.r94;
        cipherState.r27 = cipherState.r88 & ~cipherState.r94;
        cipherState.r27 = cipherState.r88 ^ cipherState.r27;
        cipherState.r27 = cipherState.r99 & cipherState.r27;
        // r100 ORs into r27 with its entry value. r100 is written only in the last block, so every
        // r100 mask before that, including the whole r116 block, sees the entry value.
        cipherState.r27 = cipherState.r100 | cipherState.r27;
        cipherState.r88 = cipherState.r95 & cipherState.r93;
        cipherState.r2 = cipherState.r95 & ~cipherState.r93;
        cipherState.r2 = cipherState.r0 ^ cipherState.r2;
        cipherState.r2 = cipherState.r2 & cipherState.r94;
        cipherState.r2 = cipherState.r96 ^ cipherState.r2;
        cipherState.r2 = cipherState.r99 & cipherState.r2;
        cipherState.r96 = cipherState.r97 ^ cipherState.r93;
        cipherState.r88 = cipherState.r96 ^ cipherState.r88;
        cipherState.r88 = cipherState.r88 & ~cipherState.r94;
        cipherState.r88 = cipherState.r98 ^ cipherState.r88;
        cipherState.r0 = cipherState.r95 & ~cipherState.r96;
        cipherState.r0 = cipherState.r0 & cipherState.r94;
        cipherState.r13 = cipherState.r96 ^ cipherState.r13;
        cipherState.r16 = cipherState.r13 ^ cipherState.r16;
        cipherState.r16 = cipherState.r99 & cipherState.r16;
        cipherState.r16 = cipherState.r92 ^ cipherState.r16;
        cipherState.r28 = cipherState.r96 ^ cipherState.r28;
        // r101 takes r28 ^ r96 by XOR into its entry value and is read once into r91 before being
        // reused as a temporary in the r108 block.
        cipherState.r101 = cipherState.r28 ^ cipherState.r101;
        cipherState.r28 = cipherState.r93 & ~cipherState.r83;
        cipherState.r96 = cipherState.r97 & ~cipherState.r93;
        cipherState.r92 = cipherState.r94 & ~cipherState.r96;
        cipherState.r92 = cipherState.r98 ^ cipherState.r92;
        cipherState.r92 = cipherState.r99 & cipherState.r92;
        cipherState.r10 = cipherState.r96 ^ cipherState.r10;
        cipherState.r98 = cipherState.r94 & ~cipherState.r10;
        cipherState.r98 = cipherState.r89 ^ cipherState.r98;
        cipherState.r92 = cipherState.r98 ^ cipherState.r92;
        cipherState.r92 = cipherState.r92 & ~cipherState.r100;
        cipherState.r92 = cipherState.r16 ^ cipherState.r92;
        // r102 is written only here and later masks the r132 and r121 combinations once r121 has
        // been produced.
        cipherState.r102 = cipherState.r92 ^ cipherState.r102;
        cipherState.r10 = cipherState.r94 & ~cipherState.r10;
        cipherState.r10 = cipherState.r77 ^ cipherState.r10;
        cipherState.r30 = cipherState.r10 ^ cipherState.r30;
        cipherState.r10 = cipherState.r96 | cipherState.r93;
        cipherState.r21 = cipherState.r10 ^ cipherState.r21;
        cipherState.r91 = cipherState.r21 ^ cipherState.r91;
        cipherState.r91 = cipherState.r99 & cipherState.r91;
        cipherState.r91 = cipherState.r7 ^ cipherState.r91;
        cipherState.r91 = cipherState.r91 | cipherState.r100;
        cipherState.r91 = cipherState.r101 ^ cipherState.r91;
        // r91 ends here as the r100-extended term XORed with r101 and r103, and it is next read
        // when it masks r35 and r25.
        cipherState.r91 = cipherState.r91 ^ cipherState.r103;
        cipherState.r86 = cipherState.r10 ^ cipherState.r86;
        cipherState.r0 = cipherState.r86 ^ cipherState.r0;
        cipherState.r2 = cipherState.r0 ^ cipherState.r2;
        cipherState.r2 = cipherState.r2 & ~cipherState.r100;
        cipherState.r2 = cipherState.r30 ^ cipherState.r2;
        // Only write to r20: every r20 mask above used the entry value, and the r18 and r20 masks
        // in the r147 block read this one.
        cipherState.r20 = cipherState.r2 ^ cipherState.r20;
        cipherState.r2 = cipherState.r95 & cipherState.r96;
        cipherState.r2 = cipherState.r96 ^ cipherState.r2;
        cipherState.r2 = cipherState.r99 & ~cipherState.r2;
        cipherState.r2 = cipherState.r88 ^ cipherState.r2;
        cipherState.r27 = cipherState.r2 ^ cipherState.r27;
        // r104 accumulates the r27 chain, is written only here, and later splits r138 into r4,
        // r81, r139 and r117.
        cipherState.r104 = cipherState.r27 ^ cipherState.r104;
        // r24 is rebuilt from r35 and r17 and combined with r75 and r74 into r105, which is
        // written only here. r105 immediately clears bits of r106 and masks r107, both still at
        // their entry values.
        cipherState.r24 = cipherState.r24 & ~cipherState.r17;
        cipherState.r24 = cipherState.r35 ^ cipherState.r24;
        cipherState.r24 = cipherState.r24 & cipherState.r23;
        cipherState.r24 = cipherState.r25 | cipherState.r24;
        cipherState.r24 = cipherState.r75 ^ cipherState.r24;
        cipherState.r74 = cipherState.r24 ^ cipherState.r74;
        cipherState.r105 = cipherState.r74 ^ cipherState.r105;
        cipherState.r106 = cipherState.r106 & ~cipherState.r105;
        cipherState.r107 = cipherState.r105 & ~cipherState.r107;
        // r74 = r23 & ~(r17 | r35) is folded into r58 with r36 and r26, and the result is XORed
        // into r108, written only here. r108 and r109 drive the next block together with r110,
        // r111 and r41.
        cipherState.r74 = cipherState.r17 | cipherState.r35;
        cipherState.r74 = cipherState.r23 & ~cipherState.r74;
        cipherState.r58 = cipherState.r74 ^ cipherState.r58;
        cipherState.r58 = cipherState.r36 & cipherState.r58;
        cipherState.r58 = cipherState.r26 ^ cipherState.r58;
        cipherState.r108 = cipherState.r58 ^ cipherState.r108;
        cipherState.r109 = cipherState.r108 ^ cipherState.r109;
        // r110 and r111, neither written in this method, split r108: r74 = r108 & ~r110, r2 = r108
        // & ~r74 (that is r108 & r110), r30 = r108 & r110, r0 = r110 ^ r108, and later r74 = r110
        // & ~r108. For r108 = 1100 and r110 = 1010 these are 0100, 1000, 1000, 0110 and 0010.
        cipherState.r58 = cipherState.r110 | cipherState.r108;
        cipherState.r26 = cipherState.r111 | cipherState.r58;
        cipherState.r26 = cipherState.r41 | cipherState.r26;
        cipherState.r58 = cipherState.r111 | cipherState.r58;
        cipherState.r74 = cipherState.r108 & ~cipherState.r110;
        cipherState.r24 = cipherState.r74 & ~cipherState.r111;
        cipherState.r75 = cipherState.r74 & ~cipherState.r41;
        cipherState.r27 = cipherState.r74 ^ cipherState.r111;
        cipherState.r27 = cipherState.r27 ^ cipherState.r41;
        cipherState.r2 = cipherState.r108 & ~cipherState.r74;
        cipherState.r88 = cipherState.r41 | cipherState.r2;
        cipherState.r88 = cipherState.r108 ^ cipherState.r88;
        cipherState.r96 = cipherState.r2 ^ cipherState.r111;
        cipherState.r96 = cipherState.r96 & ~cipherState.r41;
        cipherState.r96 = cipherState.r44 ^ cipherState.r96;
        cipherState.r58 = cipherState.r2 ^ cipherState.r58;
        cipherState.r58 = cipherState.r58 & ~cipherState.r41;
        cipherState.r58 = cipherState.r108 ^ cipherState.r58;
        cipherState.r2 = cipherState.r74 & ~cipherState.r111;
        cipherState.r44 = cipherState.r111 | cipherState.r74;
        // r43, still the value cleared at r41 bits after the r41 update, absorbs r111 | r74, and
        // r42 likewise absorbs r86 on top of its r41 OR. Both are filtered by r148 and r14 in the
        // last block.
        cipherState.r43 = cipherState.r44 ^ cipherState.r43;
        cipherState.r44 = cipherState.r108 & ~cipherState.r111;
        cipherState.r30 = cipherState.r108 & cipherState.r110;
        cipherState.r0 = cipherState.r110 ^ cipherState.r108;
        cipherState.r86 = cipherState.r0 & ~cipherState.r111;
        cipherState.r86 = cipherState.r30 ^ cipherState.r86;
        cipherState.r42 = cipherState.r86 ^ cipherState.r42;
        cipherState.r86 = cipherState.r0 & ~cipherState.r111;
        cipherState.r86 = cipherState.r74 ^ cipherState.r86;
        cipherState.r44 = cipherState.r0 ^ cipherState.r44;
        cipherState.r44 = cipherState.r41 | cipherState.r44;
        cipherState.r74 = cipherState.r110 & ~cipherState.r108;
        cipherState.r30 = cipherState.r111 | cipherState.r74;
        cipherState.r30 = cipherState.r0 ^ cipherState.r30;
        cipherState.r44 = cipherState.r30 ^ cipherState.r44;
        cipherState.r30 = cipherState.r111 | cipherState.r74;
        cipherState.r30 = cipherState.r110 ^ cipherState.r30;
        cipherState.r10 = cipherState.r41 | cipherState.r30;
        cipherState.r75 = cipherState.r30 ^ cipherState.r75;
        cipherState.r30 = cipherState.r74 | cipherState.r108;
        cipherState.r101 = cipherState.r30 & ~cipherState.r111;
        // r33 and r26 pick up the same r30 & ~r111 term. r33 still holds r41 | r44, and r26 holds
        // the r41-extended OR of r111 with r58.
        cipherState.r33 = cipherState.r101 ^ cipherState.r33;
        cipherState.r26 = cipherState.r101 ^ cipherState.r26;
        cipherState.r101 = cipherState.r30 & ~cipherState.r111;
        cipherState.r101 = cipherState.r108 ^ cipherState.r101;
        cipherState.r10 = cipherState.r101 ^ cipherState.r10;
        cipherState.r101 = cipherState.r30 & ~cipherState.r111;
        cipherState.r101 = cipherState.r0 ^ cipherState.r101;
        cipherState.r101 = cipherState.r41 | cipherState.r101;
        cipherState.r2 = cipherState.r30 ^ cipherState.r2;
        cipherState.r101 = cipherState.r2 ^ cipherState.r101;
        cipherState.r2 = cipherState.r74 & ~cipherState.r111;
        cipherState.r2 = cipherState.r0 ^ cipherState.r2;
        cipherState.r2 = cipherState.r41 | cipherState.r2;
        cipherState.r2 = cipherState.r109 ^ cipherState.r2;
        cipherState.r24 = cipherState.r74 ^ cipherState.r24;
        cipherState.r24 = cipherState.r24 ^ cipherState.r41;
        // The r112 to r129 block is seeded by the entry values of r112, r113, r114 and r59. r114
        // is first cleared of r112 bits and then used to clear bits of r59, all before r59 is
        // overwritten.
        cipherState.r112 = cipherState.r113 & ~cipherState.r112;
        cipherState.r114 = cipherState.r112 & ~cipherState.r114;
        cipherState.r114 = cipherState.r59 & ~cipherState.r114;
        cipherState.r115 = cipherState.r114 ^ cipherState.r115;
        cipherState.r115 = cipherState.r115 | cipherState.r116;
        cipherState.r115 = cipherState.r117 ^ cipherState.r115;
        // r118 accumulates the seed and then selects nearly every term in this block, together
        // with r119 to r125, r120 and r103. r118 receives one more XOR, from r52, in the r116
        // block.
        cipherState.r118 = cipherState.r115 ^ cipherState.r118;
        cipherState.r115 = cipherState.r118 & ~cipherState.r119;
        cipherState.r115 = cipherState.r115 & ~cipherState.r120;
        cipherState.r117 = cipherState.r118 & cipherState.r121;
        cipherState.r117 = cipherState.r122 ^ cipherState.r117;
        cipherState.r114 = cipherState.r121 ^ cipherState.r118;
        // r59 = (r118 & ~r123) ^ r123, which equals r118 | r123: with r118 = 0101 and r123 = 0011
        // both give 0111. It is then ORed with r120.
        cipherState.r59 = cipherState.r118 & ~cipherState.r123;
        cipherState.r59 = cipherState.r123 ^ cipherState.r59;
        cipherState.r59 = cipherState.r59 | cipherState.r120;
        cipherState.r112 = cipherState.r118 & cipherState.r121;
        cipherState.r112 = cipherState.r124 ^ cipherState.r112;
        cipherState.r124 = cipherState.r118 & ~cipherState.r125;
        cipherState.r124 = cipherState.r123 ^ cipherState.r124;
        cipherState.r113 = cipherState.r124 | cipherState.r120;
        cipherState.r113 = cipherState.r114 ^ cipherState.r113;
        cipherState.r124 = cipherState.r124 | cipherState.r120;
        cipherState.r124 = cipherState.r112 ^ cipherState.r124;
        cipherState.r124 = cipherState.r103 | cipherState.r124;
        cipherState.r112 = cipherState.r118 & ~cipherState.r122;
        cipherState.r112 = cipherState.r126 ^ cipherState.r112;
        cipherState.r59 = cipherState.r112 ^ cipherState.r59;
        // r127, r128 and r129 start from their entry values here, each combined with an r118 term
        // before it is rewritten.
        cipherState.r127 = cipherState.r118 & cipherState.r127;
        cipherState.r127 = cipherState.r120 | cipherState.r127;
        cipherState.r112 = cipherState.r118 & ~cipherState.r121;
        cipherState.r112 = cipherState.r125 ^ cipherState.r112;
        cipherState.r127 = cipherState.r112 ^ cipherState.r127;
        cipherState.r124 = cipherState.r127 ^ cipherState.r124;
        cipherState.r128 = cipherState.r118 & ~cipherState.r128;
        cipherState.r128 = cipherState.r119 ^ cipherState.r128;
        cipherState.r115 = cipherState.r128 ^ cipherState.r115;
        cipherState.r128 = cipherState.r118 & ~cipherState.r125;
        cipherState.r128 = cipherState.r128 & ~cipherState.r120;
        cipherState.r128 = cipherState.r117 ^ cipherState.r128;
        cipherState.r128 = cipherState.r128 & ~cipherState.r103;
        cipherState.r128 = cipherState.r113 ^ cipherState.r128;
        cipherState.r125 = cipherState.r118 & cipherState.r125;
        cipherState.r125 = cipherState.r123 ^ cipherState.r125;
        cipherState.r129 = cipherState.r125 ^ cipherState.r129;
        cipherState.r129 = cipherState.r103 | cipherState.r129;
        cipherState.r129 = cipherState.r59 ^ cipherState.r129;
        // r130 clears bits of r129, and the result is XORed with r124 into r116, which is written
        // only here. r130 is read unchanged until it is rewritten just before r148, and r116
        // drives the next block with r94, r100, r105 and r131.
        cipherState.r59 = cipherState.r130 & ~cipherState.r129;
        cipherState.r59 = cipherState.r124 ^ cipherState.r59;
        cipherState.r116 = cipherState.r59 ^ cipherState.r116;
        // r59 = r94 & ~r116, and r123, r113 and r117 follow through r100 and r105. r119 and r127
        // come from r94 & ~r59, which is r94 & r116. For r94 = 1100 and r116 = 1010, r59 is 0100
        // and r94 & ~r59 is 1000.
        cipherState.r59 = cipherState.r94 & ~cipherState.r116;
        cipherState.r123 = cipherState.r100 & ~cipherState.r59;
        cipherState.r113 = cipherState.r59 ^ cipherState.r100;
        cipherState.r113 = cipherState.r113 & ~cipherState.r105;
        cipherState.r117 = cipherState.r100 & cipherState.r59;
        cipherState.r117 = cipherState.r117 & ~cipherState.r105;
        cipherState.r117 = cipherState.r59 ^ cipherState.r117;
        cipherState.r119 = cipherState.r94 & ~cipherState.r59;
        cipherState.r127 = cipherState.r100 & ~cipherState.r119;
        cipherState.r127 = cipherState.r119 ^ cipherState.r127;
        cipherState.r119 = cipherState.r100 & ~cipherState.r119;
        cipherState.r119 = cipherState.r105 | cipherState.r119;
        cipherState.r112 = cipherState.r100 & ~cipherState.r59;
        // r126 = r116 ^ r94 yields r114, r109, r0, r123 and its own rebuilt value through r100 and
        // r105 masks. r106, already cleared of r105 bits, absorbs r126 and is then gated by r131.
        cipherState.r126 = cipherState.r116 ^ cipherState.r94;
        cipherState.r114 = cipherState.r100 & cipherState.r126;
        cipherState.r114 = cipherState.r59 ^ cipherState.r114;
        cipherState.r109 = cipherState.r100 & cipherState.r126;
        cipherState.r0 = cipherState.r126 ^ cipherState.r100;
        cipherState.r0 = cipherState.r0 & ~cipherState.r105;
        cipherState.r123 = cipherState.r126 ^ cipherState.r123;
        cipherState.r119 = cipherState.r123 ^ cipherState.r119;
        cipherState.r126 = cipherState.r100 & ~cipherState.r126;
        cipherState.r126 = cipherState.r59 ^ cipherState.r126;
        cipherState.r106 = cipherState.r126 ^ cipherState.r106;
        cipherState.r106 = cipherState.r131 & ~cipherState.r106;
        cipherState.r126 = cipherState.r116 & cipherState.r94;
        cipherState.r126 = cipherState.r100 & cipherState.r126;
        cipherState.r126 = cipherState.r94 ^ cipherState.r126;
        cipherState.r126 = cipherState.r105 | cipherState.r126;
        cipherState.r59 = cipherState.r100 & ~cipherState.r116;
        cipherState.r126 = cipherState.r59 ^ cipherState.r126;
        // r52, r54, r29 and r56 from the r45 and r11 blocks are now filtered by r116 and then
        // XORed into r118, r17, r132 and r133. This is the second and final update of r17.
        cipherState.r52 = cipherState.r116 & ~cipherState.r52;
        cipherState.r52 = cipherState.r5 ^ cipherState.r52;
        cipherState.r118 = cipherState.r52 ^ cipherState.r118;
        cipherState.r54 = cipherState.r54 & ~cipherState.r116;
        cipherState.r54 = cipherState.r55 ^ cipherState.r54;
        cipherState.r17 = cipherState.r54 ^ cipherState.r17;
        // r153 takes r116 | r94 by XOR into its entry value and is then used twice: through r105
        // into r52, and extended in place by r105.
        cipherState.r54 = cipherState.r116 | cipherState.r94;
        cipherState.r153 = cipherState.r54 ^ cipherState.r153;
        cipherState.r52 = cipherState.r105 & ~cipherState.r153;
        cipherState.r52 = cipherState.r127 ^ cipherState.r52;
        cipherState.r52 = cipherState.r131 & ~cipherState.r52;
        cipherState.r153 = cipherState.r105 | cipherState.r153;
        cipherState.r5 = cipherState.r105 & ~cipherState.r54;
        cipherState.r5 = cipherState.r123 ^ cipherState.r5;
        cipherState.r5 = cipherState.r131 & cipherState.r5;
        cipherState.r123 = cipherState.r100 & cipherState.r116;
        cipherState.r29 = cipherState.r116 & ~cipherState.r29;
        cipherState.r29 = cipherState.r55 ^ cipherState.r29;
        cipherState.r132 = cipherState.r29 ^ cipherState.r132;
        cipherState.r29 = cipherState.r102 & cipherState.r132;
        // r132 is written only here, and with r1 it yields r55, r59, r30, r7, r21 and r77 for the
        // r3 block. With r1 = 1100 and r132 = 1010 these are 0110, 1000, 0100, 1110, 0010 and
        // 1110.
        cipherState.r55 = cipherState.r1 ^ cipherState.r132;
        cipherState.r59 = cipherState.r1 & cipherState.r132;
        cipherState.r30 = cipherState.r1 & ~cipherState.r132;
        cipherState.r7 = cipherState.r132 | cipherState.r30;
        cipherState.r21 = cipherState.r132 & ~cipherState.r1;
        cipherState.r77 = cipherState.r132 | cipherState.r1;
        cipherState.r92 = cipherState.r100 & ~cipherState.r116;
        cipherState.r92 = cipherState.r116 ^ cipherState.r92;
        cipherState.r16 = cipherState.r92 & ~cipherState.r105;
        cipherState.r56 = cipherState.r116 & cipherState.r56;
        cipherState.r56 = cipherState.r31 ^ cipherState.r56;
        cipherState.r133 = cipherState.r56 ^ cipherState.r133;
        // r134 XORs r116 into its entry value and is folded into r107 and r0 before being reused
        // in the r121 block.
        cipherState.r134 = cipherState.r116 ^ cipherState.r134;
        cipherState.r107 = cipherState.r134 ^ cipherState.r107;
        cipherState.r0 = cipherState.r134 ^ cipherState.r0;
        cipherState.r0 = cipherState.r131 & cipherState.r0;
        cipherState.r0 = cipherState.r107 ^ cipherState.r0;
        cipherState.r107 = cipherState.r116 & ~cipherState.r94;
        cipherState.r109 = cipherState.r107 ^ cipherState.r109;
        cipherState.r113 = cipherState.r109 ^ cipherState.r113;
        cipherState.r106 = cipherState.r113 ^ cipherState.r106;
        // r135 starts from its entry value XORed with r107, now r116 & ~r94. After r105, r131,
        // r117 and r49 gating it is combined with r123 and XORed into r136, which is written only
        // here.
        cipherState.r135 = cipherState.r107 ^ cipherState.r135;
        cipherState.r135 = cipherState.r135 & ~cipherState.r105;
        cipherState.r135 = cipherState.r114 ^ cipherState.r135;
        cipherState.r135 = cipherState.r131 & cipherState.r135;
        cipherState.r135 = cipherState.r117 ^ cipherState.r135;
        cipherState.r135 = cipherState.r49 | cipherState.r135;
        cipherState.r123 = cipherState.r107 ^ cipherState.r123;
        cipherState.r123 = cipherState.r131 & ~cipherState.r123;
        cipherState.r123 = cipherState.r119 ^ cipherState.r123;
        cipherState.r135 = cipherState.r123 ^ cipherState.r135;
        cipherState.r136 = cipherState.r135 ^ cipherState.r136;
        cipherState.r135 = cipherState.r100 & cipherState.r107;
        cipherState.r135 = cipherState.r107 ^ cipherState.r135;
        cipherState.r135 = cipherState.r135 & ~cipherState.r105;
        cipherState.r135 = cipherState.r54 ^ cipherState.r135;
        cipherState.r52 = cipherState.r135 ^ cipherState.r52;
        cipherState.r52 = cipherState.r52 & ~cipherState.r49;
        cipherState.r52 = cipherState.r106 ^ cipherState.r52;
        // r52 combines r135, r49 and r106 and ends with r130, which still holds its entry value.
        cipherState.r52 = cipherState.r52 ^ cipherState.r130;
        cipherState.r112 = cipherState.r107 ^ cipherState.r112;
        cipherState.r16 = cipherState.r112 ^ cipherState.r16;
        cipherState.r5 = cipherState.r16 ^ cipherState.r5;
        cipherState.r107 = cipherState.r94 | cipherState.r107;
        cipherState.r16 = cipherState.r107 ^ cipherState.r100;
        cipherState.r16 = cipherState.r16 & ~cipherState.r105;
        cipherState.r16 = cipherState.r92 ^ cipherState.r16;
        cipherState.r16 = cipherState.r131 & ~cipherState.r16;
        cipherState.r16 = cipherState.r126 ^ cipherState.r16;
        cipherState.r16 = cipherState.r49 | cipherState.r16;
        cipherState.r16 = cipherState.r0 ^ cipherState.r16;
        // Only write to r35: every r35 mask above used its entry value. The next steps mix r35
        // with the final r17; for example r16 = r35 ^ (r17 | r35) is r17 & ~r35, so r17 = 1010 and
        // r35 = 1100 give 0010.
        cipherState.r35 = cipherState.r16 ^ cipherState.r35;
        cipherState.r16 = cipherState.r17 | cipherState.r35;
        cipherState.r16 = cipherState.r35 ^ cipherState.r16;
        cipherState.r0 = cipherState.r35 & ~cipherState.r17;
        cipherState.r126 = cipherState.r35 & ~cipherState.r91;
        cipherState.r92 = cipherState.r35 & ~cipherState.r17;
        cipherState.r112 = cipherState.r17 | cipherState.r35;
        cipherState.r106 = cipherState.r35 & ~cipherState.r17;
        cipherState.r107 = cipherState.r100 & cipherState.r107;
        cipherState.r107 = cipherState.r54 ^ cipherState.r107;
        cipherState.r153 = cipherState.r107 ^ cipherState.r153;
        cipherState.r153 = cipherState.r131 & cipherState.r153;
        cipherState.r107 = cipherState.r105 | cipherState.r107;
        cipherState.r107 = cipherState.r127 ^ cipherState.r107;
        cipherState.r153 = cipherState.r107 ^ cipherState.r153;
        cipherState.r153 = cipherState.r153 & ~cipherState.r49;
        cipherState.r153 = cipherState.r5 ^ cipherState.r153;
        // Only write to r12: the opening r11 step used its entry value, and the r8 and r3 blocks
        // use this one.
        cipherState.r12 = cipherState.r153 ^ cipherState.r12;
        cipherState.r129 = cipherState.r129 & ~cipherState.r130;
        cipherState.r129 = cipherState.r124 ^ cipherState.r129;
        // r137, written only here, drives the next block with r79, r6, r83, r85, r15, r9, r87, r93
        // and r99. Its terms build up r82, r81, r107, r4 and r9 side by side.
        cipherState.r137 = cipherState.r129 ^ cipherState.r137;
        cipherState.r129 = cipherState.r79 ^ cipherState.r137;
        cipherState.r129 = cipherState.r129 & ~cipherState.r87;
        cipherState.r124 = cipherState.r137 & cipherState.r83;
        cipherState.r124 = cipherState.r124 & ~cipherState.r87;
        cipherState.r153 = cipherState.r137 & cipherState.r85;
        cipherState.r153 = cipherState.r15 ^ cipherState.r153;
        cipherState.r153 = cipherState.r153 & ~cipherState.r87;
        cipherState.r5 = cipherState.r137 & cipherState.r15;
        cipherState.r5 = cipherState.r15 ^ cipherState.r5;
        cipherState.r107 = cipherState.r137 & ~cipherState.r79;
        cipherState.r107 = cipherState.r107 & cipherState.r87;
        cipherState.r127 = cipherState.r137 & ~cipherState.r6;
        cipherState.r82 = cipherState.r127 ^ cipherState.r82;
        cipherState.r82 = cipherState.r93 & cipherState.r82;
        cipherState.r127 = cipherState.r137 & ~cipherState.r6;
        cipherState.r127 = cipherState.r9 ^ cipherState.r127;
        cipherState.r153 = cipherState.r127 ^ cipherState.r153;
        cipherState.r82 = cipherState.r153 ^ cipherState.r82;
        cipherState.r82 = cipherState.r82 | cipherState.r99;
        cipherState.r153 = cipherState.r80 ^ cipherState.r137;
        cipherState.r153 = cipherState.r153 ^ cipherState.r87;
        cipherState.r127 = cipherState.r137 & ~cipherState.r79;
        cipherState.r127 = cipherState.r79 ^ cipherState.r127;
        cipherState.r54 = cipherState.r127 & ~cipherState.r87;
        cipherState.r54 = cipherState.r15 ^ cipherState.r54;
        cipherState.r127 = cipherState.r87 | cipherState.r127;
        cipherState.r127 = cipherState.r137 ^ cipherState.r127;
        cipherState.r127 = cipherState.r93 & cipherState.r127;
        cipherState.r127 = cipherState.r54 ^ cipherState.r127;
        cipherState.r82 = cipherState.r127 ^ cipherState.r82;
        // Only write to r8: its entry value fed the second opening chain, and from here on it
        // masks r84, r30, r55 and r21, and later r3.
        cipherState.r8 = cipherState.r82 ^ cipherState.r8;
        // r82, r127 and r135 all start from r8 & ~r84, and r135 is then XORed back with r8, giving
        // r8 & r84. With r8 = 1100 and r84 = 1010, r8 & ~r84 is 0100 and r135 ends at 1000.
        cipherState.r82 = cipherState.r8 & ~cipherState.r84;
        cipherState.r127 = cipherState.r8 & ~cipherState.r84;
        cipherState.r54 = cipherState.r30 & cipherState.r8;
        cipherState.r54 = cipherState.r12 | cipherState.r54;
        cipherState.r135 = cipherState.r8 & ~cipherState.r84;
        cipherState.r135 = cipherState.r8 ^ cipherState.r135;
        cipherState.r123 = cipherState.r55 & ~cipherState.r8;
        cipherState.r119 = cipherState.r8 & ~cipherState.r21;
        cipherState.r119 = cipherState.r119 & ~cipherState.r12;
        cipherState.r117 = cipherState.r137 & ~cipherState.r79;
        cipherState.r117 = cipherState.r83 ^ cipherState.r117;
        cipherState.r81 = cipherState.r117 ^ cipherState.r81;
        cipherState.r81 = cipherState.r93 & cipherState.r81;
        cipherState.r117 = cipherState.r137 & cipherState.r83;
        cipherState.r117 = cipherState.r15 ^ cipherState.r117;
        cipherState.r114 = cipherState.r137 & cipherState.r6;
        cipherState.r107 = cipherState.r114 ^ cipherState.r107;
        cipherState.r107 = cipherState.r93 & cipherState.r107;
        cipherState.r107 = cipherState.r124 ^ cipherState.r107;
        cipherState.r107 = cipherState.r99 | cipherState.r107;
        cipherState.r114 = cipherState.r87 | cipherState.r114;
        cipherState.r114 = cipherState.r5 ^ cipherState.r114;
        cipherState.r81 = cipherState.r114 ^ cipherState.r81;
        cipherState.r80 = cipherState.r137 & cipherState.r80;
        cipherState.r80 = cipherState.r79 ^ cipherState.r80;
        cipherState.r4 = cipherState.r80 ^ cipherState.r4;
        cipherState.r4 = cipherState.r93 & ~cipherState.r4;
        cipherState.r85 = cipherState.r85 ^ cipherState.r137;
        cipherState.r80 = cipherState.r137 & ~cipherState.r83;
        cipherState.r80 = cipherState.r53 ^ cipherState.r80;
        cipherState.r80 = cipherState.r87 & ~cipherState.r80;
        cipherState.r80 = cipherState.r117 ^ cipherState.r80;
        cipherState.r28 = cipherState.r80 ^ cipherState.r28;
        cipherState.r107 = cipherState.r28 ^ cipherState.r107;
        // r121 is written only here, and with r132 and r102 it yields a large group of terms.
        // Several of them, r113, r109, r56 and r134, start from the same r102 & r53 value and
        // diverge through their later XORs.
        cipherState.r121 = cipherState.r107 ^ cipherState.r121;
        cipherState.r107 = cipherState.r118 & cipherState.r121;
        cipherState.r28 = cipherState.r121 & cipherState.r132;
        cipherState.r80 = cipherState.r102 & cipherState.r28;
        cipherState.r29 = cipherState.r28 ^ cipherState.r29;
        // r53 = r121 & ~r132, then r114 = r121 & ~r53, which is r121 & r132. For r121 = 1100 and
        // r132 = 1010, r53 is 0100 and r114 is 1000.
        cipherState.r53 = cipherState.r121 & ~cipherState.r132;
        cipherState.r114 = cipherState.r121 & ~cipherState.r53;
        cipherState.r5 = cipherState.r102 & ~cipherState.r114;
        cipherState.r124 = cipherState.r102 & ~cipherState.r53;
        cipherState.r113 = cipherState.r102 & cipherState.r53;
        cipherState.r109 = cipherState.r102 & cipherState.r53;
        cipherState.r134 = cipherState.r102 & cipherState.r53;
        cipherState.r134 = cipherState.r132 ^ cipherState.r134;
        cipherState.r80 = cipherState.r53 ^ cipherState.r80;
        cipherState.r56 = cipherState.r102 & cipherState.r53;
        cipherState.r53 = cipherState.r102 & ~cipherState.r53;
        cipherState.r53 = cipherState.r132 ^ cipherState.r53;
        cipherState.r31 = cipherState.r102 & ~cipherState.r121;
        cipherState.r31 = cipherState.r121 ^ cipherState.r31;
        cipherState.r98 = cipherState.r132 ^ cipherState.r121;
        cipherState.r124 = cipherState.r98 ^ cipherState.r124;
        cipherState.r89 = cipherState.r102 & ~cipherState.r98;
        cipherState.r89 = cipherState.r28 ^ cipherState.r89;
        cipherState.r28 = cipherState.r102 & cipherState.r98;
        cipherState.r28 = cipherState.r114 ^ cipherState.r28;
        cipherState.r114 = cipherState.r132 | cipherState.r121;
        cipherState.r56 = cipherState.r114 ^ cipherState.r56;
        cipherState.r5 = cipherState.r114 ^ cipherState.r5;
        cipherState.r13 = cipherState.r102 & ~cipherState.r121;
        cipherState.r13 = cipherState.r98 ^ cipherState.r13;
        cipherState.r72 = cipherState.r102 & ~cipherState.r121;
        cipherState.r72 = cipherState.r114 ^ cipherState.r72;
        cipherState.r114 = cipherState.r132 & ~cipherState.r121;
        cipherState.r37 = cipherState.r102 & cipherState.r114;
        cipherState.r109 = cipherState.r114 ^ cipherState.r109;
        cipherState.r48 = cipherState.r114 | cipherState.r121;
        cipherState.r64 = cipherState.r102 & cipherState.r48;
        cipherState.r64 = cipherState.r98 ^ cipherState.r64;
        cipherState.r65 = cipherState.r102 & cipherState.r48;
        cipherState.r65 = cipherState.r132 ^ cipherState.r65;
        cipherState.r139 = cipherState.r137 & ~cipherState.r9;
        cipherState.r139 = cipherState.r15 ^ cipherState.r139;
        cipherState.r139 = cipherState.r87 | cipherState.r139;
        cipherState.r139 = cipherState.r117 ^ cipherState.r139;
        cipherState.r4 = cipherState.r139 ^ cipherState.r4;
        cipherState.r4 = cipherState.r4 & ~cipherState.r99;
        cipherState.r4 = cipherState.r81 ^ cipherState.r4;
        // r138 is written only here and split by r104: r4 = (r138 & ~r104) ^ r104 is r138 | r104.
        // r81 and r139 are later narrowed by the updated r18.
        cipherState.r138 = cipherState.r4 ^ cipherState.r138;
        cipherState.r4 = cipherState.r138 & ~cipherState.r104;
        cipherState.r4 = cipherState.r104 ^ cipherState.r4;
        cipherState.r81 = cipherState.r138 & ~cipherState.r104;
        cipherState.r139 = cipherState.r104 ^ cipherState.r138;
        cipherState.r117 = cipherState.r138 & cipherState.r104;
        cipherState.r9 = cipherState.r137 & ~cipherState.r9;
        cipherState.r9 = cipherState.r83 ^ cipherState.r9;
        cipherState.r129 = cipherState.r9 ^ cipherState.r129;
        cipherState.r9 = cipherState.r93 & ~cipherState.r129;
        cipherState.r9 = cipherState.r153 ^ cipherState.r9;
        cipherState.r129 = cipherState.r93 & cipherState.r129;
        cipherState.r153 = cipherState.r6 ^ cipherState.r137;
        cipherState.r153 = cipherState.r153 & ~cipherState.r87;
        cipherState.r153 = cipherState.r85 ^ cipherState.r153;
        cipherState.r129 = cipherState.r153 ^ cipherState.r129;
        cipherState.r129 = cipherState.r129 & ~cipherState.r99;
        cipherState.r129 = cipherState.r9 ^ cipherState.r129;
        // r78 is written only here and is combined with r35 and r17 into the final group of r106,
        // r9, r85, r83, r15, r145, r92, r140 to r144 and r129, which remain in the shared state
        // after the method returns.
        cipherState.r78 = cipherState.r129 ^ cipherState.r78;
        // With r35 = 1100 and r78 = 1010: r129 = 1110, r153 = r78 & r35 = 1000, r15 = r35 & ~r153
        // = 0100 and r140 = r78 ^ r35 = 0110.
        cipherState.r129 = cipherState.r35 | cipherState.r78;
        cipherState.r106 = cipherState.r129 ^ cipherState.r106;
        cipherState.r9 = cipherState.r129 & ~cipherState.r35;
        cipherState.r9 = cipherState.r17 | cipherState.r9;
        cipherState.r153 = cipherState.r78 & cipherState.r35;
        cipherState.r85 = cipherState.r17 | cipherState.r153;
        cipherState.r85 = cipherState.r129 ^ cipherState.r85;
        cipherState.r83 = cipherState.r17 | cipherState.r153;
        cipherState.r15 = cipherState.r35 & ~cipherState.r153;
        cipherState.r145 = cipherState.r15 ^ cipherState.r17;
        cipherState.r92 = cipherState.r78 ^ cipherState.r92;
        cipherState.r140 = cipherState.r78 ^ cipherState.r35;
        cipherState.r141 = cipherState.r17 | cipherState.r140;
        cipherState.r141 = cipherState.r153 ^ cipherState.r141;
        cipherState.r142 = cipherState.r140 & ~cipherState.r17;
        cipherState.r142 = cipherState.r129 ^ cipherState.r142;
        cipherState.r129 = cipherState.r78 & ~cipherState.r35;
        cipherState.r83 = cipherState.r129 ^ cipherState.r83;
        cipherState.r143 = cipherState.r129 & ~cipherState.r17;
        cipherState.r143 = cipherState.r35 ^ cipherState.r143;
        cipherState.r144 = cipherState.r129 & ~cipherState.r17;
        cipherState.r129 = cipherState.r129 & ~cipherState.r17;
        cipherState.r129 = cipherState.r140 ^ cipherState.r129;
        // r146 takes r125, as rebuilt in the r118 block, XORed into its entry value, is ORed with
        // r103 and combined with r115. r130 then selects between r146 and r128 terms to form r147,
        // which is written only here.
        cipherState.r146 = cipherState.r125 ^ cipherState.r146;
        cipherState.r146 = cipherState.r103 | cipherState.r146;
        cipherState.r146 = cipherState.r115 ^ cipherState.r146;
        cipherState.r115 = cipherState.r130 & ~cipherState.r146;
        cipherState.r115 = cipherState.r128 ^ cipherState.r115;
        cipherState.r147 = cipherState.r115 ^ cipherState.r147;
        // r147 filters the r11-block results r67, r68, r69, r38, r51, r71, r62 and r50, each
        // either ORed with r147 or cleared at its bits, and many are then gated by r46.
        cipherState.r67 = cipherState.r147 | cipherState.r67;
        cipherState.r67 = cipherState.r34 ^ cipherState.r67;
        cipherState.r67 = cipherState.r46 | cipherState.r67;
        cipherState.r68 = cipherState.r147 | cipherState.r68;
        cipherState.r68 = cipherState.r73 ^ cipherState.r68;
        cipherState.r69 = cipherState.r147 | cipherState.r69;
        cipherState.r69 = cipherState.r39 ^ cipherState.r69;
        cipherState.r69 = cipherState.r69 & ~cipherState.r46;
        cipherState.r38 = cipherState.r38 & ~cipherState.r147;
        cipherState.r38 = cipherState.r66 ^ cipherState.r38;
        cipherState.r51 = cipherState.r147 | cipherState.r51;
        cipherState.r51 = cipherState.r70 ^ cipherState.r51;
        cipherState.r51 = cipherState.r46 | cipherState.r51;
        cipherState.r51 = cipherState.r38 ^ cipherState.r51;
        // Only write to r36, so every r36 gate above used its entry value.
        cipherState.r36 = cipherState.r51 ^ cipherState.r36;
        cipherState.r51 = cipherState.r36 | cipherState.r17;
        cipherState.r38 = cipherState.r112 & ~cipherState.r36;
        cipherState.r71 = cipherState.r147 | cipherState.r71;
        cipherState.r71 = cipherState.r22 ^ cipherState.r71;
        cipherState.r67 = cipherState.r71 ^ cipherState.r67;
        // Only write to r18. r71, r22, r39, r34 and r73 all start from the same r20 & ~r18 value,
        // using this new r18 and the r20 set in the r93 block.
        cipherState.r18 = cipherState.r67 ^ cipherState.r18;
        cipherState.r67 = cipherState.r104 & ~cipherState.r18;
        cipherState.r67 = cipherState.r136 & ~cipherState.r67;
        cipherState.r71 = cipherState.r20 & ~cipherState.r18;
        cipherState.r22 = cipherState.r20 & ~cipherState.r18;
        cipherState.r70 = cipherState.r20 & cipherState.r18;
        cipherState.r66 = cipherState.r20 & cipherState.r18;
        cipherState.r66 = cipherState.r17 & ~cipherState.r66;
        cipherState.r39 = cipherState.r20 & ~cipherState.r18;
        cipherState.r81 = cipherState.r18 & cipherState.r81;
        cipherState.r139 = cipherState.r139 & ~cipherState.r18;
        cipherState.r73 = cipherState.r20 & ~cipherState.r18;
        cipherState.r73 = cipherState.r73 & cipherState.r17;
        cipherState.r34 = cipherState.r20 & ~cipherState.r18;
        cipherState.r62 = cipherState.r62 & ~cipherState.r147;
        cipherState.r62 = cipherState.r32 ^ cipherState.r62;
        cipherState.r62 = cipherState.r46 | cipherState.r62;
        cipherState.r62 = cipherState.r68 ^ cipherState.r62;
        // Only write to r120, so every r120 mask in the r118 block used its entry value.
        cipherState.r120 = cipherState.r62 ^ cipherState.r120;
        cipherState.r50 = cipherState.r50 & ~cipherState.r147;
        cipherState.r50 = cipherState.r57 ^ cipherState.r50;
        cipherState.r69 = cipherState.r50 ^ cipherState.r69;
        // Only write to r3: its entry value fed the opening r0 chain. It now combines with r1,
        // r21, r7, r55, r77 and r132 under r8 and r12 masks to produce the values filtered by r152
        // in the last block.
        cipherState.r3 = cipherState.r69 ^ cipherState.r3;
        cipherState.r69 = cipherState.r3 & cipherState.r21;
        cipherState.r69 = cipherState.r69 & ~cipherState.r8;
        cipherState.r50 = cipherState.r21 ^ cipherState.r3;
        cipherState.r50 = cipherState.r8 | cipherState.r50;
        // r57 = (r3 & r1) ^ r59, and r59 is r1 & r132 at this point, so r57 equals r1 & (r3 ^
        // r132). With r1 = 1111, r3 = 1100 and r132 = 1010, r57 is 0110.
        cipherState.r57 = cipherState.r3 & cipherState.r1;
        cipherState.r57 = cipherState.r59 ^ cipherState.r57;
        cipherState.r59 = cipherState.r57 & ~cipherState.r8;
        cipherState.r62 = cipherState.r3 & cipherState.r7;
        cipherState.r62 = cipherState.r8 | cipherState.r62;
        cipherState.r68 = cipherState.r3 & ~cipherState.r77;
        cipherState.r68 = cipherState.r55 ^ cipherState.r68;
        cipherState.r123 = cipherState.r68 ^ cipherState.r123;
        cipherState.r123 = cipherState.r123 & ~cipherState.r12;
        cipherState.r123 = cipherState.r69 ^ cipherState.r123;
        cipherState.r69 = cipherState.r3 & ~cipherState.r1;
        cipherState.r69 = cipherState.r55 ^ cipherState.r69;
        cipherState.r62 = cipherState.r69 ^ cipherState.r62;
        cipherState.r69 = cipherState.r3 & cipherState.r1;
        cipherState.r69 = cipherState.r1 ^ cipherState.r69;
        cipherState.r69 = cipherState.r8 | cipherState.r69;
        cipherState.r30 = cipherState.r3 & cipherState.r30;
        cipherState.r50 = cipherState.r30 ^ cipherState.r50;
        cipherState.r50 = cipherState.r50 | cipherState.r12;
        cipherState.r30 = cipherState.r3 & cipherState.r1;
        cipherState.r30 = cipherState.r21 ^ cipherState.r30;
        cipherState.r30 = cipherState.r30 & ~cipherState.r8;
        cipherState.r30 = cipherState.r57 ^ cipherState.r30;
        cipherState.r30 = cipherState.r30 & ~cipherState.r12;
        cipherState.r30 = cipherState.r62 ^ cipherState.r30;
        cipherState.r62 = cipherState.r8 | cipherState.r3;
        cipherState.r62 = cipherState.r12 & cipherState.r62;
        cipherState.r57 = cipherState.r3 & ~cipherState.r55;
        cipherState.r57 = cipherState.r1 ^ cipherState.r57;
        cipherState.r32 = cipherState.r8 | cipherState.r57;
        cipherState.r115 = cipherState.r3 & ~cipherState.r1;
        cipherState.r115 = cipherState.r8 | cipherState.r115;
        cipherState.r115 = cipherState.r57 ^ cipherState.r115;
        cipherState.r77 = cipherState.r3 & ~cipherState.r77;
        cipherState.r77 = cipherState.r21 ^ cipherState.r77;
        cipherState.r57 = cipherState.r3 & cipherState.r21;
        cipherState.r57 = cipherState.r132 ^ cipherState.r57;
        cipherState.r57 = cipherState.r8 | cipherState.r57;
        cipherState.r57 = cipherState.r68 ^ cipherState.r57;
        cipherState.r119 = cipherState.r57 ^ cipherState.r119;
        cipherState.r57 = cipherState.r3 & ~cipherState.r132;
        cipherState.r57 = cipherState.r55 ^ cipherState.r57;
        cipherState.r69 = cipherState.r57 ^ cipherState.r69;
        cipherState.r62 = cipherState.r69 ^ cipherState.r62;
        cipherState.r69 = cipherState.r12 | cipherState.r69;
        cipherState.r69 = cipherState.r115 ^ cipherState.r69;
        cipherState.r59 = cipherState.r57 ^ cipherState.r59;
        cipherState.r59 = cipherState.r59 | cipherState.r12;
        cipherState.r59 = cipherState.r77 ^ cipherState.r59;
        cipherState.r77 = cipherState.r3 & ~cipherState.r21;
        cipherState.r77 = cipherState.r1 ^ cipherState.r77;
        cipherState.r77 = cipherState.r77 & ~cipherState.r8;
        cipherState.r50 = cipherState.r77 ^ cipherState.r50;
        cipherState.r7 = cipherState.r3 & cipherState.r7;
        cipherState.r7 = cipherState.r21 ^ cipherState.r7;
        cipherState.r32 = cipherState.r7 ^ cipherState.r32;
        cipherState.r54 = cipherState.r32 ^ cipherState.r54;
        // r130 is rewritten as (r146 & ~r130) ^ r128, and that value is XORed into r148, which is
        // written only here. r148, with r149, which this method never writes, drives the last
        // block.
        cipherState.r130 = cipherState.r146 & ~cipherState.r130;
        cipherState.r130 = cipherState.r128 ^ cipherState.r130;
        cipherState.r148 = cipherState.r130 ^ cipherState.r148;
        cipherState.r42 = cipherState.r148 | cipherState.r42;
        cipherState.r42 = cipherState.r96 ^ cipherState.r42;
        cipherState.r42 = cipherState.r42 & cipherState.r14;
        cipherState.r58 = cipherState.r58 & ~cipherState.r148;
        cipherState.r58 = cipherState.r24 ^ cipherState.r58;
        cipherState.r74 = cipherState.r148 | cipherState.r74;
        cipherState.r74 = cipherState.r27 ^ cipherState.r74;
        // r27 = r149 & ~r148, and r24 = r149 & ~r27, which is r149 & r148. For r149 = 1100 and
        // r148 = 1010, r27 is 0100 and r24 is 1000.
        cipherState.r27 = cipherState.r149 & ~cipherState.r148;
        cipherState.r24 = cipherState.r149 & ~cipherState.r27;
        cipherState.r96 = cipherState.r63 | cipherState.r24;
        cipherState.r130 = cipherState.r111 | cipherState.r24;
        cipherState.r24 = cipherState.r111 | cipherState.r24;
        cipherState.r24 = cipherState.r61 & cipherState.r24;
        cipherState.r128 = cipherState.r27 & ~cipherState.r111;
        cipherState.r128 = cipherState.r27 ^ cipherState.r128;
        cipherState.r128 = cipherState.r61 & cipherState.r128;
        cipherState.r44 = cipherState.r44 & ~cipherState.r148;
        cipherState.r44 = cipherState.r10 ^ cipherState.r44;
        cipherState.r42 = cipherState.r44 ^ cipherState.r42;
        // Only write to r25, so every r25 gate above used its entry value. r42 = (r25 | r91) ^ r91
        // is r25 & ~r91, and r10 keeps r90 only where r35 & ~r25 is clear.
        cipherState.r25 = cipherState.r42 ^ cipherState.r25;
        cipherState.r42 = cipherState.r25 | cipherState.r91;
        cipherState.r42 = cipherState.r91 ^ cipherState.r42;
        cipherState.r44 = cipherState.r42 & cipherState.r35;
        cipherState.r42 = cipherState.r42 & cipherState.r35;
        cipherState.r10 = cipherState.r35 & ~cipherState.r25;
        cipherState.r10 = cipherState.r90 & ~cipherState.r10;
        cipherState.r146 = cipherState.r25 | cipherState.r91;
        cipherState.r32 = cipherState.r146 & ~cipherState.r35;
        cipherState.r146 = cipherState.r35 | cipherState.r146;
        cipherState.r7 = cipherState.r148 ^ cipherState.r111;
        cipherState.r7 = cipherState.r61 & cipherState.r7;
        cipherState.r21 = cipherState.r148 & ~cipherState.r111;
        cipherState.r21 = cipherState.r149 ^ cipherState.r21;
        cipherState.r21 = cipherState.r61 & ~cipherState.r21;
        cipherState.r21 = cipherState.r149 ^ cipherState.r21;
        cipherState.r21 = cipherState.r63 | cipherState.r21;
        cipherState.r21 = cipherState.r128 ^ cipherState.r21;
        cipherState.r21 = cipherState.r21 & ~cipherState.r76;
        cipherState.r33 = cipherState.r148 | cipherState.r33;
        cipherState.r33 = cipherState.r26 ^ cipherState.r33;
        cipherState.r33 = cipherState.r14 & ~cipherState.r33;
        cipherState.r33 = cipherState.r58 ^ cipherState.r33;
        // r152 accumulates the r33 chain, is written only here, and then filters r50, r119, r123,
        // r59 and r135 from the r3 block, each ORed with r152 or cleared at its bits.
        cipherState.r152 = cipherState.r33 ^ cipherState.r152;
        cipherState.r50 = cipherState.r50 & ~cipherState.r152;
        cipherState.r50 = cipherState.r62 ^ cipherState.r50;
        // Only write to r100 and r46, and the second write to r6, so every earlier read of these
        // registers, including the whole r116 block, saw the value from before this point.
        cipherState.r100 = cipherState.r50 ^ cipherState.r100;
        cipherState.r119 = cipherState.r119 & ~cipherState.r152;
        cipherState.r119 = cipherState.r54 ^ cipherState.r119;
        cipherState.r6 = cipherState.r119 ^ cipherState.r6;
        cipherState.r119 = cipherState.r8 & ~cipherState.r152;
        cipherState.r123 = cipherState.r152 | cipherState.r123;
        cipherState.r123 = cipherState.r30 ^ cipherState.r123;
        cipherState.r46 = cipherState.r123 ^ cipherState.r46;
        cipherState.r59 = cipherState.r152 | cipherState.r59;
        cipherState.r59 = cipherState.r69 ^ cipherState.r59;
        // r59 ends as the r69 combination XORed with r14, the value r14 received in the opening
        // chain.
        cipherState.r59 = cipherState.r59 ^ cipherState.r14;
        cipherState.r135 = cipherState.r135 & ~cipherState.r152;
        cipherState.r43 = cipherState.r148 | cipherState.r43;
        cipherState.r43 = cipherState.r88 ^ cipherState.r43;
        cipherState.r43 = cipherState.r43 & cipherState.r14;
        // r150 and r151 each XOR once into their entry values, with r148 ^ r149 and with r148 &
        // ~r149 respectively; r150 is then ORed with r61.
        cipherState.r88 = cipherState.r148 ^ cipherState.r149;
        cipherState.r150 = cipherState.r88 ^ cipherState.r150;
        cipherState.r69 = cipherState.r150 ^ cipherState.r61;
        cipherState.r150 = cipherState.r61 | cipherState.r150;
        cipherState.r123 = cipherState.r148 & ~cipherState.r149;
        cipherState.r30 = cipherState.r123 ^ cipherState.r111;
        cipherState.r30 = cipherState.r30 ^ cipherState.r61;
        cipherState.r151 = cipherState.r123 ^ cipherState.r151;
        cipherState.r24 = cipherState.r151 ^ cipherState.r24;
        cipherState.r24 = cipherState.r24 & ~cipherState.r63;
        cipherState.r54 = cipherState.r123 & ~cipherState.r111;
        cipherState.r50 = cipherState.r123 & ~cipherState.r111;
        cipherState.r50 = cipherState.r27 ^ cipherState.r50;
        cipherState.r130 = cipherState.r123 ^ cipherState.r130;
        cipherState.r62 = cipherState.r61 & ~cipherState.r130;
        cipherState.r62 = cipherState.r50 ^ cipherState.r62;
        cipherState.r24 = cipherState.r62 ^ cipherState.r24;
        cipherState.r130 = cipherState.r61 & cipherState.r130;
        cipherState.r62 = cipherState.r148 & ~cipherState.r111;
        cipherState.r62 = cipherState.r27 ^ cipherState.r62;
        cipherState.r7 = cipherState.r62 ^ cipherState.r7;
        cipherState.r7 = cipherState.r7 & ~cipherState.r63;
        cipherState.r62 = cipherState.r148 & ~cipherState.r111;
        cipherState.r62 = cipherState.r61 & ~cipherState.r62;
        // Final step: r33 = ((r111 | r148) ^ r27) | r61, so every bit set in r61 is 1 in r33 when
        // the method returns.
        cipherState.r50 = cipherState.r111 | cipherState.r148;
        cipherState.r50 = cipherState.r27 ^ cipherState.r50;
        cipherState.r33 = cipherState.r50 | cipherState.r61;
    }
}
