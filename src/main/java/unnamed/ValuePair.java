/*
 * Immutable pair of two Endpoint values with equality and hashing by both members in order, so (a,
 * b) and (b, a) differ.
 */
package unnamed;

public final class ValuePair {
    public final Endpoint first;
    public final Endpoint second;
    public ValuePair(Endpoint first, Endpoint second){
        this.first = first;
        this.second = second;
    }
    @Override
    public final boolean equals(Object obj){
        if(this == obj) return true;
        if(obj == null) return false;
        // The exact-class check keeps equals symmetric even though the class is final.
        if(ValuePair.class != obj.getClass()) return false;
        ValuePair other = (ValuePair)obj;
        // Both fields must be non-null, since equals and hashCode call methods on them.
        return(first.equals(other.first) && second.equals(other.second));
    }
    @Override
    public final int hashCode(){
        // Order-sensitive hash with multiplier 31, matching the order-sensitive equals.
        return(first.hashCode() * 31 + second.hashCode());
    }
    @Override
    public final String toString(){
        StringBuilder sb = new StringBuilder("[");
        sb.append(first);
        Endpoint p = second;
        // a single value is printed once, a pair as "[first, second]"
        return EnumIterables.concat(sb, first.equals(p) ? "" : ", " + p, "]");
    }
}
