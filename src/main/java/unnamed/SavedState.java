/*
 * Holds a timestamp and two flags that convert to a map keyed 0, 1 and 2. The no-argument
 * constructor gives kind 0, while the string constructor gives kind 1 and parses its values
 * through Analytics2.parseMap. A null map or missing keys leave the fields null.
 */
package unnamed;

import java.util.HashMap;

public final class SavedState extends Analytics2 {
    public final byte kind;
    public Long timestamp;
    public Object flagOne, flagTwo;
    public SavedState(){kind=0;}
    public SavedState(String str){
        kind=1;
        var map=Analytics2.parseMap(str);
        if(map!=null){
            timestamp=(Long)map.getOrDefault(0,(Long)null);
            flagOne=(Boolean)map.getOrDefault(1,(Boolean)null);
            flagTwo=(Boolean)map.getOrDefault(2,(Boolean)null);
        }
    }

    /**
     * Branches on kind; kind 1 writes the flags back as Boolean, matching how the string
     * constructor read them.
     */
    @Override public HashMap<Integer,Object> toMap(){
    switch(kind){
        case 0:
            HashMap<Integer,Object> map=new HashMap();
            map.put(0,timestamp);
            map.put(1,flagOne);
            map.put(2,flagTwo);
            return map;
        default:
            map=new HashMap();
            map.put(0,timestamp);
            map.put(1,(Boolean)flagOne);
            map.put(2,(Boolean)flagTwo);
            return map;
    }
    }
}
