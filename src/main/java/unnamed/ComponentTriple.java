/*
 * Immutable holder that groups a ComponentA, a ComponentB and a Frame2 in three final public
 * fields.
 */
package unnamed;

public final class ComponentTriple {

   public final ComponentA first;
   public final ComponentB second;
   public final Frame2 third;


   public ComponentTriple(ComponentA first, ComponentB second, Frame2 third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

}
