/*
 * Holds 192 public int slots, all zero at first, and a fixed array of twelve handler objects, each
 * built with a reference back to this table. The variant byte only chooses which family fills the
 * array: 1 builds ValueHandler instances, and any other value builds HsdpCallbackHost ones.
 * Positions 2 to 5 differ between the families, while the rest follow one Start, End, Low, High
 * pattern. Nothing here reads or writes a slot.
 */
package unnamed;

/** Table of int slots shared with the handlers created for it. */
public final class ValueTable {
  /**
   * Declared as Object[] yet filled with a ValueHandler[] or HsdpCallbackHost[], so storing an
   * element of another type into it throws ArrayStoreException.
   */
  public final Object[] handlers;

  /**
   * Slots fall into four groups by suffix (none, 0, 1, 2). Each of the first three lists slotLower
   * A to Z, then slotUpper A to Z, for 52 fields.
   */
  public int slotLowerA;
  public int slotLowerB;
  public int slotLowerC;
  public int slotLowerD;
  public int slotLowerE;
  public int slotLowerF;
  public int slotLowerG;
  public int slotLowerH;
  public int slotLowerI;
  public int slotLowerJ;
  public int slotLowerK;
  public int slotLowerL;
  public int slotLowerM;
  public int slotLowerN;
  public int slotLowerO;
  public int slotLowerP;
  public int slotLowerQ;
  public int slotLowerR;
  public int slotLowerS;
  public int slotLowerT;
  public int slotLowerU;
  public int slotLowerV;
  public int slotLowerW;
  public int slotLowerX;
  public int slotLowerY;
  public int slotLowerZ;
  public int slotUpperA;
  public int slotUpperB;
  public int slotUpperC;
  public int slotUpperD;
  public int slotUpperE;
  public int slotUpperF;
  public int slotUpperG;
  public int slotUpperH;
  public int slotUpperI;
  public int slotUpperJ;
  public int slotUpperK;
  public int slotUpperL;
  public int slotUpperM;
  public int slotUpperN;
  public int slotUpperO;
  public int slotUpperP;
  public int slotUpperQ;
  public int slotUpperR;
  public int slotUpperS;
  public int slotUpperT;
  public int slotUpperU;
  public int slotUpperV;
  public int slotUpperW;
  public int slotUpperX;
  public int slotUpperY;
  public int slotUpperZ;

  /**
   * The suffix 0 group repeats the same 52 names in the same order.
   */
  public int slotLowerA0;
  public int slotLowerB0;
  public int slotLowerC0;
  public int slotLowerD0;
  public int slotLowerE0;
  public int slotLowerF0;
  public int slotLowerG0;
  public int slotLowerH0;
  public int slotLowerI0;
  public int slotLowerJ0;
  public int slotLowerK0;
  public int slotLowerL0;
  public int slotLowerM0;
  public int slotLowerN0;
  public int slotLowerO0;
  public int slotLowerP0;
  public int slotLowerQ0;
  public int slotLowerR0;
  public int slotLowerS0;
  public int slotLowerT0;
  public int slotLowerU0;
  public int slotLowerV0;
  public int slotLowerW0;
  public int slotLowerX0;
  public int slotLowerY0;
  public int slotLowerZ0;
  public int slotUpperA0;
  public int slotUpperB0;
  public int slotUpperC0;
  public int slotUpperD0;
  public int slotUpperE0;
  public int slotUpperF0;
  public int slotUpperG0;
  public int slotUpperH0;
  public int slotUpperI0;
  public int slotUpperJ0;
  public int slotUpperK0;
  public int slotUpperL0;
  public int slotUpperM0;
  public int slotUpperN0;
  public int slotUpperO0;
  public int slotUpperP0;
  public int slotUpperQ0;
  public int slotUpperR0;
  public int slotUpperS0;
  public int slotUpperT0;
  public int slotUpperU0;
  public int slotUpperV0;
  public int slotUpperW0;
  public int slotUpperX0;
  public int slotUpperY0;
  public int slotUpperZ0;

