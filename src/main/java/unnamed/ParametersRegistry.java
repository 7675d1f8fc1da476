/*
 * Process-wide registry, reached through INSTANCE, that maps names to ya9 parameter objects.
 * Registering an equal object under an existing name does nothing. A different object under that
 * name throws GeneralSecurityException naming both, and a new name is simply stored.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ParametersRegistry {
    public static final ParametersRegistry INSTANCE = new ParametersRegistry();
    public final HashMap parameters = new HashMap();

    public final synchronized void registerParameters(String name, ya9 params) throws GeneralSecurityException {
        HashMap registered = this.parameters;
        if (registered.containsKey(name)) {
            if (!((ya9) registered.get(name)).equals(params)) {
                String existingText = String.valueOf(registered.get(name));
                String newText = String.valueOf(params);
                int nameLength = String.valueOf(name).length();
                StringBuilder sb = new StringBuilder(nameLength + 45 + existingText.length() + 17 + newText.length());
                sb.append("Parameters object with name ");
                sb.append(name);
                sb.append(" already exists (");
                sb.append(existingText);
                sb.append("), cannot insert ");
                sb.append(newText);
                throw new GeneralSecurityException(sb.toString());
            }
            return;
        }
        registered.put(name, params);
    }

    /**
     * Entries are registered in the map's iteration order. A conflict stops the loop, but entries
     * registered before it stay. Both methods lock the instance, so the nested call re-enters the
     * same monitor.
     */
    public final synchronized void registerAll(Map map) throws GeneralSecurityException {
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            registerParameters((String) entry.getKey(), (ya9) entry.getValue());
        }
    }
}
