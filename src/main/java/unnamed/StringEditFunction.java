/*
 * Holds a key, a text and a kind, and c switches on kind. Kinds 1, 2 and any value other than 0
 * and 3 pass the key to ft4.d and then the text to ft4.n on an it4. Kind 0 does the same but skips
 * ft4.n for null text. Kind 3 instead returns a TitleSpec copy whose fields map has the key's
 * entry rebuilt from the text.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StringEditFunction implements y42 {
    public final String key;
    public final String text;
    public final byte kind;

    public StringEditFunction(final String key, final String text, final byte kind) {
        this.kind = kind;
        this.key = key;
        this.text = text;
    }
    
    @Override
    public final Object c(final Object o) {
        switch (this.kind) {
            case 0: {
                final it4 component = (it4)o;
                ft4.d(component, this.key);
                final String text = this.text;
                // Only this kind tolerates a null text; the other it4 kinds pass it to ft4.n
                // unchecked.
                if (text != null) {
                    ft4.n(component, text);
                }
                return jy5.a;
            }
            case 1: {
                final it4 component2 = (it4)o;
                ft4.d(component2, this.key);
                ft4.n(component2, this.text);
                return jy5.a;
            }
            case 2: {
                final it4 component3 = (it4)o;
                ft4.d(component3, this.key);
                ft4.n(component3, this.text);
                return jy5.a;
            }
            case 3: {
                final TitleSpec titleSpec = (TitleSpec)o;
                final Set kept_KEYS = EditorViewModel.KEPT_KEYS;
                final String key = this.key;
                final String text2 = this.text;
                // Newlines become spaces before n95.A0 is applied with 40; a null text throws at
                // replace.
                final String trimmed = n95.A0(40, text2.replace('\n', ' '));
                final Map fields = titleSpec.fields;
                Map map;
                if (trimmed.length() == 0) {
                    // An empty result hands the key and current fields to o43.U instead of storing
                    // an empty string.
                    map = o43.U(key, fields);
                }
                else if (fields.isEmpty()) {
                    // With no existing fields a one-entry map is made; Collections.singletonMap
                    // returns an immutable map.
                    map = Collections.singletonMap(key, trimmed);
                }
                else {
                    // Otherwise the fields are copied into a LinkedHashMap, keeping their order,
                    // and the key is added or overwritten in the copy, not in titleSpec.fields.
                    final AbstractMap copy = new LinkedHashMap<>(fields);
                    copy.put(key, trimmed);
                    map = copy;
                }
                return TitleSpec.copy$default(titleSpec, map, null, null, null, null, 0L, 251);
            }
            default: {
                final it4 component4 = (it4)o;
                ft4.d(component4, this.key);
                ft4.n(component4, this.text);
                return jy5.a;
            }
        }
    }
}