  /**
   * The suffix 1 group also has 52 fields.
   */
  public int slotLowerA1;
  public int slotLowerB1;
  public int slotLowerC1;
  public int slotLowerD1;
  public int slotLowerE1;
  public int slotLowerF1;
  public int slotLowerG1;
  public int slotLowerH1;
  public int slotLowerI1;
  public int slotLowerJ1;
  public int slotLowerK1;
  public int slotLowerL1;
  public int slotLowerM1;
  public int slotLowerN1;
  public int slotLowerO1;
  public int slotLowerP1;
  public int slotLowerQ1;
  public int slotLowerR1;
  public int slotLowerS1;
  public int slotLowerT1;
  public int slotLowerU1;
  public int slotLowerV1;
  public int slotLowerW1;
  public int slotLowerX1;
  public int slotLowerY1;
  public int slotLowerZ1;
  public int slotUpperA1;
  public int slotUpperB1;
  public int slotUpperC1;
  public int slotUpperD1;
  public int slotUpperE1;
  public int slotUpperF1;
  public int slotUpperG1;
  public int slotUpperH1;
  public int slotUpperI1;
  public int slotUpperJ1;
  public int slotUpperK1;
  public int slotUpperL1;
  public int slotUpperM1;
  public int slotUpperN1;
  public int slotUpperO1;
  public int slotUpperP1;
  public int slotUpperQ1;
  public int slotUpperR1;
  public int slotUpperS1;
  public int slotUpperT1;
  public int slotUpperU1;
  public int slotUpperV1;
  public int slotUpperW1;
  public int slotUpperX1;
  public int slotUpperY1;
  public int slotUpperZ1;

  /**
   * This group stops at slotUpperJ2, so names such as slotUpperK2 do not exist; the four groups
   * total 52 + 52 + 52 + 36 = 192 fields.
   */
  public int slotLowerA2;
  public int slotLowerB2;
  public int slotLowerC2;
  public int slotLowerD2;
  public int slotLowerE2;
  public int slotLowerF2;
  public int slotLowerG2;
  public int slotLowerH2;
  public int slotLowerI2;
  public int slotLowerJ2;
  public int slotLowerK2;
  public int slotLowerL2;
  public int slotLowerM2;
  public int slotLowerN2;
  public int slotLowerO2;
  public int slotLowerP2;
  public int slotLowerQ2;
  public int slotLowerR2;
  public int slotLowerS2;
  public int slotLowerT2;
  public int slotLowerU2;
  public int slotLowerV2;
  public int slotLowerW2;
  public int slotLowerX2;
  public int slotLowerY2;
  public int slotLowerZ2;
  public int slotUpperA2;
  public int slotUpperB2;
  public int slotUpperC2;
  public int slotUpperD2;
  public int slotUpperE2;
  public int slotUpperF2;
  public int slotUpperG2;
  public int slotUpperH2;
  public int slotUpperI2;
  public int slotUpperJ2;

  /**
   * handlers is final and set in every branch, so each table has exactly one twelve-element array,
   * fixed at construction.
   */
  public ValueTable(byte variant) {
    switch (variant) {
      case 1:
        // this.handlers is still null while these twelve constructors run, because the array is
        // assigned only after all of them are built; every slot is still zero at that point.
        this.handlers =
            new ValueHandler[] {
              new StartValueHandler(this, (byte) 0),
              new EndValueHandler(this, (byte) 0),
              new ValueLambdas(this, (byte) 17),
              new TableLambdas(this, (byte) 21),
              new SlotLambdas(this, (byte) 15),
              new IndexLambdas(this, (byte) 15),
              new StartValueHandler(this, (byte) 1),
              new LowValueHandler(this, (byte) 1),
              new HighValueHandler(this, (byte) 1),
              new EndValueHandler(this, (byte) 1),
              new LowValueHandler(this, (byte) 0),
              new HighValueHandler(this, (byte) 0)
            };
        break;
      // Any byte other than 1, such as 0 or -1, ends up here.
      default:
        // Same positions as the branch above: Start and End 0 first, then four others, then Start
        // 1, Low 1, High 1, End 1, Low 0 and High 0. Here the four are CompatHelper, AdListener3,
        // MiddleCallback and AdResult.
        this.handlers =
            new HsdpCallbackHost[] {
              new StartCallback(this, (byte) 0),
              new EndCallback(this, (byte) 0),
              new CompatHelper(this, (byte) 27),
              new AdListener3(this, (byte) 27),
              new MiddleCallback(this, (byte) 0),
              new AdResult(this, (byte) 0),
              new StartCallback(this, (byte) 1),
              new LowCallback(this, (byte) 1),
              new HighCallback(this, (byte) 1),
              new EndCallback(this, (byte) 1),
              new LowCallback(this, (byte) 0),
              new HighCallback(this, (byte) 0)
            };
        break;
    }
  }
}
