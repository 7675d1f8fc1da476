/*
 * An android.database.Observable subclass that adds no members.
 */
package unnamed;

import android.database.Observable;

public final class ChangeObservable extends Observable {}
